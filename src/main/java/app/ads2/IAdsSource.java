package app.ads2;

import android.content.Context;
import android.util.SparseArray;

import java.util.ArrayList;

import adsplatform.AdsPlatform;

/**
 * A source of ads that the application registers: sets up its SDK, holds its platforms and names
 * the SDK's own activities (which app-open ads must not cover).
 */
public interface IAdsSource {
    void initialize(Context context);

    SparseArray<AdsPlatform> getPlatforms();

    ArrayList<Class<?>> getActivityClasses();
}
