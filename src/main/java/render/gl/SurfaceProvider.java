/*
 * Any object that can hand over a SurfaceTexture to render into.
 */
package render.gl;

import android.graphics.SurfaceTexture;

public interface SurfaceProvider {
    SurfaceTexture getSurfaceTexture();
}
