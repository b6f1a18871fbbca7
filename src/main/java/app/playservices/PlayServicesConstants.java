package app.playservices;

/** Google Play services values the AQI map checks against. */
public final class PlayServicesConstants {
    /** Package of Google Play services. */
    public static final String PACKAGE = "com.google.android.gms";
    /** Lowest Play services version code the map needs. */
    public static final int REQUIRED_SERVICE = 12451000;

    private PlayServicesConstants() {
    }
}
