/*
 * Passes params unchanged to apiService.editRingSheet; the out Any body type lets callers read the
 * result only as Any.
 */
package com.obsadex.ringelves.repository.net

import com.obsadex.ringelves.repository.apiService
import com.jallenia.base.net.BaseResponse

suspend fun editRingSheet(
    params: HashMap<String, Any>
): BaseResponse<out Any> = apiService.editRingSheet(params)
