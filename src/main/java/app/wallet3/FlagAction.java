/*
 * No-argument action whose kind decides how the boolean is used. Kinds 0 to 3 may send an event to
 * a callback depending on it, and any other kind writes it into a Compose MutableState.
 */
package app.wallet3;

public final class FlagAction implements H4.a_2 {
  public final Object param2;
  public final boolean param;
  public final int kind;

  /**
   * Kinds 0 to 3 need obj to be an H4.c_2, and any other kind needs an androidx.compose.runtime.MutableState.
   */
  public FlagAction(int i, Object obj, boolean flag) {
    this.kind = i;
    this.param = flag;
    this.param2 = obj;
  }

  @Override
  public final Object b() {
    t4.y_2 unitValue = t4.y_2.a;
    // Kinds 0 and 2 send PrimaryEvent and kind 1 sends SecondaryEvent, each only when the flag is
    // false. Kind 3 sends AuthenticateWith("email") only when the flag is true. Every branch
    // returns t4.y_2.a.
    switch (this.kind) {
      case 0:
        if (!this.param) {
          ((H4.c_2) this.param2).i(PrimaryEvent.INSTANCE);
        }

        break;
      case 1:
        if (!this.param) {
          ((H4.c_2) this.param2).i(SecondaryEvent.INSTANCE);
        }

        break;
      case 2:
        if (!this.param) {
          ((H4.c_2) this.param2).i(PrimaryEvent.INSTANCE);
        }
        break;

      case 3:
      {
        L.C_2 colors = MarketScreens.colors;
        if (this.param) {
          ((H4.c_2) this.param2).i(new AuthenticateWith("email"));
        }
        break;
      }
      default:
      {
        androidx.compose.runtime.MutableState state = (androidx.compose.runtime.MutableState) this.param2;
        L.C_2 colors = MarketScreens.colors;
        state.setValue(this.param);
        break;
      }
    }
    return unitValue;
  }
}
