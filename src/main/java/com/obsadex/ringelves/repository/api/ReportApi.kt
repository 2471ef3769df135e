/*
 * Declares the Retrofit endpoint that POSTs form-encoded fields to reportIp/report; when no map is
 * given, it sends an empty form.
 */
package com.obsadex.ringelves.repository.api

import com.obsadex.ringelves.repository.bean.ReportIpBean
import com.jallenia.base.net.BaseResponse

import java.util.HashMap

import kotlin.jvm.JvmSuppressWildcards

import retrofit2.http.FieldMap
import retrofit2.http.FormUrlEncoded
import retrofit2.http.POST

interface ReportApi {

    /**
     * 上报IP
     */
    @POST("reportIp/report")
    @FormUrlEncoded
    suspend fun doReportIpReport(
        @FieldMap hashMap: HashMap<String, @JvmSuppressWildcards Any> = HashMap()
    ): BaseResponse<ReportIpBean>

}
