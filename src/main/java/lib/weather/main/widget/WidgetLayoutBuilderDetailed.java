package lib.weather.main.widget;

/** Notification style Detailed: the views of {@link WidgetLayoutBuilderDefault#build}. */
public final class WidgetLayoutBuilderDetailed extends WidgetLayoutBuilderDefault {
}
