package app.auth.session;

/** An email second factor. */
public final class ConversionRequest extends EthereumLiquidityRequest {
    public ConversionRequest(Integer verifiedAt) {
        super(verifiedAt);
    }
}
