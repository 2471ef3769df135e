/*
 * Holds one lazily created ToolsApiService, reachable from Java as ToolsApiKt.apiLib() or
 * ToolsApiKt.getApiLib().
 */
@file:JvmName("ToolsApiKt")

package com.ralterix.android.tools.network

import unnamed.AgreementUrls

/**
 * Every ToolsApiService endpoint names its full URL, so the base URL (the app's API base) only
 * satisfies Retrofit.
 */
private val toolsApiService: ToolsApiService by lazy {
    RetrofitFactory.instance.create(AgreementUrls.getApiBaseUrl(), ToolsApiService::class.java)
}

/**
 * Renamed so that the property getter does not clash with the function getApiLib() on the JVM.
 */
@get:JvmName("apiLib")
val apiLib: ToolsApiService
    get() = toolsApiService

fun getApiLib(): ToolsApiService = toolsApiService
