/*
 * Shuts down an AnimRenderer in a fixed order. It first tells each plugin it is being destroyed.
 * It then releases the GL renderer and its EGL objects and drops the renderer reference. When the
 * host asks for it, the task also stops the render and decode threads.
 */
package render.gl;

import android.os.Handler;
import android.os.HandlerThread;

import javax.microedition.khronos.egl.EGL10;

import videoanim.AnimGlRender;
import videoanim.AnimRenderer;

public final class ReleaseTask implements Runnable {

    public final AnimRenderer owner;

    public ReleaseTask(AnimRenderer owner) {
        this.owner = owner;
    }

    @Override // java.lang.Runnable
    public final void run() {
        AnimRenderer controller = this.owner;
        for (Object obj : controller.host.pluginManager.plugins) {
            ((plugin.AnimPlugin) obj).onDestroy();
        }
        AnimGlRender hourlyForecastSource = controller.render;
        if (hourlyForecastSource != null) {
            hourlyForecastSource.release();
            EglState eglState = hourlyForecastSource.eglState;
            EGL10 egl10 = eglState.egl;
            if (egl10 != null) {
                // The context and surface are unbound before they are destroyed. Under EGL,
                // destroying a current surface or context is put off until it is no longer
                // current.
                egl10.eglMakeCurrent(eglState.display, EGL10.EGL_NO_SURFACE, EGL10.EGL_NO_SURFACE, EGL10.EGL_NO_CONTEXT);
                egl10.eglDestroySurface(eglState.display, eglState.surface);
                egl10.eglDestroyContext(eglState.display, eglState.context);
                egl10.eglTerminate(eglState.display);
            }
        }
        // This is cleared even when render was already null, so later code sees no live renderer.
        controller.render = null;
        controller.releaseResources();
        if (controller.host.releaseThreads) {
            HandlerHolder renderHolder = controller.renderThread;
            Handler handler = renderHolder.handler;
            if (handler != null) {
                // Pending messages are removed first, so quitSafely has no queued work left to run
                // on a renderer that is gone.
                handler.removeCallbacksAndMessages(null);
            }
            HandlerHolder decodeHolder = controller.decodeThread;
            Handler handler2 = decodeHolder.handler;
            if (handler2 != null) {
                handler2.removeCallbacksAndMessages(null);
            }
            HandlerThread handlerThread = renderHolder.thread;
            if (handlerThread != null) {
                handlerThread.quitSafely();
            }
            // The fields are nulled so the holders can be reused or checked without touching dead
            // threads.
            renderHolder.thread = null;
            HandlerThread handlerThread2 = decodeHolder.thread;
            if (handlerThread2 != null) {
                handlerThread2.quitSafely();
            }
            decodeHolder.thread = null;
            renderHolder.handler = null;
            decodeHolder.handler = null;
        }
    }
}
