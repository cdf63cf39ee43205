/*
 * Serves the InternalAuthManager held in the shared holder's field i as an a_2 provider;
 * AuthServiceFactory builds it at variant 26 as the creator for its InternalAuthManager key. On
 * each call, b() reads holder.i, casts it and returns it when it is non-null. A null value goes to
 * k_2.i with the name "internalAuthManager" and is then followed by throw null. The variant only
 * selects which of the identical case bodies runs.
 */
package app.auth3;

import auth2.InternalAuthManager;
import H4.a_2;
import I4.k_2;
import I4.v_2;

// Every variant returns the holder's internal auth manager, failing if it was never set.
public final class InternalAuthManagerProvider3 implements a_2 {
    /**
     * Any int is accepted. Values 0 to 28 each match their own case, and anything else, such as 29
     * or -5, leaves the switch and reaches the same check below it.
     */
    public final int variant;
    /**
     * Shared with the code that built this object, which can fill field i at any time before b()
     * runs; nothing in this class writes to it.
     */
    public final v_2 holder;

    /**
     * Stores both arguments without checking them, so a null holder shows up only as a
     * NullPointerException when b() first reads holder.i.
     */
    public InternalAuthManagerProvider3(v_2 authHolder, int n) {
        this.variant = n;
        this.holder = authHolder;
    }

