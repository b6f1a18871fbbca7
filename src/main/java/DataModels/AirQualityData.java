package DataModels;

import java.util.ArrayList;

/**
 * Air quality of a place with its daily forecast. Each forecast day carries three series (first
 * AQI, second PM2.5, third O3), each as the day's average, maximum and minimum.
 */
public class AirQualityData {
    public AirQuality current;
    public ArrayList<AirQualityDayItem> dailyList = new ArrayList<>();

    public static class AirQualityDayItem {
        public long time;
        public double value;
        public double firstAvg, firstMax, firstMin;
        public double secondAvg, secondMax, secondMin;
        public double thirdAvg, thirdMax, thirdMin;
    }
}
