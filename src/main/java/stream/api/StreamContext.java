/*
 * Gives a stream access to frames, settings, a clock and extras.
 */
package stream.api;

import base.Scope;

public interface StreamContext extends base.Component, Scope {

    frame.FrameSource getFrameSource();

    common.Settings getSettings();

    common.Clock getClock();

    ScopedHandler getExtras();
}
