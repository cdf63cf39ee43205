/*
 * Composable button content whose click handler is remembered per onClick and item. The button's
 * label is drawn by ConfirmButtonContent.
 */
package app.wallet3;

import compose.*;
import androidx.compose.runtime.Composer;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class SwitchButtonContent implements Function2 {
    public final Function1 onClick;
    public final Review item;
    public final boolean enabled;

    public SwitchButtonContent(Function1 onClick, Review item, boolean enabled) {
        this.onClick = onClick;
        this.item = item;
        this.enabled = enabled;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {

        Composer composer = (Composer) obj;
        if ((((Number) obj2).intValue() & 3) == 2 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else {

            // The ActionLambda is rebuilt only when onClick or item changes, so recompositions
            // reuse the same click callback.
            composer.startReplaceableGroup(-1633490746);
            boolean changedInstance = composer.changed(onClick) | composer.changed(item);
            Object rememberedValue = composer.rememberedValue();

            if (changedInstance || rememberedValue == Composer.Companion.getEmpty()) {
                rememberedValue = new ActionLambda(6, onClick, item);
                composer.updateRememberedValue(rememberedValue);
            }

            composer.endReplaceableGroup();

            // The button is enabled only when item.canConfirm is true and the enabled field is
            // false. For example, canConfirm true with enabled true gives a disabled button.
            // ConfirmButtonContent receives the same enabled flag and item.
            ButtonKt.Button((Function0) rememberedValue, null, item.canConfirm && !enabled, null, null, null, null, null,
                    ComposableLambdaKt.composableLambda(
                            -1496635612,
                            new ConfirmButtonContent(enabled, item),
                            composer
                    ),
                    composer,
                    805306368,
                    506
            );
        }
        return Unit.INSTANCE;
    }
}
