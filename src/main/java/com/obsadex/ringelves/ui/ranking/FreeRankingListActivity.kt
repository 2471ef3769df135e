/*
 * Shows a paged ringtone ranking for a rank type and title passed in the intent, with a background
 * image chosen per type. loadData starts autoRefresh, which calls onRefresh. Each refresh or
 * load-more callback stores its RefreshLayout before asking RankingViewModel for data. The two
 * LiveData observers then fill the adapter and close that spinner. Tapping a row, or the play
 * action in the "more" sheet, loads every adapter row into the shared PlayerViewModel and opens
 * PlayMusicActivity.
 */
package com.obsadex.ringelves.ui.ranking

import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.view.LayoutInflater
import android.view.View
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import com.obsadex.ringelves.R
import com.obsadex.ringelves.base.BusinessBaseActivity
import com.obsadex.ringelves.databinding.ActivityRankingListBinding
import com.obsadex.ringelves.databinding.MoreBottomSheetDialogBinding
import com.obsadex.ringelves.dialog.MyBottomSheetDialog
import com.obsadex.ringelves.ui.home.viewmodel.MoreSheetBean
import com.obsadex.ringelves.ui.home.viewmodel.RingtoneBean
import com.obsadex.ringelves.ui.play.activity.PlayMusicActivity
import com.obsadex.ringelves.ui.play.adapter.MoreSheetAdapter
import com.obsadex.ringelves.ui.ranking.adapter.RankingMusicAdapter
import com.obsadex.ringelves.ui.ranking.viewmodel.RankingViewModel
import com.obsadex.ringelves.view.decoration.GridDividerItemDecoration
import com.bumptech.glide.Glide
import com.jallenia.base.base.AdBaseActivity
import snow.player.audio.MusicItem
import snow.player.lifecycle.PlayerViewModel
import snow.player.playlist.Playlist
import unnamed.PlayerBinder
import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener
import unnamed.ShareSheetController
import unnamed.dpToPx

/**
 * 免费用户榜单列表
 */
