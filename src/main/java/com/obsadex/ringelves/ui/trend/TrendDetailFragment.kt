/*
 * Shows one ranking chart as a paged list of ringtones and plays them through a player view model.
 * The first lazy load or a pull-to-refresh calls loadPage(true), and reaching the list end calls
 * loadPage(false); both only ask the view model to fetch. Results arrive on two flows: PageHandler
 * replaces the list, while PageAppender appends to it and advances the page counter. Tapping a row
 * or the play-all button rebuilds the playlist from every loaded row and opens the player screen.
 */
package com.obsadex.ringelves.ui.trend

import android.content.Intent
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import com.obsadex.ringelves.R
import com.obsadex.ringelves.databinding.FragmentTrendDetailBinding
import com.obsadex.ringelves.ui.StubViewModel
import com.obsadex.ringelves.ui.play.activity.PlayMusicActivity
import com.jallenia.base.base.BaseLazyFragment
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.launch
import snow.player.audio.MusicItem
import snow.player.lifecycle.PlayerViewModel
import snow.player.playlist.Playlist
import unnamed.PageResult
import unnamed.PlayerBinder
import unnamed.clearDecorations
import unnamed.divider
import unnamed.setSingleClickWithAnim

class TrendDetailFragment : BaseLazyFragment<TrendListViewModel, FragmentTrendDetailBinding>() {

    private var trendId: Int = 0
    private val stubViewModel: StubViewModel by activityViewModels()
    private val playerViewModel: PlayerViewModel by viewModels()
    private var page = 1
    private val pageSize = 20
    /**
     * Built lazily so both listeners are wired once. The tapped position also works as the
     * playlist start index, because playItem builds the playlist from the same data in the same
     * order.
     */
    private val adapter: TrendDetailAdapter by lazy {
        TrendDetailAdapter().apply {
            loadMoreModule.setOnLoadMoreListener {
                loadPage(false)
            }
            setOnItemClickListener { _, _, position ->
                playItem(data[position].ringtone.id, position)
            }
        }
    }

    private fun loadPage(refresh: Boolean) {
        // The page counter itself only advances once the next page has arrived.
        var requestPage = 1
        if (refresh) {
            page = 1
        } else {
            // Example: after the first page, page is 1, so a load-more requests page 2, and page
            // only becomes 2 when PageAppender receives it.
            requestPage = page + 1
        }
        mViewModel.fetchRanks(trendId, requestPage, pageSize)
    }

    private fun setupRecyclerView() {
        mDataBinding.recyclerView.run {
            clearDecorations()
            layoutManager = LinearLayoutManager(requireContext())
            divider {
                setDivider(1, true)
                setColor("#EAEAEA")
            }
            adapter = this@TrendDetailFragment.adapter
        }
    }

    /**
     * Every loaded row becomes a MusicItem, with a non-numeric duration or play count stored as 0.
     * Rows not yet paged in are not part of the playlist.
     */
    private fun playItem(id: String, position: Int) {
        val playlistBuilder = Playlist.Builder()
        adapter.data.map { it.ringtone }.forEach {
            playlistBuilder.append(
                MusicItem.Builder().setMusicId(it.id)
                .setTitle(it.musicName)
                .setArtist(it.singer)
                .setAlbum(it.desc)
                .setDuration(it.duration.toIntOrNull() ?: 0)
                .setDefaults().setPlayCount(it.playCount.toIntOrNull() ?: 0)
                .setUri(it.url)
                .setIconUri(it.iconUrl)
                .build()
            )
        }
        playerViewModel.setPlaylist(playlistBuilder.build(), position, true)

        val intent = Intent(requireContext(), PlayMusicActivity::class.java)
        intent.putExtra("ID", id)
        startActivity(intent)
    }

    override fun getLayoutId(): Int = R.layout.fragment_trend_detail

    override fun initDataObserver() {
        lifecycleScope.launch {
            mViewModel.hotRankFlow.collect(PageHandler(this@TrendDetailFragment))
        }
        lifecycleScope.launch {
            mViewModel.newRankFlow.collect(PageAppender(this@TrendDetailFragment))
        }
    }

    private class PageHandler(private val fragment: TrendDetailFragment) :
        FlowCollector<PageResult> {
        /**
         * A page shorter than pageSize means there is no more data: 19 rows end load-more, while
         * exactly 20 leave it open for another request.
         */
        override suspend fun emit(value: PageResult) {
            fragment.mDataBinding.refreshLayout.finishRefresh()
            if (value.list.size < fragment.pageSize) {
                fragment.adapter.loadMoreModule.loadMoreEnd()
            } else {
                fragment.adapter.loadMoreModule.loadMoreComplete()
            }
            fragment.adapter.setList(value.list)
        }
    }

    private class PageAppender(private val fragment: TrendDetailFragment) :
        FlowCollector<PageResult> {
        override suspend fun emit(value: PageResult) {
            // Incremented only here, so the counter counts appended pages; a refresh sets it back
            // to 1 and PageHandler leaves it there.
            fragment.page += 1
            fragment.mDataBinding.refreshLayout.finishRefresh()
            if (value.list.size < fragment.pageSize) {
                fragment.adapter.loadMoreModule.loadMoreEnd()
            } else {
                fragment.adapter.loadMoreModule.loadMoreComplete()
            }
            fragment.adapter.addData(value.list)
        }
    }

    override fun initView() {
        PlayerBinder.bind(requireContext(), playerViewModel)
        // With no arguments or no "id" key the id is 0, which matches no cover case below.
        trendId = arguments?.getInt("id") ?: 0
        val title = arguments?.getString("title") ?: ""
        mDataBinding.ivBack.setSingleClickWithAnim {
            stubViewModel.emitEmpty()
        }
        mDataBinding.tvTitle.text = title
        // Header image depends on the chart id.
        when (trendId) {
            // Id 5 and any id outside 1 to 7 leave the cover as the layout set it.
            1 -> mDataBinding.ivCover.setImageResource(R.drawable.bg_trend_1)
            2 -> mDataBinding.ivCover.setImageResource(R.drawable.bg_trend_2)
            3 -> mDataBinding.ivCover.setImageResource(R.drawable.bg_trend_3)
            4 -> mDataBinding.ivCover.setImageResource(R.drawable.bg_trend_4)
            6 -> mDataBinding.ivCover.setImageResource(R.drawable.bg_trend_6)
            7 -> mDataBinding.ivCover.setImageResource(R.drawable.bg_trend_7)
        }

        mDataBinding.tvPlayAll.setSingleClickWithAnim {
            adapter.data.firstOrNull()?.let {
                playItem(it.ringtone.id, 0)
            }
        }

        mDataBinding.refreshLayout.run {
            setEnableRefresh(true)
            // Paging is driven by the adapter's load-more module, not by this layout; a refresh
            // turns it back on after a short page may have ended it.
            setEnableLoadMore(false)
            setOnRefreshListener {
                loadPage(true)
                adapter.loadMoreModule.isEnableLoadMore = true
            }
        }

        setupRecyclerView()
    }

    override fun lazyLoadData() {
        // Shows the refresh indicator and fires the listener set in initView, so the first page
        // loads through the same loadPage(true) path as a manual pull.
        mDataBinding.refreshLayout.autoRefresh()
    }
}
