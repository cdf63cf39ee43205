package app.wallet3

private suspend fun SignInClient.runSmsVerification() {
    // Throws unless a verification is pending and SMS is among its methods.
    val challenge = (stateFlow.value as PrivyState).pendingVerification ?: throw WalletException("There is no pending verification.")
    if ("sms" !in challenge.methods) throw WalletException("SMS verification is not enrolled.")
    // The counter is read once, so both verifySession calls share one request id.
    val requestId = requestCounter.get()
    // the session is verified before the code is sent and again afterwards
    verifySession(challenge.subject, requestId).client.value.auth.sms.sendSmsCode().getOrThrow()
    verifySession(challenge.subject, requestId)
}
