package auth

import api.AuthApi
import auth2.LoginMethod
import logging.Logger
import network.ApiResult

/** Renews a session: sends its refresh token to the sign-in service's sessions path. */
class RealAuthRefreshService(private val authApi: AuthApi, private val logger: Logger) {
    suspend fun refreshSession(loginMethod: LoginMethod, accessToken: String, refreshToken: String): ApiResult {
        logger.debug("Refreshing the $loginMethod session")
        return authApi.refreshSession(accessToken, refreshToken, loginMethod)
    }
}
