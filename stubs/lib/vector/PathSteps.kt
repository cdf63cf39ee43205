// Stand-ins for Compose's path nodes under readable names: each makes the real PathNode, and
// PathSteps.close is the real Close node; VectorDefaults gives the default fill type (non-zero).
package vector

import androidx.compose.ui.graphics.vector.PathNode

class MoveStep(private val x: Float, private val y: Float) : compose.Wrapper {
    override fun real(): Any = PathNode.MoveTo(x, y)
}

class LineStep(private val x: Float, private val y: Float) : compose.Wrapper {
    override fun real(): Any = PathNode.LineTo(x, y)
}

class RelativeLineStep(private val dx: Float, private val dy: Float) : compose.Wrapper {
    override fun real(): Any = PathNode.RelativeLineTo(dx, dy)
}

class VerticalStep(private val dy: Float) : compose.Wrapper {
    override fun real(): Any = PathNode.RelativeVerticalTo(dy)
}

object PathSteps {
    @JvmField val close: PathNode = PathNode.Close
}

object VectorDefaults {
    @JvmField val defaultFillType: Int = 0
    @JvmField val fillType: Int = 0
}
