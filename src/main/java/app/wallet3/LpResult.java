/*
 * Pairs a prepared liquidity value with a resume flag and exposes the value's ownerSubject as its
 * TextProvider text. Equality and hashing use only value and resume.
 */
package app.wallet3;

import I4.Intrinsics;

public final class LpResult implements TextProvider {
    public final PreparedNativeLiquidity value;
    public final boolean resume;
    public final String id;

    public LpResult(PreparedNativeLiquidity value, boolean resume) {
        Intrinsics.e(value, "value");
        this.value = value;
        this.resume = resume;
        // id is read from value.ownerSubject once, at construction, and getText returns this
        // stored copy.
        this.id = value.ownerSubject;
    }

    @Override // app.wallet3.TextProvider
    public final String getText() {
        return this.id;
    }

    public final boolean getResume() {
        return this.resume;
    }

    @Override
    public final boolean equals(Object other) {
        if (this != other) {
            if (other instanceof LpResult) {
                LpResult lpResult = (LpResult) other;
                // id is not compared separately because it is taken from value, which is compared.
                if (Intrinsics.areEqual(this.value, lpResult.value) && this.resume == lpResult.resume) {
                    return true;
                }
            }
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // For example, with a value hash of 10 and resume true the result is 10*31 + 1231 = 1541;
        // with resume false it is 310 + 1237 = 1547.
        return Boolean.hashCode(this.resume) + (this.value.hashCode() * 31);
    }

    @Override
    public final String toString() {
        return "Lp(value=" + this.value + ", resume=" + this.resume + ")";
    }
}
