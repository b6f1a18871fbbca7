/*
 * Result callback for app-open ads, with ready and dismissed hooks that do nothing by default and
 * a show check that allows showing unless overridden.
 */
package app.ads2;

import adunit.AdUnit;

/**
 * 开屏广告监听器
 * 用于监听开屏广告的加载和展示事件
 */
public interface AppOpenAdListener<T extends AdUnit> extends ResultCallback<T> {

    /**
     * 开屏广告准备就绪时回调
     */
    default void onAppOpenReady() {

    }

    /**
     * 判断是否允许展示开屏广告
     *
     * @return 如果允许展示返回true，否则返回false
     */
    default boolean isAppOpenEnabled() {
        return true;
    }

    /**
     * 开屏广告被关闭时回调
     */
    default void onAppOpenDismissed() {

    }

}
