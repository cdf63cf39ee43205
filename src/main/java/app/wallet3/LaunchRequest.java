/*
 * Value type that describes a launch request: an owner, a draft, a SignalRequest and an optional
 * wallet binding. Its label text is the owner, and equality and hashing cover all four fields.
 */
package app.wallet3;

import kotlin.jvm.internal.Intrinsics;

public final class LaunchRequest implements Labeled {

    public final String owner;

    public final NativeLaunchDraft draft;

    public final SignalRequest chain;

    public final LaunchWalletBinding binding;

    public LaunchRequest(String str, NativeLaunchDraft nativeLaunchDraft, SignalRequest signalRequest, LaunchWalletBinding launchWalletBinding) {
        // Only the owner and the draft are checked for null at construction.
        Intrinsics.checkNotNullParameter(str, "owner");
        Intrinsics.checkNotNullParameter(nativeLaunchDraft, "draft");
        this.owner = str;
        this.draft = nativeLaunchDraft;
        this.chain = signalRequest;
        this.binding = launchWalletBinding;
    }

    @Override
    public final String getText() {
        return this.owner;
    }

    public final NativeLaunchDraft getDraft() {
        return this.draft;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof LaunchRequest)) {
            return false;
        }
        LaunchRequest launchRequest = (LaunchRequest) obj;
        // The chain is compared by identity with ==, while the other fields use equals.
        return Intrinsics.areEqual(this.owner, launchRequest.owner) && Intrinsics.areEqual(this.draft, launchRequest.draft) && this.chain == launchRequest.chain && Intrinsics.areEqual(this.binding, launchRequest.binding);
    }

    @Override
    public final int hashCode() {
        // Folds owner, draft and chain with multiplier 31. For field hashes o, d and c, this gives
        // ((o*31 + d)*31 + c)*31, and then the binding's hash is added.
        int iHashCode = (this.chain.hashCode() + ((this.draft.hashCode() + (this.owner.hashCode() * 31)) * 31)) * 31;
        LaunchWalletBinding launchWalletBinding = this.binding;
        // A missing binding adds 0, so requests that differ only by having no binding still hash
        // consistently.
        return iHashCode + (launchWalletBinding == null ? 0 : launchWalletBinding.hashCode());
    }

    @Override
    public final String toString() {
        return "Launch(owner=" + this.owner + ", draft=" + this.draft + ", chain=" + this.chain + ", binding=" + this.binding + ")";
    }
}
