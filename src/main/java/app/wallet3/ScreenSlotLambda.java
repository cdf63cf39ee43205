/*
 * Provides twelve shared composable pieces, one per index from 0 to 11, each a stateless singleton
 * created in the static block. invoke switches on index and emits a small piece of UI: an image,
 * an icon, a text or a hand-built box node. Every branch first applies the same skip check and
 * returns Unit. LambdaCache wraps these singletons in RestartableLambda instances that the screens
 * reuse.
 */
package app.wallet3;

import java.util.ArrayList;

import color.Colors;
import color.SolidBrush;
import core.UnitValue;
import foundation.Images;
import functions.ComposableFunction2;
import graphics.Drawables;
import icons.CommonIcons;
import icons.DecorIcons;
import intrinsics.Checks;
import layout.BoxPolicies;
import material.IconViews;
import material.TextViews;
import androidx.compose.ui.layout.MeasurePolicy;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function0;
import node.NodeSetters;
import node.UiNode;
import androidx.compose.ui.graphics.painter.Painter;
import paths.PathCommands;
import runtime.Composer;
import androidx.compose.runtime.CompositionLocalMap;
import runtime.Updaters;
import ui.Alignments;
import ui.ComposedModifiers;
import androidx.compose.ui.Modifier;
import vector.StringFunctions;
import vector.VectorBuilder;
import vector.VectorDefaults;
import androidx.compose.ui.graphics.vector.ImageVector;

public final class ScreenSlotLambda implements ComposableFunction2 {
    public static final ScreenSlotLambda lambda0;
    public static final ScreenSlotLambda lambda1;
    public static final ScreenSlotLambda lambda10;
    public static final ScreenSlotLambda lambda11;
    public static final ScreenSlotLambda lambda2;
    public static final ScreenSlotLambda lambda3;
    public static final ScreenSlotLambda lambda4;
    public static final ScreenSlotLambda lambda5;
    public static final ScreenSlotLambda lambda6;
    public static final ScreenSlotLambda lambda7;
    public static final ScreenSlotLambda lambda8;
    public static final ScreenSlotLambda lambda9;
    /**
     * Chooses the switch branch in invoke; the constructor does not check the range, and any value
     * outside 0 to 10 falls to the default branch.
     */
    public final int index;

    static {
        lambda0 = new ScreenSlotLambda(0);
        lambda1 = new ScreenSlotLambda(1);
        lambda2 = new ScreenSlotLambda(2);
        lambda3 = new ScreenSlotLambda(3);
        lambda4 = new ScreenSlotLambda(4);
        lambda5 = new ScreenSlotLambda(5);
        lambda6 = new ScreenSlotLambda(6);
        lambda7 = new ScreenSlotLambda(7);
        lambda8 = new ScreenSlotLambda(8);
        lambda9 = new ScreenSlotLambda(9);
        lambda10 = new ScreenSlotLambda(10);
        lambda11 = new ScreenSlotLambda(11);
    }

    public ScreenSlotLambda(int index) {
        this.index = index;
    }

