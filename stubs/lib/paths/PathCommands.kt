// Stand-in for Compose's PathBuilder under a readable name: the commands the code draws with,
// collected as real path nodes in nodes.
package paths

import androidx.compose.ui.graphics.vector.PathNode

/**
 * capacity is ignored; Compose's PathBuilder takes none, and unlike this stub also offers arcs and
 * quadratic curves.
 */
open class PathCommands(@Suppress("UNUSED_PARAMETER") capacity: Int) {
    @JvmField val nodes: ArrayList<PathNode> = ArrayList()

    fun moveTo(x: Float, y: Float) = add(PathNode.MoveTo(x, y))
    fun lineTo(x: Float, y: Float) = add(PathNode.LineTo(x, y))
    fun lineToRelative(dx: Float, dy: Float) = add(PathNode.RelativeLineTo(dx, dy))
    fun horizontalLineToRelative(dx: Float) = add(PathNode.RelativeHorizontalTo(dx))
    fun verticalLineToRelative(dy: Float) = add(PathNode.RelativeVerticalTo(dy))
    fun curveTo(x1: Float, y1: Float, x2: Float, y2: Float, x3: Float, y3: Float) = add(PathNode.CurveTo(x1, y1, x2, y2, x3, y3))
    fun curveToRelative(dx1: Float, dy1: Float, dx2: Float, dy2: Float, dx3: Float, dy3: Float) =
        add(PathNode.RelativeCurveTo(dx1, dy1, dx2, dy2, dx3, dy3))
    fun reflectiveCurveToRelative(dx1: Float, dy1: Float, dx2: Float, dy2: Float) = add(PathNode.RelativeReflectiveCurveTo(dx1, dy1, dx2, dy2))
    fun close() = add(PathNode.Close)

    private fun add(node: PathNode): PathCommands {
        nodes.add(node)
        return this
    }
}

class PathRecorder(capacity: Int) : PathCommands(capacity)
