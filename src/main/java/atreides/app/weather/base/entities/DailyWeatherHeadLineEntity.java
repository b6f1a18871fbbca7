package atreides.app.weather.base.entities;

/**
 * The forecast's headline for a city: the text and the period it covers.
 */
public class DailyWeatherHeadLineEntity {

    public int cityId;
    public String text;
    public long effectiveTime;
    public long endTime;

    public int getCityId() {
        return cityId;
    }

    public String getHeadlineText() {
        return text;
    }

    public String getText() {
        return text;
    }

    public long getEffectiveTime() {
        return effectiveTime;
    }

    public long getEndTime() {
        return endTime;
    }

}
