// Stand-in for foundation's BorderStroke under its shrunk name: width in dp and a brush.
package s

import androidx.compose.foundation.BorderStroke
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.unit.dp

class u_2(width: Float, brush: Any) : compose.Wrapper {
    private val stroke = BorderStroke(width.dp, compose.Wrapper.unwrap(brush) as Brush)

    override fun real(): Any = stroke
}
