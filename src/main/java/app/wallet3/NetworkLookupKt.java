/*
 * Resolves a network id string to its Asset entry, failing with a user-facing message rather than
 * returning null.
 */
package app.wallet3;

import I4.Intrinsics;

public final class NetworkLookupKt {
    public static Asset findNetwork(String value) {
        try {
            Object next;
            // Asset.entries is walked in order, and the walk stops at the first id equal to value
            // exactly, case included. If nothing matches, next is left null.
            Intrinsics.e(value, "value");
            kotlin.enums.EnumEntries entries = Asset.entries;
            I4.b_2 it = n0.F_2.f(entries, entries);
            while (true) {
                if (!it.hasNext()) {
                    next = null;
                    break;
                }
                next = it.next();
                if (((Asset) next).id.equals(value)) {
                    break;
                }
            }
            Asset chain = (Asset) next;
            if (chain == null) {
                throw new PublicMessageException("Choose a supported network.");
            }
            return chain;
        } catch (Throwable thrown) {
            // Any throwable, including the PublicMessageException above, leaves unchanged through
            // sneakyThrow.
            throw sneakyThrow(thrown);
        }
    }

    // Rethrows any throwable without declaring it
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
