/*
 * A pointer-input handler that installs one of two gesture detectors, chosen by kind, over a
 * shared FloatHolder. Kind 0 runs tap detection; every other kind runs a drag detector whose
 * callbacks are built from the same state. Each branch hands the pointer scope and the
 * continuation to a gesture helper, then returns COROUTINE_SUSPENDED if the helper suspended and
 * Unit otherwise.
 */
package app.wallet3;

import androidx.compose.ui.input.pointer.PointerInputEventHandler;
import androidx.compose.ui.input.pointer.PointerInputScope;

import callbacks.StateCallback;
import gestures.DragDetector;
import gestures.GestureConstants;
import gestures.GestureRunner;
import gestures.NoOpCallback;
import gestures.TapGestures;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import state.FloatHolder;

public final class ToolPointerHandler implements PointerInputEventHandler {
  public final int kind;

  public final FloatHolder state;

   public ToolPointerHandler(FloatHolder state, int kind) {
      this.kind = kind;
      this.state = state;
   }

   @Override
   public final Object invoke(PointerInputScope pointerInput, Continuation continuation) {
      Object runCallback = Unit.INSTANCE;
      FloatHolder state = this.state;
      // Only 0 is special; any other value, including negative ones, takes the drag branch.
      switch (this.kind) {
         case 0:{
            Object var3 = TapGestures.detectTaps(pointerInput, new PointerStateLambda(state, 1), continuation);
            return var3 == CoroutineSingletons.COROUTINE_SUSPENDED ? var3 : runCallback;
         }

         default:{
            PointerStateLambda onDrag = new PointerStateLambda(state, 2);
            // Both the drag callback and the drag-end callback wrap the same state, so the drag
            // itself and its end act on one FloatHolder.
            StateCallback onDragEnd = new StateCallback(7, state);
            float slop = GestureConstants.slop;
            NoOpCallback onStart = NoOpCallback.onStart;
            NoOpCallback onEnd = NoOpCallback.onEnd;
            Object var7 = GestureRunner.run(pointerInput, new DragDetector(onDrag, onDragEnd, onStart, onEnd, null), continuation);
            CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
            // Any value other than the suspension marker is replaced by Unit, so callers never see
            // the helper's own result.
            if (var7 != suspended) {
               var7 = runCallback;
            }

            return var7 == suspended ? var7 : runCallback;
         }
      }
   }
}
