package vipitems;

/**
 * A VIP page row that opens an entry (an offer) of the purchase page; null opens nothing.
 */
public class VipEntryItem implements VipItem {
    public Object entry;

    public VipEntryItem(Object entry) {
        this.entry = entry;
    }
}
