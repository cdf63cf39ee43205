// Stand-in for kotlinx.serialization.encoding.CompositeEncoder under its shrunk name: the real one with the shrunk members of p5.CompositeEncoder.
package p5

import kotlinx.serialization.SerializationStrategy
import kotlinx.serialization.descriptors.SerialDescriptor

@Suppress("UNCHECKED_CAST")
class b_2(private val real: kotlinx.serialization.encoding.CompositeEncoder) : CompositeEncoder,
    kotlinx.serialization.encoding.CompositeEncoder by real {
    override fun C(descriptor: SerialDescriptor, index: Int, value: String) = real.encodeStringElement(descriptor, index, value)

    override fun e(descriptor: SerialDescriptor, index: Int, serializer: SerializationStrategy<*>, value: Any?) =
        real.encodeSerializableElement(descriptor, index, serializer as SerializationStrategy<Any?>, value)

    override fun t(descriptor: SerialDescriptor, index: Int, serializer: SerializationStrategy<*>, value: Any?) =
        real.encodeNullableSerializableElement(descriptor, index, serializer as SerializationStrategy<Any>, value)

    override fun a(descriptor: SerialDescriptor) = real.endStructure(descriptor)
}
