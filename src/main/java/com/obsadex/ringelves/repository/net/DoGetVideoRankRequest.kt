/*
 * Suspending wrapper that passes the given parameters unchanged to doGetVideoRankData.
 */
package com.obsadex.ringelves.repository.net

import com.obsadex.ringelves.repository.apiService

suspend fun doGetVideoRankRequest(params: HashMap<String, Any>) =
    apiService.doGetVideoRankData(params)
