// Stand-in for foundation's KeyboardActions under its shrunk name: onDone, the rest defaulted.
package E

import androidx.compose.foundation.text.KeyboardActions

class a0_2(onDone: H4.c_2, @Suppress("UNUSED_PARAMETER") mask: Int) : compose.Wrapper {
    private val actions = KeyboardActions(onDone = { onDone.i(this) })

    override fun real(): Any = actions
}
