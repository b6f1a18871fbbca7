package DataModels;

/**
 * Air quality of a place: the index value and the pollutant concentrations the AQI card lists.
 */
public class AirQuality {
    public double value;
    public double pm25;
    public double pm10;
    public double so2;
    public double no2;
    public double o3;
    public double co;
    public long time;
}
