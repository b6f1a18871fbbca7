/* Stand-in for Tencent VAP's video Decoder (com.tencent.qgame.animplayer, not served by any registry), under the name the
 * app's code gives it. Only the members the app uses: the stop request the player checks between frames, and what its
 * release task tears down (the player, the renderer, the render and decode threads). */
package videoanim;

import render.gl.HandlerHolder;

public class AnimRenderer {
    public volatile boolean stopRequested;
    public AnimController host;
    public AnimGlRender render;
    public final HandlerHolder renderThread = new HandlerHolder();
    public final HandlerHolder decodeThread = new HandlerHolder();

    /** Tells the player the video is gone (VAP's onVideoDestroy); this stand-in has no listener to tell. */
    public void releaseResources() {
    }
}
