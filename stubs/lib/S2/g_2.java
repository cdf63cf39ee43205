// Stand-in for an R8 group of click lambdas under its shrunk name: kind 7 opens a pool.
package S2;

public final class g_2 implements H4.a_2 {
    private final H4.c_2 onAction;
    private final app.wallet3.PoolUi pool;

    public g_2(int kind, H4.c_2 onAction, app.wallet3.PoolUi pool) {
        this.onAction = onAction;
        this.pool = pool;
    }

    @Override
    public Object b() {
        return onAction.i(new app.wallet3.OpenPool(pool.id));
    }
}
