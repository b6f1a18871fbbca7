/*
 * Abstract view that tracks a ViewPager or ViewPager2's page count, current page and scroll
 * fraction in mCount, mPosition and mPositionOffset, so subclasses can draw an indicator from
 * them. Each setupWithViewPager overload unbinds the other helper first, so only one pager feeds
 * these fields at a time. The helpers register page and adapter listeners: every scroll writes
 * position and offset, every adapter change recounts items through syncState, and both paths
 * invalidate the view. For ViewPager2 the adapter must already be set when binding.
 */
package com.fenvaro.app.base.widget.view;

import android.content.Context;
import android.database.DataSetObserver;
import android.util.AttributeSet;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;
import androidx.viewpager2.widget.ViewPager2;

/**
 * @Desc 导航图
 */
public abstract class ViewPagerNavigatorView extends View {
    private static final String TAG = "ViewPagerNavigatorView";

    public static final int LOCATION_POSITION_NONE = -1;

    /**
     * Number of pages, 0 when no adapter is bound.
     */
    public int mCount;

    /**
     * Page index taken from getCurrentItem after a sync, or the scroll position the pager reports
     * while scrolling.
     */
    public int mPosition;

    /**
     * Fraction of the way from mPosition toward the next page, as reported by the pager; halfway
     * from page 2 to page 3 gives mPosition 2 and 0.5. syncState does not reset it.
     */
    public float mPositionOffset;

    public ViewPagerNavigatorView(Context context) {
        super(context);
    }

