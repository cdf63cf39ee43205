/*
 * Turns one member of an org.json container into JSON text. Kind 0 treats target as a JSONObject
 * and the argument as a key; any other kind treats target as a JSONArray and the argument as an
 * Integer index. In both cases ValueWriter renders the value.
 */
package app.wallet3;

import java.util.Set;

import org.json.JSONArray;
import org.json.JSONObject;

import auth.JsonBuilder;
import functions.ActionHandler;
import json.ValueWriter;

public final class JsonValueSerializer implements ActionHandler {
    public final int kind;
    public final Object target;

    public JsonValueSerializer(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final Object invoke(Object value) {
        try {
            Object target = this.target;
            switch (this.kind) {
                case 0: {
                    // Renders one object member as "key":value
                    String key = (String) value;
                    // JSONObject.quote adds surrounding double quotes and escapes special
                    // characters, so key id becomes "id", which is then followed by the colon and
                    // the written value.
                    String quotedKey = JSONObject.quote(key);
                    Set keySet = JsonCodecAdapters.keySet;
                    return JsonBuilder.concat(quotedKey, ":", ValueWriter.write(((JSONObject) target).get(key)));
                }
                default: {
                    int index = (Integer) value;
                    Set keySet = JsonCodecAdapters.keySet;
                    return ValueWriter.write(((JSONArray) target).get(index));
                }
            }
        } catch (Throwable thrown) {
            // JSONObject.get and JSONArray.get throw the checked JSONException for a missing key
            // or an out-of-range index, and it leaves here unwrapped.
            throw sneakyThrow(thrown);
        }
    }

    // Rethrows checked JSON exceptions without declaring them
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
