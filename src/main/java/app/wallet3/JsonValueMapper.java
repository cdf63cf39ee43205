/*
 * Turns one element of a JSON container into encoded text with the help of
 * AccountRepository.encode. Kind 0 takes a key of a JSONObject and yields a key-value pair. Every
 * other kind takes an index into a JSONArray and yields the encoded element.
 */
package app.wallet3;

import org.json.JSONArray;
import org.json.JSONObject;

import functions.ActionHandler;
import auth.JsonBuilder;

public final class JsonValueMapper implements ActionHandler {

    /**
     * 0 means the source is a JSONObject and the input is a String key. Any other value means the
     * source is a JSONArray and the input is an Integer index.
     */
    public final int kind;

    public final AccountRepository repository;

    public final Object source;

    public JsonValueMapper(AccountRepository accountRepository, Object obj, int i) {
        this.kind = i;
        this.repository = accountRepository;
        this.source = obj;
    }

    @Override
    public final Object invoke(Object obj) {
        String strO;
        switch (this.kind) {
            case 0:
                // object entry: quoted key followed by its encoded value
                String strQuote = JSONObject.quote((String) obj);
                Object objOpt = ((JSONObject) this.source).opt((String) obj);
                // For key "a", the result is the quoted key "\"a\"", then ":", then the
                // repository's encoding of whatever opt returned for "a".
                strO = JsonBuilder.concat(strQuote, ":", this.repository.encode(objOpt));
                break;
            default:
                // opt returns null instead of throwing for an index that is out of range, and
                // encode receives that null.
                Object objOpt2 = ((JSONArray) this.source).opt(((Integer) obj).intValue());
                strO = this.repository.encode(objOpt2);
                break;
        }
        return strO;
    }
}
