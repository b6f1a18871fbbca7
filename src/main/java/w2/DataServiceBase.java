package w2;

/**
 * A pending ad task: getAd() hands out the ad it holds, finish() releases it.
 */
public abstract class DataServiceBase {

    public abstract Object getAd();

    public abstract void finish();
}
