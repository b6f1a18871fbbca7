/*
 * Holds one forecast hour as public fields, with several getters that return the same field under
 * other names. It is not Parcelable.
 */
package atreides.app.weather.base.entities;

/**
 * One hour of a city's forecast; the time is epoch milliseconds.
 */
public class HourlyWeatherEntity {

    public int cityId;
    public int index;
    /**
     * Epoch ms, returned by both getTime and getTimeMillis.
     */
    public long time;
    public double temperature;
    public double realFeelTemperature;
    public double dewPoint;
    public double humidity;
    public int weatherCode;
    public String weatherDesc;
    public boolean day;
    public double windSpeed;
    public double windGust;
    public double windDegree;
    public String windDirection;
    /**
     * Short form of windDirection, with its own getter.
     */
    public String windDirectionShort;
    public int uvIndex;
    public String uvDesc;
    public double visibility;
    public double cloudCover;
    public double ceiling;
    public double rainProbability;
    public double snowProbability;
    public double rainfall;
    public double snowfall;

    public int getCityId() {
        return cityId;
    }

    /** The hour's position in the forecast, 0 for the first. */
    public int getIndex() {
        return index;
    }

    public long getTime() {
        return time;
    }

    public long getTimeMillis() {
        return time;
    }

    public double getTemperature() {
        return temperature;
    }

    public double getRealFeelTemperature() {
        return realFeelTemperature;
    }

    /**
     * Alias of getRealFeelTemperature.
     */
    public double getFeelsLikeTemperature() {
        return realFeelTemperature;
    }

    public double getDewPoint() {
        return dewPoint;
    }

    public double getHumidity() {
        return humidity;
    }

    public int getWeatherCode() {
        return weatherCode;
    }

    /**
     * Returns weatherCode itself; there is no separate icon field.
     */
    public int getIconId() {
        return weatherCode;
    }

    public String getWeatherDesc() {
        return weatherDesc;
    }

    /**
     * Alias of getWeatherDesc, as getUvLevelText is of getUvDesc.
     */
    public String getWeatherText() {
        return weatherDesc;
    }

    public boolean isDay() {
        return day;
    }

    public double getWindSpeed() {
        return windSpeed;
    }

    public double getWindGust() {
        return windGust;
    }

    public double getWindDegree() {
        return windDegree;
    }

    public String getWindDirection() {
        return windDirection;
    }

    public String getWindDirectionShort() {
        return windDirectionShort;
    }

    public int getUvIndex() {
        return uvIndex;
    }

    public String getUvDesc() {
        return uvDesc;
    }

    public String getUvLevelText() {
        return uvDesc;
    }

    public double getVisibility() {
        return visibility;
    }

    public double getCloudCover() {
        return cloudCover;
    }

    public double getCeiling() {
        return ceiling;
    }

    public double getRainProbability() {
        return rainProbability;
    }

    /**
     * Returns rainProbability only; snowProbability is not folded in.
     */
    public double getPrecipProbability() {
        return rainProbability;
    }

    public double getSnowProbability() {
        return snowProbability;
    }

    public double getRainfall() {
        return rainfall;
    }

    /**
     * Returns rainfall only, with snowfall left out; for an hour with rainfall 0 and snowfall 2
     * this gives 0.
     */
    public double getPrecipitation() {
        return rainfall;
    }

    public double getSnowfall() {
        return snowfall;
    }

}
