/*
 * Holds an MFA challenge's subject and list of methods as a value. equals and hashCode both use
 * both fields, and toString prints them under the name NativeMfaChallenge.
 */
package app.wallet3;

import I4.Intrinsics;
import java.util.List;

public final class MfaChallenge {
    public final String subject;
    public final List methods;

    public MfaChallenge(String subject, List methods) {
        // Only subject is checked for null here, while hashCode also calls methods.hashCode().
        Intrinsics.checkNotNullParameter(subject, "subject");
        this.subject = subject;
        this.methods = methods;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof MfaChallenge)) {
            return false;
        }
        MfaChallenge other = (MfaChallenge) obj;
        if (!Intrinsics.areEqual(this.subject, other.subject)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.methods, other.methods)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // Multiplies the subject hash by 31 before adding the methods hash, so challenges that are
        // equal under equals always hash alike.
        return (subject.hashCode() * 31) + methods.hashCode();
    }

    @Override
    public final String toString() {
        return "NativeMfaChallenge(subject=" + subject + ", methods=" + methods + ")";
    }
}