class FreeRankingListActivity : 
    BusinessBaseActivity<RankingViewModel, ActivityRankingListBinding>(),
    OnRefreshLoadMoreListener {

    private val playerViewModel by lazy {
        ViewModelProvider(this).get(PlayerViewModel::class.java)
    }

    private var rankType: Int = 1
    private var rankName: String? = ""
    private lateinit var musicAdapter: RankingMusicAdapter
    /**
     * Holds the layout from the latest onRefresh or onLoadMore so the observers can finish it. It
     * stays null until the first callback, and the observers' safe calls then skip finishing.
     */
    var refreshLayout: RefreshLayout? = null
        private set

    override fun statusBarView(): View {
        return mDataBinding.includeTitleBar.vStatusBar
    }

    override fun statusBarIsDark(): Boolean {
        return true
    }

    companion object {
        fun startActivity(context: Context, rankType: Int, rankName: String) {
            val intent = Intent(context, FreeRankingListActivity::class.java)
            intent.putExtra("rankType", rankType)
            intent.putExtra("rankName", rankName)
            context.startActivity(intent)
        }
    }

    override fun getLayoutId(): Int {
        return R.layout.activity_ranking_list
    }

    override fun initView() {
        // A missing rankType extra falls back to 1. A missing rankName leaves rankName null, and
        // the title then shows no text.
        rankType = intent.getIntExtra("rankType", 1)
        rankName = intent.getStringExtra("rankName")
        
        val titleBar = mDataBinding.includeTitleBar
        titleBar.ivBack.setOnClickListener { onBackPressed() }
        titleBar.tvTitle.text = rankName

        // 设置背景图片
        Glide.with(mDataBinding.imageFilter)
            .load(getRankIcon(rankType))
            .centerCrop()
            .error(R.drawable.ic_rank_error)
            .into(mDataBinding.imageFilter)

        mDataBinding.refreshLayout.setOnRefreshLoadMoreListener(this)

        val recyclerView = mDataBinding.recyclerView
        recyclerView.layoutManager = LinearLayoutManager(recyclerView.context)
        musicAdapter = RankingMusicAdapter(true) { ringtone, index ->
            showMoreSheet(ringtone, index)
        }
        recyclerView.adapter = musicAdapter

        // 设置列表项点击事件，点击后进入播放界面
        musicAdapter.setOnItemClickListener { _, _, position ->
            val item = musicAdapter.data.getOrNull(position)
            // getOrNull gives null for a position past the data, so the id becomes null and
            // playPlaylist sends an empty ID.
            playPlaylist(item?.id, position)
        }
    }

    override fun initVar() {
        super.initVar()
        // Binds the player before loadData triggers the first refresh, so playerViewModel is ready
        // by the time any row can be tapped.
        PlayerBinder.bind(requireContext(), playerViewModel)
    }

    override fun loadData() {
        super.loadData()
        mDataBinding.refreshLayout.autoRefresh()
    }

    override fun initDataObserver() {
        mViewModel.ringRankFirst.observe(this) { list ->
            if (list.isEmpty()) {
                musicAdapter.setEmptyView(R.layout.layout_empty)
            } else {
                musicAdapter.removeEmptyView()
            }
            musicAdapter.setList(list)
            refreshLayout?.finishRefresh()
        }
        mViewModel.ringRankMore.observe(this) { list ->
            musicAdapter.addData(list)
            refreshLayout?.finishLoadMore()
        }
    }

    override fun onRefresh(refreshLayout: RefreshLayout) {
        this.refreshLayout = refreshLayout
        // reloadRingRank handles a pull-down, while loadRingRank in onLoadMore fetches the next
        // page of the same rank type. Their results arrive through ringRankFirst and ringRankMore.
        mViewModel.reloadRingRank(rankType)
    }

    override fun onLoadMore(refreshLayout: RefreshLayout) {
        this.refreshLayout = refreshLayout
        mViewModel.loadRingRank(rankType)
    }

    private fun getRankIcon(category: Int): Int {
        // Types 1 to 8 each have their own background. Any other value, for example 0 or 9, falls
        // back to bg_rank_1.
        return when (category) {
            1 -> R.drawable.bg_rank_1
            2 -> R.drawable.bg_rank_2
            3 -> R.drawable.bg_rank_3
            4 -> R.drawable.bg_rank_4
            5 -> R.drawable.bg_rank_5
            6 -> R.drawable.bg_rank_6
            7 -> R.drawable.bg_rank_7
            8 -> R.drawable.bg_rank_8
            else -> R.drawable.bg_rank_1 // 默认
        }
    }

    private fun showMoreSheet(it: RingtoneBean, index: Int) {
        val dialog = MyBottomSheetDialog(requireContext())
        // A fresh binding and adapter are inflated on every call, so the divider check below
        // always sees zero decorations on a new RecyclerView.
        val binding = MoreBottomSheetDialogBinding.inflate(LayoutInflater.from(requireContext()))
        val rv = binding.list
        val adapter = MoreSheetAdapter()
        val manager = GridLayoutManager(requireContext(), 6)
        if (rv.itemDecorationCount == 0) {
            rv.addItemDecoration(GridDividerItemDecoration(6, dpToPx(10), dpToPx(0)))
        }
        rv.layoutManager = manager
        rv.adapter = adapter
        adapter.setList(ShareSheetController.buildOwnedSheetItems())
        adapter.setOnItemClickListener { adp, _, position ->
            val item = adp.data[position] as MoreSheetBean
            // The lambda plays the chosen ringtone from its list index. The sheet is dismissed
            // after any item is handled.
            ShareSheetController.handleMoreSheetClick(
                (requireActivity() as AdBaseActivity<*, *>),
                item,
                it,
                {
                    playPlaylist(it.id, index)
                }
            )
            dialog.dismiss()
        }
        binding.textTop.setOnClickListener { dialog.dismiss() }
        dialog.setContentView(binding.root)
        val bottomSheet = dialog.window?.findViewById<View>(R.id.design_bottom_sheet)
        // Clears the dialog's own bottom-sheet container colour so only the inflated layout's
        // background shows.
        bottomSheet?.setBackgroundColor(Color.TRANSPARENT)
        dialog.show()
    }

    private fun playPlaylist(id: String?, position: Int) {
        val playlistBuilder = Playlist.Builder()
        // The playlist is built from every row in adapter order. Because of that, the tapped
        // position points at the same ringtone inside the playlist.
        val items = musicAdapter.data as List<RingtoneBean>
        // Duration and play count arrive as strings. A value that does not parse, such as "abc" or
        // an empty string, becomes 0.
        items.forEach { item ->
            playlistBuilder.append(
                MusicItem.Builder()
                    .setMusicId(item.id)
                    .setTitle(item.musicName)
                    .setArtist(item.singer)
                    .setAlbum(item.desc)
                    .setDuration(item.duration.toIntOrNull() ?: 0)
                    .setDefaults()
                    .setPlayCount(item.playCount.toIntOrNull() ?: 0)
                    .setUri(item.url)
                    .setIconUri(item.iconUrl)
                    .build()
            )
        }

        val playlist = playlistBuilder.build()
        playerViewModel.setPlaylist(playlist, position, true)

        val intent = Intent(requireContext(), PlayMusicActivity::class.java).apply {
            // A null id is sent as an empty string, so the ID extra is never null.
            putExtra("ID", id ?: "")
        }
        startActivity(intent)
    }
}
