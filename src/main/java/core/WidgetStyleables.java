package core;

import com.fenvaro.weather.R;

/**
 * Attributes of the remote-view widget views: [0] style, [0] clock layout, [0] corner radius.
 */
public final class WidgetStyleables {
    public static final int[] notificationRootView = R.styleable.NotificationRootView;
    public static final int[] remoteClockAnchorView = R.styleable.RemoteClockAnchorView;
    public static final int[] widgetRoundImageView = R.styleable.WidgetRoundImageView;

    private WidgetStyleables() {
    }
}
