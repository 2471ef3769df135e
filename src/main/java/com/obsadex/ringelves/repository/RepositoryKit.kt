/*
 * Builds the Retrofit services for the API and report base URLs and provides coroutine helpers
 * around Result. request runs a call on Dispatchers.IO and maps the BaseResponse to Success,
 * Failure or Error. Callers then chain success, failed, error or failedAndError; each runs its
 * block only for the matching subtype and returns the same Result.
 */
package com.obsadex.ringelves.repository

import com.obsadex.ringelves.repository.api.ReportApi
import com.jallenia.base.net.BaseResponse
import com.jallenia.base.net.Result
import com.jallenia.base.net.RetrofitFactory
import com.jallenia.base.util.LogUtil
import com.jallenia.base.util.ToastUtil

import java.util.concurrent.CancellationException

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

import unnamed.AgreementUrls

const val DATA_NULL_CODE = -10001
const val SUCCESS_CODE = 200
/**
 * Built when this file's top-level state is first accessed, using the base URL that AgreementUrls
 * returns at that moment.
 */
val apiService: ApiService =
    RetrofitFactory.instance.create(AgreementUrls.getApiBaseUrl(), ApiService::class.java)

/** The same service as [apiService], in the call form the repository files use. */
@JvmName("apiServiceOf")
fun getApiService(): ApiService = apiService

/** The same service as [reportApi], in the call form the repository files use. */
@JvmName("reportApiOf")
fun getReportApi(): ReportApi = reportApi

val reportApi: ReportApi =
    RetrofitFactory.instance.create(AgreementUrls.getReportBaseUrl(), ReportApi::class.java)

fun <T> Result<T>.defaultError(): Result<T> {
    if (this is Result.Error) {
        // CancellationException is a RuntimeException on the JVM, so it is filtered out first;
        // otherwise a cancelled coroutine would show the runtime toast. The log line below still
        // runs for it.
        if (this.throwable !is CancellationException) {
            when (this.throwable) {
                is RuntimeException -> {
                    ToastUtil.showShort("运行异常")
                }

                else -> {
                    ToastUtil.showShort("网络出现点问题")
                }
            }
        }
        LogUtil.d("defaultError ： ${this.throwable}")

    }
    return this
}

fun <T> Result<T>.defaultFailed(): Result<T> {
    if (this is Result.Failure) {
        LogUtil.d("defaultFailed ： ${this.errorMsg}")
        ToastUtil.showShort(this.errorMsg)
    }
    return this
}

fun <T> Result<T>.defaultFailedAndError(): Result<T> {
    // A Result is a single subtype, so at most one of the two helpers shows a toast; the original
    // receiver is returned either way.
    defaultFailed().defaultError()
    return this
}

/**
 * 处理成功
 */
suspend inline fun <T> Result<T>.success(crossinline block: suspend (t: T) -> Unit): Result<T> {
    // Because the function is inline and suspend, the block may call suspend functions and runs in
    // the caller's coroutine.
    if (this is Result.Success) {
        block((this as Result.Success<T>).data)
    }
    return this
}

/**
 * 处理失败错误
 */
inline fun <T> Result<T>.failed(crossinline block: (code: Int, msg: String) -> Unit): Result<T> {
    if (this is Result.Failure) {
        block(this.code, this.errorMsg)
    }
    return this
}

/**
 * 处理失败错误异常
 */
inline fun <T> Result<T>.error(crossinline block: (t: Throwable) -> Unit): Result<T> {
    if (this is Result.Error) {
        block(this.throwable)
    }
    return this
}

/**
 * 处理失败错误异常
 */
inline fun <T> Result<T>.failedAndError(crossinline block: () -> Unit): Result<T> {
    if (this is Result.Failure || this is Result.Error) {
        block()
    }
    return this
}


/**
 * Any throwable, cancellation included, becomes Result.Error instead of propagating, which is why
 * defaultError checks for CancellationException. For example, code 200 with null data gives
 * Failure(-10001), and code 404 gives Failure(404, msg).
 */
suspend fun <T> request(block: suspend () -> BaseResponse<out T>): Result<T> {
    return try {
        val response = withContext(Dispatchers.IO) {
            block()
        }
        if (SUCCESS_CODE == response.code) {
            if (response.data == null) {
                Result.Failure(DATA_NULL_CODE, "返回数据错误")
            } else {
                Result.Success(response.data)
            }
        } else {
            Result.Failure(response.code, response.msg)
        }
    } catch (e: Throwable) {
        Result.Error(e)
    }
}

/**
 * The plain-function form of [Result.defaultFailedAndError], as the view models call it.
 */
@JvmName("defaultFailedAndErrorOf")
fun <T> defaultFailedAndError(result: Result<T>): Result<T> = result.defaultFailedAndError()
