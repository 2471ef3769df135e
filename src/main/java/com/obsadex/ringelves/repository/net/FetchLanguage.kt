/*
 * Forwards params to apiService.doFreeRingLangCate, so a caller fetching languages gets its
 * LanguagesBean response as returned.
 */
package com.obsadex.ringelves.repository.net

import com.obsadex.ringelves.repository.apiService
import com.obsadex.ringelves.repository.bean.LanguagesBean
import com.jallenia.base.net.BaseResponse

suspend fun fetchLanguage(
    params: HashMap<String, Any>
): BaseResponse<LanguagesBean> = apiService.doFreeRingLangCate(params)
