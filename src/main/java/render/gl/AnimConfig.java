/*
 * A mutable bag of animation settings that callers fill in field by field, with a text dump for
 * logging.
 */
package render.gl;

public final class AnimConfig {

    public int totalFrames;

    public int width;

    public int height;

    public int videoWidth;

    public int videoHeight;

    public int orientation;

    public int fps;

    public boolean isMix;

    public PointRect alphaRect;

    public PointRect rgbRect;

    public boolean isDefaultConfig;

    public int flags;

    @Override
    public final String toString() {
        // The text always reports version=2, prints orientation as "orien", and leaves flags out.
        return "AnimConfig(version=2, totalFrames=" + this.totalFrames + ", width=" + this.width + ", height=" + this.height + ", videoWidth=" + this.videoWidth + ", videoHeight=" + this.videoHeight + ", orien=" + this.orientation + ", fps=" + this.fps + ", isMix=" + this.isMix + ", alphaPointRect=" + this.alphaRect + ", rgbPointRect=" + this.rgbRect + ", isDefaultConfig=" + this.isDefaultConfig + ")";
    }
}
