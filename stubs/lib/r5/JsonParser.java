// Stand-in for kotlinx.serialization.json.Json under another name (r5.t_2 is the value): decode is decodeFromString.
package r5;

import kotlinx.serialization.DeserializationStrategy;

public interface JsonParser {
    <T> T decode(String string, DeserializationStrategy<T> deserializer);
}
