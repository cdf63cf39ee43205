/*
 * Maps a JSON key to a "key=value" string using the held JSONObject, and kind chooses among three
 * branches that all build the same text. Any exception from the lookup, including the checked
 * JSONException, is rethrown unchanged through sneakyThrow.
 */
package app.wallet3;

import org.json.JSONObject;

public final class JsonFieldFormatter implements H4.c_2 {
    public final int kind;

    public final JSONObject json;


    public JsonFieldFormatter(JSONObject json, int i) {
        this.kind = i;
        this.json = json;
    }

    @Override
    public final Object i(Object obj) {
        try {
            int kind = this.kind;
            String it = (String) obj;
            switch (kind) {
                case 0:
                    // For key "a" mapped to 5 the result is "a=5"; json.get throws when the key is
                    // missing, so a missing key never yields a string.
                    return it + "=" + json.get(it);
                case 1:
                    return it + "=" + json.get(it);
                default:
                    return it + "=" + json.get(it);
            }
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    // Rethrows checked exceptions such as JSONException without declaring them.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
