/*
 * Holds the tab list as a java.util.ArrayList, the type Kotlin's ArrayList alias names.
 */
package com.obsadex.ringelves.repository.bean

import java.util.ArrayList

data class HomeTabResp(
    val list: ArrayList<HomeTabBean>,
)
