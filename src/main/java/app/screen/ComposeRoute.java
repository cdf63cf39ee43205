/*
 * Composable two-argument lambda that captures every argument of a RouteScreen.run call except the
 * composer and flag words, and replays that call on each invoke. Unlike ComposeHost, it has no
 * branch that skips: RouteScreen.run is called every time. The flag words passed on come from the
 * captured top and bottom values. The ActionHandler argument is stored as a Lambda and cast back
 * for the call.
 */
package app.screen;

import H4.ActionHandler;
import H4.ComposableFunction2;
import I4.Lambda;
import O.Composer;
import O.ComposerUtils;
import P0.Dispatcher;
import P0.SourceState;
import P0.Store;
import W.ComposableLambda;
import a0.TextRef;
import K0.Theme;
import t4.UnitValue;
import ui.graphics.canvas.Canvas;
import v.Bridge;

public final class ComposeRoute extends Lambda implements ComposableFunction2 {
    public final Store store;
    public final ActionHandler callback;
    public final TextRef label;
    public final Theme theme;
    public final Dispatcher dispatcher;
    public final Lambda content;
    public final Bridge bridge;
    public final Canvas navigator;
    public final boolean expanded;
    public final int width;
    public final int height;
    public final SourceState sourceState;
    public final Provider provider;
    public final boolean visible;
    public final ComposableLambda composer;
    public final int top;
    public final int bottom;

    public ComposeRoute(final Store store, final ActionHandler callback, final TextRef label, final Theme theme, final Dispatcher dispatcher, final ActionHandler actionHandler, final Bridge bridge, final Canvas navigator, final boolean expanded, final int width, final int height, final SourceState sourceState, final Provider provider, final boolean visible, final ComposableLambda composer, final int top, final int bottom) {
        // Arity 2 matches invoke, which takes the composer and an integer.
        super(2);
        this.store = store;
        this.callback = callback;
        this.label = label;
        this.theme = theme;
        this.dispatcher = dispatcher;
        // Kept as a Lambda field and cast back to ActionHandler when RouteScreen.run is called.
        this.content = (Lambda)actionHandler;
        this.bridge = bridge;
        this.navigator = navigator;
        this.expanded = expanded;
        this.width = width;
        this.height = height;
        this.sourceState = sourceState;
        this.provider = provider;
        this.visible = visible;
        this.composer = composer;
        this.top = top;
        this.bottom = bottom;
    }

    @Override
    public final Object invoke(final Object o, final Object o2) {
        final Composer composer = (Composer)o;
        ((Number)o2).intValue();
        // top has bit 0x1 forced on before it is converted, so a top of 0 becomes 1 and a top of 6
        // becomes 7. bottom is converted as it is.
        final int updateChangedFlags = ComposerUtils.updateChangedFlags(top | 0x1);
        final int updateChangedFlags2 = ComposerUtils.updateChangedFlags(bottom);
        final Store store = this.store;
        final ActionHandler callback = this.callback;
        final TextRef label = this.label;
        final Theme theme = this.theme;
        final Dispatcher dispatcher = this.dispatcher;
        final Lambda content = this.content;
        final Bridge bridge = this.bridge;
        final Canvas navigator = this.navigator;
        final boolean expanded = this.expanded;
        final int width = this.width;
        final int height = this.height;
        final SourceState sourceState = this.sourceState;
        final Provider provider = this.provider;
        final boolean visible = this.visible;
        final ComposableLambda composer2 = this.composer;
        // The captured values come first, followed by the current composer and the two derived
        // flag words as the last three arguments.
        RouteScreen.run(store, callback, label, theme, dispatcher, (ActionHandler)content, bridge, navigator, expanded, width, height, sourceState, provider, visible, composer2, composer, updateChangedFlags, updateChangedFlags2);
        // Unit is returned after every call.
        return UnitValue.INSTANCE;
    }
}
