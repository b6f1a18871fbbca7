/* Stand-in for Tencent VAP's AnimPlayer (com.tencent.qgame.animplayer, not served by any registry), under the name the app's
 * code gives it. It holds the video part (renderer) and the audio part (decoder) of the clip being played; a play counts as
 * running until the app sets stopRequested on the renderer. It decodes nothing. */
package videoanim;

import plugin.PluginManager;

public class AnimController {
    public AnimRenderer renderer;
    public AnimDecoder decoder;
    public final PluginManager pluginManager = new PluginManager();
    /** Whether releasing also stops the render and decode threads (VAP: the view is detached from its window). */
    public boolean releaseThreads;

    public boolean isPlaying() {
        return renderer != null && !renderer.stopRequested;
    }

    /** Starts a new play: fresh video and audio parts replace the stopped ones. */
    public void start() {
        renderer = new AnimRenderer();
        renderer.host = this;
        decoder = new AnimDecoder();
    }
}
