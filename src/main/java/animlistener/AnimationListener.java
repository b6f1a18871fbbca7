package animlistener;

import app.view.util.ViewTagHolder;

/** Told when a property animation starts and when its state changes; every method is optional. */
public abstract class AnimationListener {

    public void onStart(ViewTagHolder holder) {
    }

    public void onStateChanged(ViewTagHolder holder) {
    }
}
