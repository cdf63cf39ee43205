package app.wallet3

import java.util.UUID
import java.util.concurrent.CancellationException

internal class ActivityRecords {
    private val lock = Any()

    private val callbacks = linkedMapOf<String, TextProvider>()
    private val listeners = linkedMapOf<String, Labeled>()

    fun createRequest(
        textProvider: TextProvider,
        title: String,
        lines: List<NativeReviewLine>,
        confirmLabel: String,
        senderPublicKey: String,
        allowExpiry: Boolean,
    ): Review = synchronized(lock) {
        // A random UUID keeps ids distinct, so a new request never replaces an earlier request's
        // stored provider.
        val id = "financial-review-${UUID.randomUUID()}"
        callbacks[id] = textProvider
        val request = Review(
            id,
            title,
            lines.map { ReviewLine(it.label, it.value) },
            confirmLabel,
            senderPublicKey,
            allowExpiry,
        )
        request
    }

    fun registerListener(id: String, listener: Labeled) {
        // Uses the same lock as createRequest, so both maps share one guard.
        synchronized(lock) {
            listeners[id] = listener
        }
    }

    // Runs the block; failures other than cancellation are ignored.
    suspend fun runSuspend(block: suspend () -> Unit) {
        try {
            block()
        } catch (e: CancellationException) {
            throw e
        } catch (_: Exception) {
        }
    }
}
