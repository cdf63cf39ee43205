/*
 * Emits one piece of content for a ToolKind model. kind 0 passes model.title to L.x1_2.b, and any
 * other kind passes MarketScreens.categoryIcon(model) to L.d0_2.b.
 */
package app.wallet3;

import H4.Function2;
import O.Composer;
import t4.Unit;

public final class LabelContent2 implements Function2 {
    public final int kind;
    public final ToolKind model;

    public LabelContent2(ToolKind model, int kind) {
        this.kind = kind;
        this.model = model;
    }

    @Override
    public final Object invoke(Object composerIn, Object changedFlags) {
        Composer composer = (Composer) composerIn;
        int changed = ((Number) changedFlags).intValue();
        switch (kind) {
            case 0:
                // Skips when changed & 3 equals 2 and the composer is skipping. For example,
                // changed = 2 can skip, while changed = 3 or 0 re-emits.
                if ((changed & 3) == 2 && composer.getSkipping()) {
                    composer.skipToGroupEnd();
                } else {
                    L.x1_2.b(model.title, null, 0L, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 0, 0, 131070);
                }
                break;
            default:
                if ((changed & 3) == 2 && composer.getSkipping()) {
                    composer.skipToGroupEnd();
                } else {
                    L.d0_2.b(MarketScreens.categoryIcon(model), null, null, 0L, composer, 48, 12);
                }
                break;
        }
        return Unit.INSTANCE;
    }
}
