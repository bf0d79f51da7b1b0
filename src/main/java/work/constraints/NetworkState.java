package work.constraints;

import app.animation.SpecialEffectsUtil;

/**
 * Immutable snapshot of four network flags: connected, validated, metered and not roaming.
 * Equality and hashing use all four flags, so two snapshots match only when every flag matches.
 */
public final class NetworkState {
    public final boolean isConnected;
    public final boolean isValidated;
    public final boolean isMetered;
    public final boolean isNotRoaming;

    public NetworkState(boolean isConnected, boolean isValidated, boolean isMetered, boolean isNotRoaming) {
        this.isConnected = isConnected;
        this.isValidated = isValidated;
        this.isMetered = isMetered;
        this.isNotRoaming = isNotRoaming;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof NetworkState)) {
            return false;
        }
        NetworkState other = (NetworkState) obj;
        return this.isConnected == other.isConnected && this.isValidated == other.isValidated && this.isMetered == other.isMetered && this.isNotRoaming == other.isNotRoaming;
    }

    @Override
    public int hashCode() {
        // Uses Boolean's 1231 for true and 1237 for false with a base-31 fold; all four true gives
        // ((1231*31+1231)*31+1231)*31+1231 = 37895104.
        return (((((this.isConnected ? 1231 : 1237) * 31) + (this.isValidated ? 1231 : 1237)) * 31) + (this.isMetered ? 1231 : 1237)) * 31
                + (this.isNotRoaming ? 1231 : 1237);
    }

    public String toString() {
        // The first three flags are appended here, and the last flag and ')' are passed on to
        // SpecialEffectsUtil.s.
        return SpecialEffectsUtil.s(new StringBuilder("NetworkState(isConnected=").append(this.isConnected).append(", isValidated=").append(this.isValidated)
                .append(", isMetered=").append(this.isMetered).append(", isNotRoaming="), this.isNotRoaming, ')');
    }
}
