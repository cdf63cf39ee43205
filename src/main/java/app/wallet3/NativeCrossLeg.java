/*
 * Value for one cross leg: source and destination Asset, state, sender and recipient, deposit
 * address, amount with expected and minimum outputs, fee budget, expiry, detail, hash and a
 * summary list. The constructor checks no argument. equals compares from and to by reference,
 * expires as a long and every other field through I4.k_2.a. hashCode and toString follow the same
 * field order, and the getters expose id, from and state.
 */
package app.wallet3;

import java.util.List;

public final class NativeCrossLeg {

    public final String id;

    public final Asset from;

    public final Asset to;

    public final String state;

    public final String sender;

    public final String recipient;

    public final String depositAddress;

    public final String amount;

    public final String expectedOutput;

    public final String minimumOutput;

    public final String feeBudget;

    public final long expires;

    public final String detail;

    public final String hash;

    /**
     * summary is a raw List, so its element type is not fixed by this class.
     */
    public final List summary;

    public NativeCrossLeg(
            String id,
            Asset from,
            Asset to,
            String state,
            String sender,
            String recipient,
            String depositAddress,
            String amount,
            String expectedOutput,
            String minimumOutput,
            String feeBudget,
            long expires,
            String detail,
            String hash,
            List summary
    ) {
        this.id = id;
        this.from = from;
        this.to = to;
        this.state = state;
        this.sender = sender;
        this.recipient = recipient;
        this.depositAddress = depositAddress;
        this.amount = amount;
        this.expectedOutput = expectedOutput;
        this.minimumOutput = minimumOutput;
        this.feeBudget = feeBudget;
        this.expires = expires;
        this.detail = detail;
        this.hash = hash;
        this.summary = summary;
    }

    @Override
    public final boolean equals(final Object o) {
        if (this == o) {

            return true;
        }

        if (!(o instanceof NativeCrossLeg)) {

            return false;
        }
        final NativeCrossLeg t = (NativeCrossLeg) o;

        if (!I4.k_2.a(this.id, t.id)) {

            return false;
        }

        if (this.from != t.from) {

            return false;
        }

        if (this.to != t.to) {

            return false;
        }

        if (!I4.k_2.a(this.state, t.state)) {

            return false;
        }

        if (!I4.k_2.a(this.sender, t.sender)) {

            return false;
        }

        if (!I4.k_2.a(this.recipient, t.recipient)) {

            return false;
        }

        if (!I4.k_2.a(this.depositAddress, t.depositAddress)) {

            return false;
        }

        if (!I4.k_2.a(this.amount, t.amount)) {

            return false;
        }

        if (!I4.k_2.a(this.expectedOutput, t.expectedOutput)) {

            return false;
        }

        if (!I4.k_2.a(this.minimumOutput, t.minimumOutput)) {

            return false;
        }

        if (!I4.k_2.a(this.feeBudget, t.feeBudget)) {

            return false;
        }

        if (this.expires != t.expires) {

            return false;
        }

        if (!I4.k_2.a(this.detail, t.detail)) {

            return false;
        }

        if (!I4.k_2.a(this.hash, t.hash)) {

            return false;
        }

        if (!I4.k_2.a(this.summary, t.summary)) {

            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // id seeds the hash, and each later step adds the next field's hash to the running value
        // and multiplies by 31.
        int hashCode = this.id.hashCode() * 31;

        hashCode = (this.from.hashCode() + hashCode) * 31;

        // Read the nesting from the innermost call outward. to is folded first, then state,
        // sender, recipient, depositAddress, amount, expectedOutput, minimumOutput and feeBudget
        // through A.o_2.e, then expires through n0.F_2.c, and finally detail in the outermost
        // A.o_2.e.
        hashCode = A.o_2.e(n0.F_2.c(A.o_2.e(A.o_2.e(A.o_2.e(A.o_2.e(A.o_2.e(A.o_2.e(A.o_2.e(A.o_2.e(
                (this.to.hashCode() + hashCode) * 31, 31, this.state), 31, this.sender), 31, this.recipient), 31,
                this.depositAddress), 31, this.amount), 31, this.expectedOutput), 31, this.minimumOutput), 31,
                this.feeBudget), 31, this.expires), 31, this.detail);

        // A null hash contributes 0, leaving only the multiplication, so a running value of 7
        // becomes 217.
        hashCode = (hashCode + (this.hash == null ? 0 : this.hash.hashCode())) * 31;

        // summary closes the fold and is added without a further multiplication.
        return this.summary.hashCode() + hashCode;
    }

    @Override
    public final String toString() {
        // Every field is rendered in declaration order, and string concatenation writes null
        // references as null.
        return "NativeCrossLeg(id=" + this.id + ", from=" + this.from + ", to=" + this.to + ", state=" + this.state + ", sender=" + this.sender + ", recipient=" + this.recipient + ", depositAddress=" + this.depositAddress + ", amount=" + this.amount + ", expectedOutput=" + this.expectedOutput + ", minimumOutput=" + this.minimumOutput + ", feeBudget=" + this.feeBudget + ", expires=" + this.expires + ", detail=" + this.detail + ", hash=" + this.hash + ", summary=" + this.summary + ")";
    }

    public final Asset getFrom() {
        return this.from;
    }

    public final String getId() {
        return this.id;
    }

    public final String getState() {
        return this.state;
    }
}
