/*
 * Runs the steps of passwordless email-code login and of SMS or TOTP second-factor checks, using
 * one object whose untyped slots each constructor fills for its own kind. For email login, a
 * successful sendEmailCode stores the address, so loginWithCode can then be called without one.
 * The second-factor calls run inside the manager's withValidSession, hand the session's access
 * token to the handler, and on success save the returned token in the repository.
 */
package auth

import api.AuthApi
import auth2.InternalAuthManager
import challenge.ChallengeHandler
import verification.VerificationHandler
import logging.Logger
import logging.error
import app.network.ResultUtils
import app.auth.AuthException
import login.PasswordlessCredentials
import otp.EmailOtpRequest
import mfastorage.MfaTokenRepository

/**
 * The sign-in roles that share this class: kind 4 email-code login, kind 7 SMS and kind 8 TOTP
 * second factors. The kind set by each constructor decides what source, target, holder and extra
 * hold; each method casts the slots to the types its own kind stores.
 */
class SessionCoordinator {

    @JvmField
    var kind = 0

    @JvmField
    var source: Any? = null

    @JvmField
    var target: Any? = null

    @JvmField
    var holder: Any? = null

    @JvmField
    var extra: Any? = null

    constructor(internalAuthManager: InternalAuthManager, authBridge: ChallengeHandler?, mfaTokenRepository: MfaTokenRepository, logger: Logger?) {
        this.kind = 8
        this.source = internalAuthManager
        this.target = authBridge
        this.holder = mfaTokenRepository
        this.extra = logger
    }

    constructor(internalAuthManager: InternalAuthManager, authBridge: VerificationHandler?, mfaTokenRepository: MfaTokenRepository, logger: Logger?) {
        this.kind = 7
        this.source = internalAuthManager
        this.target = authBridge
        this.holder = mfaTokenRepository
        this.extra = logger
    }

    /**
     * Leaves extra null; sendEmailCode fills it once a code has been sent.
     */
    constructor(parent: AuthApi?, internalAuthManager: InternalAuthManager, logger: Logger?) {
        this.kind = 4
        this.source = parent
        this.target = internalAuthManager
        this.holder = logger
    }

    suspend fun loginWithCode(code: String, email: String?): Result<Any?> {
        val address = email ?: (this.extra as String?)
            ?: return Result.failure(AuthException("Email address not specified.", 0, false))
        return (this.target as InternalAuthManager).loginWithUser(PasswordlessCredentials(address, code))
    }

    /**
     * Only meaningful on a kind 7 instance, whose source, target and extra hold the manager,
     * verification handler and logger.
     */
    suspend fun sendSmsCode(): Result<Any?> {
        (this.extra as Logger).info("SMS MFA Verification: Sending code")
        return (this.source as InternalAuthManager).withValidSession { session ->
            (this.target as VerificationHandler).sendCode(session.accessToken)
        }
    }

    suspend fun sendEmailCode(email: String): Result<Any?> {
        val response = (this.source as AuthApi).initPasswordless(EmailOtpRequest(email))
        val outcome: Result<Any?> = ResultUtils.toResult(response)
        // The address is stored only on success, so a failed send keeps any earlier address for
        // loginWithCode.
        if (outcome.isSuccess) {
            this.extra = email
        }
        val failure = outcome.exceptionOrNull()
        if (failure != null) {
            (this.holder as Logger).error("Error sending OTP: " + failure.message)
        }
        return outcome
    }

    suspend fun verifyCode(code: String): Result<Any?> {
        // Any kind other than 7 takes the TOTP branch, so this method expects a kind 7 or kind 8
        // slot layout.
        when (kind) {
            7 -> {
                (this.extra as Logger).info("SMS MFA Verification: Verifying code")
                // On success the saved token is not passed back; the caller gets Unit, while a
                // handler failure is returned unchanged.
                return (this.source as InternalAuthManager).withValidSession { session ->
                    (this.target as VerificationHandler).verifyCode(session.accessToken, code).fold(
                        { (this.holder as MfaTokenRepository).saveToken(it.token); Result.success(Unit) },
                        { Result.failure(it) },
                    )
                }
            }
            else -> {
                (this.extra as Logger).info("TOTP MFA Verification: Verifying code")
                return (this.source as InternalAuthManager).withValidSession { session ->
                    (this.target as ChallengeHandler).verifyCode(session.accessToken, code).fold(
                        { (this.holder as MfaTokenRepository).saveToken(it.token); Result.success(Unit) },
                        { Result.failure(it) },
                    )
                }
            }
        }
    }

}
