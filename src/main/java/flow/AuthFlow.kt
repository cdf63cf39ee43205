package flow

import walletapi.WalletCreateResource
import app.auth.session.JsonNormalizer
import app.crypto.NativeUserSigner
import app.wallet.requests.WalletApiRpcRequest
import app.wallet.requests.WalletApiRpcResponse
import config.Environment
import io.ktor.http.HeadersBuilder
import kotlinx.serialization.json.JsonElement
import model.CreatedWallet
import model.WalletRequest
import network.BearerAuth
import network.NetworkClient

/**
 * The wallet API for server wallets: creates wallets for the signed-in user, and sends a wallet's
 * signing requests, each body signed by the user signer over its canonical JSON (keys sorted).
 */
class AuthFlow(
    private val network: NetworkClient,
    private val signer: NativeUserSigner,
    @Suppress("unused") private val appId: String,
    @Suppress("unused") private val environment: Environment,
    private val normalizer: JsonNormalizer,
) {
    suspend fun createWallet(request: WalletRequest, user: String?): Result<CreatedWallet> {
        val body = normalizer.lazyAdapter.json.encodeToJsonElement(WalletRequest.serializer(), request)
        return network.post<JsonElement, CreatedWallet>(WalletCreateResource.PATH, body, BearerAuth(user.orEmpty()), HeadersBuilder().build())
    }

    suspend fun sendRequest(request: WalletApiRpcRequest, walletId: String, token: String): Result<WalletApiRpcResponse> {
        val json = normalizer.lazyAdapter.json
        val body = json.encodeToJsonElement(WalletApiRpcRequest.serializer(), request)
        val headers = signed(body).getOrElse { return Result.failure(it) }
        return network.post<JsonElement, JsonElement>("wallets/$walletId/rpc", body, BearerAuth(token), headers)
            .mapCatching { json.decodeFromJsonElement(WalletApiRpcResponse.serializer(), it) }
    }

    /** The signature of [body]'s canonical form, as a request header. */
    private suspend fun signed(body: JsonElement): Result<io.ktor.http.Headers> {
        val canonical = JsonNormalizer.normalizeJson(body).toString()
        return signer.signPayload(canonical.encodeToByteArray()).map { signature ->
            HeadersBuilder().apply { append(SIGNATURE_HEADER, signature) }.build()
        }
    }

    private companion object {
        const val SIGNATURE_HEADER = "authorization-signature"
    }
}

