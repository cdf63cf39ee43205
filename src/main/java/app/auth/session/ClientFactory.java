package app.auth.session;

/** An embedded Ethereum wallet linked to the user. */
public final class ClientFactory extends LinkedEmbeddedWallet {
    public ClientFactory(String id, String address, String chainId, int walletIndex, String recoveryMethod, boolean imported) {
        super(id, address, chainId, walletIndex, recoveryMethod, imported);
    }
}
