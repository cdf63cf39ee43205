/*
 * Display model for one signal row, made of eight strings and a review flag. estimatedNet and
 * updated are the only fields handled as nullable: equals compares them with a null-safe check and
 * hashCode counts a null as 0, while the other strings are dereferenced directly. The sell venue
 * is not a field; it shows up as fixed text in toString and as a fixed term in hashCode.
 */
package app.wallet3;

import A.JsonBuilder;
import I4.Intrinsics;

public final class SignalUi {
    public final String id;
    public final String symbol;
    public final String buyVenue;
    public final String networkSummary;
    public final String spread;
    public final String estimatedNet;
    public final String updated;
    public final String status;
    public final boolean canReview;

    public SignalUi(String id, String symbol, String buyVenue, String networkSummary, String spread, String estimatedNet, String updated, String status, boolean canReview) {
        this.id = id;
        this.symbol = symbol;
        this.buyVenue = buyVenue;
        this.networkSummary = networkSummary;
        this.spread = spread;
        this.estimatedNet = estimatedNet;
        this.updated = updated;
        this.status = status;
        this.canReview = canReview;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this != obj) {
            if (obj instanceof SignalUi) {
                SignalUi signalUi = (SignalUi) obj;
                // Fields are compared in constructor order, stopping at the first mismatch; the
                // fixed sell venue needs no comparison.
                if (this.id.equals(signalUi.id) && this.symbol.equals(signalUi.symbol) && this.buyVenue.equals(signalUi.buyVenue)
                        && this.networkSummary.equals(signalUi.networkSummary) && this.spread.equals(signalUi.spread)
                        && Intrinsics.areEqual(this.estimatedNet, signalUi.estimatedNet) && Intrinsics.areEqual(this.updated, signalUi.updated)
                        && this.status.equals(signalUi.status) && this.canReview == signalUi.canReview) {
                    return true;
                }
            }
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        int symbolHash = JsonBuilder.combineHash(this.id.hashCode() * 31, 31, this.symbol);
        // -470240391 stands for the fixed sell venue
        int spreadHash = JsonBuilder.combineHash(JsonBuilder.combineHash(((this.buyVenue.hashCode() + symbolHash) * 31 - 470240391) * 31, 31, this.networkSummary), 31, this.spread);
        String estimatedNet = this.estimatedNet;
        // A null estimatedNet adds 0 before the multiplication by 31, and a null updated below is
        // treated the same way.
        int netHash = (spreadHash + (estimatedNet == null ? 0 : estimatedNet.hashCode())) * 31;
        String updated = this.updated;
        int statusHash = JsonBuilder.combineHash((netHash + (updated != null ? updated.hashCode() : 0)) * 31, 31, this.status);
        // canReview adds 1231 when true and 1237 when false, per Boolean.hashCode.
        return Boolean.hashCode(this.canReview) + statusHash;
    }

    @Override
    public final String toString() {
        // The sell venue is printed as the constant text Return route between buyVenue and
        // networkSummary, the same position the hash gives its fixed term.
        return "SignalUi(id=" + this.id + ", symbol=" + this.symbol + ", buyVenue=" + this.buyVenue + ", sellVenue=Return route, networkSummary=" + this.networkSummary + ", spread=" + this.spread + ", estimatedNet=" + this.estimatedNet + ", updated=" + this.updated + ", status=" + this.status + ", canReview=" + this.canReview + ")";
    }
}
