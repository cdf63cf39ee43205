/*
 * Suspension state for FileScope.readFrom. On resume it stores the result, sets the sign bit of
 * resultFlags, and passes itself back to the static readFrom together with its owner.
 */
package cache;

import files.ByteSource;

import coroutines.Continuation;

public final class StateContinuation extends Continuation {
    public Object value;

    public int resultFlags;

    public ByteSource savedState;

    public FileScope savedFunction;

    public final FileScope owner;

    public StateContinuation(FileScope owner1, Continuation continuation) {
        super(continuation);
        this.owner = owner1;
    }

    @Override
    public final Object resumeWithValue(Object result) {
        this.value = result;
        this.resultFlags |= Integer.MIN_VALUE;
        return FileScope.readFrom(this.owner, this);
    }
}
