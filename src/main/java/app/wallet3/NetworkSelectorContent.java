/*
 * Composable content called with the BoxWithConstraints scope, the composer and the changed flags.
 * It emits one outer row node, then, inside it, one selectable row node per entry holding an icon
 * or badge followed by a label. Clicks reach onSelect through a remembered ActionLambda bound to
 * the clicked network. Every startReusableNode call is matched by an endNode call, and every
 * replaceable group is started and ended in the same pass. Breaking that pairing corrupts the
 * composer's slot table.
 */
package app.wallet3;

import compose.*;
import androidx.compose.ui.platform.TestTagKt;
import errors.ExhaustiveError;
import androidx.compose.ui.graphics.Shape;
import androidx.compose.ui.text.font.FontWeight;
import androidx.compose.ui.Modifier;
import androidx.compose.foundation.layout.LayoutWeightElement;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.CompositionLocalMap;
import androidx.compose.ui.Alignment;

import java.util.Locale;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.Intrinsics;

/**
 * Content of a BoxWithConstraints that lays one selectable chip per Network2 entry in a row,
 * spaced 7 apart. It picks short or full labels from the available width and threshold.
 */
public final class NetworkSelectorContent implements Function3 {

    public final boolean compact;

    public final Function1 onSelect;

    public final Network2 selected;

    public final float threshold;

    public NetworkSelectorContent(float threshold, Network2 selected, Function1 onSelect, boolean compact) {
        this.threshold = threshold;
        this.selected = selected;
        this.onSelect = onSelect;
        this.compact = compact;
    }

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        BoxWithConstraintsScope $this$BoxWithConstraints = (BoxWithConstraintsScope) obj;
        Composer composer = (Composer) obj2;
        int n = ((Number) obj3).intValue();

        int $dirty;
        Intrinsics.checkNotNullParameter($this$BoxWithConstraints, "$this$BoxWithConstraints");
        // The scope's change state is computed only when the caller left bits 6 unset: 4 if the
        // scope changed, 2 if it did not.
        if ((n & 6) == 0) {
            $dirty = n | (composer.changed($this$BoxWithConstraints) ? 4 : 2);
        }
        else {
            $dirty = n;
        }

