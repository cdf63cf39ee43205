/*
 * Builds a top bar. h wraps three pieces with W.j_2.d: a title from BrandLogoContent and formId, a
 * navigation icon from WalletComposables with the fields colors and shape, and actions from
 * TopBarContent with form, content and formId. It passes them to L.q_2.b together with a value
 * that L.D1_2.a derives from MarketScreens.topBarColor.
 */
package app.wallet3;

public final class FormScreenContent implements H4.e_2 {
    public final String formId;
    public final kotlinx.coroutines.CoroutineScope colors;
    public final androidx.compose.material3.DrawerState shape;
    public final UiState form;
    public final H4.c_2 content;

    public FormScreenContent(String formId, kotlinx.coroutines.CoroutineScope colors, androidx.compose.material3.DrawerState shape, UiState terminalState, H4.c_2 content) {
        this.formId = formId;
        this.colors = colors;
        this.shape = shape;
        this.form = terminalState;
        this.content = content;
    }

    @Override
    public final Object h(Object composerArg, Object changedArg) {
        O.o_2 composer = (O.o_2) composerArg;
        // If the low two bits of changedArg equal 2 and composer.x() is true, only composer.N()
        // runs and nothing is built. For changed 6 (binary 110) those bits are 2; for 7 they are
        // 3, and the bar is built.
        if ((((Number) changedArg).intValue() & 3) == 2 && composer.x()) {
            composer.N();
        } else {
            String str = this.formId;
            // The same formId string is given to both the title and the actions.
            W.d_2 title = W.j_2.d(-1322867814, new BrandLogoContent(str, 1), composer);
            androidx.compose.material3.DrawerState shape = this.shape;
            kotlinx.coroutines.CoroutineScope colors = this.colors;
            W.d_2 navigationIcon = W.j_2.d(-970211300, new WalletComposables(1, colors, shape), composer);
            UiState form = this.form;
            H4.c_2 content = this.content;
            W.d_2 actions = W.j_2.d(558146565, new TopBarContent(form, content, str), composer);
            float topBarDefault = L.D1_2.a;
            L.q_2.b(title, null, navigationIcon, actions, 0.0F, null, L.D1_2.a(MarketScreens.topBarColor, composer), composer, 3462, 178);
        }
        return t4.y_2.a;
    }
}
