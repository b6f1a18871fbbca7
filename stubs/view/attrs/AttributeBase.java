/* Stand-in for the Xiaomi Folme animation library's ViewProperty (miuix.animation.property, not served by any registry), under
 * the package and class name the app's code uses: the float properties of a View, known by name. Only the members the app
 * uses. clip, shadow, color and tint have no plain float on a View; this stand-in reads them as 0 and writes nothing. */
package view.attrs;

import android.view.View;

public class AttributeBase extends Attribute<Object> {
    public static final AttributeBase ALPHA = new AttributeBase("alpha");
    public static final AttributeBase SCALE_X = new AttributeBase("scaleX");
    public static final AttributeBase SCALE_Y = new AttributeBase("scaleY");
    public static final AttributeBase TRANSLATION_X = new AttributeBase("translationX");
    public static final AttributeBase TRANSLATION_Y = new AttributeBase("translationY");
    public static final AttributeBase ROTATION = new AttributeBase("rotation");
    public static final AttributeBase CLIP = new AttributeBase("clip");
    public static final AttributeBase ROTATION_X = new AttributeBase("rotationX");
    public static final AttributeBase ROTATION_Y = new AttributeBase("rotationY");
    public static final AttributeBase PIVOT_X = new AttributeBase("pivotX");
    public static final AttributeBase PIVOT_Y = new AttributeBase("pivotY");
    public static final AttributeBase ELEVATION = new AttributeBase("elevation");
    public static final AttributeBase SHADOW = new AttributeBase("shadow");
    public static final AttributeBase COLOR = new AttributeBase("color");
    public static final AttributeBase TINT = new AttributeBase("tint");
    public static final AttributeBase VISIBILITY = new AttributeBase("visibility");
    public static final AttributeBase ENABLED = new AttributeBase("enabled");

    public AttributeBase(String name) {
        super(name);
    }

    /** The property's value on the target view. */
    public float readFloat(Object target) {
        View view = (View) target;
        switch (name) {
            case "alpha": return view.getAlpha();
            case "scaleX": return view.getScaleX();
            case "scaleY": return view.getScaleY();
            case "translationX": return view.getTranslationX();
            case "translationY": return view.getTranslationY();
            case "rotation": return view.getRotation();
            case "rotationX": return view.getRotationX();
            case "rotationY": return view.getRotationY();
            case "pivotX": return view.getPivotX();
            case "pivotY": return view.getPivotY();
            case "elevation": return view.getElevation();
            case "visibility": return view.getVisibility();
            case "enabled": return view.isEnabled() ? 1f : 0f;
            default: return 0f;
        }
    }

    /** Sets the property on the target view. */
    public void writeFloat(Object target, float value) {
        View view = (View) target;
        switch (name) {
            case "alpha": view.setAlpha(value); break;
            case "scaleX": view.setScaleX(value); break;
            case "scaleY": view.setScaleY(value); break;
            case "translationX": view.setTranslationX(value); break;
            case "translationY": view.setTranslationY(value); break;
            case "rotation": view.setRotation(value); break;
            case "rotationX": view.setRotationX(value); break;
            case "rotationY": view.setRotationY(value); break;
            case "pivotX": view.setPivotX(value); break;
            case "pivotY": view.setPivotY(value); break;
            case "elevation": view.setElevation(value); break;
            case "visibility": view.setVisibility((int) value); break;
            case "enabled": view.setEnabled(value != 0f); break;
            default: break;
        }
    }
}
