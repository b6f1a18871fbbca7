/*
 * Checks, by cast only, that the argument is an ImageDecoder.Source; any other non-null type
 * throws ClassCastException.
 */
package imagedecode;

import android.graphics.ImageDecoder;

public final class ImageSources {
    public static void castToSource(Object source) {
        ImageDecoder.Source imageSource = (ImageDecoder.Source) source;
    }
}
