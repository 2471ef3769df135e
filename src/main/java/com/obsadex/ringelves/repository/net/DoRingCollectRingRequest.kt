/*
 * Suspending wrapper that passes the caller's map unchanged to apiService.doRingCollectRing.
 */
package com.obsadex.ringelves.repository.net

import com.obsadex.ringelves.repository.apiService

suspend fun doRingCollectRingRequest(params: HashMap<String, Any>) =
    apiService.doRingCollectRing(params)
