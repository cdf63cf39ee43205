// Stand-in for kotlinx-serialization-json's internal string lexer under another name: readLong parses a JSON number.
package app.json;

import kotlinx.serialization.json.JsonElementKt;

public final class JsonReader {
    private final String source;

    public JsonReader(String source) {
        this.source = source;
    }

    public long readLong() {
        try {
            return JsonElementKt.getLong(JsonElementKt.JsonPrimitive(source));
        } catch (NumberFormatException error) {
            throw new JsonException(error.getMessage());
        }
    }
}
