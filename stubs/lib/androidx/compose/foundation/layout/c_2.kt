// Stand-in for foundation-layout's SizeKt under its shrunk name: a fillMaxWidth, c fillMaxSize,
// b height, d heightIn (mask bit 0 min, bit 1 max defaulted), g size, j width, k widthIn(max).
package androidx.compose.foundation.layout

import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

object c_2 {
    @JvmField val a: Modifier = Modifier.fillMaxWidth()
    @JvmField val c: Modifier = Modifier.fillMaxSize()

    @JvmStatic fun b(modifier: Modifier, height: Float): Modifier = modifier.height(height.dp)

    @JvmStatic fun d(modifier: Modifier, min: Float, max: Float, mask: Int): Modifier =
        modifier.heightIn(if (mask and 1 != 0) Dp.Unspecified else min.dp, if (mask and 2 != 0) Dp.Unspecified else max.dp)

    @JvmStatic fun g(modifier: Modifier, size: Float): Modifier = modifier.size(size.dp)

    @JvmStatic fun j(width: Float): Modifier = Modifier.width(width.dp)

    @JvmStatic fun k(max: Float): Modifier = Modifier.widthIn(max = max.dp)
}
