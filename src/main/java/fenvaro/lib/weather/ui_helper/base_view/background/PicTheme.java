package fenvaro.lib.weather.ui_helper.base_view.background;

/**
 * A picture theme of the scene background: its stored id and the style its renderer loads the
 * scene pictures with.
 */
public final class PicTheme {
    public static final PicTheme DEFAULT = new PicTheme(0, 0);
    public static final PicTheme[] ALL = {DEFAULT};

    public final int id;
    public final int style;

    public PicTheme(int id, int style) {
        this.id = id;
        this.style = style;
    }
}
