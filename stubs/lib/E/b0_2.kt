// Stand-in for foundation's KeyboardOptions under its shrunk name: the keyboard type's number
// (6 is Email), the rest defaulted.
package E

import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.ui.text.input.KeyboardType

class b0_2(keyboardType: Int, @Suppress("UNUSED_PARAMETER") mask: Int) : compose.Wrapper {
    private val options = KeyboardOptions(
        keyboardType = KeyboardType::class.java.getMethod("box-impl", Int::class.javaPrimitiveType).invoke(null, keyboardType) as KeyboardType,
    )

    override fun real(): Any = options
}
