/*
 * Builds Retrofit services from one lazily created factory: create() gives a Retrofit service for
 * a base URL and decodes replies with Gson.
 */
package com.ralterix.android.tools.network

import com.jallenia.base.net.SameHostInterceptor
import okhttp3.HttpUrl.Companion.toHttpUrl
import okhttp3.OkHttpClient
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory
import unnamed.AgreementUrls

/**
 * Makes the Retrofit services of the tool screens (Gson replies, one shared OkHttp client). The endpoints and the
 * wallpaper service name their own hosts; like the app's other services they are all asked of the app's server
 * (the API base URL).
 */
class RetrofitFactory private constructor() {

    /**
     * One client is kept here. newBuilder() in create() shares its connection pool and dispatcher
     * while adding the interceptor for each service.
     */
    private val client = OkHttpClient()

    /**
     * Each call builds a new Retrofit and reads the API base URL at that moment; toHttpUrl throws
     * IllegalArgumentException if that URL is malformed.
     */
    fun <T> create(baseUrl: String, service: Class<T>): T =
        Retrofit.Builder()
            .baseUrl(baseUrl)
            .client(client.newBuilder().addInterceptor(SameHostInterceptor(AgreementUrls.getApiBaseUrl().toHttpUrl())).build())
            .addConverterFactory(GsonConverterFactory.create())
            .build()
            .create(service)

    companion object {
        @JvmStatic
        val instance: RetrofitFactory by lazy { RetrofitFactory() }
    }
}
