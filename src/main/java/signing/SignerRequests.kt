package signing

import app.api.UnitValue
import app.auth5.AuthWebController
import app.client.ClientUtils
import app.crypto.WalletAuthenticateResponse
import io.ktor.http.HeadersBuilder
import nativesigner.WalletAuthenticateRequest
import nativesigner.WalletAuthenticateResource
import network.BearerAuth
import network.NetworkClient

/**
 * The wallet API's signer-key request (a role of KeysetHelper, kind 7): sent with the user's
 * token, from the wallet page's origin, with the MFA token when there is one.
 */
class SignerRequests(
    @Suppress("unused") private val kind: Int,
    private val first: NetworkClient,
    private val second: AuthWebController,
    @Suppress("unused") private val flag: Boolean,
) {
    suspend fun authenticateWallet(subject: String, payload: String, mfaToken: String?): Result<WalletAuthenticateResponse> {
        val request: WalletAuthenticateRequest? = WalletAuthenticateRequest(subject, payload)
        val target = BearerAuth(subject)
        val api = first
        if (ClientUtils.isOffline(api.connectivity.current())) {
            return Result.failure(UnitValue)
        }
        val headers = HeadersBuilder()
        headers.append("Origin", second.baseUrl.removeSuffix("api/v1/").trimEnd('/'))
        if (mfaToken != null) {
            headers.append("privy-mfa-token", mfaToken)
        }
        return api.post<WalletAuthenticateRequest?, WalletAuthenticateResponse>(WalletAuthenticateResource.PATH, request, target, headers.build())
    }
}
