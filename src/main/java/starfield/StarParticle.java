package starfield;

/**
 * One star of StarsTwinkledView: position, radius, drift speed and type (0 steady, 1 twinkling).
 * Bigger stars drift faster, so the field shows some depth.
 */
public class StarParticle {
    public float x;
    public float y;
    public final int type;
    public final float radius;
    public final float strokeWidth;
    public final float speed;

    public StarParticle(int x, int y, int type, int radius) {
        this.x = x;
        this.y = y;
        this.type = type;
        this.radius = radius / 2f;
        this.strokeWidth = radius;
        this.speed = 0.1f + radius * 0.05f;
    }
}
