/*
 * Five small composables, chosen by kind, with the target object meaning something different for
 * each kind. Kind 0 is the root terminal screen: it collects TerminalViewModel.tradeActions while
 * the lifecycle is at least STARTED and passes the state and a handle reference to
 * MarketScreens.TerminalScreen. The other kinds draw a form title, a button with cached content,
 * an archive-toggle icon, and a per-wallet actions icon.
 */
package app.wallet3;

import java.util.Arrays;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;
import kotlin.coroutines.CoroutineContext;
import kotlin.coroutines.EmptyCoroutineContext;
import core.UnitValue;
import kotlinx.coroutines.flow.StateFlow;
import functions.ActionHandler;
import functions.ComposableFunction2;
import functions.Provider2;
import intrinsics.FunctionReference;
import lifecyclestate.LifecycleCollector;
import lifecyclestate.LifecycleLocals;
import material.Buttons;
import material.IconViews;
import material.Texts;
import material.TypeScale;
import material.TypeScaleLocals;
import menus.MenuVectors;
import reference.ActionReference;
import runtime.Composer;
import runtime.ComposerCompanion;

import runtime.LaunchedEffectTask;
import androidx.compose.runtime.MutableState;
import runtime.ProduceStateTask;
import runtime.RuntimeHelpers;
import kotlin.Lazy;
import vectors.IconVectors;
import xyz.sanvio.app.MainActivity;

public final class ScreenLambda implements ComposableFunction2 {

    public final int kind;

    /**
     * Kind 0 casts this to MainActivity, 1 to NativeForm, 2 to a click Provider2, 3 to UiState,
     * and any other kind to WalletUi.
     */
    public final Object target;

