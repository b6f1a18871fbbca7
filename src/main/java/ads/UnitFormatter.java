/*
 * Turns raw weather values into display strings in the user's chosen units. Inputs arrive in
 * metric base units (Celsius, km, km/h, mm, hPa) as strings or doubles. Each formatter reads the
 * matching UnitPreferences getter on every call, converts, and rounds through formatDecimal, so
 * precision drops as values grow. formatValue and formatEditable dispatch on an AirIndexItem type
 * code to these helpers, with and without the unit. Wind speed can also become a Beaufort level 0
 * to 12, whose range labels sit in a static table filled when the class loads.
 */
package ads;

import android.content.Context;

import java.util.ArrayList;
import java.util.Locale;

import DataModels.AirIndexItem;

public final class UnitFormatter {
    /**
     * Beaufort range text indexed as [level 0..12][wind unit 0..3]; the static block at the end
     * fills every cell when the class loads.
     */
    public static final String[][] windRangeLabels = new String[13][4];

    // Formats a value by its item type, with its unit.
    public static String formatValue(AirIndexItem item) {
        String result;
        int f = item.type;
        String e = item.value;
        // Type codes: 1 temperature, 2 distance, 3 wind speed, 4 precipitation length, 5 percent,
        // 8 pressure, 9 degree days, 11 whole degrees, 12 metres. Codes 6, 7 and 10 pass the text
        // through, and any other code gives an empty string. Double.parseDouble throws on text
        // that is not a number, and nothing here catches it.
        switch (f) {
            case 1:
                double value = Double.parseDouble(e);
                // The symbol is picked separately from the number, so "21.6" in Celsius becomes 22
                // and "℃", giving "22℃".
                result = (UnitPreferences.getTemperatureUnit() == 0 ? "℃" : "℉");
                return roundTemperature(value) + result;
            case 2:
                return formatDistance(e);
            case 3:
                return formatSpeedWithUnit(e);
            case 4:
                return formatLength(e);
            // The cast truncates, so "56.8" gives "56%".
            case 5:
                return ((int) Double.parseDouble(e)) + "%";
            case 6:
            case 7:
            case 10:
                return e;
            case 8:
                return formatPressure(e);
            case 9:
                return formatDegreeDays(e);
            case 11:
                return ((int) Double.parseDouble(e)) + "°";
            // Double's own text is kept with no rounding or conversion, so "1500" gives "1500.0
            // m".
            case 12:
                return Double.parseDouble(e) + " m";
            default:
                return "";
        }
    }

    // Fewer decimals for larger values.
    public static String formatDecimal(double value) {
        // Picks 0 to 3 decimals by size: 123.456 gives "123", 5.67 gives "5.7", 0.056 gives "0.06"
        // and 0.0042 gives "0.004".
        try {
            // Anything under 0.001, negative values included, prints as "0".
            if (value < 0.001) return "0";
            int decimals;
            if (value >= 100.0) {
                decimals = 0;
            } else if (value >= 0.1) {
                decimals = 1;
            } else if (value >= 0.01) {
                decimals = 2;
            } else {
                decimals = 3;
            }
            // Locale.US keeps the decimal separator a dot whatever the device locale.
            return String.format(Locale.US, "%." + decimals + "f", value);
        } catch (Exception e) {
            e.printStackTrace();
            return "";
        }
    }

    /**
     * Same size-based rounding as formatDecimal but returned as a float, e.g. 5.67 becomes 5.7f;
     * values under 0.001, negatives included, give 0.
     */
    public static float parseRoundedFloat(double value) {
        if (value < 0.001) return 0.0f;
        int decimals;
        if (value >= 100.0) {
            decimals = 0;
        } else if (value >= 0.1) {
            decimals = 1;
        } else if (value >= 0.01) {
            decimals = 2;
        } else {
            decimals = 3;
        }
        // Locale.US matters here as well: a comma decimal separator would make Float.parseFloat
        // throw.
        return Float.parseFloat(String.format(Locale.US, "%." + decimals + "f", value));
    }

