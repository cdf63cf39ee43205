package results

import app.auth.AuthException

/** A failed result carrying [message]. */
fun rpcFail(message: String): Result<Nothing> = Result.failure(AuthException(message))
