/*
 * Supplies five composable bodies selected by kind, each reading its inputs from payload and
 * extra. They are a title-and-body text pair; an icon button whose click action is remembered per
 * coroutine scope and drawer state; a refresh slot showing a spinner or a cached refresh icon; a
 * surface wrapping a tab's content; and an RwaUi card. Every branch first checks whether it can
 * skip. Branches that remember values bracket the remember in a replace group, which must be
 * closed before the next content is emitted. The default branch builds its row and column layout
 * nodes directly on the composer.
 */
package app.wallet3;

import compose.*;
import androidx.compose.ui.Modifier;
import androidx.compose.foundation.layout.LayoutWeightElement;

import java.util.ArrayList;
import java.util.Locale;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;

public final class WalletComposables implements Function2 {
    /**
     * Picks the branch. Kind 0 expects two Strings; 1 a CoroutineScope and a DrawerState; 2 a
     * String and a UiState; 3 a NavTab and a Function1; any other value an RwaUi and a Function1
     * click handler.
     */
    public final int kind;
    public final Object payload;
    public final Object extra;

    public WalletComposables(int kind, Object payload, Object extra) {
        this.kind = kind;
        this.payload = payload;
        this.extra = extra;
    }

    /**
     * Shortcut for kind 2: a label string plus the UiState whose refreshing flag picks
     * spinner or icon.
     */
    public WalletComposables(UiState state, String label) {
        this.kind = 2;
        // The label goes into payload and the state into extra, which is the order that branch 2
        // casts them in.
        this.extra = state;
        this.payload = label;
    }

