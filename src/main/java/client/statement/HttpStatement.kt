package client.statement

import client.HttpClient
import io.ktor.utils.io.cancel
import kotlinx.coroutines.CompletableJob
import kotlinx.coroutines.Job
import request.builder.RequestBuilder
import savedcall.save
import utils.ErrorReason
import java.util.concurrent.CancellationException

/**
 * A statement bound to the specified [builder] that is executed with the [client].
 */
class HttpStatement(
    val builder: RequestBuilder,
    val client: HttpClient
) {

    /**
     * Completes the job of the [response], cancels its content and waits for the job to finish.
     */
    suspend fun execute(response: HttpResponse) {
        // Assumes the response context holds a CompletableJob. The non-null assertion and the cast
        // throw otherwise.
        val job = response.coroutineContext[Job]!! as CompletableJob
        // Completing first lets the job finish once its children end, and join waits for that.
        job.complete()
        try {
            response.content.cancel()
        } catch (e: Throwable) {
            // Failures while cancelling the content are ignored
        }
        job.join()
    }

    /**
     * Executes a copy of the request, saves the call and returns the saved response.
     */
    suspend fun executeAndCollect(): HttpResponse {
        try {
            // Only a copy reaches the client, so builder itself is never handed over and the
            // statement can run again.
            val clone = RequestBuilder().apply { takeFrom(builder) }
            val response = client.execute(clone)
            val type = save(response).response
            execute(response.response)
            return type
        } catch (e: CancellationException) {
            // Cancellation is rethrown after passing through ErrorReason.unwrapCancellation.
            throw ErrorReason.unwrapCancellation(e)
        }
    }

    override fun toString(): String = "HttpStatement[${builder.url}]"
}
