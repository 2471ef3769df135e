/*
 * Callers branch with when over the three cases. Failure and Error carry no payload, so they fit
 * any Result<T>.
 */
package com.jallenia.base.net

/** Outcome of a request: the payload, a failure reported by the server, or a thrown error. */
sealed class Result<out T> {

    class Success<out T>(val data: T) : Result<T>()

    class Failure(val code: Int, val errorMsg: String) : Result<Nothing>()

    class Error(val throwable: Throwable) : Result<Nothing>()
}
