/*
 * Shows one of three ringtone lists in a lazily loaded page, chosen by the "index" argument: 0 is
 * a ranking list, 1 a keyword search and 2 a category list. Each list has its own ViewModel and
 * adapter. lazyLoadData reads the arguments, configures the matching ViewModel, starts its first
 * load and creates only that adapter, so the other two adapter fields stay null. Pull-to-refresh
 * and load-more callbacks are routed by index to the ViewModel, and the observers registered in
 * initDataObserver either replace the adapter data (first page) or append to it (later pages),
 * then close the refresh layout's spinner. Tapping a row or "play all" turns the adapter's current
 * rows into a Playlist, passes it with a start position to playerViewModel and opens
 * PlayMusicActivity; a per-row "more" button opens a bottom sheet of ringtone actions.
 */
package com.obsadex.ringelves.ui.home

import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.obsadex.ringelves.R
import com.obsadex.ringelves.databinding.CommonEmptyLayoutBinding
import com.obsadex.ringelves.databinding.FragmentFtClassifyBinding
import com.obsadex.ringelves.databinding.MoreBottomSheetDialogBinding
import com.obsadex.ringelves.dialog.MyBottomSheetDialog
import com.obsadex.ringelves.ui.home.adapter.XreeRingListAdapter
import com.obsadex.ringelves.ui.home.viewmodel.MoreSheetBean
import com.obsadex.ringelves.ui.home.viewmodel.RingtoneBean
import com.obsadex.ringelves.ui.home.viewmodel.XreeRingViewModel
import com.obsadex.ringelves.ui.play.activity.PlayMusicActivity
import com.obsadex.ringelves.ui.play.adapter.MoreSheetAdapter
import com.obsadex.ringelves.ui.ranking.adapter.FreeRingtonesRankListAdapter
import com.obsadex.ringelves.ui.ranking.adapter.SearchRingAdapter2
import com.obsadex.ringelves.ui.ranking.viewmodel.FreeRingtonesRankListViewModel
import com.obsadex.ringelves.ui.search.viewmodel.SearchRingFragmentViewModel
import com.obsadex.ringelves.view.decoration.GridDividerItemDecoration
import com.jallenia.base.base.AdBaseActivity
import com.jallenia.base.base.BaseLazyFragment
import com.yqritc.recyclerviewflexibledivider.HorizontalDividerItemDecoration
import snow.player.audio.MusicItem
import snow.player.lifecycle.PlayerViewModel
import snow.player.playlist.Playlist
import unnamed.AppConfig
import unnamed.DensityUtils
import unnamed.DeviceUtils
import unnamed.NumberUtils
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener
import com.scwang.smart.refresh.layout.listener.OnRefreshListener
import unnamed.PlayerBinder
import com.scwang.smart.refresh.layout.api.RefreshLayout
import unnamed.RingtoneActions
import unnamed.click

/**
 * 分页加载
 */
