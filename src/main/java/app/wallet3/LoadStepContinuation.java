/*
 * Suspension frame for TerminalViewModel.loadGateStatus that carries a TerminalState, a JSONObject
 * and a long timestamp across suspension. n records the resume value, marks label's sign bit and
 * calls loadGateStatus again with this frame.
 */
package app.wallet3;

import java.util.Set;

import org.json.JSONObject;

public final class LoadStepContinuation extends z4.c_2 {
    public TerminalState tab;
    public JSONObject json;
    public long timestamp;
    public Object result;
    public int label;
    public final TerminalViewModel owner;

    public LoadStepContinuation(TerminalViewModel terminalViewModel, z4.c_2 continuation) {
        super(continuation);
        this.owner = terminalViewModel;
    }

    @Override
    public final Object n(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        Set set = TerminalViewModel.executableTools;
        return this.owner.loadGateStatus(null, this);
    }
}
