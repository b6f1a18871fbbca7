package DataModels;

import java.util.ArrayList;

/**
 * Air quality of a place with its daily forecast.
 */
public class AirQualityData {
    public AirQuality current;
    public ArrayList<AirQualityDayItem> daily = new ArrayList<>();

    public static class AirQualityDayItem {
        public long time;
        public double value;
    }
}
