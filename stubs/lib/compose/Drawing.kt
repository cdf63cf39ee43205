// Stand-ins for Compose drawing, semantics and text helpers that the code names without a package
// (so they are imported from here): colours, shapes, backgrounds, selection, semantics, text and
// buttons. Colours are packed longs; wrapped values (role, brush, alignment) are made real here.
@file:JvmName("Drawing")

package compose

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.selection.selectable
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.unit.dp

object Colors {
    @JvmField val RectangleShape: Shape = androidx.compose.ui.graphics.RectangleShape
    @JvmField val black: Long = color.Colors.black

    @JvmStatic fun of(argb: Long): Long = ui.graphics.canvas.E_2.d(argb)
}

object ColorOps {
    @JvmField val Transparent: Long = h0.q_2.f

    @JvmStatic fun copy(alpha: Float, color: Long): Long = Color(color.toULong()).copy(alpha = alpha).value.toLong()
}

object Shapes {
    @JvmField val iconShape: Shape = CircleShape

    /**
     * The Int is read as dp here, while Compose's own RoundedCornerShape(Int) reads an Int as a
     * percent of the shape's size.
     */
    @JvmStatic fun rounded(radius: Int): Shape = RoundedCornerShape(radius.dp)
}

object Dimens {
    @JvmStatic fun sp(value: Int): Long = D5.l_2.D(value)

    @JvmStatic fun merge(modifier: Modifier, shape: Shape): Modifier = modifier.clip(shape)
}

object Preconditions {
    @JvmStatic fun fail(message: String): Nothing = throw IllegalArgumentException(message)
}

object BackgroundKt {
    @JvmStatic fun background(modifier: Modifier, color: Long, shape: Shape): Modifier = modifier.background(Color(color.toULong()), shape)
}

object SelectableKt {
    @JvmStatic fun selectable(modifier: Modifier, selected: Boolean, role: Any, onClick: () -> Any?): Modifier =
        modifier.selectable(selected, role = Wrapper.unwrap(role) as Role) { onClick() }
}

object SemanticsModifier {
    @JvmStatic fun semantics(modifier: Modifier, mergeDescendants: Boolean, properties: (SemanticsPropertyReceiver) -> Any?): Modifier =
        modifier.semantics(mergeDescendants) { properties(this) }
}

object SemanticsLambdas {
    @JvmField val groupProperties: (SemanticsPropertyReceiver) -> Unit = C.a_2.j
}

object TextKt {
    @JvmStatic fun Text(
        text: String, modifier: Modifier?, color: Long, fontSize: Long, fontWeight: Any?, fontFamily: Any?, letterSpacing: Long,
        textAlign: Any?, lineHeight: Long, overflow: Int, softWrap: Boolean, maxLines: Int, minLines: Int, style: Any?,
        composer: Composer, changed: Int, changed1: Int, mask: Int,
    ) = L.x1_2.b(text, modifier, color, fontSize, fontWeight, fontFamily, letterSpacing, textAlign, lineHeight, overflow, softWrap,
        maxLines, minLines, style, composer, changed, changed1, mask)
}

object ButtonKt {
    @JvmStatic fun Button(
        onClick: Any, modifier: Modifier?, enabled: Boolean, shape: Any?, colors: Any?, elevation: Any?, border: Any?, padding: Any?,
        content: Any, composer: Composer, changed: Int, mask: Int,
    ) = L.a1_2.b(onClick, modifier, enabled, shape, colors, elevation, border, padding, content, composer, changed, mask)
}

object ComposableLambdaKt {
    @JvmStatic fun composableLambda(key: Int, block: Any, composer: Composer): W.d_2 = W.j_2.d(key, block, composer)
}

/** A role by its number. */
class Role(value: Int) : H0.f(value)

/** A solid-colour brush. */
class SolidColor(color: Long) : ui.graphics.canvas.K_2(color)

/** A text alignment by its number. */
class TextAlign(value: Int) : V0.k_2(value)

/** A border of width dp drawn with a brush in a shape, as one modifier. */
class BorderModifierNodeElement(width: Float, brush: Any, shape: Shape) :
    Modifier by Modifier.border(BorderStroke(width.dp, Wrapper.unwrap(brush) as Brush), shape)

/** What a BoxWithConstraints gives its content: the density and the constraints, packed. */
class BoxWithConstraintsScope(density: androidx.compose.ui.unit.Density, private val packed: Long) {
    private val densityOf = x.t_2.DensityOf(density)

    fun getConstraints(): Long = packed

    fun getDensity(): x.t_2.DensityOf = densityOf
}

object Constraints {
    @JvmStatic fun hasBoundedWidth(packed: Long): Boolean = (W0.a_2.of(packed)).hasBoundedWidth

    @JvmStatic fun getMaxWidth(packed: Long): Int = W0.a_2.of(packed).maxWidth
}
