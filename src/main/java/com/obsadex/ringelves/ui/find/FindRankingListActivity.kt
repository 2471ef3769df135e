/*
 * Shows one ranking chart of ringtones in a refreshable, pageable list and plays it. The start
 * extras pick the chart type, which sets the header image and title; the refresh and load-more
 * callbacks then ask RankingViewModel for the first or the next page. Its two LiveData streams
 * either replace the adapter's list or append to it. Tapping a row, or the play action in the
 * per-row "more" sheet, turns the whole current list into a Playlist that starts at that row,
 * hands it to PlayerViewModel and opens PlayMusicActivity.
 */
package com.obsadex.ringelves.ui.find

import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import com.obsadex.ringelves.R
import com.obsadex.ringelves.base.BusinessBaseActivity
import com.obsadex.ringelves.databinding.ActivityFindRankingListBinding
import com.obsadex.ringelves.databinding.MoreBottomSheetDialogBinding
import com.obsadex.ringelves.dialog.MyBottomSheetDialog
import com.obsadex.ringelves.ui.find.adapter.FindRankingListAdapter
import com.obsadex.ringelves.ui.home.viewmodel.MoreSheetBean
import com.obsadex.ringelves.ui.home.viewmodel.RingtoneBean
import com.obsadex.ringelves.ui.play.activity.PlayMusicActivity
import com.obsadex.ringelves.ui.play.adapter.MoreSheetAdapter
import com.obsadex.ringelves.ui.ranking.viewmodel.RankingViewModel
import com.obsadex.ringelves.view.decoration.GridDividerItemDecoration
import com.chad.library.adapter.base.BaseQuickAdapter
import com.jallenia.base.base.AdBaseActivity
import com.gyf.immersionbar.ImmersionBar
import com.yqritc.recyclerviewflexibledivider.HorizontalDividerItemDecoration
import snow.player.audio.MusicItem
import snow.player.lifecycle.PlayerViewModel
import snow.player.playlist.Playlist
import unnamed.DensityUtils
import unnamed.PlayerBinder
import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener
import unnamed.ShareSheetController

