package com.fenvaro.weather;

import org.junit.After;
import org.junit.AfterClass;
import org.junit.BeforeClass;

import DataModels.AlertItem;
import stubs.weatherapi.WeatherApiServer;

/** Runs the weather API stand-in for a test class and points the app at it (fenvaro.weather.api);
 *  closes the screens a test opened as a user. */
public abstract class WithWeatherStandIn {
    protected static WeatherApiServer server;

    @BeforeClass
    public static void startServer() throws Exception {
        server = new WeatherApiServer();
        System.setProperty("fenvaro.weather.api", "http://127.0.0.1:" + server.start(0) + "/");
    }

    /** A place to save, as a city found by search carries it (the time zone may be null). */
    public static AlertItem place(String name, double lat, double lon, String zone) {
        AlertItem place = new AlertItem();
        place.name = name;
        place.latitude = lat;
        place.longitude = lon;
        place.timeZone = zone;
        return place;
    }

    @After
    public void closeUsersScreens() {
        User.closeAll();
    }

    @AfterClass
    public static void stopServer() {
        server.stop();
    }
}
