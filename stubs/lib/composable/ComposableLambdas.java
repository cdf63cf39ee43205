// Stand-in for Compose's ComposableLambdaKt under a readable name.
package composable;

public final class ComposableLambdas {
    private ComposableLambdas() {
    }

    public static ComposableLambda rememberComposableLambda(int key, Object block, androidx.compose.runtime.Composer composer) {
        return lambdas.RestartableLambda.remember(key, block, composer);
    }
}
