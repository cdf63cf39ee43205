// Stand-in for Compose's ComposableLambda under a readable name: the lambda of W.d_2, and the one
// class every composable lambda is made as, so it passes each of the names.
package lambdas;

public final class RestartableLambda extends ComposableBlock {
    public RestartableLambda(int key, Object block, boolean tracked) {
        super(key, block, tracked);
    }

    /** rememberComposableLambda: the lambda kept in the composer's slot, given the new block. */
    public static RestartableLambda remember(int key, Object block, androidx.compose.runtime.Composer composer) {
        Object kept = composer.rememberedValue();
        if (kept == androidx.compose.runtime.Composer.Companion.getEmpty()) {
            kept = new RestartableLambda(key, block, true);
            composer.updateRememberedValue(kept);
        } else {
            ((RestartableLambda) kept).update(block);
        }
        return (RestartableLambda) kept;
    }
}
