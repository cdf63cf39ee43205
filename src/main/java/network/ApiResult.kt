package network

import kotlinx.serialization.Serializable

/** What one call to the sign-in service gave: the decoded value, or why there is none. */
sealed class ApiResult {
    /** Every way a call can fail; the caller learns which from the subclass. */
    sealed class Failure(val message: String, val cause: Throwable?) : ApiResult() {
        override fun toString() = "${javaClass.simpleName}($message)"
    }
}

typealias ApiFailure = ApiResult.Failure

class ApiSuccess(val value: Any?) : ApiResult()

/** The device is offline, so no request was made. */
object NoConnection : ApiResult.Failure("No network connection", null)

/** The service answered with an error status; its error body when it could be read. */
class HttpError(val status: Int, val error: ErrorResponse?, cause: Throwable?, message: String) : ApiResult.Failure(message, cause)

class ParseError(message: String, cause: Throwable?) : ApiResult.Failure(message, cause)

class RequestError(message: String, cause: Throwable?) : ApiResult.Failure(message, cause)

/** The service's error body. */
@Serializable
class ErrorResponse(val message: String? = null, val code: String? = null, val details: ErrorDetails? = null)

@Serializable
class ErrorDetails(val fromAccount: String? = null, val toAccount: String? = null)
