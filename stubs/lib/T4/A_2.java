// Stand-in for shrunk kotlinx.coroutines statics: u is launch (with its default mask), g is cancel, b is CompletableDeferred().
package T4;

import java.util.concurrent.CancellationException;

import kotlin.coroutines.CoroutineContext;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CompletableDeferred;
import kotlinx.coroutines.CompletableDeferredKt;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Job;
import kotlinx.coroutines.JobKt;

public final class A_2 {
    public static Job u(CoroutineScope scope, CoroutineContext context, Function2 block, int mask) {
        // A null context also becomes empty here, whereas kotlinx.coroutines' launch throws on a
        // null context.
        CoroutineContext used = (mask & 1) != 0 || context == null ? EmptyCoroutineContext.INSTANCE : context;
        return BuildersKt.launch(scope, used, CoroutineStart.DEFAULT, block);
    }

    public static void g(CoroutineContext context, CancellationException cause) {
        JobKt.cancel(context, cause);
    }

    public static CompletableDeferred<Object> b() {
        return CompletableDeferredKt.CompletableDeferred(null);
    }
}
