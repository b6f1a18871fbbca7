package adconfig;

import java.util.List;

import app.ads2.IAdsSource;

/**
 * The ad set-up in force: set once ad sources are registered, null while the app shows no ads.
 */
public final class AdConfig {
    public static AdConfig current;

    public final List<IAdsSource> sources;

    public AdConfig(List<IAdsSource> sources) {
        this.sources = sources;
    }
}
