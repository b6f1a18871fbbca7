package fenvaro.lib.weather.ui_helper.base_view.background;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.os.Handler;
import android.os.Looper;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.CustomTarget;
import com.bumptech.glide.request.transition.Transition;

/**
 * Picture part of the background renderer: draws the loaded picture of the current scene (or the
 * default drawable) over the view's bounds, fading new pictures in. Before Android 12 it also
 * blurs the picture itself: blurRunnable draws it into a bitmap scaled down by the blur radius,
 * which is drawn back scaled up with filtering.
 */
public class ImageRenderer extends SceneRenderer {
    public final int drawableRes;
    public final int fadeDuration;
    public ImageTarget imageTarget;
    private ImageTarget pendingTarget;
    public boolean created;

    public float blurRadius;
    public Bitmap blurred;
    public final Handler blurHandler = new Handler(Looper.getMainLooper());
    public final Paint blurPaint = new Paint(Paint.FILTER_BITMAP_FLAG);
    public final Runnable blurRunnable = this::buildBlur;

    public ImageRenderer(View view, Context context, int scene, int fadeDuration, int style, int drawableRes) {
        super(view, context, scene, style);
        this.fadeDuration = fadeDuration;
        this.drawableRes = drawableRes;
    }

    public void buildBlur() {
        blurred = null;
        ImageTarget target = imageTarget;
        int w = view.getWidth();
        int h = view.getHeight();
        if (blurRadius > 0 && target != null && target.drawable != null && w > 0 && h > 0) {
            // A radius of 1 shrinks the picture 16 times; drawing it back up blurs it.
            float scale = 1f + blurRadius * 15f;
            Bitmap small = Bitmap.createBitmap(Math.max(1, (int) (w / scale)), Math.max(1, (int) (h / scale)),
                    Bitmap.Config.ARGB_8888);
            Canvas canvas = new Canvas(small);
            Rect old = target.drawable.copyBounds();
            target.drawable.setBounds(0, 0, small.getWidth(), small.getHeight());
            target.drawable.draw(canvas);
            target.drawable.setBounds(old);
            blurred = small;
        }
        view.invalidate();
    }

    public void drawImage(ImageTarget target, Canvas canvas, Rect bounds) {
        if (target == null || target.drawable == null) {
            return;
        }
        int alpha = Math.round(Math.max(0f, Math.min(1f, target.alpha)) * 255);
        if (blurred != null && blurRadius > 0) {
            blurPaint.setAlpha(alpha);
            canvas.drawBitmap(blurred, null, bounds, blurPaint);
            return;
        }
        target.drawable.setBounds(bounds);
        target.drawable.setAlpha(alpha);
        target.drawable.draw(canvas);
    }

    /** The picture was released: the blurred copy goes with it. */
    public void onImageCleared() {
        blurred = null;
        view.invalidate();
    }

    @Override
    public void loadScene(int scene, Object entry) {
        // Only the shown scene is loaded; the others load when they are shown.
        if (scene != currentScene || entry == null || !created) {
            return;
        }
        if (pendingTarget != null && pendingTarget != imageTarget) {
            Glide.with(context).clear(pendingTarget);
        }
        pendingTarget = Glide.with(context).load(entry).into(new ImageTarget(this, context, entry));
    }

    /** A picture being loaded or shown, with its fade-in. */
    public static class ImageTarget extends CustomTarget<Drawable> {
        public final ImageRenderer renderer;
        public final Context context;
        public final Object model;
        public Drawable drawable;
        public float alpha;
        public final ValueAnimator fadeAnimator = ValueAnimator.ofFloat(0f, 1f);

        public ImageTarget(ImageRenderer renderer, Context context, Object model) {
            this.renderer = renderer;
            this.context = context;
            this.model = model;
            fadeAnimator.setDuration(renderer.fadeDuration);
            fadeAnimator.addUpdateListener(animation -> {
                alpha = (float) animation.getAnimatedValue();
                renderer.view.invalidate();
            });
        }

        @Override
        public void onResourceReady(@NonNull Drawable resource, @Nullable Transition<? super Drawable> transition) {
            drawable = resource;
            ImageTarget previous = renderer.imageTarget;
            renderer.imageTarget = this;
            if (previous != null && previous != this) {
                previous.fadeAnimator.end();
                Glide.with(context).clear(previous);
            }
            alpha = 0f;
            fadeAnimator.start();
            if (renderer.blurRadius > 0) {
                renderer.blurHandler.post(renderer.blurRunnable);
            }
        }

        @Override
        public void onLoadCleared(@Nullable Drawable placeholder) {
            drawable = placeholder;
        }
    }
}
