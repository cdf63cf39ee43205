package challenge

import totp.TotpVerifyResource
import auth.SessionCoordinator
import auth2.InternalAuthManager
import logging.Logger
import mfa.MfaCodeRequest
import mfa.MfaRoles
import mfa.MfaTokenResponse
import mfastorage.MfaTokenRepository
import network.BearerAuth
import network.NetworkClient
import steps.AuthStep
import verification.VerificationHandler

/**
 * Two roles under one name. Built with (8, network) it is the TOTP second factor's API: verify an
 * authenticator code for an MFA token. Built with the step, verifier and API it is the SMS method
 * the user verifies through [verifier].
 */
class ChallengeHandler : MfaRoles {
    constructor(@Suppress("UNUSED_PARAMETER") kind: Int, network: NetworkClient) : super(network)

    constructor(
        @Suppress("UNUSED_PARAMETER") step: AuthStep,
        verifier: SessionCoordinator,
        @Suppress("UNUSED_PARAMETER") authManager: InternalAuthManager,
        @Suppress("UNUSED_PARAMETER") api: VerificationHandler,
        @Suppress("UNUSED_PARAMETER") tokenRepository: MfaTokenRepository,
        @Suppress("UNUSED_PARAMETER") logger: Logger,
        @Suppress("UNUSED_PARAMETER") mfaManager: Lazy<*>,
    ) : super(verifier)

    /** Sends an SMS code to the user (the SMS method). */
    suspend fun sendSmsCode(): Result<Any?> = verifier.sendSmsCode()

    suspend fun verifyCode(accessToken: String, code: String): Result<MfaTokenResponse> =
        network!!.post(TotpVerifyResource.PATH, MfaCodeRequest(code), BearerAuth(accessToken))
}
