/*
 * Suspension state for FileConnection.readScope. On resume it stores the result, sets the sign bit
 * of resultFlags, and calls owner.readScope with a null first argument and this object.
 */
package cache;

import coroutines.Continuation;

public final class StorageContinuation extends Continuation {
    public boolean started;

    public int resultFlags;

    public FileScope savedState;

    public FileConnection savedFunction;

    public Object value;

    public final FileConnection owner;

    public StorageContinuation(FileConnection owner1, Continuation continuation) {
        super(continuation);
        this.owner = owner1;
    }

    @Override
    public final Object resumeWithValue(Object result) {
        this.value = result;
        this.resultFlags |= Integer.MIN_VALUE;
        return this.owner.readScope(null, this);
    }
}
