// Stand-in for Compose's ComposeUiNode under a readable name: companion is its companion.
package node;

public class UiNode {
    public static final androidx.compose.ui.node.ComposeUiNode.Companion companion = androidx.compose.ui.node.ComposeUiNode.Companion;

    protected UiNode() {
    }
}
