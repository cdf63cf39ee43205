/*
 * Suspension state for FileConnection.writeScope: the saved fields hold its locals across a
 * suspension. On resume it stores the result, sets the sign bit of resultFlags, and calls
 * writeScope again with a null first argument and this object.
 */
package cache;

import files.FilePath;

import coroutines.Continuation;

public final class PathContinuation extends Continuation {
    public int resultFlags;

    public Object savedState;

    public FileConnection savedFunction;

    public FilePath savedPath;

    public Object savedValue;

    public Object value;

    public final FileConnection owner;

    public PathContinuation(FileConnection owner1, Continuation continuation) {
        super(continuation);
        this.owner = owner1;
    }

    @Override
    public final Object resumeWithValue(Object result) {
        this.value = result;
        this.resultFlags |= Integer.MIN_VALUE;
        return this.owner.writeScope(null, this);
    }
}
