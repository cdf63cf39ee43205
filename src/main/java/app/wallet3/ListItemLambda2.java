/*
 * Supplies the per-item content for several lazy lists and one autofill callback, choosing the
 * behaviour by kind. Kinds 0 to 3 read the item at the given index from items, build or reuse a
 * click action that wraps onSelect and that item, and hand both to a MarketScreens composable. Any
 * other kind treats its four arguments as bounds and asks the Android AutofillManager for
 * autofill. items and onSelect are typed Object because their real types depend on kind, so the
 * constructor arguments must match the chosen kind.
 */
package app.wallet3;

import android.view.autofill.AutofillManager;

import java.util.List;

public final class ListItemLambda2 extends I4.l_2 implements H4.g_2 {
    /**
     * Selects the branch in f: 0 for PoolUi lists, 1 for NavTab lists, 2 for ToolKind lists and 3
     * for RwaUi lists; any other value selects the autofill branch.
     */
    public final int kind;
    public final Object items;
    public final Object onSelect;

    public ListItemLambda2(int kind, Object items, Object onSelect) {
        super(4);
        this.kind = kind;
        this.items = items;
        this.onSelect = onSelect;
    }

    /**
     * For kinds 0 to 3 the arguments are scope, index, composer and changed; for the default kind
     * they are left, top, right and bottom. Every branch returns t4.y_2.a.
     */
    @Override
    public final Object f(Object obj, Object obj2, Object obj3, Object obj4) {
        switch (this.kind) {
            case 0: {
                androidx.compose.foundation.lazy.LazyItemScope scope = (androidx.compose.foundation.lazy.LazyItemScope) obj;
                int index = ((Number) obj2).intValue();
                O.o_2 composer = (O.o_2) obj3;
                int changed = ((Number) obj4).intValue();
                int dirty;
                // When the bits of mask 6 in changed are clear, the scope part is computed here: 4
                // if composer.g(scope) is true, otherwise 2.
                if ((changed & 6) == 0) {
                    dirty = (composer.g(scope) ? 4 : 2) | changed;
                } else {
                    dirty = changed;
                }
                // Mask 48 covers the index in the same way, adding 32 or 16 depending on
                // composer.e(index).
                if ((changed & 48) == 0) {
                    dirty |= composer.e(index) ? 32 : 16;
                }
                // The second argument to composer.K is false only when dirty has bits 2, 16 and
                // 128 set and bit 1 clear (dirty & 147 equals 146). For example, changed = 0 with
                // g and e both false gives dirty = 2 | 16 = 18, and 18 & 147 = 18, so true is
                // passed. changed = 146 keeps dirty at 146 and passes false. When K returns false,
                // composer.N runs instead of the row.
                if (composer.K(dirty & 1, (dirty & 147) != 146)) {
                    // For kind 0, items must be a List of PoolUi. An index outside the list makes
                    // List.get throw IndexOutOfBoundsException.
                    PoolUi pool = (PoolUi) ((List) this.items).get(index);
                    composer.S(-98912996);
                    composer.S(-1633490746);
                    H4.c_2 onSelect = (H4.c_2) this.onSelect;
                    // The non-short-circuit | makes both composer.g calls run every time, whatever
                    // the first one returns.
                    boolean argsChanged = composer.g(onSelect) | composer.g(pool);
                    Object onClick = composer.H();
                    // A new C5.k_2 (first argument 2) is built only when onSelect or the pool
                    // changed, or when composer.H returned O.k_2.a. Otherwise the object from
                    // composer.H is reused as the click action.
                    if (argsChanged || onClick == O.k_2.a) {
                        onClick = new C5.k_2(2, onSelect, pool);
                        composer.c0(onClick);
                    }
                    H4.a_2 clickAction = (H4.a_2) onClick;
                    composer.p(false);
                    MarketScreens.MarketCard(pool, clickAction, composer, 0);
                    composer.p(false);
                } else {
                    composer.N();
                }
                break;
            }
            case 1: {
                androidx.compose.foundation.lazy.LazyItemScope scope = (androidx.compose.foundation.lazy.LazyItemScope) obj;
                int index = ((Number) obj2).intValue();
                O.o_2 composer = (O.o_2) obj3;
                int changed = ((Number) obj4).intValue();
                int dirty;
                if ((changed & 6) == 0) {
                    dirty = (composer.g(scope) ? 4 : 2) | changed;
                } else {
                    dirty = changed;
                }
                if ((changed & 48) == 0) {
                    dirty |= composer.e(index) ? 32 : 16;
                }
                if (composer.K(dirty & 1, (dirty & 147) != 146)) {
                    NavTab tab = (NavTab) ((List) this.items).get(index);
                    composer.S(-819490294);
                    String title = tab.label;
                    int ordinal = tab.ordinal();
                    // The subtitle is chosen by the tab's ordinal: 3 gives the tokenized-assets
                    // text, 6 gives the receipts text, and every other ordinal gives the Telegram
                    // text.
                    String subtitle = ordinal != 3
                            ? ordinal != 6 ? "Manage Telegram notifications."
                            : "Review receipts and check pending transactions."
                            : "Browse tokenized assets and available routes.";
                    androidx.compose.ui.graphics.vector.ImageVector icon = MarketScreens.navigationIcon(tab, composer);
                    composer.S(-1633490746);
                    H4.c_2 onSelect = (H4.c_2) this.onSelect;
                    // Unlike the pool in kind 0, the tab is tracked through composer.e by its
                    // ordinal, not by the object.
                    boolean argsChanged = composer.g(onSelect) | composer.e(tab.ordinal());
                    Object onClick = composer.H();
                    if (argsChanged || onClick == O.k_2.a) {
                        onClick = new C5.k_2(3, onSelect, tab);
                        composer.c0(onClick);
                    }
                    H4.a_2 clickAction = (H4.a_2) onClick;
                    composer.p(false);
                    MarketScreens.OpenLinkRow(title, subtitle, icon, clickAction, composer, 0);
                    composer.p(false);
                } else {
                    composer.N();
                }
                break;
            }
            case 2: {
                androidx.compose.foundation.lazy.LazyItemScope scope = (androidx.compose.foundation.lazy.LazyItemScope) obj;
                int index = ((Number) obj2).intValue();
                O.o_2 composer = (O.o_2) obj3;
                int changed = ((Number) obj4).intValue();
                int dirty;
                if ((changed & 6) == 0) {
                    dirty = (composer.g(scope) ? 4 : 2) | changed;
                } else {
                    dirty = changed;
                }
                if ((changed & 48) == 0) {
                    dirty |= composer.e(index) ? 32 : 16;
                }
                if (composer.K(dirty & 1, (dirty & 147) != 146)) {
                    ToolKind tool = (ToolKind) ((List) this.items).get(index);
                    composer.S(-1838272495);
                    String title = tool.title;
                    androidx.compose.ui.graphics.vector.ImageVector icon = MarketScreens.categoryIcon(tool);
                    composer.S(-1633490746);
                    H4.c_2 onSelect = (H4.c_2) this.onSelect;
                    // As in kind 1, the tool's ordinal and onSelect decide whether a new C5.k_2
                    // (first argument 4) replaces the stored one.
                    boolean argsChanged = composer.g(onSelect) | composer.e(tool.ordinal());
                    Object onClick = composer.H();
                    if (argsChanged || onClick == O.k_2.a) {
                        onClick = new C5.k_2(4, onSelect, tool);
                        composer.c0(onClick);
                    }
                    H4.a_2 clickAction = (H4.a_2) onClick;
                    composer.p(false);
                    // The title comes from the tool's title field and the subtitle from
                    // tool.getSubtitle.
                    MarketScreens.OpenLinkRow(title, tool.getSubtitle(), icon, clickAction, composer, 0);
                    composer.p(false);
                } else {
                    composer.N();
                }
                break;
            }
            case 3: {
                androidx.compose.foundation.lazy.LazyItemScope scope = (androidx.compose.foundation.lazy.LazyItemScope) obj;
                int index = ((Number) obj2).intValue();
                O.o_2 composer = (O.o_2) obj3;
                int changed = ((Number) obj4).intValue();
                int dirty;
                if ((changed & 6) == 0) {
                    dirty = (composer.g(scope) ? 4 : 2) | changed;
                } else {
                    dirty = changed;
                }
                if ((changed & 48) == 0) {
                    dirty |= composer.e(index) ? 32 : 16;
                }
                if (composer.K(dirty & 1, (dirty & 147) != 146)) {
                    RwaUi rwa = (RwaUi) ((List) this.items).get(index);
                    composer.S(1315908943);
                    // Kind 3 builds no click action here. The asset and onSelect go into a
                    // WalletComposables with first argument 4, which is wrapped by W.j_2.d and
                    // passed to MarketScreens.Card as its content.
                    MarketScreens.Card(null, W.j_2.d(-1572103922, new WalletComposables(4, rwa, (H4.c_2) this.onSelect), composer), composer, 48, 1);
                    composer.p(false);
                } else {
                    composer.N();
                }
                break;
            }
            default: {
                // The four edges are written into autofill.f before the request, so the bounds
                // sent always belong to this call.
                int left = ((Number) obj).intValue();
                int top = ((Number) obj2).intValue();
                int right = ((Number) obj3).intValue();
                int bottom = ((Number) obj4).intValue();
                b0.b_2 autofill = (b0.b_2) this.items;
                autofill.f.set(left, top, right, bottom);
                // The virtual id is field j of onSelect, so for this kind onSelect must be a
                // z0.F_2 and items a b0.b_2. AutofillManager.requestAutofill then receives
                // autofill.c as the view, this id and autofill.f as the bounds.
                int virtualId = ((z0.F_2) this.onSelect).j;
                ((AutofillManager) autofill.a.j).requestAutofill(autofill.c, virtualId, autofill.f);
                break;
            }
        }
        return t4.y_2.a;
    }
}
