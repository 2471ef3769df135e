/*
 * Shows a five-tab ranking list of ringtones with paged loading, an optional singer row, and
 * per-item play and more-action sheets. initView binds the player and calls initData, which builds
 * the adapters and wires every tab, click and load-more listener; lazyLoadData then requests the
 * first ranking, and the LiveData observers from initDataObserver feed results into the adapters.
 * The page and category fields are shared state: tab clicks reset them, and load-more reads and
 * advances them. Playing a song turns the whole current hotAdapter list into a player queue and
 * opens the play screen, while the more button opens one of two bottom-sheet variants chosen by
 * AdStateChecks.showsSingerRanking().
 */
package com.obsadex.ringelves.ui.free

import android.content.Intent
import android.graphics.Color
import android.view.LayoutInflater
import android.view.View
import android.widget.TextView
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.obsadex.ringelves.R
import com.obsadex.ringelves.databinding.FragmentFreeTabRankingBinding
import com.obsadex.ringelves.databinding.MoreBottomSheetDialogBinding
import com.obsadex.ringelves.dialog.MyBottomSheetDialog
import com.obsadex.ringelves.repository.bean.ColorRingListItemBean
import com.obsadex.ringelves.repository.bean.SingersMultiItem
import com.obsadex.ringelves.ui.classify.ClassifyActivity
import com.obsadex.ringelves.ui.classify.SingerAdapter
import com.obsadex.ringelves.ui.classify.SingerWorksActivity
import com.obsadex.ringelves.ui.crbt.viewmodel.CrbtFragmentViewModel
import com.obsadex.ringelves.ui.district.adapter.HotFreeTabAdapter
import com.obsadex.ringelves.ui.home.viewmodel.MoreSheetBean
import com.obsadex.ringelves.ui.home.viewmodel.RingtoneBean
import com.obsadex.ringelves.ui.play.activity.PlayMusicActivity
import com.obsadex.ringelves.ui.play.adapter.MoreSheetAdapter
import com.obsadex.ringelves.ui.search.SearchActivity
import com.obsadex.ringelves.view.decoration.GridDividerItemDecoration
import com.jallenia.base.base.AdBaseActivity
import com.jallenia.base.base.AdBaseLazyFragment
import com.gyf.immersionbar.ImmersionBar
import snow.player.audio.MusicItem
import snow.player.lifecycle.PlayerViewModel
import snow.player.playlist.Playlist
import unnamed.AdStateChecks
import unnamed.PlayerBinder
import unnamed.ShareSheetController
import unnamed.ViewClickExt

