// Stand-in for Compose's ComposableLambdaKt under a readable name: remember is rememberComposableLambda.
package lambdas;

public final class ComposableLambdas {
    private ComposableLambdas() {
    }

    public static ComposableLambda remember(int key, Object block, androidx.compose.runtime.Composer composer) {
        return RestartableLambda.remember(key, block, composer);
    }
}
