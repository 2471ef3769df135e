/*
 * Passes the parameter map straight to apiService.getColorRingsSpecialList and returns that call's
 * RingGetRingListBean response without changes.
 */
package com.obsadex.ringelves.repository.net

import com.obsadex.ringelves.repository.apiService
import com.obsadex.ringelves.repository.bean.RingGetRingListBean
import com.jallenia.base.net.BaseResponse

suspend fun fetchColorRingsSpecialList(
    params: HashMap<String, Any>
): BaseResponse<RingGetRingListBean> = apiService.getColorRingsSpecialList(params)
