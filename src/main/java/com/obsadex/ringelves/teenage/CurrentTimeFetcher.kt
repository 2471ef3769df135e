/*
 * Requests the server's current time from the API service, sending an empty parameter map.
 */
package com.obsadex.ringelves.teenage

import com.obsadex.ringelves.repository.apiService
import com.jallenia.base.net.BaseResponse

internal class CurrentTimeFetcher {
    suspend fun fetch(): BaseResponse<String> {
        return apiService.currentTime(hashMapOf())
    }
}
