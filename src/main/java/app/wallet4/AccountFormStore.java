package app.wallet4;

/**
 * Whether the embedded wallet is connected on this device; Connected holds its address.
 */
public interface AccountFormStore {
}
