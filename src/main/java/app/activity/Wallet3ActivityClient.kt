package app.activity

import app.wallet3.JournalQuery
import app.wallet3.SaveJournalJob
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import org.json.JSONObject
import storage.LocalStore

/**
 * The journal of the account's financial operations, kept in the local store: each entry is one
 * operation's latest phase, so a restarted app can find what was in flight.
 */
class Wallet3ActivityClient(@JvmField val payload: LocalStore) {
    /** Records the phase of one operation, replacing any earlier entry for the same subject, kind and id. */
    @Suppress("UNCHECKED_CAST")
    suspend fun postJson(subject: String, kind: String, id: String, phase: String, body: JSONObject) {
        withContext(Dispatchers.IO, SaveJournalJob(subject, kind, id, phase, this, body, null) as suspend CoroutineScope.() -> Any?)
    }

    /** The body of the latest entry recorded for one subject's operation of the kind and id, if any. */
    suspend fun recordedBody(subject: String, kind: String, id: String): JSONObject? =
        loadAsync(subject).lastOrNull { it.optString("kind") == kind && it.optString("id") == id }?.optJSONObject("body")

    /** The entries recorded for one subject, oldest first. */
    @Suppress("UNCHECKED_CAST")
    suspend fun loadAsync(subject: String): List<JSONObject> =
        withContext(Dispatchers.IO, JournalQuery(this, subject, null) as suspend CoroutineScope.() -> List<JSONObject>)
}
