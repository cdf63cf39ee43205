// Stand-in for kotlinx.serialization.json.Json under its shrunk name, over a real Json: a is decodeFromString, b encodeToString.
package r5

import kotlinx.serialization.DeserializationStrategy
import kotlinx.serialization.SerializationStrategy
import kotlinx.serialization.json.Json

class t_2(@JvmField val json: Json) {
    fun a(string: String, deserializer: DeserializationStrategy<*>): Any? = json.decodeFromString(deserializer, string)

    @Suppress("UNCHECKED_CAST")
    fun b(serializer: SerializationStrategy<*>, value: Any?): String =
        json.encodeToString(serializer as SerializationStrategy<Any?>, value)
}
