// Stand-in for kotlinx.serialization.encoding.CompositeDecoder under its shrunk name: the real one with the shrunk members of p5.CompositeDecoder.
package p5

import kotlinx.serialization.DeserializationStrategy
import kotlinx.serialization.descriptors.SerialDescriptor

@Suppress("UNCHECKED_CAST")
class a_2(private val real: kotlinx.serialization.encoding.CompositeDecoder) : CompositeDecoder,
    kotlinx.serialization.encoding.CompositeDecoder by real {
    override fun d(descriptor: SerialDescriptor): Int = real.decodeElementIndex(descriptor)

    override fun i(descriptor: SerialDescriptor, index: Int): String = real.decodeStringElement(descriptor, index)

    override fun w(descriptor: SerialDescriptor, index: Int): Long = real.decodeLongElement(descriptor, index)

    override fun q(descriptor: SerialDescriptor, index: Int, deserializer: DeserializationStrategy<*>, previous: Any?): Any? =
        real.decodeSerializableElement(descriptor, index, deserializer as DeserializationStrategy<Any?>, previous)

    override fun A(descriptor: SerialDescriptor, index: Int, deserializer: DeserializationStrategy<*>, previous: Any?): Any? =
        real.decodeNullableSerializableElement(descriptor, index, deserializer as DeserializationStrategy<Any>, previous)

    override fun a(descriptor: SerialDescriptor) = real.endStructure(descriptor)
}
