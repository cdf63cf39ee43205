package guard

import app.chain.RequestParams
import app.chain.RpcResult
import app.rpc.EmbeddedWalletDetails
import app.wallet.sign.SolanaSignTransactionResponse

/** Signs with one kind of wallet: on the device through the wallet page, or in the service's enclave. */
interface WalletRpc {
    suspend fun handleRequest(params: RequestParams, walletDetails: EmbeddedWalletDetails, authToken: String): Result<RpcResult>

    suspend fun signSolanaTransaction(walletDetails: EmbeddedWalletDetails, authToken: String, transaction: ByteArray): Result<SolanaSignTransactionResponse>
}

typealias Account = WalletRpc