class FTClassifyFragment : BaseLazyFragment<XreeRingViewModel,FragmentFtClassifyBinding>(),
    OnRefreshListener, OnLoadMoreListener {
    // 播放器ViewModel
    private val playerViewModel by lazy { ViewModelProvider(this).get(PlayerViewModel::class.java) }
    // 排行榜ViewModel
    private val rankViewModel by lazy { ViewModelProvider(this).get(FreeRingtonesRankListViewModel::class.java) }
    // 搜索ViewModel
    private val searchViewModel by lazy { ViewModelProvider(this).get(SearchRingFragmentViewModel::class.java) }
    /**
     * Selects the source: 0 ranking, 1 search, 2 category. It stays 0 until lazyLoadData reads the
     * arguments, and a value outside 0..2 matches no branch in lazyLoadData, onRefresh or
     * onLoadMore, so nothing is loaded.
     */
    private var index = 0
    /**
     * Holds the ranking title, the search keyword or the category label, depending on index.
     */
    private var name = ""
    /**
     * Only the adapter that matches index is ever assigned. The observers for the other two
     * sources reach these fields through safe calls, so their updates do nothing.
     */
    private var xreeAdapter: XreeRingListAdapter? = null
    private var rankAdapter: FreeRingtonesRankListAdapter? = null
    private var searchAdapter: SearchRingAdapter2? = null
    /**
     * Assigned only when the user pulls to refresh or loads more. Until then it is null, so the
     * finishRefresh and finishLoadMore calls after the initial load in lazyLoadData have no
     * effect.
     */
    private var refreshLayout: RefreshLayout? = null


    /**
     * The keys "name" and "index" must match the keys read in lazyLoadData. Passing them as
     * arguments lets Android restore them when it recreates the fragment.
     */
    companion object Factory {
        fun createInstance(name:String,index:Int): FTClassifyFragment {
            val fragment = FTClassifyFragment()
            val bundle = Bundle()
            bundle.putString("name", name)
            bundle.putInt("index", index)
            fragment.arguments = bundle
            return fragment
        }
    }

    /**
     * 显示更多弹窗
     */
    private fun showMoreSheet(
        rb: RingtoneBean,
        pos: Int
    ) {
        // Used only by the search list's "more" callback. Each call builds a new dialog and a new
        // binding, so nothing carries over from one sheet to the next.
        val dialog = MyBottomSheetDialog(requireContext())
        val sheetBinding = MoreBottomSheetDialogBinding.inflate(
            LayoutInflater.from(
                requireContext()
            )
        )
        val list = sheetBinding.list
        val moreSheetAdapter = MoreSheetAdapter()
        // Phones get a vertical list and other devices get a 5-column grid.
        val lm = if (DeviceUtils.isPhone()) {
            LinearLayoutManager(requireContext(), RecyclerView.VERTICAL, false)
        } else {
            GridLayoutManager(requireContext(), 5)
        }
        // The guard keeps dividers from stacking on the list. The divider always takes 5 as its
        // first argument and, on tablets only, 8dp instead of 0 as its third.
        if (list.itemDecorationCount == 0) {
            list.addItemDecoration(
                GridDividerItemDecoration(
                    5,
                    DensityUtils.dp(10),
                    if (DeviceUtils.isTablet()) DensityUtils.dp(8) else DensityUtils.dp(0)
                )
            )
        }
        list.layoutManager = lm
        list.adapter = moreSheetAdapter

        // Both branches fill the same items and both query the collect state for the favorite flag.
        if (DeviceUtils.shouldShowAd()) {
            // The favorite flag arrives through the callback, which redraws the whole sheet. Item
            // clicks read moreSheetAdapter.favorite only when they happen, so they see whatever
            // value has arrived by then.
            RingtoneActions.queryCollectState(requireContext() as AdBaseActivity<*, *>, rb.id) {
                moreSheetAdapter.favorite = it
                moreSheetAdapter.notifyDataSetChanged()
            }
            moreSheetAdapter.setList(RingtoneActions.buildOwnedSheetItems())
        } else {
            RingtoneActions.queryCollectState(requireContext() as AdBaseActivity<*, *>, rb.id) {
                moreSheetAdapter.favorite = it
                moreSheetAdapter.notifyDataSetChanged()
            }
            moreSheetAdapter.setList(RingtoneActions.buildOwnedSheetItems())
        }
        // Items are cast to MoreSheetBean. The toDetail action replays the whole search list
        // starting at pos, not just rb, and the sheet closes after any item is handled.
        moreSheetAdapter.setOnItemClickListener { adapter, _, position ->
            val item = adapter.data[position]
            RingtoneActions.handleMoreSheetClick(
                activity = requireActivity() as AdBaseActivity<*, *>,
                moreSheetBean = item as MoreSheetBean,
                ringtoneBean = rb,
                toDetail = {
                    playRingtoneList(rb, pos)
                },
                isFavorite = moreSheetAdapter.favorite
            )
            dialog.dismiss()
        }
        sheetBinding.textTop.setOnClickListener { dialog.dismiss() }
        dialog.setContentView(sheetBinding.root)
        // Makes the background of the view with id I1 in the dialog window transparent. If the
        // window or the view is missing, the safe calls skip this step.
        dialog.window?.findViewById<View>(R.id.I1)?.setBackgroundColor(Color.TRANSPARENT)
        dialog.show()
    }

    /**
     * Builds the playlist from every row of the current adapter: rankAdapter for index 0 and
     * xreeAdapter for index 2. That means pos must be the row's position in that adapter's data.
     * Null text fields become "". Duration and listen count go through parseIntOrNull, so for
     * example "30" gives 30 while null or "abc" gives 0.
     */
    private fun playById(id: String?, pos: Int) {
        val builder = Playlist.Builder()
        when (index) {
            0  -> {
                rankAdapter?.data?.forEach { r ->
                    builder.append(
                        MusicItem.Builder()
                            .setMusicId(r.id.orEmpty())
                            .setTitle(r.title.orEmpty())
                            .setArtist(r.singer.orEmpty())
                            .setAlbum(r.aword.orEmpty())
                            .setDuration(r.duration?.let { NumberUtils.parseIntOrNull(it) } ?: 0)
                            .setDefaults()
                            .setPlayCount(r.listencount?.let { NumberUtils.parseIntOrNull(it) } ?: 0)
                            .setUri(r.audiourl.orEmpty())
                            .setIconUri( r.imgurl.orEmpty())
                            .build()
                    )
                }
            }

            2 -> {
                xreeAdapter?.data?.forEach { r ->
                    builder.append(
                        MusicItem.Builder()
                            .setMusicId(r.id.orEmpty())
                            .setTitle(r.title.orEmpty())
                            .setArtist(r.singer.orEmpty())
                            .setAlbum(r.aword.orEmpty())
                            .setDuration(r.duration?.let { NumberUtils.parseIntOrNull(it) } ?: 0)
                            .setDefaults()
                            .setPlayCount(r.listencount?.let { NumberUtils.parseIntOrNull(it) } ?: 0)
                            .setUri(r.audiourl.orEmpty())
                            .setIconUri( r.imgurl.orEmpty())
                            .build()
                    )
                }
            }
        }
        // The third argument is passed as true. PlayMusicActivity receives only the ID, so the
        // playlist must be set on the ViewModel before the activity starts.
        val playlist: Playlist = builder.build()
        playerViewModel.setPlaylist(playlist, pos, true)
        startActivity(Intent(requireContext(), PlayMusicActivity::class.java).apply {
            // A null id is sent as "".
            putExtra("ID", id ?: "")
        })
    }

    /**
     * The search counterpart of playById. The whole search list becomes the playlist and pos
     * selects the start. rb supplies only the ID extra, so it should be the row at pos.
     */
    private fun playRingtoneList(
        rb: RingtoneBean,
        pos: Int,
    ) {
        val builder = Playlist.Builder()
        // With no search adapter the list is empty, and the activity still starts with an empty
        // playlist.
        val list = searchAdapter?.data as List<RingtoneBean>? ?: emptyList()

        // RingtoneBean fields are passed as they are, with no orEmpty, and only duration and
        // playCount are parsed, each falling back to 0.
        list.forEach { r ->
            builder.append(
                MusicItem.Builder()
                    .setMusicId(r.id)
                    .setTitle(r.musicName)
                    .setArtist(r.singer)
                    .setAlbum(r.desc)
                    .setDuration(NumberUtils.parseIntOrNull(r.duration) ?: 0)
                    .setDefaults()
                    .setPlayCount(NumberUtils.parseIntOrNull(r.playCount) ?: 0)
                    .setUri(r.url)
                    .setIconUri(r.iconUrl)
                    .build()
            )
        }
        val playlist: Playlist = builder.build()
        playerViewModel.setPlaylist(playlist, pos, true)
        startActivity(Intent(requireContext(), PlayMusicActivity::class.java).apply {
            putExtra("ID", rb.id)
        })
    }


    /**
     * The layout resource returned to the base class.
     */
    override fun getLayoutId(): Int {
        return R.layout.s2
    }

    /**
     * Every observer is tied to the fragment's lifecycle. First-page streams replace the data, or
     * show an empty view when nothing arrives. Load-more streams call setData with true, which
     * appends the rows, and each stream closes the spinner for its own kind of request.
     */
    override fun initDataObserver() {
        // A null list and an empty list both show the empty view. A non-empty list removes the
        // empty view first, so a stale placeholder is not left above the rows.
        rankViewModel.rankList.observe(this) { list ->
            if (list.isNullOrEmpty()) {
                val emptyView =
                    CommonEmptyLayoutBinding.inflate(LayoutInflater.from(requireContext())).root
                rankAdapter?.setEmptyView(emptyView)
            } else {
                rankAdapter?.removeEmptyView()
                rankAdapter?.setData(list.toMutableList())
            }
            refreshLayout?.finishRefresh()
        }
        // orEmpty turns a null page into an empty append, so the load-more spinner still closes.
        rankViewModel.moreRankList.observe(this) { list ->
            rankAdapter?.setData(list.orEmpty().toMutableList(), true)
            refreshLayout?.finishLoadMore()
        }
        // Unlike rankList, this check calls isEmpty directly, with no null fallback.
        searchViewModel.firstPageRings.observe(this) { list ->
            if (list.isEmpty()) {
                val emptyView = CommonEmptyLayoutBinding.inflate(LayoutInflater.from(requireContext())).root
                searchAdapter?.setEmptyView(emptyView)
            } else {
                searchAdapter?.removeEmptyView()
                searchAdapter?.setData(list.toMutableList())
            }
            refreshLayout?.finishRefresh()
        }
        searchViewModel.moreRings.observe(this) { list ->
            searchAdapter?.setData(list.toMutableList(), true)
            refreshLayout?.finishLoadMore()
        }
        // Search failures only close the spinners and keep the rows already shown.
        searchViewModel.firstPageError.observe(this) { refreshLayout?.finishRefresh() }
        searchViewModel.moreError.observe(this) { refreshLayout?.finishLoadMore() }
        // mViewModel is the XreeRingViewModel supplied by the base class, so these two streams
        // feed the category list (index 2).
        mViewModel.ringList.observe(this) {
            if (it.isEmpty()) {
                val emptyView =
                    CommonEmptyLayoutBinding.inflate(LayoutInflater.from(requireContext())).root
                xreeAdapter?.setEmptyView(emptyView)
            } else {
                xreeAdapter?.removeEmptyView()
                xreeAdapter?.setData(it.toMutableList())
            }
            refreshLayout?.finishRefresh()
        }
        mViewModel.moreRingList.observe(this) { ringItem ->
            xreeAdapter?.setData(ringItem.toMutableList(), true)
            refreshLayout?.finishLoadMore()
        }
    }

    /**
     * The divider uses color 0, which is fully transparent ARGB, with a size of 12dp, so it adds
     * spacing between rows without drawing a line. The fragment itself listens for both refresh
     * and load-more.
     */
    override fun initView() {
        val binding = mDataBinding
        binding.recyclerView.addItemDecoration(
            HorizontalDividerItemDecoration.Builder(requireContext())
                .color(0)
                .size(DensityUtils.dp(12))
                .build()
        )
        // Binds playerViewModel through PlayerBinder with this fragment's context, before any
        // playlist is set.
        PlayerBinder.bind(requireContext(), playerViewModel)
        binding.refreshLayout.setEnableLoadMore(true)
        binding.refreshLayout.setOnRefreshListener(this@FTClassifyFragment)
        binding.refreshLayout.setOnLoadMoreListener(this@FTClassifyFragment)

        // Play all starts from the first row, at position 0, and does nothing when the current
        // list is empty or its adapter is missing.
        binding.tvPlayAll.click {
            when (index) {
                0 -> {
                    val adapter = rankAdapter
                    val data = adapter?.data
                    if (data != null && data.size > 0) {
                        playById(data[0]?.id, 0)
                    }
                }

                1 -> {
                    val adapter = searchAdapter
                    val data = adapter?.data
                    if (data != null && data.size > 0) {
                        // The search branch casts the first row to RingtoneBean, just as the item
                        // click does.
                        playRingtoneList(data.getOrNull(0) as RingtoneBean, 0)
                    }
                }

                2 -> {
                    val adapter = xreeAdapter
                    val data = adapter?.data
                    if (data != null && data.size > 0) {
                        playById(data[0]?.id, 0)
                    }
                }
            }
        }
    }

    /**
     * The arguments are read first because every branch below depends on index and name.
     */
    override fun lazyLoadData() {
        arguments?.let {
            name = it.getString("name", "")
            index = it.getInt("index", 0)
        }

        when(index){
            0 -> {
                // Each known ranking title sets a fixed rankType before loading. Any other name
                // leaves rankType at the ViewModel's current value.
                when (name) {
                    // 热门榜
                    "热门榜" -> {
                        rankViewModel.rankType = 1
                    }
                    // 流行榜
                    "流行榜" -> {
                        rankViewModel.rankType = 4
                    }
                    // 怀旧榜
                    "怀旧榜" -> {
                        rankViewModel.rankType = 5
                    }
                    // 定制榜
                    "定制榜" -> {
                        rankViewModel.rankType = 2
                    }
                }
                rankViewModel.loadRankList()
                rankAdapter = FreeRingtonesRankListAdapter(requireActivity())
                // bindRecyclerView attaches the new adapter to the fragment's list. The !! cannot
                // fail here because the field was assigned on the line above.
                rankAdapter!!.bindRecyclerView(mDataBinding.recyclerView)
                rankAdapter?.setOnItemClickListener { data, position ->
                    playById(data.id, position)
                }
                // Registers V5 as a clickable child so that its clicks reach the listener below,
                // which checks the same id before opening the sheet.
                rankAdapter?.setChildClickIds(R.id.V5)
                rankAdapter?.setOnItemChildClickListener { viewId, data, _ ->
                    if (viewId == R.id.V5) {
                        val dialog = MyBottomSheetDialog(requireContext())
                        val sheetBinding = MoreBottomSheetDialogBinding.inflate(
                            LayoutInflater.from(
                                requireContext()
                            )
                        )
                        val list = sheetBinding.list
                        val moreSheetAdapter = MoreSheetAdapter()
                        // This sheet always uses a 5-column grid and adds no divider.
                        list.layoutManager = GridLayoutManager(requireContext(), 5)
                        list.adapter = moreSheetAdapter
                        RingtoneActions.queryCollectState(requireContext() as AdBaseActivity<*, *>, data.id ?: "") {
                            moreSheetAdapter.favorite = it
                            moreSheetAdapter.notifyDataSetChanged()
                        }
                        moreSheetAdapter.setList(RingtoneActions.buildOwnedSheetItems())
                        moreSheetAdapter.setOnItemClickListener { adapter, _, position ->
                            val item = adapter.data[position]
                            // The ranking row's nullable fields are copied into a RingtoneBean,
                            // with each null becoming "". The ninth argument is false and the
                            // original row is passed last. No toDetail action is supplied here,
                            // unlike in showMoreSheet.
                            val rb = RingtoneBean(data.id?:"",data.audiourl ?: "", data.imgurl ?: "", data.title ?: "",
                                data.singer ?: "", data.duration ?: "", data.listencount ?: "", data.aword ?: ""
                                , false, data)
                            RingtoneActions.handleMoreSheetClick(
                                activity = requireActivity() as AdBaseActivity<*, *>,
                                moreSheetBean = item as MoreSheetBean,
                                ringtoneBean = rb,
                                isFavorite = moreSheetAdapter.favorite
                            )
                            dialog.dismiss()
                        }
                        sheetBinding.textTop.setOnClickListener { dialog.dismiss() }
                        dialog.setContentView(sheetBinding.root)
                        dialog.window?.findViewById<View>(R.id.I1)
                            ?.setBackgroundColor(Color.TRANSPARENT)
                        dialog.show()
                    }
                }

            }
            // The keyword is set before refresh, so the first page is fetched for this name.
            // Tablets get a 3-column grid and other devices a linear list.
            1 -> {
                searchViewModel.setKeywords(name)
                searchViewModel.refresh()
                val recyclerView: RecyclerView =
                    mDataBinding.recyclerView
                val lm = if (DeviceUtils.isTablet()) {
                    GridLayoutManager(requireContext(), 3)
            } else {
                LinearLayoutManager(requireContext())
            }
                recyclerView.layoutManager = lm
                // The second constructor argument is 1. The callback casts its arguments to
                // RingtoneBean and Int before handing them to showMoreSheet.
                searchAdapter = SearchRingAdapter2(requireActivity(), 1,
                    { rb, pos ->
                        showMoreSheet(rb as RingtoneBean, pos as Int)
                    })
                recyclerView.adapter = searchAdapter

                // The row is looked up again by pos in the adapter data and cast, and then the
                // whole list plays from that position.
                searchAdapter?.setOnItemClickListener { _, pos ->
                    val data = searchAdapter?.data
                    val rb = data?.getOrNull(pos) as RingtoneBean
                    playRingtoneList(rb, pos)
                }
            }
            2 -> {
                // Only the two listed labels set a category ID. Other names keep whatever ID
                // mViewModel already holds.
                when (name) {
                    // 国语
                    "国语" -> {
                        mViewModel.setCategoryId("317201")
                    }
                    // 欧美
                    "欧美" -> {
                        mViewModel.setCategoryId("317209")
                    }
                }
                mViewModel.loadRingList()
                xreeAdapter = XreeRingListAdapter(requireActivity())
                xreeAdapter!!.bindRecyclerView(mDataBinding.recyclerView)
                xreeAdapter?.setOnItemClickListener { data, position ->
                    playById(data.id, position)
                }
                xreeAdapter?.setChildClickIds(R.id.V5)
                xreeAdapter?.setOnItemChildClickListener { viewId, data, _ ->
                    if (viewId == R.id.V5) {
                        val dialog = MyBottomSheetDialog(requireContext())
                        val sheetBinding = MoreBottomSheetDialogBinding.inflate(
                            LayoutInflater.from(
                                requireContext()
                            )
                        )
                        val list = sheetBinding.list
                        val moreSheetAdapter = MoreSheetAdapter()
                        // Large screens get 4 columns in this sheet and other screens get 5.
                        if (AppConfig.isLargeScreen()) {
                            list.layoutManager = (GridLayoutManager(requireContext(), 4))
                        } else {
                            list.layoutManager = (GridLayoutManager(requireContext(), 5))
                        }
                        list.adapter = moreSheetAdapter
                        RingtoneActions.queryCollectState(requireContext() as AdBaseActivity<*, *>, data.id ?: "") {
                            moreSheetAdapter.favorite = it
                            moreSheetAdapter.notifyDataSetChanged()
                        }
                        moreSheetAdapter.setList(RingtoneActions.buildOwnedSheetItems())
                        moreSheetAdapter.setOnItemClickListener { adapter, _, position ->
                            val item = adapter.data[position]
                            // Built the same way as the ranking RingtoneBean: nulls become "", the
                            // ninth argument is false and the source row is passed last.
                            val rb = RingtoneBean(data.id?:"",data.audiourl ?: "", data.imgurl ?: "", data.title ?: "",
                                data.singer ?: "", data.duration ?: "", data.listencount ?: "", data.aword ?: ""
                                , false, data)
                            RingtoneActions.handleMoreSheetClick(
                                activity = requireActivity() as AdBaseActivity<*, *>,
                                moreSheetBean = item as MoreSheetBean,
                                ringtoneBean = rb,
                                isFavorite = moreSheetAdapter.favorite
                            )
                            dialog.dismiss()
                        }
                        sheetBinding.textTop.setOnClickListener { dialog.dismiss() }
                        dialog.setContentView(sheetBinding.root)
                        dialog.window?.findViewById<View>(R.id.I1)
                            ?.setBackgroundColor(Color.TRANSPARENT)
                        dialog.show()
                    }
                }
            }
        }
    }

    /**
     * Only defers to the base class.
     */
    override fun onResume() {
        super.onResume()
    }

    /**
     * Stores the layout that triggered the request so that the load-more observers can close its
     * spinner, then asks the ViewModel for the current source's next page.
     */
    override fun onLoadMore(refreshLayout: RefreshLayout) {
        this.refreshLayout = refreshLayout
        when(index){
            0 -> rankViewModel.nextPage()
            1 -> searchViewModel.loadMore()
            2 -> mViewModel.nextPage()
        }
    }

    /**
     * Stores the layout for the first-page observers. The category source restarts through
     * resetPage, while the other two sources call refresh.
     */
    override fun onRefresh(refreshLayout: RefreshLayout) {
        this.refreshLayout = refreshLayout
        when(index){
            0 -> rankViewModel.refresh()
            1 -> searchViewModel.refresh()
            2 -> mViewModel.resetPage()
        }
    }

    /**
     * Exposes the selected source index to code outside this fragment.
     */
    fun getIndex(): Int = index

    /**
     * Returns null until the user has pulled to refresh or loaded more at least once.
     */
    fun getRefreshLayout(): RefreshLayout? = refreshLayout
}
