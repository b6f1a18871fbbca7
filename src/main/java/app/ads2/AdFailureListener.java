package app.ads2;

/**
 * 广告失败回调监听器
 * 扩展可见性监听器，增加广告加载失败的回调处理
 */
public interface AdFailureListener extends  AdVisibilityListener {

    /**
     * 广告加载失败时回调
     *
     * @param error 错误信息
     */
    default void onAdFailed(String error) {

    }

}