    /**
     * Unit text alone for a type code, following the same preferences as formatValue; types 6, 7,
     * 10 and 11 and unknown codes give an empty string.
     */
    public static String unitSymbol(AirIndexItem item) {
        String mi = "mi";
        String km = "km";
        int f = item.type;
        switch (f) {
            case 1:
                String celsius = "℃";
                String fahrenheit = "℉";
                return UnitPreferences.getTemperatureUnit() == 0 ? celsius : fahrenheit;
            case 2:
                return UnitPreferences.getDistanceUnit() == 0 ? km : mi;
            case 3:
                return speedUnit();
            case 4:
                return lengthUnit();
            case 5:
                return "%";
            case 8:
                return pressureUnit();
            case 9:
                String cd = "CD";
                String fd = "FD";
                return UnitPreferences.getTemperatureUnit() == 0 ? cd : fd;
            case 12:
                return "m";
            default:
                return "";
        }
    }

    // Like formatValue, but mostly without the unit.
    public static String formatEditable(AirIndexItem item) {
        // Types 9 and 11 still carry their "CD"/"FD" or "°" suffix, and types 6, 7 and 10 return
        // the stored text; the others return only the converted number.
        int f = item.type;
        String e = item.value;
        switch (f) {
            case 1:
                return roundTemperature(Double.parseDouble(e)) + "";
            case 2:
                double km = Double.parseDouble(e);
                // Distance preference 1 means miles and any other value keeps kilometres, e.g. 10
                // km becomes "6.2" when set to miles.
                if (UnitPreferences.getDistanceUnit() == 1) {
                    km *= 0.621371192237;
                }
                return formatDecimal(km);
            case 3:
                return formatBeaufort(e);
            case 4:
                return formatLengthValue(e);
            case 5:
                return ((int) Double.parseDouble(e)) + "";
            case 6:
            case 7:
            case 10:
                return e;
            case 8:
                return formatPressureValue(e);
            case 9:
                return formatDegreeDays(e);
            case 11:
                return ((int) Double.parseDouble(e)) + "°";
            case 12:
                return Double.parseDouble(e) + "";
            default:
                return "";
        }
    }

    /**
     * Celsius adds 0.5 and truncates; otherwise the value is scaled by 1.8 with no 32 offset, so
     * "10" gives "10CD" in Celsius, or 18.5 truncated to "18FD" otherwise.
     */
    public static String formatDegreeDays(String value) {
        double temperature = Double.parseDouble(value);
        int rounded = (int) (UnitPreferences.getTemperatureUnit() == 0 ? temperature + 0.5 : temperature * 1.8 + 0.5);
        String suffix = UnitPreferences.getTemperatureUnit() == 0 ? "CD" : "FD";
        return rounded + suffix;
    }

    /**
     * Kilometres unless the distance preference is 1; 10 gives "10.0 km" or "6.2 mi", with a space
     * before the unit.
     */
    public static String formatDistance(String value) {
        double distance = Double.parseDouble(value);
        String unit;
        if (UnitPreferences.getDistanceUnit() == 1) {
            distance *= 0.621371192237;
            unit = "mi";
        } else {
            unit = "km";
        }
        return formatDecimal(distance) + " " + unit;
    }

    /**
     * Input in millimetres; precipitation preference 1 gives centimetres, 2 inches, anything else
     * millimetres, e.g. 25.4 with preference 2 gives "1.0".
     */
    public static String formatLengthValue(String value) {
        double distance = Double.parseDouble(value);
        switch (UnitPreferences.getPrecipitationUnit()) {
            case 1:
                distance *= 0.1;
                break;
            case 2:
                distance *= 0.0393701;
                break;
        }
        return formatDecimal(distance);
    }

