/*
 * Shows a vertical list of trend ranks that starts with default ranks and fills in as the view
 * model emits songs for each rank type. Tapping a rank title opens a detail screen for that type.
 * Tapping a song loads every song in that row into the player as a playlist and opens the play
 * screen. The player view model is bound in initView before the list is set up.
 */
package com.obsadex.ringelves.ui.trend

import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import com.obsadex.ringelves.R
import com.obsadex.ringelves.databinding.FragmentTrendListBinding
import com.obsadex.ringelves.ui.StubActivity
import com.obsadex.ringelves.ui.play.activity.PlayMusicActivity
import com.jallenia.base.base.BaseLazyFragment
import kotlinx.coroutines.launch
import snow.player.audio.MusicItem
import snow.player.lifecycle.PlayerViewModel
import snow.player.playlist.Playlist
import unnamed.PlayerBinder
import unnamed.RecyclerHelper
import unnamed.TrendSong

class TrendListFragment : BaseLazyFragment<TrendListViewModel, FragmentTrendListBinding>() {

    private val trendAdapter: TrendListAdapter by lazy {
        TrendListAdapter().apply {
            // The adapter registers only the title view as a child-click id, so this when handles
            // only that id.
            setOnItemChildClickListener { adapter, view, position ->
                val item = data[position]
                when (view.id) {
                    R.id.lk -> {
                        StubActivity.start(requireContext(), TrendDetailFragment::class.java.name) {
                            it.putInt("id", item.type)
                            it.putString("title", mViewModel.rankTitle(item.type))
                        }
                    }
                }
            }
            songClickListener = { position, list ->
                val target = list[position]
                startPlayback(target.ringtone.id, position, list)
            }
        }
    }
    private val playerViewModel: PlayerViewModel by viewModels()

    override fun getLayoutId(): Int = R.layout.v3

    override fun initView() {
        PlayerBinder.bind(requireContext(), playerViewModel)
        setupRecyclerView()
    }

    override fun initDataObserver() {
        lifecycleScope.launch {
            // Each emission updates only the rank with a matching type, in place, and redraws just
            // that row. An emission for a type not in the list is dropped.
            mViewModel.hotRankFlow.collect { data ->
                trendAdapter.data.find { it.type == data.type }?.let {
                    it.songs = data.songs
                    trendAdapter.notifyItemChanged(trendAdapter.data.indexOf(it))
                }
            }
        }
    }

    override fun lazyLoadData() {
        // Requests six rank types. Each result arrives on its own through hotRankFlow, so rows
        // fill in whatever order the results come back.
        mViewModel.refresh(2)
        mViewModel.refresh(1)
        mViewModel.refresh(3)
        mViewModel.refresh(6)
        mViewModel.refresh(7)
        mViewModel.refresh(4)
    }

    private fun setupRecyclerView() {
        val rv = mDataBinding.recyclerView
        RecyclerHelper.clearDecorations(rv)
        rv.layoutManager = LinearLayoutManager(requireContext())
        RecyclerHelper.decorate(rv) { setDivider(12, true) }
        rv.adapter = trendAdapter
        trendAdapter.setList(mViewModel.defaultRanks())
    }

    private fun startPlayback(id: String?, position: Int, list: List<TrendSong>) {
        // Every song in the row becomes a playlist item. A duration or play count that is not a
        // plain integer becomes 0, so "abc" gives 0.
        val playlist = Playlist.Builder().apply {
            list.map { it.ringtone }.forEach { bean ->
                append(
                    MusicItem.Builder()
                        .setMusicId(bean.id)
                        .setTitle(bean.musicName)
                        .setArtist(bean.singer)
                        .setAlbum(bean.desc)
                        .setDuration(bean.duration.toIntOrNull() ?: 0)
                        .setDefaults()
                        .setPlayCount(bean.playCount.toIntOrNull() ?: 0)
                        .setUri(bean.url)
                        .setIconUri(bean.iconUrl)
                        .build()
                )
            }
        }.build()
        // The tapped index picks the starting item. It must index the same list the playlist was
        // built from.
        playerViewModel.setPlaylist(playlist, position, true)
        val intent = android.content.Intent(requireContext(), PlayMusicActivity::class.java)
        intent.putExtra("ID", id)
        startActivity(intent)
    }
}
