package vipitems;

/**
 * A row of the VIP page.
 */
public interface VipItem {
}
