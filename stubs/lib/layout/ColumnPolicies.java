// Stand-in for foundation's columnMeasurePolicy under a readable name: as x.u_2.a.
package layout;

/**
 * Both methods pass their arguments unchanged to x.u_2.a and return its policy.
 */
public final class ColumnPolicies {
    private ColumnPolicies() {
    }

    public static androidx.compose.ui.layout.MeasurePolicy columnMeasurePolicy(androidx.compose.foundation.layout.Arrangement.Vertical arrangement,
            androidx.compose.ui.Alignment.Horizontal alignment, androidx.compose.runtime.Composer composer, int changed) {
        return x.u_2.a(arrangement, alignment, composer, changed);
    }

    public static androidx.compose.ui.layout.MeasurePolicy columnPolicy(androidx.compose.foundation.layout.Arrangement.Vertical arrangement,
            androidx.compose.ui.Alignment.Horizontal alignment, androidx.compose.runtime.Composer composer, int changed) {
        return x.u_2.a(arrangement, alignment, composer, changed);
    }
}
