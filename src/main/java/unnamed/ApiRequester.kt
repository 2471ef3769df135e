/*
 * Runs a suspending API call on a given coroutine context and turns its outcome into an ApiResult.
 * A successful response passes through onSuccess and then the mapper. An unsuccessful one becomes
 * a Failure carrying the response's code and msg, and any thrown error is converted by toApiError.
 * request is requestWithMapper with an identity mapper.
 */
package unnamed

import com.ralterix.android.extrainfo.network.ApiResponse
import retrofit2.HttpException as HttpStatusException
import kotlinx.coroutines.withContext
import java.net.HttpURLConnection
import kotlin.coroutines.CoroutineContext

object ApiRequester {
    suspend fun <T> request(
        block: suspend () -> ApiResponse<T>,
        onSuccess: suspend (ApiResponse<T>) -> Unit = {},
        context: CoroutineContext = DispatcherProvider.requestContext()
    ): ApiResult<T> {
        return requestWithMapper(
            block = block,
            onSuccess = onSuccess,
            mapper = { it },
            context = context
        )
    }

    suspend fun <T, R> requestWithMapper(
        block: suspend () -> ApiResponse<T>,
        onSuccess: suspend (ApiResponse<T>) -> Unit,
        mapper: (T) -> R,
        context: CoroutineContext
    ): ApiResult<R> {
        return withContext(context) {
            try {
                val response = block()
                // onSuccess runs before the mapper. A throw from either one reaches the catch
                // below and yields a Failure instead of a Success.
                if (response.isSuccessful()) {
                    onSuccess(response)
                    ApiResult.Success(mapper(response.data))
                } else {
                    ApiResult.Failure(ApiError(response.code, response.msg))

                }
            } catch (e: Throwable) {
                // The catch takes Throwable, so every thrown error, not only network ones, ends as
                // a Failure.
                toApiError(e)
            }
        }
    }

    private fun toApiError(e: Throwable): ApiResult<Nothing> {
        return when (e) {
            is HttpStatusException -> {
                // A 403 returns code -100 with the exception message, without reading the error
                // body.
                if (e.code() == HttpURLConnection.HTTP_FORBIDDEN) {
                    return ApiResult.Failure(ApiError(-100, e.message))
                }
                val responseBody = e.response()?.errorBody()
                responseBody?.let {
                    try {
                        // The error body is parsed as ApiResponse JSON. A null parse result falls
                        // back to -100 with the HTTP exception's message, and a parse exception
                        // falls back to -100 with the parse error's message.
                        val apiResponse = GsonHolder.instance.getGson().fromJson(it.charStream(), ApiResponse::class.java)
                        apiResponse?.let { err ->
                            ApiResult.Failure(ApiError(err.code, err.msg))
                        } ?: ApiResult.Failure(ApiError(-100, e.message))
                    } catch (ex: Exception) {
                        ApiResult.Failure(ApiError(-100, ex.message))
                    }
                } ?: ApiResult.Failure(ApiError(-100, e.message))
            }

            else -> ApiResult.Failure(ApiError(-100, e.message))
        }
    }
}
