package walletsession

import app.auth3.ComponentFactory
import app.chain.RpcRequestHandler
import app.rpc.EmbeddedWalletDetails
import codec.Codec

/** One of the user's embedded Ethereum wallets: its address and the signer its requests go through. */
class WalletSession(
    details: EmbeddedWalletDetails,
    signerFactory: ComponentFactory,
    @Suppress("UNUSED_PARAMETER") codec: Codec,
    @Suppress("UNUSED_PARAMETER") otherCodec: Codec,
) {
    val address: String = details.address
    val signer: RpcRequestHandler = signerFactory.invoke(details) as RpcRequestHandler
}

typealias WalletSessionProvider = RpcRequestHandler
