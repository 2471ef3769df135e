/*
 * Starts feed ad loads only for ad rows that are actually on screen, either when scrolling comes
 * to rest or when postVisibleCheck is called. Both paths reach loadVisibleAds, which takes the
 * first and last visible positions from a grid or linear layout manager and passes them to
 * loadAdsInRange. That method narrows the range to views that report a global visible rect. Then,
 * for each item of type 2 whose container is empty, it asks the hosting AdBaseActivity to fill
 * that container. Each item's loadingState is the shared guard: 0 means not started and 3 means in
 * flight, and the two callbacks set 1 and show the container or set 2 and hide it.
 */
package com.obsadex.ringelves.view

import android.content.Context
import android.graphics.Rect
import android.view.ViewGroup
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.obsadex.ringelves.R
import com.obsadex.ringelves.repository.bean.BaseAdMultiItem
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter
import com.jallenia.base.base.AdBaseActivity
import unnamed.gone
import unnamed.visible

class AdItemVisibleScrollLoadListener(
    private val context: Context,
    private val adapter: BaseMultiItemQuickAdapter<*, *>?
) : RecyclerView.OnScrollListener() {

    /**
     * Queues the check on the RecyclerView's message queue instead of running it now; nothing
     * happens if the adapter is null or not attached to a RecyclerView.
     */
    fun postVisibleCheck() {
        adapter?.recyclerView?.let { recyclerView ->
            recyclerView.post {
                loadVisibleAds(recyclerView)
            }
        }
    }

    override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
        super.onScrollStateChanged(recyclerView, newState)
        // Checks only once scrolling settles, so no loads start for rows that merely pass by
        // during a fling.
        if (newState == RecyclerView.SCROLL_STATE_IDLE) {
            loadVisibleAds(recyclerView)
        }
    }

    override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
        super.onScrolled(recyclerView, dx, dy)
    }

    /**
     * 检查可见范围是否填充进入可视范围 若是则加载广告填充
     * @param recyclerView RecyclerView 可滚动视图
     * 仅对可视范围 itemPosition 处理即可 移动时更新可视范围
     */
    private fun loadVisibleAds(recyclerView: RecyclerView) {
        // Grid must be tested before Linear because GridLayoutManager extends LinearLayoutManager;
        // any other layout manager gets no ads.
        when (val layoutManager = recyclerView.layoutManager) {
            is GridLayoutManager -> {
                val visibleAreaItemRange = getGridVisibleRange(layoutManager)
                loadAdsInRange(visibleAreaItemRange, layoutManager)
            }

            is LinearLayoutManager -> {
                val visibleAreaItemRange = getLinearVisibleRange(layoutManager)
                loadAdsInRange(visibleAreaItemRange, layoutManager)
            }
        }
    }

    /**
     * 加载可见范围是否填充
     * @param visibleAreaItemRange IntArray 可见区域范围
     * @param layoutManager RecyclerView.LayoutManager 可滚动视图布局管理器
     */
    private fun loadAdsInRange(
        visibleAreaItemRange: IntArray,
        layoutManager: RecyclerView.LayoutManager
    ) {
        // 先收集真正在屏幕上可见的 position
        val visibleAdPositions = ArrayList<Int>()
        // Bounds are inclusive; with no laid-out items both are -1, no view is found, and the
        // early return below fires.
        for (i in visibleAreaItemRange[0]..visibleAreaItemRange[1]) {
            val viewByPosition = layoutManager.findViewByPosition(i)
            if (viewByPosition != null) {
                val visibleRect = Rect()
                if (viewByPosition.getGlobalVisibleRect(visibleRect)) {
                    visibleAdPositions.add(i)
                }
            }
        }

        if (visibleAdPositions.isEmpty()) {
            return
        }

        val first = visibleAdPositions.first()
        val last = visibleAdPositions.last()
        // Walks again from the first to the last truly visible position; a view can still be
        // missing here, so null views are skipped.
        for (i in first..last) {
            val viewByPosition = layoutManager.findViewByPosition(i) ?: continue

            val baseAdMultiItem =
                adapter?.data?.getOrNull(i) as BaseAdMultiItem? ?: continue
            if (baseAdMultiItem.itemType != 2) {
                continue
            }

            val adContainer = viewByPosition.findViewById<ViewGroup>(R.id.p2) ?: continue

            // Any state other than 0 (in flight, shown or hidden) or an already filled container
            // means no new request; the cast requires the context to be an AdBaseActivity.
            if (adContainer.childCount < 1 && baseAdMultiItem.loadingState == 0) {
                // 先标记为加载中，防止同一个广告容器被重复加载
                baseAdMultiItem.loadingState = 3
                (context as AdBaseActivity<*, *>).adStartFeed(adContainer, {
                    baseAdMultiItem.loadingState = 1
                    adContainer.visible()
                }, null, {
                    baseAdMultiItem.loadingState = 2
                    adContainer.gone()
                })
            }
        }
    }

    /**
     * 获取可视范围
     * @param layoutManager GridLayoutManager 可滚动视图布局管理器
     * @return IntArray 可见区域范围
     */
    private fun getGridVisibleRange(layoutManager: GridLayoutManager): IntArray {
        val result = IntArray(2)
        result[0] = layoutManager.findFirstVisibleItemPosition()// 第一个可视范围
        result[1] = layoutManager.findLastVisibleItemPosition() // 最后一个可视范围
        return result
    }

    /**
     * 获取可视范围
     * @param layoutManager LinearLayoutManager 可滚动视图布局管理器
     * @return IntArray 可见区域范围
     */
    private fun getLinearVisibleRange(layoutManager: LinearLayoutManager): IntArray {
        val result = IntArray(2)
        result[0] = layoutManager.findFirstVisibleItemPosition()
        result[1] = layoutManager.findLastVisibleItemPosition()
        return result
    }

}
