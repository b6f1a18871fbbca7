package DataModels;

import java.util.ArrayList;

/**
 * What one data source returned for a place, keyed by the source id (1 AccuWeather, 2 WWO,
 * 3 WeatherBit). data is the source's own entity; the current conditions and the daily list are
 * read from it when it is a {@link SourceData}.
 */
public class CacheResult {
    public final int sourceId;
    public final Object data;

    public CacheResult(int sourceId, Object data) {
        this.sourceId = sourceId;
        this.data = data;
    }

    public CurrentWeather getCurrentWeather() {
        if (data instanceof SourceData) {
            return ((SourceData) data).current;
        }
        return null;
    }

    /** At most limit days, in date order. */
    public ArrayList<DailyItem> getDailyItems(int limit) {
        ArrayList<DailyItem> list = new ArrayList<>();
        if (data instanceof SourceData && ((SourceData) data).daily != null) {
            for (DailyItem item : ((SourceData) data).daily) {
                if (list.size() >= limit) break;
                list.add(item);
            }
        }
        return list;
    }

    /** At most limit hours, in time order. */
    public ArrayList<CurrentWeather> getHourlies(int limit) {
        ArrayList<CurrentWeather> list = new ArrayList<>();
        for (CurrentWeather item : getHourlyItems()) {
            if (list.size() >= limit) break;
            list.add(item);
        }
        return list;
    }

    public ArrayList<CurrentWeather> getHourlyItems() {
        if (data instanceof SourceData && ((SourceData) data).hourly != null) {
            return ((SourceData) data).hourly;
        }
        return new ArrayList<>();
    }

    /** One source's answer: current conditions, hours and days. */
    public static class SourceData {
        public CurrentWeather current;
        public ArrayList<CurrentWeather> hourly = new ArrayList<>();
        public ArrayList<DailyItem> daily = new ArrayList<>();
    }

    @Override
    public String toString() {
        return "CacheResult{sourceId=" + sourceId + ", data=" + data + "}";
    }
}
