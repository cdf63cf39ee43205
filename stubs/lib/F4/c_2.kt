// Stand-in for kotlin.io.encoding.Base64 under its shrunk name: c is Base64.Default, a decode, b encode.
@file:OptIn(kotlin.io.encoding.ExperimentalEncodingApi::class)

package F4

import kotlin.io.encoding.Base64

class c_2 {
    companion object {
        @JvmField
        val c: Base64 = Base64.Default

        @JvmStatic
        fun a(base64: Base64, source: CharSequence): ByteArray = base64.decode(source)

        @JvmStatic
        fun b(base64: Base64, source: ByteArray): String = base64.encode(source)
    }
}
