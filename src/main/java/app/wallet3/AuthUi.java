/*
 * Immutable state of the sign-in screen: session flags, an optional name, detail and message, and
 * whether login or wallet creation is offered. A new state is made with the short constructor or
 * with copy, and equality covers all seven fields.
 */
package app.wallet3;

public final class AuthUi {
  public final boolean signedIn;
  public final String name;
  public final String detail;
  public final boolean busy;
  public final boolean canLogin;
  public final boolean canCreateWallet;
  public final String message;

  /**
   * Builds a signed-out state with every flag false and name and detail null. Only bit 64 of i is
   * read: AuthUi("Error", 0) keeps the message "Error", while AuthUi("Error", 64) sets it to null.
   */
  public AuthUi(String str2, int i) {
    this(false, null, null, false, false, false, (i & 64) != 0 ? null : str2);
  }

  public AuthUi(boolean z, String str, String str2, boolean z2, boolean z3, boolean z4, String str3) {
    this.signedIn = z;
    this.name = str;
    this.detail = str2;
    this.busy = z2;
    this.canLogin = z3;
    this.canCreateWallet = z4;
    this.message = str3;
  }

  // Each set bit of mask keeps the current value; detail is never replaced, only kept or cleared.
  public static AuthUi copy(AuthUi authUi, boolean signedIn, String name, boolean busy, boolean canLogin, boolean canCreateWallet, String message, int mask) {
    // For mask 9 (bits 1 and 8) the result keeps signedIn and busy from authUi and takes name,
    // canLogin, canCreateWallet and message from the arguments. detail is null because bit 4 is
    // clear.
    boolean newSignedIn = (mask & 1) != 0 ? authUi.signedIn : signedIn;
    String newName = (mask & 2) != 0 ? authUi.name : name;
    String newDetail = (mask & 4) != 0 ? authUi.detail : null;
    boolean newBusy = (mask & 8) != 0 ? authUi.busy : busy;
    boolean newCanLogin = (mask & 16) != 0 ? authUi.canLogin : canLogin;
    boolean newCanCreateWallet = (mask & 32) != 0 ? authUi.canCreateWallet : canCreateWallet;
    String newMessage = (mask & 64) != 0 ? authUi.message : message;
    return new AuthUi(newSignedIn, newName, newDetail, newBusy, newCanLogin, newCanCreateWallet, newMessage);
  }

  /**
   * Compares the flags directly and the strings through I4.k_2.a, in field order.
   */
  public final boolean equals(Object obj) {
    if (this == obj) {
      return true;
    }
    if (!(obj instanceof AuthUi)) {
      return false;
    }
    AuthUi authUi = (AuthUi) obj;
    if (this.signedIn != authUi.signedIn) {
      return false;
    }
    if (!I4.k_2.a(this.name, authUi.name)) {
      return false;
    }
    if (!I4.k_2.a(this.detail, authUi.detail)) {
      return false;
    }
    if (this.busy != authUi.busy) {
      return false;
    }
    if (this.canLogin != authUi.canLogin) {
      return false;
    }
    if (this.canCreateWallet != authUi.canCreateWallet) {
      return false;
    }
    return I4.k_2.a(this.message, authUi.message);
  }

  /**
   * Starts from the signedIn hash times 31, then folds in name, detail, busy, canLogin,
   * canCreateWallet and message. A null string adds 0.
   */
  public final int hashCode() {
    int hashCode = Boolean.hashCode(this.signedIn)
      * 31;
    String str = this.name;
    int hashCode2 = str == null ? 0 : str.hashCode();
    String str2 = this.detail;
    int hashCode3 = str2 == null ? 0 : str2.hashCode();
    String str3 = this.message;
    return (
      n0.F_2.d(n0.F_2.d(n0.F_2.d((((hashCode + hashCode2) * 31) + hashCode3) * 31, 31, this.busy), 31, this.canLogin), 31, this.canCreateWallet)
      + (str3 == null ? 0 : str3.hashCode())
    );
  }

  public final String toString() {
    StringBuilder sb = new StringBuilder();
    sb.append("AuthUi(signedIn=");
    sb.append(this.signedIn);
    sb.append(", name=");
    sb.append(this.name);
    sb.append(", detail=");
    sb.append(this.detail);
    sb.append(", busy=");
    sb.append(this.busy);
    sb.append(", canLogin=");
    sb.append(this.canLogin);
    sb.append(", canCreateWallet=");
    sb.append(this.canCreateWallet);
    sb.append(", message=");
    sb.append(this.message);
    sb.append(")");
    return sb.toString();
  }
}
