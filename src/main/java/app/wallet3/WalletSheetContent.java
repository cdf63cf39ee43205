/*
 * Builds a scaffold whose top bar and body are both driven by the same content handler. The top
 * bar receives the handler and the compact flag. The body also receives the title, the two slot
 * fields, the details form and the enabled flag. The scaffold uses positiveColor and the content
 * insets of the current insets holder. The whole group is skipped when nothing changed and the
 * composer allows it.
 */
package app.wallet3;

import java.util.WeakHashMap;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class WalletSheetContent implements Function2 {
    public final Function1 content;
    public final boolean compact;
    public final NativeField leadingSlot;
    public final NativeField trailingSlot;
    public final String title;
    public final NativeForm details;
    public final boolean enabled;

    public WalletSheetContent(Function1 content, String title, NativeField leadingSlot, NativeField trailingSlot, NativeForm details, boolean compact, boolean enabled) {
        this.content = content;
        this.compact = compact;
        this.leadingSlot = leadingSlot;
        this.trailingSlot = trailingSlot;
        this.title = title;
        this.details = details;
        this.enabled = enabled;
    }

    @Override // Function2
    public final Object invoke(Object composerArg, Object changedArg) {
        runtime.ComposerState composer = (runtime.ComposerState) composerArg;
        // Skips only when the low two bits of changed equal 2 and the composer is skipping.
        if ((((Number) changedArg).intValue() & 3) == 2 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else {
            long positiveColor = MarketScreens.positiveColor;
            WeakHashMap weakHashMap = layout.InsetsHolder.viewMap;
            // Supplies contentInsets, which are passed to the scaffold below.
            layout.InsetsHolder themes = layout.InsetsHolders.current(composer);
            Function1 actionHandler = this.content;
            // content is cast here to functions.ActionHandler and again below to H4.c_2, so the
            // handler passed in must be castable to both types, or one of the casts throws
            // ClassCastException. Each block is remembered under its own fixed key, so
            // recompositions reuse it.
            lambdas.ComposableBlock topBar = lambdas.ComposableBlocks.rememberBlock(172681302, new WalletActionContent((functions.ActionHandler) actionHandler, this.compact, 1), composer);
            lambdas.ComposableBlock body = lambdas.ComposableBlocks.rememberBlock(1365175969, new AuthScreenContent((H4.c_2) this.content, this.title, this.leadingSlot, this.trailingSlot, this.details, this.enabled, this.compact), composer);
            material.ScaffoldLayout.scaffold(null, topBar, null, null, null, 0, positiveColor, 0L, themes.contentInsets, body, composer, 806879280, 189);
        }
        return Unit.INSTANCE;
    }
}
