/*
 * Base view for page indicators. It mirrors a ViewPager or ViewPager2 into itemCount, currentItem
 * and positionOffset, and redraws after each change. Each pager type has its own binder that owns
 * the listener registrations. Binding one type first unbinds the other, so at most one pager
 * drives the view. The binder recomputes the count and current page whenever its adapter's data
 * changes, and scroll callbacks update the current page and offset frame by frame.
 */
package weather.widget;

import android.content.Context;
import android.database.DataSetObserver;
import android.util.AttributeSet;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;
import androidx.viewpager2.widget.ViewPager2;

import androidx.viewpager.widget.PagerAdapter;

public abstract class PagerIndicatorBase extends View {
    /**
     * Page count from the bound adapter, or 0 when there is no adapter.
     */
    public int itemCount;
    public int currentItem;
    /**
     * Fraction scrolled past currentItem, taken from the scroll callback; syncState leaves it
     * unchanged.
     */
    public float positionOffset;

    public PagerIndicatorBase(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setupWithViewPager(final ViewPager viewPager) {
        // Detach from any ViewPager2 first so its callbacks stop writing the same fields.
        if (viewPager2Binder != null) {
            ViewPager2Binder.bind(viewPager2Binder, null);
            viewPager2Binder = null;
        }
        // The binder is reused across rebinds. It keeps one set of listener objects, so removal
        // finds the same instances that were added.
        if (viewPagerBinder == null) {
            viewPagerBinder = new ViewPagerBinder(this);
        }
        ViewPagerBinder.bind(viewPagerBinder, viewPager);
    }

    public void setupWithViewPager(final ViewPager2 viewPager2) {
        // Mirror of the other overload: any ViewPager binding is dropped before ViewPager2 takes
        // over.
        if (viewPagerBinder != null) {
            ViewPagerBinder.bind(viewPagerBinder, null);
            viewPagerBinder = null;
        }
        if (viewPager2Binder == null) {
            viewPager2Binder = new ViewPager2Binder(this);
        }
        ViewPager2Binder.bind(viewPager2Binder, viewPager2);
    }

    public ViewPagerBinder viewPagerBinder;

    /**
     * Connects one ViewPager to the indicator. It tracks the adapter through a DataSetObserver and
     * follows adapter swaps reported by the pager itself.
     */
    public static final class ViewPagerBinder {
        public final PagerIndicatorBase view;
        public PagerAdapter adapter;
        public ViewPager viewPager;
        /**
         * Any data change or invalidation recomputes the count and current page from scratch.
         */
        public final DataSetObserver dataObserver = new DataSetObserver() {
            @Override
            public void onChanged() {
                syncState();
            }

            @Override
            public void onInvalidated() {
                syncState();
            }
        };

        public final ViewPager.OnPageChangeListener pageListener = new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrollStateChanged(int state) {
            }

            @Override
            public void onPageScrolled(int position, float positionOffset, int offset) {
                // position is the page at the left edge and positionOffset is its scrolled
                // fraction; for example, halfway from page 2 to page 3 gives 2 and 0.5.
                PagerIndicatorBase view = ViewPagerBinder.this.view;
                view.currentItem = position;
                view.positionOffset = positionOffset;
                view.invalidate();
            }

            @Override
            public void onPageSelected(int position) {
            }
        };

        public final ViewPager.OnAdapterChangeListener adapterChangeListener = new ViewPager.OnAdapterChangeListener() {
            @Override
            public void onAdapterChanged(ViewPager viewPager, PagerAdapter oldAdapter, PagerAdapter adapter) {
                // Ignores events from a pager this binder has since left.
                if (viewPager == ViewPagerBinder.this.viewPager) {
                    ViewPagerBinder.this.setAdapter(adapter);
                }
            }
        };

        public ViewPagerBinder(PagerIndicatorBase view) {
            this.view = view;
        }

        public static void bind(ViewPagerBinder binder, ViewPager viewPager) {
            // Rebinding the same pager does nothing, so its listeners are not added twice.
            if (viewPager != binder.viewPager) {
                ViewPager.OnAdapterChangeListener adapterChangeListener = binder.adapterChangeListener;
                final ViewPager.OnPageChangeListener pageListener = binder.pageListener;
                // Listeners are removed from the old pager before anything is attached to the new
                // one.
                if (binder.viewPager != null) {
                    binder.viewPager.removeOnPageChangeListener(pageListener);
                    binder.viewPager.removeOnAdapterChangeListener(adapterChangeListener);
                }
                if (viewPager != null) {
                    binder.viewPager = viewPager;
                    PagerAdapter adapter = viewPager.getAdapter();
                    // The adapter is adopted before the listeners are added, and setAdapter
                    // resyncs the view at once.
                    binder.setAdapter(adapter);
                    binder.viewPager.addOnPageChangeListener(pageListener);
                    binder.viewPager.addOnAdapterChangeListener(adapterChangeListener);
                } else {
                    binder.viewPager = null;
                    // Unbinding drops the adapter observer; if an adapter was held, setAdapter
                    // resyncs the view to a count and page of 0.
                    binder.setAdapter(null);
                }
            }
        }

        public final void setAdapter(PagerAdapter newAdapter) {
            final PagerAdapter oldAdapter = this.adapter;
            // With the same adapter there is nothing to re-register and no resync.
            if (newAdapter == oldAdapter) {
                return;
            }
            final DataSetObserver observer = this.dataObserver;
            // The observer must leave the old adapter, or that adapter's changes would keep
            // resyncing this view.
            if (oldAdapter != null) {
                oldAdapter.unregisterDataSetObserver(observer);
            }

            if (newAdapter != null) {
                this.adapter = newAdapter;
                newAdapter.registerDataSetObserver(observer);
            } else {
                this.adapter = null;
            }

            // Runs after the swap, so the count reflects the new adapter.
            syncState();
        }

        public final void syncState() {
            final PagerAdapter adapter = this.adapter;
            // For example, an adapter with 5 pages showing page 3 gives itemCount 5 and
            // currentItem 3; with no adapter or no pager, both become 0.
            final int size = adapter == null ? 0 : adapter.getCount();
            PagerIndicatorBase view = this.view;
            view.itemCount = size;
            view.currentItem = viewPager != null ? viewPager.getCurrentItem() : 0;
            view.invalidate();
        }
    }

