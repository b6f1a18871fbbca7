/*
 * Glide Transformation that returns the input Resource unchanged for any size and writes nothing
 * into the disk cache key. The class holds no state, so the shared INSTANCE can be reused for any
 * T.
 */
package imagedecode;

import android.content.Context;

import com.bumptech.glide.load.Transformation;

import com.bumptech.glide.load.engine.Resource;

import java.security.MessageDigest;

public final class IdentityTransformation<T> implements Transformation<T> {
    public static final IdentityTransformation INSTANCE;

    static {
        INSTANCE = new IdentityTransformation<>();
    }

    @Override
    public final void updateDiskCacheKey(MessageDigest messageDigest) {
    }

    @Override
    public final Resource<T> transform(Context context, Resource<T> resource, int outWidth, int outHeight) {
        return resource;
    }
}
