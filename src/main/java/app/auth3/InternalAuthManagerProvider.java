/*
 * Supplies the InternalAuthManager held in holder.i through a_2's b(), behaving case for case as
 * InternalAuthManagerLookup does. The two factories use it as the fallback provider under the same
 * InternalAuthManager key. For example, ServiceProviderFactory case 2 passes index 23, and
 * MfaTokenStoreProvider case 1 passes index 26. Because the holder is read at call time, the
 * manager may be assigned after this provider is built.
 */
package app.auth3;

import H4.a_2;
import I4.k_2;
import I4.v_2;
import auth2.InternalAuthManager;

/**
 * Stateless apart from its two final fields. Calling b() repeatedly does not change the instance,
 * and each call costs one field read and one cast.
 */
public final class InternalAuthManagerProvider implements a_2 {
    /**
     * The same holder object the creating factory received. Assigning its i field is the only way
     * to change what b() returns.
     */
    public final v_2 holder;
    /**
     * Only chooses the branch. Since all branches are identical, the returned object is the same
     * for every index given the same holder.
     */
    public final int index;

    /**
     * No validation happens here. A null holder is accepted and only shows up when b() reads
     * holder.i, which then throws a NullPointerException.
     */
    public InternalAuthManagerProvider(v_2 authHolder, int index) {
        this.index = index;
        this.holder = authHolder;
    }

