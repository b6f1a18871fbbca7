package chartmarker;

import android.animation.ObjectAnimator;
import android.animation.PropertyValuesHolder;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Rect;
import android.graphics.drawable.GradientDrawable;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewPropertyAnimator;
import android.widget.FrameLayout;
import android.widget.TextView;

import java.util.Locale;

/**
 * The bubble a trend chart shows over one of its points (ChartView.showMarker): the point's value,
 * and for wind an arrow turned to the wind direction. The chart draws it over the point it was
 * last given (updateValue/updateText/updateTextWithLevel) and passes taps on it to its click
 * listener. showAnimator and hideAnimator fade and scale it in and out.
 */
public class ChartMarkerView extends FrameLayout {

    /** Where the bubble sits against its point: BOTTOM_TOP puts its bottom edge on the point's top. */
    public enum Direction {
        BOTTOM_TOP,
        TOP_BOTTOM,
        CENTER
    }

    public Direction direction = Direction.BOTTOM_TOP;
    /** The bubble's size in px, or 0 to wrap its content. */
    public int fixedWidth;
    public int fixedHeight;
    public ObjectAnimator showAnimator;
    public ObjectAnimator hideAnimator;
    /** The point the bubble belongs to, in the chart's coordinates. */
    public final Rect anchor = new Rect();
    /** Wind direction in degrees, or NaN for none. */
    public double angle = Double.NaN;
    /** The chart drawing this marker, invalidated whenever the marker changes. */
    public View host;

    public final TextView textView;
    private final GradientDrawable bubble = new GradientDrawable();
    private final Paint arrowPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Path arrow = new Path();

    public ChartMarkerView(Context context, int layoutId) {
        super(context);
        float density = getResources().getDisplayMetrics().density;
        View content = LayoutInflater.from(context).inflate(layoutId, this, false);
        addView(content, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        TextView found = findTextView(content);
        if (found == null) {
            found = new TextView(context);
            found.setGravity(Gravity.CENTER);
            found.setTextColor(Color.WHITE);
            found.setTextSize(TypedValue.COMPLEX_UNIT_SP, 12f);
            if (content instanceof ViewGroup) {
                ((ViewGroup) content).addView(found, new ViewGroup.LayoutParams(
                        ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
            } else {
                addView(found, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
            }
        }
        textView = found;
        bubble.setColor(Color.parseColor("#33FFFFFF"));
        bubble.setCornerRadius(6f * density);
        setBackground(bubble);
        arrowPaint.setColor(Color.WHITE);
        setWillNotDraw(false);
    }

    private static TextView findTextView(View view) {
        if (view instanceof TextView) {
            return (TextView) view;
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                TextView found = findTextView(group.getChildAt(i));
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** The animator that brings the bubble in (run by ChartView.showMarker). */
    public ObjectAnimator createShowAnimator(PropertyValuesHolder[] values) {
        showAnimator = ObjectAnimator.ofPropertyValuesHolder(this, values);
        return showAnimator;
    }

    /** Shows value at point: whole numbers without decimals, others with one. */
    public void updateValue(Rect point, float value) {
        String text = value == (int) value
                ? String.valueOf((int) value)
                : String.format(Locale.US, "%.1f", value);
        set(point, text, Double.NaN);
    }

    /** Shows text at point, written in color. */
    public void updateText(Rect point, String text, int color) {
        textView.setTextColor(color);
        set(point, text, Double.NaN);
    }

    /** Shows text at point with an arrow turned by angle degrees (the wind direction). */
    public void updateTextWithLevel(Rect point, String text, double angle) {
        set(point, text, angle);
    }

    /** Moves the bubble to another point with new text, keeping its colours and arrow. */
    public void updateText(Rect point, String text) {
        set(point, text, angle);
    }

    private void set(Rect point, String text, double angle) {
        anchor.set(point);
        this.angle = angle;
        textView.setText(text);
        int arrowSpace = Double.isNaN(angle) ? 0 : (int) (12f * getResources().getDisplayMetrics().density);
        textView.setPadding(arrowSpace, 0, 0, 0);
        refreshHost();
    }

    /** Sizes and lays the bubble out for drawing by its chart. */
    public void layoutForDrawing() {
        int widthSpec = fixedWidth > 0 ? MeasureSpec.makeMeasureSpec(fixedWidth, MeasureSpec.EXACTLY)
                : MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED);
        int heightSpec = fixedHeight > 0 ? MeasureSpec.makeMeasureSpec(fixedHeight, MeasureSpec.EXACTLY)
                : MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED);
        measure(widthSpec, heightSpec);
        layout(0, 0, getMeasuredWidth(), getMeasuredHeight());
    }

    /** Left and top of the bubble in its chart, by direction. */
    public int getDrawLeft() {
        return anchor.centerX() - getMeasuredWidth() / 2;
    }

    public int getDrawTop() {
        switch (direction) {
            case TOP_BOTTOM:
                return anchor.bottom;
            case CENTER:
                return anchor.centerY() - getMeasuredHeight() / 2;
            default:
                return anchor.top - getMeasuredHeight();
        }
    }

    @Override
    protected void dispatchDraw(Canvas canvas) {
        super.dispatchDraw(canvas);
        if (Double.isNaN(angle)) {
            return;
        }
        float density = getResources().getDisplayMetrics().density;
        float cx = 9f * density;
        float cy = getHeight() / 2f;
        float r = 4f * density;
        arrowPaint.setColor(textView.getCurrentTextColor());
        arrow.reset();
        arrow.moveTo(cx, cy - r);
        arrow.lineTo(cx + r * 0.7f, cy + r);
        arrow.lineTo(cx, cy + r * 0.5f);
        arrow.lineTo(cx - r * 0.7f, cy + r);
        arrow.close();
        canvas.save();
        canvas.rotate((float) angle, cx, cy);
        canvas.drawPath(arrow, arrowPaint);
        canvas.restore();
    }

    private void refreshHost() {
        if (host != null) {
            host.invalidate();
        }
    }

    @Override
    public void setAlpha(float alpha) {
        super.setAlpha(alpha);
        refreshHost();
    }

    @Override
    public void setScaleX(float scaleX) {
        super.setScaleX(scaleX);
        refreshHost();
    }

    @Override
    public void setScaleY(float scaleY) {
        super.setScaleY(scaleY);
        refreshHost();
    }

    /** The chart redraws the bubble on every frame of a property animation. */
    @Override
    public ViewPropertyAnimator animate() {
        ViewPropertyAnimator animator = super.animate();
        animator.setUpdateListener(animation -> refreshHost());
        return animator;
    }
}
