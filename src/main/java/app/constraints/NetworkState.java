/*
 * Immutable snapshot of four network flags. Two snapshots are equal, and hash alike, exactly when
 * all four flags match, so it can be compared or used as a map key.
 */
package app.constraints;

/**
 * Snapshot of the network flags: connected, validated, metered and not roaming.
 */
public final class NetworkState {
    public final boolean isConnected;
    public final boolean isValidated;
    public final boolean isMetered;
    public final boolean isNotRoaming;

    public NetworkState(boolean isConnected,
                        boolean isValidated,
                        boolean isMetered,
                        boolean isNotRoaming) {
        this.isConnected = isConnected;
        this.isValidated = isValidated;
        this.isMetered = isMetered;
        this.isNotRoaming = isNotRoaming;
    }

    @Override
    public final boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof NetworkState)) return false;
        final NetworkState that = (NetworkState) o;
        if (isConnected != that.isConnected) return false;
        if (isValidated != that.isValidated) return false;
        if (isMetered != that.isMetered) return false;
        return isNotRoaming == that.isNotRoaming;
    }

    @Override
    public final int hashCode() {
        // Each flag adds 1 or 0 and the running value is multiplied by 31 first; e.g. connected,
        // validated, not metered, not roaming gives 1, then 32, then 992, then 30753.
        int value = isConnected ? 1 : 0;
        value = 31 * value + (isValidated ? 1 : 0);
        value = 31 * value + (isMetered ? 1 : 0);
        value = 31 * value + (isNotRoaming ? 1 : 0);
        return value;
    }

    @Override
    public final String toString() {
        return "NetworkState(isConnected=" + isConnected +
                ", isValidated=" + isValidated +
                ", isMetered=" + isMetered +
                ", isNotRoaming=" + isNotRoaming + ")";
    }
}
