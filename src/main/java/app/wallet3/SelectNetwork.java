/*
 * A UiMarker value that carries one selected Network2. Two instances are equal only when they hold
 * the same Network2 object, and the hash matches the network's own hash.
 */
package app.wallet3;

import intrinsics.Checks;

public final class SelectNetwork implements UiMarker {
    public final Network2 network;

    public SelectNetwork(Network2 network) {
        Checks.checkParameter(network, "network");
        this.network = network;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof SelectNetwork)) {
            return false;
        }
        SelectNetwork other2 = (SelectNetwork) other;
        // Compares by reference, so two distinct but equal Network2 objects make the markers
        // unequal.
        if (this.network != other2.network) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        return this.network.hashCode();
    }

    @Override
    public final String toString() {
        return "SelectNetwork(network=" + this.network + ")";
    }
}
