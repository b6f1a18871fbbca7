/*
 * Binds the dialog_font_face layout, whose LinearLayout root is also exposed as viewOutside and
 * holds a CardView with a FontNavigatorView and a ViewPager2. inflate hands the inflated root to
 * bind, which looks up the three children by id. It stops at the first missing one with a
 * NullPointerException naming it, and otherwise builds the binding.
 */
package com.fenvaro.weather.databinding;

import androidx.viewbinding.ViewBindings;

import androidx.viewbinding.ViewBinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.cardview.widget.CardView;
import androidx.viewpager2.widget.ViewPager2;

import com.fenvaro.weather.R;
import com.fenvaro.weather.widget.FontNavigatorView;

public final class DialogFontFaceBinding implements ViewBinding {
    private final LinearLayout rootView;

    public final CardView fontStyleCard;

    public final FontNavigatorView fontStyleNv;

    public final ViewPager2 fontStyleVp;

    /**
     * The root itself rather than a looked-up child, so it can never be missing and is the same
     * object getRoot returns.
     */
    public final LinearLayout viewOutside;

    private DialogFontFaceBinding(LinearLayout rootView, CardView fontStyleCard,
            FontNavigatorView fontStyleNv, ViewPager2 fontStyleVp, LinearLayout viewOutside) {
        this.rootView = rootView;
        this.fontStyleCard = fontStyleCard;
        this.fontStyleNv = fontStyleNv;
        this.fontStyleVp = fontStyleVp;
        this.viewOutside = viewOutside;
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    public static DialogFontFaceBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * attachToParent true requires a non-null parent, since the root is added with parent.addView
     * after being inflated unattached.
     */
    public static DialogFontFaceBinding inflate(LayoutInflater inflater, ViewGroup parent,
            boolean attachToParent) {
        View root = inflater.inflate(R.layout.dialog_font_face, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static DialogFontFaceBinding bind(View rootView) {
        // Leaves the block at the first missing view and reports its id.
        int id;
        missingId: {
            id = R.id.font_style_card;
            CardView fontStyleCard = (CardView) ViewBindings.findChildViewById(rootView, id);
            if (fontStyleCard == null) {
                break missingId;
            }

            id = R.id.font_style_nv;
            FontNavigatorView fontStyleNv = (FontNavigatorView) ViewBindings.findChildViewById(rootView, id);
            if (fontStyleNv == null) {
                break missingId;
            }

            id = R.id.font_style_vp;
            ViewPager2 fontStyleVp = (ViewPager2) ViewBindings.findChildViewById(rootView, id);
            if (fontStyleVp == null) {
                break missingId;
            }

            // Cast only after the three lookups succeed; a root of another type throws
            // ClassCastException here.
            LinearLayout viewOutside = (LinearLayout) rootView;

            return new DialogFontFaceBinding((LinearLayout) rootView, fontStyleCard, fontStyleNv, 
                    fontStyleVp, viewOutside);
        }
        // Reached only via break, with id set to the child that was not found.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
