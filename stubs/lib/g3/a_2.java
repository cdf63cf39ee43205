// Stand-in for a keyboard-action lambda under its shrunk name: Done continues with the email
// sign-in when the form can continue.
package g3;

public final class a_2 implements H4.c_2 {
    private final H4.c_2 onAction;
    private final boolean canContinue;

    public a_2(H4.c_2 onAction, boolean canContinue) {
        this.onAction = onAction;
        this.canContinue = canContinue;
    }

    @Override
    public Object i(Object scope) {
        if (canContinue) {
            onAction.i(new app.wallet3.AuthenticateWith("email"));
        }
        return t4.y_2.a;
    }
}
