package app.auth.session;

/** The serializer of ClientFactory: type "wallet". */
public final class ClientFactorySerializer {
    public static final LinkedEmbeddedWalletSerializer instance = new LinkedEmbeddedWalletSerializer("wallet", ClientFactory::new);
}
