/*
 * Shows one tab of a paged video list, keyed by the "id" argument that initView copies into the
 * view model. The adapter and layout depend on AdStateChecks.isAdListStyle(): NewCallVideoAdapter
 * binds the RecyclerView itself, while CallVideoAdapter gets a GridLayoutManager and divider set
 * up here. Both LiveData observers feed whichever adapter exists and then close the refresh or
 * load-more spinner. The refresh layout's callbacks call reload and loadNextPage, lazyLoadData
 * starts the first refresh, and a tap opens CallPreviewActivity with the list's VideoBeans.
 * EventBus events flip the global ProjectConfig.removeAdFeed flag and reload.
 */
package com.obsadex.ringelves.ui.callvideo

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.GridLayoutManager
import com.obsadex.ringelves.R
import com.obsadex.ringelves.databinding.FragmentCallVideoVpBinding
import com.obsadex.ringelves.event.AddAdStartFeed
import com.obsadex.ringelves.event.RemoveAdStartFeed
import com.obsadex.ringelves.repository.bean.VideoBean
import com.obsadex.ringelves.repository.bean.VideoMultiItem
import com.obsadex.ringelves.ui.callvideo.adapter.CallVideoAdapter
import com.obsadex.ringelves.ui.callvideo.adapter.NewCallVideoAdapter
import com.obsadex.ringelves.ui.callvideo.viewmodel.CallVideoVpFragmentViewModel
import com.obsadex.ringelves.view.decoration.GridDividerItemDecoration
import com.chad.library.adapter.base.BaseQuickAdapter
import com.jallenia.base.base.AdBaseLazyFragment
import com.jallenia.base.config.ProjectConfig
import org.greenrobot.eventbus.ThreadMode
import snow.player.lifecycle.PlayerViewModel
import unnamed.AdStateChecks
import unnamed.DensityUtils
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener
import com.scwang.smart.refresh.layout.listener.OnRefreshListener
import unnamed.PlayerBinder
import com.scwang.smart.refresh.layout.api.RefreshLayout
import org.greenrobot.eventbus.Subscribe

