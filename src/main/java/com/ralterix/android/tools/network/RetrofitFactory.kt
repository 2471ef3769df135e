package com.ralterix.android.tools.network

import okhttp3.OkHttpClient
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

/** Makes the Retrofit services of the tool screens (Gson replies, one shared OkHttp client). */
class RetrofitFactory private constructor() {

    private val client = OkHttpClient()

    fun <T> create(baseUrl: String, service: Class<T>): T =
        Retrofit.Builder()
            .baseUrl(baseUrl)
            .client(client)
            .addConverterFactory(GsonConverterFactory.create())
            .build()
            .create(service)

    companion object {
        @JvmStatic
        val instance: RetrofitFactory by lazy { RetrofitFactory() }
    }
}
