// Stand-in for Compose's ComposeUiNode under another readable name: the members of UiNode.
package node;

public final class UiNodeType extends UiNode {
    private UiNodeType() {
    }
}
