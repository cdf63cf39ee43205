// Stand-in for Compose's ComposeUiNode, named by the code without a package: its companion gives
// the node's constructor and setters (as z0.h_2).
package compose;

public final class ComposeUiNode {
    public static final Setters Companion = new Setters();

    private ComposeUiNode() {
    }

    public static final class Setters {
        public kotlin.jvm.functions.Function0<?> getConstructor() {
            return z0.h_2.b;
        }

        public kotlin.jvm.functions.Function2<?, ?, ?> getSetModifier() {
            return z0.h_2.c;
        }

        public kotlin.jvm.functions.Function2<?, ?, ?> getSetLocalMap() {
            return z0.h_2.d;
        }

        public kotlin.jvm.functions.Function2<?, ?, ?> getSetMeasurePolicy() {
            return z0.h_2.e;
        }

        public kotlin.jvm.functions.Function2<?, ?, ?> getSetBlock() {
            return z0.h_2.f;
        }
    }
}
