package insets;

/** Told the size, in pixels, of the system bar inset a screen pads itself for. */
public interface InsetListener {
    void onInsetChanged(int insetPx);
}
