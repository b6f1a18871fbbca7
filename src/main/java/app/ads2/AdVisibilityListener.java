package app.ads2;

/**
 * 广告可见性通知接口
 * 用于监听广告的显示和关闭事件
 */
public interface AdVisibilityListener {

    /**
     * 广告显示时回调
     */
    void onAdShown();

    /**
     * 广告关闭时回调
     */
    void onAdDismissed();

}
