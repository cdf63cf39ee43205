package app.wallet3;

/**
 * Exposes a network, name, symbol and address for an asset.
 */
public interface AssetDetails {

  public abstract AssetNetwork getNetwork();

  public abstract String getName();

  public abstract String getSymbol();

  public abstract String getAddress();
}
