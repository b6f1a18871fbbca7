/* Stand-in for Tencent VAP's Render (com.tencent.qgame.animplayer, not served by any registry): the GL renderer of the clip and
 * its EGL state. This stand-in draws nothing, so it holds no textures to release and its EGL state stays unset. */
package videoanim;

import render.gl.EglState;

public class AnimGlRender {
    public final EglState eglState = new EglState();

    /** Releases the renderer's textures; the stand-in has none. */
    public void release() {
    }
}
