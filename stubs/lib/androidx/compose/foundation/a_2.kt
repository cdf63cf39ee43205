// Stand-in for foundation's modifier helpers under their shrunk name: b background, e clickable
// (mask bit 0: enabled defaulted).
package androidx.compose.foundation

import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Shape

object a_2 {
    @JvmStatic fun b(modifier: Modifier, color: Long, shape: Shape): Modifier = modifier.background(Color(color.toULong()), shape)

    @JvmStatic fun e(modifier: Modifier, enabled: Boolean, label: String?, onClick: () -> Any?, mask: Int): Modifier =
        modifier.clickable(enabled = mask and 1 != 0 || enabled, onClickLabel = label) { onClick() }
}
