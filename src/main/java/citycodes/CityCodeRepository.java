package citycodes;

import android.content.Context;
import android.util.Log;

import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;
import com.google.gson.reflect.TypeToken;

import java.io.IOException;
import java.io.InputStreamReader;
import java.io.Reader;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;

/**
 * The weather service's city codes by province (asset city_codes.json: {province: {code: city}}),
 * read once in the background at start. An app without the asset gets an empty map.
 */
public final class CityCodeRepository {
    public static final String ASSET = "city_codes.json";
    public static volatile boolean ready;
    private static HashMap<String, HashMap<String, String>> provinceMap;

    public static synchronized HashMap<String, HashMap<String, String>> getProvinceNcCodeCityMap(Context context) {
        if (provinceMap == null) {
            provinceMap = new HashMap<>();
            try (Reader reader = new InputStreamReader(context.getAssets().open(ASSET), StandardCharsets.UTF_8)) {
                HashMap<String, HashMap<String, String>> read = new Gson().fromJson(reader,
                        new TypeToken<HashMap<String, HashMap<String, String>>>() {}.getType());
                if (read != null) provinceMap = read;
            } catch (IOException | JsonSyntaxException e) {
                Log.d("CityCodeRepository", "no city codes: " + e);
            }
            ready = true;
        }
        return provinceMap;
    }
}
