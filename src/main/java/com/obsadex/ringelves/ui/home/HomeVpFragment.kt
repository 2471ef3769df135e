/*
 * Shows one ringtone sheet as a paged list inside a SmartRefresh layout, picking one of three
 * adapters (new-style, home or freeings) from the AppFlavor checks and the flags that newInstance
 * stores in the arguments. lazyLoadData calls autoRefresh, which reaches onRefresh and then the
 * view model. The view model's LiveData pages come back through the observers in initDataObserver,
 * which fill the adapters and close the refresh or load-more state on the stored RefreshLayout.
 * Taps build a snow.player Playlist of MusicItems, give it to PlayerViewModel with a start index
 * and open PlayMusicActivity with the ringtone id. EventBus ad events flip the ad-feed flag, then
 * either reload the list or redraw it.
 */
package com.obsadex.ringelves.ui.home

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.constraintlayout.utils.widget.ImageFilterView
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.allen.library.shape.ShapeLinearLayout
import com.obsadex.ringelves.R
import com.obsadex.ringelves.databinding.FragmentHomeVpBinding
import com.obsadex.ringelves.databinding.MoreBottomSheetDialogBinding
import com.obsadex.ringelves.dialog.MoreBottomDialog
import com.obsadex.ringelves.dialog.MyBottomSheetDialog
import com.obsadex.ringelves.event.AddAdStartFeed
import com.obsadex.ringelves.event.RemoveAdStartFeed
import com.obsadex.ringelves.repository.bean.RingToneMultiItem
import com.obsadex.ringelves.ui.classify.SingerWorksActivity
import com.obsadex.ringelves.ui.home.adapter.FreeingsHomeRingtoneAdapter
import com.obsadex.ringelves.ui.home.adapter.HomeRingtoneAdapter
import com.obsadex.ringelves.ui.home.adapter.NewHomeRingtoneAdapter
import com.obsadex.ringelves.ui.home.viewmodel.HomeVpFragmentViewModel
import com.obsadex.ringelves.ui.home.viewmodel.MoreSheetBean
import com.obsadex.ringelves.ui.home.viewmodel.RingtoneBean
import com.obsadex.ringelves.ui.play.activity.PlayMusicActivity
import com.obsadex.ringelves.ui.play.adapter.MoreSheetAdapter
import com.obsadex.ringelves.view.AdItemVisibleScrollLoadListener
import com.obsadex.ringelves.view.decoration.GridDividerItemDecoration
import com.bumptech.glide.Glide
import com.jallenia.base.base.AdBaseActivity
import com.jallenia.base.base.AdBaseLazyFragment
import com.jallenia.base.config.ProjectConfig
import com.gyf.immersionbar.ImmersionBar
import com.yqritc.recyclerviewflexibledivider.HorizontalDividerItemDecoration
import java.text.SimpleDateFormat
import java.util.Locale
import org.greenrobot.eventbus.ThreadMode
import snow.player.audio.MusicItem
import snow.player.lifecycle.PlayerViewModel
import snow.player.playlist.Playlist
import unnamed.AppFlavor
import unnamed.ChannelUtil
import unnamed.DensityUtils
import com.drake.brv.annotaion.DividerOrientation
import org.greenrobot.eventbus.Subscribe
import unnamed.MoreSheetDialog
import unnamed.MoreSheetType
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener
import com.scwang.smart.refresh.layout.listener.OnRefreshListener
import unnamed.PlayerBinder
import unnamed.PrivacyDialogs
import com.scwang.smart.refresh.layout.api.RefreshLayout
import unnamed.RingtoneActions
import unnamed.SheetColumnConfig
import unnamed.ViewClickExt
import unnamed.ViewStateHelper
import unnamed.ViewVisibility
import unnamed.divider
import unnamed.toColor

/**
 * Acts as the SmartRefresh refresh and load-more listener itself, so initView can pass `this` to
 * both setters and each gesture lands in onRefresh or onLoadMore.
 */
