/*
 * Passes the parameter map unchanged to apiService.buyVipWechat and returns its
 * VipPayWechatBean-typed response without catching any errors.
 */
package com.obsadex.ringelves.repository.net

import com.obsadex.ringelves.repository.apiService
import com.obsadex.ringelves.repository.bean.VipPayWechatBean
import com.jallenia.base.net.BaseResponse

internal suspend fun buyVipWechat(params: HashMap<String, Any>): BaseResponse<VipPayWechatBean> {
    return apiService.buyVipWechat(params)
}
