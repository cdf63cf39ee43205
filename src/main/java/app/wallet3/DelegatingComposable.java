/*
 * Composable callback that runs one of three MarketScreens composables picked by kind, handing it
 * the three stored objects cast to that composable's parameter types. Kind 0 draws MarketDetails,
 * kind 1 SearchBar, and any other value SectionHeader.
 */
package app.wallet3;

import compose.*;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class DelegatingComposable implements Function2 {

    public final int kind;

    public final Object first;
    public final Object second;
    public final Object third;

    /**
     * Each field must hold the type its kind expects, because the casts run only when the
     * composable is invoked, and a mismatch surfaces then as a ClassCastException.
     */
    public DelegatingComposable(Object first, Object second, Object third, int unused, int kind) {
        this.kind = kind;

        this.first = first;
        this.second = second;
        this.third = third;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        int changed;
        Composer composer = (Composer) obj;

        switch (kind) {

            case 0: {
                // Each branch passes its own fixed literal through Updater.changedBits as the
                // composable's changed flags.
                changed = Updater.changedBits(1);

                MarketScreens.MarketDetails((UiState) first, (PoolUi) second, (Function1) third, composer, changed);
                return Unit.INSTANCE;
            }
            case 1: {
                changed = Updater.changedBits(49);

                MarketScreens.SearchBar((String) first, (String) second, (Function1) third, composer, changed);
                return Unit.INSTANCE;
            }
            default: {
                changed = Updater.changedBits(7);

                MarketScreens.SectionHeader((String) first, (String) second, (Modifier) third, composer, changed);
                return Unit.INSTANCE;
            }

        }
    }
}
