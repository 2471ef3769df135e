/*
 * Shows a ranking screen with a looping banner of fixed entries, a vertical list of ranking groups
 * filled from the view model, and a bottom container for a feed ad. A tap on a song in the list
 * first stores that group's songs in musicArray, then either plays them directly or opens a
 * more-options sheet that can play them. Playing builds a playlist from musicArray, hands it to
 * the player view model and opens the play screen. Event-bus messages show or hide the bottom ad
 * container and set a shared config flag. initDataObserver relies on typeAdapter and
 * adItemListener, which are created in initView.
 */
package com.obsadex.ringelves.ui.ranking

import android.content.Intent
import android.graphics.Color
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import com.obsadex.ringelves.R
import com.obsadex.ringelves.databinding.FragmentRankingBinding
import com.obsadex.ringelves.databinding.MoreBottomSheetDialogBinding
import com.obsadex.ringelves.dialog.MyBottomSheetDialog
import com.obsadex.ringelves.event.AddAdStartFeed
import com.obsadex.ringelves.event.RemoveAdStartFeed
import com.obsadex.ringelves.repository.bean.BannerBean
import com.obsadex.ringelves.ui.home.viewmodel.MoreSheetBean
import com.obsadex.ringelves.ui.home.viewmodel.RingtoneBean
import com.obsadex.ringelves.ui.play.activity.PlayMusicActivity
import com.obsadex.ringelves.ui.play.adapter.MoreSheetAdapter
import com.obsadex.ringelves.ui.ranking.adapter.ImageNumAdapter
import com.obsadex.ringelves.ui.ranking.adapter.RankingTypeAdapter
import com.obsadex.ringelves.ui.ranking.viewmodel.RankingViewModel
import com.obsadex.ringelves.ui.search.SearchActivity
import com.obsadex.ringelves.view.AdItemVisibleScrollLoadListener
import com.obsadex.ringelves.view.decoration.GridDividerItemDecoration
import com.jallenia.base.base.AdBaseActivity
import com.jallenia.base.base.AdBaseLazyFragment
import com.jallenia.base.config.ProjectConfig
import com.gyf.immersionbar.ImmersionBar
import com.youth.banner.indicator.CircleIndicator
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import snow.player.audio.MusicItem
import snow.player.lifecycle.PlayerViewModel
import snow.player.playlist.Playlist
import unnamed.DensityUtils
import unnamed.PlayerBinder
import unnamed.ShareSheetController
import unnamed.gone
import unnamed.visible

class RankingFragment :AdBaseLazyFragment<RankingViewModel, FragmentRankingBinding>() {
    companion object {
        fun newInstance(): RankingFragment {
            return RankingFragment()
        }
    }

    /**
     * Scroll listener tied to typeAdapter. It is also asked to recheck visible items after each
     * list update.
     */
    private lateinit var adItemListener: AdItemVisibleScrollLoadListener
    private lateinit var typeAdapter: RankingTypeAdapter
    /**
     * Songs of the group last tapped. Both adapter callbacks assign it before showMoreBottomSheet
     * or playMusicList reads it.
     */
    private lateinit var musicArray:List<RingtoneBean>
    /**
     * Scoped to this fragment and created on first use. initVar binds it to the player.
     */
    private val playerViewModel by lazy {
        ViewModelProvider(this).get(PlayerViewModel::class.java)
    }
    override fun getLayoutId(): Int {
        return R.layout.Y2
    }

    override fun initDataObserver() {
        // Each new rank list replaces the adapter data. postVisibleCheck then lets the ad listener
        // inspect the visible rows without waiting for a scroll.
        mViewModel.homeRank.observe(this) {
            typeAdapter.setList(it)
            adItemListener.postVisibleCheck()
        }
    }

    override fun initVar() {
        super.initVar()
        PlayerBinder.bind(requireContext(),playerViewModel)
    }

    /**
     * i is the tapped song's index within musicArray. It becomes the start index if a sheet action
     * asks to play.
     */
    private fun showMoreBottomSheet(data: RingtoneBean, i: Int){
        val dialog = MyBottomSheetDialog(requireContext())
        val dialogBinding = MoreBottomSheetDialogBinding.inflate(LayoutInflater.from(requireContext()))
        val recyclerView  = dialogBinding.list
        val adapter = MoreSheetAdapter()
        val layoutManager = GridLayoutManager(requireContext(), 6)

        // A freshly inflated binding has no decorations. The check only keeps the 6-column divider
        // from being added twice.
        if (recyclerView.itemDecorationCount == 0) {
            recyclerView.addItemDecoration(
                GridDividerItemDecoration(6, DensityUtils.dpToPx(10), DensityUtils.dpToPx(0))
            )
        }
        recyclerView.layoutManager = layoutManager
        recyclerView.adapter = adapter
        adapter.setList(ShareSheetController.instance.buildOwnedSheetItems())
        adapter.setOnItemClickListener { adapter, view, position ->
            val item = adapter.data[position] as MoreSheetBean
            // The lambda plays the sheet's song, starting from its index. The dialog is closed
            // after the click is handed on, whichever item was chosen.
            ShareSheetController.instance.handleMoreSheetClick(requireActivity() as AdBaseActivity<*, *>, item, data, {
                playMusicList(data.id, i)
            })
            //关闭
            dialog.dismiss()
        }
        dialogBinding.textTop.setOnClickListener {
            dialog.dismiss()
        }
        dialog.setContentView(dialogBinding.root)
        // 移除背景
        dialog.window?.findViewById<View>(R.id.I1)?.setBackgroundColor(Color.TRANSPARENT)
        dialog.show()
    }

