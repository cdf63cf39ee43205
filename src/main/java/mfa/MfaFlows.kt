package mfa

import challenge.ChallengeHandler
import steps.AuthStep
import verification.VerificationHandler

/** The user's second factors: TOTP and SMS, each verified through its verifier. */
class MfaFlows(val totp: VerificationHandler, val sms: ChallengeHandler, @Suppress("unused") private val step: AuthStep)
