/*
 * Exposes the holder's field i as an a_2 provider: b() reads it, casts it to InternalAuthManager
 * and returns it, and calls k_2.i with the name "internalAuthManager" when it is null.
 */
package app.auth3;

import auth2.InternalAuthManager;
import H4.a_2;
import I4.k_2;
import I4.v_2;

// Every variant returns the holder's internal auth manager, failing if it was never set.
public final class InternalAuthManagerAccessor implements a_2 {
    /**
     * Has no effect on the result. Variants 1 to 3, the default branch and the code after the
     * switch, which variant 0 reaches by falling through, all run the same read.
     */
    public final int variant;
    public final v_2 holder;

    public InternalAuthManagerAccessor(v_2 authHolder, int n) {
        this.variant = n;
        this.holder = authHolder;
    }

    @Override
    public final Object b() {
        switch (this.variant) {
            default: {
                // The field is read on each call, not at construction, so a value stored in
                // holder.i after this object is made is still seen. A non-null value of another
                // type fails the cast with ClassCastException.
                InternalAuthManager internalAuthManager = (InternalAuthManager)this.holder.i;
                if (internalAuthManager != null) {
                    return internalAuthManager;
                }
                // If k_2.i returns instead of throwing, the throw null that follows raises a
                // NullPointerException, so b() never returns null.
                k_2.i("internalAuthManager");
                throw null;
            }
            case 3: {
                InternalAuthManager internalAuthManager = (InternalAuthManager)this.holder.i;
                if (internalAuthManager != null) {
                    return internalAuthManager;
                }
                k_2.i("internalAuthManager");
                throw null;
            }
            case 2: {
                InternalAuthManager internalAuthManager = (InternalAuthManager)this.holder.i;
                if (internalAuthManager != null) {
                    return internalAuthManager;
                }
                k_2.i("internalAuthManager");
                throw null;
            }
            case 1: {
                InternalAuthManager internalAuthManager = (InternalAuthManager)this.holder.i;
                if (internalAuthManager != null) {
                    return internalAuthManager;
                }
                k_2.i("internalAuthManager");
                throw null;
            }
            case 0: 
        }
        InternalAuthManager internalAuthManager = (InternalAuthManager)this.holder.i;
        if (internalAuthManager != null) {
            return internalAuthManager;
        }
        k_2.i("internalAuthManager");
        throw null;
    }
}
