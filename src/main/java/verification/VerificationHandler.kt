package verification

import smsmfa.SmsMfaVerifyResource
import smsmfa.SmsMfaInitResource
import auth.SessionCoordinator
import auth2.InternalAuthManager
import challenge.ChallengeHandler
import logging.Logger
import mfa.MfaCodeRequest
import mfa.MfaRoles
import mfa.MfaTokenResponse
import mfastorage.MfaTokenRepository
import network.BearerAuth
import network.NetworkClient
import steps.AuthStep

/**
 * Two roles under one name. Built with (7, network) it is the SMS second factor's API: send a code
 * to the user's enrolled phone, and verify it for an MFA token. Built with the step, verifier and
 * API it is the TOTP method the user verifies through [verifier].
 */
class VerificationHandler : MfaRoles {
    constructor(@Suppress("UNUSED_PARAMETER") kind: Int, network: NetworkClient) : super(network)

    constructor(
        @Suppress("UNUSED_PARAMETER") step: AuthStep,
        verifier: SessionCoordinator,
        @Suppress("UNUSED_PARAMETER") authManager: InternalAuthManager,
        @Suppress("UNUSED_PARAMETER") api: ChallengeHandler,
        @Suppress("UNUSED_PARAMETER") tokenRepository: MfaTokenRepository,
        @Suppress("UNUSED_PARAMETER") logger: Logger,
        @Suppress("UNUSED_PARAMETER") mfaManager: Lazy<*>,
    ) : super(verifier)

    suspend fun sendCode(accessToken: String): Result<Unit> =
        network!!.post<Map<String, String>, Unit>(SmsMfaInitResource.PATH, emptyMap(), BearerAuth(accessToken))

    suspend fun verifyCode(accessToken: String, code: String): Result<MfaTokenResponse> =
        network!!.post(SmsMfaVerifyResource.PATH, MfaCodeRequest(code), BearerAuth(accessToken))
}
