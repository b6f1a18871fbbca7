package app.admodel;

import adunit.AdUnit;

/**
 * An ad that has loaded, as handed to the load listeners: the ad unit holding it.
 */
public abstract class LoadedAd extends AdUnit {
    protected LoadedAd(int id, int type) {
        super(id, type);
    }
}
