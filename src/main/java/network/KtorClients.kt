package network

import io.ktor.client.HttpClient
import io.ktor.client.engine.okhttp.OkHttp
import io.ktor.client.plugins.HttpTimeout
import io.ktor.client.plugins.contentnegotiation.ContentNegotiation
import io.ktor.client.plugins.defaultRequest
import io.ktor.serialization.kotlinx.json.json
import kotlinx.serialization.json.Json
import logging.Logger

/**
 * The sign-in service's Ktor client: answers other than 2xx are thrown, JSON both ways, paths
 * relative to [baseUrl], the app's ids sent with each request, and a timeout on every call.
 */
object KtorClients {
    @JvmStatic
    fun create(baseUrl: String, appId: String, clientId: String, packageName: String, logger: Logger): HttpClient =
        HttpClient(OkHttp) {
            expectSuccess = true
            install(HttpTimeout) { requestTimeoutMillis = 30_000 }
            install(ContentNegotiation) { json(Json { ignoreUnknownKeys = true; explicitNulls = false }) }
            defaultRequest {
                url(baseUrl)
                headers.append("app-id", appId)
                headers.append("app-client-id", clientId)
                headers.append("app-package", packageName)
            }
        }.also { logger.debug("Sign-in client for $baseUrl") }
}
