package com.obsadex.ringelves.repository

import com.obsadex.ringelves.repository.api.ReportApi

/** The services under the getter names the repository files import (RepositoryKit holds them as values). */
fun getApiService(): ApiService = apiService

fun getReportApi(): ReportApi = reportApi
