/*
 * Forwards every broadcast it receives to PageTracker.notifyListeners, without reading the intent
 * or its action.
 */
package com.fenvaro.weather.receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import lib.weather.main.event.PageTracker;

public class NetworkChangeReceiver extends BroadcastReceiver {
    @Override
    public void onReceive(Context context, Intent intent) {
        PageTracker.notifyListeners();
    }
}
