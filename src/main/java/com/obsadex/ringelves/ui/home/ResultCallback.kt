/*
 * Callback for a loaded native ad: it ignores the ad object and only makes the ad container
 * visible.
 */
package com.obsadex.ringelves.ui.home

import android.view.ViewGroup
import kotlin.jvm.internal.Lambda
import unnamed.NativeAd
import unnamed.show

// 广告返回后显示容器
internal class ResultCallback(private val nativeAdContainer: ViewGroup?) :
    Lambda<Unit>(1), Function1<NativeAd, Unit> {
    override fun invoke(ad: NativeAd) {
        nativeAdContainer!!.show()
    }
}
