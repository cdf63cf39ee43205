/*
 * Settings target that pairs a WalletUi with primary and archived flags and a string map. toMap
 * exposes only the map, while equality and hashing take in all four fields.
 */
package app.wallet3;

import java.util.LinkedHashMap;
import java.util.Map;

public final class Wallet implements SettingsTarget {
    public final WalletUi wallet;
    public final boolean primary;
    public final boolean archived;
    public final LinkedHashMap<String, String> values;

    public Wallet(WalletUi wallet, boolean primary, boolean archived, LinkedHashMap<String, String> values) {
        this.wallet = wallet;
        this.primary = primary;
        this.archived = archived;
        this.values = values;
    }

    @Override
    public final Map toMap() {
        return values;
    }

    @Override
    public final boolean equals(Object other) {
        if (this != other) {
            if (other instanceof Wallet) {
                Wallet entry = (Wallet) other;
                WalletUi wallet = entry.wallet;
                // WalletUi equality includes its selected flag, so the same wallet with selected
                // toggled makes two entries unequal.
                if (this.wallet.equals(wallet) && primary == entry.primary && archived == entry.archived
                        && values.equals(entry.values)) {
                    return true;
                }
            }
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // Fields are combined in the order wallet, primary, archived, values, with the running
        // value multiplied by 31 between steps. wallet and values must be non-null, since their
        // hashCode is called directly.
        int flags = n0.F_2.d(n0.F_2.d(wallet.hashCode() * 31, 31, primary), 31, archived);
        return this.values.hashCode() + flags;
    }

    @Override
    public final String toString() {
        return "Wallet(wallet=" + wallet + ", primary=" + primary + ", archived=" + archived + ", values=" + values
                + ")";
    }
}
