/*
 * Provides two shared int-valued View attributes, each keeping a color in its own storage.
 * BACKGROUND uses the view's ColorDrawable background. FOREGROUND uses a view tag and asks the
 * foreground drawable to redraw. Their float accessors ignore input and read 0.0f.
 */
package view.attrs;

import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.view.View;

public final class ViewAttributes {
    public static final BackgroundAttribute BACKGROUND;
    public static final ForegroundAttribute FOREGROUND;

    public static final class BackgroundAttribute extends AttributeBase implements ViewAccessor {
        @Override
        public final int readValue(Object view) {
            View view2 = (View) view;
            Drawable background = view2.getBackground();
            // A color set by writeValue reads back here because setBackgroundColor leaves a
            // ColorDrawable; a null or other drawable reads as 0.
            if (background instanceof ColorDrawable) {
                return ((ColorDrawable) background).getColor();
            }
            return 0;
        }

        @Override
        public final void writeValue(int i, Object view) {
            ((View) view).setBackgroundColor(i);
        }

        @Override
        public final void writeFloat(Object object, float value) {
            View view = (View) object;
        }

        public BackgroundAttribute(String name) {
            super(name);
        }
        @Override
        public final float readFloat(Object object) {
            View view = (View) object;
            return 0.0f;
        }


    }

    public static final class ForegroundAttribute<T> extends AttributeBase implements ViewAccessor {
        @Override
        public final int readValue(Object view) {
            // A missing tag, or one that is not an Integer, reads as 0.
            Object tag = ((View) view).getTag(R.id.view_tilling_color);
            if (tag instanceof Integer) {
                return ((Integer) tag).intValue();
            }
            return 0;
        }

        // The color is kept as a view tag; the foreground drawable is then asked to redraw.
        @Override
        public final void writeValue(int i, Object view) {
            View view2 = (View) view;
            view2.setTag(R.id.view_tilling_color, Integer.valueOf(i));
            Drawable foreground = view2.getForeground();
            // Without a foreground the color is still stored in the tag, but nothing is redrawn.
            if (foreground != null) {
                foreground.invalidateSelf();
            }
        }

        @Override
        public final void writeFloat(Object object, float value) {
            View view = (View) object;
        }

        public ForegroundAttribute(String name) {
            super(name);
        }
        @Override
        public final float readFloat(Object object) {
            View view = (View) object;
            return 0.0f;
        }
    }

    static {
        // Each attribute is created once, with its name handed to AttributeBase.
        FOREGROUND = new ForegroundAttribute("foreground");
        BACKGROUND = new BackgroundAttribute("background");
    }
}