class HomeVpFragment :
    AdBaseLazyFragment<HomeVpFragmentViewModel, FragmentHomeVpBinding>(),
    OnRefreshListener,
    OnLoadMoreListener {


    /**
     * Used when the flavor is outside the freeings set, or the page is not home, and isNewHome is
     * false. Its data is also the default list for playAtPosition.
     */
    private var homeAdapter: HomeRingtoneAdapter? = null

    /**
     * Created only when the flavor is in the freeings set and isHome is true. Otherwise it stays
     * null, and every `freeingsAdapter?.` call in this class does nothing.
     */
    private var freeingsAdapter: FreeingsHomeRingtoneAdapter? = null
    /**
     * Set only on the isNewHome path. showMoreSheet tests it for null to choose between
     * playRingtoneList and playAtPosition.
     */
    private var newAdapter: NewHomeRingtoneAdapter? = null
    /**
     * Created for the home and freeings adapters, not for newAdapter. The page observers call
     * postVisibleCheck on it when a first page arrives.
     */
    private var scrollLoadListener: AdItemVisibleScrollLoadListener? = null

    /**
     * Read from the arguments in initView and passed to every refreshRingList or loadNextPage
     * call, together with isHome and isRank.
     */
    private var isWork: Boolean = false
    private var isRank: Boolean = false
    /**
     * When true, the view model's adEnabled is set, and the freeings adapter uses its isType1
     * layout. Gang and TwoColumn also switch to a two-column grid.
     */
    private var isTopHome: Boolean = false
    /**
     * Holds the layout from the last refresh or load-more callback. It stays null until one fires,
     * and until then the observers' finishRefresh and finishLoadMore calls are skipped.
     */
    private var refreshLayout: RefreshLayout? = null



    // 添加 PlayerViewModel 引用
    private val playerViewModel: PlayerViewModel by lazy {
        // Scoped to this fragment through ViewModelProvider(this) and created on first use.
        // initVar binds it through PlayerBinder before any play method calls setPlaylist on it.
        ViewModelProvider(this).get(PlayerViewModel::class.java)
    }

    /**
     * Defaults to true, and initView overwrites it from "is_home". It decides which adapter branch
     * runs, and it is sent with every list request.
     */
    private var isHome = true
    /**
     * Filled from the "name" and "imgUrl" arguments. Only the Net flavor shows them, as the header
     * title and the cover.
     */
    private var bannerName: String = ""
    private var imageUrl: String = ""

    override fun getLayoutId(): Int {
        return R.layout.fragment_home_vp
    }

    companion object {
        /**
         * Each value is stored under a fixed Bundle key, and initView reads id, is_home, is_work,
         * is_rank, is_top_home, name and imgUrl back under the same keys. Renaming a key on one
         * side only makes initView fall back to its default.
         */
        fun newInstance(
            id: String,
            isHome: Boolean = true,
            isWork: Boolean = false,
            isRank: Boolean = false,
            isTopHome: Boolean = false,
            name: String? = null,
            imgUrl: String? = null,
            hideAdFeature: Boolean = false,
            needInit: Boolean = false,
            isNewHomeStyle: Boolean = false,
            includeRecommendAd: Boolean = false
        ): HomeVpFragment {
            val fragment = HomeVpFragment()
            val bundle = Bundle()
            bundle.putString("id", id)
            bundle.putBoolean("is_home", isHome)
            bundle.putBoolean("is_work", isWork)
            bundle.putBoolean("is_rank", isRank)
            bundle.putBoolean("is_top_home", isTopHome)
            bundle.putString("name", name)
            bundle.putString("imgUrl", imgUrl)
            bundle.putBoolean("hide_ad_feature", hideAdFeature)
            bundle.putBoolean("need_init", needInit)
            bundle.putBoolean("is_new_home_style", isNewHomeStyle)
            bundle.putBoolean("include_recommend_ad", includeRecommendAd)
            // Arguments are attached before the fragment is returned, so they survive recreation
            // and are available in initView.
            fragment.arguments = bundle
            return fragment
        }
    }

    /**
     * Returns whichever layout the last onRefresh or onLoadMore received, or null if neither has
     * run yet.
     */
    fun getRefreshLayout(): RefreshLayout? {
        return refreshLayout
    }

    override fun onRefresh(refreshLayout: RefreshLayout) {
        // Stored before the request so that the first-page observer can call finishRefresh on this
        // same layout once data arrives.
        this.refreshLayout = refreshLayout
        // The three flags select which list the view model fetches. The result comes back through
        // firstPageRings or firstPageItems.
        mViewModel.refreshRingList(isHome, isWork, isRank)
    }

    override fun onLoadMore(refreshLayout: RefreshLayout) {
        // Load-more is closed by the next-page observers through this stored reference.
        this.refreshLayout = refreshLayout
        mViewModel.loadNextPage(isHome, isWork, isRank)
    }

    /**
     * Sets up two groups of observers. The ring observers feed homeAdapter and newAdapter. The
     * item observers feed freeingsAdapter and are registered only for the flavor set below.
     */
    override fun initDataObserver() {
        // A first page replaces the whole list and ends the refresh spinner.
        mViewModel.firstPageRings.observe(this) {
            // On an empty result, newAdapter and homeAdapter show their empty view.
            if (it.isEmpty()) {
                // homeAdapter takes a layout id while newAdapter needs an inflated View, so the
                // same empty layout is passed in the two forms each adapter accepts.
                homeAdapter?.setEmptyView(R.layout.layout_empty)
                newAdapter?.setEmptyView(
                    LayoutInflater.from(requireActivity()).inflate(R.layout.layout_empty, null)
                )
            } else {
                homeAdapter?.removeEmptyView()
                newAdapter?.removeEmptyView()
            }
            // homeAdapter receives the raw multi-items, so non-ringtone rows stay in place.
            homeAdapter?.setList(it)
            // 将 RingToneMultiItem 转换为 List<RingtoneBean>
            val ringtoneList = mutableListOf<RingtoneBean>().apply {
                // Keeps only items that carry a ringtoneBean. For example, [ringtone A, row
                // without bean, ringtone B] becomes [A, B] for newAdapter.
                it.forEach { item ->
                    item.ringtoneBean?.let { ringtoneBean ->
                        add(ringtoneBean)
                    }
                }
            }
            newAdapter?.setData(ringtoneList)
            // Asks the scroll listener to re-check which items are visible, since a new first page
            // changes the visible rows even when the list never scrolls.
            scrollLoadListener?.postVisibleCheck()
            refreshLayout?.finishRefresh()
        }

        // Next pages are appended to the adapters rather than replacing them, and load-more is
        // closed afterwards.
        mViewModel.nextPageRings.observe(this) {
            homeAdapter?.addData(it)
            // 将 RingToneMultiItem 转换为 List<RingtoneBean>
            val ringtoneList = mutableListOf<RingtoneBean>().apply {
                it.forEach { item ->
                    item.ringtoneBean?.let { ringtoneBean ->
                        add(ringtoneBean)
                    }
                }
            }
            // Passes true here, while the first-page observer calls setData without it. That
            // second argument is how newAdapter tells an appended page from a replacement.
            newAdapter?.setData(ringtoneList, true)
            refreshLayout?.finishLoadMore()
        }

        // Same flavor set that initView uses for the freeings branch. Here isHome is not checked,
        // so on non-home pages these observers run with a null freeingsAdapter and their adapter
        // calls are skipped.
        if (AppFlavor.isDefaultTheme() || AppFlavor.isSingleColumn() || AppFlavor.isHashrate() || AppFlavor.isFreeList()
            || AppFlavor.isGang() || AppFlavor.isTopBar() || AppFlavor.isXc() || AppFlavor.isArt() || AppFlavor.isNet()
            || AppFlavor.isTwoColumn() || AppFlavor.isRankHeader() || AppFlavor.isBottomDialog() || AppFlavor.isNovel()
            || AppFlavor.isBoo()
        ) {
            // The freeings first page resets the empty view and the list, and closes the refresh.
            mViewModel.firstPageItems.observe(this) { list ->
                if (list.isEmpty()) {
                    freeingsAdapter?.setEmptyView(R.layout.layout_empty)
                    // For RankHeader and BottomDialog, the play-all row is shown only when the
                    // page has items, so a button with nothing to play is never visible.
                    if (AppFlavor.isRankHeader() || AppFlavor.isBottomDialog()) {
                        mDataBinding.root.findViewById<View>(R.id.ll_play_all)?.let {
                            ViewVisibility.gone(it)
                        }
                    }
                } else {
                    freeingsAdapter?.removeEmptyView()
                    if (AppFlavor.isRankHeader() || AppFlavor.isBottomDialog()) {
                        mDataBinding.root.findViewById<View>(R.id.ll_play_all)?.let {
                            ViewVisibility.visible(it)
                        }
                    }
                }

                // setList replaces the earlier data, so a pull-to-refresh starts again from this
                // page.
                freeingsAdapter?.setList(list)
                refreshLayout?.finishRefresh()
                scrollLoadListener?.postVisibleCheck()
                
                // Hashrate, Xc and Art show a song count in the header. It is computed from the
                // adapter's full data after setList.
                if (AppFlavor.isHashrate() || AppFlavor.isXc() || AppFlavor.isArt()) {
                    val adapterData = freeingsAdapter?.data
                    // Counts only items whose itemType is not 2. For example, 10 items with 2 of
                    // type 2 display "(8)".
                    val filteredData = adapterData?.filter { item ->
                        item.itemType != 2
                    }
                    mDataBinding.root.findViewById<TextView>(R.id.tv_count).text =
                        "(${filteredData?.size ?: 0})"

                    // The cover comes from the first raw item of the page, not the filtered list.
                    // The isNotEmpty guard below keeps list[0] in range.
                    val transImage = mDataBinding.root.findViewById<ImageFilterView>(R.id.iv_list_cover)
                    if (list.isNotEmpty()) {
                        Glide.with(transImage)
                            .load(list[0].ringtoneBean?.iconUrl)
                            .centerCrop()
                            .error(R.drawable.ic_cover_placeholder)
                            .placeholder(R.drawable.ic_cover_placeholder)
                            .into(transImage)
                    }

                    // When the fragment is hosted in SingerWorksActivity, the same filtered count
                    // is pushed to that activity through setSongCount.
                    if (requireContext() is SingerWorksActivity) {
                        val activity = requireContext() as SingerWorksActivity
                        activity.setSongCount(filteredData?.size ?: 0)
                    }
                }
            }

            mViewModel.nextPageItems.observe(this) {
                // addData appends this page to what is already shown.
                freeingsAdapter?.addData(it)
                refreshLayout?.finishLoadMore()
                
                // Recomputed over the whole adapter data after the append, so the header count
                // adds up across pages. For example, 8 + 9 shown songs displays "(17)".
                if (AppFlavor.isHashrate() || AppFlavor.isXc() || AppFlavor.isArt()) {
                    val adapterData = freeingsAdapter?.data
                    val filteredData = adapterData?.filter { item ->
                        item.itemType != 2
                    }
                    mDataBinding.root.findViewById<TextView>(R.id.tv_count).text =
                        "(${filteredData?.size ?: 0})"

                    if (requireContext() is SingerWorksActivity) {
                        val activity = requireContext() as SingerWorksActivity
                        activity.setSongCount(filteredData?.size ?: 0)
                    }
                }
            }

        }

    }

    /**
     * Binds the lazily created PlayerViewModel to the player through PlayerBinder once the
     * fragment's variables are set up, before any tap can call setPlaylist.
     */
    override fun initVar() {
        super.initVar()
        // 初始化PlayerViewModel绑定
        PlayerBinder.bind(
            requireContext(),
            playerViewModel
        )
    }

    /**
     * The arguments are read first because isHome, isWork, isRank and isTopHome decide the adapter
     * branch, the header setup and the view model settings below. A missing Bundle falls back to
     * id "", home page, no work, no rank, not top home.
     */
    override fun initView() {
        val id = arguments?.getString("id") ?: ""
        isHome = arguments?.getBoolean("is_home") ?: true
        isWork = arguments?.getBoolean("is_work") ?: false
        isRank = arguments?.getBoolean("is_rank") ?: false
        isTopHome = arguments?.getBoolean("is_top_home") ?: false
        bannerName = arguments?.getString("name") ?: ""
        imageUrl = arguments?.getString("imgUrl") ?: ""
        // Only the Net flavor fills the name and cover views from the arguments. The safe call on
        // tv_name skips the title when the layout has no such view.
        if (AppFlavor.isNet()) {
            mDataBinding.root.findViewById<TextView>(R.id.tv_name)?.text = bannerName
            Glide.with(this)
                .load(imageUrl)
                .into(mDataBinding.root.findViewById<ImageView>(R.id.iv_cover))
        }

        // Ads in the view model's list follow isTopHome. The sheet id is set here, before
        // lazyLoadData's autoRefresh sends the first request.
        mViewModel.adEnabled = isTopHome
        mViewModel.setSheetId(id)

        // 设置RecyclerView缓存优化
        mDataBinding.list.setItemViewCacheSize(200)

        // The freeings adapter is used only when the flavor is in the set and isHome is true. Any
        // other flavor, or any non-home page, takes this first branch, which uses newAdapter or
        // homeAdapter.
        if (!(AppFlavor.isDefaultTheme() || AppFlavor.isSingleColumn() || AppFlavor.isHashrate() || AppFlavor.isFreeList()
                    || AppFlavor.isGang() || AppFlavor.isTopBar() || AppFlavor.isXc() || AppFlavor.isArt() || AppFlavor.isNet()
                    || AppFlavor.isTwoColumn() || AppFlavor.isRankHeader() || AppFlavor.isBottomDialog() || AppFlavor.isNovel()
                    || AppFlavor.isBoo()) || !isHome
        ) {
            if (AppFlavor.isNewHome()) {
                val adapter = NewHomeRingtoneAdapter(requireActivity())
                newAdapter = adapter
                // NewHomeRingtoneAdapter attaches itself to the list through bindRecyclerView.
                // This branch sets no layout manager and no scroll listener of its own.
                adapter.bindRecyclerView(mDataBinding.list)
                newAdapter?.setChildClickIds(R.id.iv_more)
                // Only taps on iv_more are routed here. The data is cast to RingtoneBean before
                // the more sheet is opened for it.
                newAdapter?.setOnItemChildClickListener { viewId, data, position ->
                    if (viewId == R.id.iv_more) {
                        showMoreSheet(data as RingtoneBean, position)
                    }
                }
                // Plays from newAdapter's own RingtoneBean list, so the position lines up with
                // that list directly.
                newAdapter?.setOnItemClickListener { _, position ->
                    playRingtoneList(position, newAdapter?.data)
                }
            } else {
                // The more callback opens the same sheet as other flavors. setCrbt opens
                // PrivacyDialogs for the tapped ringtone's id.
                homeAdapter = HomeRingtoneAdapter(
                    this,
                    moreListener = { item, index ->
                        showMoreSheet(item, index)
                    },
                    setCrbt = { ringtoneBean ->
                        // 点击激励广告占位布时调用
                        PrivacyDialogs.showForRingtone(
                            requireActivity(),
                            ringtoneBean.id
                        )
                    },
                )

                // 显示分割线
                if (AppFlavor.isDefaultTheme() || AppFlavor.isSingleColumn()) {
                    // Color 0 is fully transparent as an ARGB int, so these decorations only add
                    // space. DefaultTheme and SingleColumn get 1dp between rows.
                    mDataBinding.list.addItemDecoration(
                        HorizontalDividerItemDecoration.Builder(requireContext())
                            .color(0)
                            .size(DensityUtils.dp2px(1))
                            .showLastDivider()
                            .build()
                    )
                } else if (!AppFlavor.isGang() && !AppFlavor.isGrid()) {
                    // Other flavors get 16dp gaps, except Gang and Grid, which get no decoration
                    // here.
                    mDataBinding.list.addItemDecoration(
                        HorizontalDividerItemDecoration.Builder(requireContext())
                            .color(0)
                            .size(DensityUtils.dp2px(16))
                            .showLastDivider()
                            .build()
                    )
                }

                // Compact rows are used on home pages. On other pages the adapter keeps its
                // non-compact layout.
                homeAdapter?.setCompact(isHome)

                // 检查是否显示为宫格布局
                val layoutManager = if (AppFlavor.isTwoColumn()) {
                    GridLayoutManager(requireContext(), 2)
                } else {
                    LinearLayoutManager(requireContext())
                }
                // A two-column grid is used for the TwoColumn flavor, and a vertical linear list
                // otherwise.
                mDataBinding.list.layoutManager = layoutManager
                mDataBinding.list.adapter = homeAdapter
                // The scroll listener works on the same homeAdapter instance, so its visible-item
                // checks match what is shown.
                scrollLoadListener = AdItemVisibleScrollLoadListener(requireContext(), homeAdapter)
                mDataBinding.list.addOnScrollListener(scrollLoadListener!!)

                // Uses playAtPosition's default data, the homeAdapter list, so the position is an
                // index into that mixed list.
                homeAdapter?.setOnItemClickListener { _, _, position ->
                    playAtPosition(position)
                }
            }
        } else {
            // isType1 follows isTopHome. The more and setCrbt callbacks act the same as in the
            // homeAdapter branch.
            freeingsAdapter =
                FreeingsHomeRingtoneAdapter(
                    this,
                    moreListener = { item, position ->
                        showMoreSheet(item, position)
                    },
                    setCrbt = { adData ->
                        // 点击激励广告占位布时调用
                        PrivacyDialogs.showForRingtone(requireActivity(), adData.id)
                    },
                    isType1 = isTopHome, // 顶部推荐布局
                )

            // A two-column grid is used only for Gang or TwoColumn when isTopHome is true. Every
            // other combination gets a vertical linear list.
            var manager: RecyclerView.LayoutManager?
            if (AppFlavor.isGang() || AppFlavor.isTwoColumn()) {
                // The span lookup gives view type 1 one column and every other view type the full
                // two. For example, two songs share a row, while a header or banner row takes the
                // whole width.
                if (isTopHome) {
                    // 设置 spanSizeLookup：歌曲条目占 1 列，其余条目占满 2 列
                    freeingsAdapter?.setGridSpanSizeLookup { _, viewType, _ ->
                        if (viewType != 1) {
                            2
                        } else {
                            1
                        }
                    }
                    manager = GridLayoutManager(requireContext(), 2)
                    // Gang also gets an 11-unit grid divider from the divider extension, while
                    // TwoColumn keeps its grid without one.
                    if (!AppFlavor.isTwoColumn()) {
                        // 网格分隔线
                        mDataBinding.list.divider {
                            setDivider(11, true)
                            orientation = DividerOrientation.GRID
                        }
                    }
                } else {
                    manager = LinearLayoutManager(requireContext())
                }
            } else {
                manager = LinearLayoutManager(requireContext())
            }

            // TopBar, Art, Net, BottomDialog and Novel get transparent 12dp gaps between rows, and
            // RankHeader gets 16dp. Other freeings flavors get no horizontal decoration.
            if (AppFlavor.isTopBar() || AppFlavor.isArt() || AppFlavor.isNet() || AppFlavor.isBottomDialog() || AppFlavor.isNovel()) {
                mDataBinding.list.addItemDecoration(
                    HorizontalDividerItemDecoration.Builder(requireContext())
                        .size(DensityUtils.dp2px(12))
                        .color(0)
                        .showLastDivider().build()
                )
            } else {
                if (AppFlavor.isRankHeader()) {
                    mDataBinding.list.addItemDecoration(
                        HorizontalDividerItemDecoration.Builder(requireContext())
                            .size(DensityUtils.dp2px(16))
                            .color(0)
                            .showLastDivider().build()
                    )
                }
            }

            // The layout manager is set before the adapter, so the span lookup and grid are in
            // place for the first layout pass.
            mDataBinding.list.layoutManager = manager
            mDataBinding.list.adapter = freeingsAdapter
            scrollLoadListener = AdItemVisibleScrollLoadListener(requireContext(), freeingsAdapter)
            mDataBinding.list.addOnScrollListener(scrollLoadListener!!)


            // The inner flavor test is the freeings set without Boo. A Boo tap falls through to
            // the else branch and playAtPosition.
            freeingsAdapter?.setOnItemClickListener { _, _, position ->

                if (AppFlavor.isDefaultTheme() || AppFlavor.isSingleColumn() || AppFlavor.isHashrate() || AppFlavor.isFreeList()
                    || AppFlavor.isGang() || AppFlavor.isTopBar() || AppFlavor.isXc() || AppFlavor.isArt() || AppFlavor.isNet()
                    || AppFlavor.isTwoColumn() || AppFlavor.isRankHeader() || AppFlavor.isBottomDialog() || AppFlavor.isNovel()
                ) {
                    // getOrNull returns null for a stale or out-of-range position, so such a tap
                    // does nothing instead of throwing.
                    val itemBean = freeingsAdapter?.data?.getOrNull(position)
                    // Only rows of itemType 1 start playback. Taps on any other row type are
                    // ignored.
                    if (itemBean != null && itemBean.itemType == 1) {
                        val ringId = itemBean.ringtoneBean?.id ?: ""
                        
                        // 使用安全的过滤方式
                        val filteredData = freeingsAdapter?.data?.filter {
                            it.itemType != 2
                        }
                        // The list keeps every item that is not itemType 2, including any without
                        // a ringtoneBean. It is copied into a new ArrayList.
                        val list = filteredData?.let { ArrayList(it) }
                        
                        // Stays 0 if no id matches. Because the index is overwritten on each
                        // match, duplicate ids leave the last match. For example, in [A(type 1),
                        // row(type 2), B(type 1)], tapping B gives the filtered list [A, B] and
                        // currentIndex 1.
                        var currentIndex = 0
                        val chooseList = ArrayList<RingtoneBean>()
                        list?.forEachIndexed { index, ringToneMultiItem ->
                            if (ringToneMultiItem.ringtoneBean?.id.equals(ringId)) {
                                currentIndex = index
                            }
                            ringToneMultiItem.ringtoneBean?.let {
                                chooseList.add(it)
                            }
                        }
                        // One MusicItem is built per bean, in list order. Duration and play count
                        // are parsed from strings, and anything that is not an integer, such as ""
                        // or "3:20", becomes 0.
                        val builder = Playlist.Builder()
                        for (ringtoneBean in chooseList) {
                            val musicId = ringtoneBean.id
                            val musicName = ringtoneBean.musicName
                            val artistName = ringtoneBean.singer
                            val albumName = ringtoneBean.desc
                            val duration = ringtoneBean.duration.toIntOrNull() ?: 0
                            val dataUri = ringtoneBean.url
                            val iconUri = ringtoneBean.iconUrl
                            val musicItem: MusicItem = MusicItem.Builder()
                                .setMusicId(musicId)
                                .setTitle(musicName)
                                .setArtist(artistName)
                                .setAlbum(albumName)
                                .setDuration(duration)
                                .setDefaults()
                                .setPlayCount(ringtoneBean.playCount.toIntOrNull() ?: 0)
                                .setUri(dataUri)
                                .setIconUri(iconUri)
                                .build()
                            builder.append(musicItem)
                        }
                        val playlist = builder.build()
                        // The whole list is handed over with the tapped index, so playback can
                        // move on to the neighbouring songs. The true flag matches the other play
                        // paths in this class.
                        playerViewModel.setPlaylist(playlist, currentIndex, true)
                        val intent = Intent(requireContext(), PlayMusicActivity::class.java)
                        // PlayMusicActivity receives the tapped ringtone's id under "ID". An item
                        // with a null bean sends "".
                        intent.putExtra("ID", ringId)
                        startActivity(intent)
                    }
                } else {
                    // Boo taps use playAtPosition on the freeings data. It filters to itemType 1
                    // itself and finds the tapped item by equality.
                    playAtPosition(position, freeingsAdapter?.data)
                }
            }
        }

        // Load-more is turned on for all flavors, and both gestures are routed to this fragment's
        // callbacks.
        mDataBinding.smartRefresh.setEnableLoadMore(true)
        mDataBinding.smartRefresh.setOnRefreshListener(this)
        mDataBinding.smartRefresh.setOnLoadMoreListener(this)

        // The header setup is chosen by the first matching flavor, so the order of these checks
        // decides which setup a flavor gets if it matches more than one.
        if (AppFlavor.isHashrate() || AppFlavor.isXc() || AppFlavor.isArt()) {
            setupHeader()
        } else if (AppFlavor.isTopBar()) {
            setupTopBar()
        } else if (AppFlavor.isNet() || AppFlavor.isBoo()) {
            mDataBinding.root.findViewById<View>(R.id.ll_play_all)?.let {
                ViewClickExt.throttleClick(it) {
                    playFirstItem()
                }
            }
        } else if (AppFlavor.isGang()) {
            // The extra header is shown only for sheet id "317133", and only outside the top-home
            // page.
            if (id == "317133" && !isTopHome) {
                mDataBinding.root.findViewById<View>(R.id.ll_extra_header)?.let {
                    ViewVisibility.visible(it)
                }
            }
            mDataBinding.root.findViewById<View>(R.id.ll_play_all)?.let {
                ViewClickExt.throttleClick(it) {
                    playFirstItem()
                }
            }
            // In Gang and Grid, the play-all row is hidden on the top-home page and shown
            // elsewhere, whatever its click setup.
            ViewStateHelper.setVisible(mDataBinding.root.findViewById<View>(R.id.ll_play_all), !isTopHome)
        } else if (AppFlavor.isGrid()) {
            mDataBinding.root.findViewById<View>(R.id.ll_play_all)?.let {
                ViewClickExt.throttleClick(it) {
                    // Grid uses the homeAdapter branch, so play-all starts at index 0 of
                    // homeAdapter's data instead of going through playFirstItem.
                    playAtPosition(0)
                }
            }
            ViewStateHelper.setVisible(mDataBinding.root.findViewById<View>(R.id.ll_play_all), !isTopHome)
        } else if (AppFlavor.isRankHeader()) {
            setupHeaderLayout()
        } else if (AppFlavor.isBottomDialog()) {
            // BottomDialog hides the rank banner and top bar, and keeps only the play-all row,
            // which plays the first item.
            mDataBinding.root.findViewById<ImageView>(R.id.iv_rank_banner)?.let { ViewVisibility.gone(it) }
            mDataBinding.root.findViewById<View>(R.id.top_bar)?.let { ViewVisibility.gone(it) }
            mDataBinding.root.findViewById<View>(R.id.ll_play_all)?.let {
                ViewClickExt.throttleClick(it) {
                    playFirstItem()
                }
            }
        }
    }

    /**
     * RankHeader and BottomDialog use their own dialog classes with the default item list. Every
     * other flavor builds a bottom sheet here, with a grid whose columns are chosen by flavor.
     */
    private fun showMoreSheet(ringtoneBean: RingtoneBean, position: Int) {
        if (AppFlavor.isRankHeader()) {
            val moreSheetDialog = MoreSheetDialog(
                requireActivity() as AdBaseActivity<*, *>,
                ringtoneBean,
                RingtoneActions.buildMoreSheetItems()
            )
            moreSheetDialog.show()
        } else if (AppFlavor.isBottomDialog()) {
            val moreSheetDialog = MoreBottomDialog(
                requireActivity() as AdBaseActivity<*, *>,
                ringtoneBean,
                RingtoneActions.buildMoreSheetItems().toMutableList()
            )
            // MoreBottomDialog is given a mutable copy of the items, while MoreSheetDialog gets
            // the list as returned.
            moreSheetDialog.show()
        } else {
            // 创建 BottomSheetDialog 实例
            val bottomSheetDialog = MyBottomSheetDialog(requireContext())

            // 获取布局
            val binding =
                MoreBottomSheetDialogBinding.inflate(LayoutInflater.from(requireContext()))

            // 设置左右间距
            val recyclerView = binding.list
            // 如果是默认主题
            if (AppFlavor.isDefaultTheme()) {
                // Only DefaultTheme gets 16dp side margins on the sheet's grid. Other flavors keep
                // the margins from the inflated layout.
                val layoutParams = recyclerView.layoutParams as ViewGroup.MarginLayoutParams
                layoutParams.leftMargin = DensityUtils.dp2px(16) // 转换 dp 到 px
                layoutParams.rightMargin = DensityUtils.dp2px(16) // 转换 dp 到 px
                recyclerView.layoutParams = layoutParams
            }

            val moreSheetAdapter = MoreSheetAdapter()

            // Column count for the sheet grid. The first matching flavor wins, so the order of the
            // checks matters. Channel uses 5 when ChannelUtil reports "002" and 6 otherwise. Grid
            // and Art use 4 when SheetColumnConfig.isFourColumn() is true and 5 otherwise. Any
            // flavor not listed gets 4.
            val spanCount = if (AppFlavor.isWideSheet()) {
                6
            } else if (AppFlavor.isStandard()
                || AppFlavor.isExtended()
                || AppFlavor.isLite()
            ) {
                5
            } else if (AppFlavor.isChannel()) {
                if (ChannelUtil.getChannel() == "002") {
                    5
                } else {
                    6
                }
            } else if (AppFlavor.isCompactSheet()) {
                3
            } else if (AppFlavor.isSixColumn()) {
                6
            } else if (AppFlavor.isFiveColumn()) {
                5
            } else if (AppFlavor.isLargeSheet() || AppFlavor.isClassic()) {
                6
            } else if (AppFlavor.isSingleColumn() || AppFlavor.isTwoColumn()) {
                1
            } else if (AppFlavor.isDefaultTheme() || AppFlavor.isNet()) {
                3
            } else {
                if (AppFlavor.isGang()) {
                    5
                } else if (AppFlavor.isGrid()) {
                    if (SheetColumnConfig.isFourColumn()) {
                        4
                    } else {
                        5
                    }
                } else {
                    if (AppFlavor.isArt()) {
                        if (SheetColumnConfig.isFourColumn()) {
                            4
                        } else {
                            5
                        }
                    } else if (AppFlavor.isNovel()) {
                        2
                    } else {
                        4
                    }
                }
            }

            // The grid is built with the span count chosen above. Under Novel, the span lookup set
            // below widens some cells.
            val gridLayoutManager = GridLayoutManager(requireContext(), spanCount)

            // The binding is inflated fresh on each call, so the new list starts with no
            // decorations and the spacing is added once.
            if (recyclerView.itemDecorationCount == 0) {
                // 垂直间距、水平间距
                if (!AppFlavor.isTwoColumn() && !AppFlavor.isNovel()) {
                    // The divider's column count is chosen by a separate chain. Its last branch
                    // gives Gang 5, Grid 4 or 5 by SheetColumnConfig, Art without four columns 5,
                    // and every remaining flavor 4.
                    val dividerSpanCount = if (AppFlavor.isWideSheet()) {
                        6
                    } else if (AppFlavor.isStandard()
                        || AppFlavor.isExtended() || AppFlavor.isLite()
                    ) {
                        5
                    } else if (AppFlavor.isChannel()) {
                        if (ChannelUtil.getChannel() == "002") {
                            5
                        } else {
                            6
                        }
                    } else if (AppFlavor.isCompactSheet()) {
                        3
                    } else if (AppFlavor.isSixColumn() || AppFlavor.isClassic()) {
                        6
                    } else if (AppFlavor.isFiveColumn()) {
                        5
                    } else if (AppFlavor.isLargeSheet()) {
                        6
                    } else if (AppFlavor.isDefaultTheme() || AppFlavor.isNet()) {
                        3
                    } else if (!AppFlavor.isGang()
                        && (if (AppFlavor.isGrid()) SheetColumnConfig.isFourColumn()
                        else !AppFlavor.isArt() || SheetColumnConfig.isFourColumn())
                    ) {
                        4
                    } else {
                        5
                    }

                    // Vertical gaps are 16dp for DefaultTheme and 10dp for all others.
                    val spacingVertical = if (AppFlavor.isDefaultTheme()) {
                        DensityUtils.dp2px(16)
                    } else {
                        DensityUtils.dp2px(10)
                    }

                    // Horizontal gaps are 8dp for CompactSheet, 16dp for DefaultTheme and 0 for
                    // the rest.
                    val spacingHorizontal = if (AppFlavor.isCompactSheet()) {
                        DensityUtils.dp2px(8)
                    } else {
                        if (AppFlavor.isDefaultTheme()) {
                            DensityUtils.dp2px(16)
                        } else {
                            DensityUtils.dp2px(0)
                        }
                    }
                    val divider = GridDividerItemDecoration(
                        dividerSpanCount,
                        spacingVertical,
                        spacingHorizontal
                    )
                    recyclerView.addItemDecoration(divider)
                }
            }

            recyclerView.layoutManager = gridLayoutManager
            recyclerView.adapter = moreSheetAdapter

            // Novel skips the spacing decoration above and uses the 15-unit grid divider instead.
            // TwoColumn gets neither.
            if (AppFlavor.isNovel()) {
                // 设置分割线
                recyclerView.divider {
                    setDivider(15, true)
                    orientation = DividerOrientation.GRID
                }

                // 宫格示例
                moreSheetAdapter.setGridSpanSizeLookup { _, _, itemPosition ->
                    val item = moreSheetAdapter.data[itemPosition]
                    // With Novel's 2 columns, a CRBT item spans both, so it fills a whole row, and
                    // every other item sits two to a row.
                    when (item.type) {
                        MoreSheetType.CRBT -> 2 // 彩铃，占2列
                        else -> 1 // 其他，占1列
                    }
                }
            }

            // These flavors ask for the ringtone's favorite state. The callback stores it on the
            // adapter and redraws every cell, so the favorite item can show the current state.
            if (AppFlavor.isHashrate() || AppFlavor.isGang()
                || AppFlavor.isFreeList() || AppFlavor.isXc() || AppFlavor.isGrid()
                || AppFlavor.isArt() || AppFlavor.isTwoColumn() || AppFlavor.isNovel() || AppFlavor.isBoo()
            ) {
                RingtoneActions.queryCollectState(
                    requireContext() as AdBaseActivity<*, *>,
                    ringtoneBean.id
                ) { flag ->
                    moreSheetAdapter.favorite = flag
                    moreSheetAdapter.notifyDataSetChanged()
                }
            }

            // Boo fills the sheet from buildOtherSheetItems, and all other flavors from
            // buildMoreSheetItems.
            moreSheetAdapter.setList(
                if (AppFlavor.isBoo()) {
                    RingtoneActions.buildOtherSheetItems()
                } else {
                    RingtoneActions.buildMoreSheetItems()
                }
            )

            moreSheetAdapter.setOnItemClickListener { adapter, _, itemPosition ->
                // 获取点击的对象
                val clickItem = adapter.data[itemPosition] as MoreSheetBean
                // toDetail replays the list the sheet was opened from. It uses newAdapter's beans
                // when newAdapter exists, otherwise freeings data, falling back to homeAdapter
                // data, with the row position that showMoreSheet received.
                RingtoneActions.handleMoreSheetClick(
                    requireActivity() as AdBaseActivity<*, *>,
                    clickItem,
                    ringtoneBean, toDetail = {
                        if (newAdapter != null) {
                            playRingtoneList(position, newAdapter?.data)
                        } else {
                            playAtPosition(position, freeingsAdapter?.data ?: homeAdapter?.data)
                        }
                    },
                    isFavorite = moreSheetAdapter.favorite,
                )
                // The sheet closes after any item is handled.
                bottomSheetDialog.dismiss()
            }

            binding.textTop.setOnClickListener {
                bottomSheetDialog.dismiss()
            }
            // The content view is set before the window lookup, because the design_bottom_sheet
            // container is searched in the dialog's window.
            bottomSheetDialog.setContentView(binding.getRoot())

            val window = bottomSheetDialog.getWindow()
            if (window != null) {
                val bottomSheet = window.findViewById<View>(
                    R.id.design_bottom_sheet
                )
                if (bottomSheet != null) {
                    // Color 0 makes the sheet container transparent, so only the inflated layout's
                    // own background is visible.
                    bottomSheet.setBackgroundColor(0)
                }
            }
            // TwoColumn opens the sheet expanded to full screen, and other flavors use the
            // dialog's default height.
            if (AppFlavor.isTwoColumn()) {
                bottomSheetDialog.expandToFullScreen()
            }
            bottomSheetDialog.show()
        }

    }

    /**
     * Builds a playlist from the itemType 1 rows of dataList, which defaults to homeAdapter's
     * data, and starts it at the tapped row. position must index dataList, and every itemType 1
     * row needs a non-null ringtoneBean because of the `!!` below.
     */
    fun playAtPosition(position: Int, dataList: List<RingToneMultiItem>? = homeAdapter?.data) {
        val builder = Playlist.Builder()
        // A null dataList gives an empty playlist here, but the `dataList!!` on the next line
        // still requires a list.
        val playlist = dataList?.filter { it.itemType == 1 } ?: emptyList()

        // Finds the tapped row in the filtered list by equality. For example, in [A(1), row(2),
        // B(1)], position 2 gives playlist [A, B] and clickPosition 1. A row that is not itemType
        // 1 gives -1.
        val clickPosition = playlist.indexOf(dataList!![position])
        // The playlist order is the order of the rows in the adapter, so the player's next and
        // previous follow the list as shown.
        val chooseList = playlist.map { it.ringtoneBean!! }
        for (ringtoneBean in chooseList){
            val musicId = ringtoneBean.id
            val musicName = ringtoneBean.musicName
            val artistName = ringtoneBean.singer
            val albumName = ringtoneBean.desc
            val duration = ringtoneBean.duration.toIntOrNull() ?: 0
            val dataUri = ringtoneBean.url
            val iconUri = ringtoneBean.iconUrl
            val musicItem: MusicItem = MusicItem.Builder()
                .setMusicId(musicId)
                .setTitle(musicName)
                .setArtist(artistName)
                .setAlbum(albumName)
                .setDuration(duration)
                .setDefaults()
                .setPlayCount(ringtoneBean.playCount.toIntOrNull() ?: 0)
                .setUri(dataUri)
                .setIconUri(iconUri)
                .build()
            builder.append(musicItem)
        }
        val myPlaylist = builder.build()
        // The start index is the tapped row's place among playable rows, not its adapter position.
        playerViewModel.setPlaylist(
            myPlaylist,
            clickPosition,
            true
        )
        val intent = Intent(requireContext(), PlayMusicActivity::class.java)
        // The tapped row's id goes to PlayMusicActivity under "ID", or "" when the row has no
        // bean.
        intent.putExtra("ID", dataList[position].ringtoneBean?.id ?: "")
        startActivity(intent)
    }

    /**
     * Plays directly from a RingtoneBean list, such as newAdapter's data, where every entry can be
     * played and no filtering is needed.
     */
    private fun playRingtoneList(position: Int, ringtoneList: ArrayList<RingtoneBean>?) {
        // Returns early only for an empty list. A null list gets past this check and reaches the
        // `!!` below.
        if (ringtoneList?.isEmpty() == true) return
        val builder = Playlist.Builder()
        
        // indexOf returns the first equal element, so if an earlier entry equals the tapped one,
        // playback starts there and not at position.
        val clickPosition = ringtoneList!!.indexOf(ringtoneList[position])
        for (ringtoneBean in ringtoneList) {
            val musicId = ringtoneBean.id
            val musicName = ringtoneBean.musicName
            val artistName = ringtoneBean.singer
            val albumName = ringtoneBean.desc
            val duration = ringtoneBean.duration.toIntOrNull() ?: 0
            val dataUri = ringtoneBean.url
            val iconUri = ringtoneBean.iconUrl
            val musicItem: MusicItem = MusicItem.Builder()
                .setMusicId(musicId)
                .setTitle(musicName)
                .setArtist(artistName)
                .setAlbum(albumName)
                .setDuration(duration)
                .setDefaults()
                .setPlayCount(ringtoneBean.playCount.toIntOrNull() ?: 0)
                .setUri(dataUri)
                .setIconUri(iconUri)
                .build()
            builder.append(musicItem)
        }
        // The MusicItems are built field by field as in playAtPosition, with non-numeric duration
        // and play count becoming 0.
        val playlist = builder.build()
        
        // 使用通用的播放方式
        playerViewModel.setPlaylist(playlist, clickPosition, true)
        // The id sent as "ID" comes from the entry at position, not from clickPosition.
        val intent = Intent(requireContext(), PlayMusicActivity::class.java)
        intent.putExtra("ID", ringtoneList[position].id)
        startActivity(intent)
    }

    /**
     * Header setup for Hashrate, Xc and Art. Play-all is wired on every page. The rank-style
     * header is shown only when the condition below holds, and otherwise the header views are
     * hidden.
     */
    private fun setupHeader() {
        ViewClickExt.throttleClick(mDataBinding.root.findViewById<View>(R.id.ll_play_all)) {
            playFirstItem()
        }
        // This is equivalent to `!isWork && (!isHome || isRank)`. Work pages never get the rank
        // header, and home pages get it only when isRank is set.
        if (!isWork && (!isHome || isWork || isRank)) {
            // Adds top margin to top_bar for the status bar height and uses dark status-bar icons
            // over the light header.
            ImmersionBar.with(this)
                .titleBarMarginTop(mDataBinding.root.findViewById<View>(R.id.top_bar))
                .statusBarDarkFont(true)
                .init()

            ViewClickExt.throttleClick(mDataBinding.root.findViewById<View>(R.id.iv_back)) {
                requireActivity().finish()
            }

            val currentDate = System.currentTimeMillis()
            // Formats the current time as yyyy-MM-dd in the device locale for tv_date.
            val todayDate = SimpleDateFormat("yyyy-MM-dd", Locale.getDefault()).format(currentDate)
            mDataBinding.root.findViewById<TextView>(R.id.tv_date).text = todayDate

            // Art skips the per-id styling and keeps the layout's default header.
            if (!AppFlavor.isArt()) {
                if (AppFlavor.isXc()) {
                    // Xc picks a header background drawable for ids 1 to 4, 6 and 7. Any other id
                    // keeps the layout's background.
                    val id = arguments?.getString("id")
                    when (id) {
                        "1" -> mDataBinding.root.findViewById<LinearLayout>(R.id.ll_header)
                            ?.setBackgroundResource(R.drawable.bg_rank_header_1)

                        "2" -> mDataBinding.root.findViewById<LinearLayout>(R.id.ll_header)
                            .setBackgroundResource(R.drawable.bg_rank_header_2)

                        "3" -> mDataBinding.root.findViewById<LinearLayout>(R.id.ll_header)
                            .setBackgroundResource(R.drawable.bg_rank_header_3)

                        "4" -> mDataBinding.root.findViewById<LinearLayout>(R.id.ll_header)
                            .setBackgroundResource(R.drawable.bg_rank_header_4)

                        "6" -> mDataBinding.root.findViewById<LinearLayout>(R.id.ll_header)
                            .setBackgroundResource(R.drawable.bg_rank_header_6)

                        "7" -> mDataBinding.root.findViewById<LinearLayout>(R.id.ll_header)
                            .setBackgroundResource(R.drawable.bg_rank_header_7)
                    }
                } else {
                    val id = arguments?.getString("id")
                    // Each solid color is the stroke color with a 1A alpha byte in front
                    // (#AARRGGBB), so the fill is a faint shade of the border color. An unknown id
                    // leaves the shape unchanged.
                    val colorPair = when (id) {
                        "2" -> "#1A5AE9B3" to "#5AE9B3"  // 新歌榜
                        "3" -> "#1AAB99FD" to "#AB99FD"  // 飙升榜
                        "4" -> "#1AFCC056" to "#FCC056"  // 来电榜
                        "6" -> "#1AFD679D" to "#FD679D"  // 短信榜
                        "7" -> "#1A08C6C6" to "#08C6C6"  // 闹铃榜
                        "8" -> "#1A4F9CE8" to "#4F9CE8"  // 伤感榜
                        else -> null
                    }
                    // The shape builder is changed and then applied back onto the same
                    // ShapeLinearLayout with into().
                    colorPair?.let { (solidColor, strokeColor) ->
                        val linearLayout = mDataBinding.root.findViewById<ShapeLinearLayout>(R.id.ll_header)
                        linearLayout.shapeBuilder
                            ?.setSolidColor(solidColor.toColor())
                            ?.setStrokeColor(strokeColor.toColor())
                            ?.into(linearLayout)
                    }
                    // The rank title is looked up from the same id keys as the colors. Ids without
                    // an entry keep the layout's default title.
                    val name = when (id) {
                        "2" -> "新歌榜"
                        "3" -> "飙升榜"
                        "4" -> "来电榜"
                        "6" -> "短信榜"
                        "7" -> "闹铃榜"
                        "8" -> "伤感榜"
                        else -> null
                    }
                    if (name != null) {
                        mDataBinding.root.findViewById<TextView>(R.id.tv_rank_name).text = name
                    }
                }
            }
            // Returns early so that the hiding code below runs only for pages without the rank
            // header.
            return
        }
        // Non-rank pages hide the header, top bar, header info and count, then retitle the page
        // "音乐".
        ViewVisibility.gone(mDataBinding.root.findViewById<View>(R.id.ll_header))
        ViewVisibility.gone(mDataBinding.root.findViewById<View>(R.id.top_bar))
        ViewVisibility.gone(mDataBinding.root.findViewById<View>(R.id.ll_header_info))
        ViewVisibility.gone(mDataBinding.root.findViewById<View>(R.id.ll_header))
        ViewVisibility.gone(mDataBinding.root.findViewById<View>(R.id.tv_count))
        mDataBinding.root.findViewById<TextView>(R.id.tv_title).text = "音乐"
    }

    /**
     * RankHeader flavor header. Home and work pages lose the banner and top bar. Rank and other
     * pages keep them with light status-bar icons. The back button and play-all are wired on every
     * page.
     */
    private fun setupHeaderLayout() {
        // 页面标题逻辑
        if (isWork || (isHome && !isWork && !isRank)) {
            // This branch runs for any work page, and for a home page that is neither work nor
            // rank.
            mDataBinding.root.findViewById<ImageView>(R.id.iv_rank_banner)?.let { ViewVisibility.gone(it) }
            mDataBinding.root.findViewById<View>(R.id.top_bar)?.let { ViewVisibility.gone(it) }
            ImmersionBar.with(this)
                .titleBarMarginTop(mDataBinding.root.findViewById<View>(R.id.top_bar))
                .statusBarDarkFont(true)
                .init()
        } else {
            // Light status-bar icons for the pages that keep the banner.
            ImmersionBar.with(this)
                .titleBarMarginTop(mDataBinding.root.findViewById<View>(R.id.top_bar))
                .statusBarDarkFont(false)
                .init()
        }

        // 返回按钮
        mDataBinding.root.findViewById<ImageView>(R.id.iv_back)?.setImageResource(R.drawable.ic_back)
        // Back closes the hosting activity, not just this fragment.
        mDataBinding.root.findViewById<ImageView>(R.id.iv_back)?.let {
            ViewClickExt.throttleClick(it) {
                requireActivity().finish()
            }
        }
        mDataBinding.root.findViewById<View>(R.id.ll_play_all)?.let {
            ViewClickExt.throttleClick(it) {
                playFirstItem()
            }
        }

        // 图标设置
        val imageView = mDataBinding.root.findViewById<ImageView>(R.id.iv_rank_banner)
        // The banner image is chosen by sheet id for ids 2, 3, 4, 6, 7 and 8. Other ids keep the
        // layout's image.
        val id = arguments?.getString("id")
        when (id) {
            "2" -> imageView?.setImageResource(R.drawable.img_rank_new)
            "3" -> imageView?.setImageResource(R.drawable.img_rank_soaring)
            "4" -> imageView?.setImageResource(R.drawable.img_rank_call)
            "6" -> imageView?.setImageResource(R.drawable.img_rank_sms)
            "7" -> imageView?.setImageResource(R.drawable.img_rank_alarm)
            "8" -> imageView?.setImageResource(R.drawable.img_rank_sad)
        }
    }

    /**
     * TopBar flavor header. The status-bar style depends on Xc or Art, then the back button and
     * the rank banner are set up by sheet id.
     */
    private fun setupTopBar() {
        // 设置状态栏
        if (AppFlavor.isXc()) {
            // Xc keeps top_bar below the status bar with light icons.
            ImmersionBar.with(this)
                .titleBarMarginTop(mDataBinding.root.findViewById<View>(R.id.top_bar))
                .statusBarDarkFont(false)
                .init()
        } else if (AppFlavor.isArt()) {
            // 设置返回按钮的点击事件
            mDataBinding.root.findViewById<ImageView>(R.id.iv_back)?.let {
                ViewClickExt.throttleClick(it) {
                    requireActivity().finish()
                }
            }

            // Art puts the status-bar margin on ll_header instead of top_bar.
            ImmersionBar.with(this)
                .titleBarMarginTop(mDataBinding.root.findViewById<View>(R.id.ll_header))
                .statusBarDarkFont(false)
                .init()

        } else {
            ImmersionBar.with(this)
                .titleBarMarginTop(mDataBinding.root.findViewById<View>(R.id.top_bar))
                .statusBarDarkFont(true)
                .init()
        }   // 图标设置
        // The back icon and its finish action are set for every flavor that reaches this method,
        // after the branch-specific setup above.
        mDataBinding.root.findViewById<ImageView>(R.id.iv_back)?.setImageResource(R.drawable.ic_back)
        // 设置返回按钮的点击事件
        mDataBinding.root.findViewById<ImageView>(R.id.iv_back)?.let {
            ViewClickExt.throttleClick(it) {
                requireActivity().finish()
            }
        }
        // The banner is mapped by id, and this mapping differs from setupHeaderLayout's: here "1"
        // is the main banner and "5" the SMS banner. Ids outside 1 to 6 keep the layout's image.
        val id = arguments?.getString("id")
        when (id) {
            "1" -> mDataBinding.root.findViewById<ImageView>(R.id.iv_rank_banner)?.setImageResource(R.drawable.img_rank_main)
            "2" -> mDataBinding.root.findViewById<ImageView>(R.id.iv_rank_banner)?.setImageResource(R.drawable.img_rank_new)
            "3" -> mDataBinding.root.findViewById<ImageView>(R.id.iv_rank_banner)?.setImageResource(R.drawable.img_rank_soaring)
            "4" -> mDataBinding.root.findViewById<ImageView>(R.id.iv_rank_banner)?.setImageResource(R.drawable.img_rank_call)
            "5" -> mDataBinding.root.findViewById<ImageView>(R.id.iv_rank_banner)?.setImageResource(R.drawable.img_rank_sms)
            "6" -> mDataBinding.root.findViewById<ImageView>(R.id.iv_rank_banner)?.setImageResource(R.drawable.img_rank_alarm)
        }
    }

    /**
     * `&&` binds tighter than `||`, so isHome applies only to the Novel check. Every other listed
     * flavor passes whatever isHome is.
     */
    fun playFirstItem() {
        if (AppFlavor.isDefaultTheme() || AppFlavor.isSingleColumn() || AppFlavor.isHashrate() || AppFlavor.isFreeList()
            || AppFlavor.isGang() || AppFlavor.isXc() || AppFlavor.isArt() || AppFlavor.isNet() || AppFlavor.isTwoColumn()
            || AppFlavor.isBoo() || AppFlavor.isRankHeader() || AppFlavor.isBottomDialog() || AppFlavor.isNovel() && isHome
        ) {
            // Uses freeingsAdapter only. When the home or new adapter is in use, freeingsAdapter
            // is null and play-all does nothing through this method.
            val data = freeingsAdapter?.data
            if (data != null) {
                val first = data.firstOrNull()
                // Does nothing for an empty list or a first row without a ringtoneBean.
                if (first != null && first.ringtoneBean != null) {
                    // Index 0 goes through playAtPosition, which finds that row among the itemType
                    // 1 rows.
                    playAtPosition(0, data)
                }
            }
        }
    }

    override fun regEvent(): Boolean = true

    /**
     * Called by the lazy base fragment when the page is first shown. autoRefresh shows the spinner
     * and calls onRefresh, which loads the first page.
     */
    override fun lazyLoadData() {
        // The refresh is triggered through the layout instead of calling the view model directly,
        // so refreshLayout is captured and finishRefresh can end the spinner.
        mDataBinding.smartRefresh.autoRefresh()
        // Loads the owned sheet alongside the first page request.
        mViewModel.loadOwnedSheet()
    }

    /**
     * 删除广告
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onRemoveAdStartFeedEvent(event: RemoveAdStartFeed) {
        // The flag is written first, so the refreshed or redrawn list reads the new ad setting.
        // The listed flavors reload the list from the view model. Others only redraw homeAdapter,
        // and newAdapter and freeingsAdapter are left as they are.
        ProjectConfig.setRemoveAdFeed(true)

        // 这些版本需要重新请求列表
        if(AppFlavor.isDefaultTheme() || AppFlavor.isGang() || AppFlavor.isXc() ||
            AppFlavor.isGrid() || AppFlavor.isTwoColumn() || AppFlavor.isBottomDialog()){
            // The current isHome, isWork and isRank flags are sent again, so the reload fetches
            // the same list.
            mViewModel.refreshRingList(isHome, isWork, isRank)
        }else{
            homeAdapter?.notifyDataSetChanged()
        }

    }

    /**
     * 添加广告
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onRemoveAdStartFeedEvent(event: AddAdStartFeed) {
        // Mirrors the handler above with the flag set to false. Both handlers share one name, and
        // EventBus routes each event to the method whose parameter type matches, AddAdStartFeed
        // here.
        ProjectConfig.setRemoveAdFeed(false)

        // 这些版本需要重新请求列表
        if(AppFlavor.isDefaultTheme() || AppFlavor.isGang() || AppFlavor.isXc() ||
            AppFlavor.isGrid() || AppFlavor.isTwoColumn() || AppFlavor.isBottomDialog() ){
            // Same flavor list as the remove handler, so adding and removing ads reload the same
            // set of flavors.
            mViewModel.refreshRingList(isHome, isWork, isRank)
        }else{
            // For flavors outside the reload list, only homeAdapter is redrawn with the new flag.
            homeAdapter?.notifyDataSetChanged()
        }
    }
}
