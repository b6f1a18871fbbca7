package density;

/**
 * Screen adaptation settings for {@link DensityUtils#apply}: the width, in dp, that the layouts are
 * designed for. The display density is scaled so that the screen is this many dp wide.
 */
public class DensityConfig {

    public float designWidthDp = 360f;

    public DensityConfig() {
    }

    public DensityConfig(float designWidthDp) {
        this.designWidthDp = designWidthDp;
    }
}
