/*
 * Composable two-argument lambda that captures screen state such as the route, theme, store,
 * dispatcher, text references and options. When the composer decides the group must run, it
 * renders the captured ComposableLambda with a ComposeHostContent lambda built from all the other
 * captured values. Otherwise it skips the group. The ActionHandler argument is stored as a Lambda
 * and cast back when it is passed on, so both types must refer to the same object.
 */
package app.screen;

import B.Flags;
import H4.ActionHandler;
import H4.ComposableFunction2;
import I.Mode;
import I4.Lambda;
import K0.Theme;
import O.Composer;
import P0.Dispatcher;
import P0.Source;
import P0.Store;
import W.ComposableLambda;
import W.ComposableLambdaKt;
import W0.Overlay;
import a0.TextRef;
import t4.UnitValue;

public final class ComposeHost extends Lambda implements ComposableFunction2 {
    public final ComposableLambda composer;
    public final NavRoute route;
    public final Theme theme;
    public final int flags;
    public final int mode;
    public final Scope scope;
    public final Store store;
    public final Dispatcher dispatcher;
    public final TextRef label;
    public final TextRef icon;
    public final TextRef hint;
    public final TextRef footer;
    public final Flags config;
    public final Mode provider;
    public final boolean enabled;
    public final Lambda content;
    public final Source source;
    public final Overlay overlay;

    public ComposeHost(final ComposableLambda composer, final NavRoute route, final Theme theme, final int flags, final int mode, final Scope scope, final Store store, final Dispatcher dispatcher, final TextRef label, final TextRef icon, final TextRef hint, final TextRef footer, final Flags config, final Mode provider, final boolean enabled, final ActionHandler actionHandler, final Source source, final Overlay overlay) {
        // Arity 2 matches invoke, which takes the composer and an integer of changed flags.
        super(2);
        this.composer = composer;
        this.route = route;
        this.theme = theme;
        this.flags = flags;
        this.mode = mode;
        this.scope = scope;
        this.store = store;
        this.dispatcher = dispatcher;
        this.label = label;
        this.icon = icon;
        this.hint = hint;
        this.footer = footer;
        this.config = config;
        this.provider = provider;
        this.enabled = enabled;
        // Kept as a Lambda field; invoke casts it back to ActionHandler for ComposeHostContent.
        this.content = (Lambda)actionHandler;
        this.source = source;
        this.overlay = overlay;
    }

    @Override
    public final Object invoke(final Object o, final Object o2) {
        final Composer composer = (Composer)o;
        final int intValue = ((Number)o2).intValue();
        // shouldExecute receives bit 0x1 of the flags and whether the low two bits differ from
        // 0x2. Flags of 2 give (0, false) and flags of 3 give (1, true).
        if (composer.shouldExecute(intValue & 0x1, (intValue & 0x3) != 0x2)) {
            final ComposableLambda composer2 = this.composer;
            final NavRoute route = this.route;
            final Theme theme = this.theme;
            final int flags = this.flags;
            final int mode = this.mode;
            final Scope scope = this.scope;
            final Store store = this.store;
            final Dispatcher dispatcher = this.dispatcher;
            final TextRef label = this.label;
            final TextRef icon = this.icon;
            final TextRef hint = this.hint;
            final TextRef footer = this.footer;
            final Flags config = this.config;
            final Mode provider = this.provider;
            final boolean enabled = this.enabled;
            final Lambda content = this.content;
            final Source source = this.source;
            final Overlay overlay = this.overlay;
            // The content lambda is wrapped by composableLambda with a fixed integer key and the
            // current composer, and render then receives the wrapper, the composer and the value
            // 6.
            composer2.render(ComposableLambdaKt.composableLambda(-1835647873, new ComposeHostContent(route, theme, flags, mode, scope, store, dispatcher, label, icon, hint, footer, config, provider, enabled, (ActionHandler)content, source, overlay), composer), composer, 6);
        }
        else {
            // When not executing, the composer moves to the end of the current group and nothing
            // is rendered.
            composer.skipToGroupEnd();
        }
        // Unit is returned on both branches.
        return UnitValue.INSTANCE;
    }
}
