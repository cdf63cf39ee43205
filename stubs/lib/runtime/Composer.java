// Stand-in for Compose's Composer under its readable names: the wrapper of O.o_2 with the fields
// and real-named members this naming reads.
package runtime;

public class Composer extends O.Composer {
    public boolean inserting;
    public int compoundKeyHash;
    public final ParentContext parentContext = new ParentContext(this);

    public Composer(androidx.compose.runtime.Composer real) {
        super(real);
    }

    @Override
    public void sync() {
        super.sync();
        inserting = O_3;
        compoundKeyHash = P_3;
    }

    public boolean isSkipping() {
        return x();
    }

    public androidx.compose.runtime.CompositionLocalMap currentCompositionLocalMap() {
        return real.getCurrentCompositionLocalMap();
    }

    public androidx.compose.runtime.CompositionLocalMap currentLocalMap() {
        return real.getCurrentCompositionLocalMap();
    }

    public androidx.compose.runtime.CompositionLocalMap currentLocals() {
        return real.getCurrentCompositionLocalMap();
    }

    public void end(boolean node) {
        p(node);
    }

    /** The composition's context, as the code reaches it. */
    public static final class ParentContext {
        private final Composer composer;

        ParentContext(Composer composer) {
            this.composer = composer;
        }

        public kotlin.coroutines.CoroutineContext getEffectCoroutineContext() {
            return composer.real.getApplyCoroutineContext();
        }
    }
}
