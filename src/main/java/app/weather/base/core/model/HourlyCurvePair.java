package app.weather.base.core.model;

/** The two lines of the hourly tab strip, kept so they need not be computed again. */
public class HourlyCurvePair {
    public final HourlyCurveData minCurve;
    public final HourlyCurveData maxCurve;

    public HourlyCurvePair(HourlyCurveData minCurve, HourlyCurveData maxCurve) {
        this.minCurve = minCurve;
        this.maxCurve = maxCurve;
    }
}
