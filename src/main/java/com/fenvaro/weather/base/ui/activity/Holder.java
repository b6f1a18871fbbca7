/*
 * Declares an empty final class that has no members.
 */
package com.fenvaro.weather.base.ui.activity;

public final class Holder {
}
