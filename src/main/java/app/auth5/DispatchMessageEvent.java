/*
 * Runs as a coroutine body that sends a browser message event carrying data into the owner's web
 * view. It builds a JavaScript call and passes it to evaluateJavascript with a ProfileTarget
 * callback.
 */
package app.auth5;

import auth.JsonBuilder;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;
import results.ResultUtils;

public final class DispatchMessageEvent extends SuspendLambda implements Function2<Object, Object, Object> {
    public final String data;
    public final AuthWebController owner;
    public DispatchMessageEvent(AuthWebController authWebController, String str, Continuation continuation) {
        super(2, continuation);
        this.data = str;
        this.owner = authWebController;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // Builds a fresh instance for the given continuation and runs its body at once. The body
        // never returns a suspension marker, so the result is always Unit.
        DispatchMessageEvent dispatchMessageEvent = (DispatchMessageEvent) create((CoroutineScope) obj, (Continuation) obj2);
        Unit unitValue = Unit.INSTANCE;
        dispatchMessageEvent.invokeSuspend(unitValue);
        return unitValue;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        String data = this.data;
        return new DispatchMessageEvent(this.owner, data, continuation);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultUtils.throwOnFailure(obj);
        // data becomes the value of the event's data property. It sits between the opening text
        // and the closing braces passed to JsonBuilder.appendAndBuild.
        String script = JsonBuilder.appendAndBuild(new StringBuilder("window.dispatchEvent(new MessageEvent('message', { data: "), this.data, "}));");
        AuthWebController authWebController = this.owner;
        // The callback is a ProfileTarget over the same controller, with selector 1.
        AuthWebController.getWebView(authWebController).evaluateJavascript(script, new ProfileTarget(authWebController, 1));
        return Unit.INSTANCE;
    }
}