    public ViewPagerNavigatorView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public ViewPagerNavigatorView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    public ViewPagerNavigatorView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        init();
    }

    private void init() {
    }

    /**
     * 实现了兼容ViewPager
     */
    private ViewPagerHelper viewPagerHelper;

    /**
     * Unbinding the ViewPager2 helper first removes its callbacks, so two pagers never write the
     * same fields. The ViewPager helper is created once and reused across calls, and passing null
     * unbinds it.
     */
    public void setupWithViewPager(ViewPager viewPager) {
        // 如果ViewPager2Helper 存在把之前的清空
        if (viewPager2Helper != null) {
            ViewPager2Helper.setViewPager(viewPager2Helper, null);

            viewPager2Helper = null;
        }
        // 如果ViewPagerHelper不存在就新建一个
        if (viewPagerHelper == null) {
            viewPagerHelper = new ViewPagerHelper(this);
        }
        // 通过setViewPager进行设置OnAdapterChangeListener等监听
        ViewPagerHelper.setViewPager(viewPagerHelper, viewPager);
    }

    /**
     * 实现了对ViewPager中的Adapter的观察和数据同步。
     */
    public static class ViewPagerHelper {
        public ViewPagerNavigatorView navigator;
        public ViewPager viewPager;
        public PagerAdapter adapter;

        /*android.database.DataSetObserver对象具有监听数据设置改变和数据不可用的方法。
        必须实现这个类来获取这些事件的回调。
        */
        public final DataSetObserver adapterObserver;


        public ViewPagerHelper(ViewPagerNavigatorView navigator) {
            // The listeners are built before navigator is assigned, but they only read it after
            // being registered on a pager, which happens after construction.
            this.adapterObserver = new DataSetObserver() {
                @Override
                public void onChanged() {
                    syncState();
                }

                @Override
                public void onInvalidated() {
                    syncState();
                }
            };
            this.pageChangeListener = new ViewPager.OnPageChangeListener() {
                @Override
                public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                    ViewPagerHelper.this.navigator.mPosition = position;
                    ViewPagerHelper.this.navigator.mPositionOffset = positionOffset;
                    ViewPagerHelper.this.navigator.invalidate();
                }

                @Override
                public void onPageSelected(int position) {
                }

                @Override
                public void onPageScrollStateChanged(int state) {

                }
            };
            this.adapterChangeListener = new ViewPager.OnAdapterChangeListener() {
                @Override
                public void onAdapterChanged(ViewPager viewPager, PagerAdapter oldAdapter, PagerAdapter newAdapter) {
                    // Ignores events from a pager this helper is no longer bound to.
                    if (viewPager == ViewPagerHelper.this.viewPager) {
                        bindAdapter(newAdapter);
                    }
                }
            };
            this.navigator = navigator;
        }

        public final ViewPager.OnPageChangeListener pageChangeListener;
        public final ViewPager.OnAdapterChangeListener adapterChangeListener;

        //当底层adapter内容改变时进行同步。
        public final void syncState() {
            // Reads the count and current item afresh; a null adapter or null pager yields 0.
            this.navigator.mCount = this.adapter == null ? 0 : this.adapter.getCount();
            this.navigator.mPosition = this.viewPager == null ? 0 : this.viewPager.getCurrentItem();
            this.navigator.invalidate();
        }

        /*设置DataSetObserver，显示不同Adapter*/
        public final void bindAdapter(PagerAdapter newAdapter) {
            /*
             * 两种情况，
             * When O1 == O2, return
             * */
            if (newAdapter == this.adapter) {
                return;
            }
            // The old observer is removed before switching, so the previous adapter stops
            // triggering syncs.
            if (this.adapter != null) {
                //设置adapter相关监听数据观察者
                this.adapter.unregisterDataSetObserver(this.adapterObserver);
            }
            // Whether the new adapter is real or null, the method ends in syncState, so a null
            // adapter leaves mCount at 0.
            if (newAdapter != null) {
                this.adapter = newAdapter;
                //设置adapter相关监听数据观察者，
                newAdapter.registerDataSetObserver(this.adapterObserver);
            } else {
                this.adapter = null;
            }
            // 同步数据
            syncState();
        }

        /**
         * Rebinding moves both listeners from the old pager to the new one. The adapter is bound
         * before the listeners are added, so the navigator is already in sync when scroll events
         * start.
         */
        public final void bindViewPager(ViewPager viewPager) {
            //如果新的viewpager对象和之前的相同
            if (viewPager == this.viewPager) {
                return;
            }
            if (this.viewPager != null) {
                // 移除之前的ViewPager的监听
                this.viewPager.removeOnPageChangeListener(this.pageChangeListener);
                this.viewPager.removeOnAdapterChangeListener(this.adapterChangeListener);
            }
            if (viewPager != null) {
                // 绑定新的ViewPager
                this.viewPager = viewPager;
                // 如果ViewPager已经有Adapter
                PagerAdapter pagerAdapter = viewPager.getAdapter();
                // 同步新的数据
                bindAdapter(pagerAdapter);
                // 添加pageChange和adapterChange的监听
                viewPager.addOnPageChangeListener(pageChangeListener);
                viewPager.addOnAdapterChangeListener(adapterChangeListener);
            } else {

                // 当ViewPager为Null则清空
                this.viewPager = null;
                // Clearing the pager also drops the adapter observer and resets count and position
                // to 0 through syncState.
                bindAdapter(null);
            }
        }

        /**
         * Static forwarders to the instance methods, used by the outer class.
         */
        public static void setViewPager(ViewPagerHelper helper, ViewPager viewPager) {
            helper.bindViewPager(viewPager);
        }

        public static void applyAdapter(ViewPagerHelper helper, PagerAdapter pagerAdapter) {
            helper.bindAdapter(pagerAdapter);
        }

        public static void onDataChanged(ViewPagerHelper helper) {
            helper.syncState();
        }

        public static ViewPagerNavigatorView getNavigator(ViewPagerHelper helper) {
            return helper.navigator;
        }

        public static ViewPager getViewPager(ViewPagerHelper helper) {
            return helper.viewPager;
        }
    }

    /**
     * 实现了兼容了ViewPager2
     */
    private ViewPager2Helper viewPager2Helper;

    /**
     * Mirror of the ViewPager overload: the old ViewPager helper is unbound and dropped, and the
     * ViewPager2 helper is created once and reused.
     */
    public void setupWithViewPager(ViewPager2 viewPager2) {
        if (viewPagerHelper != null) {
            ViewPagerHelper.setViewPager(viewPagerHelper, null);
            viewPagerHelper = null;
        }
        if (viewPager2Helper == null) {
            viewPager2Helper = new ViewPager2Helper(this);
        }
        ViewPager2Helper.setViewPager(viewPager2Helper, viewPager2);
    }

    /**
     * 实现了bindViewPager2，以及时的同步观察和回调
     */
    public static class ViewPager2Helper {
        public ViewPagerNavigatorView navigator;
        public ViewPager2 viewPager;
        public RecyclerView.Adapter<?> adapter;

        /**
         * Only scroll events are handled; each one copies position and offset into the navigator
         * and redraws.
         */
        public final ViewPager2.OnPageChangeCallback pageChangeCallback = new ViewPager2.OnPageChangeCallback() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                ViewPager2Helper.getNavigator(ViewPager2Helper.this).mPosition = position;
                ViewPager2Helper.getNavigator(ViewPager2Helper.this).mPositionOffset = positionOffset;
                ViewPager2Helper.getNavigator(ViewPager2Helper.this).invalidate();
            }
        };
        /**
         * Every kind of adapter change, ranged or not, triggers a full recount through
         * getItemCount rather than adjusting mCount by itemCount.
         */
        public final RecyclerView.AdapterDataObserver adapterObserver = new RecyclerView.AdapterDataObserver() {
            @Override
            public void onChanged() {
                ViewPager2Helper.onDataChanged(ViewPager2Helper.this);
            }

            @Override
            public void onItemRangeChanged(int positionStart, int itemCount) {
                ViewPager2Helper.onDataChanged(ViewPager2Helper.this);
            }

            @Override
            public void onItemRangeChanged(int positionStart, int itemCount, Object payload) {
                ViewPager2Helper.onDataChanged(ViewPager2Helper.this);
            }

            @Override
            public void onItemRangeInserted(int positionStart, int itemCount) {
                ViewPager2Helper.onDataChanged(ViewPager2Helper.this);
            }

            @Override
            public void onItemRangeRemoved(int positionStart, int itemCount) {
                ViewPager2Helper.onDataChanged(ViewPager2Helper.this);
            }

            @Override
            public void onItemRangeMoved(int fromPosition, int toPosition, int itemCount) {
                ViewPager2Helper.onDataChanged(ViewPager2Helper.this);
            }
        };

        public ViewPager2Helper(ViewPagerNavigatorView navigator) {
            this.navigator = navigator;
        }

        public final void syncState() {
            this.navigator.mCount = this.adapter == null ? 0 : this.adapter.getItemCount();
            this.navigator.mPosition = this.viewPager == null ? 0 : this.viewPager.getCurrentItem();
            this.navigator.invalidate();
        }

        /**
         * The old callback and the old adapter observer are removed before anything new is
         * registered. This way a new pager that shares the same adapter does not get the observer
         * registered twice, which RecyclerView's observable rejects.
         */
        public final void bindViewPager(ViewPager2 viewPager) {
            //当新的viewpager和之前的相同时
            if (viewPager == this.viewPager) {
                return;
            }
            if (this.viewPager != null) {
                // 把之前的ViewPager取消监听
                this.viewPager.unregisterOnPageChangeCallback(this.pageChangeCallback);
            }
            if (adapter != null) {
                adapter.unregisterAdapterDataObserver(this.adapterObserver);
            }
            if (viewPager != null) {
                this.viewPager = viewPager;
                //注册回调
                viewPager.registerOnPageChangeCallback(this.pageChangeCallback);
                //获取viewpager的Adapter用于监听绑定状态
                RecyclerView.Adapter adapter = viewPager.getAdapter();
                // Without an adapter, the callback just registered is removed and the helper is
                // left unbound before throwing. Callers must therefore set the adapter before
                // calling setupWithViewPager.
                if (adapter == null) {
                    viewPager.unregisterOnPageChangeCallback(this.pageChangeCallback);
                    this.viewPager = null;
                    this.adapter = null;
                    throw new IllegalStateException("setupWithViewPager(ViewPager2 viewPager2) 之前需要确保设置Adapter");
                }
                // The observer stays on the adapter found here; this helper does not follow a
                // later setAdapter on the pager.
                this.adapter = adapter;
                //设置Adapter观察者，
                adapter.registerAdapterDataObserver(this.adapterObserver);
                syncState();
            } else {
                // Unbinding does not call syncState, so mCount and mPosition keep their last
                // values.
                this.viewPager = null;
                this.adapter = null;
            }
        }

        public static void onDataChanged(ViewPager2Helper helper) {
            helper.syncState();
        }

        public static ViewPagerNavigatorView getNavigator(ViewPager2Helper helper) {
            return helper.navigator;
        }

        public static void setViewPager(ViewPager2Helper pagerHelper, ViewPager2 viewPager2) {
            pagerHelper.bindViewPager(viewPager2);
        }
    }
}
