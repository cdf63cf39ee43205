// Stand-in for Compose's ComposeUiNode under another readable name: companion is its companion.
package node;

public final class UiNodeType {
    public static final androidx.compose.ui.node.ComposeUiNode.Companion companion = androidx.compose.ui.node.ComposeUiNode.Companion;

    private UiNodeType() {
    }
}
