/*
 * Immutable subtitle cue that holds either text or a bitmap, along with layout values. It is built
 * through the nested Builder and converted to and from an Android Bundle. Builder() starts every
 * field at a default, and build() passes the fields to the constructor, which checks the
 * text-or-bitmap rule and normalises the text. buildUpon copies a cue back into a Builder so
 * edited copies can be made. toBundle writes each field under a base-36 key constant, and CREATOR,
 * a CueRestorer of kind 0, reads the same constants to rebuild a cue.
 */
package text.cue;

import android.graphics.Bitmap;
import android.os.Bundle;
import android.text.Layout;
import android.text.Spanned;
import android.text.SpannedString;
import android.text.TextUtils;

import com.google.android.exoplayer2.Bundleable;

import com.google.android.exoplayer2.util.Assertions;
import com.google.android.exoplayer2.util.Util;

import java.util.Arrays;

@Deprecated
public final class Cue implements Bundleable {
    /**
     * Bundle keys assigned in the static block as Integer.toString(n, 36) for n from 0 to 16, so
     * each is one character. Cue.toBundle and CueRestorer both use these constants, so renumbering
     * one moves both sides together, but a bundle written under the old keys would no longer be
     * read back.
     */
    public static final String FIELD_SHEAR_DEGREES;
    /**
     * Cue with empty text and Builder() defaults for everything else. It is built before the key
     * constants are assigned, which does not matter because the constructor never reads them.
     */
    public static final Cue EMPTY;
    public static final CueRestorer CREATOR;
    public static final String FIELD_BITMAP;
    public static final String FIELD_LINE;
    public static final String FIELD_LINE_ANCHOR;
    public static final String FIELD_LINE_TYPE;
    public static final String FIELD_MULTI_ROW_ALIGNMENT;
    public static final String FIELD_POSITION;
    public static final String FIELD_POSITION_ANCHOR;
    public static final String FIELD_SHEAR;
    public static final String FIELD_TEXT;
    public static final String FIELD_TEXT_ALIGNMENT;
    public static final String FIELD_TEXT_SIZE;
    public static final String FIELD_TEXT_SIZE_TYPE;
    public static final String FIELD_VERTICAL_POSITION;
    public static final String FIELD_VERTICAL_TYPE;
    public static final String FIELD_WINDOW_COLOR;
    public static final String FIELD_WINDOW_COLOR_SET;
    /**
     * Non-null exactly when text is null, as the constructor enforces.
     */
    public final Bitmap bitmap;
    public final Layout.Alignment multiRowAlignment;
    public final float lineHeight;
    public final int lineType;
    public final Layout.Alignment textAlignment;
    /**
     * Holds a String, a SpannedString, or null for a bitmap cue; the constructor never stores any
     * other CharSequence type.
     */
    public final CharSequence text;
    public final float position;
    public final int positionAnchor;
    public final float textSize;
    public final int textSizeType;
    public final float sizeFraction;
    public final int lineAnchor;
    public final float shearDegrees;
    public final int verticalType;
    public final int windowColor;
    public final float verticalPosition;
    public final boolean windowColorSet;
    static {

        // Empty text, not null, passes the constructor check when paired with a null bitmap.
        Builder builder = new Builder();
        builder.text = "";
        EMPTY = builder.build();
        int sdkLevel = Util.SDK_INT;
        // Worked keys: 0 gives "0", 9 gives "9", 10 gives "a" and 16 gives "g", so all seventeen
        // stay distinct.
        FIELD_TEXT = Integer.toString(0, 36);
        FIELD_TEXT_ALIGNMENT = Integer.toString(1, 36);
        FIELD_MULTI_ROW_ALIGNMENT = Integer.toString(2, 36);
        FIELD_BITMAP = Integer.toString(3, 36);
        FIELD_LINE = Integer.toString(4, 36);
        FIELD_LINE_TYPE = Integer.toString(5, 36);
        FIELD_LINE_ANCHOR = Integer.toString(6, 36);
        FIELD_POSITION = Integer.toString(7, 36);
        FIELD_POSITION_ANCHOR = Integer.toString(8, 36);
        FIELD_TEXT_SIZE_TYPE = Integer.toString(9, 36);
        FIELD_TEXT_SIZE = Integer.toString(10, 36);
        FIELD_VERTICAL_POSITION = Integer.toString(11, 36);
        FIELD_SHEAR = Integer.toString(12, 36);
        FIELD_WINDOW_COLOR = Integer.toString(13, 36);
        FIELD_WINDOW_COLOR_SET = Integer.toString(14, 36);
        FIELD_VERTICAL_TYPE = Integer.toString(15, 36);
        FIELD_SHEAR_DEGREES = Integer.toString(16, 36);
        CREATOR = new CueRestorer(0);
    }
    /**
     * Builder.build calls this with positional arguments. sizeFraction comes before textSize here
     * and both are floats, so swapped arguments would compile silently and mix the values.
     */
    public Cue(CharSequence text, Layout.Alignment textAlignment, Layout.Alignment multiRowAlignment, Bitmap bitmap, float lineHeight, int lineType, int lineAnchor, float position, int positionAnchor, int textSizeType, float sizeFraction, float textSize, float verticalPosition, boolean windowColorSet, int windowColor, int verticalType, float shearDegrees) {
        // A cue carries either text or a bitmap, never both.
        if (text == null) {
            // With both text and bitmap null, getClass on null throws NullPointerException, so a
            // cue with neither is rejected here.
            bitmap.getClass();
        }else {
            Assertions.checkArgument(bitmap == null);
        }

        CharSequence storedText;
        // Spans survive through SpannedString.valueOf. Any other CharSequence, such as a
        // StringBuilder, becomes the String from toString, so later appends by the caller do not
        // show through.
        if (text instanceof Spanned) {
            storedText = SpannedString.valueOf(text);
        } else if (text != null) {
            storedText = text.toString();
        } else {
            storedText = null;
        }

        this.text = storedText;
        this.textAlignment = textAlignment;
        this.multiRowAlignment = multiRowAlignment;
        this.bitmap = bitmap;
        this.lineHeight = lineHeight;
        this.lineType = lineType;
        this.position = position;
        this.positionAnchor = positionAnchor;
        this.lineAnchor = lineAnchor;
        this.textSize = textSize;
        this.verticalPosition = verticalPosition;
        this.windowColorSet = windowColorSet;
        this.windowColor = windowColor;
        this.textSizeType = textSizeType;
        this.sizeFraction = sizeFraction;
        this.verticalType = verticalType;
        this.shearDegrees = shearDegrees;
    }