    /**
     * Same conversion as formatLengthValue with the unit appended without a space, e.g. 12 mm with
     * preference 1 gives "1.2cm".
     */
    public static String formatLength(String value) {
        double distance = Double.parseDouble(value);
        String unit;
        switch (UnitPreferences.getPrecipitationUnit()) {
            case 1:
                unit = "cm";
                distance *= 0.1;
                break;
            case 2:
                unit = "in";
                distance *= 0.0393701;
                break;
            default:
                unit = "mm";
                break;
        }
        return formatDecimal(distance) + unit;
    }

    /**
     * Must stay in step with the switch in formatLength so the symbol and the converted value
     * agree.
     */
    public static String lengthUnit() {
        switch (UnitPreferences.getPrecipitationUnit()) {
            case 1:
                return "cm";
            case 2:
                return "in";
            default:
                return "mm";
        }
    }

    /**
     * Input in hPa; mmHg multiplies by about 0.75, and inHg goes on from mmHg times about 0.03937.
     * 1013 gives "760mmHg" (759.8 gets no decimals at 100 or more) or "29.9inHg".
     */
    public static String formatPressure(String pressStr) {
        double hp  = Double.parseDouble(pressStr);
        String unit;
        switch (UnitPreferences.getPressureUnit()) {
            case 1:
                unit = "inHg";
                hp = hp * 0.750061682704 * 0.039370079;
                break;
            case 2:
                unit = "mmHg";
                hp *= 0.750061682704;
                break;
            default:
                unit = "hPa";
                break;
        }
        return formatDecimal(hp) + unit;
    }

    /**
     * Same numbers as formatPressure, without the unit text.
     */
    public static String formatPressureValue(String pressStr) {
        double hp = Double.parseDouble(pressStr);
        switch (UnitPreferences.getPressureUnit()) {
            case 1:
                hp = hp * 0.750061682704 * 0.039370079;
                break;
            case 2:
                hp *= 0.750061682704;
                break;
        }
        return formatDecimal(hp) + "";
    }

    /**
     * Preference 1 gives inHg, 2 mmHg and anything else hPa, matching formatPressure.
     */
    public static String pressureUnit() {
        switch (UnitPreferences.getPressureUnit()) {
            case 1:
                return "inHg";
            case 2:
                return "mmHg";
            default:
                return "hPa";
        }
    }

    /**
     * Wind speed from km/h as a float in the preferred unit: 1 mph, 2 m/s, 3 knots (dividing by
     * about 1.852), 4 Beaufort, anything else km/h; results are rounded by parseRoundedFloat.
     */
    public static float convertSpeedFloat(double kmhSpeed) {
        double speed;
        switch (UnitPreferences.getWindSpeedUnit()) {
            case 1:
                speed = kmhSpeed * 0.621371192237;
                break;
            case 2:
                speed = kmhSpeed * 0.277777778;
                break;
            case 3:
                speed = kmhSpeed / 1.8519999980926514;
                break;
            case 4:
                // The Beaufort level comes back as a whole-number float and skips the decimal
                // rounding.
                return beaufortLevel(kmhSpeed);
            default:
                speed = kmhSpeed;
                break;
        }
        return parseRoundedFloat(speed);
    }

