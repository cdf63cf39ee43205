/*
 * Composable that prints a pool's change text in bold at 10 sp with 6 padding, using the colour
 * given at construction. A missing change shows an em dash.
 */
package app.wallet3;

import compose.*;
import androidx.compose.ui.text.font.FontWeight;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class NetworkLabel implements Function2 {
    public final PoolUi info;

    public final long color;

    public NetworkLabel(PoolUi info, long j) {
        this.info = info;
        this.color = j;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        int intValue = ((Number) obj2).intValue();
        // When the caller's flags report nothing changed and the composer is skipping, the
        // previous output is kept.
        if ((intValue & 3) == 2 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else {
            String change = this.info.change;
            if (change == null) {
                change = "\u2014";
            }
            TextKt.Text(change, PaddingKt.padding(Modifier.Companion, 6, 6), this.color, Dimens.sp(10), FontWeight.Companion.getBold(), null, 0L, null, 0L, 2, false, 1, 0, null, composer, 199728, 3120, 120784);
        }
        return Unit.INSTANCE;
    }
}
