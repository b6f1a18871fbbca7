package lib.weather.main.widget;

/** Notification style Full: the views of {@link WidgetLayoutBuilderDefault#build}. */
public final class WidgetLayoutBuilderFull extends WidgetLayoutBuilderDefault {
}
