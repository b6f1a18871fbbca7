package app.ads2;

import android.app.Activity;

import java.util.List;

import config.AppConfig;


/**
 * 广告配置接口
 * 定义广告系统所需的基础配置项
 */
public interface AdsConfig extends AppConfig {

    /**
     * 获取广告源列表
     *
     * @return 广告源列表
     */
    List<IAdsSource> adsSources();

    /**
     * 获取排除应用打开广告的Activity列表
     * @return activity列表
     */
    List<Class<? extends Activity>> excludeAppOpenAdsActivities();

    /**
     * 根据广告类型和子类型获取广告Key
     *
     * @param type    广告类型
     * @param subType 广告子类型
     * @return 对应的广告Key
     */
    String getAdsKey(int type, int subType);

    /**
     * 是否启用调试模式
     *
     * @return 如果启用调试模式返回true，否则返回false
     */
    boolean isDebug();

    /**
     * 返回是否静音广告，默认为false（允许播放声音）
     * @return 如果静音广告返回true，否则返回false
     */
    default boolean isAdsMuted() {
        // Sound is allowed by default; implementations override this to mute ads.
        return false;
    }

    /**
     * 获取插屏广告显示频率（默认4）
     * @return 显示频率
     */
    default int interstitialAdsShowInterval() {
        // The interval is 4 unless an implementation overrides it.
        return 4;
    }

    /**
     * 检查是否可以加载广告
     *
     * @return 如果可以加载广告返回true，否则返回false
     */
    boolean hasAds();
}
