/*
 * Shows a ranking page that combines a theme banner, a category selector and a paged song list in
 * one adapter, and plays songs from that list. lazyLoadData requests the banner and the
 * categories. The categories observer builds the selector, picks the first category and requests
 * its songs, and whichever of banner, selector or song list arrives last pushes all three to the
 * adapter. Refresh, load-more and loadCategory share the page and categoryId fields. The scroll
 * listener tells the adapter to refresh ad items when dragging starts and when scrolling has
 * settled.
 */
package com.obsadex.ringelves.ui.ranking

import android.content.Intent
import android.view.LayoutInflater
import android.view.View
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.obsadex.ringelves.R
import com.obsadex.ringelves.adapter.MainAdapter
import com.obsadex.ringelves.databinding.FragmentRankingFreeThemeBinding
import com.obsadex.ringelves.databinding.MoreBottomSheetDialogBinding
import com.obsadex.ringelves.dialog.MyBottomSheetDialog
import com.obsadex.ringelves.repository.bean.RingGetRingInfoDataBean
import com.obsadex.ringelves.repository.bean.RingGetRingListBean
import com.obsadex.ringelves.repository.bean.SongListBean
import com.obsadex.ringelves.repository.bean.ThemeFreeBannerBean
import com.obsadex.ringelves.repository.bean.ThemeSelectBean
import com.obsadex.ringelves.repository.bean.ThemeSelectBeanItem
import com.obsadex.ringelves.ui.home.viewmodel.MoreSheetBean
import com.obsadex.ringelves.ui.home.viewmodel.RingtoneBean
import com.obsadex.ringelves.ui.play.activity.PlayMusicActivity
import com.obsadex.ringelves.ui.play.adapter.MoreSheetAdapter
import com.obsadex.ringelves.ui.play.fragment.BottomBarFragment
import com.obsadex.ringelves.ui.ranking.viewmodel.RankingViewModel
import com.obsadex.ringelves.ui.search.SearchActivity
import com.obsadex.ringelves.view.decoration.GridDividerItemDecoration
import com.jallenia.base.base.AdBaseActivity
import com.jallenia.base.base.AdBaseLazyFragment
import com.gyf.immersionbar.ImmersionBar
import snow.player.audio.MusicItem
import snow.player.lifecycle.PlayerViewModel
import snow.player.playlist.Playlist
import unnamed.DeviceUtils
import unnamed.PlayerBinder
import unnamed.ShareSheetController
import unnamed.ViewVisibility
import unnamed.dp

/**
 * 免费榜 RankingFragment
 */
