// Stand-in for Compose's ComposableLambda under its shrunk name; lambdas.ComposableLambda,
// composable.ComposableLambda, lambdas.ComposableBlock and lambdas.RestartableLambda are its
// subclasses. It is a real composable lambda (recomposed in its own scope) whose block is the
// code's own, called with the composer wrapper.
package W;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.internal.ComposableLambdaImpl;

public class d_2 implements H4.e_2, H4.f, H4.g_2 {
    private final ComposableLambdaImpl real;

    public d_2(int key, Object block, boolean tracked) {
        real = new ComposableLambdaImpl(key, tracked, block(block));
    }

    /** Gives the lambda a new block; the scopes that called it recompose. */
    public final void update(Object block) {
        real.update(block(block));
    }

    @Override
    public final Object h(Object composer, Object changed) {
        return real.invoke((Composer) composer, ((Number) changed).intValue());
    }

    @Override
    public final Object g(Object p1, Object composer, Object changed) {
        return real.invoke(p1, (Composer) composer, ((Number) changed).intValue());
    }

    @Override
    public final Object f(Object p1, Object p2, Object composer, Object changed) {
        return real.invoke(p1, p2, (Composer) composer, ((Number) changed).intValue());
    }

    /**
     * The block as the real lambda calls it: the code's block, given the composer wrapper. Kotlin
     * checks a lambda's arity before calling it, so each arity has its own class.
     */
    @SuppressWarnings({"rawtypes", "unchecked"})
    private static Object block(Object block) {
        if (block instanceof kotlin.jvm.functions.Function4) {
            kotlin.jvm.functions.Function4 f = (kotlin.jvm.functions.Function4) block;
            return (kotlin.jvm.functions.Function4) (p1, p2, composer, changed) -> f.invoke(p1, p2, O.o_2.wrap(composer), changed);
        }
        if (block instanceof kotlin.jvm.functions.Function3) {
            kotlin.jvm.functions.Function3 f = (kotlin.jvm.functions.Function3) block;
            return (kotlin.jvm.functions.Function3) (p1, composer, changed) -> f.invoke(p1, O.o_2.wrap(composer), changed);
        }
        kotlin.jvm.functions.Function2 f = (kotlin.jvm.functions.Function2) block;
        return (kotlin.jvm.functions.Function2) (composer, changed) -> f.invoke(O.o_2.wrap(composer), changed);
    }
}
