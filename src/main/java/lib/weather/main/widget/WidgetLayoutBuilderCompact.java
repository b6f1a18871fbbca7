package lib.weather.main.widget;

/** Notification style Compact: the views of {@link WidgetLayoutBuilderDefault#build}. */
public final class WidgetLayoutBuilderCompact extends WidgetLayoutBuilderDefault {
}
