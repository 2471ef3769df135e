/*
 * Suspending wrapper that passes the caller's map unchanged to apiService.doFeedBack.
 */
package com.obsadex.ringelves.repository.net

import com.obsadex.ringelves.repository.apiService

suspend fun doFeedBackRequest(params: HashMap<String, Any>) = apiService.doFeedBack(params)
