// Stand-in for foundation's rowMeasurePolicy under a readable name: as x.W_2.a.
package layout;

/**
 * Both methods pass their arguments unchanged to x.W_2.a and return its policy.
 */
public final class RowPolicies {
    private RowPolicies() {
    }

    public static androidx.compose.ui.layout.MeasurePolicy rowMeasurePolicy(androidx.compose.foundation.layout.Arrangement.Horizontal arrangement,
            androidx.compose.ui.Alignment.Vertical alignment, androidx.compose.runtime.Composer composer, int changed) {
        return x.W_2.a(arrangement, alignment, composer, changed);
    }

    public static androidx.compose.ui.layout.MeasurePolicy rowPolicy(androidx.compose.foundation.layout.Arrangement.Horizontal arrangement,
            androidx.compose.ui.Alignment.Vertical alignment, androidx.compose.runtime.Composer composer, int changed) {
        return x.W_2.a(arrangement, alignment, composer, changed);
    }
}
