/*
 * Lists the platforms a token launch can target, each pairing its wire chain string with a
 * Network2 entry and a display title; getId and getValue both return the chain string, and
 * getIndex the declaration position.
 */
package app.wallet3;

import java.util.List;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

/** The platforms a token launch can go to: wire chain, network and title. */
public enum SignalRequest {
    SOLANA("solana", Network2.Solana, "Solana"),
    ROBINHOOD("robinhood", Network2.Robinhood, "Robinhood"),
    NEAR("near", Network2.Near, "NEAR");

    public static final EnumEntries<SignalRequest> entries = EnumEntriesKt.enumEntries(values());
    /**
     * The same entries list under another name, so its order matches getIndex.
     */
    public static final List<SignalRequest> registry = entries;
    public final String chain;
    public final Network2 network;
    public final String title;

    SignalRequest(String chain, Network2 network, String title) {
        this.chain = chain;
        this.network = network;
        this.title = title;
    }

    public String getId() {
        return this.chain;
    }

    public String getValue() {
        return this.chain;
    }

    public int getIndex() {
        return ordinal();
    }
}
