// Stand-in for Compose's ComposableLambdaKt under a readable name.
package lambdas;

public final class ComposableBlocks {
    private ComposableBlocks() {
    }

    public static ComposableBlock rememberBlock(int key, Object block, androidx.compose.runtime.Composer composer) {
        return RestartableLambda.remember(key, block, composer);
    }
}
