/*
 * Finds which theme attribute a layout attribute referred to, resolves it against a theme into a
 * TypedValue, and applies the result as a colour or a resource to backgrounds, cards, images,
 * tints, text and paints. Each apply method does nothing when the attribute is -1, the theme is
 * null or the theme cannot resolve it, so the target keeps its current look. Resolving follows
 * references, so a value is either a final colour or a resource id.
 */
package weather.shared.app.base.theme.attrs;

import android.animation.ArgbEvaluator;
import android.animation.ValueAnimator;
import android.content.res.ColorStateList;
import android.content.res.Resources;
import android.graphics.Paint;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

/**
 * Theme attribute helpers of the theme-aware views: a view remembers which theme attribute
 * ("?attr/...") a layout gave to one of its properties, and re-reads it from the theme later.
 * -1 means the layout gave no theme attribute.
 */
public final class ThemeAttrUtils {

    private ThemeAttrUtils() {
    }

    /** The theme attribute the layout gave to the attribute, or -1. */
    public static int getThemeAttr(AttributeSet attrs, int attr) {
        // A view built in code has no attribute set, so it has no layout value to check.
        if (attrs == null) {
            return -1;
        }
        // Only the first attribute whose name resource matches is looked at; a plain value or an
        // unparsable reference gives -1 just like a missing one.
        for (int i = 0; i < attrs.getAttributeCount(); i++) {
            if (attrs.getAttributeNameResource(i) == attr) {
                String value = attrs.getAttributeValue(i);
                // An inflated theme reference reads as "?" and the decimal attribute id, e.g.
                // "?123" parses to 123; a literal colour such as "#fff" has no "?" and gives -1.
                if (value != null && value.startsWith("?")) {
                    try {
                        return Integer.parseInt(value.substring(1));
                    } catch (NumberFormatException e) {
                        return -1;
                    }
                }
                return -1;
            }
        }
        return -1;
    }

    public static int getBackgroundAttr(AttributeSet attrs) {
        return getThemeAttr(attrs, android.R.attr.background);
    }

    public static int getSrcAttr(AttributeSet attrs) {
        return getThemeAttr(attrs, android.R.attr.src);
    }

    public static int getTintAttr(AttributeSet attrs) {
        return getThemeAttr(attrs, android.R.attr.tint);
    }

    public static int getTextColorAttr(AttributeSet attrs) {
        return getThemeAttr(attrs, android.R.attr.textColor);
    }

    public static int resolveTextColor(AttributeSet attrs) {
        return getTextColorAttr(attrs);
    }

    private static TypedValue resolve(Resources.Theme theme, int attr) {
        TypedValue value = new TypedValue();
        // The -1 and null checks come first, so resolveAttribute is only asked for a real
        // attribute; with resolveRefs true it follows references to their final value.
        if (theme == null || attr == -1 || !theme.resolveAttribute(attr, value, true)) {
            return null;
        }
        return value;
    }

    /**
     * The colour types are the literal argb and rgb forms, for which data holds the packed ARGB
     * int.
     */
    private static boolean isColor(TypedValue value) {
        return value.type >= TypedValue.TYPE_FIRST_COLOR_INT && value.type <= TypedValue.TYPE_LAST_COLOR_INT;
    }

    /** The colour the theme gives the attribute (a colour or a colour resource), or null. */
    public static Integer resolveColor(View view, Resources.Theme theme, int attr) {
        TypedValue value = resolve(theme, attr);
        if (value == null) {
            return null;
        }
        if (isColor(value)) {
            return value.data;
        }
        // A value that is not a colour literal, e.g. a colour resource or selector, is loaded by
        // its resource id; a resource that cannot be found gives null.
        try {
            return view.getResources().getColor(value.resourceId, theme);
        } catch (Resources.NotFoundException e) {
            return null;
        }
    }

