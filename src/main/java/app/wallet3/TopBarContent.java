/*
 * Emits the action row of a top bar: up to three L.a1_2.e calls, each with a
 * NavigationClickHandler that wraps the shared content value. For every handler the object from
 * composer.H() is reused, unless composer.g(content) is true or that object is O.k_2.a. Only in
 * that case is a new handler made and passed to composer.c0.
 */
package app.wallet3;

public final class TopBarContent implements H4.f {
    public final UiState form;
    public final H4.c_2 content;
    public final String formId;

    public TopBarContent(UiState terminalState, H4.c_2 content, String formId) {
        this.form = terminalState;
        this.content = content;
        this.formId = formId;
    }

    @Override
    public final Object g(Object scopeArg, Object composerArg, Object changedArg) {
        androidx.compose.foundation.layout.RowScope topAppBarScope = (androidx.compose.foundation.layout.RowScope) scopeArg;
        O.o_2 composer = (O.o_2) composerArg;
        int changed = ((Number) changedArg).intValue();
        I4.k_2.e(topAppBarScope, "$this$TopAppBar");
        // With changed 16 (binary 10000), changed & 17 is 16. If composer.x() is true, only
        // composer.N() runs and no actions are built. With 17 or 0 they are built.
        if ((changed & 17) == 16 && composer.x()) {
            composer.N();
        } else {
            composer.S(-492061612);
            UiState form = this.form;
            NavTab page = form.page;
            NavTab rewards = NavTab.Rewards;
            Object empty = O.k_2.a;
            H4.c_2 content = this.content;
            // The first action is left out on NavTab.Rewards. On other pages its content comes
            // from WalletComposables with form and formId.
            if (page != rewards) {
                // Example: refreshing false and loading true gives false, so the first action
                // appears but gets false as its third argument.
                boolean enabled = !form.refreshing && !form.loading;
                composer.S(5004770);
                boolean zG = composer.g(content);
                Object objH = composer.H();
                if (zG || objH == empty) {
                    // The int given to NavigationClickHandler (9 here, then 10 and 11) is all that
                    // tells the three handlers apart, since each wraps the same content.
                    objH = new NavigationClickHandler(content, 9);
                    composer.c0(objH);
                }
                H4.a_2 onClick = (H4.a_2) objH;
                composer.p(false);
                L.a1_2.e(onClick, null, enabled, null, W.j_2.d(-874853619, new WalletComposables(form, this.formId), composer), composer, 196608, 26);
            }
            // This composer.p(false) follows composer.S(-492061612) on both paths through the
            // Rewards check, so every S call stays paired with one p call.
            composer.p(false);
            composer.S(5004770);
            boolean zG2 = composer.g(content);
            Object objH2 = composer.H();
            if (zG2 || objH2 == empty) {
                objH2 = new NavigationClickHandler(content, 10);
                composer.c0(objH2);
            }
            H4.a_2 onClick2 = (H4.a_2) objH2;
            composer.p(false);
            // The second and third actions always get false as their third argument and take
            // prebuilt content from LambdaCache.
            L.a1_2.e(onClick2, null, false, null, LambdaCache.cachedLambda3, composer, 196608, 30);
            composer.S(5004770);
            boolean zG3 = composer.g(content);
            Object objH3 = composer.H();
            if (zG3 || objH3 == empty) {
                objH3 = new NavigationClickHandler(content, 11);
                composer.c0(objH3);
            }
            H4.a_2 onClick3 = (H4.a_2) objH3;
            composer.p(false);
            L.a1_2.e(onClick3, null, false, null, LambdaCache.cachedLambda4, composer, 196608, 30);
        }
        return t4.y_2.a;
    }
}
