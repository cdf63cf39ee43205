package app.api

import network.ErrorResponse

typealias ApiResult = network.ApiResult

/** A call the sign-in service refused: its HTTP status and error body. */
class ApiException(val statusCode: Int, val error: ErrorResponse?, message: String, cause: Throwable?) : Exception(message, cause)

/** The failure of a call that was not made because the device is offline. */
object UnitValue : Exception("No network connection")
