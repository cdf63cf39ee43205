// Stand-in for Compose's SolidColor brush under its shrunk name.
package ui.graphics.canvas

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.SolidColor

open class K_2(color: Long) : compose.Wrapper {
    private val brush = SolidColor(Color(color.toULong()))

    override fun real(): Any = brush
}
