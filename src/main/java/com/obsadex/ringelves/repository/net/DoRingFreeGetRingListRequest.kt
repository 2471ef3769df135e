/*
 * Suspending wrapper that forwards the caller's parameters to doRingGetFreeRingList unchanged.
 */
package com.obsadex.ringelves.repository.net

import com.obsadex.ringelves.repository.apiService

suspend fun doRingFreeGetRingListRequest(params: HashMap<String, Any>) =
    apiService.doRingGetFreeRingList(params)
