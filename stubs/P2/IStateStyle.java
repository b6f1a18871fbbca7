/* Stand-in for the Xiaomi Folme animation library (miuix.animation, not served by any registry), under the obfuscated package and
 * class names the app's code uses. Only the members the app calls. */
package P2;

import android.animation.ValueAnimator;
import android.os.Handler;
import android.os.Looper;
import android.view.animation.DecelerateInterpolator;

import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.WeakHashMap;

import O2.a_2;
import R2.d_2;

/**
 * IStateStyle: animates named float properties of its targets. A property "name" is read through getName()/written through
 * setName(float) when the target has them (any visibility), otherwise through a field called name. Each frame writes the
 * value and, when the target is an R2.d_2, asks it to redraw. A new "to" on a property replaces the one still running.
 */
public class IStateStyle {
    private static final Map<Object, Map<String, ValueAnimator>> RUNNING = new WeakHashMap<>();

    private final Object[] targets;

    IStateStyle(Object[] targets) {
        this.targets = targets;
    }

    /** to(name, value, name, value, ..., [config]): animates each property from its current value to the given one. */
    public IStateStyle d(Object... args) {
        a_2<?> config = args.length > 0 && args[args.length - 1] instanceof a_2 ? (a_2<?>) args[args.length - 1] : null;
        List<String> names = new ArrayList<>();
        List<Float> values = new ArrayList<>();
        pairs(args, names, values);
        long duration = config != null && config.b != null ? config.b.duration() : 300L;
        long delay = config != null ? config.a : 0L;
        for (Object target : targets) {
            for (int i = 0; i < names.size(); i++) {
                animate(target, names.get(i), values.get(i), duration, delay);
            }
        }
        return this;
    }

    /** setTo(name, value, ...): stops those properties and sets them at once. */
    public IStateStyle e(Object... args) {
        List<String> names = new ArrayList<>();
        List<Float> values = new ArrayList<>();
        pairs(args, names, values);
        for (Object target : targets) {
            for (int i = 0; i < names.size(); i++) {
                stop(target, names.get(i));
                write(target, names.get(i), values.get(i));
            }
        }
        return this;
    }

    /** cancel(names...): stops those properties where they are. */
    public IStateStyle b(String... properties) {
        for (Object target : targets) {
            for (String name : properties) {
                stop(target, name);
            }
        }
        return this;
    }

    private static void pairs(Object[] args, List<String> names, List<Float> values) {
        for (int i = 0; i + 1 < args.length; i += 2) {
            if (args[i] instanceof String && args[i + 1] instanceof Number) {
                names.add((String) args[i]);
                values.add(((Number) args[i + 1]).floatValue());
            }
        }
    }

    private static void animate(final Object target, final String name, final float to, final long duration, final long delay) {
        if (Looper.myLooper() == null) {
            new Handler(Looper.getMainLooper()).post(() -> animate(target, name, to, duration, delay));
            return;
        }
        stop(target, name);
        ValueAnimator animator = ValueAnimator.ofFloat(read(target, name), to);
        animator.setDuration(duration);
        animator.setStartDelay(delay);
        animator.setInterpolator(new DecelerateInterpolator());
        animator.addUpdateListener(a -> {
            write(target, name, (Float) a.getAnimatedValue());
            if (target instanceof d_2) {
                ((d_2) target).invalidateSelf();
            }
        });
        synchronized (RUNNING) {
            Map<String, ValueAnimator> byName = RUNNING.get(target);
            if (byName == null) {
                byName = new HashMap<>();
                RUNNING.put(target, byName);
            }
            byName.put(name, animator);
        }
        animator.start();
    }

    private static void stop(Object target, String name) {
        ValueAnimator running;
        synchronized (RUNNING) {
            Map<String, ValueAnimator> byName = RUNNING.get(target);
            running = byName != null ? byName.remove(name) : null;
        }
        if (running != null) {
            if (Looper.myLooper() == Looper.getMainLooper()) {
                running.cancel();
            } else {
                new Handler(Looper.getMainLooper()).post(running::cancel);
            }
        }
    }

    private static String capitalized(String name) {
        return Character.toUpperCase(name.charAt(0)) + name.substring(1);
    }

    static float read(Object target, String name) {
        try {
            for (Class<?> c = target.getClass(); c != null; c = c.getSuperclass()) {
                for (Method m : c.getDeclaredMethods()) {
                    if (m.getName().equals("get" + capitalized(name)) && m.getParameterTypes().length == 0) {
                        m.setAccessible(true);
                        return ((Number) m.invoke(target)).floatValue();
                    }
                }
            }
            Field f = field(target, name);
            if (f != null) {
                return ((Number) f.get(target)).floatValue();
            }
        } catch (ReflectiveOperationException | ClassCastException e) {
            // an unreadable property starts from 0
        }
        return 0f;
    }

    static void write(Object target, String name, float value) {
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
            Field f = field(target, name);
            if (f != null) {
                f.set(target, convert(f.getType(), value));
            }
        } catch (ReflectiveOperationException | IllegalArgumentException e) {
            // a property the target cannot take is left alone
        }
    }

    private static Field field(Object target, String name) {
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
