/*
 * Restores Bundleable objects from Bundles and also serves as a ListenerSet event, with kind
 * choosing the behaviour. Kind 0 rebuilds a Cue: it starts from Cue.Builder() defaults, overwrites
 * only the fields whose keys are present, then calls build(). Any other kind hands the bundle to
 * ColorInfo.CREATOR. The AnalyticsListener constructor fixes kind at 3. The two static string
 * helpers share no state with the rest.
 */
package text.cue;

import com.google.android.exoplayer2.analytics.AnalyticsListener;

import android.graphics.Bitmap;
import android.os.Bundle;
import android.text.Layout;

import com.google.android.exoplayer2.Bundleable;

import com.google.android.exoplayer2.util.ListenerSet;

import com.google.android.exoplayer2.video.ColorInfo;

public final class CueRestorer implements Bundleable.Creator, ListenerSet.Event {
    /**
     * Read only by fromBundle, where 0 selects the Cue branch and any other value selects
     * ColorInfo.
     */
    public final int kind;

    public CueRestorer(int kind) {
        this.kind = kind;
    }

    /**
     * Appends first, second and then suffix. The result is the builder's whole text,
     * including anything appended before.
     */
    public static String appendCombined(String first, String second, StringBuilder builder, String suffix) {
        // Example: with builder already holding "x", arguments "a", "b" and "c" change it in place
        // to "xabc" and return that.
        builder.append(first).append(second);
        builder.append(suffix);
        return builder.toString();
    }

    public static StringBuilder startBuilder(String first, String second) {
        // Returns a new builder, for example holding "ab" from "a" and "b", which appendCombined
        // can extend.
        return new StringBuilder().append(first).append(second);
    }

    /**
     * Both arguments are ignored; only kind is set.
     */
    public CueRestorer(AnalyticsListener.EventTime eventInfo, int fieldValue) {
        this.kind = 3;
    }

    /**
     * The cast is the only effect, and it throws ClassCastException for a listener that is not an
     * AnalyticsListener.
     */
    @Override
    public void invoke(Object listener) {
        ((AnalyticsListener) listener).getClass();
    }

