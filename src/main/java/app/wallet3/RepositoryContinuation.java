/*
 * Suspension frame for CrossChainDepositFlow.prepareOrder, holding the resume label, saved locals
 * such as flagged, value and pending, and the result delivered on resume.
 */
package app.wallet3;

public final class RepositoryContinuation extends z4.c_2 {
    public int label;
    public final CrossChainDepositFlow repository;
    public boolean flagged;
    public Object value;
    public PreparedNativeCrossOrder pending;
    public Object result;

    public RepositoryContinuation(CrossChainDepositFlow repository, z4.c_2 c) {
        super(c);
        this.repository = repository;
    }

    @Override
    public final Object n(Object result) {
        this.result = result;
        // Sign bit marks this frame as being resumed.
        label |= Integer.MIN_VALUE;
        // Resuming re-enters prepareOrder with this frame as its last argument, while the other
        // arguments are passed as null, null and false.
        return repository.prepareOrder(null, null, false, this);
    }
}
