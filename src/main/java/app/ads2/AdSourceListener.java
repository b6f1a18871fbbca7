/*
 * Listener for ads loaded from a source, adding a ready hook that does nothing and an enabled
 * check that defaults to true.
 */
package app.ads2;

import adunit.AdUnit;

/**
 * 广告源就绪监听器
 * 用于监听广告从指定广告源加载完成的事件
 */
public interface AdSourceListener<T extends AdUnit> extends ResultCallback<T> {

    /**
     * 广告源准备就绪时回调
     */
    default void onAdReady() {

    }

    /**
     * 检查当前监听器是否启用
     *
     * @return 如果启用返回true，否则返回false
     */
    default boolean isEnabled() {
        return true;
    }

}
