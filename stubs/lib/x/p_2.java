// Stand-in for foundation's Box measure policy under its shrunk name.
package x;

public final class p_2 {
    private p_2() {
    }

    public static androidx.compose.ui.layout.MeasurePolicy d(androidx.compose.ui.Alignment alignment, boolean propagateMinConstraints) {
        return androidx.compose.foundation.layout.BoxKt.maybeCachedBoxMeasurePolicy(alignment, propagateMinConstraints);
    }
}
