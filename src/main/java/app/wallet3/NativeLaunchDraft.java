/*
 * Holds one launch draft: the owner subject, id, LaunchInput, the legs list, a long created value
 * and a serialized string. equals and hashCode cover all six fields, and getId and getInput expose
 * two of them. Only ownerSubject is passed to I4.k_2.e. The other fields are stored as given.
 */
package app.wallet3;

import java.util.ArrayList;

public final class NativeLaunchDraft {
    public final String ownerSubject;
    public final String id;
    public final LaunchInput input;
    /**
     * The list is stored without a copy. Changes the caller later makes to it also change this
     * object's equals and hashCode results.
     */
    public final ArrayList legs;
    public final long created;
    public final String serializedDraft;

    public NativeLaunchDraft(String ownerSubject, String id, LaunchInput input, ArrayList legs, long created, String serializedDraft) {
        I4.k_2.e(ownerSubject, "ownerSubject");
        this.ownerSubject = ownerSubject;
        this.id = id;
        this.input = input;
        this.legs = legs;
        this.created = created;
        this.serializedDraft = serializedDraft;
    }

    public final String getId() {
        return this.id;
    }

    public final LaunchInput getInput() {
        return this.input;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) return true;
        if (!(obj instanceof NativeLaunchDraft)) return false;
        // z starts false and becomes true only when all six fields match.
        boolean z = false;
        NativeLaunchDraft that = (NativeLaunchDraft) obj;
        String str = that.ownerSubject;
        // equals calls this.id.equals, this.input.equals, this.legs.equals and
        // this.serializedDraft.equals directly, so those fields must be non-null. created is
        // compared with == as a primitive long.
        if (I4.k_2.a(this.ownerSubject, str) && this.id.equals(that.id) && this.input.equals(that.input) && this.legs.equals(that.legs) && this.created == that.created && this.serializedDraft.equals(that.serializedDraft)) z = true;
        return z;
    }

    @Override
    public final int hashCode() {
        // hashCode also calls input, legs and serializedDraft directly, which is the same non-null
        // precondition equals has.
        int e = A.o_2.e(this.ownerSubject.hashCode() * 31, 31, this.id);
        int result = (e + this.input.hashCode()) * 31;
        result = n0.F_2.c((result + this.legs.hashCode()) * 31, 31, this.created);
        return result + this.serializedDraft.hashCode();
    }

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder("NativeLaunchDraft(ownerSubject=");
        sb.append(this.ownerSubject);
        sb.append(", id=");
        sb.append(this.id);
        sb.append(", input=");
        sb.append(this.input);
        sb.append(", legs=");
        sb.append(this.legs);
        sb.append(", created=");
        sb.append(this.created);
        sb.append(", serializedDraft=");
        return A.o_2.q(sb, this.serializedDraft, ")");
    }
}
