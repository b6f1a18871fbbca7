/*
 * Binds the title row layout to typed fields, so callers reach its views without repeated lookups.
 * Either inflate overload creates the layout and passes its root to bind, which checks that every
 * child is present before building the object, so no field of a returned instance is null.
 */
package com.fenvaro.weather.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.fenvaro.weather.view.widget.view.MarqueeText;
import androidx.viewbinding.ViewBindings;

import weather.forecast.channel.R;

import androidx.viewbinding.ViewBinding;

public final class LayoutMainHolderTitleBinding implements ViewBinding {
    private final ConstraintLayout rootView;

    /**
     * The root itself, held alongside rootView as the same object.
     */
    public final ConstraintLayout itemViewTitle;

    public final AppCompatTextView tvMore;

    public final MarqueeText tvTitle;

    public final View viewEmpty;

    public final LinearLayout viewMore;

    private LayoutMainHolderTitleBinding(ConstraintLayout rootView, ConstraintLayout itemViewTitle, AppCompatTextView tvMore, MarqueeText tvTitle, View viewEmpty, LinearLayout viewMore) {
        this.rootView = rootView;
        this.itemViewTitle = itemViewTitle;
        this.tvMore = tvMore;
        this.tvTitle = tvTitle;
        this.viewEmpty = viewEmpty;
        this.viewMore = viewMore;
    }

    @Override
    public ConstraintLayout getRoot() {
        return this.rootView;
    }

    /**
     * The root must be a ConstraintLayout or the cast throws ClassCastException. Children are
     * looked up in a fixed order, and id is set before each lookup so the exception names the
     * first one missing: with tv_more present and tv_title absent, the checks fall through with id
     * holding R.id.tv_title.
     */
    public static LayoutMainHolderTitleBinding bind(View rootView) {
        ConstraintLayout itemViewTitle = (ConstraintLayout)rootView;
        int id = R.id.tv_more;
        AppCompatTextView tvMore = (AppCompatTextView) ViewBindings.findChildViewById(rootView, R.id.tv_more);
        if (tvMore != null) {
            id = R.id.tv_title;
            MarqueeText tvTitle = (MarqueeText) ViewBindings.findChildViewById(rootView, R.id.tv_title);
            if (tvTitle != null) {
                id = R.id.view_empty;
                View viewEmpty = ViewBindings.findChildViewById(rootView, R.id.view_empty);
                if (viewEmpty != null) {
                    id = R.id.view_more;
                    LinearLayout viewMore = (LinearLayout) ViewBindings.findChildViewById(rootView, R.id.view_more);
                    if (viewMore != null)
                        return new LayoutMainHolderTitleBinding(itemViewTitle, itemViewTitle, tvMore, tvTitle, viewEmpty, viewMore);
                }
            }
        }
        // Reached only after a null lookup; getResourceName turns the stored id into its name for
        // the message.
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }

    public static LayoutMainHolderTitleBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * The layout is inflated with attachToParent forced to false, so a non-null parent only
     * supplies layout parameters; the root is then added by hand when asked, which needs parent to
     * be non-null. Because bind runs after addView, a missing child throws with the view already
     * attached.
     */
    public static LayoutMainHolderTitleBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.layout_main_holder_title, parent, false);
        if (attachToParent)
            parent.addView(root);
        return bind(root);
    }
}