class FindRankingListActivity :
    BusinessBaseActivity<RankingViewModel, ActivityFindRankingListBinding>(), OnRefreshLoadMoreListener {

    /**
     * Chart id read from the intent; 1 is the fallback, and it is reused on every refresh and
     * load-more request.
     */
    private var rankType: Int = 1
    private var rankName: String? = ""

    private lateinit var findRankingListAdapter: FindRankingListAdapter

    private val playerViewModel by lazy { ViewModelProvider(this)[PlayerViewModel::class.java] }

    companion object {
        /**
         * The extra keys here must match the ones initView reads back.
         */
        fun startActivity(
            context: Context,
            rankType: Int,
            rankName: String
        ) {
            val intent = Intent(context, FindRankingListActivity::class.java)
            intent.putExtra("rankType", rankType)
            intent.putExtra("rankName", rankName)
            context.startActivity(intent)
        }
    }

    override fun getLayoutId(): Int {
        return R.layout.s
    }

    override fun initView() {
        ImmersionBar.with(this).titleBar(R.id.Ne).init()

        // A missing extra falls back to chart 1, so the header for that chart is shown instead of
        // a blank one.
        rankType = intent.getIntExtra("rankType", 1)
        rankName = intent.getStringExtra("rankName")

        val toolbarTitle = findViewById<TextView>(R.id.lk)
        // Types 1 to 4 each set an image and a title; any other value clears the title and leaves
        // the image as it is in the layout.
        if (rankType == 1) {
            mDataBinding.imageView.setImageResource(R.drawable.C)
            toolbarTitle.text = "热歌榜"
        } else if (rankType == 2) {
            mDataBinding.imageView.setImageResource(R.drawable.t)
            toolbarTitle.text = "欧美榜"
        } else if (rankType == 3) {
            mDataBinding.imageView.setImageResource(R.drawable.w)
            toolbarTitle.text = "国风榜"
        } else if (rankType == 4) {
            mDataBinding.imageView.setImageResource(R.drawable.z)
            toolbarTitle.text = "电音榜"
        } else {
            toolbarTitle.text = ""
        }

        val backImg = findViewById<ImageView>(R.id.x4)
        backImg.setOnClickListener { onBackClick(it) }

        mDataBinding.refreshLayout.setOnRefreshLoadMoreListener(this)

        mDataBinding.recyclerView.apply {
            // The lambda receives the row's bean and position when a row's "more" control is used;
            // it opens the action sheet for that row.
            findRankingListAdapter = FindRankingListAdapter { bean, i ->
                showMoreSheet(bean, i)
            }

            layoutManager = LinearLayoutManager(
                requireContext(),
                LinearLayoutManager.VERTICAL,
                false
            )
            // Color 0 is fully transparent, so this divider adds a 12 dp empty gap between rows
            // rather than a visible line.
            addItemDecoration(
                HorizontalDividerItemDecoration.Builder(requireContext())
                    .size(DensityUtils.dp2px(12))
                    .color(0)
                    .build()
            )
            adapter = findRankingListAdapter
            findRankingListAdapter.setOnItemClickListener { _, _, p ->
                onItemClick(p)
            }
        }
    }

    override fun initDataObserver() {
        // First-page results replace the whole list; an empty result shows the empty view, and a
        // later non-empty result removes it again.
        mViewModel.ringRankFirst.observe(this) {
            if (it.isEmpty()) {
                findRankingListAdapter.setEmptyView(R.layout.J0)
            } else {
                findRankingListAdapter.removeEmptyView()
            }
            findRankingListAdapter.setList(it)
            mDataBinding.refreshLayout.finishRefresh()
        }
        // Next-page results are appended, so the position of each existing row does not change. An
        // empty page still ends the load-more spinner.
        mViewModel.ringRankMore.observe(this) {
            findRankingListAdapter.addData(it)
            mDataBinding.refreshLayout.finishLoadMore()
        }
    }

    override fun initVar() {
        super.initVar()
        PlayerBinder.bind(requireContext(), playerViewModel)
    }

    override fun loadData() {
        super.loadData()
        // Starting the refresh through the layout triggers onRefresh, which requests the first
        // page. The same code path runs for pull-to-refresh.
        mDataBinding.refreshLayout.autoRefresh()
    }

    override fun onRefresh(refreshLayout: RefreshLayout) {
        mViewModel.reloadRingRank(rankType)
    }

    override fun onLoadMore(refreshLayout: RefreshLayout) {
        mViewModel.loadRingRank(rankType)
    }

    private fun onBackClick(view: View) {
        finish()
    }

    private fun onItemClick(position: Int) {
        // The position indexes the adapter's current data, which is the same list playSongList
        // turns into the playlist, so the index matches the track.
        val rt = findRankingListAdapter.data[position]
        playSongList(rt.id, position)
    }

    private fun showMoreSheet(ringtoneBean: RingtoneBean, p: Int) {
        // A new dialog, binding and adapter are created on every call, so each sheet is
        // independent of earlier ones.
        val bottomSheetDialog = MyBottomSheetDialog(requireContext())

        val sheetBinding = MoreBottomSheetDialogBinding.inflate(LayoutInflater.from(requireContext()))

        val list = sheetBinding.list
        val adapter = MoreSheetAdapter()

        // The sheet uses 6 grid columns, and the divider is built for the same count.
        val gridLayoutManager = GridLayoutManager(requireContext(), 6)
        // This guard stops a second divider decoration from stacking up if the list is ever set up
        // again.
        if (list.itemDecorationCount == 0) {
            list.addItemDecoration(
                GridDividerItemDecoration(6, DensityUtils.dp2px(10), DensityUtils.dp2px(0))
            )
        }
        list.apply {
            layoutManager = gridLayoutManager
            this.adapter = adapter
        }
        adapter.setList(ShareSheetController.buildOwnedSheetItems())
        adapter.setOnItemClickListener { sheetAdapter, _, sheetPosition ->
            onMoreSheetItemClick(ringtoneBean, bottomSheetDialog, p, sheetAdapter, sheetPosition)
        }

        sheetBinding.textTop.setOnClickListener { dismissDialog(bottomSheetDialog, it) }

        bottomSheetDialog.setContentView(sheetBinding.root)
        // Make the sheet's container background transparent
        bottomSheetDialog.window
            ?.findViewById<View>(R.id.I1)
            ?.run {
                setBackgroundColor(Color.TRANSPARENT)
            }

        bottomSheetDialog.show()
    }

    private fun onMoreSheetItemClick(
        ringtoneBean: RingtoneBean,
        bottomSheetDialog: MyBottomSheetDialog,
        p: Int,
        adapter: BaseQuickAdapter<*, *>,
        sheetPosition: Int
    ) {
        // The cast assumes the sheet adapter holds MoreSheetBean items, which is what
        // buildOwnedSheetItems supplies.
        val bean = adapter.data[sheetPosition] as MoreSheetBean
        // The lambda lets the controller start playback of this row with the same position,
        // without the sheet knowing about the player.
        ShareSheetController.handleMoreSheetClick(
            requireActivity() as AdBaseActivity<*, *>,
            bean,
            ringtoneBean,
            { playSongList(ringtoneBean.id, p) }
        )
        bottomSheetDialog.dismiss()
    }

    private fun dismissDialog(bottomSheetDialog: MyBottomSheetDialog, view: View) {
        bottomSheetDialog.dismiss()
    }

    private fun playSongList(songId: String?, p: Int) {
        val builder = Playlist.Builder()
        // Tracks are added in the adapter's order, so index p in the playlist is the row the user
        // picked.
        for (bean in findRankingListAdapter.data) {
            // Duration and play count come in as strings; any text that is not a number becomes 0.
            // For example, "180" gives 180 and "" gives 0.
            val mMusicItem = MusicItem.Builder()
                .setMusicId(bean.id)
                .setTitle(bean.musicName)
                .setArtist(bean.singer)
                .setAlbum(bean.desc)
                .setDuration(bean.duration.toIntOrNull() ?: 0)
                .setDefaults()
            builder.append(
                mMusicItem
                    .setPlayCount(bean.playCount.toIntOrNull() ?: 0)
                    .setUri(bean.url)
                    .setIconUri(bean.iconUrl)
                    .build()
            )
        }
        val mPlaylist = builder.build()
        // The playlist, the start index and the flag are handed over before PlayMusicActivity
        // opens, so the player already holds the list.
        playerViewModel.setPlaylist(mPlaylist, p, true)
        val intent = Intent(requireContext(), PlayMusicActivity::class.java)
        // A null id is passed on as an empty string, so the "ID" extra is always present.
        intent.putExtra("ID", songId ?: "")
        startActivity(intent)
    }
}
