package animator;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;
import android.os.Handler;
import android.os.Looper;

import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import O2.g_2;
import R2.d_2;
import R2.e_2;
import animation.AnimInterpolator;
import animconfig.AnimParams;

/**
 * Animates named float properties of one target. A property "name" is read and written through
 * getName()/setName(float) when the target has them, otherwise through a field of that name.
 * After each frame a target that is an {@link d_2} is asked to redraw. A new animation of a
 * property replaces the one still running.
 */
public class PropertyAnimator {

    private static final Handler MAIN = new Handler(Looper.getMainLooper());

    public final Object target;
    private final Map<String, ValueAnimator> running = new HashMap<>();

    public PropertyAnimator(Object target) {
        this.target = target;
    }

    public void start(String property, float to, AnimParams params) {
        AnimInterpolator ease = params != null ? params.interpolator : null;
        animate(property, to, ease, params != null ? params.delay : 0L, null, null);
    }

    /**
     * Animates the property from its current value to {@code to}; the listeners (Folme transition
     * listeners) get each new value; {@code then} runs when the animation ends.
     */
    public void animate(final String property, final float to, final AnimInterpolator ease, final long delay,
                        final List<Object> listeners, final Runnable then) {
        if (Looper.myLooper() != Looper.getMainLooper()) {
            MAIN.post(() -> animate(property, to, ease, delay, listeners, then));
            return;
        }
        cancel(property);
        ValueAnimator animator = ValueAnimator.ofFloat(read(property), to);
        animator.setDuration(ease != null ? ease.durationMs() : 300L);
        animator.setStartDelay(Math.max(0L, delay));
        if (ease != null) {
            animator.setInterpolator(ease);
        }
        animator.addUpdateListener(a -> {
            // Updates at the start value, which the property already has, are not written: start()
            // and the first frame give it, and writing it back would re-enter a setter that starts
            // the next animation (Sunny's swing turns at either end) again and again.
            if (a.getAnimatedFraction() == 0f) {
                return;
            }
            float value = (Float) a.getAnimatedValue();
            write(property, value);
            if (target instanceof d_2) {
                ((d_2) target).invalidateSelf();
            }
            if (listeners != null) {
                for (Object listener : listeners) {
                    if (listener instanceof e_2) {
                        ((e_2) listener).b(new g_2(property, value));
                    }
                }
            }
        });
        animator.addListener(new AnimatorListenerAdapter() {
            private boolean cancelled;

            @Override
            public void onAnimationCancel(Animator animation) {
                cancelled = true;
            }

            @Override
            public void onAnimationEnd(Animator animation) {
                if (running.get(property) == animation) {
                    running.remove(property);
                }
                if (!cancelled && then != null) {
                    then.run();
                }
            }
        });
        running.put(property, animator);
        animator.start();
    }

    /** Stops the properties' animations and sets them at once. */
    public void setTo(String property, float value) {
        cancel(property);
        write(property, value);
        if (target instanceof d_2) {
            ((d_2) target).invalidateSelf();
        }
    }

    /** Stops the animations of the properties where they are (all of them when none is named). */
    public void cancel(String... properties) {
        if (Looper.myLooper() != Looper.getMainLooper()) {
            MAIN.post(() -> cancel(properties));
            return;
        }
        if (properties == null || properties.length == 0) {
            for (ValueAnimator animator : running.values().toArray(new ValueAnimator[0])) {
                animator.cancel();
            }
            running.clear();
            return;
        }
        for (String property : properties) {
            ValueAnimator animator = running.remove(property);
            if (animator != null) {
                animator.cancel();
            }
        }
    }

    private static String capitalized(String name) {
        return Character.toUpperCase(name.charAt(0)) + name.substring(1);
    }

    public float read(String name) {
        try {
            for (Class<?> c = target.getClass(); c != null; c = c.getSuperclass()) {
                for (Method m : c.getDeclaredMethods()) {
                    if (m.getName().equals("get" + capitalized(name)) && m.getParameterTypes().length == 0) {
                        m.setAccessible(true);
                        return ((Number) m.invoke(target)).floatValue();
                    }
                }
            }
            Field f = field(name);
            if (f != null) {
                return ((Number) f.get(target)).floatValue();
            }
        } catch (ReflectiveOperationException | ClassCastException e) {
            // an unreadable property starts from 0
        }
        return 0f;
    }

    public void write(String name, float value) {
        try {
            for (Class<?> c = target.getClass(); c != null; c = c.getSuperclass()) {
                for (Method m : c.getDeclaredMethods()) {
                    Class<?>[] types = m.getParameterTypes();
                    if (m.getName().equals("set" + capitalized(name)) && types.length == 1) {
                        m.setAccessible(true);
                        m.invoke(target, convert(types[0], value));
                        return;
                    }
                }
            }
            Field f = field(name);
            if (f != null) {
                f.set(target, convert(f.getType(), value));
            }
        } catch (ReflectiveOperationException | IllegalArgumentException e) {
            // a property the target cannot take is left alone
        }
    }

    private Field field(String name) {
        for (Class<?> c = target.getClass(); c != null; c = c.getSuperclass()) {
            try {
                Field f = c.getDeclaredField(name);
                f.setAccessible(true);
                return f;
            } catch (NoSuchFieldException e) {
                // look in the superclass
            }
        }
        return null;
    }

    private static Object convert(Class<?> type, float value) {
        if (type == double.class || type == Double.class) return (double) value;
        if (type == int.class || type == Integer.class) return Math.round(value);
        if (type == long.class || type == Long.class) return (long) Math.round(value);
        return value;
    }
}
