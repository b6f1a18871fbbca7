package fenvaro.lib.weather.weather_data_api.bean.weather_bit;

import java.util.ArrayList;

/**
 * WeatherBit's hourly forecast answer (weatherbit/hourly): the place and one entry per hour.
 */
public class _JsonHourly {
    public String city_name;
    public String timezone;
    public double lat;
    public double lon;
    public ArrayList<Hour> data;

    public static class Hour {
        public String timestamp_local;
        public long ts;
        public double temp;
        public double app_temp;
        public double pop;
        public double precip;
        public double wind_spd;
        public int wind_dir;
        public String wind_cdir_full;
        public int rh;
        public double uv;
        public double pres;
        public double vis;
        public String pod;
        public _JsonWeather weather;
    }
}
