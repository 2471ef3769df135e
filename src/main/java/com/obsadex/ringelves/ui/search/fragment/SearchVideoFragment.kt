/*
 * Shows video search results for one keyword in a grid that refreshes on pull and loads further
 * pages. newInstance stores the keyword as an argument, and initView hands it to the view model,
 * picks grid columns and spacing from the device style checks, and connects the adapter and
 * refresh layout. Lazy loading starts an automatic refresh. onRefresh and onLoadMore ask the view
 * model for data, and the two LiveData observers fill or extend the adapter and stop the refresh
 * layout's spinner.
 */
package com.obsadex.ringelves.ui.search.fragment

import android.os.Bundle
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.GridLayoutManager
import com.obsadex.ringelves.R
import com.obsadex.ringelves.databinding.FragmentSearchVideoBinding
import com.obsadex.ringelves.repository.bean.VideoBean
import com.obsadex.ringelves.ui.callvideo.CallPreviewActivity
import com.obsadex.ringelves.ui.search.adapter.SearchVideoAdapter
import com.obsadex.ringelves.ui.search.viewmodel.SearchVideoFragmentViewModel
import com.obsadex.ringelves.view.decoration.GridDividerItemDecoration
import com.jallenia.base.base.BaseLazyFragment
import snow.player.lifecycle.PlayerViewModel
import com.scwang.smart.refresh.layout.listener.OnRefreshListener
import unnamed.DensityUtils
import unnamed.DeviceUtils
import unnamed.PlayerBinder
import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener

/**
 * Paged video search results in a grid; implements OnRefreshListener and OnLoadMoreListener so the refresh layout can call onRefresh and
 * onLoadMore below.
 */
class SearchVideoFragment : BaseLazyFragment<SearchVideoFragmentViewModel, FragmentSearchVideoBinding>(),
    OnRefreshListener, OnLoadMoreListener {
    private lateinit var playerViewModel:PlayerViewModel
    /**
     * Created in initView; every use goes through ?., so a list emitted before then is not shown.
     */
    private var adapter: SearchVideoAdapter? = null
    /**
     * Holds the RefreshLayout given to onRefresh; the list observers use it to end the refresh or load, so before
     * the first refresh those calls do nothing.
     */
    var refreshLayout:RefreshLayout?=null
        private set

    companion object SearchVideoFragmentFactory{
        fun newInstance(keyword:String) : SearchVideoFragment {
            val f = SearchVideoFragment()
            val args = Bundle()
            args.putString("keyword", keyword)
            f.arguments = args
            return f
        }
    }

    override fun initDataObserver() {
        // An empty first page shows the empty layout and a non-empty one removes it; setList
        // replaces all items, so a refresh drops earlier pages.
        mViewModel.firstPageVideos.observe(this) {
            if (it.isEmpty()) adapter?.setEmptyView(R.layout.layout_empty_view)
            else adapter?.removeEmptyView()
            adapter?.setList(it)
            refreshLayout?.finishRefresh()
        }

        // Appends the next page to the end; an empty page adds nothing but still ends the
        // load-more spinner.
        mViewModel.moreVideos.observe(this) {
            adapter?.addData(it)
            refreshLayout?.finishLoadMore()
        }
    }

    override fun lazyLoadData() {
        // Calls onRefresh through the listener set in initView, which is where refreshLayout first
        // gets stored.
        mDataBinding.smartRefreshLayout.autoRefresh()
    }

    override fun getLayoutId()= R.layout.fragment_search_video

    override fun initView() {
        //取得PlayerViewModel注册到PlayerBinder
        playerViewModel = ViewModelProvider(this)[PlayerViewModel::class.java]
        requireContext().run{ PlayerBinder.bind(this,playerViewModel)}

        // A missing argument falls back to an empty keyword, which is still passed to the view
        // model.
        val keyword = arguments?.getString("keyword") ?: ""
        mViewModel.setKeywords(keyword)

        val recyclerView = mDataBinding.recyclerView
        // The first matching check wins. Wide, large and two-column styles give 2 columns with 10
        // dp spacing both ways. The two spacing styles give 3 columns with their own gaps.
        // No-divider gives 3 columns without decoration, and the fallback is 3 columns with 9 dp
        // and 10 dp.
        if(DeviceUtils.isWideVideoCardStyle() || DeviceUtils.isLargeVideoCardStyle()){
            recyclerView.layoutManager = GridLayoutManager(requireContext(), 2)
            recyclerView.addItemDecoration(GridDividerItemDecoration(2,
                DensityUtils.dpToPx(10),
                DensityUtils.dpToPx(10)))
        }else if(DeviceUtils.isTwoColumnVideoStyle()){
            recyclerView.layoutManager = GridLayoutManager(requireContext(), 2)
            recyclerView.addItemDecoration(GridDividerItemDecoration(2,
                DensityUtils.dpToPx(10),
                DensityUtils.dpToPx(10)))
        }else if(DeviceUtils.isWideSpacingStyle()){
            recyclerView.layoutManager = GridLayoutManager(requireContext(), 3)
            recyclerView.addItemDecoration(GridDividerItemDecoration(3,
                DensityUtils.dpToPx(12),
                DensityUtils.dpToPx(6)))
        }else if(DeviceUtils.isEvenSpacingStyle()){
            recyclerView.layoutManager = GridLayoutManager(requireContext(), 3)
            recyclerView.addItemDecoration(GridDividerItemDecoration(3,
                DensityUtils.dpToPx(11),
                DensityUtils.dpToPx(11)))
        }else if(DeviceUtils.isNoDividerStyle()){
            recyclerView.layoutManager = GridLayoutManager(requireContext(), 3)
        }else{
            recyclerView.layoutManager = GridLayoutManager(requireContext(), 3)
            recyclerView.addItemDecoration(GridDividerItemDecoration(3,
                DensityUtils.dpToPx(9),
                DensityUtils.dpToPx(10)))
        }

        adapter = SearchVideoAdapter()

        recyclerView.adapter = adapter

        mDataBinding.smartRefreshLayout.setEnableLoadMore(true)
        mDataBinding.smartRefreshLayout.setOnRefreshListener(this)
        mDataBinding.smartRefreshLayout.setOnLoadMoreListener(this)

        // Opens the preview at the tapped position with a new list of every item loaded so far, so
        // earlier and later pages are included.
        adapter?.setOnItemClickListener { baseQuickAdapter, _, position ->
            val datas = baseQuickAdapter.data
            CallPreviewActivity.companion.startActivity(
                requireContext(),
                position,
                ArrayList(datas as List<VideoBean>), true
            )
        }
    }

    override fun onRefresh(refreshLayout: RefreshLayout) {
        // onLoadMore does not store its layout, so finishLoadMore in the observer uses the one
        // saved here.
        this.refreshLayout = refreshLayout
        mViewModel.refresh()
    }

    override fun onLoadMore(refreshLayout: RefreshLayout) {
        mViewModel.loadMore()
    }

    override fun onResume() {
        super.onResume()
    }
}
