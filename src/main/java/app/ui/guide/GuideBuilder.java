package app.ui.guide;

import java.util.HashMap;
import java.util.Map;

import pairs.ValuePair;

/**
 * The look of a first-run guide (colours, text sizes, icons, lottie files) and whether it ends
 * with the location panel. Colour fields named *Color / pageBackground / nextButtonBackground are
 * resource ids; the ValuePair colours are colour values.
 */
public class GuideBuilder {
    public ValuePair<Integer, Integer> backgroundColors;
    /** Title and detail text colours (values). */
    public ValuePair<Integer, Integer> textColors = new ValuePair<>(0xFF000000, 0xFF000000);
    /** Title and detail text sizes in sp; null keeps the layout's sizes. */
    public ValuePair<Float, Float> textSizes;
    /** Selected and unselected page-dot colours (values); null keeps the indicator's own. */
    public ValuePair<Integer, Integer> cursorColors;
    public int titleColor;
    public int progressColor;
    public int iconResId;
    public String locatingLottie;
    public String successLottie;
    /** Whether the guide ends with the location panel instead of opening the next screen. */
    public boolean needsLocation;
    public HashMap<Integer, Integer> idColorMap = new HashMap<>();
    public HashMap<Integer, Integer> iconMap = new HashMap<>();
    /** Colour resource of the pages, the location panel and the ad cards. */
    public int pageBackground = android.R.color.white;
    /** Background of the next / start button; 0 keeps the layout's. */
    public int nextButtonBackground;
    /** Colour resource of the location panel's allow button. */
    public int allowButtonColor = android.R.color.holo_blue_dark;
    /** View id -> colour of the ad card texts and backgrounds. */
    public Map<Integer, Integer> adTextColors = new HashMap<>();
    public Map<Integer, Integer> adBgColors = new HashMap<>();

    /** The guide's location panel is shown when the builder asks for location. */
    public boolean getShowLocation() {
        return needsLocation;
    }
}
