/*
 * Applies allocator constant 1 to the given ImageDecoder through setAllocator.
 */
package imagedecode;

import android.graphics.ImageDecoder;

public final class DecoderAllocator {
    public static void applyAllocator(ImageDecoder imageDecoder) {
        imageDecoder.setAllocator(1);
    }
}
