// Stand-in for foundation's selectable modifier under its shrunk name.
package androidx.compose.foundation.selection

import androidx.compose.ui.Modifier
import androidx.compose.ui.semantics.Role

object b_2 {
    @JvmStatic fun b(modifier: Modifier, selected: Boolean, role: H0.f, onClick: () -> Any?): Modifier =
        modifier.selectable(selected, role = role.real() as Role) { onClick() }
}
