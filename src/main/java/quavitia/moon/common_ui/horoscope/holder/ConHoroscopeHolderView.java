/*
 * Builds a horizontal card body in code: a square icon, followed by a column with the sign's name
 * and date range in white. showSign reads the selected sign from ConstellationData and fills all
 * three views. It runs once at construction and again on every attach, so a sign chosen elsewhere
 * appears the next time the card is attached.
 */
package quavitia.moon.common_ui.horoscope.holder;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import constellation.ConstellationData;
import constellation.ConstellationInfo;

/**
 * The horoscope card's body: the chosen zodiac sign with its dates, read again each time the card
 * is attached so a new choice shows.
 */
public class ConHoroscopeHolderView extends LinearLayout {
    public final ImageView iconView;
    public final TextView nameView;
    public final TextView dateView;

    public ConHoroscopeHolderView(Context context) {
        this(context, null);
    }

    public ConHoroscopeHolderView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER_VERTICAL);
        // This is 16 dp in pixels, used as the padding and as the unit for the icon size.
        int padding = (int) (16 * getResources().getDisplayMetrics().density);
        setPadding(padding, padding, padding, padding);
        iconView = new ImageView(context);
        // The icon is four padding units square, so 64 dp; at a density of 2.0 that is 128 pixels.
        addView(iconView, new LayoutParams(padding * 4, padding * 4));
        LinearLayout texts = new LinearLayout(context);
        texts.setOrientation(VERTICAL);
        texts.setPadding(padding, 0, 0, 0);
        nameView = new TextView(context);
        nameView.setTextColor(Color.WHITE);
        nameView.setTextSize(20);
        texts.addView(nameView);
        dateView = new TextView(context);
        dateView.setTextColor(Color.WHITE);
        texts.addView(dateView);
        addView(texts);
        showSign();
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        showSign();
    }

    public void showSign() {
        ConstellationInfo sign = ConstellationData.selected(getContext());
        iconView.setImageResource(ConstellationData.getIconRes(sign.getId()));
        nameView.setText(sign.getName());
        // Months and days are joined as stored, with no zero padding, so a March 21 to April 19
        // sign reads 3-21 ~ 4-19.
        dateView.setText(sign.getStartMonth() + "-" + sign.getStartDay() + " ~ " + sign.getEndMonth() + "-" + sign.getEndDay());
    }
}
