/*
 * Suspending wrapper that calls doRingGetRingCategory with a new empty parameter map.
 */
package com.obsadex.ringelves.repository.net

import com.obsadex.ringelves.repository.apiService

suspend fun doRingGetRingCategoryRequest() = apiService.doRingGetRingCategory(HashMap<String,Any>())
