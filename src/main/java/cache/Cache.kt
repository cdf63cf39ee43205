package cache

import api.AuthApi
import auth2.InternalAuthManager
import handlers.KeyedHandler
import logging.Logger
import mfastorage.MfaTokenRepository

/**
 * A numbered step of the sign-in graph (built with a number, with the auth manager, or with the
 * auth API, manager, handler, log, MFA manager and token repository); nothing calls it.
 */
class Cache {
    constructor(@Suppress("UNUSED_PARAMETER") kind: Int)

    constructor(@Suppress("UNUSED_PARAMETER") authManager: InternalAuthManager)

    constructor(
        @Suppress("UNUSED_PARAMETER") authApi: AuthApi,
        @Suppress("UNUSED_PARAMETER") authManager: InternalAuthManager,
        @Suppress("UNUSED_PARAMETER") handler: KeyedHandler,
        @Suppress("UNUSED_PARAMETER") logger: Logger,
        @Suppress("UNUSED_PARAMETER") mfaManager: Lazy<*>,
        @Suppress("UNUSED_PARAMETER") tokenRepository: MfaTokenRepository,
    )
}