        // With n = 18, bits 6 are already set, so $dirty stays 18, and a skipping composer jumps
        // to the group end. With n = 0 and an unchanged scope, $dirty is 2, 2 & 19 is not 18, and
        // the body runs.
        if (($dirty & 19) != 18 || !composer.getSkipping()) {

            // Available width in dp, or infinity when the width is unbounded
            float maxWidth = Constraints.hasBoundedWidth($this$BoxWithConstraints.getConstraints()) ?
                    $this$BoxWithConstraints.getDensity().toDp(Constraints.getMaxWidth($this$BoxWithConstraints.getConstraints()))
                    : Float.POSITIVE_INFINITY;

            String label;
            Modifier modifier;
            // For example, a width of 320 dp gives short labels. At 400 dp, full labels are used
            // unless threshold is above 1.15. An unbounded width is infinity, so only the
            // threshold can pick short labels.
            boolean shortLabels = Float.compare(maxWidth, 360) < 0 || threshold > 1.15F;

            Modifier fill = SizeKt.fillElement;
            // The outer row spans the full width, and its semantics are built from groupProperties
            // with the flag passed as false.
            modifier = SemanticsModifier.semantics(
                    PaddingKt.fillElementWidth(fill),
                    false,
                    SemanticsLambdas.groupProperties
            );
            // The chips share the width side by side (each weighs 1), which is why narrow widths
            // get the short labels.
            androidx.compose.ui.layout.MeasurePolicy columnPolicy = RowKt.measurePolicy(new SpacedArrangement(7),
                    Alignment.Companion.getTop(), composer, 6);
            int columnKey = composer.getCompoundKeyHash();
            CompositionLocalMap columnLocals = composer.getCurrentCompositionLocalMap();
            Modifier modifier2 = Materializer.materialize(composer, modifier);
            kotlin.jvm.functions.Function0 constructor = ComposeUiNode.Companion.getConstructor();
            // On first composition the node is created, and on later passes the existing one is
            // reused. Then the measure policy, locals, key and modifier are written to it.
            composer.startReusableNode();
            if (composer.getInserting()) {
                composer.createNode(constructor);
            } else {
                composer.useNode();
            }
            Updater.set(composer, columnPolicy, ComposeUiNode.Companion.getSetMeasurePolicy());
            Updater.set(composer, columnLocals, ComposeUiNode.Companion.getSetLocalMap());
            kotlin.jvm.functions.Function2 columnSetBlock = ComposeUiNode.Companion.getSetBlock();
            // The compound key is written back only when inserting or when the remembered key
            // differs.
            if (composer.getInserting() || !Intrinsics.areEqual(composer.rememberedValue(), (Object) columnKey)) {
                StringFunctions.reconcileNode(columnKey, composer, columnKey, columnSetBlock);
            }
            Updater.set(composer, modifier2, ComposeUiNode.Companion.getSetModifier());
            composer.startReplaceableGroup(1575697936);

            Object onClickSelect;
            Object semanticsBlock;
            // Chips follow the order of Network2.entries. Each one is selected when it is the same
            // instance as selected, so a null selected leaves every chip unselected.
            for (Network2 network : (Iterable<Network2>) Network2.entries) {
                boolean isSelected = selected == network;
                Shape shape = Shapes.rounded(14);
                if (shortLabels) {
                    // Short labels are mapped by ordinal. A fifth Network2 entry needs a case
                    // here, or short-label mode throws ExhaustiveError for it.
                    switch (network.ordinal()) {
                        case 0:
                            label = "SOL";
                            break;
                        case 1:
                            label = "ETH";
                            break;
                        case 2:
                            label = "RH";
                            break;
                        case 3:
                            label = "NEAR";
                            break;
                        default:
                            throw new ExhaustiveError(0);
                    }
                } else {
                    label = network.label;
                }
                if (!(1.0F > 0.0)) {
                    Preconditions.fail("invalid weight; must be greater than zero");
                }
                // A weight of 1 with fill gives every chip an equal share of the row width. The
                // rounded shape of 14 is reused below for the border.
                Modifier modifierM = Dimens.merge(new LayoutWeightElement(1.0F, true).then(SizeKt.weightBase), shape);

                // Selected chips get a fixed literal background and a 1-wide border in
                // secondaryTextColor at 0.4 alpha. Unselected chips use accentColor with a
                // transparent border.
                long bgC = isSelected
                        ? Colors.of(4280301104L)
                        : MarketScreens.accentColor;
                long borderC = isSelected
                        ? ColorOps.copy(0.4F, MarketScreens.secondaryTextColor)
                        : ColorOps.Transparent;

                Modifier bckgrnd = BackgroundKt.background(
                        modifierM,
                        bgC,
                        Colors.RectangleShape
                );
                Modifier border = bckgrnd.then(
                        new BorderModifierNodeElement(
                                1,
                                new SolidColor(borderC),
                                shape
                        )
                );
                Role role = new Role(4);
                composer.startReplaceableGroup(-1633490746);
                // The click lambda is rebuilt only when onSelect or the network's ordinal changes.
                // Otherwise the remembered instance is reused, so selectable sees a stable
                // callback across recompositions.
                boolean z_selectable = composer.changed(onSelect) | composer.changed(network.ordinal());
                onClickSelect = composer.rememberedValue();
                if (z_selectable || onClickSelect == Composer.Companion.getEmpty()) {
                    onClickSelect = new ActionLambda(5, onSelect, network);
                    composer.updateRememberedValue(onClickSelect);
                }
                Function0 onClick = (Function0) onClickSelect;
                composer.endReplaceableGroup();
                Modifier selectable = SelectableKt.selectable(
                        border,
                        isSelected,
                        role,
                        onClick
                );

                composer.startReplaceableGroup(5004770);
                // The semantics block depends only on the network, so it is keyed on the ordinal
                // alone.
                boolean ordinalChanged = composer.changed(network.ordinal());
                semanticsBlock = composer.rememberedValue();
                if (ordinalChanged || semanticsBlock == Composer.Companion.getEmpty()) {
                    semanticsBlock = new MarketHandler(18, network);
                    composer.updateRememberedValue(semanticsBlock);
                }
                Function1 properties = (Function1) semanticsBlock;
                composer.endReplaceableGroup();
                Modifier semantics = SemanticsModifier.semantics(
                        selectable,
                        true,
                        properties
                );
                // The test tag is "network-" plus the lower-cased enum name, for example
                // "network-near". Locale.ROOT keeps the case mapping the same on every device
                // locale.
                Modifier tagged = TestTagKt.testTag(
                        semantics,
                        "network-" + network.name()
                                .toLowerCase(Locale.ROOT)
                );
                Modifier sized = SizeKt.width(
                        tagged,
                        compact ? 52 : 66,
                        0.0F,
                        2
                );
                // Padding is applied while spacing is still 3, with 6 or 8 as the second value
                // depending on compact. Only after that is spacing raised to 5 for the non-compact
                // icon-to-label gap. Moving the reassignment above the padding call would change
                // the padding as well.
                float spacing = 3;
                Modifier padded = PaddingKt.padding(
                        sized,
                        spacing,
                        compact
                                ? (float) 6
                                : 8
                );
                Alignment.Vertical vCenter = Alignment.Companion.getCenterVertically();
                if (!compact) {
                    spacing = 5;
                }
                androidx.compose.ui.layout.MeasurePolicy rowPolicy = RowKt.measurePolicy(new SpacedArrangement(spacing), vCenter, composer, 48);
                int rowKey = composer.getCompoundKeyHash();
                CompositionLocalMap rowLocals = composer.getCurrentCompositionLocalMap();
                Modifier rowM = Materializer.materialize(composer, padded);
                kotlin.jvm.functions.Function0 rowConstructor = ComposeUiNode.Companion.getConstructor();
                composer.startReusableNode();
                if (composer.getInserting()) {
                    composer.createNode(rowConstructor);
                } else {
                    composer.useNode();
                }
                Updater.set(composer, rowPolicy, ComposeUiNode.Companion.getSetMeasurePolicy());
                Updater.set(composer, rowLocals, ComposeUiNode.Companion.getSetLocalMap());
                kotlin.jvm.functions.Function2 rowSetBlock = ComposeUiNode.Companion.getSetBlock();
                if (composer.getInserting() || !Intrinsics.areEqual(composer.rememberedValue(), (Object) rowKey)) {
                    StringFunctions.reconcileNode(rowKey, composer, rowKey, rowSetBlock);
                }
                Updater.set(composer, rowM, ComposeUiNode.Companion.getSetModifier());

                // Compact chips show a 20-size icon, with a fixed background for Near and a
                // transparent one for the other networks. Full chips show NetworkBadge instead.
                if (compact) {
                    composer.startReplaceableGroup(-808376204);
                    MarketScreens.MarketIcon(
                            network,
                            BackgroundKt.background(Dimens.merge(SizeKt.size(Modifier.Companion, 20),
                                    Shapes.iconShape),
                                    network == Network2.Near ? Colors.of(4293587696L) : ColorOps.Transparent,
                                    Colors.RectangleShape
                            ),
                            composer,
                            0,
                            0
                    );
                    composer.endReplaceableGroup();
                } else {
                    composer.startReplaceableGroup(-808370302);
                    MarketScreens.NetworkBadge(network,
                            null,
                            composer,
                            0,
                            2
                    );
                    composer.endReplaceableGroup();
                }

                // The selected chip's label uses secondaryTextColor and bold weight. Other chips
                // use textColor and normal weight.
                long color = isSelected
                        ? MarketScreens.secondaryTextColor
                        : MarketScreens.textColor;

                FontWeight bold = isSelected
                        ? FontWeight.Companion.getBold()
                        : FontWeight.Companion.getNormal();

                TextKt.Text(
                        label,
                        null,
                        color,
                        Dimens.sp(10),
                        bold,
                        null,
                        0L,
                        new TextAlign(3),
                        Dimens.sp(14),
                        2,
                        false,
                        1,
                        0,
                        null,
                        composer,
                        3072,
                        3126,
                        119250
                );
                // This closes the chip's row node, which was opened by startReusableNode inside
                // the loop.
                composer.endNode();
            }

            composer.endReplaceableGroup();
            // This closes the outer row, after the replaceable group wrapping the loop has ended.
            composer.endNode();

        } else {
            composer.skipToGroupEnd();
        }

        return Unit.INSTANCE;

    }

}
