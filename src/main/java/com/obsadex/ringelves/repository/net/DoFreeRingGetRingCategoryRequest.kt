/*
 * Suspending wrapper that calls doFreeRingGetRingCategory with a new empty parameter map.
 */
package com.obsadex.ringelves.repository.net

import com.obsadex.ringelves.repository.apiService

suspend fun doFreeRingGetRingCategoryRequest() = apiService.doFreeRingGetRingCategory(HashMap<String,Any>())
