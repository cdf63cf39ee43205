/*
 * Saved state for a resumed call into NativeToolRepository.fetchQuote. n stores the incoming value
 * in result, flags stateBits and calls fetchQuote with null and itself.
 */
package app.wallet3;

import java.util.LinkedHashMap;
import org.json.JSONException;

public final class ReviewResume extends z4.c_2 {

    public final NativeToolRepository service;

    public int stateBits;

    public Object result;

    public LinkedHashMap fields;

    public String label;

    public NativeForm review;

    public ReviewResume(NativeToolRepository service, z4.c_2 continuation) {
        super(continuation);
        this.service = service;
    }

    @Override
    public final Object n(Object obj) throws PublicMessageException, JSONException {
        this.result = obj;
        // sign bit marks the continuation as resumed
        this.stateBits |= Integer.MIN_VALUE;
        // n has no catch, so any PublicMessageException or JSONException from fetchQuote leaves n
        // unchanged.
        return this.service.fetchQuote(null, this);
    }
}
