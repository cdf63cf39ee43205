// Stand-in for kotlin.coroutines.Continuation<Unit> under another name: resumed with a boxed result (t4.Result), which it unboxes.
package x4;

import kotlin.coroutines.Continuation;

public final class BlockedAction {
    private final Continuation<Object> continuation;

    @SuppressWarnings("unchecked")
    public BlockedAction(Continuation<?> continuation) {
        this.continuation = (Continuation<Object>) continuation;
    }

    public void resumeWith(t4.Result result) {
        continuation.resumeWith(result.value);
    }
}
