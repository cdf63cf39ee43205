/*
 * Immutable value grouping an owner string, a LaunchInput and a list of bindings. getText exposes
 * the owner, while equals, hashCode and toString cover the same three fields, so two instances
 * with matching fields compare and hash alike.
 */
package app.wallet3;

import java.util.ArrayList;

public final class LaunchMetadata implements TextProvider {
    public final String owner;
    public final LaunchInput input;
    public final ArrayList bindings;

    public LaunchMetadata(String owner, LaunchInput input, ArrayList bindings) {
        I4.k_2.e(owner, "owner");
        this.owner = owner;
        this.input = input;
        this.bindings = bindings;
    }

    @Override
    public final String getText() {
        return this.owner;
    }

    public final LaunchInput getInput() {
        return this.input;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this != obj) {
            LaunchMetadata other = obj instanceof LaunchMetadata ? (LaunchMetadata) obj : null;
            // The same reference returns true at once; otherwise any non-LaunchMetadata, or a
            // mismatch in owner (checked through I4.k_2.a), input or bindings, gives false.
            if (other == null || !I4.k_2.a(this.owner, other.owner) || !this.input.equals(other.input) || !this.bindings.equals(other.bindings)) {
                return false;
            }
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // Folds the three hashes with factor 31: owner 1, input 2 and bindings 3 give (1*31 +
        // 2)*31 + 3 = 1026.
        return this.bindings.hashCode() + ((this.input.hashCode() + (this.owner.hashCode() * 31)) * 31);
    }

    @Override
    public final String toString() {
        return "LaunchMetadata(owner=" + this.owner + ", input=" + this.input + ", bindings=" + this.bindings + ")";
    }
}
