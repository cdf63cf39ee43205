package app.auth.session;

/** A passkey second factor. */
public final class PasskeyMfaMethod extends EthereumLiquidityRequest {
    public PasskeyMfaMethod(Integer verifiedAt) {
        super(verifiedAt);
    }
}
