/*
 * Lists the videos of one category in a three-column grid with pull-to-refresh and load-more
 * paging, and opens `TikTokActivity` on a tap. The page counter is shared: `onRefresh` resets it
 * to 1 and `onLoadMore` increments it before each `loadVideoList` call. The two observers then
 * either replace the adapter's data or pass it more, depending on whether `videoList` or
 * `moreVideoList` changes. Each callback stores the `RefreshLayout` it receives so the matching
 * observer can finish that refresh or load-more.
 */
package com.obsadex.ringelves.ui.home

import android.content.Intent
import androidx.recyclerview.widget.GridLayoutManager
import com.obsadex.ringelves.R
import com.obsadex.ringelves.databinding.ActivityQwVideoDetailsBinding
import com.obsadex.ringelves.repository.bean.VideoBean
import com.obsadex.ringelves.ui.classify.ClassifyNewViewModel
import com.obsadex.ringelves.ui.home.adapter.QWVideoDetailsAdapter
import com.obsadex.ringelves.ui.videoringtone.tiktok.ui.TikTokActivity
import com.jallenia.base.base.AdBaseActivity
import com.gyf.immersionbar.ImmersionBar
import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener
import com.scwang.smart.refresh.layout.listener.OnRefreshListener
import unnamed.click

class QWVideoDetailsActivity :
    AdBaseActivity<ClassifyNewViewModel, ActivityQwVideoDetailsBinding>(),
    OnRefreshListener,
    OnLoadMoreListener {
    private var title = ""
    var videoId = ""
        private set
    /**
     * Page last requested; it can be read from outside but is changed only by `onRefresh` and
     * `onLoadMore`. For example, two load-mores after a refresh leave it at 3.
     */
    var page = 1
        private set

    /**
     * Null until the first refresh or load-more callback, so a reply to the load made directly in
     * `initView` finishes nothing through it.
     */
    private var refreshLayout: RefreshLayout? = null

    lateinit var mAdapter: QWVideoDetailsAdapter
    override fun getLayoutId(): Int = R.layout.activity_qw_video_details

    override fun initView() {
        mDataBinding.refreshLayout.autoRefresh()
        ImmersionBar.with(this).titleBar(R.id.title_bar).statusBarDarkFont(true).init()
        mDataBinding.titleBar.ivBack.click {
            finish()
        }

        title = intent.getStringExtra("name").orEmpty()
        videoId = intent.getStringExtra("videoId").orEmpty()
        mDataBinding.titleBar.tvTitle.text = title
        mDataBinding.listView.layoutManager = GridLayoutManager(requireContext(), 3)
        mDataBinding.refreshLayout.setEnableLoadMore(true)
        mDataBinding.refreshLayout.setOnRefreshListener(this)
        mDataBinding.refreshLayout.setOnLoadMoreListener(this)

        mAdapter = QWVideoDetailsAdapter(requireActivity())
        mAdapter.bindRecyclerView(mDataBinding.listView)
        // Requests page 1 directly, apart from the `autoRefresh` started above.
        mViewModel.loadVideoList(videoId, page)
        mAdapter.setOnItemClickListener { _, position ->
            startActivity(Intent(requireContext(), TikTokActivity::class.java).apply {
                putExtra("businessType", 4)
                putExtra("videoIndex", position)
                putExtra("title", mAdapter.data[position].title)
                putExtra("categoryId", videoId)
                putExtra("currentPage", page)
                // The current page and category id travel together with the loaded list and the
                // tapped index.
                putParcelableArrayListExtra("videoList", mAdapter.data as ArrayList<VideoBean>)
            })
        }
        adStartInterstitial {  }
    }

    override fun initDataObserver() {
        mViewModel.videoList.observe(this) {
            mAdapter.setData(it)
            refreshLayout?.finishRefresh()

        }

        mViewModel.moreVideoList.observe(this) {
            // A null page becomes an empty list, and true is passed, unlike the single-argument
            // call in the `videoList` observer.
            mAdapter.setData(it ?: mutableListOf(), true)
            refreshLayout?.finishLoadMore()

        }
    }

    override fun loadData() {
        super.loadData()

    }


    override fun onRefresh(refreshLayout: RefreshLayout) {
        this.refreshLayout = refreshLayout
        page = 1
        mViewModel.loadVideoList(videoId, page)
    }

    override fun onLoadMore(refreshLayout: RefreshLayout) {
        this.refreshLayout = refreshLayout
        // Increments before requesting, so after page 1 the first load-more asks for page 2.
        page++
        mViewModel.loadVideoList(videoId, page)
    }
}
