// Stand-in for shrunk Compose unit helpers: D and C are sizes in sp (packed TextUnit), m clips a
// modifier to a shape.
package D5

import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.unit.sp

object l_2 {
    private val unbox = androidx.compose.ui.unit.TextUnit::class.java.getMethod("unbox-impl")

    @JvmStatic fun D(value: Int): Long = unbox.invoke(value.sp) as Long

    @JvmStatic fun C(value: Double): Long = unbox.invoke(value.sp) as Long

    @JvmStatic fun m(modifier: Modifier, shape: Shape): Modifier = modifier.clip(shape)
}
