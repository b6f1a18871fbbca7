/* Stand-in for the radar map/tiles web server whose page the radar view shows (the real page draws map tiles and
 * radar layers fetched from a remote map server, which is not available here). It builds a plain local HTML page for
 * the requested place and layer, with the zoom_in()/zoom_out() functions the app calls through javascript: URLs. */
package radarserver;

import java.util.Locale;

public final class RadarTilesPage {

    private RadarTilesPage() {
    }

    /** The page for a place and layer: a plain map area with a marker and the coordinates. */
    public static String html(double latitude, double longitude, String layer) {
        return String.format(Locale.US,
                "<html><head><meta name=\"viewport\" content=\"width=device-width\"/>"
                        + "<script>var zoom=6;function zoom_in(){zoom++;show();}function zoom_out(){zoom--;show();}"
                        + "function show(){document.getElementById('z').innerText='zoom '+zoom;}</script></head>"
                        + "<body style=\"margin:0;background:#2b4a6b;color:#fff;font-family:sans-serif\">"
                        + "<div style=\"position:absolute;top:50%%;left:50%%\">&#9679;</div>"
                        + "<div style=\"padding:8px\">%s &middot; %.4f, %.4f <span id=\"z\">zoom 6</span></div>"
                        + "</body></html>", layer, latitude, longitude);
    }

    /** The page of an area's map (areas are named by their code, e.g. a JMA area id). */
    public static String areaHtml(String areaId, String layer) {
        return "<html><body style=\"margin:0;background:#2b4a6b;color:#fff;font-family:sans-serif\">"
                + "<div style=\"padding:8px\">" + layer + " &middot; " + areaId + "</div></body></html>";
    }
}
