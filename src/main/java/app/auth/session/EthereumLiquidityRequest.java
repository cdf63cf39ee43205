package app.auth.session;

import java.util.Objects;

/**
 * A second factor the user has set up, as the auth API sends it; its "type" field picks the
 * subtype, and each carries when it was verified.
 */
public abstract class EthereumLiquidityRequest {
    public final Integer verifiedAt;

    protected EthereumLiquidityRequest(Integer verifiedAt) {
        this.verifiedAt = verifiedAt;
    }

    @Override
    public boolean equals(Object other) {
        return this == other || (other != null && other.getClass() == getClass()
                && Objects.equals(this.verifiedAt, ((EthereumLiquidityRequest) other).verifiedAt));
    }

    @Override
    public int hashCode() {
        return Objects.hash(getClass().getName(), this.verifiedAt);
    }

    @Override
    public String toString() {
        return getClass().getSimpleName() + "(verifiedAt=" + this.verifiedAt + ")";
    }
}
