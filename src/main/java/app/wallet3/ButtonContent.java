/*
 * Supplies the composable body for three contexts, chosen by kind. Kind 0 lays out a weighted text
 * label followed by the expand-more icon inside an outlined-button row. Kind 1 renders the label
 * as a tag chip inside a lazy list item. Any other kind renders the label alone in emphasized
 * weight inside a button row. Each branch casts the scope, composer and changed flags from the
 * untyped Function3 arguments, checks whether the group can be skipped, and returns Unit either
 * way.
 */
package app.wallet3;

import compose.*;

import java.util.ArrayList;

import kotlin.Unit;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.Intrinsics;

public final class ButtonContent implements Function3 {
    /**
     * Picks the branch in invoke; every value other than 0 and 1 falls through to the plain button
     * label.
     */
    public final int kind;
    public final String label;

    public ButtonContent(String label, int kind) {
        this.kind = kind;
        this.label = label;
    }

    @Override // Function3
    public final Object invoke(Object scopeArg, Object composerArg, Object changedArg) {
        // Value ORed into changed when the composer reports the row scope as unchanged; a changed
        // scope contributes 4 instead.
        int sameBits = 2;
        Unit unitValue = Unit.INSTANCE;
        switch (this.kind) {
            case 0:
                {
                    androidx.compose.foundation.layout.RowScope rowScope = (androidx.compose.foundation.layout.RowScope) scopeArg;
                    runtime.ComposerState composer = (runtime.ComposerState) composerArg;
                    int changed = ((Number) changedArg).intValue();
                    Intrinsics.checkNotNullParameter(rowScope, "$this$OutlinedButton");
                    // When the scope bits (changed & 6) are unset, the composer is asked about
                    // rowScope first. For example, changed=16 with an unchanged scope gives
                    // 16|2=18, and 18 & 0x13 = 18, so the group is skipped if the composer is
                    // skipping. A changed scope gives 16|4=20, and 20 & 0x13 = 16, so it
                    // recomposes.
                    if ((((changed & 6) == 0 ? changed | (composer.changed(rowScope) ? 4 : sameBits) : changed) & 0x13) == 18 && composer.getSkipping()) {
                        composer.skipToGroupEnd();
                    } else {
                        androidx.compose.ui.Modifier modifier = androidx.compose.ui.Modifier.Companion;
                        // Weight 1.0 gives the text all remaining row width, which keeps the icon
                        // at the trailing edge.
                        androidx.compose.ui.Modifier weighted = layout.RowContentScope.weight(rowScope, modifier, 1.0F);
                        material.TextComponent.text(this.label, weighted, 0L, 0L, null, null, 0L, null, 0L, 2, false, 2, 0, null, composer, 0, 3120, 120828);
                        androidx.compose.ui.graphics.vector.ImageVector icon = arrowicons.ArrowIcons.expandMore;
                        // The icon is built on first use and stored in the static field, so later
                        // compositions reuse the same ImageVector instead of rebuilding the path.
                        if (icon == null) {
                            vector.IconBuilder builder = new vector.IconBuilder("Filled.ExpandMore", 24.0F, 24.0F, 24.0F, 24.0F, 0L, 0, false, 96);
                            int fillType = vector.VectorDefaults.fillType;
                            graphics.SolidFill fill = new graphics.SolidFill(graphics.Colors.black);
                            // Path steps are added in drawing order and handed to addPath with a
                            // solid black fill; reordering them changes the shape.
                            ArrayList arrayList = new ArrayList<>(32);
                            arrayList.add(new vector.MoveStep(16.59F, 8.59F));
                            arrayList.add(new vector.LineStep(12.0F, 13.17F));
                            arrayList.add(new vector.LineStep(7.41F, 8.59F));
                            arrayList.add(new vector.LineStep(6.0F, 10.0F));
                            arrayList.add(new vector.RelativeLineStep(6.0F, 6.0F));
                            arrayList.add(new vector.RelativeLineStep(6.0F, -6.0F));
                            arrayList.add(vector.PathSteps.close);
                            vector.IconBuilder.addPath(builder, arrayList, fill);
                            icon = builder.build();
                            arrowicons.ArrowIcons.expandMore = icon;
                        }
                        // The icon is drawn at size 20 with a null content description.
                        material.IconComponent.icon(icon, null, SizeKt.size(modifier, 20), 0L, composer, 432, 8);
                    }
                    return unitValue;
                }
            case 1:
                {
                    androidx.compose.foundation.lazy.LazyItemScope itemScope = (androidx.compose.foundation.lazy.LazyItemScope) scopeArg;
                    runtime.ComposerState composer = (runtime.ComposerState) composerArg;
                    int changed = ((Number) changedArg).intValue();
                    Intrinsics.checkNotNullParameter(itemScope, "$this$item");
                    // Item scope is not compared here; only the (changed & 0x11) == 16 test and
                    // the composer's skipping state decide whether to skip.
                    if ((changed & 0x11) == 16 && composer.getSkipping()) {
                        composer.skipToGroupEnd();
                    } else {
                        MarketScreens.TagChip(this.label, false, composer, 0, 2);
                    }
                    return unitValue;
                }
            default:
                {
                    androidx.compose.foundation.layout.RowScope rowScope = (androidx.compose.foundation.layout.RowScope) scopeArg;
                    runtime.ComposerState composer = (runtime.ComposerState) composerArg;
                    int changed = ((Number) changedArg).intValue();
                    Intrinsics.checkNotNullParameter(rowScope, "$this$Button");
                    if ((changed & 0x11) == 16 && composer.getSkipping()) {
                        composer.skipToGroupEnd();
                    } else {
                        androidx.compose.ui.text.font.FontWeight labelWeight = font.Weight.emphasized;
                        // Only the label and the emphasized weight are supplied; the remaining
                        // arguments are left at their defaults.
                        material.TextComponent.text(this.label, null, 0L, 0L, labelWeight, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 196608, 0, 131038);
                    }
                    return unitValue;
                }
        }
    }
}