    /**
     * Converts every song in musicArray to a MusicItem in list order, so a list position is the
     * same index in the playlist. Duration and play count text that is not an integer falls back
     * to 0, for example "215" gives 215 and "abc" gives 0.
     */
    private fun playMusicList(id: String?, position: Int){
        val playlist = Playlist.Builder().apply {
            musicArray.forEachIndexed { index, dataBean ->
                append(
                    MusicItem.Builder()
                        .setMusicId(dataBean.id)// 媒体的唯一 ID。
                        .setTitle(dataBean.musicName)// 媒体的名称。
                        .setArtist(dataBean.singer)// 媒体的歌手。
                        .setAlbum(dataBean.desc)// 媒体的专辑。
                        .setDuration((dataBean.duration.toIntOrNull() ?: 0).toInt())// 媒体的时长。
                        .setDefaults()
                        .setPlayCount((dataBean.playCount.toIntOrNull() ?: 0).toInt())
                        .setUri(dataBean.url)// 媒体的路径或 URL 地址。
                        .setIconUri(dataBean.iconUrl)// 媒体的封面地址。
                        .build()
                )
            }
        }.build()
        // true starts playback at position immediately, before the play screen opens.
        playerViewModel.setPlaylist(
            playlist,     // 播放列表。
            position,        // 列表中开始播放的索引值。
            true // 设置是否立即开始播放。
        )
        startActivity(Intent(requireContext(), PlayMusicActivity::class.java).apply {
            // A null id is sent as an empty string.
            putExtra("ID",id ?: "")
        })
    }

    override fun initView() {
        // titleBarMarginTop pushes the search bar below the transparent status bar.
        ImmersionBar.with(this).transparentStatusBar().statusBarDarkFont(true).titleBarMarginTop(mDataBinding.rankingLinearLayout).init()
        mDataBinding.rankingLinearLayout.setOnClickListener {
            //搜索
            SearchActivity.startActivity(requireContext())
        }
        // Four fixed entries. Tapping one opens RankingListActivity with that entry's id and type.
        val banners = mutableListOf<BannerBean>()
        banners.add(BannerBean(4,R.drawable.f,"抖音热歌榜"))
        banners.add(BannerBean(5,R.drawable.g,"华语金曲榜"))
        banners.add(BannerBean(6,R.drawable.h,"情歌榜"))
        banners.add(BannerBean(7,R.drawable.i,"欧美榜"))
        mDataBinding.rankingBanner.adapter = ImageNumAdapter(requireContext(), banners)//设置适配器
        mDataBinding.rankingBanner.isAutoLoop(true)//设置是否自动轮播
        // Switches entries every 1500 ms while auto-looping.
        mDataBinding.rankingBanner.setLoopTime(1500L)//设置轮播时间
        mDataBinding.rankingBanner.indicator = CircleIndicator(requireContext())//设置指示器
        mDataBinding.rankingBanner.setOnBannerListener { data, position ->
            val banner = data as BannerBean
            RankingListActivity.startActivity(requireContext(), banner.id, banner.type)
        }
        mDataBinding.rankingRecyclerView.layoutManager = LinearLayoutManager(requireContext())
        // The first callback opens the more sheet for one song, and the second plays directly.
        // Both store the group's array first.
        typeAdapter = RankingTypeAdapter(
            { array,data,i ->
                musicArray = array
                showMoreBottomSheet(data,i)
            }, { array,position ->
                musicArray = array
                // getOrNull gives a null id when position is outside the array, which
                // playMusicList turns into "".
                playMusicList(array.getOrNull(position)?.id, position)
            }
        )
        mDataBinding.rankingRecyclerView.adapter = typeAdapter
        //初始化广告
        adItemListener = AdItemVisibleScrollLoadListener(requireContext(),typeAdapter)
        //滚动加载信息流广告
        mDataBinding.rankingRecyclerView.addOnScrollListener(adItemListener)
    }

    /**
     * Rank data is requested on every call. The feed ad is only requested into the bottom
     * container while the fragment is visible.
     */
    override fun lazyLoadData() {
        this.mViewModel.fetchHomeRank()
        if (isFragmentVisible()){
            //请求信息流广告
            val mBottomAdContainer: FrameLayout = mDataBinding.rankingFrameLayout
            adStartFeed(mBottomAdContainer)
        }


    }

    override fun loadData() {
        super.loadData()
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onRemoveAdStartFeedEvent(event: RemoveAdStartFeed){
        // Sets the shared flag and hides the container. No new ad is requested.
        ProjectConfig.removeAdFeed = true
        val mBottomAdContainer: FrameLayout = mDataBinding.rankingFrameLayout
        mBottomAdContainer.gone()
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onRemoveAdStartFeedEvent(event: AddAdStartFeed){
        ProjectConfig.removeAdFeed = false
        val mBottomAdContainer: FrameLayout = mDataBinding.rankingFrameLayout
        mBottomAdContainer.visible()
        adStartFeed(mBottomAdContainer)
    }

    override fun regEvent(): Boolean {
        return true
    }
}