    // Kind 0 restores a Cue; any other kind restores a VideoColorInfo.
    @Override
    public Bundleable fromBundle(Bundle bundle) {
        switch (this.kind) {
            case 0:
                // Builder() defaults fill any field whose key is missing; for example, no
                // FIELD_POSITION key leaves position at -Float.MAX_VALUE.
                Cue.Builder builder = new Cue.Builder();
                // A null result, whether from a missing key or a stored null, leaves the Builder's
                // null in place, so a bitmap cue keeps null text.
                CharSequence charSequence = bundle.getCharSequence(Cue.FIELD_TEXT);
                if (charSequence != null) {
                    builder.text = charSequence;
                }
                Layout.Alignment alignment = (Layout.Alignment) bundle.getSerializable(Cue.FIELD_TEXT_ALIGNMENT);
                if (alignment != null) {
                    builder.textAlignment = alignment;
                }
                Layout.Alignment alignment2 = (Layout.Alignment) bundle.getSerializable(Cue.FIELD_MULTI_ROW_ALIGNMENT);
                if (alignment2 != null) {
                    builder.multiRowAlignment = alignment2;
                }
                Bitmap bitmap = (Bitmap) bundle.getParcelable(Cue.FIELD_BITMAP);
            if (bitmap != null) {
                builder.bitmap = bitmap;
            }

                String FIELD_LINE = Cue.FIELD_LINE;
                // Line height and type are applied as a pair: if either key is missing, both keep
                // their defaults.
                if (bundle.containsKey(FIELD_LINE)) {
                    String FIELD_LINE_TYPE = Cue.FIELD_LINE_TYPE;
                    if (bundle.containsKey(FIELD_LINE_TYPE)) {
                        float lineHeight = bundle.getFloat(FIELD_LINE);
                        int lineType = bundle.getInt(FIELD_LINE_TYPE);
                        builder.lineHeight = lineHeight;
                        builder.lineType = lineType;
                    }
                }

                String FIELD_LINE_ANCHOR = Cue.FIELD_LINE_ANCHOR;
                if (bundle.containsKey(FIELD_LINE_ANCHOR)) {
                    int lineAnchor = bundle.getInt(FIELD_LINE_ANCHOR);
                    builder.lineAnchor = lineAnchor;
                }

                String FIELD_POSITION = Cue.FIELD_POSITION;
                if (bundle.containsKey(FIELD_POSITION)) {
                    float position = bundle.getFloat(FIELD_POSITION);
                    builder.position = position;
                }

                String FIELD_POSITION_ANCHOR = Cue.FIELD_POSITION_ANCHOR;
                if (bundle.containsKey(FIELD_POSITION_ANCHOR)) {
                    int positionAnchor = bundle.getInt(FIELD_POSITION_ANCHOR);
                    builder.positionAnchor = positionAnchor;
                }

                String FIELD_TEXT_SIZE = Cue.FIELD_TEXT_SIZE;
                // The same pairing rule holds for sizeFraction and textSizeType, so
                // FIELD_TEXT_SIZE alone sets neither.
                if (bundle.containsKey(FIELD_TEXT_SIZE)) {
                    String FIELD_TEXT_SIZE_TYPE = Cue.FIELD_TEXT_SIZE_TYPE;
                    if (bundle.containsKey(FIELD_TEXT_SIZE_TYPE)) {
                        float sizeFraction = bundle.getFloat(FIELD_TEXT_SIZE);
                        int textSizeType = bundle.getInt(FIELD_TEXT_SIZE_TYPE);
                        builder.sizeFraction = sizeFraction;
                        builder.textSizeType = textSizeType;
                    }
                }

                String FIELD_VERTICAL_POSITION = Cue.FIELD_VERTICAL_POSITION;
                if (bundle.containsKey(FIELD_VERTICAL_POSITION)) {
                    // FIELD_VERTICAL_POSITION feeds textSize and FIELD_SHEAR feeds
                    // verticalPosition, matching what Cue.toBundle writes under those keys.
                    float textSize = bundle.getFloat(FIELD_VERTICAL_POSITION);
                    builder.textSize = textSize;
                }

                String FIELD_SHEAR = Cue.FIELD_SHEAR;
                if (bundle.containsKey(FIELD_SHEAR)) {
                    float verticalPosition = bundle.getFloat(FIELD_SHEAR);
                    builder.verticalPosition = verticalPosition;
                }

                String FIELD_WINDOW_COLOR = Cue.FIELD_WINDOW_COLOR;
                if (bundle.containsKey(FIELD_WINDOW_COLOR)) {
                    int windowColor = bundle.getInt(FIELD_WINDOW_COLOR);
                    builder.windowColor = windowColor;
                    builder.windowColorSet = true;
                }
                // Trace: a bundle from Cue.toBundle always has FIELD_WINDOW_COLOR, so
                // windowColorSet first becomes true. A stored false or a missing boolean key then
                // resets it to false, and only a stored true keeps it.
                boolean windowColorSet = bundle.getBoolean(Cue.FIELD_WINDOW_COLOR_SET, false);
                if (!windowColorSet) {
                    builder.windowColorSet = false;
                }
                String FIELD_VERTICAL_TYPE = Cue.FIELD_VERTICAL_TYPE;
                if (bundle.containsKey(FIELD_VERTICAL_TYPE)) {
                    int verticalType = bundle.getInt(FIELD_VERTICAL_TYPE);
                    builder.verticalType = verticalType;
                }

                String FIELD_SHEAR_DEGREES = Cue.FIELD_SHEAR_DEGREES;
                // Without this key shearDegrees stays 0.0f, the only float whose Builder() default
                // is not -Float.MAX_VALUE.
                if (bundle.containsKey(FIELD_SHEAR_DEGREES)) {
                    float shearDegrees = bundle.getFloat(FIELD_SHEAR_DEGREES);
                    builder.shearDegrees = shearDegrees;
                }

                // A bundle with neither text nor bitmap makes build() throw a
                // NullPointerException. One with both fails Assertions.checkArgument.
                return builder.build();
            default:

                // Reached for kind 3 from the AnalyticsListener constructor and for any other
                // non-zero kind.
                return ColorInfo.CREATOR.fromBundle(bundle);
        }


    }
}
