/*
 * Composable content that draws one of several wallet-action widgets, chosen by an integer kind
 * set at construction. Kinds 0 and 2 draw a text button wired to a remembered click handler, and
 * kind 1 draws a panel whose body is a confirm button. Every other kind, including the 3 set by
 * the string constructor, draws a padded row with an icon and the payload text. The active flag
 * disables the buttons and switches the row's colours.
 */
package app.wallet3;

import compose.*;
import composable.ComposableLambda;
import composable.ComposableLambdas;
import functions.ActionHandler;
import functions.Callback;
import functions.ComposableFunction2;
import androidx.compose.ui.graphics.vector.ImageVector;
import graphics.StringFunctions;
import icons.AppIcons;
import kotlin.jvm.internal.Intrinsics;
import androidx.compose.foundation.layout.Arrangement.Horizontal;
import layout.Arrangements;
import androidx.compose.ui.layout.MeasurePolicy;
import layout.RowPolicies;
import layout.SpacedArrangement;
import material.Buttons;
import material.IconComposables;
import material.Panels;
import material.SurfaceDefaults;
import material.TextComposables;
import material.Typography;
import material.TypographyLocals;
import node.ComposeUiNodes;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import runtime.Composer;
import runtime.ComposerDefaults;
import androidx.compose.runtime.CompositionLocalMap;

import runtime.Updater;
import androidx.compose.ui.text.TextStyle;
import ui.Alignment;
import ui.ComposedModifiers;
import androidx.compose.ui.Modifier;
import base.UnitValue;

public final class WalletActionContent implements ComposableFunction2 {
   /**
    * Selects the branch in invoke. The ActionHandler constructor accepts any value, while the
    * String constructor always sets 3.
    */
   public final int kind;
   /**
    * An ActionHandler for kinds 0 to 2 and a String for every other kind. The row branch casts it
    * to String, so pairing a handler with such a kind throws ClassCastException.
    */
   public final Object payload;
   public final boolean active;

   public WalletActionContent(ActionHandler payload, boolean active, int kind) {
      this.kind = kind;
      this.payload = payload;
      this.active = active;
   }

   public WalletActionContent(String payload, boolean active) {
      this.kind = 3;
      this.active = active;
      this.payload = payload;
   }

