// Stand-in for foundation's Box measure policy under a readable name: as x.p_2.d.
package layout;

public final class BoxPolicies {
    private BoxPolicies() {
    }

    public static androidx.compose.ui.layout.MeasurePolicy boxMeasurePolicy(androidx.compose.ui.Alignment alignment, boolean propagateMinConstraints) {
        return x.p_2.d(alignment, propagateMinConstraints);
    }
}
