/*
 * Action that removes every child view from the native ad container and then calls showPlaceholder
 * on it.
 */
package com.obsadex.ringelves.ui.home

import android.view.ViewGroup
import kotlin.jvm.internal.Lambda
import unnamed.showPlaceholder

// 清空广告容器
internal class ClearAndRefreshAction(private val nativeAdContainer: ViewGroup?) :
    Lambda<Unit>(0), Function0<Unit> {
    override fun invoke() {
        nativeAdContainer!!.removeAllViews()
        nativeAdContainer.showPlaceholder()
    }
}