class ThemeFreeRankingFragment :
    AdBaseLazyFragment<RankingViewModel, FragmentRankingFreeThemeBinding>() {

    /**
     * Banner, selector and song list come from separate observers in any order, so each is cached
     * here until all three are non-null.
     */
    private var banner: ThemeFreeBannerBean ?=null
    private var themeSelect: ThemeSelectBean ?=null
    private var ringList: RingGetRingListBean ?=null
    /**
     * Assigned in initView; the observers and the scroll listener call it, so they rely on
     * initView having run first.
     */
    private lateinit var mainAdapter:MainAdapter

    /**
     * Visible range taken at the first idle; -1 in both means no snapshot is pending.
     */
    private var firstVisible: Int = -1
    private var lastVisible: Int = -1

    /**
     * Page of the current category last requested by load-more; refresh and loadCategory set it
     * back to 1.
     */
    private var page = 1
    private var categoryId = ""

    /**
     * Lazy, so the player ViewModel is created on first use and scoped to this fragment.
     */
    private val playerViewModel by lazy {
        ViewModelProvider(this).get(PlayerViewModel::class.java)
    }
    companion object {
        fun newInstance() = ThemeFreeRankingFragment()
    }

    override fun getLayoutId() = R.layout.fragment_ranking_free_theme

    override fun initVar() {
        super.initVar()
        PlayerBinder.bind(requireContext(), playerViewModel)
    }

    override fun initView() {
        // Makes the status bar transparent with dark icons and pushes linearContent down by the
        // status bar height.
        ImmersionBar.with(this).transparentStatusBar().statusBarDarkFont(true).titleBarMarginTop(mDataBinding.linearContent).init()
        showBottomBar()
        mDataBinding.shapeLayout.setOnClickListener(::onSearchClick)
        mainAdapter = MainAdapter(requireActivity(), this@ThemeFreeRankingFragment)
        mDataBinding.recyclerView.adapter = mainAdapter
        mDataBinding.recyclerView.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                when (newState) {
                    RecyclerView.SCROLL_STATE_IDLE -> {
                        var firstVisibleItemPosition = -1
                        var lastVisibleItemPosition = -1
                        val layoutManager: RecyclerView.LayoutManager? = recyclerView.layoutManager
                        layoutManager?.let {
                            if (it is LinearLayoutManager) {
                                firstVisibleItemPosition = it.findFirstVisibleItemPosition()
                                lastVisibleItemPosition = it.findLastVisibleItemPosition()
                                // Only the first idle with no pending snapshot records it, so
                                // later idles within the same second do not overwrite it.
                                if (firstVisible == -1 && lastVisible == -1) {
                                    firstVisible = firstVisibleItemPosition
                                    lastVisible = lastVisibleItemPosition
                                }
                            }
                        }
                        // 停止滚动1秒后可见范围未变时通知适配器
                        fun notifyIfSettled(
                            firstVisibleItemPosition: Int,
                            lastVisibleItemPosition: Int
                        ) {
                            // Compares the range captured when this idle began with the snapshot.
                            // Example: an idle at 3..8 with no snapshot stores 3..8, and one
                            // second later 3..8 matches, so refreshAdItems(true, 3, 8) is called.
                            if (firstVisibleItemPosition == firstVisible && lastVisibleItemPosition == lastVisible) {
                                mainAdapter.refreshAdItems(true, firstVisibleItemPosition,lastVisibleItemPosition)
                            }
                            // Cleared in every case, so the next idle takes a fresh snapshot.
                            firstVisible = -1
                            lastVisible = -1
                        }
                        // Waits 1000 ms on the RecyclerView's own message queue before checking
                        // the range.
                        mDataBinding.recyclerView.postDelayed(Runnable {
                            notifyIfSettled(firstVisibleItemPosition,lastVisibleItemPosition)
                        }, 1000)
                    }
                    RecyclerView.SCROLL_STATE_DRAGGING -> {
                        // As soon as the user starts dragging, ad items are refreshed with false.
                        mainAdapter.refreshAdItems(false)
                    }
                }
            }
        })
        mDataBinding.refreshLayout.setOnLoadMoreListener { onLoadMore() }
        mDataBinding.refreshLayout.setOnRefreshListener { onRefresh() }
    }

    override fun initDataObserver() {
        // On a category switch, replaces the cached song data in place, but only when it is a
        // MutableList, so playRingtone plays the new category; the adapter gets the whole result
        // through setRankList.
        mViewModel.ringListByIdAppend.observe(this) {
            (ringList?.data as? MutableList)?.clear()
            (ringList?.data as? MutableList)?.addAll(it?.data ?: arrayListOf())
            it?.let { mainAdapter.setRankList(it) }
        }

        // The bottom bar container is shown only while an item is playing.
        playerViewModel.playingMusicItem.observe(this) {
            if (it == null) {
                ViewVisibility.gone(mDataBinding.fragmentContainer)
            } else {
                ViewVisibility.visible(mDataBinding.fragmentContainer)
            }
        }

        // Always ends the refresh animation, even when banner or selector are still missing and
        // nothing is pushed.
        mViewModel.ringListById.observe(this) {
            ringList = it
            // The same three-way check is repeated in each observer, so whichever piece arrives
            // last triggers setThemeData; toMutableList gives the adapter a copy of the cached
            // list.
            if (ringList!=null && banner!=null && themeSelect!=null) {
                mainAdapter.setThemeData(banner!!,themeSelect!!, SongListBean(ringList?.data?.toMutableList(),ringList?.total))
            }
            mDataBinding.refreshLayout.finishRefresh(true)
        }
        mViewModel.categories.observe(this) { it ->
            themeSelect = ThemeSelectBean()
            // Names are matched exactly. Any other name is skipped, a missing id becomes an empty
            // id, and "怀旧老歌" is the only item built with true as its first argument.
            it?.forEach {
                when(it.name){
                    "DJ舞曲" -> themeSelect?.add(ThemeSelectBeanItem(false,"DJ舞曲",R.drawable.ic_theme_dj,it.id?:""))
                    "提示音" -> themeSelect?.add(ThemeSelectBeanItem(false,"提示音",R.drawable.ic_theme_tone,it.id?:""))
                    "纯音乐" -> themeSelect?.add(ThemeSelectBeanItem(false,"纯音乐",R.drawable.ic_theme_pure_music,it.id?:""))
                    "个性搞笑" -> themeSelect?.add(ThemeSelectBeanItem(false,"个性搞笑",R.drawable.ic_theme_funny,it.id?:""))
                    "优雅古风" -> themeSelect?.add(ThemeSelectBeanItem(false,"优雅古风",R.drawable.ic_theme_ancient_style,it.id?:""))
                    "华语经典" -> themeSelect?.add(ThemeSelectBeanItem(false,"华语经典",R.drawable.ic_theme_chinese_classic,it.id?:""))
                    "怀旧老歌" -> themeSelect?.add(ThemeSelectBeanItem(true,"怀旧老歌",R.drawable.ic_theme_oldies,it.id?:""))
                    "流行欧美" -> themeSelect?.add(ThemeSelectBeanItem(false,"流行欧美",R.drawable.ic_theme_pop_western,it.id?:""))
                }
            }
            if (ringList!=null && banner!=null && themeSelect!=null) {
                mainAdapter.setThemeData(banner!!,themeSelect!!, SongListBean(ringList?.data?.toMutableList(),ringList?.total))
            }
            // Loads the first listed category, the one refresh and load-more then page.
            categoryId = themeSelect?.firstOrNull()?.id?:""
            // The result arrives through the ringListById observer above.
            mViewModel.fetchRingListById(categoryId)
        }
        mViewModel.ringListByIdPage.observe(this) {
            // The page's item count is passed as text, e.g. 20 items give "20".
            val songEntity = SongListBean(it?.data?.toMutableList() ?: arrayListOf(),(it?.data?.size).toString(),)
            (ringList?.data as? MutableList)?.addAll(it?.data?: arrayListOf())
            mainAdapter.appendThemeSongList(songEntity)
            // Ends the load-more animation whether or not the page had items.
            mDataBinding.refreshLayout.finishLoadMore(true)
        }
        // Stores the banner and pushes the combined data if it is the last piece to arrive.
        mViewModel.themeBanner.observe(this) {
            banner = it
            if (ringList!=null && banner!=null && themeSelect!=null) {
                mainAdapter.setThemeData(banner!!,themeSelect!!, SongListBean(ringList?.data?.toMutableList(),ringList?.total))
            }
        }
        // The emitted value is not kept; this only re-pushes the cached pieces and ends the
        // refresh.
        mViewModel.freeRings.observe(this) {
            if (ringList!=null && banner!=null && themeSelect!=null) {
                mainAdapter.setThemeData(banner!!,themeSelect!!, SongListBean(ringList?.data?.toMutableList(),ringList?.total))
            }
            mDataBinding.refreshLayout.finishRefresh(true)
        }
    }

    override fun lazyLoadData() {
        // The song list is not fetched here; it waits for the categories, because it needs a
        // category id.
        mViewModel.fetchThemeBanner()
        mViewModel.fetchCategories()
    }

    private fun showBottomBar() {
        // replace rather than add, so a second call does not stack bottom bars.
        childFragmentManager
            .beginTransaction()
            .replace(R.id.fragment_container, BottomBarFragment())
            .commit()
    }

    /**
     * 搜索
     */
    private fun onSearchClick(view: View){
        SearchActivity.startActivity(requireContext())
    }

    /**
     * 上拉加载
     */
    private fun onLoadMore() {
        // Incremented before the request: after the first page, page 1 becomes 2 and page 2 is
        // fetched.
        page++
        mViewModel.fetchRingListByIdPage(page,categoryId)
    }

    /**
     * 下拉刷新
     */
    private fun onRefresh() {
        // Reloads the first page of the current category; the result replaces the cached list in
        // the ringListById observer.
        page = 1
        mViewModel.fetchRingListById(categoryId)
    }

    fun loadCategory(categoryId: String) {
        // Sets the category first, so later refreshes and load-more use it; the append path's
        // observer replaces the list.
        this.categoryId = categoryId
        page = 1
        mViewModel.fetchRingListByIdAppend(categoryId)
    }
    /**
     * Opens a bottom sheet of share and more actions for one ringtone; i is handed on as the
     * playlist index if an action plays it.
     */
    fun showMoreSheet(ringtoneBean: RingtoneBean, i: Int) {
        val dialog = MyBottomSheetDialog(requireContext())
        val binding = MoreBottomSheetDialogBinding
                .inflate(LayoutInflater.from(requireContext()))
        binding.list.let {
            val adapter = MoreSheetAdapter()
            // Four columns in compact mode, otherwise six; the divider below uses the same count.
            val layoutManager = GridLayoutManager(requireContext(), if (DeviceUtils.isCompactMode()) 4 else 6)
            // The guard keeps the divider from being added twice if the list already has a
            // decoration.
            if (it.itemDecorationCount == 0) {
                it.addItemDecoration(GridDividerItemDecoration(if (DeviceUtils.isCompactMode()) 4 else 6, 10.dp(), 0.dp()))
            }
            it.layoutManager = layoutManager
            it.adapter = adapter
            adapter.setList(ShareSheetController.buildOwnedSheetItems())
            adapter.setOnItemClickListener { _, _, position ->
                ShareSheetController.handleMoreSheetClick(
                    requireActivity() as AdBaseActivity<*, *>,
                    adapter.data[position] as MoreSheetBean,
                    ringtoneBean,
                    {
                        // Copies only the fields RingtoneBean provides into a
                        // RingGetRingInfoDataBean and leaves the rest null.
                        playRingtone(i,RingGetRingInfoDataBean(ringtoneBean.url,ringtoneBean.desc,null,
                            ringtoneBean.duration,ringtoneBean.iconUrl,ringtoneBean.id,null,
                            null,ringtoneBean.playCount,null,ringtoneBean.singer,
                            null,ringtoneBean.musicName,null))
                    }
                )
                // Closes the sheet after any action has been handled.
                dialog.dismiss()
            }
            binding.textTop.setOnClickListener {
                dialog.dismiss()
            }
        }
        dialog.setContentView(binding.root)
        dialog.show()
    }

    fun playRingtone(index:Int,songsBean: RingGetRingInfoDataBean) {
        // Builds the playlist from the distinct cached songs, so index refers to a position in
        // that list. Non-numeric duration or listen count becomes 0, and a null cache gives an
        // empty playlist.
        playerViewModel.setPlaylist(Playlist.Builder().let {
            ringList?.data?.distinct()?.forEach { songItem ->
                it.append(
                    MusicItem.Builder()
                        .setMusicId(songItem.id?:"")
                        .setTitle(songItem.title?:"")
                        .setArtist(songItem.singer?:"")
                        .setAlbum(songItem.aword?:"")
                        .setDuration(songItem.duration?.toIntOrNull() ?: 0)
                        .setDefaults()
                        .setPlayCount(songItem.listencount?.toIntOrNull() ?: 0)
                        .setUri(songItem.audiourl?:"")
                        .setIconUri(songItem.imgurl?:"")
                        .build()
                )
            }
            it.build()
        }, index, true)
        val intent = Intent(requireContext(), PlayMusicActivity::class.java)
        // Only the song's id is passed to the player screen, under the "ID" key.
        intent.putExtra("ID",songsBean.id)
        startActivity(intent)
    }
}
