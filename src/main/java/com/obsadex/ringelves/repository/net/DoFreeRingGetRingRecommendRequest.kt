/*
 * Suspending wrapper that forwards the caller's map to getColorRingSheetList and returns its
 * result.
 */
package com.obsadex.ringelves.repository.net

import com.obsadex.ringelves.repository.apiService

suspend fun doFreeRingGetRingRecommendRequest(params: HashMap<String, Any>) =
    apiService.getColorRingSheetList(params)
