/*
 * Holds the values one tab of the hourly strip shows: date, time, temperature, icon and
 * precipitation texts and their visibilities, plus two curve values. The holder fills them through
 * the setters, and the strip reads them back through the getters. The position doubles as the
 * identifier, so it should be set before the tab is handed on. The temperature text is formatted
 * once, when it is set, rather than on every read.
 */
package app.weather.base.core.model;

import lib.weather.base.core.utils.WeatherFormatter;

/**
 * What one tab of the hourly strip shows. Its identifier is its position in the hourly list.
 */
public class HourlyItem {
    /**
     * Stored as given; no getter or setter here changes or derives it.
     */
    private double curveValue;
    private double itemCurveValue;
    private int position;
    private String dateText;
    private int dateVisibility;
    private String timeText;
    private int timeColor;
    private String tempText;
    private int iconRes;
    private int iconCode;
    private int probVisibility;
    private String probText;

    /**
     * Returns the position, so two tabs given the same position report the same identifier.
     */
    public int getIdentifier() {
        return position;
    }

    public double getCurveValue() {
        return curveValue;
    }

    public void setCurveValue(double curveValue) {
        this.curveValue = curveValue;
    }

    public double getItemCurveValue() {
        return itemCurveValue;
    }

    public void setItemCurveValue(double itemCurveValue) {
        this.itemCurveValue = itemCurveValue;
    }

    public int getPosition() {
        return position;
    }

    public void setPosition(int position) {
        this.position = position;
    }

    public String getDateText() {
        return dateText;
    }

    public void setDateText(String dateText) {
        this.dateText = dateText;
    }

    public int getDateVisibility() {
        return dateVisibility;
    }

    public void setDateVisibility(int dateVisibility) {
        this.dateVisibility = dateVisibility;
    }

    public String getTimeText() {
        return timeText;
    }

    public void setTimeText(String timeText) {
        this.timeText = timeText;
    }

    public int getTimeColor() {
        return timeColor;
    }

    public void setTimeColor(int timeColor) {
        this.timeColor = timeColor;
    }

    public String getTempText() {
        return tempText;
    }

    /** The temperature in Celsius, shown in the user's unit. */
    public void setTempText(double celsius) {
        this.tempText = WeatherFormatter.formatTemperature(celsius);
    }

    public int getIconRes() {
        return iconRes;
    }

    public void setIconRes(int iconRes) {
        this.iconRes = iconRes;
    }

    /** The weather code the tab's icon is drawn from. */
    public int getIconCode() {
        return iconCode;
    }

    /**
     * Writes the same field getIconCode reads, so the precipitation type and the icon code are one
     * value.
     */
    public void setPrecipType(int weatherCode) {
        this.iconCode = weatherCode;
    }

    public int getProbVisibility() {
        return probVisibility;
    }

    /**
     * Stored as given and read back through getProbVisibility; this class does not check it.
     */
    public void setProbVisibility(int probVisibility) {
        this.probVisibility = probVisibility;
    }

    public String getProbText() {
        return probText;
    }

    public void setProbText(String probText) {
        this.probText = probText;
    }
}
