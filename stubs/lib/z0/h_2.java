// Stand-in for Compose's ComposeUiNode.Companion under its shrunk name: b the node constructor;
// c, d, e and f the setters of its modifier, composition locals, measure policy and key hash.
package z0;

import androidx.compose.ui.node.ComposeUiNode;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class h_2 {
    public static final Function0<ComposeUiNode> b = ComposeUiNode.Companion.getConstructor();
    public static final Function2<?, ?, ?> c = ComposeUiNode.Companion.getSetModifier();
    public static final Function2<?, ?, ?> d = ComposeUiNode.Companion.getSetResolvedCompositionLocals();
    public static final Function2<?, ?, ?> e = ComposeUiNode.Companion.getSetMeasurePolicy();
    public static final Function2<?, ?, ?> f = ComposeUiNode.Companion.getSetCompositeKeyHash();

    private h_2() {
    }
}
