/*
 * Keeps the suspended state of TerminalViewModel.refreshBalances: timestamp, network and body
 * carry values across a suspension. result receives the resumed value, and invokeSuspend re-enters
 * refreshBalances with this object as its only argument.
 */
package app.wallet3;

import java.util.Set;

import org.json.JSONObject;

import coroutines.Continuation;

public final class NetworkContinuation extends Continuation {
    public long timestamp;
    public Network2 network;
    public JSONObject body;
    public Object result;
    public int label;
    public final TerminalViewModel owner;

    public NetworkContinuation(TerminalViewModel terminalViewModel, Continuation continuation) {
        super(continuation);
        this.owner = terminalViewModel;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // Marks the state machine as resumed
        this.label |= Integer.MIN_VALUE;
        Set set = TerminalViewModel.executableTools;
        // refreshBalances takes only the continuation, so everything it needs after resuming comes
        // from these fields and result.
        return this.owner.refreshBalances(this);
    }
}
