// Stand-in for Compose's ComposeUiNode under its shrunk name: h is its companion.
package z0;

public final class i_2 {
    public static final androidx.compose.ui.node.ComposeUiNode.Companion h = androidx.compose.ui.node.ComposeUiNode.Companion;

    private i_2() {
    }
}
