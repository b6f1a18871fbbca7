package fenvaro.lib.weather.weather_data_api.bean.weather_bit;

import java.util.ArrayList;

/**
 * WeatherBit's daily forecast answer (weatherbit/daily): the place and one entry per day.
 */
public class _JsonDaily {
    public String city_name;
    public String timezone;
    public double lat;
    public double lon;
    public ArrayList<Day> data;

    public static class Day {
        public String valid_date;
        public long ts;
        public double temp;
        public double max_temp;
        public double min_temp;
        public double pop;
        public double precip;
        public double wind_spd;
        public int wind_dir;
        public String wind_cdir_full;
        public int rh;
        public double uv;
        public double pres;
        public double vis;
        public long sunrise_ts;
        public long sunset_ts;
        public long moonrise_ts;
        public long moonset_ts;
        public _JsonWeather weather;
    }
}
