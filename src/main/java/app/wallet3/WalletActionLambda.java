/*
 * One-argument function whose body is picked by caseIndex, with captured and capturedArg cast to
 * whatever that body needs, so a mismatched pairing fails with ClassCastException. Cases 0 to 4
 * turn an index into a list item for an ItemLambda. Cases 5, 7 and 16 register something on a
 * holder and return an ApiException built with it, and case 6 passes a HostJob to T4.A_2.u. Cases
 * 8 and 9 draw content under a filled path, and cases 10 to 15 handle interaction, press, drag and
 * scroll updates. The default body fails a session queue.
 */
package app.wallet3;

import android.view.View;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CancellationException;

import anchors.AnchorDispatcher;
import anchors.AnchoredNode;
import anchors.AnchoredState;
import async.FailureCallback;
import auth.ApiException;
import auth.SessionCoordinator;
import channels.ClosedResult;
import channels.MessageChannel;
import datastore.UpdateMessage;
import drawing.DrawHelpers;
import effects.EntryHost;
import effects.HostEntry;
import effects.HostJob;
import effects.NoOpDisposal;
import effects.RegisteredEntry;
import effects.Registration;
import geometry.PackedOffset;
import gestures.Axis;
import gestures.DeltaAccumulator;
import gestures.DragConfig;
import gestures.DragDefaults;
import gestures.DragDelta;
import gestures.DraggableNode;
import gestures.GestureEvent;
import gestures.InteractionTracker;
import gestures.ScrollDispatcher;
import gestures.ScrollNode;
import graphics.FillBrush;
import graphics.PathOutline;
import graphics.ShapePath;
import insets.InsetsHolder;
import insets.InsetsListener;
import interaction.Interaction;
import interaction.InteractionEmitter;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineStart;
import lists.ItemLambda;
import mathutil.Clamping;
import nodes.ContentDrawer;
import snapshot.StateList;
import state.EffectScope;
import state.FloatHolder;
import tap.PressPosition;
import tap.PressState;
import vector.ItemVector;
import viewcompat.InsetsAnimationCompat;
import viewcompat.ViewInsetsCompat;

// Each case is a separate lambda body selected by caseIndex.
public final class WalletActionLambda extends Lambda implements Function1 {
   public final int caseIndex;
   public final Object captured;
   public final Object capturedArg;

   public WalletActionLambda(int caseIndex, Object captured, Object capturedArg) {
      super(1);
      this.caseIndex = caseIndex;
      this.captured = captured;
      this.capturedArg = capturedArg;
   }

