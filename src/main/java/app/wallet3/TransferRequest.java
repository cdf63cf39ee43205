/*
 * Wraps a TransferRequest2 as a WalletRequest. Equality, hashing and the text form all defer to
 * the wrapped request.
 */
package app.wallet3;

public final class TransferRequest implements WalletRequest {
  public final TransferRequest2 request;

  public TransferRequest(TransferRequest2 request) {
    this.request = request;
  }

  public final boolean equals(Object object) {
    if (this == object) return true;
    else if (!(object instanceof TransferRequest)) return false;
    else {
      TransferRequest other = (TransferRequest) object;
      return I4.k_2.a(request, other.request);
    }
  }

  public final int hashCode() {
    return this.request.hashCode();
  }

  /**
   * Prints as Transfer(request=...), using the toString of the wrapped request.
   */
  public final String toString() {
    StringBuilder sb = new StringBuilder();
    sb.append("Transfer(request=");
    sb.append(request);
    sb.append(")");
    return sb.toString();
  }
}
