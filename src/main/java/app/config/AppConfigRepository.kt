package app.config

import app.client.ClientUtils
import io.ktor.client.call.body
import io.ktor.client.request.get
import logging.Logger
import logging.error
import network.NetworkClient
import network.NoAuth

/** The app's settings from the service (`apps/{appId}`), fetched once and kept. */
class AppConfigRepository(private val logger: Logger, private val networkClient: NetworkClient, private val appId: String) {
    @Volatile
    private var cached: AppConfig? = null

    suspend fun getAppConfig(): Result<AppConfig> {
        cached?.let { return Result.success(it) }
        if (ClientUtils.isOffline(networkClient.connectivity.current())) {
            return Result.failure(app.api.UnitValue)
        }
        return runCatching {
            networkClient.http.client.get("apps/$appId") { networkClient.configure(this, NoAuth) }.body<AppConfig>()
        }.onSuccess { cached = it }
            .onFailure { logger.error("Failed to load the app config: ${it.message}") }
    }
}
