/*
 * Returns the InternalAuthManager kept in a shared holder through the no-argument b() method. The
 * holder's field i is read on every call, so the supplier sees a manager only after other code has
 * assigned one; ServiceFactory id 7 fills a holder of the same type in that way, after the
 * manager's constructor returns. The id in classId picks a branch, but all 30 branches, ids 0 to
 * 28 plus default, do the same read, null check and cast, so the id never changes the result. A
 * call made before the holder is filled ends in throw null.
 */
package app.auth3;

import auth2.InternalAuthManager;

/**
 * Shares the H4.a_2 interface with ServiceFactory, whose b() also takes no argument, unlike
 * ComponentFactory's i(Object).
 */
public final class InternalAuthManagerSupplier implements H4.a_2 {
    /**
     * Keeps the holder rather than the manager, so a supplier can be created while the holder is
     * still empty and read it later; the reference is final, but what the holder contains can
     * change.
     */
    public final I4.v_2 internalAuthManager;
    /**
     * Picks a branch only; since every branch is identical, any int, negative ones included, gives
     * the same result.
     */
    public final int classId;

    /**
     * Argument order is holder then id; nothing is checked here, so a null holder only fails when
     * b() reads its field, with NullPointerException.
     */
    public InternalAuthManagerSupplier(I4.v_2 holder, int i) {
        this.classId = i;
        this.internalAuthManager = holder;
    }