   @Override
   public final Object invoke(Object composerArg, Object changedArg) {
      Object empty = ComposerDefaults.EMPTY;
      UnitValue unit = UnitValue.INSTANCE;
      Object payload = this.payload;
      boolean active = this.active;
      switch (this.kind) {
         case 0: {
            Composer composer = (Composer) composerArg;
            // Every branch starts with the same skip check: low bits equal to 2 while the composer
            // is skipping means nothing changed, so the group is reused.
            if ((((Number) changedArg).intValue() & 3) == 2 && composer.getSkipping()) {
               composer.skipToGroupEnd();
            } else {
               // The handler is rebuilt only when the ActionHandler instance changed or nothing is
               // remembered yet. Otherwise the same callback object is reused across
               // recompositions.
               composer.startReplaceGroup(5004770);
               ActionHandler handler = (ActionHandler) payload;
               boolean changed = composer.changed(handler);
               Object remembered = composer.rememberedValue();
               if (changed || remembered == empty) {
                  remembered = new NavigationClickHandler(handler, 4);
                  composer.updateRememberedValue(remembered);
               }
               Callback onClick = (Callback) remembered;
               composer.end(false);
               // Enabled is the negation of active, so the button is disabled while the action is
               // active.
               Buttons.textButton(onClick, null, !active, null, null, null, LambdaCache.cachedLambda28, composer, 805306368, 506);
            }
            return unit;
         }
         case 1: {
            Composer composer = (Composer) composerArg;
            if ((((Number) changedArg).intValue() & 3) == 2 && composer.getSkipping()) {
               composer.skipToGroupEnd();
            } else {
               // The panel title comes from a shared cached lambda. The body lambda is remembered
               // under a fixed key and wraps the handler and active flag in ConfirmButtonContent.
               ComposableLambda title = LambdaCache.cachedLambda34;
               ComposableLambda content = ComposableLambdas.rememberComposableLambda(-1604861433, new ConfirmButtonContent((ActionHandler) payload, active), composer);
               float elevation = SurfaceDefaults.TONAL_ELEVATION;
               Panels.panel(title, null, null, content, 0.0F, null, SurfaceDefaults.contentColorFor(MarketScreens.positiveColor, composer), composer, 3078, 182);
            }
            return unit;
         }
         case 2: {
            Composer composer = (Composer) composerArg;
            if ((((Number) changedArg).intValue() & 3) == 2 && composer.getSkipping()) {
               composer.skipToGroupEnd();
            } else {
               composer.startReplaceGroup(5004770);
               ActionHandler handler = (ActionHandler) payload;
               boolean changed = composer.changed(handler);
               Object remembered = composer.rememberedValue();
               if (changed || remembered == empty) {
                  // Same pattern as kind 0, passing 12 instead of 4 to the click handler and using
                  // different cached button content.
                  remembered = new NavigationClickHandler(handler, 12);
                  composer.updateRememberedValue(remembered);
               }
               Callback onClick = (Callback) remembered;
               composer.end(false);
               Buttons.textButton(onClick, null, !active, null, null, null, LambdaCache.cachedLambda31, composer, 805306368, 506);
            }
            return unit;
         }
         default: {
            Composer composer = (Composer) composerArg;
            if ((((Number) changedArg).intValue() & 3) == 2 && composer.getSkipping()) {
               composer.skipToGroupEnd();
            } else {
               Modifier baseModifier = Modifier.Companion;
               Modifier padded = PaddingKt.padding(baseModifier, 14);
               Horizontal start = Arrangements.START;
               // A row with children spaced by 10 and centred vertically, inside 14 of padding.
               // The node is created on first insertion and reused afterwards, and the key hash is
               // written only when it is new or changed.
               MeasurePolicy rowPolicy = RowPolicies.rowMeasurePolicy(new SpacedArrangement(10), Alignment.CENTER_VERTICALLY, composer, 54);
               int keyHash = composer.compoundKeyHash;
               CompositionLocalMap localMap = composer.currentCompositionLocalMap();
               Modifier modifier = ComposedModifiers.materializeModifier(composer, padded);
               Function0 factory = ComposeUiNodes.CONSTRUCTOR;
               composer.startReusableNode();
               if (composer.inserting) {
                  composer.createNode(factory);
               } else {
                  composer.useNode();
               }
               Updater.set(ComposeUiNodes.SET_MEASURE_POLICY, composer, rowPolicy);
               Updater.set(ComposeUiNodes.SET_RESOLVED_COMPOSITION_LOCALS, composer, localMap);
               Function2 setKeyHash = ComposeUiNodes.SET_COMPOSITE_KEY_HASH;
               if (composer.inserting || !Intrinsics.areEqual(composer.rememberedValue(), keyHash)) {
                  StringFunctions.applyKeyHash(keyHash, composer, keyHash, setKeyHash);
               }
               Updater.set(ComposeUiNodes.SET_MODIFIER, composer, modifier);
               ImageVector icon = AppIcons.icon();
               // Active rows use the loss colour for both icon and text. Inactive rows use the
               // secondary text colour for the icon and the normal text colour for the text.
               long iconTint = active ? MarketScreens.lossColor : MarketScreens.secondaryTextColor;
               IconComposables.icon(icon, null, SizeKt.size(baseModifier, 20), iconTint, composer, 432, 0);
               // The body style is read from the typography composition local, so it follows
               // whatever theme provides it.
               TextStyle style = ((Typography) composer.consume(TypographyLocals.LOCAL_TYPOGRAPHY)).body;
               long textColor = active ? MarketScreens.lossColor : MarketScreens.textColor;
               TextComposables.text((String) payload, null, textColor, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, style, composer, 0, 0,
                     65530);
               // Closes the row node so the icon and text become its children.
               composer.end(true);
            }
            return unit;
         }
      }
   }
}
