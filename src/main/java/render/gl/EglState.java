/*
 * Holds the EGL handles for one rendering surface, so they can be presented and later torn down
 * together.
 */
package render.gl;

import javax.microedition.khronos.egl.EGL10;
import javax.microedition.khronos.egl.EGLConfig;
import javax.microedition.khronos.egl.EGLContext;
import javax.microedition.khronos.egl.EGLDisplay;
import javax.microedition.khronos.egl.EGLSurface;

public final class EglState {

    public EGL10 egl;

    public EGLDisplay display;

    public EGLConfig config;

    public EGLContext context;

    public EGLSurface surface;

    public final void swapBuffers() {
        EGLDisplay eGLDisplay = this.display;
        // This is a no-op until display, surface and egl are all set, and again after any of them
        // is cleared.
        if (eGLDisplay != null && this.surface != null) {
            EGL10 egl10 = this.egl;
            if (egl10 != null) {
                egl10.eglSwapBuffers(eGLDisplay, this.surface);
            }
        }
    }
}
