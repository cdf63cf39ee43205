package app.wallet3

import java.util.concurrent.atomic.AtomicLong
import java.util.concurrent.atomic.AtomicReference
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

/** A sign-in the app is waiting on, by attempt. */
class OAuthCredentialReference(val id: Long)

/**
 * The app's sign-in waits and wallet actions: a pending sign-in is polled through [poll], and wallet
 * actions run one at a time (runSerially).
 */
class OAuthSessionStore(val scope: CoroutineScope, private val poll: suspend () -> Unit) {
    val credentialStore = AtomicReference<OAuthCredentialReference?>(null)
    var pollJob: Job? = null

    private val currentAction = AtomicReference<ActionRef?>(null)
    private val actionCounter = AtomicLong()

    /** Polls the pending sign-in once. */
    fun pending() {
        scope.launch { poll() }
    }

    /**
     * Runs [action] while no other action runs, calling [refresh] before it and, unless
     * [skipFinalRefresh] is set, after it.
     */
    suspend fun <T> runSerially(
        subject: String,
        revision: Long,
        skipFinalRefresh: Boolean,
        refresh: suspend () -> Unit,
        action: suspend () -> T,
    ): T {
        // This first refresh runs before the slot is taken. It therefore also runs for a call that
        // then throws because another action is running.
        refresh()
        // Every call takes a new id from the counter, including calls that then fail to take the
        // slot.
        val actionRef = ActionRef(actionCounter.incrementAndGet(), subject, revision)
        // A slot held by another action makes this throw at once. The loop retries only when the
        // compare fails but the slot then reads null, because the other action cleared it in
        // between.
        while (!currentAction.compareAndSet(null, actionRef)) {
            if (currentAction.get() != null) {
                throw IllegalStateException("Wallet actions must run serially.")
            }
        }
        try {
            val result = action()
            // The final refresh runs only when the action returns normally. An exception from the
            // action skips it, but the finally block still frees the slot.
            if (!skipFinalRefresh) {
                refresh()
            }
            return result
        } finally {
            // Clears the slot only while it still holds this call's ref. A ref that another call
            // has put in the slot is left in place, so the loop ends.
            while (!currentAction.compareAndSet(actionRef, null) && currentAction.get() === actionRef) {
            }
        }
    }
}