class CallVideoVpFragment(
) :
    AdBaseLazyFragment<CallVideoVpFragmentViewModel, FragmentCallVideoVpBinding>(),
    OnRefreshListener, OnLoadMoreListener {

    /**
     * initView creates only one of the two adapters and the other stays null, so the safe calls in
     * the observers reach only the adapter in use.
     */
    private var videoAdapter: CallVideoAdapter? = null

    private var newVideoAdapter: NewCallVideoAdapter? = null

    /**
     * Assigned in each onRefresh callback. Until then the observers' finishRefresh and
     * finishLoadMore calls do nothing.
     */
    var refreshLayout: RefreshLayout? = null
        private set

    /**
     * Lazy, so the ViewModelProvider lookup runs on first access in initVar. It is scoped to this
     * fragment.
     */
    private val playerViewModel by lazy {
        ViewModelProvider(this).get(PlayerViewModel::class.java)
    }

    companion object {
        /**
         * Only the id goes into the arguments bundle, so it survives fragment recreation. initView
         * reads it back.
         */
        fun newInstance(
            id: String,
            isAd: Boolean
        ) : CallVideoVpFragment {
            val fragment = CallVideoVpFragment()
            val args = Bundle()
            args.putString("id", id)
            fragment.arguments = args
            return fragment
        }
    }

    override fun getLayoutId(): Int {
        return R.layout.fragment_call_video_vp
    }

    override fun initDataObserver() {
        // A refresh delivers a full list that replaces the adapter's contents. An empty list shows
        // empty_view, as a layout id for the grid adapter and as an inflated view for the list
        // adapter.
        mViewModel.RefreshLiveData.observe(this) {
            @Suppress("UNCHECKED_CAST")
            val data = it as List<VideoMultiItem>
            if (data.isEmpty()) {
                videoAdapter?.setEmptyView(R.layout.empty_view)
                newVideoAdapter?.let { adapter ->
                    val emptyView: View = LayoutInflater.from(requireActivity()).inflate(R.layout.empty_view, null)
                    adapter.setEmptyView(emptyView)
                }
            } else {
                videoAdapter?.removeEmptyView()
                newVideoAdapter?.removeEmptyView()
            }

            // The style is checked again here rather than relying on which adapter is non-null.
            if (AdStateChecks.isAdListStyle()) {
                newVideoAdapter?.setData(data.toMutableList())
            } else {
                videoAdapter?.setList(data)
            }
            refreshLayout?.finishRefresh()
        }

        // A page from load-more goes to the list adapter through setData with notifyAll set, and
        // is appended with addData in grid mode.
        mViewModel.LoadMoreLiveData.observe(this) {
            @Suppress("UNCHECKED_CAST")
            val data = it as List<VideoMultiItem>
            if (AdStateChecks.isAdListStyle()) {
                newVideoAdapter?.setData(data.toMutableList(), notifyAll = true)
            } else {
                videoAdapter?.addData(data)
            }
            refreshLayout?.finishLoadMore()
        }

    }

    override fun initVar() {
        super.initVar()
        // Binds the player view model to the context before the views are set up. super.initVar
        // runs first.
        PlayerBinder.bind(requireContext(), playerViewModel)
    }

    override fun initView() {
        val id = arguments?.getString("id") ?: ""
        mViewModel.id = id
        // Every named style maps to 2 except four-column, which maps to 4. Any unmatched style
        // falls through to 3.
        var spanCount = 2
        if (AdStateChecks.isCompactStyle()) {
            spanCount = 2
        } else if (AdStateChecks.isCardStyle()) {
            spanCount = 2
        } else if (AdStateChecks.isGalleryStyle()) {
            spanCount = 2
        } else if (AdStateChecks.isSimpleStyle()) {
            spanCount = 2
        } else if (AdStateChecks.isFourColumnStyle()) {
            spanCount = 4
        } else if (AdStateChecks.isTwoColumnStyle()) {
            spanCount = 2
        } else {
            spanCount = 3
        }
        val recyclerView = mDataBinding.recyclerView
        // In list style the adapter wires up the RecyclerView itself, so no layout manager or
        // decoration is set here and spanCount goes unused.
        if (AdStateChecks.isAdListStyle()) {
            newVideoAdapter =
                NewCallVideoAdapter(requireActivity()).apply {
                    bindRecyclerView(recyclerView)
                    // Passes the raw adapter position together with every item that has a
                    // videoBean, without the type-2 filtering that openPreview does.
                    setOnItemClickListener { _: Any, position: Int ->
                        val list = arrayListOf<VideoBean>()
                        newVideoAdapter?.data?.forEach { item ->
                            (item as VideoMultiItem).videoBean?.let {
                                list.add(
                                    it
                                )
                            }
                        }
                        CallPreviewActivity.companion.startActivity(
                            requireContext(),
                            position,
                            list, true
                        )
                    }
                }

        } else {
            val gridLayoutManager = GridLayoutManager(requireContext(), spanCount)
            recyclerView.layoutManager = gridLayoutManager
            // Gives a 10 dp divider and a zero half-space to GridDividerItemDecoration.
            val space = DensityUtils.dpToPx(10)
            val halfSpace = DensityUtils.dpToPx(0)
            recyclerView.addItemDecoration(
                GridDividerItemDecoration(
                    spanCount,
                    space,
                    halfSpace
                )
            )
            // Item type 2 spans the whole row
            gridLayoutManager.spanSizeLookup = object : GridLayoutManager.SpanSizeLookup() {

                // With spanCount 3, a type-2 item returns 3 and fills its own row, while every
                // other item returns 1, giving three per row.
                override fun getSpanSize(position: Int): Int {
                    val viewType = recyclerView.adapter?.getItemViewType(position)
                    if (viewType == 2) {
                        return spanCount
                    } else {
                        return 1
                    }
                }
            }
            videoAdapter = CallVideoAdapter(this)
            recyclerView.adapter = videoAdapter
        }

        mDataBinding.refreshLayout.setEnableLoadMore(true)
        mDataBinding.refreshLayout.setOnRefreshListener(this)
        mDataBinding.refreshLayout.setOnLoadMoreListener(this)
        // Only the grid adapter exists here when the list style is off, so in list style this call
        // does nothing.
        videoAdapter?.setOnItemClickListener { adapter, view, position ->
            openPreview(
                adapter,
                view,
                position
            )
        }
    }

    private fun openPreview(
        adapter: BaseQuickAdapter<*, *>,
        view: View,
        position: Int
    ) {
        @Suppress("UNCHECKED_CAST")
        val data = adapter.data as List<VideoMultiItem>
        // Positions count the full-width type-2 rows, so the tapped item is looked up again among
        // the other items. For [A, B(type 2), C], tapping C at position 2 gives records [A, C] and
        // recordIndex 1. indexOf uses equals, so with duplicates the first match wins.
        val currentItem = data[position]
        val records = arrayListOf<VideoMultiItem>()
        data.forEach {
            if (it.itemType != 2) records.add(it)
        }

        val recordIndex = records.indexOf(currentItem)
        //传入类似适配器数据源的集合
        val videoBeans = arrayListOf<VideoBean>()
        // Items without a videoBean are left out of the list passed to the preview.
        records.forEach {
            it.videoBean?.let { data -> videoBeans.add(data) }
        }
        CallPreviewActivity.companion.startActivity(
            requireContext(), recordIndex, ArrayList(videoBeans), true
        )
    }

    override fun lazyLoadData() {
        // autoRefresh fires onRefresh, which stores the layout and calls reload.
        mDataBinding.refreshLayout.autoRefresh()
    }

    override fun onRefresh(refreshLayout: RefreshLayout) {
        this.refreshLayout = refreshLayout
        mViewModel.reload()
    }

    override fun onLoadMore(refreshLayout: RefreshLayout) {
        mViewModel.loadNextPage()
    }

    override fun regEvent(): Boolean {
        return true
    }

    /**
     * 移除开屏广告
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onRemoveAdStartFeedEvent(event: RemoveAdStartFeed) {
        // The handlers share a name but take different event types, and EventBus picks the handler
        // by the parameter type. The global flag is set before reload, so the reload sees the new
        // value.
        ProjectConfig.removeAdFeed = true
        mViewModel.reload()
    }


    /**
     * 恢复开屏广告
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onRemoveAdStartFeedEvent(event: AddAdStartFeed) {
        // Clears the flag that the other handler sets and reloads in the same order.
        ProjectConfig.removeAdFeed = false
        mViewModel.reload()
    }
}
