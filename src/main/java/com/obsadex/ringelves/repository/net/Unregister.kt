/*
 * Calls apiService.unregister with the caller's map, without the request wrapper ReportRepository
 * uses.
 */
package com.obsadex.ringelves.repository.net

import com.obsadex.ringelves.repository.apiService

internal suspend fun unregister(params: HashMap<String, Any>) = apiService.unregister(params)
