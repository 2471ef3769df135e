// Stand-in for the ad SDK: its local flags; privacy counts as agreed once the app records its agreement.
package com.ralterix.android.ad.repository.localcache

import com.tencent.mmkv.MMKV

object AdLocalCache {

    /** The key the app's splash and home screens write when the user accepts the agreement. */
    private const val AGREEMENT_KEY = "has_show_agreement"

    @JvmStatic
    fun isPrivacyAgree(): Boolean = MMKV.defaultMMKV().decodeBool(AGREEMENT_KEY, false)
}
