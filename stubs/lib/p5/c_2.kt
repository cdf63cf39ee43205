// Stand-in for kotlinx.serialization.encoding.Decoder under its shrunk name: the real decoder with the shrunk members of p5.Decoder.
package p5

import kotlinx.serialization.descriptors.SerialDescriptor

class c_2(private val real: kotlinx.serialization.encoding.Decoder) : Decoder, kotlinx.serialization.encoding.Decoder by real {
    override fun beginStructure(descriptor: SerialDescriptor): a_2 = a_2(real.beginStructure(descriptor))

    override fun c(descriptor: SerialDescriptor): a_2 = beginStructure(descriptor)

    override fun y(): String = real.decodeString()

    companion object {
        @JvmStatic
        fun of(decoder: kotlinx.serialization.encoding.Decoder): c_2 = decoder as? c_2 ?: c_2(decoder)
    }
}
