package app.tips;

/** A tip's data source handed to the tips strip together with the place's weather. */
public class BaseTip {
}
