/*
 * Suspending wrapper that forwards the given map to loginRegisterTourist and returns its result.
 */
package com.obsadex.ringelves.repository.net

import com.obsadex.ringelves.repository.apiService

suspend fun doRegisterTouristRequest(params: HashMap<String, Any>) =
    apiService.loginRegisterTourist(params)
