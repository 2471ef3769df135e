/*
 * Shows one ringtone ranking as a refreshable, pageable list, with a header image and title chosen
 * by the caller's rank type and name. startActivity puts those two values into the intent, and
 * initView reads them back. Loading starts with loadData's autoRefresh, which reaches onRefresh. A
 * refresh asks the view model for the first page, and its observer replaces the rows. Load-more
 * asks for another page, and its observer appends the rows. Tapping a row, or the sheet's detail
 * action, copies every loaded row into a Playlist for playerViewModel and then opens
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
import unnamed.DensityUtils
import unnamed.PlayerBinder
import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener
import unnamed.ShareSheetController

class RankingListActivity : BusinessBaseActivity<RankingViewModel, ActivityRankingListBinding>(), OnRefreshLoadMoreListener {

    /**
     * Defaults to 1, the same value used by the getIntExtra fallback and by getRankDrawable's else
     * branch.
     */
    private var rankType = 1
    /**
     * Nullable because getStringExtra returns null when the extra is absent.
     */
    private var rankName: String? = ""
    private lateinit var musicAdapter: RankingMusicAdapter
    /**
     * Holds the layout from the latest onRefresh or onLoadMore so the observers can end that
     * animation. It stays null until the first callback, so earlier results are shown without
     * finishing anything.
     */
    var refreshLayout: RefreshLayout? = null
        private set

    /**
     * Scoped to this activity and only created on first use.
     */
    private val playerViewModel: PlayerViewModel by lazy {
        ViewModelProvider(this).get(PlayerViewModel::class.java)
    }

    companion object {
        /**
         * The extra keys must match the ones initView reads.
         */
        fun startActivity(context: Context, rankType: Int, rankName: String) {
            val intent = Intent(context, RankingListActivity::class.java)
            intent.putExtra("rankType", rankType)
            intent.putExtra("rankName", rankName)
            context.startActivity(intent)
        }
    }

    override fun getLayoutId(): Int {
        return R.layout.activity_ranking_list
    }

    override fun initVar() {
        super.initVar()
        PlayerBinder.bind(requireContext(), playerViewModel)
    }

    override fun initView() {
        val intent = intent
        // An intent without the extra falls back to rank type 1.
        rankType = intent.getIntExtra("rankType", 1)
        rankName = intent.getStringExtra("rankName")

        mDataBinding.apply {
            // 设置标题
            includeTitleBar.ivBack.setOnClickListener {
                onBackPressed()
            }
            includeTitleBar.tvTitle.text = rankName

            // 按榜单类型加载顶部图片
            Glide.with(imageFilter)
                .load(getRankDrawable(rankType))
                .centerCrop()
                .error(R.drawable.bg_ranking_error)
                .into(imageFilter)

            // Inside apply, refreshLayout resolves to the binding's view, not to the activity
            // property.
            refreshLayout.setOnRefreshLoadMoreListener(this@RankingListActivity)

            recyclerView.apply {
                layoutManager = LinearLayoutManager(context)
                // The adapter calls this lambda with a row's bean and position, which opens the
                // sheet for that row.
                musicAdapter = RankingMusicAdapter(true) { ringtoneBean, position ->
                    showMoreSheet(ringtoneBean, position)
                }
                adapter = musicAdapter

                // 设置点击监听
                musicAdapter.setOnItemClickListener { _, _, position ->
                    val item = musicAdapter.data.getOrNull(position)
                    playMusic(item?.id, position)
                }
            }
        }
    }

    override fun initDataObserver() {
        mViewModel.ringRankFirst.observe(this) {
            // An empty first page shows layout_empty instead of rows.
            if (it.isEmpty()) {
                musicAdapter.setEmptyView(R.layout.layout_empty)
            } else {
                musicAdapter.removeEmptyView()
            }
            // setList replaces every row, so a refresh discards pages that were appended earlier.
            musicAdapter.setList(it)
            refreshLayout?.finishRefresh()
        }

        mViewModel.ringRankMore.observe(this) {
            // Later pages are added after the existing rows. An empty page adds nothing but still
            // ends the load-more animation.
            musicAdapter.addData(it)
            refreshLayout?.finishLoadMore()
        }
    }

    override fun loadData() {
        super.loadData()
        // autoRefresh plays the refresh animation and calls onRefresh, which requests the first
        // page.
        mDataBinding.refreshLayout.autoRefresh()
    }

    override fun statusBarView(): View? = mDataBinding.includeTitleBar.vStatusBar

    override fun statusBarIsDark(): Boolean = true

    override fun onRefresh(refreshLayout: RefreshLayout) {
        this.refreshLayout = refreshLayout
        // The ringRankFirst observer calls finishRefresh on the layout stored just above.
        mViewModel.reloadRingRank(rankType)
    }

    override fun onLoadMore(refreshLayout: RefreshLayout) {
        this.refreshLayout = refreshLayout
        // The ringRankMore observer calls finishLoadMore on the stored layout.
        mViewModel.loadRingRank(rankType)
    }

    private fun getRankDrawable(rankType: Int): Int {
        // Types 1 to 8 map to matching headers, so 5 gives bg_ranking_5. Any other value, such as
        // 0 or 9, gives bg_ranking_1.
        return when (rankType) {
            1 -> R.drawable.bg_ranking_1
            2 -> R.drawable.bg_ranking_2
            3 -> R.drawable.bg_ranking_3
            4 -> R.drawable.bg_ranking_4
            5 -> R.drawable.bg_ranking_5
            6 -> R.drawable.bg_ranking_6
            7 -> R.drawable.bg_ranking_7
            8 -> R.drawable.bg_ranking_8
            // 默认背景
            else -> R.drawable.bg_ranking_1
        }
    }

    private fun showMoreSheet(bean: RingtoneBean, pos: Int) {
        // A new dialog and binding are created on each call, so no state carries over between
        // sheets.
        val bottomSheetDialog = MyBottomSheetDialog(requireContext())
        val bottomSheetDialogBinding =
            MoreBottomSheetDialogBinding.inflate(LayoutInflater.from(requireContext()))

        val rv = bottomSheetDialogBinding.list
        val adapter = MoreSheetAdapter()
        // Six columns. The same span is passed to the divider decoration, with 10dp and 0dp gaps.
        val span = 6
        val layoutManager = GridLayoutManager(requireContext(), span)

        if (rv.itemDecorationCount == 0) {
            val decoration = GridDividerItemDecoration(
                span,
                DensityUtils.dp(10),
                DensityUtils.dp(0)
            )
            rv.addItemDecoration(decoration)
        }

        rv.layoutManager = layoutManager
        rv.adapter = adapter

        adapter.setList(ShareSheetController.instance.buildOwnedSheetItems())

        adapter.setOnItemClickListener { sheetAdapter, _, position ->
            val item = sheetAdapter.data[position] as MoreSheetBean
            ShareSheetController.instance.handleMoreSheetClick(
                requireActivity() as AdBaseActivity<*, *>,
                item,
                bean,
                toDetail = { playMusic(bean.id, pos) }
            )
            // Runs after handleMoreSheetClick returns.
            bottomSheetDialog.dismiss()
        }

        bottomSheetDialogBinding.textTop.setOnClickListener {
            bottomSheetDialog.dismiss()
        }
        bottomSheetDialog.setContentView(bottomSheetDialogBinding.root)

        // 设置背景透明
        val parent = bottomSheetDialog.window?.findViewById<View>(R.id.design_bottom_sheet)
        parent?.setBackgroundColor(Color.TRANSPARENT)
        bottomSheetDialog.show()
    }

    /**
     * Rebuilds the playlist from all loaded rows in display order, so pos points at the same item
     * in musicList.
     */
    private fun playMusic(id: String?, pos: Int) {
        val playlist = Playlist.Builder()

        // Duration and play count strings that are not numbers become 0, so "abc" gives 0 and
        // "180000" gives 180000.
        for (i in musicAdapter.data) {
            playlist.append(
                MusicItem.Builder()
                    .setMusicId(i.id)
                    .setTitle(i.musicName)
                    .setArtist(i.singer)
                    .setAlbum(i.desc)
                    .setDuration(i.duration.toIntOrNull() ?: 0)
                    .setDefaults()
                    .setPlayCount(i.playCount.toIntOrNull() ?: 0)
                    .setUri(i.url)
                    .setIconUri(i.iconUrl)
                    .build()
            )
        }

        val musicList = playlist.build()
        playerViewModel.setPlaylist(musicList, pos, true)
        // 跳转到播放页
        val musicIntent = Intent(requireContext(), PlayMusicActivity::class.java)
        // A null id is sent as an empty string.
        musicIntent.putExtra("ID", id ?: "")
        startActivity(musicIntent)
    }
}
