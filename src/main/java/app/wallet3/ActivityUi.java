/*
 * Immutable view data for one activity entry: identifiers, title, network, status, optional text
 * fields and a reconcile flag. Equality, hashing and the text form cover all nine fields, so two
 * entries with the same values can stand in for each other in sets and maps.
 */
package app.wallet3;

public final class ActivityUi {
  public final boolean canReconcile;
  public final String transactionHash;

  public final String date;

  public final String detail;

  public final String explorerUrl;

  public final String activityId;
  public final String status;
  public final String title;

  public final Network2 network;

  /**
   * Only id, title, network and status are handed with their names to I4.k_2.e. detail, date,
   * transactionHash and explorerUrl may be null, and hashCode counts a null one as 0.
   */
  public ActivityUi(String activityId, String title, Network2 network, String status, String detail, String date, String transactionHash, boolean canReconcile, String explorerUrl) {
    I4.k_2.e(activityId, "id");
    I4.k_2.e(title, "title");
    I4.k_2.e(network, "network");
    I4.k_2.e(status, "status");
    this.activityId = activityId;
    this.title = title;
    this.network = network;
    this.status = status;
    this.detail = detail;
    this.date = date;
    this.transactionHash = transactionHash;
    this.canReconcile = canReconcile;
    this.explorerUrl = explorerUrl;
  }

  public final boolean equals(Object obj) {
    if (this == obj) {
      return true;
    }
    if (!(obj instanceof ActivityUi)) {
      return false;
    }
    ActivityUi walletUi = (ActivityUi) obj;
    if (!I4.k_2.a(this.activityId, walletUi.activityId)) {
      return false;
    }
    if (!I4.k_2.a(this.title, walletUi.title)) {
      return false;
    }
    // Network is compared by reference, not through I4.k_2.a like the string fields.
    if (this.network != walletUi.network) {
      return false;
    }
    if (!I4.k_2.a(this.status, walletUi.status)) {
      return false;
    }
    if (!I4.k_2.a(this.detail, walletUi.detail)) {
      return false;
    }
    if (!I4.k_2.a(this.date, walletUi.date)) {
      return false;
    }
    if (!I4.k_2.a(this.transactionHash, walletUi.transactionHash)) {
      return false;
    }
    if (this.canReconcile != walletUi.canReconcile) {
      return false;
    }
    return I4.k_2.a(this.explorerUrl, walletUi.explorerUrl);
  }

  /**
   * Folds the fields in the same order that equals checks them, multiplying by 31 between them.
   * Each nullable string adds 0 when it is null.
   */
  public final int hashCode() {
    String str = this.detail;
    int hashCode = str == null ? 0 : str.hashCode();
    String str2 = this.date;
    int hashCode2 = str2 == null ? 0 : str2.hashCode();
    String str3 = this.transactionHash;
    int hashCode3 = str3 == null ? 0 : str3.hashCode();
    String str4 = this.explorerUrl;
    int d = A.o_2.e((network.hashCode() +
      A.o_2.e(activityId.hashCode() * 31, 31, title))
      * 31, 31, status);
    return n0.F_2.d((((d
      + hashCode) * 31 + hashCode2) * 31 + hashCode3) * 31, 31, canReconcile)
      + (str4 == null ? 0 : str4.hashCode());
  }

  /**
   * Prints activityId under the label id. Every other field appears under its own name, and a null
   * shows as the text null.
   */
  public final String toString() {
    StringBuilder sb = new StringBuilder();
    sb.append("ActivityUi(id=");
    sb.append(this.activityId);
    sb.append(", title=");
    sb.append(this.title);
    sb.append(", network=");
    sb.append(this.network);
    sb.append(", status=");
    sb.append(this.status);
    sb.append(", detail=");
    sb.append(this.detail);
    sb.append(", date=");
    sb.append(this.date);
    sb.append(", transactionHash=");
    sb.append(this.transactionHash);
    sb.append(", canReconcile=");
    sb.append(this.canReconcile);
    sb.append(", explorerUrl=");
    sb.append(this.explorerUrl);
    sb.append(")");
    return sb.toString();
  }
}
