package app.network

import app.api.ApiException
import app.api.UnitValue
import network.ApiResult
import network.ApiSuccess
import network.HttpError
import network.NoConnection

object ResultUtils {
    /** A success carries its value; an HTTP error becomes an ApiException with its status, so 4xx can be told apart. */
    @JvmStatic
    @Suppress("UNCHECKED_CAST")
    fun <T> toResult(result: ApiResult): Result<T> = when (result) {
        is ApiSuccess -> Result.success(result.value as T)
        NoConnection -> Result.failure(UnitValue)
        is HttpError -> Result.failure(ApiException(result.status, result.error, result.message, result.cause))
        is ApiResult.Failure -> Result.failure(result.cause ?: Exception(result.message))
    }
}
