/*
 * A View that draws a scene image through a BackgroundRenderer, blurs it, and ties the renderer to
 * a Lifecycle. On create it builds an image target from the renderer's drawable resource and adds
 * the view to a static set. On destroy it clears the Glide request and removes the view from that
 * set. On start it posts each refresh task one minute later, and on stop it removes them. The
 * theme id is stored in SettingsStore preferences; setTheme writes it and reloads every scene
 * entry of each registered view. Blur uses a RenderEffect on Android 12 and later, and otherwise
 * goes through the renderer's blur handler.
 */
package fenvaro.lib.weather.ui_helper.base_view.background;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.graphics.RenderEffect;
import android.graphics.Shader;
import android.os.Build;
import android.os.Looper;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleEventObserver;
import androidx.lifecycle.LifecycleOwner;

import com.bumptech.glide.Glide;

import java.util.HashSet;

import settings.SettingsStore;

public class PicBackgroundView extends View {
    /**
     * Used when no theme id is stored; defaultScene is the scene each new view starts with.
     */
    public static PicTheme defaultTheme = PicTheme.DEFAULT;
    public static int defaultScene;

    /**
     * The radius is multiplied by 64 and cut to an int to detect change, so 0.5 becomes 32, and
     * steps smaller than 1/64 do not rebuild the effect.
     */
    private void setBlurImp(float blurRadius) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            int diff = (int) (blurRadius * 64);
            try {
                if (diff != (int) lastBlurRadius) {
                    lastBlurRadius = diff;
                    if (diff > 0) {
                        // One radius unit equals 48 dp; for example, 0.5 at density 2 gives 0.5 *
                        // 96 = 48 px.
                        float radiusPx = blurRadius * TypedValue.applyDimension(
                                TypedValue.COMPLEX_UNIT_DIP,
                                48, getResources().getDisplayMetrics()
                        );
                        // MIRROR tiling fills the edges of the blur with reflected pixels.
                        setRenderEffect(RenderEffect.createBlurEffect(radiusPx, radiusPx, Shader.TileMode.MIRROR));
                    } else {
                        // A scaled value of 0 or below removes any effect.
                        setRenderEffect(null);
                    }
                }
            } catch (Throwable ignore) {
            }
        } else {
            // Before Android 12 the radius is stored on the renderer, and any blur runnable still
            // pending is removed before posting, so at most one stays queued.
            ImageRenderer bgr = renderer;
            bgr.blurRadius = blurRadius;
            bgr.blurHandler.removeCallbacks(bgr.blurRunnable);
            bgr.blurHandler.post(bgr.blurRunnable);
        }
    }

    /**
     * Views join this set on ON_CREATE and leave it on ON_DESTROY; setTheme updates only the views
     * in it.
     */
    public static final HashSet<PicBackgroundView> attachedViews = new HashSet<>();

    /**
     * View-local drawing rectangle, set in onLayout and passed to the renderer on each draw.
     */
    public final Rect bounds = new Rect();

    public int getCurrentScene() {
        return renderer.currentScene;
    }

    @Override
    public void onDraw(@NonNull Canvas canvas) {
        ImageRenderer bgr = renderer;
        bgr.drawImage(bgr.imageTarget, canvas, bounds);
    }

    public void setCurrentScene(int scene) {
        SceneRenderer baseRenderer = renderer;
        // Asking for the scene that is already current does nothing, so it is not reloaded.
        if (baseRenderer.currentScene == scene) {
            return;
        }
        baseRenderer.setScene(scene);
    }

    public Lifecycle lifecycle;

    /**
     * Moves the observer from the old lifecycle to the new one; the argument must not be null,
     * because addObserver is called on it.
     */
    public void setObservingLifecycle(Lifecycle lifecycle) {
        if (lifecycle != this.lifecycle) {
            if (this.lifecycle != null) {
                this.lifecycle.removeObserver(lifecycleObserver);
            }
            this.lifecycle = lifecycle;
            lifecycle.addObserver(lifecycleObserver);
        }
    }

    public final LifecycleEventObserver lifecycleObserver = (source, event) -> {
        switch (event) {
            case ON_CREATE -> {
                ImageRenderer imageRenderer = this.renderer;
                imageRenderer.created = true;
                // The target is built only if none exists, so a repeated create keeps the image
                // already loaded.
                if (imageRenderer.imageTarget == null) {
                    imageRenderer.imageTarget = new ImageRenderer.ImageTarget(
                            imageRenderer, imageRenderer.context, null
                    );
                    imageRenderer.imageTarget.drawable =
                            ContextCompat.getDrawable(imageRenderer.context, imageRenderer.drawableRes);
                    imageRenderer.imageTarget.alpha = 1;
                }
                attachedViews.add(this);
            }
            case ON_DESTROY -> {
                ImageRenderer imageRenderer = this.renderer;
                ImageRenderer.ImageTarget target = imageRenderer.imageTarget;
                if (target != null) {
                    // end() jumps the fade to its final value so it cannot run on a target that is
                    // being cleared.
                    target.fadeAnimator.end();
                    // Clearing through Glide cancels the load and frees the resource bound to this
                    // target.
                    Glide.with(target.context).clear(target);
                    imageRenderer.imageTarget = null;
                    imageRenderer.onImageCleared();
                }
                imageRenderer.created = false;
                attachedViews.remove(this);
            }
            case ON_START -> {
                SceneRenderer baseRenderer = this.renderer;
                baseRenderer.started = true;
                // refresh tasks run one minute after the view is started
                for (int i = 0; i < baseRenderer.refreshTasks.size(); i++) {
                    baseRenderer.handler.postDelayed(baseRenderer.refreshTasks.valueAt(i), 60000L);
                }
            }
            case ON_STOP -> {
                SceneRenderer baseRenderer = this.renderer;
                baseRenderer.started = false;
                // Removing each task undoes the delayed posts made on ON_START; the next start
                // posts them again.
                for (int i = 0; i < baseRenderer.refreshTasks.size(); i++) {
                    baseRenderer.handler.removeCallbacks(baseRenderer.refreshTasks.valueAt(i));
                }
            }
            default -> {
            }
        }
    };

    @Override
    public final void onLayout(boolean changed, int left, int top, int right, int bottom) {
        if (changed) {
            // Origin is 0,0 because drawing uses view coordinates; left 10 and right 330 give a
            // width of 320.
            bounds.set(0, 0, right - left, bottom - top);
        }
    }

    /**
     * Looks up the stored id in PicTheme.ALL and falls back to the default theme's id; an id that
     * matches no theme throws, with the id in the message.
     */
    public static PicTheme getTheme() {
        int id = SettingsStore.preferences.getInt(
                "PicBackground.themeId", defaultTheme.id
        );
        for (PicTheme t : PicTheme.ALL) {
            if (t.id == id) {
                return t;
            }
        }
        throw new NullPointerException("PicBackground.themeId=" + id);
    }

    public static void setTheme(PicTheme theme) {
        // apply() writes the preference in the background, while the attached views reload at
        // once.
        SettingsStore.preferences.edit().putInt("PicBackground.themeId", theme.id).apply();
        for (PicBackgroundView picBackgroundView : attachedViews) {
            SceneRenderer bgr = picBackgroundView.renderer;
            bgr.style = theme.style;
            for (int i = 0; i < bgr.sceneEntries.size(); i++) {
                bgr.loadScene(bgr.sceneEntries.keyAt(i), bgr.sceneEntries.valueAt(i));
            }
        }
    }

    public PicBackgroundView(Context context, AttributeSet attrs) {
        super(context, attrs);
        ValueAnimator anim = ValueAnimator.ofFloat();
        anim.setDuration(450);
        anim.addUpdateListener(animation -> {
            float value = (float) animation.getAnimatedValue();
            applyBlur(PicBackgroundView.this, value);
        });
        // Starts at 0, so a first blur of 0 on Android 12 and later finds no change and sets no
        // effect.
        lastBlurRadius = 0;
        // The view starts in defaultScene and with the style of the stored theme.
        renderer = new BackgroundRenderer(this, context,
                defaultScene, 500, getTheme().style);

        // The view subscribes to a lifecycle only when built on the main thread, and then the
        // context must be a LifecycleOwner or the cast throws.
        if (Looper.getMainLooper() == Looper.myLooper()) {
            lifecycle = ((LifecycleOwner) context).getLifecycle();
            lifecycle.addObserver(lifecycleObserver);
        }
    }

    public static void applyBlur(PicBackgroundView view, float blurRadius) {
        view.setBlurImp(blurRadius);
    }

    /**
     * Holds the radius times 64, as computed in setBlurImp, not the radius itself.
     */
    public float lastBlurRadius;
    public BackgroundRenderer renderer;
}
