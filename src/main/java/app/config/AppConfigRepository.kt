package app.config

import app.client.ClientUtils
import io.ktor.client.call.body
import io.ktor.client.request.get
import logging.Logger
import logging.error
import network.NetworkClient
import network.NoAuth

/** The app's settings from the service (`apps/{appId}`), read at each use, so that a change applies from the next request. */
class AppConfigRepository(private val logger: Logger, private val networkClient: NetworkClient, private val appId: String) {
    suspend fun getAppConfig(): Result<AppConfig> {
        if (ClientUtils.isOffline(networkClient.connectivity.current())) {
            return Result.failure(app.api.UnitValue)
        }
        return runCatching {
            networkClient.http.client.get("apps/$appId") { networkClient.configure(this, NoAuth) }.body<AppConfig>()
        }.onFailure { logger.error("Failed to load the app config: ${it.message}") }
    }
}
