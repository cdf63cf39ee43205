/*
 * Fills a LazyColumn for the wallet home screen from one UiState snapshot and the trade list.
 * Items are added in a fixed order: header, overview, two signed-in sections, status, empty state,
 * one row per trade, then a signed-in footer. The same itemContent callback is handed to most item
 * builders, and the shared MutableState reaches only the trade rows. The auth, loading, error and
 * message fields of state decide which optional items appear.
 */
package app.wallet3;

import H4.Function1;
import I4.Intrinsics;
import java.util.ArrayList;
import t4.Unit;

/**
 * Builds the LazyColumn items: header, overview, signed-in sections, status, empty state and the trade rows.
 */
public final class TradeListContent implements Function1 {
    public final UiState state;
    public final ArrayList items;
    public final Function1 itemContent;
    public final WalletUi colors;
    public final float spacing;
    public final androidx.compose.runtime.MutableState modifier;

    public TradeListContent(UiState state, ArrayList items, Function1 itemContent, WalletUi colors, float spacing, androidx.compose.runtime.MutableState modifier) {
        this.state = state;
        this.items = items;
        this.itemContent = itemContent;
        this.colors = colors;
        this.spacing = spacing;
        this.modifier = modifier;
    }

    @Override
    public final Object invoke(Object obj) {
        z.LazyListScope lazyColumn = (z.LazyListScope) obj;
        Intrinsics.checkNotNullParameter(lazyColumn, "$this$LazyColumn");
        UiState state = this.state;
        Function1 itemContent = this.itemContent;
        HomeListItems header = new HomeListItems(state, itemContent, 6);
        z.LazyListScope.a(lazyColumn, new W.d_2(-1389605649, header, true));
        ArrayList trades = this.items;
        WalletUi colors = this.colors;
        float spacing = this.spacing;
        OverviewItemContent overview = new OverviewItemContent(state, colors, itemContent, spacing, trades);
        z.LazyListScope.a(lazyColumn, new W.d_2(-1973393960, overview, true));
        // Signed-in users get two separate items, built with kinds 7 and 8, each added under its
        // own authenticated check.
        if (state.auth.authenticated) {
            HomeListItems accountItems = new HomeListItems(state, itemContent, 7);
            z.LazyListScope.a(lazyColumn, new W.d_2(727485236, accountItems, true));
        }
        boolean authenticated = state.auth.authenticated;
        if (authenticated) {
            HomeListItems accountItems = new HomeListItems(state, itemContent, 8);
            z.LazyListScope.a(lazyColumn, new W.d_2(1031415517, accountItems, true));
        }
        boolean loading = state.loading;
        // Any one of loading, an error or a message is enough to add the status item.
        if (loading || state.error != null || state.message != null) {
            WalletScreenContent status = new WalletScreenContent(state, 9);
            z.LazyListScope.a(lazyColumn, new W.d_2(-907123780, status, true));
        }
        // For example, a signed-in user with no trades sees the empty state only once loading is
        // false. While loading, only the status item shows.
        if (authenticated && trades.isEmpty() && !loading) {
            WalletScreenContent emptyState = new WalletScreenContent(state, 10);
            z.LazyListScope.a(lazyColumn, new W.d_2(1449304219, emptyState, true));
        }
        X3.o_2 keySelector = new X3.o_2(12);
        int size = trades.size();
        ListItemKey key = new ListItemKey(4, keySelector, trades);
        I.L_2 contentType = new I.L_2(3, trades);
        androidx.compose.runtime.MutableState modifier = this.modifier;
        WalletItemContent row = new WalletItemContent(trades, itemContent, modifier, state);
        // Size, keys and content types all come from the same trades list, so the rows follow its
        // order. An empty list adds no rows.
        lazyColumn.items(size, key, contentType, new W.d_2(-632812321, row, true));
        // The footer is added after the trade rows, so it always sits at the bottom of the list.
        if (authenticated) {
            HomeListItems footer = new HomeListItems(itemContent, state);
            z.LazyListScope.a(lazyColumn, new W.d_2(-489235078, footer, true));
        }
        return Unit.INSTANCE;
    }
}
