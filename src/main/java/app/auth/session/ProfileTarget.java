package app.auth.session;

/** An embedded Solana wallet linked to the user. */
public final class ProfileTarget extends LinkedEmbeddedWallet {
    public ProfileTarget(String id, String address, String chainId, int walletIndex, String recoveryMethod, boolean imported) {
        super(id, address, chainId, walletIndex, recoveryMethod, imported);
    }
}
