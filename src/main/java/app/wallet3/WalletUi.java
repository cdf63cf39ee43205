/*
 * Display model of one wallet: id, name, network, address, balance, status and a selected flag.
 * withSelected builds a copy that differs only in selected, leaving the input unchanged. Equality
 * and hashing cover all seven fields in declaration order.
 */
package app.wallet3;

public final class WalletUi {
    public final String id;
    public final String name;
    public final Network2 network;
    public final String address;
    public final String balance;
    public final String status;
    public final boolean selected;

    public WalletUi(String id, String name, Network2 network, String address, String balance, String status,
            boolean selected) {
        I4.k_2.e(network, "network");
        this.id = id;
        this.name = name;
        this.network = network;
        this.address = address;
        this.balance = balance;
        this.status = status;
        this.selected = selected;
    }

    /**
     * balance and status are passed through unchanged. wallet must be non-null, since its fields
     * are read directly.
     */
    public static WalletUi withSelected(WalletUi wallet, boolean selected) {
        String id = wallet.id;
        String name = wallet.name;
        String address = wallet.address;
        Network2 network = wallet.network;
        I4.k_2.e(network, "network");
        return new WalletUi(id, name, network, address, wallet.balance, wallet.status, selected);
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof WalletUi)) {
            return false;
        }
        WalletUi wallet = (WalletUi) other;
        String id = wallet.id;
        if (!I4.k_2.a(this.id, id)) {
            return false;
        }
        if (!I4.k_2.a(name, wallet.name)) {
            return false;
        }
        // network is compared by identity, not by equals.
        if (network != wallet.network) {
            return false;
        }
        if (!I4.k_2.a(address, wallet.address)) {
            return false;
        }
        if (!I4.k_2.a(balance, wallet.balance)) {
            return false;
        }
        if (!I4.k_2.a(status, wallet.status)) {
            return false;
        }
        return selected == wallet.selected;
    }

    @Override
    public final int hashCode() {
        // id and network have no null branch, so hashCode needs them non-null; balance and status
        // add 0 when null.
        int withName = A.o_2.e(id.hashCode() * 31, 31, name);
        int withAddress = A.o_2.e((network.hashCode() + withName) * 31, 31, address);
        String balance = this.balance;
        int withBalance = (withAddress + (balance == null ? 0 : balance.hashCode())) * 31;
        String status = this.status;
        int withStatus = (withBalance + (status != null ? status.hashCode() : 0)) * 31;
        // Boolean.hashCode gives 1231 for true and 1237 for false, so toggling only selected
        // changes the hash by exactly 6.
        return Boolean.hashCode(selected) + withStatus;
    }

    @Override
    public final String toString() {
        return "WalletUi(id=" + id + ", name=" + name + ", network=" + network + ", address=" + address
                + ", balance=" + balance + ", status=" + status + ", selected=" + selected + ")";
    }
}
