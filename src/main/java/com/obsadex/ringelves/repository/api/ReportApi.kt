package com.obsadex.ringelves.repository.api

import com.obsadex.ringelves.repository.bean.ReportIpBean
import com.jallenia.base.net.BaseResponse

import java.util.HashMap

import kotlin.jvm.JvmSuppressWildcards

import unnamed.BodyParams
import unnamed.FormEncoded
import unnamed.HttpPost

/**
 * Sent as a form-encoded POST; each map entry becomes one form field, and an empty map sends no
 * fields.
 */
interface ReportApi {

    /**
     * 上报IP
     */
    @HttpPost("reportIp/report")
    @FormEncoded
    suspend fun doReportIpReport(
        @BodyParams hashMap: HashMap<String, @JvmSuppressWildcards Any> = HashMap()
    ): BaseResponse<ReportIpBean>

}
