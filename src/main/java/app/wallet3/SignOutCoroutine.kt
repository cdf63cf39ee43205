package app.wallet3

import org.json.JSONObject

suspend fun signOut(owner: WalletViewModel) {
    var clearRemoteSession: Throwable? = null
    runCatching {
        if (owner.app.session != null) owner.app.apiClient().performApiCall("/api/account", JSONObject().put("action", "end-session"), authenticated = true)
    }.onFailure { clearRemoteSession = it }
    // Local session is cleared even if ending the remote one failed; that failure is rethrown
    // after.
    owner.app.signIn?.clearLocalSession()
    clearRemoteSession?.let { throw it }
}
