// Stand-ins for Compose layout and modifier helpers that the code names without a package (so
// they are imported from here): sizes, padding, the node's setters and measure policies.
@file:JvmName("Layouts")

package compose

import androidx.compose.foundation.layout.b_2
import androidx.compose.foundation.layout.c_2
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.widthIn
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.MeasurePolicy
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

/** Size modifiers; a set bit in mask leaves that bound unspecified. */
object SizeKt {
    @JvmField val FillWholeMaxWidth: Modifier = Modifier.fillMaxWidth()
    @JvmField val fillElement: Modifier = Modifier.fillMaxWidth()
    @JvmField val weightBase: Modifier = Modifier.fillMaxWidth()

    @JvmStatic fun size(modifier: Modifier, size: Float): Modifier = c_2.g(modifier, size)

    @JvmStatic fun heightIn(modifier: Modifier, min: Float, max: Float, mask: Int): Modifier = c_2.d(modifier, min, max, mask)

    /**
     * Named width, but this applies min and max bounds as widthIn does, while Compose's
     * Modifier.width sets one exact preferred width.
     */
    @JvmStatic fun width(modifier: Modifier, min: Float, max: Float, mask: Int): Modifier =
        modifier.widthIn(if (mask and 1 != 0) Dp.Unspecified else min.dp, if (mask and 2 != 0) Dp.Unspecified else max.dp)
}

object PaddingKt {
    @JvmStatic fun padding(modifier: Modifier, all: Float): Modifier = b_2.h(modifier, all)

    @JvmStatic fun padding(modifier: Modifier, horizontal: Float, vertical: Float): Modifier = b_2.i(modifier, horizontal, vertical)

    @JvmStatic fun fillElementWidth(modifier: Modifier): Modifier = modifier
}

/** Node updates: set applies a setter when inserting or when the value changed. */
object Updater {
    @JvmStatic fun set(composer: Composer, value: Any?, setter: Function2<*, *, *>) = O.b_2.s(setter, composer, value)

    @JvmStatic fun changedBits(flags: Int): Int = O.b_2.u(flags)
}

object StringFunctions {
    @JvmStatic fun applyKeyHash(hash: Int, composer: Composer, value: Int, setter: Function2<*, *, *>) = n0.F_2.n(hash, composer, value, setter)

    @JvmStatic fun reconcileNode(hash: Int, composer: Composer, value: Int, setter: Function2<*, *, *>) = n0.F_2.n(hash, composer, value, setter)
}

object Materializer {
    @JvmStatic fun materialize(composer: Composer, modifier: Modifier): Modifier = a0.a_2.c(composer, modifier)
}

object RowKt {
    @JvmStatic fun measurePolicy(
        arrangement: androidx.compose.foundation.layout.Arrangement.Horizontal,
        alignment: androidx.compose.ui.Alignment.Vertical,
        composer: Composer,
        changed: Int,
    ): MeasurePolicy = x.W_2.a(arrangement, alignment, composer, changed)
}

object ColumnKt {
    @JvmStatic fun measurePolicy(
        arrangement: androidx.compose.foundation.layout.Arrangement.Vertical,
        alignment: androidx.compose.ui.Alignment.Horizontal,
        composer: Composer,
        changed: Int,
    ): MeasurePolicy = x.u_2.a(arrangement, alignment, composer, changed)
}

open class SpacedArrangement(space: Float) : x.i_2(space)
