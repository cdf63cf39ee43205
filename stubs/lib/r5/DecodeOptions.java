// Stand-in for kotlinx.serialization.json.JsonElementSerializer under another name.
package r5;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.json.JsonElement;

public final class DecodeOptions {
    public static final KSerializer<JsonElement> DEFAULT = JsonElement.Companion.serializer();

    private DecodeOptions() {
    }
}
