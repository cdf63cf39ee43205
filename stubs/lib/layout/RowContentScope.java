// Stand-in for foundation's RowScope.weight under a readable name (filling the weighted space).
package layout;

public final class RowContentScope {
    private RowContentScope() {
    }

    public static androidx.compose.ui.Modifier weight(androidx.compose.foundation.layout.RowScope scope, androidx.compose.ui.Modifier modifier, float weight) {
        return scope.weight(modifier, weight, true);
    }
}
