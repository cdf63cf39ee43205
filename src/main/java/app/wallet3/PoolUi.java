/*
 * Immutable display model for one liquidity pool row: identity, venue, network, and price, change,
 * liquidity and volume as preformatted strings. Equality compares every field; hashing and the
 * string form follow the same fields plus a fixed verified=false term.
 */
package app.wallet3;

import kotlin.jvm.internal.Intrinsics;

public final class PoolUi {
    public final String change;
    /**
     * Nullable; equals and hashCode handle null here and in change, and every other String field
     * is dereferenced directly.
     */
    public final Boolean changePositive;
    public final String id;
    public final String liquidity;
    public final String name;
    public final Network2 network;
    public final String price;
    public final String symbol;
    public final String venue;
    public final String volume;

    public PoolUi(String id, String symbol, String name, String venue, Network2 network, String price, String change, Boolean changePositive, String liquidity, String volume) {
        // Only network is null-checked. id, symbol, name, venue, price, liquidity and volume must
        // also be non-null, because equals and hashCode call methods on them.
        Intrinsics.checkNotNullParameter(network, "network");
        this.id = id;
        this.symbol = symbol;
        this.name = name;
        this.venue = venue;
        this.network = network;
        this.price = price;
        this.change = change;
        this.changePositive = changePositive;
        this.liquidity = liquidity;
        this.volume = volume;
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj instanceof PoolUi) {
            PoolUi poolUi = (PoolUi) obj;
            // network is compared by identity. change and changePositive go through areEqual
            // because they may be null.
            if (this.id.equals(poolUi.id) && this.symbol.equals(poolUi.symbol) && this.name.equals(poolUi.name) && this.venue.equals(poolUi.venue) && this.network == poolUi.network && this.price.equals(poolUi.price) && Intrinsics.areEqual(this.change, poolUi.change) && Intrinsics.areEqual(this.changePositive, poolUi.changePositive) && this.liquidity.equals(poolUi.liquidity) && this.volume.equals(poolUi.volume)) {
                return true;
            }
            return false;
        }
        return false;
    }

    public final int hashCode() {
        int hashCode = (this.network.hashCode() + auth.JsonBuilder.hashStep(auth.JsonBuilder.hashStep(auth.JsonBuilder.hashStep(this.id.hashCode() * 31, 31, this.symbol), 31, this.name), 31, this.venue)) * 31;
        int priceHash = auth.JsonBuilder.hashStep(hashCode, 31, this.price);
        String str = this.change;
        int changeHash = (priceHash + (str == null ? 0 : str.hashCode())) * 31;
        Boolean bool = this.changePositive;
        // A null changePositive contributes 0. Boolean.hashCode(false), which is 1237, is added to
        // every hash and mirrors the fixed verified=false in toString; no field backs it.
        return Boolean.hashCode(false) + auth.JsonBuilder.hashStep(auth.JsonBuilder.hashStep((changeHash + (bool != null ? bool.hashCode() : 0)) * 31, 31, this.liquidity), 31, this.volume);
    }

    public final String toString() {
        StringBuilder sb = new StringBuilder("PoolUi(id=");
        sb.append(this.id);
        sb.append(", symbol=");
        sb.append(this.symbol);
        sb.append(", name=");
        sb.append(this.name);
        sb.append(", venue=");
        sb.append(this.venue);
        sb.append(", network=");
        sb.append(this.network);
        sb.append(", price=");
        sb.append(this.price);
        sb.append(", change=");
        sb.append(this.change);
        sb.append(", changePositive=");
        sb.append(this.changePositive);
        sb.append(", liquidity=");
        sb.append(this.liquidity);
        sb.append(", volume=");
        // Always ends with verified=false, whatever the other fields hold.
        return auth.JsonBuilder.build(sb, this.volume, ", verified=false)");
    }
}
