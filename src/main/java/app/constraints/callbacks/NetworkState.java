/*
 * An immutable set of four flags whose equality and hash use only those flags, so two readings of
 * an unchanged network compare equal.
 */
package app.constraints.callbacks;

/**
 * The active network as the network tracker last saw it.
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

    /**
     * Equal states are not reported twice by the tracker.
     */
    @Override
    public final boolean equals(Object other) {
        // Also false for null, since instanceof fails on null.
        if (!(other instanceof NetworkState)) {
            return false;
        }
        NetworkState state = (NetworkState) other;
        return this.isConnected == state.isConnected && this.isValidated == state.isValidated
                && this.isMetered == state.isMetered && this.isNotRoaming == state.isNotRoaming;
    }

    @Override
    public final int hashCode() {
        // Each flag adds its own power of two, so the hash is a 4-bit code from 0 to 15, distinct
        // for every combination; connected and metered, for example, gives 1 + 4 = 5.
        return (this.isConnected ? 1 : 0) + (this.isValidated ? 2 : 0) + (this.isMetered ? 4 : 0) + (this.isNotRoaming ? 8 : 0);
    }

    @Override
    public final String toString() {
        return String.format("[ Connected=%b Validated=%b Metered=%b NotRoaming=%b ]", this.isConnected, this.isValidated, this.isMetered, this.isNotRoaming);
    }
}
