// Stand-in for the ad SDK: its cached ad config; no ad server assigns a business id, so it stays empty.
package com.ralterix.android.ad.repository.localcache

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow

object AdConfigCache {

    private val businessIdState = MutableStateFlow("")

    @get:JvmName("currentBusinessId")
    val businessId: String
        get() = businessIdState.value

    fun getBusinessId(): String = businessIdState.value

    fun getBusinessIdFlow(): Flow<String> = businessIdState
}
