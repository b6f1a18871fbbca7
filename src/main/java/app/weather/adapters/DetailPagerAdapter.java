package app.weather.adapters;

import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.PagerAdapter;

import app.weather.holder.MainHeaderHolder;
import app.weather.refresh.WeatherPagerItem;

import java.util.ArrayList;

public final class DetailPagerAdapter extends PagerAdapter {
    public final ArrayList<WeatherPagerItem> pages = new ArrayList<>();
    public View currentView;

    public DetailPagerAdapter() {
    }

    @Override
    public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
        // instantiateItem returns the page's view itself as the key object, so identity comparison
        // is enough here.
        return view == object;
    }

    @Override
    public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
        try {
            // Removal can happen after pages has shrunk or been reordered, so the page is found by
            // its view; a page no longer listed skips the observer cleanup but its view is still
            // removed below.
            {
                WeatherPagerItem item = null;
                for (WeatherPagerItem page : this.pages) if (page != null && page.view == object) item = page;
                if (item != null) {
                    WeatherPagerItem.Updater observer = item.updateCallback;
                    if (observer != null) {
                        // Unhooking the observer stops a detached page from receiving updates;
                        // clearing the field keeps a second destroy from unhooking it again.
                        observer.weatherData.removeUpdateCallback(observer);
                        item.updateCallback = null;
                    }
                    // The payload is MainHeaderHolder's simple name, so only row 0 gets a partial
                    // rebind rather than a full one.
                    item.adapter.notifyItemChanged(0, MainHeaderHolder.class.getSimpleName());
                }
            }

            container.removeView((View)object);
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    @NonNull
    @Override
    public Object instantiateItem(@NonNull ViewGroup container, int position) {
        View root = this.pages.get(position).view;
        container.addView(root);
        return root;
    }

    @Override
    public int getCount() {
        return this.pages.size();
    }

    @Override
    public int getItemPosition(@NonNull Object object) {
        // -1 and -2 are ViewPager's POSITION_UNCHANGED and POSITION_NONE; NONE makes the pager
        // destroy and re-instantiate that page. The key object is the page's view.
        for (WeatherPagerItem page : this.pages) if (page.view == object) return -1;
        return -2;
    }

    public WeatherPagerItem getPage(int position) {
        return position >= 0 && position < this.pages.size() ? this.pages.get(position) : null;
    }


    @Override
    public void setPrimaryItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
        // Tracks whichever page view ViewPager last reported as primary.
        currentView = (View) object;
    }
}