    /**
     * The same lookup as the public resolveColor but reading resources from the theme, for targets
     * such as a Paint that have no view.
     */
    private static Integer resolveColor(Resources.Theme theme, int attr) {
        TypedValue value = resolve(theme, attr);
        if (value == null) {
            return null;
        }
        if (isColor(value)) {
            return value.data;
        }
        try {
            return theme.getResources().getColor(value.resourceId, theme);
        } catch (Resources.NotFoundException e) {
            return null;
        }
    }

    public static void applyBackground(View view, Resources.Theme theme, int attr) {
        TypedValue value = resolve(theme, attr);
        if (value == null) {
            return;
        }
        // A colour literal becomes a colour background; otherwise the resolved resource id is set,
        // and a zero id leaves the background unchanged.
        if (isColor(value)) {
            view.setBackgroundColor(value.data);
        } else if (value.resourceId != 0) {
            view.setBackgroundResource(value.resourceId);
        }
    }

    /** Like applyBackground; when {@code animate}, a colour background fades to the new colour. */
    public static void animateBackground(View view, Resources.Theme theme, int attr, boolean animate) {
        // The fade lasts 200 ms.
        if (animate) {
            animateBackgroundColor(view, theme, attr, 200);
        } else {
            applyBackground(view, theme, attr);
        }
    }

    public static void animateBackgroundColor(final View view, Resources.Theme theme, int attr, long duration) {
        Integer color = resolveColor(view, theme, attr);
        Drawable current = view.getBackground();
        // Only a plain colour background can fade from its current colour; any other background,
        // or a colour the theme cannot give, falls back to applyBackground, which may still set a
        // drawable resource at once.
        if (color == null || !(current instanceof ColorDrawable)) {
            applyBackground(view, theme, attr);
            return;
        }
        // ArgbEvaluator blends each channel separately, e.g. halfway from opaque black to opaque
        // white gives about mid grey.
        ValueAnimator animator = ValueAnimator.ofObject(new ArgbEvaluator(), ((ColorDrawable) current).getColor(), color);
        animator.setDuration(duration);
        // The listener holds the view until the animation ends and sets the blended colour on
        // every frame.
        animator.addUpdateListener(a -> view.setBackgroundColor((Integer) a.getAnimatedValue()));
        animator.start();
    }

    public static void applyCardBackground(CardView card, Resources.Theme theme, int attr) {
        // Cards take only a colour; an attribute that does not resolve to one leaves the card
        // colour as it is.
        Integer color = resolveColor(card, theme, attr);
        if (color != null) {
            card.setCardBackgroundColor(color);
        }
    }

    public static void applyImage(ImageView view, Resources.Theme theme, int attr) {
        TypedValue value = resolve(theme, attr);
        if (value == null) {
            return;
        }
        // A colour literal is wrapped in a ColorDrawable so it can be shown as the image.
        if (isColor(value)) {
            view.setImageDrawable(new ColorDrawable(value.data));
        } else if (value.resourceId != 0) {
            view.setImageResource(value.resourceId);
        }
    }

    public static void applyTint(ImageView view, Resources.Theme theme, int attr) {
        Integer color = resolveColor(view, theme, attr);
        if (color != null) {
            // The tint is one colour for every state, replacing any state-dependent tint the view
            // had.
            view.setImageTintList(ColorStateList.valueOf(color));
        }
    }

    public static void applyTextColor(TextView view, Resources.Theme theme, int attr) {
        Integer color = resolveColor(view, theme, attr);
        if (color != null) {
            view.setTextColor(color);
        }
    }

    public static void applyPaintColor(Paint paint, Resources.Theme theme, int attr) {
        // Uses the resolveColor that needs no view, since a Paint has no resources of its own.
        Integer color = resolveColor(theme, attr);
        if (color != null) {
            paint.setColor(color);
        }
    }

    public static void applyThemeColor(Paint paint, Resources.Theme theme, int attr) {
        // Only forwards to applyPaintColor.
        applyPaintColor(paint, theme, attr);
    }
}
