/*
 * Wraps a NativeCrossRequest as a WalletRequest. Equality, hashing and the text form all defer to
 * the wrapped request.
 */
package app.wallet3;

public final class CrossRequest implements WalletRequest {
  public final NativeCrossRequest request;

  public CrossRequest(NativeCrossRequest nativeCrossRequest) {
    this.request = nativeCrossRequest;
  }

  public final boolean equals(Object object) {
    if (this == object) return true;
    else if (!(object instanceof CrossRequest)) return false;
    else {
      CrossRequest other = (CrossRequest) object;
      return I4.k_2.a(request, other.request);
    }
  }

  public final int hashCode() {
    return this.request.hashCode();
  }

  /**
   * Prints as Cross(request=...), using the toString of the wrapped request.
   */
  public final String toString() {
    StringBuilder sb = new StringBuilder();
    sb.append("Cross(request=");
    sb.append(request);
    sb.append(")");
    return sb.toString();
  }
}
