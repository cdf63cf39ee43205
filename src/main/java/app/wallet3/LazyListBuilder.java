/*
 * Fills a LazyColumn for one of five screens picked by kind: 0 pools, 1 transactions, 2 assets, 3
 * a tab menu, and any other value verified routes. Each list screen adds items in a fixed order:
 * an optional cached title, a TerminalHeaderBlock, a status banner, an empty-list message, then
 * one keyed row per element through scope.items. Rows receive onAction, so a tap in a row reaches
 * the same handler the builder was created with. The order of the item calls is the display order.
 */
package app.wallet3;

import java.util.List;

import auth.ListKeyAdapter;
import kotlin.collections.CollectionsKt;
import core.UnitValue;
import functions.ActionHandler;
import intrinsics.Checks;
import keys.KeySelector;
import lambdas.RestartableLambda;
import lazy.LazyScope;

/**
 * One instance per screen layout; kind is fixed at construction and state is read every time
 * invoke runs.
 */
public final class LazyListBuilder implements ActionHandler {
    public final int kind;
    public final UiState state;
    public final ActionHandler onAction;

    /**
     * kind is the last constructor argument even though it is the first field.
     */
    public LazyListBuilder(UiState terminalState, ActionHandler actionHandler, int kind) {
        this.kind = kind;
        this.state = terminalState;
        this.onAction = actionHandler;
    }

