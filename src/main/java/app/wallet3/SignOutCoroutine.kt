/*
 * Ends the remote session when a sign-in client exists, runs local cleanup even if that call
 * fails, and only then rethrows the remote failure.
 */
package app.wallet3

import org.json.JSONObject

suspend fun signOut(owner: TerminalViewModel) {
    var clearRemoteSession: Throwable? = null
    runCatching {
        if (owner.app.signInClient != null) owner.app.apiClient.performApiCall("/api/account", JSONObject().put("action", "end-session"), authenticated = true)
    }.onFailure { clearRemoteSession = it }
    owner.app.signInClient?.lockedCleanup()
    clearRemoteSession?.let { throw it }
}
