/*
 * Gives a transition base a fixed numbering of 19 view attributes. getStateByIndex turns an index
 * 0 to 18 into its attribute, and indexOfState turns that attribute back into the same index, so
 * the two round-trip. isCollapsible marks a small subset, plus any ViewAccessor, as collapsible.
 * The nested ViewDetachListener ends a view's pending transition work when the view leaves its
 * window.
 */
package app.view.util;

import app.animation.TransitionBase;
import app.animation.TransitionUtils;

import android.view.View;

import view.attrs.Attribute;
import view.attrs.AttributeBase;
import view.attrs.ViewAccessor;
import view.attrs.ViewAttributes;

/**
 * Maps view attributes to indices and back. The remaining hooks of the base
 * class are not supported and fail with a NullPointerException.
 */
public final class ViewTransitionAdapter<T> extends TransitionBase {

    public boolean attached;

    /**
     * Compares CLIP, ROTATION, PIVOT_Y and ELEVATION by identity, unlike indexOfState, which uses
     * equals. Any ViewAccessor instance counts as collapsible, whatever attribute it is.
     */
    @Override
    public final boolean isCollapsible(final Attribute state) {
        return state == AttributeBase.CLIP || state == AttributeBase.ROTATION ||
                state == AttributeBase.PIVOT_Y || state == AttributeBase.ELEVATION || state instanceof ViewAccessor;
    }

    @Override
    public final Object getSource() {
        throw null;
    }

    @Override
    public final boolean isReady() {
        throw null;
    }

    @Override
    public final void post(final Runnable action) {
        throw null;
    }

    @Override
    public final boolean isAnimating() {
        throw null;
    }

    @Override
    public final void cancel(final Runnable proc) {
        throw null;
    }

    /**
     * Indices outside 0 to 18, negative ones included, return null.
     */
    @Override
    public final Attribute getStateByIndex(final int i) {
        return switch (i) {
            case 0 -> AttributeBase.ALPHA;
            case 1 -> AttributeBase.SCALE_X;
            case 2 -> AttributeBase.SCALE_Y;
            case 3 -> AttributeBase.TRANSLATION_X;
            case 4 -> AttributeBase.TRANSLATION_Y;
            case 5 -> AttributeBase.ROTATION;
            case 6 -> AttributeBase.CLIP;
            case 7 -> ViewAttributes.FOREGROUND;
            case 8 -> ViewAttributes.BACKGROUND;
            case 9 -> AttributeBase.ROTATION_X;
            case 10 -> AttributeBase.ROTATION_Y;
            case 11 -> AttributeBase.PIVOT_X;
            case 12 -> AttributeBase.PIVOT_Y;
            case 13 -> AttributeBase.ELEVATION;
            case 14 -> AttributeBase.SHADOW;
            case 15 -> AttributeBase.COLOR;
            case 16 -> AttributeBase.TINT;
            case 17 -> AttributeBase.VISIBILITY;
            case 18 -> AttributeBase.ENABLED;
            default -> null;
        };
    }

    /**
     * The checks run in a different order from the indices, but each attribute returns the same
     * index that getStateByIndex maps back to it, for example COLOR gives 15 and 15 gives COLOR.
     * An unknown attribute gives -1, and a null state throws a NullPointerException from the first
     * equals call.
     */
    @Override
    public final int indexOfState(final Attribute state) {
        if (state.equals(AttributeBase.ALPHA)) { // AttributeBase.ALPHA
            return 0;
        } else if (state.equals(AttributeBase.SCALE_X)) {
            return 1;
        } else if (state.equals(AttributeBase.COLOR)) { // AttributeBase.COLOR
            return 15;
        } else if (state.equals(AttributeBase.TINT)) { // AttributeBase.TINT
            return 16;
        } else if (state.equals(AttributeBase.SCALE_Y)) {
            return 2;
        } else if (state.equals(AttributeBase.TRANSLATION_X)) { // AttributeBase.TRANSLATION_X
            return 3;
        } else if (state.equals(AttributeBase.TRANSLATION_Y)) { // AttributeBase.TRANSLATION_Y
            return 4;
        } else if (state.equals(AttributeBase.ROTATION)) { // AttributeBase.ROTATION
            return 5;
        } else if (state.equals(AttributeBase.CLIP)) { // AttributeBase.CLIP
            return 6;
        } else if (state.equals(ViewAttributes.FOREGROUND)) { // ViewAttributes.FOREGROUND
            return 7;
        } else if (state.equals(ViewAttributes.BACKGROUND)) { // ViewAttributes.BACKGROUND
            return 8;
        } else if (state.equals(AttributeBase.SHADOW)) { // AttributeBase.SHADOW
            return 14;
        } else if (state.equals(AttributeBase.ROTATION_X)) { // AttributeBase.ROTATION_X
            return 9;
        } else if (state.equals(AttributeBase.ROTATION_Y)) { // AttributeBase.ROTATION_Y
            return 10;
        } else if (state.equals(AttributeBase.PIVOT_X)) { // AttributeBase.PIVOT_X
            return 11;
        } else if (state.equals(AttributeBase.PIVOT_Y)) { // AttributeBase.PIVOT_Y
            return 12;
        } else if (state.equals(AttributeBase.ELEVATION)) { // AttributeBase.ELEVATION
            return 13;
        } else if (state.equals(AttributeBase.ENABLED)) { // AttributeBase.ENABLED
            return 18;
        } else if (state.equals(AttributeBase.VISIBILITY)) { // AttributeBase.VISIBILITY
            return 17;
        }
        return -1;
    }

    public static final class ViewDetachListener extends Object implements View.OnAttachStateChangeListener {

        /**
         * Attaching needs no work; only detaching is handled.
         */
        @Override
        public void onViewAttachedToWindow(final View v) {

        }

        // Cancels the pending work of the view's transition once the view is detached.
        @Override
        public final void onViewDetachedFromWindow(final View v) {
            final TransitionBase transition = TransitionUtils.findTransition(v, null);
            // The transition found for the view is the lookup key. A missing state or a missing
            // cancel handle means there is nothing to cancel.
            final var state = (TransitionUtils.TransitionState) TransitionUtils.states.lookup(transition);
            if (state != null) {
                final var handle = state.cancelHandle;
                if (handle != null) {
                    handle.cancel();
                }
            }
        }
    }
}
