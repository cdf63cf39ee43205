// Stand-in for Compose's ComposableLambda under a readable name: the lambda of W.d_2.
package composable;

public class ComposableLambda extends lambdas.ComposableLambda {
    public ComposableLambda(int key, Object block, boolean tracked) {
        super(key, block, tracked);
    }
}
