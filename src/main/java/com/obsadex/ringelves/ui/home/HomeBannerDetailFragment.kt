/*
 * Shows a paged list of items for the category id passed in the "id" argument, with
 * pull-to-refresh and load-more, and plays the loaded list when an item or "play all" is tapped.
 * lazyLoadData triggers autoRefresh, whose listener calls loadPage, which asks the view model's
 * loadSheetList for one page. Results come back through firstPageState, which replaces the adapter
 * data, or nextPageState, which appends to it. startPlay builds a Playlist from every loaded item,
 * hands it to the PlayerViewModel bound through PlayerBinder, then opens PlayMusicActivity.
 */
package com.obsadex.ringelves.ui.home

import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import com.obsadex.ringelves.R
import com.obsadex.ringelves.databinding.FragmentTrendDetailBinding
import com.obsadex.ringelves.ui.StubViewModel
import com.obsadex.ringelves.ui.home.adapter.HomeBannerDetailAdapter
import com.obsadex.ringelves.ui.home.viewmodel.HomeBannerDetailViewModel
import com.obsadex.ringelves.ui.play.activity.PlayMusicActivity
import com.jallenia.base.base.BaseLazyFragment
import kotlinx.coroutines.launch
import snow.player.audio.MusicItem
import snow.player.lifecycle.PlayerViewModel
import snow.player.playlist.Playlist
import unnamed.PlayerBinder
import unnamed.addDefaultItemDecoration
import unnamed.setThrottledClickListener
import unnamed.setupDefaults

class HomeBannerDetailFragment : BaseLazyFragment<HomeBannerDetailViewModel, FragmentTrendDetailBinding>() {

    /**
     * Activity-scoped, so the back click is only emitted here and is acted on by whoever observes
     * the shared view model.
     */
    private val stubViewModel: StubViewModel by activityViewModels()

    override fun getLayoutId(): Int = R.layout.fragment_trend_detail

    private var categoryId: Int = 0

    private val playerViewModel: PlayerViewModel by viewModels()

    override fun initView() {
        PlayerBinder.bind(requireContext(), playerViewModel)
        // Falls back to 0 when there are no arguments; getInt also yields 0 when the key is
        // absent.
        categoryId = arguments?.getInt("id") ?: 0

        mDataBinding.ivBack.setThrottledClickListener {
            stubViewModel.emitEmpty()
        }
        mDataBinding.tvTitle.text = mViewModel.getCategoryName(categoryId)
        // Only these six ids set a cover image; any other id leaves ivCover as the layout defines
        // it.
        when(categoryId){
            317137-> mDataBinding.ivCover.setImageResource(R.drawable.banner_detail_cover_317137)
            317157-> mDataBinding.ivCover.setImageResource(R.drawable.banner_detail_cover_317157)
            317149-> mDataBinding.ivCover.setImageResource(R.drawable.banner_detail_cover_317149)
            317153-> mDataBinding.ivCover.setImageResource(R.drawable.banner_detail_cover_317153)
            317141-> mDataBinding.ivCover.setImageResource(R.drawable.banner_detail_cover_317141)
            317145-> mDataBinding.ivCover.setImageResource(R.drawable.banner_detail_cover_317145)
        }
        mDataBinding.tvPlayAll.setThrottledClickListener {
            // Starts playback at index 0 with the first item's id, and does nothing while the list
            // is empty.
            adapter.data.firstOrNull()?.let {
                startPlay(it.id, 0)
            }
        }
        mDataBinding.refreshLayout.apply {
            setEnableRefresh(true)
            setEnableLoadMore(false)
            setOnRefreshListener {
                loadPage(true)
                // Load-more is re-enabled on refresh because loadMoreEnd may have switched it off
                // after a short last page.
                adapter.loadMoreModule.isEnableLoadMore = true
            }
        }
        setupRecyclerView()

    }

    override fun initDataObserver() {
        mViewModel.apply {
            lifecycleScope.launch {
                detailState.collect { state ->
                }
            }

            lifecycleScope.launch {
                firstPageState.collect { list ->
                    mDataBinding.refreshLayout.finishRefresh()
                    // A page shorter than pageSize is treated as the last one: 20 items marks the
                    // load complete, 13 ends it so no further load-more fires.
                    if (list.size < pageSize) adapter.loadMoreModule.loadMoreEnd()
                    else adapter.loadMoreModule.loadMoreComplete()
                    adapter.setList(list)
                }
            }

            lifecycleScope.launch {
                nextPageState.collect { list ->
                    page++
                    mDataBinding.refreshLayout.finishRefresh()
                    if (list.size < pageSize) adapter.loadMoreModule.loadMoreEnd()
                    else adapter.loadMoreModule.loadMoreComplete()
                    adapter.addData(list)
                }
            }
        }
    }

    override fun lazyLoadData() {
        mDataBinding.refreshLayout.autoRefresh()
    }

    private var page = 1
    private val pageSize = 20

    // When loading more, page itself is advanced only once the next page arrives.
    private fun loadPage(refresh: Boolean) {
        var requestPage = 1
        // Example: a refresh sets page to 1, load more requests page 2, nextPageState raises page
        // to 2, and the next load more requests page 3.
        if (refresh) page = 1 else requestPage = page + 1
        mViewModel.loadSheetList(categoryId, requestPage, pageSize)
    }

    private val adapter: HomeBannerDetailAdapter by lazy {
        HomeBannerDetailAdapter().apply {
            loadMoreModule.setOnLoadMoreListener {
                loadPage(false)
            }

            // The position indexes adapter data, and the same index is the playlist start because
            // the playlist is built from that list in the same order.
            setOnItemClickListener { _, _, position ->
                startPlay(data[position].id, position)
            }
        }
    }

    private fun setupRecyclerView() {
        mDataBinding.recyclerView.apply {
            setupDefaults()
            layoutManager = LinearLayoutManager(requireContext())
            addDefaultItemDecoration {
                setTopSpan(1, true)
                setDividerColor("#EAEAEA")
            }
            adapter = this@HomeBannerDetailFragment.adapter
        }
    }

    private fun startPlay(ringtoneId: String, index: Int) {
        // The playlist mirrors adapter.data item for item; duration and play-count strings that do
        // not parse as Int become 0.
        val music = Playlist.Builder().apply {
            adapter.data.forEach{
                append(MusicItem.Builder()
                    .setMusicId(it.id)
                    .setTitle(it.musicName)
                    .setArtist(it.singer)
                    .setAlbum(it.desc)
                    .setDuration(it.duration.toIntOrNull() ?: 0)
                    .setDefaults()
                    .setPlayCount(it.playCount.toIntOrNull() ?: 0)
                    .setUri(it.url)
                    .setIconUri(it.iconUrl)
                    .build()
                )
            }
        }.build()

        playerViewModel.setPlaylist(music, index, true)

        val intent = android.content.Intent(requireContext(), PlayMusicActivity::class.java)
        // The tapped item's id is passed as the "ID" extra alongside the playlist already set on
        // the player view model.
        intent.putExtra("ID", ringtoneId)
        startActivity(intent)
    }
}
