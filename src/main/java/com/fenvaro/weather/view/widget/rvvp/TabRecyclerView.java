/*
 * Horizontal tab strip bound to a ViewPager2. The number of tabs follows the pager adapter, while
 * rows are created and bound by a separate tab adapter reached through proxyAdapter.
 * setupViewPager registers a data observer and a page-change callback: the first feeds
 * refreshTabs, and the second updates currentPage and scrollOffset, which an item decoration reads
 * to slide the indicator rectangle. Every TabIndicatorDrawer receives that rectangle plus
 * appBarOffset, and setupAppBarLayout attaches an AppBarOffsetListener. Adapter and layout manager
 * are fixed in the constructor, and the public setters for them throw.
 */
package com.fenvaro.weather.view.widget.rvvp;

import tabs.AppBarOffsetListener;
import tabs.RecyclerViewEntry;
import tabs.TabClickListener;
import tabs.ViewEntry;
import tabs.ViewPagerEntry;
import tabs.ViewRegistry;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.appbar.AppBarLayout;

import java.util.ArrayList;
import java.util.HashMap;

public class TabRecyclerView extends RecyclerView {
    private static final String TAG = "TabRecyclerView";
    public static final int ZERO_INDEX = 0;

    /**
     * Supplies holders and binding only; its own item count is ignored in favour of tabCount.
     */
    public RecyclerView.Adapter tabAdapter;

    public ViewPager2 viewPager;
    public RecyclerView.Adapter<?> pagerAdapter;

    /**
     * Fraction of the swipe from currentPage toward the next page, as reported by onPageScrolled.
     */
    public float scrollOffset;
    public int currentPage;
    public boolean scrollPageAnim = false;
    /**
     * The only adapter ever installed; it delegates create, bind and recycle to tabAdapter but
     * takes its count from tabCount, so no rows exist until a pager is bound as well.
     */
    public final RecyclerView.Adapter<RecyclerView.ViewHolder> proxyAdapter = new RecyclerView.Adapter<RecyclerView.ViewHolder>() {
        @Override
        public final int getItemCount() {
            // A zero count while tabAdapter is null keeps the delegating calls below from reaching
            // a null adapter.
            return tabAdapter == null ? ZERO_INDEX : tabCount;
        }

        @Override
        public final void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
            tabAdapter.onBindViewHolder(holder, position);
        }

