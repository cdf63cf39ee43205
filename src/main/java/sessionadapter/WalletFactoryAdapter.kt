package sessionadapter

import app.auth3.ComponentFactory
import app.rpc.EmbeddedWalletDetails

/** Builds the wallet object of one chain (an Ethereum WalletSession or a Solana WalletAccount) for a wallet's details. */
class WalletFactoryAdapter(@Suppress("unused") private val kind: Int, private val factory: ComponentFactory) {
    operator fun invoke(details: EmbeddedWalletDetails): Any = factory.invoke(details)
}
