package app.auth.session;

/** The serializer of ProfileTarget: type "solana_wallet". */
public final class ProfileTargetSerializer {
    public static final LinkedEmbeddedWalletSerializer instance = new LinkedEmbeddedWalletSerializer("solana_wallet", ProfileTarget::new);
}
