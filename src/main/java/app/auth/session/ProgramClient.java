package app.auth.session;

/** An SMS second factor. */
public final class ProgramClient extends EthereumLiquidityRequest {
    public ProgramClient(Integer verifiedAt) {
        super(verifiedAt);
    }
}
