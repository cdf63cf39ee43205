/*
 * Hands out the InternalAuthManager kept in the i field of a shared v_2 holder, through the single
 * b() method of a_2. The factories in this package create these lookups as the fallback argument
 * to cache.getOrCreate under the InternalAuthManager key, each with its own index, and pass their
 * own holder along. The field is read only inside b(), never in the constructor, so a lookup can
 * exist before the manager is assigned and starts succeeding once it is. Nothing is kept between
 * calls; each call goes back to the holder.
 */
package app.auth3;

import H4.a_2;
import I4.k_2;
import I4.v_2;
import auth2.InternalAuthManager;

/**
 * Each instance pairs one holder with one index. The index only picks a switch branch, and every
 * branch reads the same field, so two lookups built on the same holder with different indexes
 * return the same object.
 */
public final class InternalAuthManagerLookup implements a_2 {
    /**
     * Shared rather than owned: each factory here passes its own holder to every lookup it
     * creates, so an assignment to holder.i is seen by all of those lookups on their next b()
     * call.
     */
    public final v_2 holder;
    /**
     * Any int is accepted. Values 0 to 28 hit their own case, and every other value, negatives
     * included, falls to default, which behaves the same.
     */
    public final int index;

    /**
     * Only stores the arguments. holder.i is not read here, so building a lookup while the field
     * is still null is allowed and does not fail.
     */
    public InternalAuthManagerLookup(v_2 authHolder, int index) {
        this.index = index;
        this.holder = authHolder;
    }

    /**
     * Each call re-reads holder.i instead of keeping the first result, so the value returned is
     * whatever the field holds at that moment.
     */
    @Override
    public final Object b() {
        // Every index returns the late-initialized auth manager, failing if it is not set yet.
        switch (this.index) {
            case 0:
                // Read once into a local, so the null check and the cast both see the same value
                // even if the field is reassigned between them.
                Object internalAuthManager = this.holder.i;
                if (internalAuthManager != null) {
                    // A non-null holder.i of a type other than InternalAuthManager fails here with
                    // ClassCastException.
                    return (InternalAuthManager) internalAuthManager;
                }
                // k_2.i gets the field name as its only argument. The throw after it ends the
                // branch, so control never falls through into case 1.
                k_2.i("internalAuthManager");
                // throw null raises a NullPointerException, so b() never returns null. Every path
                // either returns a InternalAuthManager or throws.
                throw null;
            // Cases 1 to 28 repeat case 0 step for step. Any change to how the manager is fetched
            // has to be made in each of them and in default, or results would start to depend on
            // the index.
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
            case 8:
                Object internalAuthManager9 = this.holder.i;
                if (internalAuthManager9 != null) {
                    return (InternalAuthManager) internalAuthManager9;
                }
                k_2.i("internalAuthManager");
                throw null;
            // Worked example: MfaTokenStoreProvider case 0 builds new
            // InternalAuthManagerLookup(holder, 9), which lands here. If holder.i holds a manager
            // m, b() returns m; if it is null, the branch reaches the throw below.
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
            // Index 12 comes from ServiceProviderFactory case 25 only through
            // InternalAuthManagerProvider; this class sees it from MfaTokenStoreProvider case 27
            // via index 11 and case 21 via index 12.
            case 12:
                Object internalAuthManager13 = this.holder.i;
                if (internalAuthManager13 != null) {
                    return (InternalAuthManager) internalAuthManager13;
                }
                k_2.i("internalAuthManager");
                throw null;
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
            // MfaTokenStoreProvider case 10 passes index 20 here. That provider is itself built by
            // MfaTokenStoreProvider case 3, so a repository made there ends up reading this
            // branch.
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
            // Reached for index 29 and above or for any negative index. It performs the same read,
            // cast and failure as case 0.
            default:
                Object internalAuthManager30 = this.holder.i;
                if (internalAuthManager30 != null) {
                    return (InternalAuthManager) internalAuthManager30;
                }
                k_2.i("internalAuthManager");
                // Every branch ends in a return or a throw, so the switch needs no break
                // statements and the method needs no return after it.
                throw null;
        }
    }
}
