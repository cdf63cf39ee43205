/*
 * Reacts to a completion Throwable. A null argument does nothing; otherwise kind 0 calls A_2.g on
 * the owner's i, and kind 1 passes e3.a_2.e to the owner's r.u.
 */
package app.plugin;

import O2.d_2;

import T4.A_2;

import t4.y_2;

public final class ResultHandler implements H4.c_2 {
    public final int kind;
    public final d_2 owner;

    /**
     * The config argument is not stored; this constructor only selects kind 1.
     */
    public ResultHandler(d_2 owner, d3.b_2 config) {
        this.kind = 1;
        this.owner = owner;
    }

    public ResultHandler(d_2 owner) {
        this.kind = 0;
        this.owner = owner;
    }

    @Override
    public final Object i(Object obj) {
        Throwable th = (Throwable) obj;
        switch (this.kind) {
            case 0:
                if (th != null) {
                    A_2.g(owner.i, null);
                }
                return y_2.a;
            default:
                if (th != null) {
                    owner.r.u(e3.a_2.e);
                }
                return y_2.a;
        }
    }
}
