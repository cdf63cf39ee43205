/*
 * Resumption object for KeysetHelper.requestWithToken. When n is called it records the result,
 * sets the sign bit of label and calls requestWithToken again with three null arguments and itself
 * as the continuation. It returns that call's outcome without wrapping it.
 */
package app.crypto;

import app.keyset.KeysetHelper;
import app.plugin.ClientPipeline;
import request.builder.RequestBuilder;

public final class FlowContinuation extends z4.c_2 {
    public Object state;

    public FlowContinuation next;

    public ClientPipeline source;

    public RequestBuilder firstCache;

    public RequestBuilder secondCache;

    public Object result;

    public int label;

    public final KeysetHelper owner;

    public FlowContinuation(KeysetHelper owner, z4.c_2 completion) {
        super(completion);
        this.owner = owner;
    }

    @Override
    public final Object n(Object result) {
        this.result = result;
        this.label |= Integer.MIN_VALUE;
        return this.owner.requestWithToken(null, null, null, this);
    }
}
