// Stand-in for kotlinx.serialization.encoding.Encoder under its shrunk name: the real encoder with the shrunk members of p5.Encoder.
package p5

import kotlinx.serialization.descriptors.SerialDescriptor

class d_2(private val real: kotlinx.serialization.encoding.Encoder) : Encoder, kotlinx.serialization.encoding.Encoder by real {
    override fun beginStructure(descriptor: SerialDescriptor): b_2 = b_2(real.beginStructure(descriptor))

    override fun c(descriptor: SerialDescriptor): b_2 = beginStructure(descriptor)

    override fun B(value: String) = real.encodeString(value)

    companion object {
        @JvmStatic
        fun of(encoder: kotlinx.serialization.encoding.Encoder): d_2 = encoder as? d_2 ?: d_2(encoder)
    }
}
