package listeners;

import appbar.AppBarStateChangeListener;

/** The app bar state listener under the name the hourly and daily screen bases use. */
public abstract class AppBarStateListener extends AppBarStateChangeListener {
}
