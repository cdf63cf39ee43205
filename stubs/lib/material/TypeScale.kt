// Stand-ins for material3's Typography under readable names, each read through its own
// composition local whose value follows the theme's typography: TypeScale (titleStyle), Typography
// (body) and TypographySet (titleStyle, bodyStyle, labelStyle).
package material

import androidx.compose.runtime.CompositionLocal
import androidx.compose.runtime.ProvidableCompositionLocal
import androidx.compose.runtime.compositionLocalWithComputedDefaultOf
import androidx.compose.ui.text.TextStyle

@Suppress("UNCHECKED_CAST")
private val themeTypography = L.F1_2.a.real as CompositionLocal<androidx.compose.material3.Typography>

class TypeScale(typography: androidx.compose.material3.Typography) {
    @JvmField val titleStyle: TextStyle = typography.titleMedium
}

/**
 * Unlike material3's Typography, which carries fifteen text styles, this one holds only body,
 * copied from the theme's bodyMedium.
 */
class Typography(typography: androidx.compose.material3.Typography) {
    @JvmField val body: TextStyle = typography.bodyMedium
}

class TypographySet(typography: androidx.compose.material3.Typography) {
    @JvmField val titleStyle: TextStyle = typography.titleMedium
    @JvmField val bodyStyle: TextStyle = typography.bodyMedium
    @JvmField val labelStyle: TextStyle = typography.labelMedium
}

object TypeScaleLocals {
    @JvmField val LOCAL: ProvidableCompositionLocal<TypeScale> = compositionLocalWithComputedDefaultOf { TypeScale(themeTypography.currentValue) }
}

object TypographyLocals {
    @JvmField val LOCAL_TYPOGRAPHY: ProvidableCompositionLocal<Typography> =
        compositionLocalWithComputedDefaultOf { Typography(themeTypography.currentValue) }
    @JvmField val localTypography: ProvidableCompositionLocal<TypographySet> =
        compositionLocalWithComputedDefaultOf { TypographySet(themeTypography.currentValue) }
}
