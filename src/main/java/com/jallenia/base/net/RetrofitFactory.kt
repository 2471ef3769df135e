/*
 * One shared OkHttpClient carries ConfigInterceptor. Each service built by create gets a derived
 * client that adds a SameHostInterceptor for its base URL, so the two run in that order on every
 * call. ConfigInterceptor rewrites only GETs and POSTs whose body is a form or empty. Other
 * bodies, such as JSON, are sent untouched, but their replies still pass through beforeResponse.
 * Until ProjectConfig.config is set, requests and replies pass through unchanged.
 */
package com.jallenia.base.net

import com.jallenia.base.config.ProjectConfig
import okhttp3.FormBody
import okhttp3.HttpUrl
import okhttp3.HttpUrl.Companion.toHttpUrl
import okhttp3.Interceptor
import okhttp3.OkHttpClient
import okhttp3.Response
import okhttp3.ResponseBody.Companion.toResponseBody
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

/**
 * Makes Retrofit services (Gson replies, OkHttp). Every request goes through the app's
 * [com.jallenia.base.config.Config]: its form fields (or, for GET, its query) get the common
 * params of requestCommonParams and are then passed through beforeRequest; each reply body passes
 * through beforeResponse before it is parsed.
 */
class RetrofitFactory private constructor() {

    /**
     * newBuilder shares this client's connection pool and dispatcher with every service's client.
     */
    private val client: OkHttpClient by lazy {
        OkHttpClient.Builder().addInterceptor(ConfigInterceptor()).build()
    }

    /**
     * baseUrl must parse as an HTTP URL, or toHttpUrl throws. Retrofit also requires it to end in
     * a slash when it has a path.
     */
    fun <T> create(baseUrl: String, service: Class<T>): T =
        Retrofit.Builder()
            .baseUrl(baseUrl)
            .client(client.newBuilder().addInterceptor(SameHostInterceptor(baseUrl.toHttpUrl())).build())
            .addConverterFactory(GsonConverterFactory.create())
            .build()
            .create(service)

    companion object {
        @JvmStatic
        val instance: RetrofitFactory by lazy { RetrofitFactory() }
    }
}

private class ConfigInterceptor : Interceptor {

    override fun intercept(chain: Interceptor.Chain): Response {
        val config = ProjectConfig.current ?: return chain.proceed(chain.request())
        val request = chain.request()
        val body = request.body
        // A POST whose body has zero length counts as a form, so it still receives the common
        // params. A body of unknown length (-1), or one with JSON or multipart content, is left
        // alone.
        val isForm = request.method == "POST" && (body == null || body is FormBody || body.contentLength() == 0L)
        val isGet = request.method == "GET"
        val sent = if (isForm || isGet) {
            var params = HashMap<String, Any?>()
            if (body is FormBody) {
                for (i in 0 until body.size) params[body.name(i)] = body.value(i)
            }
            for (name in request.url.queryParameterNames) {
                // Query parameters are merged only for GET. A form POST keeps its query on the URL
                // as it was. queryParameter returns the first value, so a repeated name collapses
                // to that value.
                if (isGet) params[name] = request.url.queryParameter(name)
            }
            // Common params are added first, then beforeRequest runs. It receives the original
            // URL, query included.
            params = config.requestCommonParams(params)
            params = config.beforeRequest(params, request.url.toString())
            if (isForm) {
                val form = FormBody.Builder()
                // Null values are dropped and every other value is sent as its toString. Example:
                // a field holding 3 is sent as "3".
                params.forEach { (key, value) -> if (value != null) form.add(key, value.toString()) }
                request.newBuilder().post(form.build()).build()
            } else {
                val url = request.url.newBuilder()
                // setQueryParameter replaces any earlier value. A null value leaves the name in
                // the query with no value.
                params.forEach { (key, value) -> url.setQueryParameter(key, value?.toString()) }
                request.newBuilder().url(url.build()).build()
            }
        } else {
            request
        }
        val response = chain.proceed(sent)
        // A reply without a body is returned as is.
        val replyBody = response.body ?: return response
        // string() reads the whole body into memory and closes it, so a replacement body has to be
        // built. Error replies pass through here too.
        val text = config.beforeResponse(replyBody.string())
        // Keeps the original content type, so the converter decodes the new text with the same
        // charset.
        return response.newBuilder().body(text.toResponseBody(replyBody.contentType())).build()
    }
}

/**
 * The app's servers are all reached at the base URL the app is given (its one server setting): a path that a
 * service names with another host (an absolute URL such as the server clock or the tool endpoints) is asked of
 * the base URL's host.
 */
internal class SameHostInterceptor(private val base: HttpUrl) : Interceptor {

    override fun intercept(chain: Interceptor.Chain): Response {
        val url = chain.request().url
        // Requests already aimed at the base host and port pass untouched.
        if (url.host == base.host && url.port == base.port) return chain.proceed(chain.request())
        // Only scheme, host and port change; path and query stay. Example: with an http base, an
        // https URL on another host keeps its path and query but is sent over http to the base
        // host and port.
        val moved = url.newBuilder().scheme(base.scheme).host(base.host).port(base.port).build()
        return chain.proceed(chain.request().newBuilder().url(moved).build())
    }
}
