// Stand-in for a shrunk kotlinx.serialization descriptor (the primitive one of g0.e_2.c): the real descriptor it wraps.
@file:OptIn(kotlinx.serialization.ExperimentalSerializationApi::class, kotlinx.serialization.SealedSerializationApi::class)

package q5

import kotlinx.serialization.descriptors.SerialDescriptor

class g0_2(private val real: SerialDescriptor) : o5.g_2, SerialDescriptor by real {
    override fun equals(other: Any?): Boolean = real == (if (other is g0_2) other.real else other)

    override fun hashCode(): Int = real.hashCode()

    override fun toString(): String = real.toString()
}
