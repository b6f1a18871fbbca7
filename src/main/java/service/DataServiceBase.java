package service;

import app.ads2.AdsSource;

/**
 * Base of the app's ad modules (see app.ads.revenue.AdsModule).
 */
public abstract class DataServiceBase extends AdsSource {
}