    // Wind speed in km/h converted to the preferred unit, without the unit.
    public static String formatBeaufort(String speedStr) {
        double kmhSpeed = Double.parseDouble(speedStr);
        switch (UnitPreferences.getWindSpeedUnit()) {
            case 1:
                return formatDecimal(kmhSpeed * 0.621371192237);
            case 2:
                return formatDecimal(kmhSpeed * 0.277777778);
            case 3:
                return formatDecimal(kmhSpeed / 1.8519999980926514);
            case 4:
                // Uses the same km/h thresholds as beaufortLevel; negative speeds and speeds below
                // 1 stay at level 0, e.g. 25 km/h gives "4".
                StringBuilder result = new StringBuilder("");
                int bft = 0;
                if (kmhSpeed >= 0.0 && kmhSpeed < 1.0) bft = 0;
                else if (kmhSpeed >= 1.0 && kmhSpeed < 6.0) bft = 1;
                else if (kmhSpeed >= 6.0 && kmhSpeed < 12.0) bft = 2;
                else if (kmhSpeed >= 12.0 && kmhSpeed < 20.0) bft = 3;
                else if (kmhSpeed >= 20.0 && kmhSpeed < 29.0) bft = 4;
                else if (kmhSpeed >= 29.0 && kmhSpeed < 39.0) bft = 5;
                else if (kmhSpeed >= 39.0 && kmhSpeed < 50.0) bft = 6;
                else if (kmhSpeed >= 50.0 && kmhSpeed < 62.0) bft = 7;
                else if (kmhSpeed >= 62.0 && kmhSpeed < 75.0) bft = 8;
                else if (kmhSpeed >= 75.0 && kmhSpeed < 89.0) bft = 9;
                else if (kmhSpeed >= 89.0 && kmhSpeed < 103.0) bft = 10;
                else if (kmhSpeed >= 103.0 && kmhSpeed < 118.0) bft = 11;
                else if (kmhSpeed >= 118.0) bft = 12;
                return result.append(bft).toString();
            default:
                return formatDecimal(kmhSpeed);
        }
    }

    // Wind speed in km/h converted to the preferred unit, with the unit.
    public static String formatSpeedWithUnit(String speedStr) {
        // 36 km/h with preference 2 gives "10.0 ms" and with preference 4 gives "5 bft"; the unit
        // texts match speedUnit.
        double kmhSpeed = Double.parseDouble(speedStr);
        switch (UnitPreferences.getWindSpeedUnit()) {
            case 1:
                return formatDecimal(kmhSpeed * 0.621371192237).concat(" mph");
            case 2:
                return formatDecimal(kmhSpeed * 0.277777778).concat(" ms");
            case 3:
                return formatDecimal(kmhSpeed / 1.8519999980926514).concat(" kt");
            case 4:
                return beaufortLevel(kmhSpeed) + " bft";
            default:
                return formatDecimal(kmhSpeed).concat(" kmh");
        }
    }

    /**
     * Celsius adds 0.5 and truncates; Fahrenheit takes *1.8 + 32 plus 0.5 before truncating, so 20
     * gives "20°" or "68°".
     */
    public static String formatTemperatureDegrees(double rawTemp) {
        boolean celsius = UnitPreferences.getTemperatureUnit() == 0;
        double value = celsius ? rawTemp + 0.5 : rawTemp * 1.8 + 32.5;
        int rounded = (int) value;
        return BundleFactory.join(rounded, "°");
    }

    /**
     * Same rounding as formatTemperatureDegrees, returned without the degree sign, e.g. 21.6 gives
     * 22 in Celsius or 71 in Fahrenheit.
     */
    public static int roundTemperature(double rawTemp) {
        boolean celsius = UnitPreferences.getTemperatureUnit() == 0;
        double value = celsius ? rawTemp + 0.5 : rawTemp * 1.8 + 32.5;
        return (int) value;
    }

    /**
     * Same rounding plus the scale letter, e.g. 20 gives "20°C" or "68°F"; the number is formatted
     * with the device's default locale.
     */
    public static String formatTemperature(double rawTemp) {
        boolean celsius = UnitPreferences.getTemperatureUnit() == 0;
        double value = celsius ? rawTemp + 0.5 : rawTemp * 1.8 + 32.5;
        int rounded = (int) value;
        return String.format(Locale.getDefault(), "%d°", rounded)
                + (celsius ? "C" : "F");
    }

