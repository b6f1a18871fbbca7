package net.fenvaro.android.xmlparser.widget.view;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageView;

import java.util.ArrayList;

import gift.GiftItem;

/**
 * The gift icon of a screen: shows the promoted apps' icons one after another (see
 * GiftSwitchTask); stays hidden while there is nothing to promote.
 */
public class GiftSwitchView extends AppCompatImageView {
    public final ArrayList<GiftItem> gifts = new ArrayList<>();
    public int currentIndex;

    public GiftSwitchView(Context context) {
        this(context, null);
    }

    public GiftSwitchView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setVisibility(GONE);
    }

    /** Drops the gifts and the shown icon; called when the screen is destroyed. */
    public void release() {
        gifts.clear();
        currentIndex = 0;
        setImageDrawable(null);
        setVisibility(GONE);
    }
}
