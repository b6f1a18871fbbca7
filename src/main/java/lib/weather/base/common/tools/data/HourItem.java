package lib.weather.base.common.tools.data;

import android.graphics.PointF;
import android.graphics.Rect;

/**
 * One hour of the hourly curve: what is shown for it (time, temperature, weather type, humidity
 * level, UV index) and where the curve view placed it (its point and the rects it drew).
 */
public class HourItem {
    public PointF point;
    public Rect labelRect;
    public Rect timeRect;
    public Rect tempBounds;
    public Rect bounds;

    private String time;
    private String temperatureText;
    private int weatherType;
    private int humidityLevel;
    private String humidityText;
    private int uvIndex;

    public HourItem(String time, String temperatureText, int weatherType, int humidityLevel, String humidityText, int uvIndex) {
        this.time = time;
        this.temperatureText = temperatureText;
        this.weatherType = weatherType;
        this.humidityLevel = humidityLevel;
        this.humidityText = humidityText;
        this.uvIndex = uvIndex;
    }

    public String getTime() {
        return time;
    }

    public String getTemperatureText() {
        return temperatureText;
    }

    public int getWeatherType() {
        return weatherType;
    }

    public int getHumidityLevel() {
        return humidityLevel;
    }

    public String getHumidityText() {
        return humidityText;
    }

    public int getUvIndex() {
        return uvIndex;
    }
}
