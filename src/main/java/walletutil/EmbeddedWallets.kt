package walletutil

import app.auth.session.LinkedEmbeddedWallet
import app.auth.session.ProfileTarget
import walletmodel.WalletType

/** What the wallet page needs to find a wallet's key: its root wallet's entropy id and the kind of that id. */
class WalletConfig(val entropyId: String, val entropyIdVerifier: String)

/** The user's first embedded wallet that was made here rather than imported, if any. */
fun List<*>.embeddedWallet(): LinkedEmbeddedWallet? =
    filterIsInstance<LinkedEmbeddedWallet>().firstOrNull { !it.imported }

/** A wallet whose key the service's enclave holds says so by its recovery method ("tee"); the others are kept on the device. */
fun LinkedEmbeddedWallet.walletType(): WalletType = if (recoveryMethod == "tee") WalletType.TEE else WalletType.OnDevice

/** The wallet's key is found by the root wallet's address, checked as an address of its chain. */
fun LinkedEmbeddedWallet.toWalletConfig(root: LinkedEmbeddedWallet): WalletConfig =
    WalletConfig(root.address, if (root is ProfileTarget) "solana-address" else "ethereum-address")
