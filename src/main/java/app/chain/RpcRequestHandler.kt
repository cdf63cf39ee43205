/*
 * Routes each RPC request by method name: names in signingMethods go to
 * walletManager.callEthereumRpc with the injected wallet details, and every other name goes to
 * walletManager.listWallets with the same params.
 */
package app.chain

import app.rpc.EmbeddedWalletDetails
import app.rpc.EmbeddedWalletService
import logging.Logger

class RpcRequestHandler(
    private val walletDetails: EmbeddedWalletDetails,
    private val walletManager: EmbeddedWalletService,
    private val logger: Logger
) {
    // Methods that are handled with the embedded wallet's details
    private val signingMethods = listOf(
        "eth_sign", "personal_sign", "secp256k1_sign", "eth_populateTransactionRequest", 
        "eth_signTypedData_v4", "eth_signTransaction", "eth_sendTransaction"
    )

    suspend fun handleRequest(params: RequestParams): Result<RpcResult> {
        val method = params.method
        logger.info("Received RPC request! method: $method")
        // Matching is exact and case-sensitive, so "Eth_sign" takes the listWallets path.
        return if (method in signingMethods) {
            walletManager.callEthereumRpc(walletDetails, params)
        } else {
            walletManager.listWallets(params)
        }
    }
}
