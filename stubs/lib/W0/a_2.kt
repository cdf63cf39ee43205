// Stand-in for Compose's Constraints helpers under their shrunk name, on constraints packed in a
// long: d is hasBoundedHeight, h maxHeight.
package W0

import androidx.compose.ui.unit.Constraints

object a_2 {
    private val box = Constraints::class.java.getMethod("box-impl", Long::class.javaPrimitiveType)
    private val unbox = Constraints::class.java.getMethod("unbox-impl")

    @JvmStatic fun pack(constraints: Constraints): Long = unbox.invoke(constraints) as Long

    @JvmStatic fun of(packed: Long): Constraints = box.invoke(null, packed) as Constraints

    @JvmStatic fun d(packed: Long): Boolean = of(packed).hasBoundedHeight

    @JvmStatic fun h(packed: Long): Int = of(packed).maxHeight
}