    public ScreenLambda(int i, Object obj) {
        this.kind = i;
        this.target = obj;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        switch (this.kind) {
            case 0:
                Composer composer = (Composer) obj;
                if ((((Number) obj2).intValue() & 3) != 2 || !composer.getSkipping()) {
                    // collect the view model's state while the lifecycle is at least STARTED
                    Object[] objArr = new Object[4];
                    Lazy oAuthSessionStore = ((MainActivity) this.target).viewModelState;
                    TerminalViewModel terminalViewModel = (TerminalViewModel) oAuthSessionStore.getValue();
                    LifecycleOwner lifecycleOwner = (LifecycleOwner) composer.consume(LifecycleLocals.LOCAL_OWNER);
                    Lifecycle.State minState = Lifecycle.State.STARTED;
                    EmptyCoroutineContext emptyContext = EmptyCoroutineContext.INSTANCE;
                    StateFlow terminalStore = terminalViewModel.tradeActions;
                    objArr[0] = terminalStore;
                    // The flow's current value is read now to seed the state holder on the first
                    // composition, before any collection has run.
                    Object initialValue = terminalStore.getValue();
                    Lifecycle lifecycle = lifecycleOwner.getLifecycle();
                    objArr[1] = lifecycle;
                    objArr[2] = minState;
                    objArr[3] = emptyContext;
                    boolean lifecycleChanged = composer.changedInstance(lifecycle);
                    boolean zI = composer.changed(3) | lifecycleChanged | composer.changedInstance(emptyContext) | composer.changedInstance(terminalStore);
                    Object objH = composer.rememberedValue();
                    Object empty = ComposerCompanion.Empty;
                    // The collector is rebuilt only when the lifecycle, context or flow instance
                    // changes, or when nothing is remembered yet.
                    if (zI || objH == empty) {
                        objH = new LifecycleCollector(lifecycle, minState, emptyContext, terminalStore, null);
                        composer.updateRememberedValue(objH);
                    }
                    ComposableFunction2 collector = (ComposableFunction2) objH;
                    Object objH2 = composer.rememberedValue();
                    // The state holder is created once and never replaced. Later values reach it
                    // through the producer task, not by re-seeding.
                    if (objH2 == empty) {
                        objH2 = RuntimeHelpers.mutableStateOf(initialValue);
                        composer.updateRememberedValue(objH2);
                    }
                    MutableState mutableState = (MutableState) objH2;
                    Object[] objArrCopyOf = Arrays.copyOf(objArr, 4);
                    boolean zI2 = composer.changedInstance(collector);
                    Object objH3 = composer.rememberedValue();
                    // Each producer task pushes values from the collector into the same mutable
                    // state and is rebuilt only when the collector instance changes.
                    if (zI2 || objH3 == empty) {
                        objH3 = new ProduceStateTask(collector, mutableState, null);
                        composer.updateRememberedValue(objH3);
                    }
                    ComposableFunction2 producer = (ComposableFunction2) objH3;
                    CoroutineContext effectContext = composer.parentContext.getEffectCoroutineContext();
                    Object[] keys = Arrays.copyOf(objArrCopyOf, objArrCopyOf.length);
                    boolean keysChanged = false;
                    for (Object key : keys) {
                        keysChanged |= composer.changed(key);
                    }
                    Object objH4 = composer.rememberedValue();
                    // A new effect task is stored only when a key changed or the slot is empty.
                    // Otherwise the running task keeps going.
                    if (keysChanged || objH4 == empty) {
                        composer.updateRememberedValue(new LaunchedEffectTask(effectContext, producer));
                    }
                    // Reading the state here subscribes this composable, so each new value from
                    // the flow recomposes the screen.
                    UiState uiState = (UiState) mutableState.getValue();
                    TerminalViewModel terminalViewModel2 = (TerminalViewModel) oAuthSessionStore.getValue();
                    composer.startReplaceGroup(5004770);
                    boolean zI3 = composer.changedInstance(terminalViewModel2);
                    Object objH5 = composer.rememberedValue();
                    // The reference to TerminalViewModel.handle is cached per view-model instance,
                    // so TerminalScreen gets a stable handler across recompositions.
                    if (zI3 || objH5 == empty) {
                        ActionReference actionReference = new ActionReference(1, terminalViewModel2, TerminalViewModel.class, "handle", "handle(Lxyz/sanvio/app/UiAction;)V", 0, 10);
                        composer.updateRememberedValue(actionReference);
                        objH5 = actionReference;
                    }
                    FunctionReference handleReference = (FunctionReference) objH5;
                    composer.end(false);
                    MarketScreens.TerminalScreen(uiState, (ActionHandler) handleReference, composer, 0);
                } else {
                    composer.skipToGroupEnd();
                }
                return UnitValue.INSTANCE;
            case 1:
                Composer composer2 = (Composer) obj;
                if ((((Number) obj2).intValue() & 3) != 2 || !composer2.getSkipping()) {
                    // Shows the form's title with the titleStyle of the current type scale.
                    Texts.text(((NativeForm) this.target).title, null, 0L, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, ((TypeScale) composer2.consume(TypeScaleLocals.LOCAL)).titleStyle, composer2, 0, 0, 65534);
                } else {
                    composer2.skipToGroupEnd();
                }
                return UnitValue.INSTANCE;
            case 2:
                Composer composer3 = (Composer) obj;
                if ((((Number) obj2).intValue() & 3) != 2 || !composer3.getSkipping()) {
                    // The target becomes the button's click handler. The button content is the
                    // shared cached lambda, so no new lambda is created per recomposition.
                    Buttons.button((Provider2) this.target, null, false, null, null, null, LambdaCache.cachedLambda33, composer3, 805306368, 510);
                } else {
                    composer3.skipToGroupEnd();
                }
                return UnitValue.INSTANCE;
            case 3:
                Composer composer4 = (Composer) obj;
                if ((((Number) obj2).intValue() & 3) != 2 || !composer4.getSkipping()) {
                    // The content description follows the current toggle: "Hide archived" while
                    // archived wallets are shown, "Show archived" otherwise.
                    IconViews.icon(IconVectors.archiveIcon(), ((UiState) this.target).showArchivedWallets ? "Hide archived" : "Show archived", null, MarketScreens.textColor, composer4, 3072, 4);
                } else {
                    composer4.skipToGroupEnd();
                }
                return UnitValue.INSTANCE;
            default:
                Composer composer5 = (Composer) obj;
                if ((((Number) obj2).intValue() & 3) != 2 || !composer5.getSkipping()) {
                    // The description names the wallet, so a wallet named Main gets "Actions for
                    // Main".
                    IconViews.icon(MenuVectors.actionsIcon(), "Actions for ".concat(((WalletUi) this.target).name), null, MarketScreens.textColor, composer5, 3072, 4);
                } else {
                    composer5.skipToGroupEnd();
                }
                return UnitValue.INSTANCE;
        }
    }
}
