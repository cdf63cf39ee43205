package app.rpc

/** Where the wallet page finds a wallet's key: its root wallet's entropy id and the kind of that id. */
class WalletKeys(@JvmField val entropyId: String, @JvmField val entropyIdVerifier: String)

/**
 * One of the user's embedded wallets as the signers address it: the service's wallet id (for the
 * wallet API), its address, chain, HD index under its root wallet, the root wallet's keys and
 * where its key lives.
 */
class EmbeddedWalletDetails(
    @JvmField val walletId: String?,
    @JvmField val address: String,
    @JvmField val chainId: String?,
    @JvmField val chainType: String,
    @JvmField val hdWalletIndex: Int,
    @JvmField val walletKeys: WalletKeys,
    @JvmField val walletType: walletmodel.WalletType,
)

typealias WalletAddress = EmbeddedWalletDetails

/** The root wallet an additional wallet is derived from: its entropy id and that id's kind. */
class ChainRequest(val entropyId: String, val entropyIdVerifier: String)

typealias AccountState = ChainType

/** A wallet the service can sign with, by its wallet id. */
interface SignResult {
    val walletId: String?
}

/** The parameters of an Ethereum JSON-RPC request. */
fun rpcParams(vararg params: Any?): List<Any?> = params.toList()
