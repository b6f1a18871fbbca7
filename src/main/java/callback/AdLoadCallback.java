package callback;

import app.ads2.ResultCallback;
import kotlin.Unit;

/** Hears how an ad load ended: onResult when the ad came, onError with the reason when none did. */
public interface AdLoadCallback extends ResultCallback<Unit> {
}
