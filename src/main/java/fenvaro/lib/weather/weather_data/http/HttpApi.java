package fenvaro.lib.weather.weather_data.http;

import android.util.Log;

import config.NetworkConfig;

import java.io.FilterInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.Locale;
import java.util.concurrent.TimeUnit;

import okhttp3.HttpUrl;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

/**
 * The app's calls to the weather web API (base URL from {@link NetworkConfig}). Each call returns
 * the answer body as a stream, or null when the request failed or the server did not answer 200.
 * Paths: search?q= (cities by name), geo?lat=&lon= (city at a point), weather?lat=&lon=&tz=&source=
 * (current, hourly, daily, AQI, alerts and life indices of one source), weatherbit/daily and
 * weatherbit/hourly (WeatherBit's raw day and hour lists).
 */
public final class HttpApi {
    public static final String TAG = "HttpApi";

    private static OkHttpClient client;
    private static OkHttpClient asyncClient;

    /** The body of a successful answer; closing it closes the response. */
    public static final class HttpResponse extends FilterInputStream {
        public final int code;
        private final Response response;

        HttpResponse(Response response, InputStream in) {
            super(in);
            this.response = response;
            this.code = response.code();
        }

        @Override
        public void close() throws IOException {
            try {
                super.close();
            } finally {
                response.close();
            }
        }
    }

    private static synchronized OkHttpClient client(boolean async) {
        if (client == null) {
            client = new OkHttpClient.Builder()
                    .connectTimeout(15, TimeUnit.SECONDS)
                    .readTimeout(20, TimeUnit.SECONDS)
                    .build();
            // Background refreshes may wait longer than a user's request.
            asyncClient = client.newBuilder().readTimeout(60, TimeUnit.SECONDS).build();
        }
        return async ? asyncClient : client;
    }

    private static HttpUrl.Builder url(String path) {
        HttpUrl base = HttpUrl.parse(NetworkConfig.baseUrl());
        if (base == null) {
            throw new IllegalStateException("bad weather API base url: " + NetworkConfig.baseUrl());
        }
        return base.newBuilder().addPathSegments(path);
    }

    public static HttpResponse get(boolean async, HttpUrl url) {
        Request request = new Request.Builder().url(url).get().build();
        try {
            Response response = client(async).newCall(request).execute();
            if (!response.isSuccessful() || response.body() == null) {
                Log.w(TAG, "GET " + url + " -> " + response.code());
                response.close();
                return null;
            }
            return new HttpResponse(response, response.body().byteStream());
        } catch (IOException | RuntimeException e) {
            Log.w(TAG, "GET " + url + " failed: " + e);
            return null;
        }
    }

    /** The whole body as text, or null. */
    public static String getString(boolean async, HttpUrl url) {
        HttpResponse response = get(async, url);
        if (response == null) {
            return null;
        }
        try {
            return new String(readAll(response), "UTF-8");
        } catch (IOException e) {
            return null;
        } finally {
            try {
                response.close();
            } catch (IOException ignore) {
            }
        }
    }

    private static byte[] readAll(InputStream in) throws IOException {
        java.io.ByteArrayOutputStream out = new java.io.ByteArrayOutputStream();
        byte[] buffer = new byte[8192];
        int n;
        while ((n = in.read(buffer)) != -1) {
            out.write(buffer, 0, n);
        }
        return out.toByteArray();
    }

    private static String coord(double value) {
        return String.format(Locale.US, "%.4f", value);
    }

    public static String searchCities(String name, String language) {
        return getString(false, url("search").addQueryParameter("q", name)
                .addQueryParameter("lang", language).build());
    }

    public static String cityByCoordinates(double latitude, double longitude) {
        return getString(false, url("geo").addQueryParameter("lat", coord(latitude))
                .addQueryParameter("lon", coord(longitude)).build());
    }

    public static String weather(boolean async, double latitude, double longitude, String timeZone, int source, String key) {
        return getString(async, url("weather").addQueryParameter("lat", coord(latitude))
                .addQueryParameter("lon", coord(longitude))
                .addQueryParameter("tz", timeZone)
                .addQueryParameter("source", String.valueOf(source))
                .addQueryParameter("key", key).build());
    }

    public static HttpResponse dailyByCoordinates(boolean async, double latitude, double longitude, String key) {
        return get(async, url("weatherbit/daily").addQueryParameter("lat", coord(latitude))
                .addQueryParameter("lon", coord(longitude)).addQueryParameter("key", key).build());
    }

    public static HttpResponse dailyByCity(boolean async, String cityCode, double latitude, double longitude, String key) {
        return get(async, url("weatherbit/daily").addQueryParameter("city", cityCode)
                .addQueryParameter("lat", coord(latitude)).addQueryParameter("lon", coord(longitude))
                .addQueryParameter("key", key).build());
    }

    public static HttpResponse hourlyByCoordinates(boolean async, double latitude, double longitude, String key) {
        return get(async, url("weatherbit/hourly").addQueryParameter("lat", coord(latitude))
                .addQueryParameter("lon", coord(longitude)).addQueryParameter("key", key).build());
    }

    public static HttpResponse hourlyByCity(boolean async, String cityCode, double latitude, double longitude, String key) {
        return get(async, url("weatherbit/hourly").addQueryParameter("city", cityCode)
                .addQueryParameter("lat", coord(latitude)).addQueryParameter("lon", coord(longitude))
                .addQueryParameter("key", key).build());
    }
}