        @NonNull
        @Override
        public final RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            RecyclerView.ViewHolder holder = tabAdapter.onCreateViewHolder(parent, viewType);
            // Replaces any click listener the tab adapter set on itemView, since a view holds only
            // one.
            holder.itemView.setOnClickListener(new TabClickListener(TabRecyclerView.this, holder));
            return holder;
        }

        @Override
        public final void onViewRecycled(@NonNull RecyclerView.ViewHolder holder) {
            tabAdapter.onViewRecycled(holder);
        }
    };

    public AppBarLayout appBarLayout;
    /**
     * Keyed by view; holds entries for this RecyclerView and the bound ViewPager2.
     */
    public final ViewRegistry listenerRegistry = new ViewRegistry(0);

    public int appBarOffset = ZERO_INDEX;
    public int lastOffset = ZERO_INDEX;

    /**
     * Called in list order on each draw, all sharing the same indicatorRect.
     */
    public final ArrayList<TabIndicatorDrawer> decorators = new ArrayList<>();

    public final ArrayList<TabUpdateListener> tabUpdateListeners = new ArrayList<>();

    // ViewPager2的Adapter数据变化时刷新Tab
    public final RecyclerView.AdapterDataObserver pagerObserver = new RecyclerView.AdapterDataObserver() {
        // Every kind of change, including range events, triggers a full refresh, since the count
        // is re-read from the pager adapter and proxyAdapter is rebuilt wholesale.
        @Override
        public final void onChanged() {
            refreshTabs();
        }

        @Override
        public final void onStateRestorationPolicyChanged() {
            refreshTabs();
        }

        @Override
        public final void onItemRangeChanged(int positionStart, int itemCount, Object payload) {
            refreshTabs();
        }

        @Override
        public final void onItemRangeChanged(int positionStart, int itemCount) {
            refreshTabs();
        }

        @Override
        public final void onItemRangeInserted(int positionStart, int itemCount) {
            refreshTabs();
        }

        @Override
        public final void onItemRangeRemoved(int positionStart, int itemCount) {
            refreshTabs();
        }
    };

    /**
     * Reused on every draw; a drawer that keeps a reference will see it overwritten on the next
     * frame.
     */
    public final RectF indicatorRect = new RectF();

    /**
     * Equals the pager's item count, or zero while the pager, its adapter or the tab adapter is
     * missing.
     */
    public int tabCount;

    public TabRecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // onDraw runs before child views are drawn, so the indicator sits beneath the tab views.
        RecyclerView.ItemDecoration decoration = new RecyclerView.ItemDecoration() {
            @Override
            public final void onDraw(@NonNull Canvas c, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
                LinearLayoutManager lm = (LinearLayoutManager) parent.getLayoutManager();
                if (lm == null) return;
                // Null when the selected tab is off-screen or not yet laid out, and then no
                // indicator is drawn.
                View activatedView = lm.findViewByPosition(currentPage);
                if (activatedView == null || activatedView.getWidth() == 0) return;
                // 获取当前Tab 偏移的宽度
                float activatedOffset = scrollOffset * activatedView.getWidth()
                        * (getLayoutDirection() == LAYOUT_DIRECTION_RTL ? -1 : 1);
                // Example: with tab width 200 and scrollOffset 0.25, the offset is 50, so the
                // indicator spans left+50 to right+50; under RTL the sign flips to -50.
                float left = activatedView.getLeft() + activatedOffset;
                float right = activatedView.getRight() + activatedOffset;
                // Only the horizontal edges slide; top and bottom follow the selected tab.
                indicatorRect.set(left, activatedView.getTop(), right, activatedView.getBottom());
                for (TabIndicatorDrawer indicator : decorators) indicator.drawIndicator(c, indicatorRect, appBarOffset);
            }
        };

        // 设置LayoutManager为水平方向
        super.setLayoutManager(new LinearLayoutManager(getContext(), 0, false));

        // 将Adapter代理出去
        super.setAdapter(this.proxyAdapter);

        addItemDecoration(decoration);

        // 将自身登记到注册表，并标记为启用
        HashMap map = (HashMap) listenerRegistry.entries;
        // An existing entry for this view is kept, and its enabled flag is set in either case.
        if (!map.containsKey(this)) {
            map.put(this, new RecyclerViewEntry(listenerRegistry, this));
        }
        ViewEntry entry = (ViewEntry) map.get(this);
        if (entry != null) {
            entry.enabled = true;
        }
    }

    public int getAppBarLayoutOffset() {
        return appBarOffset;
    }

    public RecyclerView.Adapter getTabAdapter() {
        return tabAdapter;
    }

    /**
     * 设置Tab适配器
     */
    public void setTabAdapter(RecyclerView.Adapter adapter) {
        // Passing null empties the strip through refreshTabs. The tab adapter's own change
        // notifications are not observed here, so its changes show only on the next refresh.
        this.tabAdapter = adapter;
        this.refreshTabs();
    }

    /**
     * 与关联的AppBarLayout产生联动
     *
     * @param appBarLayout 要关联的AppBarLayout
     */
    public void setupAppBarLayout(AppBarLayout appBarLayout) {
        // The bound check comes before the null test, so once an AppBarLayout is bound even null
        // throws, while a null first call does nothing.
        if (this.appBarLayout != null)
            throw new IllegalStateException("setupAppBarLayout()方法目前是一次性的、不支持修改绑定的AppBarLayout");
        if (appBarLayout != null) {
            this.appBarLayout = appBarLayout;
            this.appBarLayout.addOnOffsetChangedListener(new AppBarOffsetListener(this));
        }
    }

    /**
     * 与关联的ViewPager产生绑定
     *
     * @param pager 要绑定的ViewPager2
     */
    public void setupViewPager(ViewPager2 pager) {
        // The pager's adapter is captured once here, so it must already be set, and an adapter
        // swapped in later is not observed.
        if (pager.getAdapter() == null)
            throw new IllegalArgumentException("绑定ViewPager2 之前就要为它设置Adapter");
        // Binding the same pager again returns early, so the observer and callback are not
        // registered twice.
        if (this.viewPager != null) {
            if (this.viewPager != pager)
                throw new IllegalArgumentException("setupViewPager()方法目前是一次性的、不支持修改绑定的ViewPager2");
            // 重复绑定的情况下，不重复处理。
            return;
        }
        this.viewPager = pager;
        this.pagerAdapter = this.viewPager.getAdapter();

        // 注册ViewPager2的数据更新监听
        this.pagerAdapter.registerAdapterDataObserver(pagerObserver);

        // 将ViewPager2登记到注册表
        HashMap map = (HashMap) this.listenerRegistry.entries;
        // Unlike this view's entry, the pager's entry does not get its enabled flag set here.
        if (!map.containsKey(this.viewPager)) {
            map.put(this.viewPager, new ViewPagerEntry(this.listenerRegistry, this.viewPager));
        }
        this.viewPager.registerOnPageChangeCallback(new ViewPager2.OnPageChangeCallback() {
            @Override
            public final void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                // The decoration is redrawn only when the page or the fraction actually changed.
                if (currentPage != position || scrollOffset != positionOffset) {
                    currentPage = position;
                    scrollOffset = positionOffset;
                    Log.d(TAG, "onPageScrolled: " + scrollOffset);
                    invalidateItemDecorations();
                }
            }
        });

        // Picks up the pager's current count at once if tabAdapter is already set.
        this.refreshTabs();
    }

    @SuppressLint("NotifyDataSetChanged")
    public final void refreshTabs() {
        // Notifies only when the count was non-zero, so repeated calls on an empty strip cause no
        // rebind.
        if (this.viewPager == null || this.pagerAdapter == null || this.tabAdapter == null) {
            if (this.tabCount != ZERO_INDEX) {
                this.tabCount = ZERO_INDEX;
                this.proxyAdapter.notifyDataSetChanged();
            }
            return;
        }
        // Example: a pager with 4 pages sets tabCount to 4 and forces a full rebind, even if the
        // count was already 4.
        this.tabCount = this.pagerAdapter.getItemCount();
        this.proxyAdapter.notifyDataSetChanged();
    }

    @Override
    @Deprecated
    public void setAdapter(RecyclerView.Adapter adapter) {
        // The constructor installs proxyAdapter through super.setAdapter, which bypasses this
        // override.
        throw new UnsupportedOperationException("TabRecyclerView 不可以添加外部Adapter");
    }

    @Override
    @Deprecated
    public void setLayoutManager(@Nullable RecyclerView.LayoutManager layout) {
        // The constructor's horizontal LinearLayoutManager is required by the indicator
        // decoration's cast.
        throw new UnsupportedOperationException("TabRecyclerView 不可以添加外部LayoutManager");
    }

    public void setScrollPageAnim(boolean scrollPageAnim) {
        this.scrollPageAnim = scrollPageAnim;
    }

    public static abstract class TabUpdateListener {
        public abstract void onTabUpdate();
    }

    /**
     * Called once per decoration draw with the sliding rectangle of the selected tab.
     */
    public static abstract class TabIndicatorDrawer {

        public abstract void drawIndicator(Canvas canvas, RectF chosenRect, int appBarOffset);
    }
}
