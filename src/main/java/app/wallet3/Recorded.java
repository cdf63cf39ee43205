/*
 * Holds an owner, path, wrapper, Network2 chain, JSON row and title in final fields, and offers
 * the owner as its Labeled text. withRow makes a copy that differs only in the row, leaving the
 * original unchanged. Equality checks all six fields, comparing chain by identity, and hashCode
 * folds them in the same order.
 */
package app.wallet3;

import org.json.JSONObject;

public final class Recorded implements Labeled {
    public final String owner;
    public final String path;
    public final String wrapper;
    public final Network2 chain;
    public final JSONObject row;
    public final String title;

    public Recorded(String owner, String path, String wrapper, Network2 chain, JSONObject row, String title) {
        I4.k_2.e(owner, "owner");
        this.owner = owner;
        this.path = path;
        this.wrapper = wrapper;
        this.chain = chain;
        this.row = row;
        this.title = title;
    }

    /**
     * recorded must be non-null, since its fields are read directly. The row argument is stored as
     * given.
     */
    public static Recorded withRow(Recorded recorded, JSONObject row) {
        String owner = recorded.owner;
        String path = recorded.path;
        String wrapper = recorded.wrapper;
        Network2 chain = recorded.chain;
        String title = recorded.title;
        I4.k_2.e(owner, "owner");
        return new Recorded(owner, path, wrapper, chain, row, title);
    }

    @Override
    public final String getText() {
        return owner;
    }

    public final String getWrapper() {
        return wrapper;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof Recorded)) {
            return false;
        }
        Recorded recorded = (Recorded) other;
        String owner = recorded.owner;
        if (!I4.k_2.a(this.owner, owner)) {
            return false;
        }
        if (!I4.k_2.a(path, recorded.path)) {
            return false;
        }
        if (!I4.k_2.a(wrapper, recorded.wrapper)) {
            return false;
        }
        // chain uses != rather than equals, so two Network2 values match only when they are the
        // same instance.
        if (chain != recorded.chain) {
            return false;
        }
        if (!I4.k_2.a(row, recorded.row)) {
            return false;
        }
        if (!I4.k_2.a(title, recorded.title)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // The running value is multiplied by 31 before each field is added. wrapper adds 0 when
        // null, but chain, row and title have no null branch, so hashCode needs them non-null.
        int withPath = A.o_2.e(owner.hashCode() * 31, 31, path);
        String wrapper = this.wrapper;
        int withWrapper = (withPath + (wrapper == null ? 0 : wrapper.hashCode())) * 31;
        int withChain = (chain.hashCode() + withWrapper) * 31;
        int withRow = (this.row.hashCode() + withChain) * 31;
        return title.hashCode() + withRow;
    }

    @Override
    public final String toString() {
        return A.o_2.q(new StringBuilder("Recorded(owner=").append(owner).append(", path=").append(path)
                .append(", wrapper=").append(wrapper).append(", chain=").append(chain).append(", row=").append(row)
                .append(", title="), title, ")");
    }
}
