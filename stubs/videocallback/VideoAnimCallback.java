/* Stand-in for Tencent VAP's IAnimListener (com.tencent.qgame.animplayer.inter, not served by any registry), under the package
 * name the app's code gives it. Only the members the app implements. */
package videocallback;

import render.gl.AnimConfig;

public interface VideoAnimCallback {
    boolean onVideoConfigReady(AnimConfig config);

    void onVideoStart();

    void onVideoFrame(int frameIndex, AnimConfig config);

    void onVideoComplete();

    void onVideoDestroy();

    void onFailed(int errorType, String errorMsg);
}