    // Every id yields the same manager, which has to be assigned before it is read.
    @Override
    public final Object b() {
        // Ids 0 to 28 and the default branch are copies of one another, so a change to the lookup
        // has to be made in all 30 of them for every id to keep behaving alike.
        switch (this.classId) {
            case 0: {
                // Reading the field once into a local means the null check and the cast below act
                // on the same value, even if the holder is reassigned in between.
                Object manager = this.internalAuthManager.i;
                // When the holder is empty, the name is handed to I4.k_2.i and then throw null
                // runs, which in Java raises NullPointerException if nothing threw first; either
                // way b() never returns null.
                if (manager == null) {
                    I4.k_2.i("internalAuthManager");
                    throw null;
                }
                // The local is typed Object, so this cast is where a value of another type in the
                // holder shows up, as ClassCastException.
                return (InternalAuthManager) manager;
            }
            case 1: {
                Object manager = this.internalAuthManager.i;
                if (manager == null) {
                    I4.k_2.i("internalAuthManager");
                    throw null;
                }
                return (InternalAuthManager) manager;
            }
            case 2: {
                Object manager = this.internalAuthManager.i;
                if (manager == null) {
                    I4.k_2.i("internalAuthManager");
                    throw null;
                }
                return (InternalAuthManager) manager;
            }
            case 3: {
                Object manager = this.internalAuthManager.i;
                if (manager == null) {
                    I4.k_2.i("internalAuthManager");
                    throw null;
                }
                return (InternalAuthManager) manager;
            }
            case 4: {
                Object manager = this.internalAuthManager.i;
                if (manager == null) {
                    I4.k_2.i("internalAuthManager");
                    throw null;
                }
                return (InternalAuthManager) manager;
            }
            // Nothing is cached: each call re-reads the holder, so if the holder later holds a
            // different manager, that one is returned from then on.
            case 5: {
                Object manager = this.internalAuthManager.i;
                if (manager == null) {
                    I4.k_2.i("internalAuthManager");
                    throw null;
                }
                return (InternalAuthManager) manager;
            }
            case 6: {
                Object manager = this.internalAuthManager.i;
                if (manager == null) {
                    I4.k_2.i("internalAuthManager");
                    throw null;
                }
                return (InternalAuthManager) manager;
            }
            case 7: {
                Object manager = this.internalAuthManager.i;
                if (manager == null) {
                    I4.k_2.i("internalAuthManager");
                    throw null;
                }
                return (InternalAuthManager) manager;
            }
            case 8: {
                Object manager = this.internalAuthManager.i;
                if (manager == null) {
                    I4.k_2.i("internalAuthManager");
                    throw null;
                }
                return (InternalAuthManager) manager;
            }
            case 9: {
                Object manager = this.internalAuthManager.i;
                if (manager == null) {
                    I4.k_2.i("internalAuthManager");
                    throw null;
                }
                return (InternalAuthManager) manager;
            }
            case 10: {
                Object manager = this.internalAuthManager.i;
                if (manager == null) {
                    I4.k_2.i("internalAuthManager");
                    throw null;
                }
                return (InternalAuthManager) manager;
            }
            case 11: {
                Object manager = this.internalAuthManager.i;
                if (manager == null) {
                    I4.k_2.i("internalAuthManager");
                    throw null;
                }
                return (InternalAuthManager) manager;
            }
            case 12: {
                Object manager = this.internalAuthManager.i;
                if (manager == null) {
                    I4.k_2.i("internalAuthManager");
                    throw null;
                }
                return (InternalAuthManager) manager;
            }
            // For example, a supplier with id 13 that is given the holder from ServiceFactory id 7
            // fails if called while the manager is still being constructed, and returns the
            // manager once the holder has been assigned.
            case 13: {
                Object manager = this.internalAuthManager.i;
                if (manager == null) {
                    I4.k_2.i("internalAuthManager");
                    throw null;
                }
                return (InternalAuthManager) manager;
            }
            case 14: {
                Object manager = this.internalAuthManager.i;
                if (manager == null) {
                    I4.k_2.i("internalAuthManager");
                    throw null;
                }
                return (InternalAuthManager) manager;
            }
            case 15: {
                Object manager = this.internalAuthManager.i;
                if (manager == null) {
                    I4.k_2.i("internalAuthManager");
                    throw null;
                }
                return (InternalAuthManager) manager;
            }
            case 16: {
                Object manager = this.internalAuthManager.i;
                if (manager == null) {
                    I4.k_2.i("internalAuthManager");
                    throw null;
                }
                return (InternalAuthManager) manager;
            }
            case 17: {
                Object manager = this.internalAuthManager.i;
                if (manager == null) {
                    I4.k_2.i("internalAuthManager");
                    throw null;
                }
                return (InternalAuthManager) manager;
            }
            case 18: {
                Object manager = this.internalAuthManager.i;
                if (manager == null) {
                    I4.k_2.i("internalAuthManager");
                    throw null;
                }
                return (InternalAuthManager) manager;
            }
            case 19: {
                Object manager = this.internalAuthManager.i;
                if (manager == null) {
                    I4.k_2.i("internalAuthManager");
                    throw null;
                }
                return (InternalAuthManager) manager;
            }
            case 20: {
                Object manager = this.internalAuthManager.i;
                if (manager == null) {
                    I4.k_2.i("internalAuthManager");
                    throw null;
                }
                return (InternalAuthManager) manager;
            }
            case 21: {
                Object manager = this.internalAuthManager.i;
                if (manager == null) {
                    I4.k_2.i("internalAuthManager");
                    throw null;
                }
                return (InternalAuthManager) manager;
            }
            case 22: {
                Object manager = this.internalAuthManager.i;
                if (manager == null) {
                    I4.k_2.i("internalAuthManager");
                    throw null;
                }
                return (InternalAuthManager) manager;
            }
            case 23: {
                Object manager = this.internalAuthManager.i;
                if (manager == null) {
                    I4.k_2.i("internalAuthManager");
                    throw null;
                }
                return (InternalAuthManager) manager;
            }
            case 24: {
                Object manager = this.internalAuthManager.i;
                if (manager == null) {
                    I4.k_2.i("internalAuthManager");
                    throw null;
                }
                return (InternalAuthManager) manager;
            }
            case 25: {
                Object manager = this.internalAuthManager.i;
                if (manager == null) {
                    I4.k_2.i("internalAuthManager");
                    throw null;
                }
                return (InternalAuthManager) manager;
            }
            case 26: {
                Object manager = this.internalAuthManager.i;
                if (manager == null) {
                    I4.k_2.i("internalAuthManager");
                    throw null;
                }
                return (InternalAuthManager) manager;
            }
            case 27: {
                Object manager = this.internalAuthManager.i;
                if (manager == null) {
                    I4.k_2.i("internalAuthManager");
                    throw null;
                }
                return (InternalAuthManager) manager;
            }
            case 28: {
                Object manager = this.internalAuthManager.i;
                if (manager == null) {
                    I4.k_2.i("internalAuthManager");
                    throw null;
                }
                return (InternalAuthManager) manager;
            }
            // Any id above 28 or below 0 arrives here and behaves exactly like the listed cases,
            // so no id is rejected.
            default: {
                Object manager = this.internalAuthManager.i;
                if (manager == null) {
                    I4.k_2.i("internalAuthManager");
                    throw null;
                }
                return (InternalAuthManager) manager;
            }
        }
    }
}
