/*
 * Immutable value of four network flags (connected, validated, metered, not roaming) that compares
 * by value: equals requires all four to match, hashCode packs them into one int, and toString
 * prints them in a bracketed line.
 */
package app.network.constraints;

public final class NetworkState {
    public final boolean connected;
    public final boolean validated;
    public final boolean metered;
    public final boolean notRoaming;

    public NetworkState(boolean connected, boolean validated, boolean metered,
            boolean notRoaming) {
        this.connected = connected;
        this.validated = validated;
        this.metered = metered;
        this.notRoaming = notRoaming;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof NetworkState)) return false;
        NetworkState that = (NetworkState) other;
        return this.connected == that.connected
                && this.validated == that.validated
                && this.metered == that.metered
                && this.notRoaming == that.notRoaming;
    }

    @Override
    public final int hashCode() {
        // Each flag adds its own power of 16 (1, 16, 256, 4096), so all 16 flag combinations hash
        // to different values; for example, only validated and metered set gives 16 + 256 = 272.
        int i = this.connected ? 1 : 0;
        if (this.validated) i += 16;
        if (this.metered) i += 256;
        if (this.notRoaming) i += 4096;
        return i;
    }

    @Override
    public final String toString() {
        return String.format(
                "[ Connected=%b Validated=%b Metered=%b NotRoaming=%b ]",
                this.connected, this.validated, this.metered, this.notRoaming);
    }
}
