package app.wallet3

internal suspend fun SignInClient.runSmsVerification() {
    // Throws unless a verification is pending and SMS is among its methods.
    val challenge = (stateFlow.value as PrivyState).mfa ?: throw WalletException("There is no pending verification.")
    if ("sms" !in challenge.methods) throw WalletException("SMS verification is not enrolled.")
    // The counter is read once, so both verifySession calls share one request id.
    val requestId = requestCounter.get()
    // the session is verified before the code is sent and again afterwards
    requireSameUser(challenge.subject, requestId).mfa.sms.sendSmsCode().getOrThrow()
    requireSameUser(challenge.subject, requestId)
}
