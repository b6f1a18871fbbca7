package app.weather.card;

import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import java.lang.reflect.Method;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;

import model.WeatherData;

/**
 * Base of the main screen's view-binding cards. The binding is made from the holder's type argument
 * (its generated bind(View)), then initViews() sets the card up once. The adapter resumes a card
 * when it comes on screen and pauses it when it leaves.
 */
public abstract class BaseCardHolder<B extends ViewBinding> extends RecyclerView.ViewHolder {
    public B binding;
    public final boolean isRtl;
    /** The "more" arrow is mirrored (right-to-left layout). */
    public final boolean expanded;
    /** False once the card was collapsed because it does not apply to the page's city. */
    public boolean cardVisible = true;
    public boolean hasAd;
    public boolean adEnabled = true;
    public boolean isJapan;
    public boolean loaded;
    /** City whose content the card shows; -1 before the first load. */
    public int lastCityId = -1;
    /** The page's card data of the last bind. */
    public WeatherData boundData;
    public View adContainer;

    public BaseCardHolder(View itemView) {
        super(itemView);
        isRtl = itemView.getLayoutDirection() == View.LAYOUT_DIRECTION_RTL;
        expanded = isRtl;
        binding = createBinding(itemView);
        initViews();
    }

    @SuppressWarnings("unchecked")
    private B createBinding(View itemView) {
        Class<?> type = getClass();
        while (type != null && type != BaseCardHolder.class) {
            Type parent = type.getGenericSuperclass();
            // The binding type may be given on an intermediate base (EarthquakeHolder extends
            // ListItem<Binding>), so the first concrete ViewBinding argument up the chain is used.
            if (parent instanceof ParameterizedType) {
                Type arg = ((ParameterizedType) parent).getActualTypeArguments()[0];
                if (arg instanceof Class && ViewBinding.class.isAssignableFrom((Class<?>) arg)) {
                    try {
                        Method bind = ((Class<?>) arg).getMethod("bind", View.class);
                        return (B) bind.invoke(null, itemView);
                    } catch (ReflectiveOperationException e) {
                        throw new IllegalStateException("Cannot bind " + arg, e);
                    }
                }
            }
            type = type.getSuperclass();
        }
        return null;
    }

    /** One-time set-up of the card's views. */
    public void initViews() {
        bindView();
    }

    public void bindView() {
    }

    public void onViewAttached() {
    }

    public void onViewDetached() {
    }

    /** The card came on screen. */
    public void resume() {
        onViewAttached();
    }

    /** The card left the screen. */
    public void pause() {
        onViewDetached();
    }

    /** Collapses a card that does not apply to this page. */
    public void hideCard(View card) {
        cardVisible = false;
        card.setVisibility(View.GONE);
        ViewGroup.LayoutParams params = itemView.getLayoutParams();
        if (params != null) {
            params.height = 0;
            if (params instanceof ViewGroup.MarginLayoutParams) {
                ((ViewGroup.MarginLayoutParams) params).setMargins(0, 0, 0, 0);
            }
            itemView.setLayoutParams(params);
        }
    }

    /** Margins (left, top, right, bottom) of an ad card. */
    public int[] getMargins() {
        return new int[]{0, 0, 0, 0};
    }

    public int[] adPadding() {
        return getMargins();
    }

    public void setAdContainer(View container) {
        this.adContainer = container;
    }

    public void attachAdView(View container) {
        setAdContainer(container);
    }

    /** Shows the ad already loaded into the card again. */
    public void refreshAdView() {
        if (adContainer != null) {
            adContainer.setVisibility(View.VISIBLE);
            adContainer.requestLayout();
        }
    }

    public static void setViewPadding(View view, int left, int top, int right, int bottom) {
        if (view != null) {
            view.setPadding(left, top, right, bottom);
        }
    }
}