    @Override
    public final Object invoke(Object scopeObject) {
        int kind = this.kind;
        LazyScope scope = (LazyScope) scopeObject;
        switch (kind) {
            case 0: {
                Checks.checkParameter(scope, "$this$LazyColumn");
                UiState state = this.state;
                ActionHandler onAction = this.onAction;
                TerminalHeaderBlock header = new TerminalHeaderBlock(state, onAction, 2);
                // Each branch passes a different int to TerminalHeaderBlock and StatusBannerBlock
                // (2 and 4 here), so those numbers must stay matched to their screen.
                LazyScope.item(scope, new RestartableLambda(-97390478, header, true));
                TerminalHeaderBlock header2 = new TerminalHeaderBlock(state, onAction, 3);
                LazyScope.item(scope, new RestartableLambda(-681178789, header2, true));
                ActionRowBlock actionRow = new ActionRowBlock(onAction, 0);
                LazyScope.item(scope, new RestartableLambda(1675249210, actionRow, true));
                // The banner appears if any one condition holds. For example, loading false with
                // error null and notice set still shows it.
                if (state.loading || state.error != null || state.notice != null) {
                    StatusBannerBlock banner = new StatusBannerBlock(state, 4);
                    LazyScope.item(scope, new RestartableLambda(2019700407, banner, true));
                }
                List pools = state.pools;
                // While loading, an empty list shows only the banner, not the empty message. When
                // loading ends with no pools, the message takes the banner's place unless error or
                // notice is set.
                if (pools.isEmpty() && !state.loading) {
                    LazyScope.item(scope, LambdaCache.cachedLambda7);
                }
                // The size, key function, content type and row content all capture the same list,
                // so scope.items asks each of them only for indexes 0 to size-1. Every branch
                // reuses the wrapper key -632812321 for its row content.
                KeySelector selector = new KeySelector(14);
                int size = pools.size();
                ListKeyAdapter keys = new ListKeyAdapter(29, selector, pools);
                ContentTypeFunction contentType = new ContentTypeFunction(2, pools);
                ListRowContent row = new ListRowContent(0, pools, onAction);
                scope.items(size, keys, contentType, new RestartableLambda(-632812321, row, true));
                return UnitValue.INSTANCE;
            }
            case 1: {
                Checks.checkParameter(scope, "$this$LazyColumn");
                // Unlike kind 0, this screen opens with a shared cached title item before its
                // header block.
                LazyScope.item(scope, LambdaCache.cachedLambda22);
                UiState state = this.state;
                ActionHandler onAction = this.onAction;
                TerminalHeaderBlock header = new TerminalHeaderBlock(state, onAction, 0);
                LazyScope.item(scope, new RestartableLambda(494149887, header, true));
                if (state.loading || state.error != null || state.notice != null) {
                    StatusBannerBlock banner = new StatusBannerBlock(state, 0);
                    LazyScope.item(scope, new RestartableLambda(-1677940957, banner, true));
                }
                List transactions = state.transactions;
                if (transactions.isEmpty() && !state.loading) {
                    LazyScope.item(scope, LambdaCache.cachedLambda23);
                }
                KeySelector selector = new KeySelector(15);
                int size = transactions.size();
                ListKeyAdapter keys = new ListKeyAdapter(27, selector, transactions);
                ContentTypeFunction contentType = new ContentTypeFunction(0, transactions);
                // StatefulRowContent receives the whole state as well as the list, unlike the
                // ListRowContent rows of kinds 0 and 2.
                StatefulRowContent row = new StatefulRowContent(transactions, state, onAction, 0);
                scope.items(size, keys, contentType, new RestartableLambda(-632812321, row, true));
                return UnitValue.INSTANCE;
            }
            case 2: {
                Checks.checkParameter(scope, "$this$LazyColumn");
                LazyScope.item(scope, LambdaCache.cachedLambda13);
                UiState state = this.state;
                ActionHandler onAction = this.onAction;
                TerminalHeaderBlock header = new TerminalHeaderBlock(state, onAction, 5);
                LazyScope.item(scope, new RestartableLambda(-1154995210, header, true));
                if (state.loading || state.error != null || state.notice != null) {
                    StatusBannerBlock banner = new StatusBannerBlock(state, 6);
                    LazyScope.item(scope, new RestartableLambda(-1360699566, banner, true));
                }
                List assets = state.assets;
                if (assets.isEmpty() && !state.loading) {
                    LazyScope.item(scope, LambdaCache.cachedLambda14);
                }
                KeySelector selector = new KeySelector(16);
                int size = assets.size();
                // Assets build their keys with ListKeyFunction rather than the ListKeyAdapter used
                // by kinds 0, 1 and the default.
                ListKeyFunction keys = new ListKeyFunction(3, selector, assets);
                ContentTypeFunction contentType = new ContentTypeFunction(6, assets);
                ListRowContent row = new ListRowContent(3, assets, onAction);
                scope.items(size, keys, contentType, new RestartableLambda(-632812321, row, true));
                return UnitValue.INSTANCE;
            }
            case 3: {
                Checks.checkParameter(scope, "$this$LazyColumn");
                UiState state = this.state;
                // The menu has no header block, so the banner, when present, is the first item.
                if (state.loading || state.error != null || state.notice != null) {
                    StatusBannerBlock banner = new StatusBannerBlock(state, 5);
                    LazyScope.item(scope, new RestartableLambda(-1175779171, banner, true));
                }
                // The three primary tabs come from a fixed list, so adding a ScreenTab value does
                // not add a row here.
                List tabs = CollectionsKt.listOf(new ScreenTab[]{ScreenTab.Rwa, ScreenTab.Activity, ScreenTab.Alerts});
                KeySelector selector = new KeySelector(17);
                int size = tabs.size();
                ListKeyFunction keys = new ListKeyFunction(0, selector, tabs);
                ContentTypeFunction contentType = new ContentTypeFunction(3, tabs);
                ActionHandler onAction = this.onAction;
                ListRowContent row = new ListRowContent(1, tabs, onAction);
                scope.items(size, keys, contentType, new RestartableLambda(-632812321, row, true));
                LazyScope.item(scope, LambdaCache.cachedLambda27);
                // Unlike the primary tabs, every SecondaryTab value gets a row, in declaration
                // order.
                List secondaryTabs = CollectionsKt.toList(SecondaryTab.entries);
                KeySelector selector2 = new KeySelector(18);
                int size2 = secondaryTabs.size();
                ListKeyFunction keys2 = new ListKeyFunction(1, selector2, secondaryTabs);
                ContentTypeFunction contentType2 = new ContentTypeFunction(4, secondaryTabs);
                ListRowContent row2 = new ListRowContent(2, secondaryTabs, onAction);
                scope.items(size2, keys2, contentType2, new RestartableLambda(-632812321, row2, true));
                String statusNote = state.statusNote;
                // The footer is added last and only for a non-null note; an empty string still
                // produces a footer.
                if (statusNote != null) {
                    FooterTextBlock footer = new FooterTextBlock(statusNote, 1);
                    LazyScope.item(scope, new RestartableLambda(1467935650, footer, true));
                }
                return UnitValue.INSTANCE;
            }
            default: {
                Checks.checkParameter(scope, "$this$LazyColumn");
                LazyScope.item(scope, LambdaCache.cachedLambda10);
                UiState state = this.state;
                ActionHandler onAction = this.onAction;
                TerminalHeaderBlock header = new TerminalHeaderBlock(state, onAction, 1);
                LazyScope.item(scope, new RestartableLambda(-1708285367, header, true));
                if (state.loading || state.error != null || state.notice != null) {
                    StatusBannerBlock banner = new StatusBannerBlock(state, 3);
                    LazyScope.item(scope, new RestartableLambda(-323624795, banner, true));
                }
                // Same layout as kind 0, but the rows are StatefulRowContent and the title comes
                // from cachedLambda10.
                List verifiedRoutes = state.verifiedRoutes;
                if (verifiedRoutes.isEmpty() && !state.loading) {
                    LazyScope.item(scope, LambdaCache.cachedLambda11);
                }
                KeySelector selector = new KeySelector(13);
                int size = verifiedRoutes.size();
                ListKeyAdapter keys = new ListKeyAdapter(28, selector, verifiedRoutes);
                ContentTypeFunction contentType = new ContentTypeFunction(1, verifiedRoutes);
                StatefulRowContent row = new StatefulRowContent(verifiedRoutes, state, onAction, 1);
                scope.items(size, keys, contentType, new RestartableLambda(-632812321, row, true));
                return UnitValue.INSTANCE;
            }
        }
    }
}
