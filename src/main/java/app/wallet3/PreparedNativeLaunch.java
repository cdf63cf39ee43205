/*
 * Value for a prepared launch draft owned by one subject: draft id, wallet binding, launch input,
 * expiry, state, summary list and the draft in serialized form. Getters expose the first four
 * fields. equals, hashCode and toString walk all eight fields in declaration order.
 */
package app.wallet3;

import java.util.List;

public final class PreparedNativeLaunch {

    public final String ownerSubject;

    public final String draftId;

    public final LaunchWalletBinding binding;

    public final LaunchInput input;

    public final long expires;

    public final String state;

    public final List summary;

    public final String serializedDraft;

    public PreparedNativeLaunch(
            String ownerSubject,
            String draftId,
            LaunchWalletBinding binding,
            LaunchInput input,
            long expires,
            String state,
            List summary,
            String serializedDraft
    ) {
        // Only ownerSubject and binding go through I4.k_2.e. draftId, input, state, summary and
        // serializedDraft are stored exactly as passed.
        I4.k_2.e(ownerSubject, "ownerSubject");
        I4.k_2.e(binding, "binding");

        this.ownerSubject = ownerSubject;
        this.draftId = draftId;
        this.binding = binding;
        this.input = input;
        this.expires = expires;
        this.state = state;
        this.summary = summary;
        this.serializedDraft = serializedDraft;
    }

    public final String getOwnerSubject() {
        return ownerSubject;
    }

    public final String getDraftId() {
        return draftId;
    }

    public final LaunchWalletBinding getBinding() {
        return binding;
    }

    public final LaunchInput getInput() {
        return input;
    }

    @Override
    public final boolean equals(final Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof PreparedNativeLaunch)) {
            return false;
        }
        final PreparedNativeLaunch t = (PreparedNativeLaunch) obj;
        if (!I4.k_2.a(this.ownerSubject, t.ownerSubject)) {
            return false;
        }
        if (!I4.k_2.a(this.draftId, t.draftId)) {
            return false;
        }
        if (!I4.k_2.a(this.binding, t.binding)) {
            return false;
        }
        if (!I4.k_2.a(this.input, t.input)) {
            return false;
        }
        if (this.expires != t.expires) {
            return false;
        }
        if (!I4.k_2.a(this.state, t.state)) {
            return false;
        }
        if (!I4.k_2.a(this.summary, t.summary)) {
            return false;
        }
        // serializedDraft is the last comparison, so once every earlier field matches, its
        // I4.k_2.a result is the answer.
        return I4.k_2.a(this.serializedDraft, t.serializedDraft);
    }

    @Override
    public final int hashCode() {
        // Each step adds a field's hash to the running value times 31. ownerSubject seeds the
        // hash, then draftId, binding, input, expires and state are folded in that order, with
        // summary folded on the next line.
        int hashCode = A.o_2.e(this.ownerSubject.hashCode() * 31, 31, this.draftId);
        hashCode = (this.binding.hashCode() + hashCode) * 31;
        hashCode = A.o_2.e(n0.F_2.c((this.input.hashCode() + hashCode) * 31, 31, this.expires), 31, this.state);
        hashCode = n0.F_2.e(this.summary, hashCode, 31);
        // serializedDraft is added last without a further multiplication.
        return this.serializedDraft.hashCode() + hashCode;
    }

    @Override
    public final String toString() {
        // The builder holds everything up to "serializedDraft=". A.o_2.q receives it with
        // serializedDraft and the closing parenthesis as separate arguments.
        return A.o_2.q(new StringBuilder("PreparedNativeLaunch(ownerSubject=").append(this.ownerSubject)
                .append(", draftId=").append(this.draftId)
                .append(", binding=").append(this.binding)
                .append(", input=").append(this.input)
                .append(", expires=").append(this.expires)
                .append(", state=").append(this.state)
                .append(", summary=").append(this.summary)
                .append(", serializedDraft="), this.serializedDraft, ")");
    }
}
