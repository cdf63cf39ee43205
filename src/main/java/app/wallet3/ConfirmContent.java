/*
 * Renders a confirmation form inside a height-bounded, vertically scrollable column. On each call
 * invoke either skips because Compose reports nothing changed, or opens a layout node, configures
 * it, and emits the login dialog as its child before closing the node. The form state, optional
 * label, enabled flag and confirm handler are fixed at construction and passed through on every
 * composition.
 */
package app.wallet3;

import compose.*;
import foundation.Scrolling;
import functions.ActionHandler;
import functions.ComposableFunction2;
import graphics.StringFunctions;
import kotlin.jvm.internal.Intrinsics;
import androidx.compose.foundation.layout.Arrangement.Horizontal;
import layout.Arrangements;
import androidx.compose.ui.layout.MeasurePolicy;
import layout.ColumnPolicies;
import layout.SpacedArrangement;
import node.ComposeUiNodes;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import runtime.Composer;
import androidx.compose.runtime.CompositionLocalMap;
import runtime.Updater;
import ui.Alignment;
import ui.ComposedModifiers;
import androidx.compose.ui.Modifier;
import base.UnitValue;

public final class ConfirmContent implements ComposableFunction2 {
   public final NativeForm state;
   public final String label;
   public final boolean enabled;
   public final ActionHandler onConfirm;

   public ConfirmContent(NativeForm state, String label, boolean enabled, ActionHandler onConfirm) {
      this.state = state;
      this.label = label;
      this.enabled = enabled;
      this.onConfirm = onConfirm;
   }

   @Override
   public final Object invoke(Object composerArg, Object changedArg) {
      Composer composer = (Composer) composerArg;
      // Low two bits equal to 2 while the composer is skipping means no input changed, so the
      // whole group is reused instead of recomposed.
      if ((((Number) changedArg).intValue() & 3) == 2 && composer.getSkipping()) {
         composer.skipToGroupEnd();
      } else {
         // The scroll state is remembered across recompositions, so the scroll position survives
         // updates.
         Modifier scrollable = Scrolling.verticalScroll(SizeKt.heightIn(Modifier.Companion, 0.0F, 440, 1), Scrolling.rememberScrollState(composer), true);
         Horizontal start = Arrangements.START;
         MeasurePolicy columnPolicy = ColumnPolicies.columnMeasurePolicy(new SpacedArrangement(10), Alignment.START, composer, 6);
         int keyHash = composer.compoundKeyHash;
         CompositionLocalMap localMap = composer.currentCompositionLocalMap();
         Modifier modifier = ComposedModifiers.materializeModifier(composer, scrollable);
         Function0 factory = ComposeUiNodes.CONSTRUCTOR;
         // A node is created on first insertion and reused on recomposition; the setters below
         // then update it in place.
         composer.startReusableNode();
         if (composer.inserting) {
            composer.createNode(factory);
         } else {
            composer.useNode();
         }
         Updater.set(ComposeUiNodes.SET_MEASURE_POLICY, composer, columnPolicy);
         Updater.set(ComposeUiNodes.SET_RESOLVED_COMPOSITION_LOCALS, composer, localMap);
         Function2 setKeyHash = ComposeUiNodes.SET_COMPOSITE_KEY_HASH;
         // The key hash is written only on insertion or when it differs from the remembered one,
         // which avoids a redundant update.
         if (composer.inserting || !Intrinsics.areEqual(composer.rememberedValue(), keyHash)) {
            StringFunctions.applyKeyHash(keyHash, composer, keyHash, setKeyHash);
         }
         Updater.set(ComposeUiNodes.SET_MODIFIER, composer, modifier);
         NativeForm form = this.state;
         String label = this.label;
         // Without an explicit label the form keeps its own.
         MarketScreens.NativeLoginDialog(NativeForm.copy(form, null, null, false, null, label == null ? form.title : label, 255), this.enabled, this.onConfirm, false, false, composer, 3072, 16);
         // Closes the node opened above, so the dialog emitted before it becomes the column's
         // child.
         composer.end(true);
      }
      return UnitValue.INSTANCE;
   }
}
