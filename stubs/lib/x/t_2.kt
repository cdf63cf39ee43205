// Stand-in for foundation's BoxWithConstraintsScope under its shrunk name: a is the density (d0
// and toDp turn pixels into dp), b the constraints, packed.
package x

import androidx.compose.ui.unit.Constraints
import androidx.compose.ui.unit.Density

class t_2(density: Density, constraints: Constraints) {
    @JvmField val a: DensityOf = DensityOf(density)
    @JvmField val b: Long = W0.a_2.pack(constraints)

    class DensityOf(private val density: Density) {
        fun d0(px: Int): Float = with(density) { px.toDp().value }

        fun toDp(px: Int): Float = d0(px)
    }
}