class FreeTabRankingFragment:
    AdBaseLazyFragment<CrbtFragmentViewModel,FragmentFreeTabRankingBinding>() {

    /**
     * Created in initData. Observers and listeners reach it through ?., so a result that arrives
     * while it is null is dropped. Its data list is the source for both playback queues and item
     * clicks.
     */
    private var hotAdapter: HotFreeTabAdapter? = null
    /**
     * Only created when AdStateChecks.showsSingerRanking() is true at initData time; otherwise it
     * stays null and singer results from the ViewModel are ignored.
     */
    private var singerAdapter: SingerAdapter? = null

    /** 播放器 ViewModel，用于排行榜点击播放 */
    private val playerViewModel by lazy { ViewModelProvider(this).get(PlayerViewModel::class.java) }

    /**
     * Page of the current tab's ranking. It is reset to 1 on each tab click and pre-incremented by
     * load-more, so the first load-more asks for page 2.
     */
    private var page: Int = 1
    /**
     * Tab position from 1 to 5, set by the tab listeners and passed to loadPageRank; it is not the
     * number each tab passes to loadRankList.
     */
    private var category: Int = 1

    override fun getLayoutId(): Int {
        return R.layout.p2
    }

    override fun initView() {
        // Pushes the title bar below the transparent status bar with light status-bar text. In
        // singer-ranking mode, initData runs a second ImmersionBar setup after this one, so that
        // later setup is applied last.
        ImmersionBar.with(this).transparentStatusBar().statusBarDarkFont(false).titleBarMarginTop(mDataBinding.titleBar).init()
        // 绑定播放器
        PlayerBinder.bind(requireContext(), playerViewModel)
        initData()
    }

    override fun lazyLoadData() {
        // Loads ranking 1, which belongs to the tab that initData marks selected by default.
        mViewModel.loadRankList(1)
    }

    override fun initDataObserver() {
        // Page results from load-more. Null data becomes an empty list, and setData gets true as
        // its second argument, unlike the first-page observer below.
        mViewModel.pageRankLiveData.observe(this) {
            hotAdapter?.setData((it.data ?: arrayListOf()).toMutableList(),true)
            // Ends the load-more indicator as successful, even when the page came back empty.
            mDataBinding.refreshLayout.finishLoadMore(true)
        }
        // First-page results after a tab click or the initial lazy load. The list is replaced and
        // scrolled back to the top, so a newly chosen tab does not open mid-list.
        mViewModel.rankLiveData.observe(this) {
            hotAdapter?.setData((it.data ?: arrayListOf()).toMutableList())
            mDataBinding.refreshLayout.finishLoadMore(true)
            mDataBinding.rvRanking.scrollToPosition(0)
        }

        mViewModel.singersLiveData.observe(this) {
            singerAdapter?.run {
                // Takes the first SHOW_COUNT entries and then drops nulls, so nulls among them
                // shrink the row: [a, null, b, c, d, e] gives [a, b, c, d].
                addData(it?.take(SHOW_COUNT)?.filterNotNull() ?: arrayListOf())
            }
        }
    }

    /**
     * 用 PlayerViewModel 播放排行榜歌曲，并传入当前榜单做队列。
     */
    private fun playPlaylist(id: String?, position: Int) {
        // The id only goes into the play screen's intent. The queue itself is built from every
        // item in hotAdapter, and position picks the starting entry, so position must index that
        // same list.
        val hotId = id ?: ""
        val builder = Playlist.Builder()
        val items = hotAdapter?.data ?: emptyList<ColorRingListItemBean>()
        for (bean in items) {
            val songId = bean.id ?: ""
            val name = bean.title ?: ""
            val albumName = bean.singer ?: ""
            val artistName = bean.aword ?: ""
            // Duration and play count are text parsed with toIntOrNull. A value like "180" becomes
            // 180, while an empty, null or non-numeric value such as "3:00" becomes 0.
            val duration = bean.duration?.toIntOrNull() ?: 0
            val path = bean.audiourl ?: ""
            val artwork = bean.imgurl ?: ""
            val playCount = bean.listencount?.toIntOrNull() ?: 0
            // The bean's singer is passed to setArtist and its aword to setAlbum. Every other
            // missing string becomes empty.
            val builderItem = MusicItem.Builder()
                .setMusicId(songId)
                .setTitle(name)
                .setArtist(albumName)
                .setAlbum(artistName)
                .setDuration(duration)
                .setDefaults()
                .setPlayCount(playCount)
                .setUri(path)
                .setIconUri(artwork)
                .build()
            builder.append(builderItem)
        }
        val playlist = builder.build()
        // Replaces the player's playlist and starts at position, with true as the third argument.
        // An empty hotAdapter list gives an empty playlist.
        playerViewModel.setPlaylist(playlist, position, true)
        // The play screen gets the tapped id under "ID", or an empty string when the item had
        // none.
        val intent = Intent(requireContext(), PlayMusicActivity::class.java).apply {
            putExtra("ID", hotId)
        }
        startActivity(intent)
    }

    /**
     * Builds both adapters and all listeners once, and is called from initView. The singer row,
     * its header clicks and the second status-bar setup exist only when showsSingerRanking() is
     * true here; the same check runs again at click time for the tab views and the more sheet.
     */
    private fun initData(){
        hotAdapter = HotFreeTabAdapter(requireActivity())
        if (AdStateChecks.showsSingerRanking()) {
            mDataBinding.root.findViewById<View>(R.id.rb).run {
                ImmersionBar.with(this@FreeTabRankingFragment).transparentStatusBar().titleBarMarginTop(this).statusBarDarkFont(true).init()
            }
            // Requests singers page 1. The result fills singerAdapter through singersLiveData.
            mViewModel.loadSingers(1)

            // The views R.id.pj and R.id.u9 get single-click listeners only if they are found;
            // ?.let skips a missing view.
            mDataBinding.root.findViewById<TextView>(R.id.pj).apply { 
                this?.let { 
                    ViewClickExt.setOnSingleClickListener(it) {
                        ClassifyActivity.startActivity(requireContext(), 1)
                    }
                }
            }

            mDataBinding.root.findViewById<View>(R.id.u9).apply { 
                this?.let { 
                    ViewClickExt.setOnSingleClickListener(it) {
                        SearchActivity.startActivity(requireContext())
                    }
                }
            }
            // The grid span is SHOW_COUNT, which matches the most singers the observer adds, so
            // they all fit on one row.
            mDataBinding.root.findViewById<RecyclerView>(R.id.lc).also { rv ->
                rv.layoutManager = GridLayoutManager(requireContext(), SHOW_COUNT)
            }.apply {
                singerAdapter = SingerAdapter(this@FreeTabRankingFragment)
                mDataBinding.root.findViewById<RecyclerView>(R.id.lc).adapter = singerAdapter
            }.run {
                // Items in singerAdapter.data are cast to SingersMultiItem. If singersBean is
                // null, id and title become the text "null" because toString runs on the null,
                // while imgUrl is put as null.
                singerAdapter?.setOnItemClickListener { _, _, position ->
                    if (singerAdapter != null) {
                        val intent = Intent(requireContext(), SingerWorksActivity::class.java)
                        intent.putExtra("id", (singerAdapter!!.data[position] as SingersMultiItem).singersBean?.id.toString())
                        intent.putExtra("title", (singerAdapter!!.data[position] as SingersMultiItem).singersBean?.name.toString())
                        intent.putExtra("imgUrl", (singerAdapter!!.data[position] as SingersMultiItem).singersBean?.img)
                        startActivity(intent)
                    }
                }
                adapter = singerAdapter
            }
        }
        mDataBinding.apply {
            hotAdapter?.bindRecyclerView(this.rvRanking)
            tabFirst.isSelected = true
            // Each tab listener resets page to 1, sets category to its position and selects only
            // itself. In singer-ranking mode it shows only its own view among R.id.vl, wl, xl, yl
            // and zl. It then requests that tab's first page.
            tabFirst.setOnClickListener {
                page = 1
                category = 1
                it.isSelected = true
                tabSecond.isSelected = false
                tabThird.isSelected = false
                tabFourth.isSelected = false
                tabFifth.isSelected = false

                if (AdStateChecks.showsSingerRanking()) {
                    mDataBinding.root.findViewById<View>(R.id.vl).apply {
                        visibility = View.VISIBLE
                    }
                    mDataBinding.root.findViewById<View>(R.id.wl).apply {
                        visibility = View.GONE
                    }
                    mDataBinding.root.findViewById<View>(R.id.xl).apply {
                        visibility = View.GONE
                    }
                    mDataBinding.root.findViewById<View>(R.id.yl).apply {
                        visibility = View.GONE
                    }
                    mDataBinding.root.findViewById<View>(R.id.zl).apply {
                        visibility = View.GONE
                    }
                }
                mViewModel.loadRankList(1)
            }
            tabSecond.setOnClickListener {
                page = 1
                category = 2
                it.isSelected = true
                tabFirst.isSelected = false
                tabThird.isSelected = false
                tabFourth.isSelected = false
                tabFifth.isSelected = false
                
                if (AdStateChecks.showsSingerRanking()) {
                    mDataBinding.root.findViewById<View>(R.id.vl).apply {
                        visibility = View.GONE
                    }
                    mDataBinding.root.findViewById<View>(R.id.wl).apply {
                        visibility = View.VISIBLE
                    }
                    mDataBinding.root.findViewById<View>(R.id.xl).apply {
                        visibility = View.GONE
                    }
                    mDataBinding.root.findViewById<View>(R.id.yl).apply {
                        visibility = View.GONE
                    }
                    mDataBinding.root.findViewById<View>(R.id.zl).apply {
                        visibility = View.GONE
                    }
                }
                // The second tab requests ranking 4 while category holds 2. From the first tab to
                // the fifth, the ranking numbers run 1, 4, 5, 3, 2.
                mViewModel.loadRankList(4)
            }
            tabThird.setOnClickListener {
                page = 1
                category = 3
                it.isSelected = true
                tabSecond.isSelected = false
                tabFirst.isSelected = false
                tabFourth.isSelected = false
                tabFifth.isSelected = false
                
                if (AdStateChecks.showsSingerRanking()) {
                    mDataBinding.root.findViewById<View>(R.id.vl).apply {
                        visibility = View.GONE
                    }
                    mDataBinding.root.findViewById<View>(R.id.wl).apply {
                        visibility = View.GONE
                    }
                    mDataBinding.root.findViewById<View>(R.id.xl).apply {
                        visibility = View.VISIBLE
                    }
                    mDataBinding.root.findViewById<View>(R.id.yl).apply {
                        visibility = View.GONE
                    }
                    mDataBinding.root.findViewById<View>(R.id.zl).apply {
                        visibility = View.GONE
                    }
                }
                mViewModel.loadRankList(5)
            }
            tabFourth.setOnClickListener {
                page = 1
                category = 4
                it.isSelected = true
                tabSecond.isSelected = false
                tabThird.isSelected = false
                tabFirst.isSelected = false
                tabFifth.isSelected = false

                if (AdStateChecks.showsSingerRanking()) {
                    mDataBinding.root.findViewById<View>(R.id.vl).apply {
                        visibility = View.GONE
                    }
                    mDataBinding.root.findViewById<View>(R.id.wl).apply {
                        visibility = View.GONE
                    }
                    mDataBinding.root.findViewById<View>(R.id.xl).apply {
                        visibility = View.GONE
                    }
                    mDataBinding.root.findViewById<View>(R.id.yl).apply {
                        visibility = View.VISIBLE
                    }
                    mDataBinding.root.findViewById<View>(R.id.zl).apply {
                        visibility = View.GONE
                    }
                }
                mViewModel.loadRankList(3)
            }
            tabFifth.setOnClickListener {
                page = 1
                category = 5
                it.isSelected = true
                tabSecond.isSelected = false
                tabThird.isSelected = false
                tabFourth.isSelected = false
                tabFirst.isSelected = false

                if (AdStateChecks.showsSingerRanking()) {
                    mDataBinding.root.findViewById<View>(R.id.vl).apply {
                        visibility = View.GONE
                    }
                    mDataBinding.root.findViewById<View>(R.id.wl).apply {
                        visibility = View.GONE
                    }
                    mDataBinding.root.findViewById<View>(R.id.xl).apply {
                        visibility = View.GONE
                    }
                    mDataBinding.root.findViewById<View>(R.id.yl).apply {
                        visibility = View.GONE
                    }
                    mDataBinding.root.findViewById<View>(R.id.zl).apply {
                        visibility = View.VISIBLE
                    }
                }
                mViewModel.loadRankList(2)
            }
            // Only taps on the child views R.id.Z0 and R.id.V5 reach the listener below; any other
            // id falls to the empty else branch.
            hotAdapter?.setChildClickIds(R.id.Z0, R.id.V5)
            hotAdapter?.setOnItemChildClickListener { viewId, _, position ->
                val itemData = hotAdapter!!.data[position] as ColorRingListItemBean
                when (viewId) {
                    R.id.Z0 -> {
                        // Starts playback at this row, with the whole current list as the queue.
                        playPlaylist(itemData.id, position)
                    }
                    R.id.V5 -> {
                        // This bean is used only by showMoreSheet, with extra = 1, while the
                        // singer-ranking dialog builds its own bean with the raw item as extra.
                        val bean = RingtoneBean(
                            id = itemData.id ?: "",
                            url = itemData.audiourl ?: "",
                            iconUrl = itemData.imgurl ?: "",
                            musicName = itemData.title ?: "",
                            singer = itemData.singer ?: "",
                            duration = itemData.duration ?: "",
                            playCount = itemData.listencount ?: "",
                            desc = itemData.aword ?: "",
                            isCrbt = false,
                            data = 1
                        )

                        if (AdStateChecks.showsSingerRanking()) {
                            // 弹窗前查询收藏状态，结果返回后刷新弹窗中的收藏项
                            val dialog = MyBottomSheetDialog(requireContext())
                            // This variant builds its own 3-column sheet instead of calling
                            // showMoreSheet.
                            val dialogBinding = MoreBottomSheetDialogBinding.inflate(LayoutInflater.from(requireContext()))
                            val moreSheetAdapter = MoreSheetAdapter()
                            dialogBinding.list.apply {
                                layoutManager = GridLayoutManager(requireContext(), 3)
                                adapter = moreSheetAdapter
                            }
                            // The cast requires the hosting context to be an AdBaseActivity and
                            // throws ClassCastException otherwise. The callback may arrive after
                            // the list is shown, so it sets favorite and redraws every item.
                            ShareSheetController.instance.queryCollectState(requireContext() as AdBaseActivity<*, *>, itemData.id ?: "") { isFav ->
                                moreSheetAdapter.favorite = isFav
                                moreSheetAdapter.notifyDataSetChanged()
                            }
                            // Sheet items are shown at once, with the adapter's default favorite
                            // state until the query answers.
                            moreSheetAdapter.setList(ShareSheetController.instance.buildOwnedSheetItems())
                            moreSheetAdapter.setOnItemClickListener { adapter, _, pos ->
                                val sheetItem: MoreSheetBean = adapter.data[pos] as MoreSheetBean
                                // Unlike bean above, this one carries the raw itemData as data. It
                                // is built at click time, so the favorite flag passed below
                                // reflects the query result if that result has arrived.
                                val ringtone = RingtoneBean(
                                    id = itemData.id ?: "",
                                    url = itemData.audiourl ?: "",
                                    iconUrl = itemData.imgurl ?: "",
                                    musicName = itemData.title ?: "",
                                    singer = itemData.singer ?: "",
                                    duration = itemData.duration ?: "",
                                    playCount = itemData.listencount ?: "",
                                    desc = itemData.aword ?: "",
                                    isCrbt = false,
                                    data = itemData
                                )
                                // The dialog closes right after the action is handed off, whatever
                                // the action does.
                                ShareSheetController.instance.handleMoreSheetClick(requireActivity() as AdBaseActivity<*, *>, sheetItem, ringtone, isFavorite = moreSheetAdapter.favorite)
                                dialog.dismiss()
                            }
                            dialogBinding.textTop.setOnClickListener { dialog.dismiss() }
                            dialog.setContentView(dialogBinding.root)
                            // Only the R.id.I1 view inside the dialog window, if present, gets a
                            // transparent background.
                            dialog.window?.let { w ->
                                w.findViewById<View?>(R.id.I1)?.setBackgroundColor(Color.TRANSPARENT)
                            }
                            dialog.show()
                        } else {
                            // In the other mode, the generic sheet is used, and its detail action
                            // replays from this row.
                            showMoreSheet(bean, position)
                        }
                    }
                    else -> {

                    }
                }
            }

            rvRanking.adapter = hotAdapter
            refreshLayout.setOnLoadMoreListener { _ ->
                mViewModel.loadPageRank(category, ++page)
            }
        }
    }

    /**
     * Builds a bottom sheet for one ringtone with 4 or 6 columns, depending on
     * usesFourColumnSheet(). Any item click is passed to ShareSheetController together with bean
     * and a toDetail callback that restarts playPlaylist at index, and then the dialog closes.
     */
    private fun showMoreSheet(bean: RingtoneBean, index: Int) {
        val dialog = MyBottomSheetDialog(requireContext())
        val dialogBinding = MoreBottomSheetDialogBinding.inflate(LayoutInflater.from(requireContext())).apply {
            val listView: RecyclerView = this.list
            val moreSheetAdapter = MoreSheetAdapter()
            val gridLayoutManager = GridLayoutManager(requireContext(), if (AdStateChecks.usesFourColumnSheet()) 4 else 6)
            // The binding is freshly inflated, so the count is 0 and exactly one decoration is
            // added. The guard keeps a reused list from stacking decorations. The first argument
            // takes the same 4-or-6 value as the span count.
            if (listView.itemDecorationCount == 0) {
                val spacing = if (AdStateChecks.usesFourColumnSheet()) 4 else 6
                val spacingPx = 10
                val dividerItemDecoration = GridDividerItemDecoration(spacing, spacingPx, 0)
                listView.addItemDecoration(dividerItemDecoration)
            }
            listView.layoutManager = gridLayoutManager
            listView.adapter = moreSheetAdapter
            moreSheetAdapter.setList(ShareSheetController.instance.buildOwnedSheetItems())
            moreSheetAdapter.setOnItemClickListener { adapter, _, position ->
                val itemData = adapter.data[position] as MoreSheetBean
                ShareSheetController.instance.handleMoreSheetClick(
                    requireActivity() as AdBaseActivity<*, *>,
                    itemData,
                    bean,
                    toDetail = { playPlaylist(bean.id, index) }
                )
                dialog.dismiss()
            }
            this.textTop.setOnClickListener { dialog.dismiss() }
        }
        dialog.setContentView(dialogBinding.root)
        dialog.show()
    }

    companion object {
        /**
         * Used both as the singer grid's span count and as the cap on how many singers are shown.
         */
        private const val SHOW_COUNT = 5

        /**
         * A plain constructor call; it takes no arguments and sets no bundle.
         */
        fun newInstance(): FreeTabRankingFragment {
            return FreeTabRankingFragment()
        }
    }
}
