package com.fenvaro.weather;

import org.junit.After;
import org.junit.AfterClass;
import org.junit.BeforeClass;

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

    @After
    public void closeUsersScreens() {
        User.closeAll();
    }

    @AfterClass
    public static void stopServer() {
        server.stop();
    }
}
