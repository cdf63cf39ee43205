package network

import analytics.ClientAnalyticsIdRepository
import app.auth.RefreshLock
import io.ktor.client.HttpClient
import io.ktor.client.engine.okhttp.OkHttp
import io.ktor.client.plugins.contentnegotiation.ContentNegotiation
import io.ktor.client.plugins.defaultRequest
import io.ktor.client.request.HttpRequestBuilder
import io.ktor.client.call.body
import io.ktor.client.plugins.ResponseException
import io.ktor.client.request.header
import io.ktor.client.request.post
import io.ktor.client.request.setBody
import app.api.ApiException
import app.api.UnitValue
import app.client.ClientUtils
import kotlinx.coroutines.CancellationException
import io.ktor.client.request.bearerAuth
import io.ktor.http.ContentType
import io.ktor.http.Headers
import io.ktor.http.contentType
import io.ktor.resources.serialization.ResourcesFormat
import io.ktor.serialization.kotlinx.json.json
import kotlinx.serialization.json.Json

/** How a request to the sign-in service is authorized. */
sealed class AuthTarget

/** With the user's access token. */
class BearerAuth(val token: String) : AuthTarget()

object NoAuth : AuthTarget()

/** One Ktor client for the sign-in service (JSON bodies, paths relative to its base address, non-2xx answers thrown) and its resource format. */
class KtorProvider(val client: HttpClient) {
    val resources = ResourcesFormat()

    /** A client on OkHttp for the service at [baseUrl]. */
    constructor(baseUrl: String) : this(
        HttpClient(OkHttp) {
            expectSuccess = true
            install(ContentNegotiation) { json(Json { ignoreUnknownKeys = true }) }
            defaultRequest { url(baseUrl) }
        },
    )
}

typealias KtorNetworkClient = KtorProvider

/**
 * The sign-in SDK's client of its service: requests go out through http while connectivity says
 * the device is not offline.
 */
class NetworkClient(val http: KtorProvider, @Suppress("unused") private val analyticsId: ClientAnalyticsIdRepository?, val connectivity: RefreshLock) {

    /**
     * Sends [body] as JSON to [path] and reads the answer as R. Offline, nothing is sent; an error
     * status fails with an ApiException carrying the status and the service's error body.
     */
    suspend inline fun <reified B, reified R> post(path: String, body: B, auth: AuthTarget, headers: Headers = Headers.Empty): Result<R> {
        if (ClientUtils.isOffline(connectivity.current())) {
            return Result.failure(UnitValue)
        }
        return try {
            val response = http.client.post(path) {
                configure(this, auth)
                headers.forEach { name, values -> values.forEach { header(name, it) } }
                setBody(body)
            }
            Result.success(response.body<R>())
        } catch (e: ResponseException) {
            val error = runCatching { e.response.body<ErrorResponse>() }.getOrNull()
            Result.failure(ApiException(e.response.status.value, error, error?.message ?: "Something went wrong", e))
        } catch (e: CancellationException) {
            throw e
        } catch (e: Exception) {
            Result.failure(e)
        }
    }

    fun configure(builder: HttpRequestBuilder, auth: AuthTarget) {
        builder.contentType(ContentType.Application.Json)
        if (auth is BearerAuth) {
            builder.bearerAuth(auth.token)
        }
    }
}

typealias ApiClient = NetworkClient
