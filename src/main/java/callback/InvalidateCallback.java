package callback;

/**
 * Host of the animated weather layers: a layer asks it to redraw (the pager's page factory, which
 * forwards to the background drawable).
 */
public interface InvalidateCallback {
    void invalidateSelf();
}