    @Override // Function2
    public final Object invoke(Object composerArg, Object changedArg) {
        // Sentinel returned by rememberedValue for an empty slot. It is compared by identity to
        // decide whether a value must be created and stored.
        java.lang.Object empty = runtime.ComposerDefaults.empty;
        Unit unitValue = Unit.INSTANCE;
        Object extra = this.extra;
        Object payload = this.payload;
        switch (this.kind) {
            case 0:
                {
                    runtime.ComposerState composer = (runtime.ComposerState) composerArg;
                    // Skips only when the low two bits of changed equal 2 and the composer is
                    // skipping; otherwise both texts are emitted again.
                    if ((((Number) changedArg).intValue() & 3) == 2 && composer.getSkipping()) {
                        composer.skipToGroupEnd();
                    } else {
                        androidx.compose.ui.text.font.FontWeight titleWeight = font.Weight.emphasized;
                        androidx.compose.runtime.CompositionLocal typographyKey = material.TypographyLocals.localTypography;
                        // Styles come from the typography composition local, so the texts follow
                        // the current theme. The title uses titleStyle in emphasized weight, and
                        // the body uses bodyStyle in textColor.
                        androidx.compose.ui.text.TextStyle titleStyle = ((material.TypographySet) composer.consume(typographyKey)).titleStyle;
                        material.TextComponent.text((String) payload, null, 0L, 0L, titleWeight, null, 0L, null, 0L, 0, false, 0, 0,
                                titleStyle, composer, 196608, 0, 65502);
                        long textColor = MarketScreens.textColor;
                        androidx.compose.ui.text.TextStyle bodyStyle = ((material.TypographySet) composer.consume(typographyKey)).bodyStyle;
                        material.TextComponent.text((String) extra, null, textColor, 0L, null, null, 0L, null, 0L, 0, false, 0, 0,
                                bodyStyle, composer, 384, 0, 65530);
                    }
                    return unitValue;
                }
            case 1:
                {
                    runtime.ComposerState composer = (runtime.ComposerState) composerArg;
                    if ((((Number) changedArg).intValue() & 3) == 2 && composer.getSkipping()) {
                        composer.skipToGroupEnd();
                    } else {
                        // This group is closed by composer.end(false) once the click action is
                        // obtained. The start and end calls must stay paired, or the slot table is
                        // left unbalanced.
                        composer.startReplaceGroup(-1633490746);
                        kotlinx.coroutines.CoroutineScope callable = (kotlinx.coroutines.CoroutineScope) payload;
                        boolean callableChanged = composer.changedInstance(callable);
                        androidx.compose.material3.DrawerState controller = (androidx.compose.material3.DrawerState) extra;
                        boolean invalid = callableChanged | composer.changed(controller);
                        Object remembered = composer.rememberedValue();
                        // A new WalletStartAction is built only when the scope instance or the
                        // drawer state changed, or on first composition. Otherwise the stored
                        // Function0 is reused, which keeps the button's onClick stable across
                        // recompositions.
                        if (invalid || remembered == empty) {
                            remembered = new WalletStartAction(callable, controller, 1);
                            composer.updateRememberedValue(remembered);
                        }
                        Function0 onClick = (Function0) remembered;
                        composer.end(false);
                        // The button's icon content is the shared LambdaCache.cachedLambda2 block.
                        material.Buttons.iconButton(onClick, null, false, null, LambdaCache.cachedLambda2, composer, 196608, 30);
                    }
                    return unitValue;
                }
            case 2:
                {
                    runtime.ComposerState composer = (runtime.ComposerState) composerArg;
                    if ((((Number) changedArg).intValue() & 3) == 2 && composer.getSkipping()) {
                        composer.skipToGroupEnd();
                    } else {
                        // Each state gets its own replace-group key. Switching between refreshing
                        // and idle therefore replaces one subtree with the other instead of
                        // reusing its slots.
                        boolean refreshing = ((UiState) extra).refreshing;
                        androidx.compose.ui.Modifier modifier = androidx.compose.ui.Modifier.Companion;
                        if (refreshing) {
                            composer.startReplaceGroup(1079264016);
                            // Spinner at size 18.
                            material.ProgressIndicators.circular(SizeKt.size(modifier, 18), 0L, 2, 0L, 0, composer, 390, 26);
                            composer.end(false);
                        } else {
                            composer.startReplaceGroup(1079267415);
                            androidx.compose.ui.graphics.vector.ImageVector icon = icons.FilledIcons.refresh;
                            // The icon is built once and kept in the static field, so later
                            // compositions skip the path construction.
                            if (icon == null) {
                                vector.IconBuilder builder = new vector.IconBuilder("Filled.Refresh", 24.0F, 24.0F, 24.0F, 24.0F, 0L, 0, false, 96);
                                int fillType = vector.VectorDefaults.fillType;
                                graphics.SolidFill fill = new graphics.SolidFill(graphics.Colors.black);
                                paths.PathRecorder path = new paths.PathRecorder(23);
                                path.moveTo(17.65F, 6.35F);
                                path.curveTo(16.2F, 4.9F, 14.21F, 4.0F, 12.0F, 4.0F);
                                path.curveToRelative(-4.42F, 0.0F, -7.99F, 3.58F, -7.99F, 8.0F);
                                path.reflectiveCurveToRelative(3.57F, 8.0F, 7.99F, 8.0F);
                                path.curveToRelative(3.73F, 0.0F, 6.84F, -2.55F, 7.73F, -6.0F);
                                path.horizontalLineToRelative(-2.08F);
                                path.curveToRelative(-0.82F, 2.33F, -3.04F, 4.0F, -5.65F, 4.0F);
                                path.curveToRelative(-3.31F, 0.0F, -6.0F, -2.69F, -6.0F, -6.0F);
                                path.reflectiveCurveToRelative(2.69F, -6.0F, 6.0F, -6.0F);
                                path.curveToRelative(1.66F, 0.0F, 3.14F, 0.69F, 4.22F, 1.78F);
                                path.lineTo(13.0F, 11.0F);
                                path.horizontalLineToRelative(7.0F);
                                // The recorder's node list is taken directly so that a
                                // VerticalStep can be appended between recorder calls. The same
                                // list, closed by path.close(), is then handed to addPath, so the
                                // order of these steps is the drawing order.
                                ArrayList nodes = (ArrayList) path.nodes;
                                nodes.add(new vector.VerticalStep(4.0F));
                                path.lineToRelative(-2.35F, 2.35F);
                                path.close();
                                vector.IconBuilder.addPath(builder, nodes, fill);
                                icon = builder.build();
                                icons.FilledIcons.refresh = icon;
                            }
                            // Locale.ROOT makes the lowercase form independent of the device
                            // locale. For example, a label of "Markets" gives the content
                            // description "Refresh markets".
                            Locale locale = Locale.ROOT;
                            Intrinsics.checkNotNullExpressionValue(locale, "ROOT");
                            String lowerCase = ((String) payload).toLowerCase(locale);
                            Intrinsics.checkNotNullExpressionValue(lowerCase, "toLowerCase(...)");
                            // The icon is drawn at size 21 in textColor.
                            material.IconComponent.icon(icon, "Refresh ".concat(lowerCase), SizeKt.size(modifier, 21), MarketScreens.textColor,
                                    composer, 3456, 0);
                            composer.end(false);
                        }
                    }
                    return unitValue;
                }
            case 3:
                {
                    runtime.ComposerState composer = (runtime.ComposerState) composerArg;
                    if ((((Number) changedArg).intValue() & 3) == 2 && composer.getSkipping()) {
                        composer.skipToGroupEnd();
                    } else {
                        // Wraps a ContentLambda built from the tab and handler in a surface of
                        // positiveColor. rememberBlock keeps the block under a fixed key across
                        // recompositions.
                        material.SurfaceComponent.surface(null, MarketScreens.positiveColor, 0L, 0, null,
                                lambdas.ComposableBlocks.rememberBlock(1337983982, new ContentLambda(0, (NavTab) payload, (Function1) extra), composer),
                                composer, 199728);
                    }
                    return unitValue;
                }
            default:
                {
                    runtime.ComposerState composer = (runtime.ComposerState) composerArg;
                    if ((((Number) changedArg).intValue() & 3) == 2 && composer.getSkipping()) {
                        composer.skipToGroupEnd();
                    } else {
                        // Builds a full-width row node that holds a single weighted column. The
                        // column contains the symbol and asset name. The issuer, networks,
                        // availability and button texts are emitted after the row closes, so they
                        // sit outside it.
                        Modifier fillWidth = SizeKt.FillWholeMaxWidth;
                        androidx.compose.ui.layout.MeasurePolicy rowPolicy = layout.RowPolicies.rowPolicy(layout.Arrangements.rowArrangement, ui.Alignments.rowAlignment, composer, 6);
                        int rowHash = composer.compoundKeyHash;
                        androidx.compose.runtime.CompositionLocalMap rowLocals = composer.currentLocals();
                        androidx.compose.ui.Modifier rowModifier = ui.ModifierMaterializer.materialize(composer, fillWidth);
                        node.UiNodeType.companion.getClass();
                        kotlin.jvm.functions.Function0 factory = node.UiNodeSetters.constructor;
                        // A reusable node is created when the composer is inserting and reused
                        // otherwise. Each such node must later be closed with end(true).
                        composer.startReusableNode();
                        if (composer.inserting) {
                            composer.createNode(factory);
                        } else {
                            composer.useNode();
                        }
                        kotlin.jvm.functions.Function2 setMeasurePolicy = node.UiNodeSetters.setMeasurePolicy;
                        runtime.Updaters.set(setMeasurePolicy, composer, rowPolicy);
                        kotlin.jvm.functions.Function2 setLocals = node.UiNodeSetters.setResolvedCompositionLocals;
                        runtime.Updaters.set(setLocals, composer, rowLocals);
                        kotlin.jvm.functions.Function2 setKeyHash = node.UiNodeSetters.setCompositeKeyHash;
                        // The composite key hash is written only on insertion or when the stored
                        // value differs from rowHash. This avoids a redundant update on every
                        // recomposition.
                        if (composer.inserting || !Intrinsics.areEqual(composer.rememberedValue(), rowHash)) {
                            vector.StringFunctions.applyCompositeKeyHash(rowHash, composer, rowHash, setKeyHash);
                        }
                        kotlin.jvm.functions.Function2 setModifier = node.UiNodeSetters.setModifier;
                        runtime.Updaters.set(setModifier, composer, rowModifier);
                        // The literal weight 1.0 always passes this check. The check enforces that
                        // LayoutWeightElement receives a positive weight.
                        if (!(1.0F > 0.0)) {
                            preconditions.Checks.throwIllegalArgument("invalid weight; must be greater than zero");
                        }
                        // With fill set to true, the column takes its whole share of the row's
                        // remaining width.
                        LayoutWeightElement layoutWeightElement = new LayoutWeightElement(1.0F, true);
                        androidx.compose.ui.layout.MeasurePolicy columnPolicy = layout.ColumnPolicies.columnPolicy(layout.Arrangements.columnArrangement, ui.Alignments.columnAlignment, composer, 0);
                        int columnHash = composer.compoundKeyHash;
                        androidx.compose.runtime.CompositionLocalMap columnLocals = composer.currentLocals();
                        androidx.compose.ui.Modifier columnModifier = ui.ModifierMaterializer.materialize(composer, layoutWeightElement);
                        composer.startReusableNode();
                        if (composer.inserting) {
                            composer.createNode(factory);
                        } else {
                            composer.useNode();
                        }
                        runtime.Updaters.set(setMeasurePolicy, composer, columnPolicy);
                        runtime.Updaters.set(setLocals, composer, columnLocals);
                        if (composer.inserting || !Intrinsics.areEqual(composer.rememberedValue(), columnHash)) {
                            vector.StringFunctions.applyCompositeKeyHash(columnHash, composer, columnHash, setKeyHash);
                        }
                        runtime.Updaters.set(setModifier, composer, columnModifier);
                        RwaUi rwaUi = (RwaUi) payload;
                        material.TextComponent.text(rwaUi.symbol, null, 0L, 0L, font.Weight.strong, null, 0L, null, 0L, 0, false, 0, 0, null,
                                composer, 196608, 0, 131038);
                        long textColor = MarketScreens.textColor;
                        androidx.compose.runtime.CompositionLocal typographyKey = material.TypographyLocals.localTypography;
                        androidx.compose.ui.text.TextStyle assetNameStyle = ((material.TypographySet) composer.consume(typographyKey)).labelStyle;
                        material.TextComponent.text(rwaUi.assetName, null, textColor, 0L, null, null, 0L, null, 0L, 0, false, 0, 0,
                                assetNameStyle, composer, 384, 0, 65530);
                        // The first end(true) closes the column node. After the empty replace
                        // group, the second end(true) closes the row node.
                        composer.end(true);
                        composer.startReplaceGroup(-572572417);
                        composer.end(false);
                        composer.end(true);
                        // Issuer line at 12 sp, prefixed with "Issuer · ".
                        material.TextComponent.text("Issuer \u00b7 ".concat(rwaUi.issuer), null, textColor, units.TextUnits.sp(12), null, null,
                                0L, null, 0L, 0, false, 0, 0, null, composer, 3456, 0, 131058);
                        composer.startReplaceGroup(1849434622);
                        // ChainSelector.INSTANCE is stored only when the slot is empty; nothing
                        // invalidates it, so the same selector is reused for the life of this
                        // slot.
                        Object rememberedSelector = composer.rememberedValue();
                        if (rememberedSelector == empty) {
                            rememberedSelector = ChainSelector.INSTANCE;
                            composer.updateRememberedValue(rememberedSelector);
                        }
                        Function1 actionHandler = (Function1) rememberedSelector;
                        composer.end(false);
                        // Joins the networks with " · ", passing each element through the
                        // remembered selector, and shows the result at 12 sp in
                        // secondaryTextColor.
                        material.TextComponent.text(collections.ListConverter.joinToString(rwaUi.networks, " \u00b7 ", null, null, actionHandler, 30), null,
                                MarketScreens.secondaryTextColor, units.TextUnits.sp(12), null, null, 0L, null, 0L, 0, false, 0, 0, null,
                                composer, 3456, 0, 131058);
                        androidx.compose.ui.text.TextStyle availabilityStyle = ((material.TypographySet) composer.consume(typographyKey)).labelStyle;
                        material.TextComponent.text(rwaUi.availability, null, textColor, 0L, null, null, 0L, null, 0L, 0, false, 0, 0,
                                availabilityStyle, composer, 384, 0, 65530);
                        composer.startReplaceGroup(-1633490746);
                        Function1 actionHandler2 = (Function1) extra;
                        // The BoundClick is rebuilt only when the handler or the RwaUi changed, or
                        // when the slot is empty. Otherwise the stored click is reused.
                        boolean invalid = composer.changed(actionHandler2) | composer.changed(rwaUi);
                        Object rememberedClick = composer.rememberedValue();
                        if (invalid || rememberedClick == empty) {
                            rememberedClick = new actions.BoundClick(6, actionHandler2, rwaUi);
                            composer.updateRememberedValue(rememberedClick);
                        }
                        Function0 onClick = (Function0) rememberedClick;
                        composer.end(false);
                        lambdas.ComposableBlock buttonContent = LambdaCache.cachedLambda15;
                        // The button spans the full width and is enabled only when rwaUi.canOpen
                        // is true. Its label content is the shared LambdaCache.cachedLambda15
                        // block.
                        material.Buttons.button(onClick, fillWidth, rwaUi.canOpen, null, null, null, null, buttonContent, composer,
                                805306416, 504);
                    }
                    return unitValue;
                }
        }
    }
}
