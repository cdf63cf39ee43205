/*
 * Supplies three composable content blocks, chosen by kind, that the Compose runtime invokes with
 * a scope, a composer and change flags. Kind 0 fills a navigation bar with one item per tab, kind
 * 1 draws a trade-mode button label, and every other kind draws the submit button content of an
 * order form. The two captured objects mean something different for each kind, so a caller must
 * pair the kind with matching arguments or the casts inside invoke fail.
 */
package app.wallet3;

import java.util.List;
import java.util.Locale;

import androidx.compose.ui.platform.TestTagKt;
import core.UnitValue;
import functions.ComposableFunction3;
import functions.Provider2;
import handlers.ClickLambda;
import kotlin.jvm.internal.Intrinsics;
import lambdas.ComposableLambdas;
import androidx.compose.foundation.layout.RowScope;
import layout.Spacers;
import material.NavigationBars;
import material.ProgressIndicators;
import material.Texts;
import runtime.Composer;
import runtime.ComposerCompanion;
import text.TextWeight;
import androidx.compose.ui.Modifier;
import units.TextUnits;

public final class ContentLambda implements ComposableFunction3 {

    /**
     * Selects the branch in invoke: 0 for the navigation bar, 1 for the trade-mode label, any
     * other value for the submit button.
     */
    public final int kind;

    /**
     * Kind 0 reads this as the selected NavTab, kind 1 as a TradeMode, and other kinds as the
     * UiState.
     */
    public final Object first;

    /**
     * Kind 0 hands this to every tab's click lambda, kind 1 reads it as the UiState, and other
     * kinds read it as a NativeForm that may be null.
     */
    public final Object second;

    public ContentLambda(int i, Object obj, Object obj2) {
        this.kind = i;
        this.first = obj;
        this.second = obj2;
    }

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        switch (this.kind) {
            case 0:
                RowScope rowScope = (RowScope) obj;
                Composer composer = (Composer) obj2;
                int intValue = ((Number) obj3).intValue();
                Intrinsics.checkNotNullParameter(rowScope, "$this$NavigationBar");
                // If the caller left the row-scope bits unset, the composer works them out: 4 when
                // the scope changed, 2 when it did not.
                if ((intValue & 6) == 0) {
                    intValue |= composer.changed(rowScope) ? 4 : 2;
                }
                // The body is skipped only when the flags report no change and the composer allows
                // skipping. Otherwise it recomposes.
                if ((intValue & 19) != 18 || !composer.getSkipping()) {
                    // The bar always shows these five tabs in this order, from Markets to Wallets.
                    for (NavTab navTab : (List<NavTab>) kotlin.collections.CollectionsKt.listOf(new NavTab[]{NavTab.Markets, NavTab.Trade, NavTab.Arbitrage, NavTab.Rewards, NavTab.Wallets})) {
                        Modifier modifierCompanion = Modifier.Companion;
                        String name = navTab.name();
                        Locale locale = Locale.ROOT;
                        Intrinsics.checkNotNullExpressionValue(locale, "ROOT");
                        String lowerCase = name.toLowerCase(locale);
                        Intrinsics.checkNotNullExpressionValue(lowerCase, "toLowerCase(...)");
                        // Each item gets a test tag built from the lower-cased tab name, so
                        // Markets becomes "nav-markets". Locale.ROOT keeps the lowering the same
                        // on every device locale.
                        Modifier tagged = TestTagKt.testTag(modifierCompanion, "nav-".concat(lowerCase));
                        // An item is selected only when its tab is the same constant as the
                        // captured one.
                        boolean z = (NavTab) this.first == navTab;
                        composer.startReplaceGroup(-1633490746);
                        // The click handler is cached in the composition and rebuilt only when the
                        // captured object or the tab's ordinal changes, so recomposing the same
                        // tab reuses one instance.
                        boolean zG = composer.changed(this.second) | composer.changed(navTab.ordinal());
                        Object objH = composer.rememberedValue();
                        if (zG || objH == ComposerCompanion.Empty) {
                            objH = new ClickLambda(4, this.second, navTab);
                            composer.updateRememberedValue(objH);
                        }
                        Provider2 provider2 = (Provider2) objH;
                        composer.end(false);
                        // The icon and label slots are remembered composables built from this tab
                        // with ScreenComposable kinds 2 and 3. The row-scope change bits are
                        // passed through with intValue & 14.
                        NavigationBars.item(rowScope, z, provider2, ComposableLambdas.remember(1682233105, new ScreenComposable(navTab, 2), composer), tagged, false, ComposableLambdas.remember(1089458670, new ScreenComposable(navTab, 3), composer), false, null, composer, (intValue & 14) | 1575936);
                    }
                } else {
                    composer.skipToGroupEnd();
                }
                return UnitValue.INSTANCE;
            case 1:
                RowScope rowScope2 = (RowScope) obj;
                Composer composer2 = (Composer) obj2;
                int intValue2 = ((Number) obj3).intValue();
                Intrinsics.checkNotNullParameter(rowScope2, "$this$TextButton");
                if ((intValue2 & 17) != 16 || !composer2.getSkipping()) {
                    TradeMode tradeMode = (TradeMode) this.first;
                    String label = tradeMode.label;
                    UiState uiState = (UiState) this.second;
                    // The label is highlighted with the secondary color and emphasis weight when
                    // this button's mode is the current trade mode. Otherwise it uses the regular
                    // color and weight.
                    Texts.text(label, null, uiState.tradeMode == tradeMode ? MarketScreens.secondaryTextColor : MarketScreens.textColor, TextUnits.sp(12), uiState.tradeMode == tradeMode ? TextWeight.EMPHASIS : TextWeight.REGULAR, null, 0L, null, 0L, 0, false, 0, 0, null, composer2, 3072, 0, 131026);
                } else {
                    composer2.skipToGroupEnd();
                }
                return UnitValue.INSTANCE;
            default:
                RowScope rowScope3 = (RowScope) obj;
                Composer composer3 = (Composer) obj2;
                int iIntValue = ((Number) obj3).intValue();
                Intrinsics.checkNotNullParameter(rowScope3, "$this$Button");
                if ((iIntValue & 17) != 16 || !composer3.getSkipping()) {
                    // The spinner and spacer sit in their own replace group, so they can appear or
                    // disappear without shifting the slots of the label that follows.
                    composer3.startReplaceGroup(876879224);
                    UiState uiState2 = (UiState) this.first;
                    if (uiState2.checkingTransaction) {
                        ProgressIndicators.circular(androidx.compose.foundation.layout.c_2.g(Modifier.Companion, 18), MarketScreens.positiveColor, 2, 0L, 0, composer3, 438, 24);
                        Spacers.spacer(composer3, androidx.compose.foundation.layout.c_2.j(8));
                    }
                    composer3.end(false);
                    NativeForm nativeForm = (NativeForm) this.second;
                    // The label comes from the first case that applies: "Checking transaction…"
                    // while a check runs, then the form's submitLabel when both the form and its
                    // label are non-null, then "Review order".
                    String str2 = uiState2.checkingTransaction ? "Checking transaction…" : (nativeForm != null ? nativeForm.submitLabel : null) != null ? nativeForm.submitLabel : "Review order";
                    Texts.text(str2, null, 0L, 0L, TextWeight.EMPHASIS, null, 0L, null, 0L, 0, false, 0, 0, null, composer3, 196608, 0, 131038);
                } else {
                    composer3.skipToGroupEnd();
                }
                return UnitValue.INSTANCE;
        }
    }
}
