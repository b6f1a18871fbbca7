/*
 * Adds nothing to BaseActivity; screens extend it with their view-binding type.
 */
package com.fenvaro.weather.ui.activity;

import androidx.viewbinding.ViewBinding;

import com.fenvaro.weather.base.ui.BaseActivity;

public abstract class ActivityWeatherBase<T extends ViewBinding> extends BaseActivity<T> {

}
