/*
 * Gives typed access to the eighteen child views of the solde_nor_remind_layout layout. They are
 * one FrameLayout, three ConstraintLayout containers, a RecyclerView, a NestedScrollView and
 * twelve text views. bind resolves them one by one under a ConstraintLayout root and aborts with a
 * NullPointerException naming the first ID it cannot find. Both inflate overloads inflate the
 * layout detached and pass the result to bind. The fields are final and set once, so a binding
 * describes one inflated tree for its whole lifetime.
 */
package com.fenvaro.weather.smart.databinding;

import com.fenvaro.weather.R;
import androidx.viewbinding.ViewBindings;

import androidx.viewbinding.ViewBinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

public final class SoldeNorRemindLayoutBinding implements ViewBinding {
    public final FrameLayout divAlertDetail;
    public final ConstraintLayout divAlertDetailOriginalText;
    public final ConstraintLayout divClAreaLayout;
    public final ConstraintLayout divClSourceLayout;
    public final RecyclerView rvList;
    public final NestedScrollView scrollviewLayout;
    public final TextView tvAlertTitle;
    /**
     * Four of the text views are typed AppCompatTextView and the rest are plain TextView. bind
     * casts to these exact types, so the layout must use AppCompatTextView or a subclass for these
     * four.
     */
    public final AppCompatTextView tvArea;
    public final AppCompatTextView tvEndTime;
    public final AppCompatTextView tvSource;
    public final AppCompatTextView tvStartTime;
    public final TextView tvSummaryContent;
    public final TextView tvTextContent;
    public final TextView tvTextTitle;
    public final TextView tvTitleArea;
    public final TextView tvTitleEndTime;
    public final TextView tvTitleSource;
    public final TextView tvTitleTime;
    /**
     * The root is not looked up; it is the view handed to bind, cast to ConstraintLayout.
     */
    private final ConstraintLayout rootView;

    /**
     * Several arguments share a type, so swapping two TextView or two ConstraintLayout arguments
     * still compiles and silently binds the wrong view. The argument order must match the call at
     * the end of bind.
     */
    private SoldeNorRemindLayoutBinding(ConstraintLayout constraintLayout, FrameLayout frameLayout, ConstraintLayout constraintLayout2, ConstraintLayout constraintLayout3, ConstraintLayout constraintLayout4, RecyclerView recyclerView, NestedScrollView nestedScrollView, TextView textView, AppCompatTextView appCompatTextView, AppCompatTextView appCompatTextView2, AppCompatTextView appCompatTextView3, AppCompatTextView appCompatTextView4, TextView textView2, TextView textView3, TextView textView4, TextView textView5, TextView textView6, TextView textView7, TextView textView8) {
        this.rootView = constraintLayout;
        this.divAlertDetail = frameLayout;
        this.divAlertDetailOriginalText = constraintLayout2;
        this.divClAreaLayout = constraintLayout3;
        this.divClSourceLayout = constraintLayout4;
        this.rvList = recyclerView;
        this.scrollviewLayout = nestedScrollView;
        this.tvAlertTitle = textView;
        this.tvArea = appCompatTextView;
        this.tvEndTime = appCompatTextView2;
        this.tvSource = appCompatTextView3;
        this.tvStartTime = appCompatTextView4;
        this.tvSummaryContent = textView2;
        this.tvTextContent = textView3;
        this.tvTextTitle = textView4;
        this.tvTitleArea = textView5;
        this.tvTitleEndTime = textView6;
        this.tvTitleSource = textView7;
        this.tvTitleTime = textView8;
    }

