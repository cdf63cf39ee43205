/*
 * Saved state for a resumed call into the static TerminalViewModel.createNearWallet, which
 * receives the owning view model and this object.
 */
package app.wallet3;

import org.json.JSONException;

public final class SubmitResume extends z4.c_2 {

    public final TerminalViewModel service;

    public int stateBits;

    public Object result;

    public Object first;

    public Object second;

    public Object third;

    public SubmitResume(TerminalViewModel service, z4.c_2 continuation) {
        super(continuation);
        this.service = service;
    }

    @Override
    public final Object n(Object obj) throws PublicMessageException, JSONException {
        this.result = obj;
        // sign bit marks the continuation as resumed
        this.stateBits |= Integer.MIN_VALUE;
        // n has no catch, so any PublicMessageException or JSONException from createNearWallet
        // passes straight out of n.
        return TerminalViewModel.createNearWallet(this.service, this);
    }
}
