/*
 * Base activity that drives a location request for the guide through one LocationHelper.
 * startLocation stores the listener and start time and asks for location, and
 * onRequestPermissionsResult retries or reports failure from the permission answer. cancelLocation
 * and onDestroy stop the client and drop the pending timeout. actionStart then opens getNextClass
 * with a status extra and closes this screen.
 */
package com.weather.lib_common_api.ui.guide

import android.app.Activity
import android.content.Intent
import android.os.Handler
import android.util.Log

import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.MutableLiveData

import guide.LocationTimeoutTask

import fenvaro.lib.weather.weather_data.WeatherDataSource

import location.LocationClient

abstract class GuideLocationActivity : AppCompatActivity() {

    abstract fun getNextClass(): Class<out Activity>

    val locationHelper: LocationHelper = LocationHelper()

    /**
     * Removing the queued timeout keeps it from firing later; failure goes to the current listener
     * only if one is set.
     */
    fun cancelLocation() {
        val locationStatus: MutableLiveData<Int> = WeatherDataSource.Location.status
        LocationClient.stopLocation()
        val handler: Handler = locationHelper.handler
        val timeoutTask: LocationTimeoutTask = locationHelper.timeoutTask
        handler.removeCallbacks(timeoutTask)
        locationHelper.listener?.onLocationFailed()
        locationHelper.handler.removeCallbacks(timeoutTask)
    }

    /**
     * 开始定位
     */
    internal fun startLocation(listener: LocationHelper.LocationListener) {
        locationHelper.listener = listener
        // startTime must be set before the request, since the permission handler measures how soon
        // a denial arrives.
        locationHelper.startTime = System.currentTimeMillis()
        locationHelper.requestLocation(this)
    }

    override fun onDestroy() {
        super.onDestroy()
        val locationStatus: MutableLiveData<Int> = WeatherDataSource.Location.status
        LocationClient.stopLocation()
        locationHelper.handler.removeCallbacks(locationHelper.timeoutTask)
    }

    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<out String>,
        grantResults: IntArray
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        // 1000：定位权限请求码；0 为已授予，-1 为已拒绝
        if (requestCode == 1000) {
            if (grantResults.size > 1) {
                Log.i("locationActivity", "Fine = " + grantResults[0] + ",COARSE =  " + grantResults[1])
            }
            // If fine (index 0) or coarse (index 1) is granted, location is requested; an empty
            // result does nothing. A first denial arriving more than 500 ms after startTime is
            // only counted, while any later denial or one within 500 ms reports failure. Example:
            // denied 200 ms after start fails at once; denied at 3 s is counted, and the next
            // denial fails.
            if (grantResults.isEmpty() || grantResults[0] != 0) {
                if (grantResults.size > 1 && grantResults[1] == 0) {
                    locationHelper.requestLocation(this)
                } else if (grantResults.isNotEmpty() && grantResults[0] == -1) {
                    if (locationHelper.deniedCount == 0 &&
                        !(Math.abs((System.currentTimeMillis() - locationHelper.startTime).toDouble()) < 500.0)
                    ) {
                        locationHelper.deniedCount++
                    } else {
                        locationHelper.listener?.onLocationFailed()
                    }
                }
            } else {
                locationHelper.requestLocation(this)
            }
        }
    }

    fun actionStart(status: Int) {
        val intent = Intent(this@GuideLocationActivity, getNextClass())
        intent.putExtra("ACTION_NEXT", status)
        startActivity(intent)
        finish()
        // Zero for both animations turns off the transition out of this screen.
        overridePendingTransition(0, 0)
    }
}
