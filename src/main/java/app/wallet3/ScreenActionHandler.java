/*
 * Composable callback that draws either an auth provider row for a NativeForm or a form field for
 * a NativeField, using the flag, callback and tag it was built with.
 */
package app.wallet3;

public final class ScreenActionHandler implements H4.e_2 {
  public final String tag;
  public final boolean flag;
  public final Object owner;
  public final H4.c_2 callback;
  public final int kind;

  /**
   * The kind given here must be 0 or 1, because any other kind makes h cast the NativeForm owner
   * to NativeField.
   */
  public ScreenActionHandler(NativeForm nativeForm, boolean z, H4.c_2 callback, String str, int i1, int n) {
    this.kind = n;
    this.owner = nativeForm;
    this.flag = z;
    this.callback = callback;
    this.tag = str;
  }

  /**
   * kind is always 2 here, so this instance takes the NativeField branch.
   */
  public ScreenActionHandler(String str, NativeField nativeField, boolean isRequired, H4.c_2 callback, int i1) {
    this.kind = 2;
    this.tag = str;
    this.owner = nativeField;
    this.flag = isRequired;
    this.callback = callback;
  }

  @Override
  public final Object h(Object parm1, Object parm2) {
    O.o_2 composer = (O.o_2) parm1;
    // Kinds 0 and 1 make the same AuthProviderRow call. The second argument of h is not read.
    switch (this.kind) {
      case 0:
        MarketScreens.AuthProviderRow((NativeForm) owner, this.flag,
          callback,
          tag, composer, O.b_2.u(1));
        break;
      case 1:
        MarketScreens.AuthProviderRow((NativeForm) owner, this.flag,
          callback,
          tag, composer, O.b_2.u(1));

        break;
      default:
        MarketScreens.FormField(tag, (NativeField) owner,
          flag, callback, composer,
          O.b_2.u(1));
        break;
    }
    return t4.y_2.a;
  }
}