    /**
     * Reads the language from the resources' configuration locale; under "zh" the country picks
     * "級" for HK and TW and "级" otherwise, and unlisted languages give "Lv." followed by the
     * level.
     */
    public static String formatWindLevel(Context context, int level) {
        String language = context.getResources().getConfiguration().locale.getLanguage();
        switch (language) {
            case "zh-rHK":
            case "zh-rTW":
                return BundleFactory.join(level, " 級");
            case "en":
                return context.getString(R.string.hint_mask) + " " + level;
            case "ja":
                return "風力 " + level;
            case "zh":
                String country = context.getResources().getConfiguration().locale.getCountry();
                if ("HK".equals(country) || "TW".equals(country)) return BundleFactory.join(level, " 級");
                return BundleFactory.join(level, " 级");
            default:
                return "Lv." + level;
        }
    }

    /**
     * Maps km/h to a Beaufort level by the thresholds 1, 6, 12, 20, 29, 39, 50, 62, 75, 89, 103
     * and 118; 0, negatives and anything between 0 and 1 give 0, e.g. 45 gives 6.
     */
    public static int beaufortLevel(double speed) {
        if (speed == 0.0) return 0;
        if (speed >= 1.0 && speed < 6.0) return 1;
        if (speed >= 6.0 && speed < 12.0) return 2;
        if (speed >= 12.0 && speed < 20.0) return 3;
        if (speed >= 20.0 && speed < 29.0) return 4;
        if (speed >= 29.0 && speed < 39.0) return 5;
        if (speed >= 39.0 && speed < 50.0) return 6;
        if (speed >= 50.0 && speed < 62.0) return 7;
        if (speed >= 62.0 && speed < 75.0) return 8;
        if (speed >= 75.0 && speed < 89.0) return 9;
        if (speed >= 89.0 && speed < 103.0) return 10;
        if (speed >= 103.0 && speed < 118.0) return 11;
        if (speed >= 118.0) return 12;
        return 0;
    }

    /**
     * Range text for a level in the current wind unit; Beaufort (4) and larger unit values give
     * empty text, and the level must be 0 to 12 or the array index throws.
     */
    public static String beaufortLabel(int level) {
        if (UnitPreferences.getWindSpeedUnit() > 3) return "";
        return windRangeLabels[level][UnitPreferences.getWindSpeedUnit()];
    }

    /**
     * Unit texts match formatSpeedWithUnit; values outside 0 to 4 fall back to "ms".
     */
    public static String speedUnit() {
        switch (UnitPreferences.getWindSpeedUnit()) {
            case 0:
                return "kmh";
            case 1:
                return "mph";
            case 2:
                return "ms";
            case 3:
                return "kt";
            case 4:
                return "bft";
            default:
                return "ms";
        }
    }

    /**
     * Hour labels as strings "0" to "23", or "0" to "11" in 12-hour mode.
     */
    public static ArrayList buildHourList(boolean use24Hour) {
        ArrayList list = new ArrayList();
        int maxHour = use24Hour ? 24 : 12;
        for (int i = 0; i < maxHour; i++) {
            list.add(i + "");
        }
        return list;
    }

    /**
     * Expects "H:mm" or "HH:mm" text: "09:30" gives "09:30 AM", "12:05" gives "12:05 PM" and
     * "18:45" gives "6:45 PM". Text with no colon throws ArrayIndexOutOfBoundsException, and a
     * non-numeric hour throws NumberFormatException.
     */
    public static String formatTime(String timeString) {
        if (timeString == null) return "";
        String[] parts = timeString.split(":");
        int hour = Integer.parseInt(parts[0]);
        // Fails on a malformed minute part.
        Integer.parseInt(parts[1]);
        // Morning times return the input text unchanged, leading zero included.
        if (hour < 12) return timeString + " AM";
        return (hour == 12 ? 12 : hour - 12) + ":" + parts[1] + " PM";
    }

