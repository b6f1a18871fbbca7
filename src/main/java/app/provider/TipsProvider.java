package app.provider;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import app.tips.DataServiceBase;

/**
 * A custom tip of the tips list: whether it has something to show, its data (loaded off the main thread by
 * TipsLoader), and the holder of its view type.
 */
public interface TipsProvider {
    int getViewType();

    boolean getAva();

    Object loadTipData(Context context);

    DataServiceBase createViewHolder(LayoutInflater inflater, ViewGroup parent);
}