    @Override
    public final Object b() {
        switch (this.variant) {
            // Every case from 28 down to 0 runs the same four steps: cast holder.i, test it for
            // null, report through k_2.i, otherwise return it. Editing a single case would make
            // that one variant behave differently from all the rest.
            case 28: {
                // Casting null succeeds, so this cast fails only for a non-null value of another
                // type, and that raises ClassCastException before the null test.
                InternalAuthManager internalAuthManager = (InternalAuthManager)this.holder.i;
                if (internalAuthManager == null) {
                    // k_2.i receives the field's name as its only argument. If it returns
                    // normally, the throw null below raises a NullPointerException, so no path
                    // through b() returns null.
                    k_2.i("internalAuthManager");
                    throw null;
                }
                return internalAuthManager;
            }
            case 27: {
                InternalAuthManager internalAuthManager = (InternalAuthManager)this.holder.i;
                if (internalAuthManager == null) {
                    k_2.i("internalAuthManager");
                    throw null;
                }
                return internalAuthManager;
            }
            case 26: {
                // Variant 26 is the one AuthServiceFactory variant 2 passes as the creator with
                // the InternalAuthManager key, so this body is where that creator reads holder.i.
                InternalAuthManager internalAuthManager = (InternalAuthManager)this.holder.i;
                if (internalAuthManager == null) {
                    k_2.i("internalAuthManager");
                    throw null;
                }
                return internalAuthManager;
            }
            case 25: {
                InternalAuthManager internalAuthManager = (InternalAuthManager)this.holder.i;
                if (internalAuthManager == null) {
                    k_2.i("internalAuthManager");
                    throw null;
                }
                return internalAuthManager;
            }
            case 24: {
                InternalAuthManager internalAuthManager = (InternalAuthManager)this.holder.i;
                if (internalAuthManager == null) {
                    k_2.i("internalAuthManager");
                    throw null;
                }
                return internalAuthManager;
            }
            case 23: {
                InternalAuthManager internalAuthManager = (InternalAuthManager)this.holder.i;
                if (internalAuthManager == null) {
                    k_2.i("internalAuthManager");
                    throw null;
                }
                return internalAuthManager;
            }
            case 22: {
                InternalAuthManager internalAuthManager = (InternalAuthManager)this.holder.i;
                if (internalAuthManager == null) {
                    k_2.i("internalAuthManager");
                    throw null;
                }
                return internalAuthManager;
            }
            case 21: {
                InternalAuthManager internalAuthManager = (InternalAuthManager)this.holder.i;
                if (internalAuthManager == null) {
                    k_2.i("internalAuthManager");
                    throw null;
                }
                return internalAuthManager;
            }
            case 20: {
                InternalAuthManager internalAuthManager = (InternalAuthManager)this.holder.i;
                if (internalAuthManager == null) {
                    k_2.i("internalAuthManager");
                    throw null;
                }
                return internalAuthManager;
            }
            case 19: {
                InternalAuthManager internalAuthManager = (InternalAuthManager)this.holder.i;
                if (internalAuthManager == null) {
                    k_2.i("internalAuthManager");
                    throw null;
                }
                return internalAuthManager;
            }
            case 18: {
                InternalAuthManager internalAuthManager = (InternalAuthManager)this.holder.i;
                if (internalAuthManager == null) {
                    k_2.i("internalAuthManager");
                    throw null;
                }
                return internalAuthManager;
            }
            case 17: {
                InternalAuthManager internalAuthManager = (InternalAuthManager)this.holder.i;
                if (internalAuthManager == null) {
                    k_2.i("internalAuthManager");
                    throw null;
                }
                return internalAuthManager;
            }
            case 16: {
                InternalAuthManager internalAuthManager = (InternalAuthManager)this.holder.i;
                if (internalAuthManager == null) {
                    k_2.i("internalAuthManager");
                    throw null;
                }
                return internalAuthManager;
            }
            case 15: {
                InternalAuthManager internalAuthManager = (InternalAuthManager)this.holder.i;
                if (internalAuthManager == null) {
                    k_2.i("internalAuthManager");
                    throw null;
                }
                return internalAuthManager;
            }
            case 14: {
                InternalAuthManager internalAuthManager = (InternalAuthManager)this.holder.i;
                if (internalAuthManager == null) {
                    k_2.i("internalAuthManager");
                    throw null;
                }
                return internalAuthManager;
            }
            case 13: {
                InternalAuthManager internalAuthManager = (InternalAuthManager)this.holder.i;
                if (internalAuthManager == null) {
                    k_2.i("internalAuthManager");
                    throw null;
                }
                return internalAuthManager;
            }
            case 12: {
                InternalAuthManager internalAuthManager = (InternalAuthManager)this.holder.i;
                if (internalAuthManager == null) {
                    k_2.i("internalAuthManager");
                    throw null;
                }
                return internalAuthManager;
            }
            case 11: {
                InternalAuthManager internalAuthManager = (InternalAuthManager)this.holder.i;
                if (internalAuthManager == null) {
                    k_2.i("internalAuthManager");
                    throw null;
                }
                return internalAuthManager;
            }
            case 10: {
                InternalAuthManager internalAuthManager = (InternalAuthManager)this.holder.i;
                if (internalAuthManager == null) {
                    k_2.i("internalAuthManager");
                    throw null;
                }
                return internalAuthManager;
            }
            case 9: {
                InternalAuthManager internalAuthManager = (InternalAuthManager)this.holder.i;
                if (internalAuthManager == null) {
                    k_2.i("internalAuthManager");
                    throw null;
                }
                return internalAuthManager;
            }
            case 8: {
                InternalAuthManager internalAuthManager = (InternalAuthManager)this.holder.i;
                if (internalAuthManager == null) {
                    k_2.i("internalAuthManager");
                    throw null;
                }
                return internalAuthManager;
            }
            case 7: {
                InternalAuthManager internalAuthManager = (InternalAuthManager)this.holder.i;
                if (internalAuthManager == null) {
                    k_2.i("internalAuthManager");
                    throw null;
                }
                return internalAuthManager;
            }
            case 6: {
                InternalAuthManager internalAuthManager = (InternalAuthManager)this.holder.i;
                if (internalAuthManager == null) {
                    k_2.i("internalAuthManager");
                    throw null;
                }
                return internalAuthManager;
            }
            case 5: {
                InternalAuthManager internalAuthManager = (InternalAuthManager)this.holder.i;
                if (internalAuthManager == null) {
                    k_2.i("internalAuthManager");
                    throw null;
                }
                return internalAuthManager;
            }
            case 4: {
                InternalAuthManager internalAuthManager = (InternalAuthManager)this.holder.i;
                if (internalAuthManager == null) {
                    k_2.i("internalAuthManager");
                    throw null;
                }
                return internalAuthManager;
            }
            case 3: {
                InternalAuthManager internalAuthManager = (InternalAuthManager)this.holder.i;
                if (internalAuthManager == null) {
                    k_2.i("internalAuthManager");
                    throw null;
                }
                return internalAuthManager;
            }
            case 2: {
                InternalAuthManager internalAuthManager = (InternalAuthManager)this.holder.i;
                if (internalAuthManager == null) {
                    k_2.i("internalAuthManager");
                    throw null;
                }
                return internalAuthManager;
            }
            case 1: {
                InternalAuthManager internalAuthManager = (InternalAuthManager)this.holder.i;
                if (internalAuthManager == null) {
                    k_2.i("internalAuthManager");
                    throw null;
                }
                return internalAuthManager;
            }
            case 0: {
                // Unlike InternalAuthManagerAccessor, this class gives variant 0 its own body
                // instead of letting it fall through, so the code after the switch runs only for
                // values outside 0 to 28.
                InternalAuthManager internalAuthManager = (InternalAuthManager)this.holder.i;
                if (internalAuthManager == null) {
                    k_2.i("internalAuthManager");
                    throw null;
                }
                return internalAuthManager;
            }
        }
        // Reached only for variants outside 0 to 28. It tests for non-null first, the reverse of
        // the order used in the cases above, with the same outcome.
        InternalAuthManager internalAuthManager = (InternalAuthManager)this.holder.i;
        if (internalAuthManager != null) {
            return internalAuthManager;
        }
        k_2.i("internalAuthManager");
        throw null;
    }
}
