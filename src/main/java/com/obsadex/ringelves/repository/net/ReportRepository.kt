/*
 * Hands the given map, empty when omitted, to reportApi.doReportIpReport inside the shared request
 * wrapper.
 */
package com.obsadex.ringelves.repository.net

import com.obsadex.ringelves.repository.reportApi
import com.obsadex.ringelves.repository.request

object ReportRepository {
    suspend fun doReportIpReport(map: HashMap<String,Any> = hashMapOf()) =request{
        reportApi.doReportIpReport(map)
    }
}
