/*
 * Shows the user's favorite videos in a grid with pull-to-refresh and load-more paging. The view
 * model publishes two lists: videoList replaces the adapter contents and moreVideoList appends a
 * page, and each observer then ends the matching animation on the stored RefreshLayout. Tapping an
 * item opens CallPreviewActivity with a copy of the current list and the tapped position.
 */
package com.obsadex.ringelves.ui.mine.fragment

import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.GridLayoutManager
import com.obsadex.ringelves.R
import com.obsadex.ringelves.databinding.FragmentFavoriteVideoBinding
import com.obsadex.ringelves.repository.bean.VideoBean
import com.obsadex.ringelves.ui.callvideo.CallPreviewActivity
import com.obsadex.ringelves.ui.mine.adapter.FavoriteVideoAdapter
import com.obsadex.ringelves.ui.mine.viewmodel.FavoriteVideoFragmentViewModel
import com.obsadex.ringelves.view.decoration.GridDividerItemDecoration
import com.jallenia.base.base.BaseLazyFragment
import snow.player.lifecycle.PlayerViewModel
import unnamed.DensityUtils
import unnamed.DeviceUtils
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener
import com.scwang.smart.refresh.layout.listener.OnRefreshListener
import unnamed.PlayerBinder
import com.scwang.smart.refresh.layout.api.RefreshLayout

class FavoriteVideoFragment :
    BaseLazyFragment<FavoriteVideoFragmentViewModel, FragmentFavoriteVideoBinding>(),
    OnRefreshListener,
    OnLoadMoreListener {

    private lateinit var playerViewModel: PlayerViewModel

    /**
     * Stays null until initView runs, so the observers' safe calls do nothing before then.
     */
    private var adapter: FavoriteVideoAdapter? = null
    /**
     * Set only in onRefresh, so until the first refresh callback getRefreshLayout returns null and
     * finishRefresh/finishLoadMore are skipped.
     */
    private var refreshLayout: RefreshLayout? = null

    override fun onRefresh(rLayout: RefreshLayout) {
        refreshLayout = rLayout
        mViewModel.refresh()
    }

    override fun onLoadMore(refreshLayout: RefreshLayout) {
        mViewModel.loadNextPage()
    }

    override fun getLayoutId(): Int {
        return R.layout.fragment_favorite_video
    }

    override fun initDataObserver() {
        mViewModel.videoList.observe(this) {
            // An empty list shows the empty-state layout and a non-empty one removes it, then the
            // list replaces the adapter data.
            if (it.isEmpty()) {
                adapter?.setEmptyView(R.layout.layout_empty_view)
            } else {
                adapter?.removeEmptyView()
            }

            adapter?.setList(it)
            getRefreshLayout()?.finishRefresh()
        }
        mViewModel.moreVideoList.observe(this) {
            // Appends rather than replaces, so earlier pages stay on screen.
            adapter?.addData(it)
            getRefreshLayout()?.finishLoadMore()
        }
    }

    fun getRefreshLayout(): RefreshLayout? {
        return refreshLayout
    }


    override fun initView() {
        playerViewModel = ViewModelProvider(this)[PlayerViewModel::class.java]
        PlayerBinder.bind(requireContext(), playerViewModel)

        mDataBinding.recyclerView.apply {
            layoutManager = if (DeviceUtils.useTwoColumnGrid()) {
                GridLayoutManager(requireContext(), 2)
            } else {
                GridLayoutManager(requireContext(), 3)
            }

            addItemDecoration(
                GridDividerItemDecoration(
                    3,
                    DensityUtils.dpToPx(9),
                    DensityUtils.dpToPx(10),
                )
            )

            val favoriteVideoAdapter = FavoriteVideoAdapter()
            this@FavoriteVideoFragment.adapter = favoriteVideoAdapter
            // Inside apply this sets RecyclerView.adapter, while the line above sets the fragment
            // field, so both hold the same instance.
            adapter = favoriteVideoAdapter

            mDataBinding.refreshLayout.setEnableLoadMore(true)
            mDataBinding.refreshLayout.setOnRefreshListener(this@FavoriteVideoFragment)
            mDataBinding.refreshLayout.setOnLoadMoreListener(this@FavoriteVideoFragment)
        }

        adapter?.setOnItemClickListener { adapter, _, position ->
            val data = adapter.data as List<VideoBean>
            CallPreviewActivity.companion.startActivity(
                requireContext(),
                position,
                ArrayList(data), true
            )
        }
    }

    /**
     * The first onResume only clears this flag, leaving the first load to lazyLoadData's
     * autoRefresh; every later resume reloads through refresh().
     */
    private var initData = true
    override fun lazyLoadData() {
        mDataBinding.refreshLayout.autoRefresh()
    }

    override fun onResume() {
        super.onResume()
        if (!initData) {
            mViewModel.refresh()
        }
        initData = false
    }
}
