/*
 * Builds in code a rounded, padded card with a title row, a one-line headline and a content area
 * below, and keeps it square by forcing its height to its width. Subclasses put their view into
 * the content area during construction through initView, and each setData call with non-null
 * weather stores it and hands it to bindData to fill the box.
 */
package box;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import density.DensityUtils;
import fenvaro.lib.weather.weather_data.WeatherData;

/**
 * One square box of the main screen's detail cards: a title, a headline value and a content area
 * (a gauge or a curve) below. Subclasses set their content in initView() and fill it in bindData().
 */
public abstract class BoxView extends FrameLayout {

    /** The box's frame: title, info and more icons, headline value and content area. */
    public static final class Binding implements ViewBinding {
        public final ConstraintLayout root;
        public final TextView tvTitle;
        public final ImageView ivInfoFlag;
        public final ImageView ivMore;
        public final TextView tvContent;
        public final FrameLayout divContent;

        Binding(Context context) {
            // 12 dp of padding on all sides, converted to pixels once and truncated to int.
            int pad = (int) DensityUtils.dpToPx(12f);
            root = new ConstraintLayout(context);
            root.setPadding(pad, pad, pad, pad);
            GradientDrawable background = new GradientDrawable();
            background.setColor(Color.parseColor("#26FFFFFF"));
            background.setCornerRadius(DensityUtils.dpToPx(16f));
            root.setBackground(background);

            tvTitle = new TextView(context);
            tvTitle.setId(View.generateViewId());
            tvTitle.setTextColor(Color.parseColor("#B3FFFFFF"));
            tvTitle.setTextSize(TypedValue.COMPLEX_UNIT_SP, 13f);
            tvTitle.setSingleLine(true);
            tvTitle.setEllipsize(TextUtils.TruncateAt.END);
            // Width 0 with start and end constraints makes the title stretch between the parent's
            // start and the info icon, and ellipsize when long.
            ConstraintLayout.LayoutParams lp = new ConstraintLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT);
            lp.startToStart = ConstraintLayout.LayoutParams.PARENT_ID;
            lp.topToTop = ConstraintLayout.LayoutParams.PARENT_ID;
            root.addView(tvTitle, lp);

            int icon = (int) DensityUtils.dpToPx(16f);
            ivMore = new ImageView(context);
            ivMore.setId(View.generateViewId());
            // Both icons start GONE; a subclass has to make them visible.
            ivMore.setVisibility(GONE);
            lp = new ConstraintLayout.LayoutParams(icon, icon);
            lp.endToEnd = ConstraintLayout.LayoutParams.PARENT_ID;
            lp.topToTop = ConstraintLayout.LayoutParams.PARENT_ID;
            root.addView(ivMore, lp);

            // Made after ivMore because its end is tied to ivMore's id, and the title's end is
            // tied to this icon's id once it exists.
            ivInfoFlag = new ImageView(context);
            ivInfoFlag.setId(View.generateViewId());
            ivInfoFlag.setVisibility(GONE);
            lp = new ConstraintLayout.LayoutParams(icon, icon);
            lp.endToStart = ivMore.getId();
            lp.topToTop = ConstraintLayout.LayoutParams.PARENT_ID;
            root.addView(ivInfoFlag, lp);
            ((ConstraintLayout.LayoutParams) tvTitle.getLayoutParams()).endToStart = ivInfoFlag.getId();

            tvContent = new TextView(context);
            tvContent.setId(View.generateViewId());
            tvContent.setTextColor(Color.WHITE);
            tvContent.setTextSize(TypedValue.COMPLEX_UNIT_SP, 20f);
            tvContent.setMaxLines(1);
            lp = new ConstraintLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT);
            lp.startToStart = ConstraintLayout.LayoutParams.PARENT_ID;
            lp.endToEnd = ConstraintLayout.LayoutParams.PARENT_ID;
            lp.topToBottom = tvTitle.getId();
            root.addView(tvContent, lp);

            divContent = new FrameLayout(context);
            divContent.setId(View.generateViewId());
            // Zero by zero with top tied below the headline and bottom to the parent, so the
            // content area takes all height left under the headline, less a 6 dp gap.
            lp = new ConstraintLayout.LayoutParams(0, 0);
            lp.startToStart = ConstraintLayout.LayoutParams.PARENT_ID;
            lp.endToEnd = ConstraintLayout.LayoutParams.PARENT_ID;
            lp.topToBottom = tvContent.getId();
            lp.bottomToBottom = ConstraintLayout.LayoutParams.PARENT_ID;
            lp.topMargin = (int) DensityUtils.dpToPx(6f);
            root.addView(divContent, lp);
        }

        @Override
        public View getRoot() {
            return root;
        }
    }

    public final Binding boxBinding;
    /** The place shown, from the last setData. */
    public WeatherData weatherData;

    public BoxView(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
        // The binding is built and attached before initView runs, so a subclass can use boxBinding
        // there; as initView is called from this constructor, the subclass's own field
        // initializers have not run yet.
        boxBinding = new Binding(context);
        addView(boxBinding.root, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        initView();
    }

    /** Puts the box's content (gauge, curve) into its content area. */
    public void addContent(View content) {
        // Clears the area first, so only the last content added stays.
        boxBinding.divContent.removeAllViews();
        boxBinding.divContent.addView(content, new FrameLayout.LayoutParams(
                FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT));
    }

    /** Headline: the value with its unit (if any) under the title. */
    public void setContent(String value, int titleRes, String unit) {
        boxBinding.tvTitle.setText(titleRes);
        // With value 25 and unit km/h this shows 25 km/h; a null or empty unit shows just 25.
        boxBinding.tvContent.setText(TextUtils.isEmpty(unit) ? value : value + " " + unit);
    }

    /** The place's weather; nothing changes without it. */
    public void setData(WeatherData weatherData) {
        // A null leaves weatherData and the shown values unchanged.
        if (weatherData == null) return;
        this.weatherData = weatherData;
        bindData(weatherData);
    }

    /**
     * A width of 400 px gives a height spec of exactly 400 px, so the box measures 400 by 400.
     */
    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // A square box, as wide as its column.
        super.onMeasure(widthMeasureSpec, MeasureSpec.makeMeasureSpec(MeasureSpec.getSize(widthMeasureSpec), MeasureSpec.EXACTLY));
    }

    public abstract void initView();

    /**
     * Called by setData with non-null data, after weatherData is stored.
     */
    public abstract void bindData(WeatherData weatherData);
}
