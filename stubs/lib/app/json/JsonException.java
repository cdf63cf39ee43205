// Stand-in for kotlinx-serialization-json's internal JsonDecodingException under another name.
package app.json;

public final class JsonException extends RuntimeException {
    public JsonException(String message) {
        super(message);
    }
}
