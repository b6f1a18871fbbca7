package vip;

/**
 * A screen's VIP offer settings: its config and, once the screen is created, whether the offer is
 * shown on its own.
 */
public final class VipState {
    public DefaultVipConfig config;
    public boolean autoShow;
}