    /**
     * Builder(0) leaves every field zeroed, so all seventeen fields must be copied here. A field
     * missed here would come back as zero in an edited copy, not as its Builder() default.
     */
    public final Builder buildUpon() {
        Builder builder = new Builder(0);
        builder.text = this.text;
        builder.bitmap = this.bitmap;
        builder.textAlignment = this.textAlignment;
        builder.multiRowAlignment = this.multiRowAlignment;
        builder.lineHeight = this.lineHeight;
        builder.lineType = this.lineType;
        builder.lineAnchor = this.lineAnchor;
        builder.position = this.position;
        builder.positionAnchor = this.positionAnchor;
        builder.textSizeType = this.textSizeType;
        builder.sizeFraction = this.sizeFraction;
        builder.textSize = this.textSize;
        builder.verticalPosition = this.verticalPosition;
        builder.windowColorSet = this.windowColorSet;
        builder.windowColor = this.windowColor;
        builder.verticalType = this.verticalType;
        builder.shearDegrees = this.shearDegrees;
        return builder;
    }

    /**
     * Two cues are equal when they have exactly the same class, the same text characters per
     * TextUtils.equals (spans are not compared), the same alignment constants, matching bitmaps,
     * and the same thirteen primitive values.
     */
    @Override
    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        } else if (o != null) {
            Class otherClass = o.getClass();
            if (Cue.class == otherClass) {
                Cue other = (Cue)o;
                if (TextUtils.equals(this.text, other.text) && this.textAlignment == other.textAlignment && this.multiRowAlignment == other.multiRowAlignment) {
                    Bitmap otherBitmap = other.bitmap;
                    Bitmap ownBitmap = this.bitmap;
                    // Two null bitmaps match and one null fails. Two non-null bitmaps go through
                    // Bitmap.sameAs, which compares dimensions, config and pixel data rather than
                    // identity.
                    if (ownBitmap == null) {
                        if (otherBitmap != null) {
                            return false;
                        }
                    } else if (otherBitmap == null || !ownBitmap.sameAs(otherBitmap)) {
                        return false;
                    }

                    // Floats use ==, so 0.0f equals -0.0f and NaN never equals itself. Two unset
                    // -Float.MAX_VALUE defaults compare equal.
                    return this.lineHeight == other.lineHeight && this.lineType == other.lineType && this.lineAnchor == other.lineAnchor && this.position == other.position && this.positionAnchor == other.positionAnchor && this.textSize == other.textSize && this.verticalPosition == other.verticalPosition && this.windowColorSet == other.windowColorSet && this.windowColor == other.windowColor && this.textSizeType == other.textSizeType && this.sizeFraction == other.sizeFraction && this.verticalType == other.verticalType && this.shearDegrees == other.shearDegrees;
                } else {
                    return false;
                }
            } else {
                return false;
            }
        } else {
            return false;
        }
    }

    /**
     * Each primitive is boxed so that Arrays.hashCode can combine the text, both alignments, the
     * bitmap and the thirteen values in one array. The array order shapes the result.
     */
    @Override
    public final int hashCode() {
        Float boxedLineHeight = this.lineHeight;
        Integer boxedLineType = this.lineType;
        Integer boxedLineAnchor = this.lineAnchor;
        Float boxedPosition = this.position;
        Integer boxedPositionAnchor = this.positionAnchor;
        Float boxedTextSize = this.textSize;
        Float boxedVerticalPosition = this.verticalPosition;
        Boolean boxedWindowColorSet = this.windowColorSet;
        Integer boxedWindowColor = this.windowColor;
        Integer boxedTextSizeType = this.textSizeType;
        Float boxedSizeFraction = this.sizeFraction;
        Integer boxedVerticalType = this.verticalType;
        Float boxedShearDegrees = this.shearDegrees;
        Layout.Alignment rowAlignment = this.multiRowAlignment;
        Bitmap cueBitmap = this.bitmap;
        return Arrays.hashCode(new Object[]{this.text, this.textAlignment, rowAlignment, cueBitmap, boxedLineHeight, boxedLineType, boxedLineAnchor, boxedPosition, boxedPositionAnchor, boxedTextSize, boxedVerticalPosition, boxedWindowColorSet, boxedWindowColor, boxedTextSizeType, boxedSizeFraction, boxedVerticalType, boxedShearDegrees});
    }

    // Writes each field under the key CueRestorer reads it from, in the same pairing.
    @Override
    public final Bundle toBundle() {
        Bundle bundle = new Bundle();
        // Text is null for a bitmap cue and the bitmap is null for a text cue. Both keys are still
        // written, and CueRestorer skips null values.
        bundle.putCharSequence(FIELD_TEXT, this.text);
        bundle.putSerializable(FIELD_TEXT_ALIGNMENT, this.textAlignment);
        bundle.putSerializable(FIELD_MULTI_ROW_ALIGNMENT, this.multiRowAlignment);
        bundle.putParcelable(FIELD_BITMAP, this.bitmap);
        // Every numeric key is written unconditionally, so each containsKey check in CueRestorer
        // passes for a bundle from here, including the paired line and text-size checks.
        bundle.putFloat(FIELD_LINE, this.lineHeight);
        bundle.putInt(FIELD_LINE_TYPE, this.lineType);
        bundle.putInt(FIELD_LINE_ANCHOR, this.lineAnchor);
        bundle.putFloat(FIELD_POSITION, this.position);
        bundle.putInt(FIELD_POSITION_ANCHOR, this.positionAnchor);
        bundle.putInt(FIELD_TEXT_SIZE_TYPE, this.textSizeType);
        // sizeFraction, textSize and verticalPosition go under FIELD_TEXT_SIZE,
        // FIELD_VERTICAL_POSITION and FIELD_SHEAR, the keys CueRestorer reads back into those same
        // three fields.
        bundle.putFloat(FIELD_TEXT_SIZE, this.sizeFraction);
        bundle.putFloat(FIELD_VERTICAL_POSITION, this.textSize);
        bundle.putFloat(FIELD_SHEAR, this.verticalPosition);
        bundle.putBoolean(FIELD_WINDOW_COLOR_SET, this.windowColorSet);
        bundle.putInt(FIELD_WINDOW_COLOR, this.windowColor);
        bundle.putInt(FIELD_VERTICAL_TYPE, this.verticalType);
        bundle.putFloat(FIELD_SHEAR_DEGREES, this.shearDegrees);
        return bundle;
    }

    /**
     * Mutable holder with public fields; nothing is checked until build().
     */
    public static final class Builder {
        public Bitmap bitmap;
        public int lineAnchor;
        public float lineHeight;
        public int lineType;
        public Layout.Alignment multiRowAlignment;
        public int positionAnchor;
        public float position;
        public float sizeFraction;
        public float shearDegrees;
        public int textSizeType;
        public float textSize;
        public Layout.Alignment textAlignment;
        public CharSequence text;
        public float verticalPosition;
        public int verticalType;
        public int windowColor;
        public boolean windowColorSet;

        public Builder() {

            this.text = null;
            this.bitmap = null;
            this.textAlignment = null;
            this.multiRowAlignment = null;
            // Unset floats start at -Float.MAX_VALUE and unset ints at Integer.MIN_VALUE.
            // CueRestorer overwrites a field only when its key is present, so any absent key keeps
            // these values.
            this.lineHeight = -3.4028235E38F;
            this.lineType = Integer.MIN_VALUE;
            this.lineAnchor = Integer.MIN_VALUE;
            this.position = -3.4028235E38F;
            this.positionAnchor = Integer.MIN_VALUE;
            this.textSizeType = Integer.MIN_VALUE;
            this.sizeFraction = -3.4028235E38F;
            this.textSize = -3.4028235E38F;
            this.verticalPosition = -3.4028235E38F;
            this.windowColorSet = false;
            this.windowColor = -16777216;
            // shearDegrees is never assigned in this constructor, so it stays 0.0f rather than
            // -Float.MAX_VALUE.
            this.verticalType = Integer.MIN_VALUE;
        }

        // Leaves every field at its zero value; the caller assigns all of them.
        public Builder(int ignored) {}

        /**
         * Each call makes a fresh Cue from the current fields, so one Builder can produce several
         * cues. It fails the constructor's checks when text and bitmap are both null or both set.
         */
        public Cue build() {
            return new Cue(this.text, this.textAlignment, this.multiRowAlignment, this.bitmap, this.lineHeight, this.lineType, this.lineAnchor, this.position, this.positionAnchor, this.textSizeType, this.sizeFraction, this.textSize, this.verticalPosition, this.windowColorSet, this.windowColor, this.verticalType, this.shearDegrees);
        }
    }
}
