/*
 * Immutable view data for one real-world asset: id, symbol, name, issuer, supported networks,
 * availability text and whether it can be opened. Equality and hashing cover all seven fields.
 */
package app.wallet3;

import java.util.List;

public final class RwaUi {
  public final List networks;
  public final String availability;
  public final String assetName;
  public final boolean canOpen;
  public final String issuer;
  public final String assetId;
  public final String symbol;

  public RwaUi(String string, String string2, String string3, String string4, List list, String string5, boolean z) {
    this.assetId = string;
    this.symbol = string2;
    this.assetName = string3;
    this.issuer = string4;
    this.networks = list;
    this.availability = string5;
    this.canOpen = z;
  }

  public final boolean equals(Object object) {
    if (this != object) {
      if (object instanceof RwaUi) {
        RwaUi that = (RwaUi) object;
        // Calls equals directly on each field, so every field of this instance must be non-null.
        // Under List.equals, the networks lists must hold equal elements in the same order.
        if (!this.assetId.equals(that.assetId) || !this.symbol.equals(that.symbol) || !this.assetName.equals(that.assetName) || !this.issuer.equals(that.issuer) || !this.networks.equals(that.networks) || !this.availability.equals(that.availability) || this.canOpen != that.canOpen) {
          return false;
        }
      } else {
        return false;
      }
    }
    return true;
  }

  /**
   * Folds the four strings with multiplier 31, then mixes in networks and availability through
   * n0.F_2.e and A.o_2.e. The canOpen hash is added last.
   */
  public final int hashCode() {
    int e = A.o_2.e(A.o_2.e(A.o_2.e(this.assetId.hashCode() * 31, 31, this.symbol), 31, this.assetName), 31, this.issuer);
    int d = A.o_2.e(n0.F_2.e(this.networks, e, 961), 31, this.availability);
    return Boolean.hashCode(this.canOpen) + d;
  }

  public final String toString() {
    StringBuilder sb = new StringBuilder("RwaUi(id=");
    sb.append(this.assetId);
    sb.append(", symbol=");
    sb.append(this.symbol);
    sb.append(", name=");
    sb.append(this.assetName);
    sb.append(", issuer=");
    sb.append(this.issuer);
    sb.append(", networks=");
    sb.append(this.networks);
    sb.append(", price=null, availability=");
    sb.append(this.availability);
    sb.append(", canOpen=");
    sb.append(this.canOpen);
    sb.append(")");
    return sb.toString();
  }
}