    static {
        // Row is the Beaufort level and column the wind speed unit preference (0 km/h, 1 mph, 2
        // m/s, 3 knots), as beaufortLabel reads it; level 12 is open-ended.
        windRangeLabels[0][0] = "0 km/h";
        windRangeLabels[0][1] = "0 ~ 0.4 mph";
        windRangeLabels[0][2] = "0 ~ 0.2 m/s";
        windRangeLabels[0][3] = "0 ~ 1 kt";
        windRangeLabels[1][0] = "1 ~ 5 km/h";
        windRangeLabels[1][1] = "0.7 ~ 3.4 mph";
        windRangeLabels[1][2] = "0.3 ~ 1.5 m/s";
        windRangeLabels[1][3] = "1 ~ 3 kt";
        windRangeLabels[2][0] = "6 ~ 11 km/h";
        windRangeLabels[2][1] = "3.6 ~ 7.4 mph";
        windRangeLabels[2][2] = "1.6 ~ 3.3 m/s";
        windRangeLabels[2][3] = "4 ~ 6 kt";
        windRangeLabels[3][0] = "12 ~ 19 km/h";
        windRangeLabels[3][1] = "7.6 ~ 12.1 mph";
        windRangeLabels[3][2] = "3.4 ~ 5.5 m/s";
        windRangeLabels[3][3] = "7 ~ 10 kt";
        windRangeLabels[4][0] = "20 ~ 28 km/h";
        windRangeLabels[4][1] = "12.3 ~ 17.7 mph";
        windRangeLabels[4][2] = "5.6 ~ 7.9 m/s";
        windRangeLabels[4][3] = "11 ~ 16 kt";
        windRangeLabels[5][0] = "29 ~ 38 km/h";
        windRangeLabels[5][1] = "17.9 ~ 23.9 mph";
        windRangeLabels[5][2] = "8.0 ~ 10.7 m/s";
        windRangeLabels[5][3] = "17 ~ 21 kt";
        windRangeLabels[6][0] = "39 ~ 49 km/h";
        windRangeLabels[6][1] = "24.2 ~ 30.9 mph";
        windRangeLabels[6][2] = "10.8 ~ 13.8 m/s";
        windRangeLabels[6][3] = "22 ~ 27 kt";
        windRangeLabels[7][0] = "50 ~ 61 km/h";
        windRangeLabels[7][1] = "31.1 ~ 38.3 mph";
        windRangeLabels[7][2] = "13.9 ~ 17.1 m/s";
        windRangeLabels[7][3] = "28 ~ 33 kt";
        windRangeLabels[8][0] = "62 ~ 74 km/h";
        windRangeLabels[8][1] = "38.5 ~ 46.3 mph";
        windRangeLabels[8][2] = "17.2 ~ 20.7 m/s";
        windRangeLabels[8][3] = "34 ~ 40 kt";
        windRangeLabels[9][0] = "75 ~ 88 km/h";
        windRangeLabels[9][1] = "46.5 ~ 54.6 mph";
        windRangeLabels[9][2] = "20.8 ~ 24.4 m/s";
        windRangeLabels[9][3] = "41 ~ 47 kt";
        windRangeLabels[10][0] = "89 ~ 102 km/h";
        windRangeLabels[10][1] = "54.8 ~ 63.5 mph";
        windRangeLabels[10][2] = "24.5 ~ 28.4 m/s";
        windRangeLabels[10][3] = "48 ~ 55 kt";
        windRangeLabels[11][0] = "103 ~ 117 km/h";
        windRangeLabels[11][1] = "63.8 ~ 72.9 mph";
        windRangeLabels[11][2] = "28.5 ~ 32.6 m/s";
        windRangeLabels[11][3] = "56 ~ 63 kt";
        windRangeLabels[12][0] = "118+ km/h";
        windRangeLabels[12][1] = "73.1+ mph";
        windRangeLabels[12][2] = "32.7+ m/s";
        windRangeLabels[12][3] = "64+ kt";
    }
}
