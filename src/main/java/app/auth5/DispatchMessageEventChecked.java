/*
 * Coroutine body that sends a message event with data into the owner's web view. It matches
 * DispatchMessageEvent except that the evaluateJavascript callback is a ProfileTarget built with
 * selector 2.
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

public final class DispatchMessageEventChecked extends SuspendLambda implements Function2<Object, Object, Object> {
    public final String data;
    public final AuthWebController owner;

    public DispatchMessageEventChecked(AuthWebController authWebController, String str, Continuation continuation) {
        super(2, continuation);
        this.data = str;
        this.owner = authWebController;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // Creates a copy bound to the new continuation and runs its body straight away. It returns
        // Unit because the body completes without suspending.
        DispatchMessageEventChecked dispatchMessageEventChecked = (DispatchMessageEventChecked) create((CoroutineScope) obj, (Continuation) obj2);
        Unit unitValue = Unit.INSTANCE;
        dispatchMessageEventChecked.invokeSuspend(unitValue);
        return unitValue;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        String data = this.data;
        return new DispatchMessageEventChecked(this.owner, data, continuation);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultUtils.throwOnFailure(obj);
        // The JavaScript text puts data as the value of the MessageEvent's data field, framed by
        // the opening text and the closing braces.
        String script = JsonBuilder.appendAndBuild(new StringBuilder("window.dispatchEvent(new MessageEvent('message', { data: "), this.data, "}));");
        AuthWebController authWebController = this.owner;

        // Selector 2 is the one value that sets this class apart from DispatchMessageEvent.
        AuthWebController.getWebView(authWebController).evaluateJavascript(script, new ProfileTarget(authWebController, 2));
        return Unit.INSTANCE;
    }
}
