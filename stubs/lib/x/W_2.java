// Stand-in for foundation's rowMeasurePolicy under its shrunk name.
package x;

/**
 * Forwards its arguments unchanged to foundation's rowMeasurePolicy.
 */
public final class W_2 {
    private W_2() {
    }

    public static androidx.compose.ui.layout.MeasurePolicy a(androidx.compose.foundation.layout.Arrangement.Horizontal arrangement,
            androidx.compose.ui.Alignment.Vertical alignment, androidx.compose.runtime.Composer composer, int changed) {
        return androidx.compose.foundation.layout.RowKt.rowMeasurePolicy(arrangement, alignment, composer, changed);
    }
}
