/*
 * Composable content picked by kind. Kind 0 places a drawer sheet whose body is
 * ModalDrawerSheetContent. Every other kind lays out an option picker column with an optional
 * search field, an empty-state line and a lazy list of rows. Both paths take the composer from the
 * first argument and skip under the same test on the second. Their handlers are cached in the
 * composer and rebuilt only when their inputs change.
 */
package app.wallet3;

import androidx.compose.ui.Modifier;

import java.util.List;

import H4.Function1;
import H4.Function2;
import I4.Intrinsics;
import t4.Unit;

/**
 * Two content bodies chosen by kind. Kind 0 reads payload as a coroutine scope, stateHolder as
 * drawer state and value as UiState. Any other kind reads payload as a NativeField and value
 * as the list of rows.
 */
public final class PageContentLambda implements Function2 {
    /**
     * Any value other than 0 takes the default branch, so kinds 1 and 7 both render the picker.
     */
    public final int kind;
    public final Object payload;
    public final Object stateHolder;
    public final Object value;
    /**
     * In kind 0 this becomes the drawer's onSelect, and otherwise it goes into LazyColumnContent.
     */
    public final Function1 onClick;

    public PageContentLambda(Object payload, Object stateHolder, Object value, Function1 onClick, int kind) {
        this.kind = kind;
        this.payload = payload;
        this.stateHolder = stateHolder;
        this.value = value;
        this.onClick = onClick;
    }

    @Override
    public final Object h(Object obj, Object obj2) {
        Unit unit = Unit.a;
        Function1 onClick = this.onClick;
        Object value = this.value;
        Object stateHolder = this.stateHolder;
        Object payload = this.payload;
        switch (this.kind) {
            case 0: {
                O.o_2 composer = (O.o_2) obj;
                // The branch skips when the low two bits of the changed int are exactly 2 and
                // composer.x() is true. So 2 or 6 may skip, while 3 or 0 always compose.
                if ((((Number) obj2).intValue() & 3) == 2 && composer.x()) {
                    composer.N();
                } else {
                    // Sheet width comes from 328 and the colour from MarketScreens.accentColor.
                    // Kind 0 needs a CoroutineScope, a DrawerState and a UiState in the three
                    // fields, or the casts below fail.
                    androidx.compose.ui.Modifier sheetWidth = androidx.compose.foundation.layout.c_2.k(328);
                    long accentColor = MarketScreens.accentColor;
                    androidx.compose.material3.DrawerState drawerState = (androidx.compose.material3.DrawerState) stateHolder;
                    UiState terminalState = (UiState) value;
                    kotlinx.coroutines.CoroutineScope coroutineScope = (kotlinx.coroutines.CoroutineScope) payload;
                    // The sheet body is ModalDrawerSheetContent over the same scope, drawer state,
                    // UiState and onClick.
                    L.G0_2.b(0.0F, 1573254, accentColor, 0L, composer, W.j_2.d(986548315, new ModalDrawerSheetContent(coroutineScope, drawerState, terminalState, onClick), composer), sheetWidth, null,
                            null);
                }
                return unit;
            }
            default: {
                O.o_2 composer = (O.o_2) obj;
                // This is the same skip test as kind 0.
                if ((((Number) obj2).intValue() & 3) == 2 && composer.x()) {
                    composer.N();
                } else {
                    androidx.compose.foundation.layout.Arrangement.Horizontal arrangement = x.l_2.a;
                    x.i_2 spacing = new x.i_2(12);
                    androidx.compose.ui.Modifier companion = androidx.compose.ui.Modifier.Companion;
                    androidx.compose.ui.layout.MeasurePolicy columnPolicy = x.u_2.a(spacing, a0.c_2.t, composer, 6);
                    int columnKey = composer.P_3;
                    O.k0_2 columnLocals = composer.m();
                    androidx.compose.ui.Modifier columnModifier = a0.a_2.c(composer, companion);
                    z0.i_2.h.getClass();
                    kotlin.jvm.functions.Function0 nodeFactory = z0.h_2.b;
                    // This uses the same node emit order as the drawer column: create or reuse,
                    // then policy, locals, key only if changed, and modifier.
                    composer.V();
                    if (composer.O_3) {
                        composer.l(nodeFactory);
                    } else {
                        composer.f0();
                    }
                    O.b_2.s(z0.h_2.e, composer, columnPolicy);
                    O.b_2.s(z0.h_2.d, composer, columnLocals);
                    kotlin.jvm.functions.Function2 setKey = z0.h_2.f;
                    if (composer.O_3 || !Intrinsics.a(composer.H(), columnKey)) {
                        n0.F_2.n(columnKey, composer, columnKey, setKey);
                    }
                    O.b_2.s(z0.h_2.c, composer, columnModifier);
                    composer.S(-31619848);
                    NativeField nativeField = (NativeField) payload;
                    // The count comes from the field's full options list, not from value, so the
                    // search field stays up while typing narrows the rows.
                    int size = nativeField.options.size();
                    Object empty = O.k_2.a;
                    // Long option lists get a search field above them
                    if (size > 12) {
                        // stateHolder is read as a MutableState only in this branch, so with 12 or
                        // fewer options it is never touched. For example, 13 options show the
                        // field and 12 do not.
                        androidx.compose.runtime.State query = (androidx.compose.runtime.MutableState) stateHolder;
                        String text = (String) query.getValue();
                        Modifier fillWidth = androidx.compose.foundation.layout.c_2.a;
                        composer.S(5004770);
                        boolean queryChanged = composer.g(query);
                        Object cached = composer.H();
                        // The query change handler is rebuilt only when the state object differs
                        // or the cached slot equals O.k_2.a.
                        if (queryChanged || cached == empty) {
                            cached = new I4.A_2(19, query);
                            composer.c0(cached);
                        }
                        Function1 onQueryChange = (Function1) cached;
                        composer.p(false);
                        L.R0_2.a(text, onQueryChange, fillWidth, false, null, LambdaCache.cachedLambda29, null, LambdaCache.cachedLambda30, null, false, null, null, null, true, 0,
                                0, null, null, composer, 102236544, 12582912, 8257208);
                    }
                    composer.p(false);
                    composer.S(-31611240);
                    List list = (List) value;
                    // An empty row list shows this line, and the lazy list below is still
                    // composed, just with no rows.
                    if (list.isEmpty()) {
                        L.x1_2.b("No matching options", null, MarketScreens.textColor, 0L, null, null, 0L, null, 0L, 0, false, 0, 0,
                                null, composer, 390, 0, 131066);
                    }
                    composer.p(false);
                    androidx.compose.ui.Modifier listModifier = androidx.compose.foundation.layout.c_2.d(androidx.compose.foundation.layout.c_2.a,
                            0.0F, 360, 1);
                    composer.S(-1746271574);
                    // The row content is rebuilt when the list, onClick or the field changes, or
                    // when nothing is cached yet. Otherwise the stored LazyColumnContent is
                    // reused.
                    boolean listChanged = composer.i(list) | composer.g(onClick) | composer.g(nativeField);
                    Object content = composer.H();
                    if (listChanged || content == empty) {
                        content = new LazyColumnContent(list, onClick, nativeField);
                        composer.c0(content);
                    }
                    Function1 listContent = (Function1) content;
                    composer.p(false);
                    // The lazy list gets the modifier built from 360 and the cached row content.
                    g0.g_2.c(6, 510, listContent, composer, null, listModifier, null, null, null, null, null, false);
                    composer.p(true);
                }
                return unit;
            }
        }
    }
}
