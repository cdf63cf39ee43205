package network

import app.auth.RefreshLock
import io.ktor.client.HttpClient
import io.ktor.client.engine.okhttp.OkHttp
import io.ktor.client.plugins.contentnegotiation.ContentNegotiation
import io.ktor.client.plugins.defaultRequest
import io.ktor.client.request.HttpRequestBuilder
import io.ktor.client.request.bearerAuth
import io.ktor.http.ContentType
import io.ktor.http.contentType
import io.ktor.resources.serialization.ResourcesFormat
import io.ktor.serialization.kotlinx.json.json
import kotlinx.serialization.json.Json

/** How a request to the sign-in service is authorized. */
sealed class AuthTarget

/** With the user's access token. */
class BearerAuth(val token: String) : AuthTarget()

object NoAuth : AuthTarget()

/** One Ktor client on OkHttp for the sign-in service: JSON bodies, paths relative to baseUrl, non-2xx answers thrown. */
class KtorProvider(baseUrl: String) {
    val resources = ResourcesFormat()
    val client = HttpClient(OkHttp) {
        expectSuccess = true
        install(ContentNegotiation) { json(Json { ignoreUnknownKeys = true }) }
        defaultRequest { url(baseUrl) }
    }
}

/** The sign-in SDK's client of its service; connectivity says whether a request may go out. */
class ApiClient(baseUrl: String, val connectivity: RefreshLock) {
    val http = KtorProvider(baseUrl)

    fun configure(builder: HttpRequestBuilder, auth: AuthTarget) {
        builder.contentType(ContentType.Application.Json)
        if (auth is BearerAuth) {
            builder.bearerAuth(auth.token)
        }
    }
}