   @Override
   public final Object invoke(Object value) {
      switch (caseIndex) {
        // value must be a Number used as an index into the captured List; an index outside the
        // list throws from get. Cases 1 to 3 do exactly the same.
        case 0: {
                  int index0 = ((Number)value).intValue();
                  Object item0 = ((List)capturedArg).get(index0);
                  return ((ItemLambda)captured).invoke(item0);
        }
        case 1: {
                  int index1 = ((Number)value).intValue();
                  Object item1 = ((List)capturedArg).get(index1);
                  return ((ItemLambda)captured).invoke(item1);
        }
        case 2: {
                  int index2 = ((Number)value).intValue();
                  Object item2 = ((List)capturedArg).get(index2);
                  return ((ItemLambda)captured).invoke(item2);
        }
        case 3: {
                  int index3 = ((Number)value).intValue();
                  Object item3 = ((List)capturedArg).get(index3);
                  return ((ItemLambda)captured).invoke(item3);
        }
        // Same as case 0, but capturedArg must be an ArrayList, so any other List class fails the
        // cast.
        case 4: {
                  int index4 = ((Number)value).intValue();
                  Object item4 = ((ArrayList)capturedArg).get(index4);
                  return ((ItemLambda)captured).invoke(item4);
        }
        // The entry goes into the registry before active is set to true, so anything that reacts
        // to active already finds it there. The returned ApiException uses selector 4 and carries
        // the holder and the entry.
        case 5: {
                  EffectScope componentX = (EffectScope)value;
                  Registration holder = (Registration) captured;
                  ItemVector registry = holder.registry;
                  RegisteredEntry pair = (RegisteredEntry) capturedArg;
                  registry.add(pair);
                  Boolean bool = Boolean.TRUE;
                  holder.active.setValue(bool);
                  return new ApiException(4, holder, pair);
        }
        // Builds a HostJob for the captured EntryHost and passes it, with the captured scope and
        // flag 1, to T4.A_2.u; the disposal returned does nothing.
        case 6: {
                  EffectScope componentX = (EffectScope)value;
                  CoroutineStart start = CoroutineStart.DEFAULT;
                  HostJob action = new HostJob((EntryHost) capturedArg, null);
                  T4.A_2.u((CoroutineScope) captured, null, action, 1);
                  return new NoOpDisposal();
        }
        // Appends the HostEntry to the host's entries StateList and returns an ApiException with
        // selector 5 that carries the host and the entry.
        case 7: {
                  EffectScope componentX = (EffectScope)value;
                  EntryHost holder1 = (EntryHost) captured;
                  StateList entries = holder1.entries;
                  HostEntry entry = (HostEntry) capturedArg;
                  entries.add(entry);
                  return new ApiException(5, holder1, entry);
        }
        // The node's own content is drawn first so the path fill lands on top of it. Case 9
        // differs only in taking a ShapePath directly instead of a PathOutline's path.
        case 8: {
                  ContentDrawer drawer = (ContentDrawer)value;
                  drawer.drawContent();
                  DrawHelpers.drawPath(drawer, ((PathOutline) captured).path, (FillBrush) capturedArg, 0.0F, null, 60);
                  return Unit.INSTANCE;
        }
        case 9: {
                  ContentDrawer drawer = (ContentDrawer)value;
                  drawer.drawContent();
                  DrawHelpers.drawPath(drawer, (ShapePath) captured, (FillBrush) capturedArg, 0.0F, null, 60);
                  return Unit.INSTANCE;
        }
        // Emits the captured Interaction whatever the throwable holds, including null.
        case 10: {
                  Throwable throwable0 = (Throwable) value;
                  Interaction interaction = (Interaction) capturedArg;
                  ((InteractionEmitter) captured).emit(interaction);
                  return Unit.INSTANCE;
        }
        // The packed offset is read first, then the captured callback runs, and only after that
        // does the PressState receive the new position.
        case 11: {
                  long position0 = ((PackedOffset) value).packed;
                  ((Function0) captured).invoke();
                  PressPosition press = new PressPosition(position0);
                  ((PressState) capturedArg).position.setValue(press);
                  return Unit.INSTANCE;
        }
        // Removes the captured GestureEvent from the tracker's pending vector whatever the
        // throwable is.
        case 12: {
                  Throwable throwable1 = (Throwable) value;
                  ((ItemVector)((InteractionTracker) captured).pending).remove((GestureEvent) capturedArg);
                  return Unit.INSTANCE;
        }
        case 13: {
                  // Clamp the dragged offset between the smallest and largest anchor.
                  long position1 = ((DragDelta) value).offset;
                  DraggableNode state1 = (DraggableNode) capturedArg;
                  // A reversed node multiplies both components by −1 before the axis is picked, so
                  // the delta's sign flips.
                  long position2 = PackedOffset.scale(state1.reverseDirection ? -1.0F : 1.0F, position1);
                  Axis orientation = state1.orientation;
                  DragConfig config = DragDefaults.config;
                  // Each half of the long holds float bits: x in the high 32 and y in the low 32.
                  // Vertical reads the low half, and any other orientation reads the high half.
                  // For example, 0x3F800000_40000000 yields x = 1.0 and y = 2.0.
                  float axisDelta = Float.intBitsToFloat((int) (orientation == Axis.Vertical ? position2 & 0xffffffffL
                           : position2 >> 32));
                  AnchoredState anchoredState = ((AnchoredNode) captured).state;
                  AnchorDispatcher dispatcher = anchoredState.dispatcher;
                  FloatHolder offsetState = anchoredState.offset;
                  // A NaN current offset counts as 0, so the target is just the delta.
                  float target = (!Float.isNaN(offsetState.getFloat()) ? offsetState.getFloat() : 0.0F) + axisDelta;
                  Iterable anchorValues = (Iterable) ((Map) anchoredState.anchors().points).values();
                  Intrinsics.checkNotNullParameter(anchorValues, "<this>");
                  Iterator iterator1 = anchorValues.iterator();
                  // The smallest anchor value, or null when the anchor map is empty.
                  Float lowest;
                  if (!iterator1.hasNext()) {
                      lowest = null;
                  } else {
                      float end = ((Number)iterator1.next()).floatValue();

                      while (iterator1.hasNext()) {
                          end = Math.min(end, ((Number)iterator1.next()).floatValue());
                      }

                      lowest = end;
                  }

                  float fallback = Float.NaN;
                  // With no anchors, both bounds are NaN when they reach Clamping.clamp. Anchors
                  // 0, 300 and 600 give bounds 0 and 600, so a target of 650 is clamped against
                  // them.
                  float minBound = lowest != null ? lowest.floatValue() : Float.NaN;
                  Iterable anchorValues1 = (Iterable) ((Map) anchoredState.anchors().points).values();
                  Intrinsics.checkNotNullParameter(anchorValues1, "<this>");
                  Iterator iterator0 = anchorValues1.iterator();
                  Float highest = null;
                  if (iterator0.hasNext()) {
                      float floatValue1 = ((Number)iterator0.next()).floatValue();

                      while (iterator0.hasNext()) {
                          floatValue1 = Math.max(floatValue1, ((Number)iterator0.next()).floatValue());
                      }

                      highest = floatValue1;
                  }

                  AnchorDispatcher.dragTo(dispatcher, Clamping.clamp(target, minBound, highest != null ? highest.floatValue() : fallback));
                  return Unit.INSTANCE;
        }
        case 14: {
                  long position3 = ((DragDelta) value).offset;
                  // Horizontal and every other orientation call PackedOffset.copy with different
                  // final flags. The copied offset is dispatched with first argument 1.
                  long offset1 = ((ScrollNode) capturedArg).orientation == Axis.Horizontal ? PackedOffset.copy(position3, 0.0F, 1)
                           : PackedOffset.copy(position3, 0.0F, 2);
                  ((ScrollDispatcher) captured).dispatch(1, offset1);
                  return Unit.INSTANCE;
        }
        case 15: {
                  ((Number)value).longValue();
                  DeltaAccumulator accumulator = (DeltaAccumulator) captured;
                  float pending = accumulator.pending;
                  // The pending sum is reset before the callback runs, so deltas added during the
                  // callback start a new sum instead of being wiped or sent twice.
                  accumulator.pending = 0.0F;
                  Float boxed = pending;
                  ((Function1) capturedArg).invoke(boxed);
                  return Unit.INSTANCE;
        }
        case 16: {
                  EffectScope componentX = (EffectScope)value;
                  InsetsHolder holder2 = (InsetsHolder) captured;
                  int t = holder2.accessCount;
                  View view = (View) capturedArg;
                  // accessCount grows on every call, so only the first call installs the listener
                  // on the view. It sets the apply-insets listener, requests insets at once if the
                  // view is attached, and adds the attach-state listener and the animation
                  // callback. An unattached view receives insets when it attaches.
                  if (t == 0) {
                      Field field0 = InsetsAnimationCompat.callbackField;
                      InsetsListener u1 = holder2.listener;
                      ViewInsetsCompat.setApplyListener(view, u1);
                      if (view.isAttachedToWindow()) {
                          view.requestApplyInsets();
                      }

                      view.addOnAttachStateChangeListener(u1);
                      InsetsAnimationCompat.setCallback(view, u1);
                  }

                  holder2.accessCount++;
                  // The ApiException with selector 6 carries the holder and the view.
                  return new ApiException(6, holder2, view);
        }
        default: {
            // The cause, which may be null, is reported first, and the queue is closed with it
            // before draining. Each message still queued then has its ack failed, so no caller
            // waiting on one is left pending.
            Throwable cause = (Throwable) value;
            ((FailureCallback) captured).invoke(cause);
            SessionCoordinator coordinator = (SessionCoordinator) capturedArg;
            ((MessageChannel) coordinator.queue).close(cause, false);
            Unit handled;
            do {
                Object action = ((MessageChannel) coordinator.queue).poll();
                // A ClosedResult counts like null, and either one ends the loop.
                if (action instanceof ClosedResult) {
                   action = null;
                }
                if (action != null) {
                   UpdateMessage job = (UpdateMessage)action;
                   Throwable failure = cause == null
                           ? new CancellationException("DataStore scope was cancelled before updateData could complete")
                           : cause;
                   job.ack.completeExceptionally(failure);
                   handled = Unit.INSTANCE;
                } else {
                   handled = null;
                }
            } while (handled != null);

            return Unit.INSTANCE;
        }
      }
   }
}
