/*
 * Resumable frame for IntentBuilder.reconcile. Its fields keep the JSON object, the current entry,
 * the state string and the related objects alive while reconcile is suspended.
 */
package app.wallet3;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

import org.json.JSONObject;

public final class JsonContinuation extends ContinuationImpl {
    public Object name;
    public Object preparationLock;
    public JSONObject json;
    public Object entry;
    public String currentState;
    public IntentBuilder repository;
    public Object value;
    public int label;
    public final IntentBuilder owner;

    public JsonContinuation(IntentBuilder intentBuilder, ContinuationImpl continuation) {
        super(continuation);
        this.owner = intentBuilder;
    }

    @Override // ContinuationImpl
    public final Object invokeSuspend(Object obj) {
        this.value = obj;
        // Setting the sign bit of label flags the call as a resume. Reconcile then reads its
        // inputs from these fields instead of the null argument.
        this.label |= Integer.MIN_VALUE;
        return this.owner.reconcile(null, this);
    }
}
