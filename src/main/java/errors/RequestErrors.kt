package errors

import app.wallet4.ConnectResult
import app.wallet4.Error
import app.wallet4.IFrameRequestType

/** The error result of a request of [type] that could not be sent or answered. */
@Suppress("UNUSED_PARAMETER")
fun requestError(type: IFrameRequestType, code: String, message: String): ConnectResult = Error(code, message)
