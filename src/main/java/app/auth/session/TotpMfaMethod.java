package app.auth.session;

/** An authenticator-app (TOTP) second factor. */
public final class TotpMfaMethod extends EthereumLiquidityRequest {
    public TotpMfaMethod(Integer verifiedAt) {
        super(verifiedAt);
    }
}
