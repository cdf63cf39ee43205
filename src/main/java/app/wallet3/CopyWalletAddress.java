/*
 * Immutable UI action carrying the id of the wallet whose address should be copied; equality,
 * hashing and the string form depend only on id.
 */
package app.wallet3;

import kotlin.jvm.internal.Intrinsics;

public final class CopyWalletAddress implements UiAction {
    public final String id;

    public CopyWalletAddress(String id) {
        this.id = id;
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof CopyWalletAddress)) {
            return false;
        }
        return Intrinsics.areEqual(this.id, ((CopyWalletAddress) obj).id);
    }

    public final int hashCode() {
        // Calls id.hashCode() directly, so a null id throws here, even though equals accepts a
        // null id through areEqual.
        return this.id.hashCode();
    }

    public final String toString() {
        return auth.JsonBuilder.build(new StringBuilder("CopyWalletAddress(id="), this.id, ")");
    }
}
