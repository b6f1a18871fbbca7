package errors;

import io.reactivex.rxjava3.functions.Consumer;

/**
 * Error end of a load whose failure needs no answer: the picker simply stays empty.
 */
public final class NoOpErrorConsumer implements Consumer<Throwable> {
    @Override
    public void accept(Throwable throwable) {
    }
}
