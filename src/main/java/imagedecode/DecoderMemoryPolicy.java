/*
 * Applies memory size policy constant 0 to the given ImageDecoder.
 */
package imagedecode;

import android.graphics.ImageDecoder;

public final class DecoderMemoryPolicy {
    public static void applyMemoryPolicy(ImageDecoder imageDecoder) {
        imageDecoder.setMemorySizePolicy(0);
    }
}
