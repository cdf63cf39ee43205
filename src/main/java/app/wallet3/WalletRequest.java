package app.wallet3;

/** A request that moves funds between wallets: a transfer or a cross-chain order. */
public sealed interface WalletRequest permits CrossRequest, TransferRequest {
}
