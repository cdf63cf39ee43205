/*
 * Returns the object held in the shared holder's field i, cast to InternalAuthManager, as a
 * supplier for lookups of that manager. The stored id has no effect, because every label and the
 * default reach the same body.
 */
package app.auth3;

import auth2.InternalAuthManager;

public final class InternalAuthManagerProvider2 implements H4.a_2 {
    /**
     * Never read by b(). AuthProvider passes 10, 14 and 22, and each yields the same object.
     */
    public final int $caseId;
    public final I4.v_2 holder;

    public InternalAuthManagerProvider2(I4.v_2 authHolder, int caseId) {
        this.$caseId = caseId;
        this.holder = authHolder;
    }

    @Override
    public final Object b() {
        switch (this.$caseId) {
            case 0:
            case 1:
            case 2:
            case 3:
            case 4:
            case 5:
            case 6:
            case 7:
            case 8:
            case 9:
            case 10:
            case 11:
            case 12:
            case 13:
            case 14:
            case 15:
            case 16:
            case 17:
            case 18:
            case 19:
            case 20:
            case 21:
            case 22:
            case 23:
            case 24:
            case 25:
            case 26:
            case 27:
            case 28:
            default:
                // Every case returns the same late-initialized manager; unset fails loudly.
                Object internalAuthManager = this.holder.i;
                // While i is null, I4.k_2.i receives the field name and, if it returns, throw null
                // raises a NullPointerException, so i must be set before this supplier runs.
                if (internalAuthManager == null) {
                    I4.k_2.i("internalAuthManager");
                    throw null;
                }
                return (InternalAuthManager) internalAuthManager;
        }
    }
}