    /**
     * The eighteen lookups are nested one inside another; the first null skips every later lookup
     * and falls through to the throw.
     */
    public static SoldeNorRemindLayoutBinding bind(View view) {
        // Starting i2 at div_alert_detail means a layout with none of these views reports that
        // first ID.
        int i2 = R.id.div_alert_detail;
        FrameLayout frameLayout = (FrameLayout) ViewBindings.findChildViewById(view, R.id.div_alert_detail);
        if (frameLayout != null) {
            i2 = R.id.div_alert_detail_original_text;
            ConstraintLayout constraintLayout = (ConstraintLayout) ViewBindings.findChildViewById(view, R.id.div_alert_detail_original_text);
            if (constraintLayout != null) {
                i2 = R.id.div_cl_area_layout;
                ConstraintLayout constraintLayout2 = (ConstraintLayout) ViewBindings.findChildViewById(view, R.id.div_cl_area_layout);
                if (constraintLayout2 != null) {
                    i2 = R.id.div_cl_source_layout;
                    ConstraintLayout constraintLayout3 = (ConstraintLayout) ViewBindings.findChildViewById(view, R.id.div_cl_source_layout);
                    if (constraintLayout3 != null) {
                        i2 = R.id.rv_list;
                        // Only the reference is taken; no adapter or layout manager is set here.
                        RecyclerView recyclerView = (RecyclerView) ViewBindings.findChildViewById(view, R.id.rv_list);
                        if (recyclerView != null) {
                            i2 = R.id.scrollview_layout;
                            // If the layout used a different scroll container under this ID, the
                            // cast would throw ClassCastException instead of producing the
                            // missing-view message.
                            NestedScrollView nestedScrollView = (NestedScrollView) ViewBindings.findChildViewById(view, R.id.scrollview_layout);
                            if (nestedScrollView != null) {
                                i2 = R.id.tv_alert_title;
                                TextView textView = (TextView) ViewBindings.findChildViewById(view, R.id.tv_alert_title);
                                if (textView != null) {
                                    i2 = R.id.tv_area;
                                    // A plain TextView found under tv_area would fail this cast
                                    // even though every earlier view was already found.
                                    AppCompatTextView appCompatTextView = (AppCompatTextView) ViewBindings.findChildViewById(view, R.id.tv_area);
                                    if (appCompatTextView != null) {
                                        i2 = R.id.tv_end_time;
                                        AppCompatTextView appCompatTextView2 = (AppCompatTextView) ViewBindings.findChildViewById(view, R.id.tv_end_time);
                                        if (appCompatTextView2 != null) {
                                            i2 = R.id.tv_source;
                                            AppCompatTextView appCompatTextView3 = (AppCompatTextView) ViewBindings.findChildViewById(view, R.id.tv_source);
                                            if (appCompatTextView3 != null) {
                                                i2 = R.id.tv_start_time;
                                                AppCompatTextView appCompatTextView4 = (AppCompatTextView) ViewBindings.findChildViewById(view, R.id.tv_start_time);
                                                if (appCompatTextView4 != null) {
                                                    i2 = R.id.tv_summary_content;
                                                    // Back to plain TextView casts for the remaining
                                                    // eight views, which accept any TextView subclass.
                                                    TextView textView2 = (TextView) ViewBindings.findChildViewById(view, R.id.tv_summary_content);
                                                    if (textView2 != null) {
                                                        i2 = R.id.tv_text_content;
                                                        TextView textView3 = (TextView) ViewBindings.findChildViewById(view, R.id.tv_text_content);
                                                        if (textView3 != null) {
                                                            i2 = R.id.tv_text_title;
                                                            TextView textView4 = (TextView) ViewBindings.findChildViewById(view, R.id.tv_text_title);
                                                            if (textView4 != null) {
                                                                i2 = R.id.tv_title_area;
                                                                TextView textView5 = (TextView) ViewBindings.findChildViewById(view, R.id.tv_title_area);
                                                                if (textView5 != null) {
                                                                    i2 = R.id.tv_title_end_time;
                                                                    TextView textView6 = (TextView) ViewBindings.findChildViewById(view, R.id.tv_title_end_time);
                                                                    if (textView6 != null) {
                                                                        i2 = R.id.tv_title_source;
                                                                        TextView textView7 = (TextView) ViewBindings.findChildViewById(view, R.id.tv_title_source);
                                                                        if (textView7 != null) {
                                                                            i2 = R.id.tv_title_time;
                                                                            TextView textView8 = (TextView) ViewBindings.findChildViewById(view, R.id.tv_title_time);
                                                                            // Suppose only tv_title_time is absent: the
                                                                            // seventeen earlier lookups succeed, i2 holds
                                                                            // tv_title_time when this returns null, and the
                                                                            // message is the prefix followed by that resource's
                                                                            // full package:id/entry name.
                                                                            if (textView8 != null) {
                                                                                // The eighteen found children plus the cast root
                                                                                // make up the nineteen constructor arguments.
                                                                                return new SoldeNorRemindLayoutBinding((ConstraintLayout) view, frameLayout, constraintLayout, constraintLayout2, constraintLayout3, recyclerView, nestedScrollView, textView, appCompatTextView, appCompatTextView2, appCompatTextView3, appCompatTextView4, textView2, textView3, textView4, textView5, textView6, textView7, textView8);
                                                                            }
                                                                        }
                                                                    }
                                                                }
                                                            }
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // getResourceName turns the numeric ID held in i2 into a readable name for the message.
        String resourceName = view.getResources().getResourceName(i2);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    public static SoldeNorRemindLayoutBinding inflate(LayoutInflater layoutInflater) {
        // With no parent, the root's layout_ attributes are not turned into layout params, and the
        // view is returned unattached.
        return inflate(layoutInflater, null, false);
    }

    public static SoldeNorRemindLayoutBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean z) {
        // viewGroup is still passed to inflate so the root's layout_ attributes become layout
        // params for that parent. Attaching happens only through addView when z is true, which
        // requires a non-null viewGroup.
        View inflate = layoutInflater.inflate(R.layout.solde_nor_remind_layout, viewGroup, false);
        if (z) {
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }

    @Override
    public ConstraintLayout getRoot() {
        return this.rootView;
    }
}
