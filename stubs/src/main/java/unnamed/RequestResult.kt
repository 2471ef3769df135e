// Stand-in for the ad SDK: the outcome of a request to its local video repository.
package unnamed

sealed class RequestResult<out T> {
    class Success<T>(val data: T) : RequestResult<T>()
    class Failure(val data: Error) : RequestResult<Nothing>()

    class Error(private val debugMessage: String) {
        fun getDebugMs(): String = debugMessage
    }
}
