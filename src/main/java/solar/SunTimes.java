package solar;

import com.fenvaro.jpweatherinfo.bean.CityInfo;

/**
 * Sun event times (epoch ms) of one local day at a place. -1 means the event does not happen
 * that day (polar day or night, or a twilight that never ends).
 */
public class SunTimes {
    public CityInfo cityInfo;
    public long sunrise = -1;
    public long sunset = -1;
    public long civilDawn = -1;
    public long civilDusk = -1;
    public long nauticalDawn = -1;
    public long nauticalDusk = -1;
    public long morningGoldenHourEnd = -1;
    public long eveningGoldenHourStart = -1;
    public long morningBlueHourEnd = -1;
    public long eveningBlueHourStart = -1;
    public long eveningBlueHourEnd = -1;
    public boolean polarDay;
    public boolean polarNight;
}