    @Override
    public final Object invoke(Object composerObject, Object changedObject) {
        // Modifier.Companion is the empty modifier that the size-specific modifiers below build
        // on.
        Modifier modifier = Modifier.Companion;
        UnitValue unitValue = UnitValue.INSTANCE;
        switch (this.index) {
            case 0:
                Composer composer = (Composer) composerObject;
                // When the low two bits of the changed flags equal 2 and the composer allows
                // skipping, the previous output is kept. With any other value, for example 3 or 0,
                // the content is emitted again.
                if ((((Number) changedObject).intValue() & 3) == 2 && composer.isSkipping()) {
                    composer.skipToGroupEnd();
                } else {
                    // Loads a drawable by resource id and shows it with content description text
                    // and fixed placement.
                    Painter icon = Drawables.painterResource(2131230865, composer);
                    Images.image(icon, "Lumeria", androidx.compose.foundation.layout.c_2.b(androidx.compose.foundation.layout.c_2.j(106), 25), Alignments.logoAlignment, null, 0.0f, composer, 3504, 112);
                }
                return unitValue;
            case 1:
                Composer composer2 = (Composer) composerObject;
                if ((((Number) changedObject).intValue() & 3) == 2 && composer2.isSkipping()) {
                    composer2.skipToGroupEnd();
                } else {
                    Modifier sizeModifier = androidx.compose.foundation.layout.c_2.g(modifier, 80);
                    MeasurePolicy measurePolicy = BoxPolicies.boxMeasurePolicy(Alignments.boxAlignment, false);
                    // Reads the key hash, local map and materialized modifier before the node is
                    // started, so they describe the surrounding composition.
                    int keyHash = composer2.compoundKeyHash;
                    CompositionLocalMap localMap = composer2.currentLocalMap();
                    Modifier materialized = ComposedModifiers.materialize(composer2, sizeModifier);
                    UiNode.companion.getClass();
                    Function0 constructor = NodeSetters.constructor;
                    // startReusableNode must be paired with the end(true) call below. Between
                    // them, a node is created when the composer is inserting and reused otherwise.
                    composer2.startReusableNode();
                    if (composer2.inserting) {
                        composer2.createNode(constructor);
                    } else {
                        composer2.useNode();
                    }
                    Updaters.set(NodeSetters.setMeasurePolicy, composer2, measurePolicy);
                    Updaters.set(NodeSetters.setLocalMap, composer2, localMap);
                    Function2 keyHashSetter = NodeSetters.setKeyHash;
                    // The key hash is written only for a new node or when the remembered value
                    // differs, which avoids rewriting an unchanged hash.
                    if (composer2.inserting || !Checks.areEqual(composer2.rememberedValue(), keyHash)) {
                        StringFunctions.applyKeyHash(keyHash, composer2, keyHash, keyHashSetter);
                    }
                    Updaters.set(NodeSetters.setModifier, composer2, materialized);
                    // The icon is emitted between node start and end, so it becomes the box's only
                    // child.
                    Painter icon2 = Drawables.painterResource(2131230848, composer2);
                    long tint = MarketScreens.accentColor;
                    IconViews.painterIcon(icon2, null, androidx.compose.foundation.layout.c_2.g(modifier, 36), tint, composer2, 3504);
                    composer2.end(true);
                }
                return unitValue;
            case 2:
                Composer composer3 = (Composer) composerObject;
                if ((((Number) changedObject).intValue() & 3) == 2 && composer3.isSkipping()) {
                    composer3.skipToGroupEnd();
                } else {
                    // A null modifier and a 0 color leave size and tint to vectorIcon's own
                    // handling.
                    IconViews.vectorIcon(CommonIcons.close(), "Close navigation", null, 0L, composer3, 48, 12);
                }
                return unitValue;
            case 3:
                Composer composer4 = (Composer) composerObject;
                if ((((Number) changedObject).intValue() & 3) == 2 && composer4.isSkipping()) {
                    composer4.skipToGroupEnd();
                } else {
                    IconViews.vectorIcon(Drawables.askAiIcon(), "Ask AI", androidx.compose.foundation.layout.c_2.g(modifier, 21), MarketScreens.accentColor, composer4, 3504, 0);
                }
                return unitValue;
            case 4:
                Composer composer5 = (Composer) composerObject;
                if ((((Number) changedObject).intValue() & 3) == 2 && composer5.isSkipping()) {
                    composer5.skipToGroupEnd();
                } else {
                    IconViews.vectorIcon(DecorIcons.decorativeIcon(), null, null, 0L, composer5, 48, 12);
                }
                return unitValue;
            case 5:
                Composer composer6 = (Composer) composerObject;
                if ((((Number) changedObject).intValue() & 3) == 2 && composer6.isSkipping()) {
                    composer6.skipToGroupEnd();
                } else {
                    // Places the prompt text in the muted color at size 13.
                    TextViews.text("Enter your email", null, MarketScreens.mutedColor, CommonIcons.textSize(13), null, null, 0L, null, 0L, 0, false, 0, 0, null, composer6, 3462, 0, 131058);
                }
                return unitValue;
            case 6:
                Composer composer7 = (Composer) composerObject;
                if ((((Number) changedObject).intValue() & 3) == 2 && composer7.isSkipping()) {
                    // Nothing is emitted here even when not skipping, so this slot renders empty.
                    composer7.skipToGroupEnd();
                }
                return unitValue;
            case 7:
                Composer composer8 = (Composer) composerObject;
                if ((((Number) changedObject).intValue() & 3) == 2 && composer8.isSkipping()) {
                    composer8.skipToGroupEnd();
                } else {
                    ImageVector menuIcon = CommonIcons.menuIcon;
                    // CommonIcons.menuIcon is shared, so only the first run builds the vector and
                    // later runs reuse the stored one.
                    if (menuIcon == null) {
                        // Builds the menu icon once and caches it
                        VectorBuilder builder = new VectorBuilder("Filled.Menu", 24.0f, 24.0f, 24.0f, 24.0f, 0L, 0, false, 96);
                        int fillType = VectorDefaults.defaultFillType;
                        SolidBrush fill = new SolidBrush(Colors.black);
                        PathCommands path = new PathCommands(23);
                        // Draws three 18-wide, 2-tall bars in a 24 by 24 viewport. For example,
                        // the first bar goes from (3,18) right to (21,18), up to (21,16), left to
                        // (3,16) and back down to (3,18). The other two bars cover y 11 to 13 and
                        // y 6 to 8.
                        path.moveTo(3.0f, 18.0f);
                        path.horizontalLineToRelative(18.0f);
                        path.verticalLineToRelative(-2.0f);
                        path.lineTo(3.0f, 16.0f);
                        path.verticalLineToRelative(2.0f);
                        path.close();
                        path.moveTo(3.0f, 13.0f);
                        path.horizontalLineToRelative(18.0f);
                        path.verticalLineToRelative(-2.0f);
                        path.lineTo(3.0f, 11.0f);
                        path.verticalLineToRelative(2.0f);
                        path.close();
                        path.moveTo(3.0f, 6.0f);
                        path.verticalLineToRelative(2.0f);
                        path.horizontalLineToRelative(18.0f);
                        path.lineTo(21.0f, 6.0f);
                        path.lineTo(3.0f, 6.0f);
                        path.close();
                        VectorBuilder.addPath(builder, (ArrayList) path.nodes, fill);
                        ImageVector built = builder.build();
                        // Stores the result before use, so the cache is filled even on this first
                        // call.
                        CommonIcons.menuIcon = built;
                        menuIcon = built;
                    }
                    IconViews.vectorIcon(menuIcon, "Open navigation", null, 0L, composer8, 48, 12);
                }
                return unitValue;
            case 8:
                Composer composer9 = (Composer) composerObject;
                if ((((Number) changedObject).intValue() & 3) == 2 && composer9.isSkipping()) {
                    composer9.skipToGroupEnd();
                } else {
                    IconViews.vectorIcon(Drawables.accountIcon(), "Account and wallets", null, 0L, composer9, 48, 12);
                }
                return unitValue;
            case 9:
                Composer composer10 = (Composer) composerObject;
                if ((((Number) changedObject).intValue() & 3) == 2 && composer10.isSkipping()) {
                    composer10.skipToGroupEnd();
                } else {
                    // Unlike the navigation close icon, this one is tinted with the muted color.
                    IconViews.vectorIcon(CommonIcons.close(), "Close sign in", null, MarketScreens.mutedColor, composer10, 3120, 4);
                }
                return unitValue;
            case 10:
                Composer composer11 = (Composer) composerObject;
                if ((((Number) changedObject).intValue() & 3) == 2 && composer11.isSkipping()) {
                    composer11.skipToGroupEnd();
                } else {
                    TextViews.text("Search options", null, 0L, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, composer11, 6, 0, 131070);
                }
                return unitValue;
            default:
                // Handles index 11 and any other value outside 0 to 10, drawing the same
                // decorative icon as index 4.
                Composer composer12 = (Composer) composerObject;
                if ((((Number) changedObject).intValue() & 3) == 2 && composer12.isSkipping()) {
                    composer12.skipToGroupEnd();
                } else {
                    IconViews.vectorIcon(DecorIcons.decorativeIcon(), null, null, 0L, composer12, 48, 12);
                }
                return unitValue;
        }
    }
}