    /**
     * Callers get an Object typed as a_2 requires. The cast inside each branch makes the runtime
     * type InternalAuthManager whenever a value is returned.
     */
    @Override
    public final Object b() {
        // Every index returns the late-initialized auth manager, failing if it is not set yet.
        switch (this.index) {
            case 0:
                // Copied into a local so that the value tested for null is the value cast and
                // returned.
                Object internalAuthManager = this.holder.i;
                if (internalAuthManager != null) {
                    // The cast throws ClassCastException if holder.i holds a non-null object of a
                    // type other than InternalAuthManager.
                    return (InternalAuthManager) internalAuthManager;
                }
                // Called only on the null path, with the field name as its argument. After it,
                // throw null raises a NullPointerException, so no null ever leaves b().
                k_2.i("internalAuthManager");
                throw null;
            // From here through case 28 the body is identical to case 0. Indexes passed in this
            // document, such as 9, 11, 12, 13, 14, 15, 16 and 18, all resolve the same way.
            case 1:
                Object internalAuthManager2 = this.holder.i;
                if (internalAuthManager2 != null) {
                    return (InternalAuthManager) internalAuthManager2;
                }
                k_2.i("internalAuthManager");
                throw null;
            case 2:
                Object internalAuthManager3 = this.holder.i;
                if (internalAuthManager3 != null) {
                    return (InternalAuthManager) internalAuthManager3;
                }
                k_2.i("internalAuthManager");
                throw null;
            case 3:
                Object internalAuthManager4 = this.holder.i;
                if (internalAuthManager4 != null) {
                    return (InternalAuthManager) internalAuthManager4;
                }
                k_2.i("internalAuthManager");
                throw null;
            case 4:
                Object internalAuthManager5 = this.holder.i;
                if (internalAuthManager5 != null) {
                    return (InternalAuthManager) internalAuthManager5;
                }
                k_2.i("internalAuthManager");
                throw null;
            case 5:
                Object internalAuthManager6 = this.holder.i;
                if (internalAuthManager6 != null) {
                    return (InternalAuthManager) internalAuthManager6;
                }
                k_2.i("internalAuthManager");
                throw null;
            case 6:
                Object internalAuthManager7 = this.holder.i;
                if (internalAuthManager7 != null) {
                    return (InternalAuthManager) internalAuthManager7;
                }
                k_2.i("internalAuthManager");
                throw null;
            case 7:
                Object internalAuthManager8 = this.holder.i;
                if (internalAuthManager8 != null) {
                    return (InternalAuthManager) internalAuthManager8;
                }
                k_2.i("internalAuthManager");
                throw null;
            // Index 8 is not passed to this class by either factory shown; it still resolves like
            // the others.
            case 8:
                Object internalAuthManager9 = this.holder.i;
                if (internalAuthManager9 != null) {
                    return (InternalAuthManager) internalAuthManager9;
                }
                k_2.i("internalAuthManager");
                throw null;
            case 9:
                Object internalAuthManager10 = this.holder.i;
                if (internalAuthManager10 != null) {
                    return (InternalAuthManager) internalAuthManager10;
                }
                k_2.i("internalAuthManager");
                throw null;
            case 10:
                Object internalAuthManager11 = this.holder.i;
                if (internalAuthManager11 != null) {
                    return (InternalAuthManager) internalAuthManager11;
                }
                k_2.i("internalAuthManager");
                throw null;
            case 11:
                Object internalAuthManager12 = this.holder.i;
                if (internalAuthManager12 != null) {
                    return (InternalAuthManager) internalAuthManager12;
                }
                k_2.i("internalAuthManager");
                throw null;
            case 12:
                Object internalAuthManager13 = this.holder.i;
                if (internalAuthManager13 != null) {
                    return (InternalAuthManager) internalAuthManager13;
                }
                k_2.i("internalAuthManager");
                throw null;
            // ServiceProviderFactory case 12 passes 16 and case 23 passes 15, while
            // MfaTokenStoreProvider case 2 passes 13; all of them reach this same read-and-cast
            // path.
            case 13:
                Object internalAuthManager14 = this.holder.i;
                if (internalAuthManager14 != null) {
                    return (InternalAuthManager) internalAuthManager14;
                }
                k_2.i("internalAuthManager");
                throw null;
            case 14:
                Object internalAuthManager15 = this.holder.i;
                if (internalAuthManager15 != null) {
                    return (InternalAuthManager) internalAuthManager15;
                }
                k_2.i("internalAuthManager");
                throw null;
            case 15:
                Object internalAuthManager16 = this.holder.i;
                if (internalAuthManager16 != null) {
                    return (InternalAuthManager) internalAuthManager16;
                }
                k_2.i("internalAuthManager");
                throw null;
            case 16:
                Object internalAuthManager17 = this.holder.i;
                if (internalAuthManager17 != null) {
                    return (InternalAuthManager) internalAuthManager17;
                }
                k_2.i("internalAuthManager");
                throw null;
            case 17:
                Object internalAuthManager18 = this.holder.i;
                if (internalAuthManager18 != null) {
                    return (InternalAuthManager) internalAuthManager18;
                }
                k_2.i("internalAuthManager");
                throw null;
            case 18:
                Object internalAuthManager19 = this.holder.i;
                if (internalAuthManager19 != null) {
                    return (InternalAuthManager) internalAuthManager19;
                }
                k_2.i("internalAuthManager");
                throw null;
            case 19:
                Object internalAuthManager20 = this.holder.i;
                if (internalAuthManager20 != null) {
                    return (InternalAuthManager) internalAuthManager20;
                }
                k_2.i("internalAuthManager");
                throw null;
            // ServiceProviderFactory case 20 passes index 22, which lands a few cases below. As in
            // every case, a value other than null but not an InternalAuthManager would fail at the
            // cast with ClassCastException.
            case 20:
                Object internalAuthManager21 = this.holder.i;
                if (internalAuthManager21 != null) {
                    return (InternalAuthManager) internalAuthManager21;
                }
                k_2.i("internalAuthManager");
                throw null;
            case 21:
                Object internalAuthManager22 = this.holder.i;
                if (internalAuthManager22 != null) {
                    return (InternalAuthManager) internalAuthManager22;
                }
                k_2.i("internalAuthManager");
                throw null;
            case 22:
                Object internalAuthManager23 = this.holder.i;
                if (internalAuthManager23 != null) {
                    return (InternalAuthManager) internalAuthManager23;
                }
                k_2.i("internalAuthManager");
                throw null;
            case 23:
                Object internalAuthManager24 = this.holder.i;
                if (internalAuthManager24 != null) {
                    return (InternalAuthManager) internalAuthManager24;
                }
                k_2.i("internalAuthManager");
                throw null;
            case 24:
                Object internalAuthManager25 = this.holder.i;
                if (internalAuthManager25 != null) {
                    return (InternalAuthManager) internalAuthManager25;
                }
                k_2.i("internalAuthManager");
                throw null;
            case 25:
                Object internalAuthManager26 = this.holder.i;
                if (internalAuthManager26 != null) {
                    return (InternalAuthManager) internalAuthManager26;
                }
                k_2.i("internalAuthManager");
                throw null;
            // MfaTokenStoreProvider case 1 passes index 26 here, and ServiceProviderFactory cases
            // 10, 11 and 28 pass 28, 27 and 25.
            case 26:
                Object internalAuthManager27 = this.holder.i;
                if (internalAuthManager27 != null) {
                    return (InternalAuthManager) internalAuthManager27;
                }
                k_2.i("internalAuthManager");
                throw null;
            case 27:
                Object internalAuthManager28 = this.holder.i;
                if (internalAuthManager28 != null) {
                    return (InternalAuthManager) internalAuthManager28;
                }
                k_2.i("internalAuthManager");
                throw null;
            case 28:
                Object internalAuthManager29 = this.holder.i;
                if (internalAuthManager29 != null) {
                    return (InternalAuthManager) internalAuthManager29;
                }
                k_2.i("internalAuthManager");
                throw null;
            // Catches indexes 29 and above and all negatives. The behaviour is unchanged, so an
            // out-of-range index is not an error.
            default:
                Object internalAuthManager30 = this.holder.i;
                if (internalAuthManager30 != null) {
                    return (InternalAuthManager) internalAuthManager30;
                }
                k_2.i("internalAuthManager");
                // Ends the default branch the same way as the numbered cases, so b() never
                // completes normally with a missing manager.
                throw null;
        }
    }
}
