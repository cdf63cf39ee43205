// Stand-in for foundation's spacedBy arrangement under its shrunk name: the real arrangement, made
// with the space in dp.
package x

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.ui.unit.dp

open class i_2(space: Float) : Arrangement.HorizontalOrVertical by Arrangement.spacedBy(space.dp)
