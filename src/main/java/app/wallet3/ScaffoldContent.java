/*
 * Composable body for a form screen that builds a scaffold with the app's positive color as
 * background and the current window insets. The main content is a FormScreenContent built from the
 * title, coroutine scope, drawer state, UI state and action handler. The two other slots are a
 * WalletComposables of kind 3 for the current tab and a HomeListItems of kind 4 for the UI state.
 * The same action handler goes to every slot, so all of them report actions to one place.
 */
package app.wallet3;

import java.util.WeakHashMap;

import core.UnitValue;
import functions.ActionHandler;
import functions.ComposableFunction2;
import lambdas.ComposableLambda;
import lambdas.ComposableLambdas;
import layout.InsetsHolder;
import layout.InsetsHolders;
import androidx.compose.material3.DrawerState;
import material.Scaffolds;
import runtime.Composer;
import kotlinx.coroutines.CoroutineScope;

public final class ScaffoldContent implements ComposableFunction2 {

    public final CoroutineScope scope;

    public final DrawerState controller;

    public final UiState uiState;

    public final ActionHandler onAction;

    public final NavTab tab;

    public final String title;

    public ScaffoldContent(String str, CoroutineScope taskScope, DrawerState flowController, UiState uiState, ActionHandler actionHandler, NavTab navTab) {
        this.title = str;
        this.scope = taskScope;
        this.controller = flowController;
        this.uiState = uiState;
        this.onAction = actionHandler;
        this.tab = navTab;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        // The scaffold is skipped only when the low flag bits equal 2 and the composer may skip.
        if ((((Number) obj2).intValue() & 3) != 2 || !composer.getSkipping()) {
            long j = MarketScreens.positiveColor;
            WeakHashMap byView = InsetsHolder.byView;
            // Insets are read from the current composition, so each recomposition picks up the
            // latest window insets.
            InsetsHolder insetsHolder = InsetsHolders.current(composer);
            DrawerState flowController = this.controller;
            UiState uiState = this.uiState;
            ActionHandler actionHandler = this.onAction;
            String str = this.title;
            CoroutineScope taskScope = this.scope;
            // Remembering each slot lambda under a fixed key lets recomposition reuse the instance
            // and update it with the latest captured values instead of allocating a new one.
            ComposableLambda content = ComposableLambdas.remember(-1880091946, new FormScreenContent(str, taskScope, flowController, uiState, actionHandler), composer);
            NavTab navTab = this.tab;
            ActionHandler actionHandler2 = this.onAction;
            // The trailing 806879664 and 185 are the change and default masks for the scaffold
            // call. They must stay in step with the order of its arguments.
            Scaffolds.scaffold(null, content, ComposableLambdas.remember(-730259659, new WalletComposables(3, navTab, actionHandler2), composer), null, null, 0, j, 0L, insetsHolder.insets, ComposableLambdas.remember(1942412843, new HomeListItems(this.uiState, actionHandler2, 4), composer), composer, 806879664, 185);
        } else {
            composer.skipToGroupEnd();
        }
        return UnitValue.INSTANCE;
    }
}