    public ViewPager2Binder viewPager2Binder;

    /**
     * Connects one ViewPager2 to the indicator. It registers a page callback on the pager and a
     * data observer on its RecyclerView adapter, and the adapter must be set before binding.
     */
    public static final class ViewPager2Binder {
        public final PagerIndicatorBase view;
        public RecyclerView.Adapter<?> adapter;
        public ViewPager2 viewPager;
        public final ViewPager2.OnPageChangeCallback pageChangeListener = new ViewPager2.OnPageChangeCallback() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                PagerIndicatorBase view = ViewPager2Binder.this.view;
                view.currentItem = position;
                view.positionOffset = positionOffset;
                view.invalidate();
            }
        };

        /**
         * Every change notification, whatever its range, triggers a full resync instead of an
         * incremental update.
         */
        public final RecyclerView.AdapterDataObserver adapterObserver = new RecyclerView.AdapterDataObserver() {
            @Override
            public void onChanged() {
                syncState();
            }

            @Override
            public void onStateRestorationPolicyChanged() {
                syncState();
            }

            @Override
            public void onItemRangeChanged(int positionStart, int itemCount, Object payload) {
                syncState();
            }

            @Override
            public void onItemRangeChanged(int positionStart, int itemCount) {
                syncState();
            }

            @Override
            public void onItemRangeInserted(int positionStart, int itemCount) {
                syncState();
            }

            @Override
            public void onItemRangeRemoved(int positionStart, int itemCount) {
                syncState();
            }
        };

        public ViewPager2Binder(PagerIndicatorBase view) {
            this.view = view;
        }

        public static void bind(ViewPager2Binder binder, final ViewPager2 viewPager2) {
            // Rebinding the same pager does nothing.
            if (viewPager2 != binder.viewPager) {
                final ViewPager2.OnPageChangeCallback onPageChangeCallback = binder.pageChangeListener;
                final RecyclerView.AdapterDataObserver observer = binder.adapterObserver;
                if (binder.viewPager != null) {
                    binder.viewPager.unregisterOnPageChangeCallback(onPageChangeCallback);
                }
                // The observer leaves the old adapter before the new pager's adapter is read.
                if (binder.adapter != null) {
                    binder.adapter.unregisterAdapterDataObserver(observer);
                }
                if (viewPager2 != null) {
                    binder.viewPager = viewPager2;
                    viewPager2.registerOnPageChangeCallback(onPageChangeCallback);
                    final RecyclerView.Adapter newAdapter = binder.viewPager.getAdapter();
                    // Without an adapter, the callback registration is undone and the binder is
                    // cleared before the exception is thrown, so a failed bind leaves nothing
                    // registered.
                    if (newAdapter == null) {
                        viewPager2.unregisterOnPageChangeCallback(onPageChangeCallback);
                        binder.viewPager = null;
                        binder.adapter = null;
                        throw new IllegalStateException("setupWithViewPager(ViewPager2 viewPager2) 之前需要确保设置Adapter");
                    }
                    binder.adapter = newAdapter;
                    newAdapter.registerAdapterDataObserver(observer);
                    // Resyncs right away so the view shows the new count without waiting for a
                    // data change.
                    binder.syncState();
                } else {
                    binder.viewPager = null;
                    binder.adapter = null;
                }

            }
        }

        /**
         * Same recomputation as in the ViewPager binder, using getItemCount for the count.
         */
        public final void syncState() {
            final RecyclerView.Adapter<?> adapter = this.adapter;
            final int size;
            if (adapter == null) {
                size = 0;
            } else {
                size = adapter.getItemCount();
            }
            PagerIndicatorBase view = this.view;
            view.itemCount = size;
            view.currentItem = viewPager != null ? viewPager.getCurrentItem() : 0;
            view.invalidate();
        }
    }
}
