/*
 * Keeps an owner, a draft id and a wallet binding, and exposes the owner as its TextProvider text.
 * Equality, hashing and the string form all use the same three fields.
 */
package app.wallet3;

import A.JsonBuilder;
import I4.Intrinsics;

public final class LaunchNext implements TextProvider {
    public final String owner;
    public final String draftId;
    public final LaunchWalletBinding binding;

    public LaunchNext(String owner, String draftId, LaunchWalletBinding binding) {
        // Owner and draftId must be non-null; binding is stored without a check.
        Intrinsics.e(owner, "owner");
        Intrinsics.e(draftId, "draftId");
        this.owner = owner;
        this.draftId = draftId;
        this.binding = binding;
    }

    @Override // app.wallet3.TextProvider
    public final String getText() {
        return this.owner;
    }

    public final String getDraftId() {
        return this.draftId;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof LaunchNext)) {
            return false;
        }
        LaunchNext launchNext = (LaunchNext) other;
        // Binding is compared with a null-safe check, after owner and draftId.
        return Intrinsics.areEqual(this.owner, launchNext.owner) && Intrinsics.areEqual(this.draftId, launchNext.draftId) && Intrinsics.areEqual(this.binding, launchNext.binding);
    }

    @Override
    public final int hashCode() {
        // The hash folds owner and draftId through combineHash, then adds binding's hash. Changing
        // the fields that equals compares requires changing this as well.
        return this.binding.hashCode() + JsonBuilder.combineHash(this.owner.hashCode() * 31, 31, this.draftId);
    }

    @Override
    public final String toString() {
        return "LaunchNext(owner=" + this.owner + ", draftId=" + this.draftId + ", binding=" + this.binding + ")";
    }
}
