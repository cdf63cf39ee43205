// Stand-in for kotlin.io.encoding.Base64 under another name: DEFAULT is Base64.Default, decode decodes with the one given.
@file:OptIn(kotlin.io.encoding.ExperimentalEncodingApi::class)

package F4

import kotlin.io.encoding.Base64 as KotlinBase64

object Base64 {
    @JvmField
    val DEFAULT: KotlinBase64 = KotlinBase64.Default

    @JvmStatic
    fun decode(base64: KotlinBase64, source: CharSequence): ByteArray = base64.decode(source)
}
