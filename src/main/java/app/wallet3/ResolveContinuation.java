/*
 * Keeps the suspended state of RwaRepository.resolve: repo, entry, name, items, title and caption
 * carry values across suspensions. invokeSuspend stores the resumed value and calls resolve again.
 */
package app.wallet3;

import java.util.List;

import coroutines.Continuation;

public final class ResolveContinuation extends Continuation {
    public RwaRepository repo;
    public RwaEntry entry;
    public String name;
    public List items;
    public String title;
    public String caption;
    public Object result;
    public int label;
    public final RwaRepository owner;

    public ResolveContinuation(RwaRepository rwaRepository, Continuation continuation) {
        super(continuation);
        this.owner = rwaRepository;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // Marks the state machine as resumed
        this.label |= Integer.MIN_VALUE;
        // Re-entry passes null and false in place of the original arguments; this continuation
        // goes last.
        return this.owner.resolve(null, false, this);
    }
}
