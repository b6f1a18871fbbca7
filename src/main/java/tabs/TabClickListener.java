package tabs;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.fenvaro.weather.view.widget.rvvp.TabRecyclerView;

/**
 * A tap on a tab shows its page in the strip's pager (animated when scrollPageAnim is set).
 */
public final class TabClickListener implements View.OnClickListener {
    public final TabRecyclerView tabs;
    public final RecyclerView.ViewHolder holder;

    public TabClickListener(TabRecyclerView tabs, RecyclerView.ViewHolder holder) {
        this.tabs = tabs;
        this.holder = holder;
    }

    @Override
    public void onClick(View v) {
        int position = holder.getBindingAdapterPosition();
        if (tabs.viewPager != null && position != RecyclerView.NO_POSITION) {
            tabs.viewPager.setCurrentItem(position, tabs.scrollPageAnim);
        }
    }
}
