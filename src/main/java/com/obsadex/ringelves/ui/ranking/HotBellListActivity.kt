/*
 * Shows a ringtone ranking list for the rank type passed in the intent and plays its entries. The
 * companion stores the rank type as an extra, initView reads it and sets up the list, and loadData
 * asks the view model for that rank's rings. The observer copies each result into the adapter. A
 * row tap or the play-all button builds a playlist from the view model's current rings, hands it
 * to PlayerViewModel, and opens PlayMusicActivity.
 */
package com.obsadex.ringelves.ui.ranking

import android.content.Context
import android.content.Intent
import android.view.View
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import com.obsadex.ringelves.R
import com.obsadex.ringelves.base.BusinessBaseActivity
import com.obsadex.ringelves.databinding.ActivityHotBellListBinding
import com.obsadex.ringelves.dialog.MoreBottomDialog
import com.obsadex.ringelves.ui.home.viewmodel.RingtoneBean
import com.obsadex.ringelves.ui.play.activity.PlayMusicActivity
import com.obsadex.ringelves.ui.ranking.adapter.TopRankRingAdapter2
import com.obsadex.ringelves.ui.ranking.viewmodel.TopRingRankViewModel
import com.jallenia.base.base.AdBaseActivity
import com.yqritc.recyclerviewflexibledivider.HorizontalDividerItemDecoration
import snow.player.audio.MusicItem
import snow.player.lifecycle.PlayerViewModel
import snow.player.playlist.Playlist
import unnamed.DensityUtils
import unnamed.PlayerBinder
import unnamed.ShareSheetController
import unnamed.clickDebounce

class HotBellListActivity :
    BusinessBaseActivity<TopRingRankViewModel, ActivityHotBellListBinding>() {

    companion object {
        /**
         * Stores the rank type under "rankType", the same key initView reads back.
         */
        fun startActivity(context: Context, rankType: Int) {
            val intent = Intent(context, HotBellListActivity::class.java)
            intent.putExtra("rankType", rankType)
            context.startActivity(intent)
        }
    }

    /**
     * Holds 1 until initView reads the extra, and stays 1 when the extra is absent.
     */
    private var rankType: Int = 1
    private var adapter: TopRankRingAdapter2? = null

    /**
     * Scoped to this activity and created on first access, which happens when initVar binds it to
     * the player.
     */
    private val playerViewModel: PlayerViewModel by lazy {
        ViewModelProvider(this).get(PlayerViewModel::class.java)
    }

    override fun getLayoutId() = R.layout.activity_hot_bell_list


    override fun statusBarView(): View = mDataBinding.includeTitleBar.vStatusBar

    override fun statusBarIsDark() = false

    override fun initVar() {
        super.initVar()
        //播放相关
        PlayerBinder.bind(requireContext(), playerViewModel)
    }

    override fun initView() {
        rankType = intent.getIntExtra("rankType", 1)
        // The second callback argument is ignored. The callback opens a MoreBottomDialog for the
        // given ring, using a mutable copy of the share sheet items.
        adapter = TopRankRingAdapter2(requireActivity()) { bean, _ ->
            MoreBottomDialog(
                requireActivity() as AdBaseActivity<*, *>,
                bean,
                ShareSheetController.instance.buildOwnedSheetItems().toMutableList()
            ).show()
        }
        mDataBinding.apply {
            includeTitleBar.apply {
                ivBack.setOnClickListener {
                    onBackPressed()
                }
                tvTitle.text = "热门铃单"
            }
            recyclerView.apply {
                layoutManager = LinearLayoutManager(context)
                // Color 0 is fully transparent, so this divider only adds 12dp of blank space
                // between rows.
                addItemDecoration(
                    HorizontalDividerItemDecoration.Builder(requireContext())
                        .size(DensityUtils.dp2px(12))
                        .color(0)
                        .build()
                )
                adapter = this@HotBellListActivity.adapter
            }
            // Play-all runs only when the adapter has at least one item, and always starts at
            // index 0.
            tvPlayAll.clickDebounce {
                adapter?.let {
                    it.data?.let {
                        if (it.size > 0) {
                            val data = adapter?.data?.getOrNull(0) as RingtoneBean
                            playPlaylist(data, 0)
                        }
                    }
                }

            }
            // The adapter position doubles as the playlist start index. The two line up because
            // the observer fills the adapter from exclusiveRings in the same order.
            adapter?.setOnItemClickListener { _, position ->
                val data = adapter?.data?.getOrNull(position) as RingtoneBean
                playPlaylist(data, position)
            }

            adStartInterstitial()
        }

    }

    /**
     * Queues every ring in exclusiveRings, not just the tapped one, so playback can continue
     * through the list. Non-numeric or null duration and play count strings become 0: "30" gives
     * 30, and "abc" or null gives 0. If exclusiveRings has no value, the playlist is empty.
     */
    private fun playPlaylist(it: RingtoneBean, position: Int) {
        val builder = Playlist.Builder()
        mViewModel.exclusiveRings.value?.forEach { ring ->

            builder.append(
                MusicItem.Builder()
                    .setMusicId(ring.id)
                    .setTitle(ring.musicName)
                    .setArtist(ring.singer)
                    .setAlbum(ring.desc)
                    .setDuration(ring.duration?.toIntOrNull() ?: 0)
                    .setDefaults()
                    .setPlayCount(ring.playCount?.toIntOrNull() ?: 0)
                    .setUri(ring.url)
                    .setIconUri(ring.iconUrl)
                    .build()
            )
        }
        val playlist = builder.build()
        playerViewModel.setPlaylist(playlist, position, true)
        val intent = Intent(requireContext(), PlayMusicActivity::class.java)
        // The activity finds the tapped ring by this id.
        intent.putExtra("ID", it.id)
        startActivity(intent)
    }

    override fun initDataObserver() {
        // Each emission replaces the adapter's whole data set with a fresh mutable copy.
        mViewModel.exclusiveRings.observe(this) {
            adapter?.setData(it.toMutableList())
        }
    }

    override fun loadData() {
        super.loadData()
        // Uses the rankType field, which holds 1 until initView has read the intent extra.
        mViewModel.loadExclusiveRings(rankType)
    }
}
