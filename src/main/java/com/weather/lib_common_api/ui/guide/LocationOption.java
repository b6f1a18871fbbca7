package com.weather.lib_common_api.ui.guide;

/**
 * What the guide's location panel does with the outcome of a location request.
 */
public abstract class LocationOption implements LocationHelper.LocationListener {
}
