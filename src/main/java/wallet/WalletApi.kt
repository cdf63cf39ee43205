package wallet

import app.chain.ChainKey
import app.chain.RequestParams
import app.chain.RpcResult
import kotlinx.serialization.Serializable
import kotlinx.serialization.json.JsonArray
import kotlinx.serialization.json.JsonElement
import kotlinx.serialization.json.JsonNull
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.JsonPrimitive
import logging.Logger
import logging.error
import network.NetworkClient
import network.NoAuth

/** A chain request that needs no key: its method and parameters. */
@Serializable
class ChainRpcRequest(val method: String, val params: JsonArray)

/** A chain request's answer. */
@Serializable
class ChainRpcResponse(val result: String)

/**
 * The embedded wallets' repository on the service: answers the Ethereum requests that need no
 * key (reads of the chain) for the app [appId].
 */
class WalletApi(private val logger: Logger, private val network: NetworkClient, private val appId: String) {
    suspend fun handleRequest(request: RequestParams, @Suppress("UNUSED_PARAMETER") key: ChainKey): Result<RpcResult> {
        val body = ChainRpcRequest(request.method, JsonArray(request.params.map { toJsonParam(it) }))
        return network.post<ChainRpcRequest, ChainRpcResponse>("apps/$appId/rpc", body, NoAuth)
            .map { RpcResult(request.method, it.result) }
            .onFailure { logger.error("Chain request ${request.method} failed: ${it.message}") }
    }

    private fun toJsonParam(value: Any?): JsonElement = when (value) {
        null -> JsonNull
        is JsonElement -> value
        is Map<*, *> -> JsonObject(value.entries.associate { (k, v) -> k.toString() to toJsonParam(v) })
        is Iterable<*> -> JsonArray(value.map { toJsonParam(it) })
        else -> JsonPrimitive(value.toString())
    }
}
