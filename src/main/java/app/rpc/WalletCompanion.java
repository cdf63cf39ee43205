package app.rpc;

/** WalletRecord's companion. */
public final class WalletCompanion {
}
