// Stand-in for Compose's ComposableLambdaKt under its shrunk name: d is rememberComposableLambda.
package W;

public final class j_2 {
    private j_2() {
    }

    public static d_2 d(int key, Object block, androidx.compose.runtime.Composer composer) {
        return lambdas.RestartableLambda.remember(key, block, composer);
    }
}
