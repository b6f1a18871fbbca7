package exceptions;

/** AbstractApplication.rateParams() gave no usable value. */
public final class RateParamsException extends RuntimeException {
    public RateParamsException(String message) {
        super(message);
    }
}
