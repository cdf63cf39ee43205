package app.wallet3

/** The embedded-wallet side of the Wallets page: ready to make a wallet, and busy making one. */
data class WalletStatus(@JvmField val ready: Boolean = false, @JvmField val busy: Boolean = false)
