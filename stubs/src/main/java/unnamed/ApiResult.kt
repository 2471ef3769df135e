// Stand-in for the extra-info service: the outcome of a request through ApiRequester.
package unnamed

sealed class ApiResult<out T> {
    class Success<T>(val data: T) : ApiResult<T>()
    class Failure(val error: ApiError) : ApiResult<Nothing>()
}
