/*
 * Shows a ringtone rankings screen with three parts: a set of ranking boards, a horizontal
 * hot-ringtone row and a paged ringtone list. The boards and hot row come from the fragment's own
 * view model, and the paged list comes from XreeRingViewModel. initView wires up the adapters and
 * the refresh and load-more listeners, initDataObserver pushes each LiveData emission into its
 * adapter, and loadData and lazyLoadData start the fetches. Refresh and load-more only ask
 * XreeRingViewModel to reset or advance its page; the results come back through ringList and
 * moreRingList, whose observers end the matching refresh or load-more state. Tapping a ringtone
 * turns every loaded row into a player playlist before the play screen opens.
 */
package com.obsadex.ringelves.ui.home

import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.obsadex.ringelves.R
import com.obsadex.ringelves.base.NewBaseFragment
import com.obsadex.ringelves.databinding.FragmentTopCscyFreeRingtonesBinding
import com.obsadex.ringelves.dialog.MoreBottomDialog
import com.obsadex.ringelves.repository.bean.RankExclusiveBean
import com.obsadex.ringelves.repository.bean.RingGetRingInfoDataBean
import com.obsadex.ringelves.repository.bean.RinkingListBean
import com.obsadex.ringelves.ui.home.adapter.XreeRingListAdapter
import com.obsadex.ringelves.ui.home.viewmodel.RingtoneBean
import com.obsadex.ringelves.ui.home.viewmodel.XreeRingViewModel
import com.obsadex.ringelves.ui.play.activity.PlayMusicActivity
import com.obsadex.ringelves.ui.ranking.HotBellListActivity
import com.obsadex.ringelves.ui.ranking.TopRankingListActivity
import com.obsadex.ringelves.ui.ranking.adapter.HotRingtoneAdapter
import com.obsadex.ringelves.ui.ranking.viewmodel.TopRingRankViewModel
import com.jallenia.base.base.AdBaseActivity
import com.gyf.immersionbar.ImmersionBar
import com.yqritc.recyclerviewflexibledivider.HorizontalDividerItemDecoration
import snow.player.audio.MusicItem
import snow.player.lifecycle.PlayerViewModel
import snow.player.playlist.Playlist
import unnamed.DensityUtils
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener
import com.scwang.smart.refresh.layout.listener.OnRefreshListener
import unnamed.PlayerBinder
import unnamed.RankClickFactory
import unnamed.RankFactory
import unnamed.RankingItem
import com.scwang.smart.refresh.layout.api.RefreshLayout
import unnamed.ShareSheetController
import unnamed.clickNoRepeat

/**
 * mViewModel (TopRingRankViewModel) feeds the boards and hot row, while the paged list uses the
 * separate xreeViewModel.
 */
class CscyFreeRingtonesTopFragment:
    NewBaseFragment<TopRingRankViewModel, FragmentTopCscyFreeRingtonesBinding>(), OnRefreshListener, OnLoadMoreListener {

    /**
     * Scoped with ViewModelProvider(this), so its page state belongs to this fragment, not to the
     * host activity.
     */
    private val xreeViewModel:XreeRingViewModel by lazy {
        ViewModelProvider(this).get(XreeRingViewModel::class.java)
    }

    /**
     * Also fragment-scoped; initView passes it to PlayerBinder.bind before any click can reach
     * playRingtones.
     */
    private val playerViewModel: PlayerViewModel by lazy {
        ViewModelProvider(this).get(PlayerViewModel::class.java)
    }
    private var ringListAdapter: XreeRingListAdapter? = null
    private var hotAdapter: HotRingtoneAdapter? = null

    companion object{
        fun newInstance() = CscyFreeRingtonesTopFragment()
    }

    /**
     * Both ad-feed callbacks re-run lazyLoadData, so showing or hiding the ad feed reloads the
     * ringtone list from its first page through autoRefresh.
     */
    override fun restoreAdFeed() {
        super.restoreAdFeed()
        lazyLoadData()
    }
    override fun removeAdFeed() {
        super.removeAdFeed()
        lazyLoadData()
    }

    /**
     * Only resets the page; finishRefresh is called later in the ringList observer when the reset
     * page arrives.
     */
    override fun onRefresh(refreshLayout: RefreshLayout) {
        xreeViewModel.resetPage()
    }

    // 点击榜单项后打开对应的排行榜页面
    private fun createRankClickFactory(): RankFactory = RankClickFactory { pos, item ->
        TopRankingListActivity.startActivity(requireContext(), item.type, item.type_name ?: "")
    }

    override fun getLayoutId(): Int = R.layout.t3

    /**
     * The homeRings filter keeps only RankingItem entries with itemType 1 and a non-null bean,
     * e.g. [type 1 with bean A, type 2 with bean B, type 1 with null] becomes [A].
     */
    override fun initDataObserver() {
        // 铃声榜单列表（只保留 itemType 为 1 的项）
        mViewModel.homeRings.observe(this) { items ->
            showRankList(items.filterIsInstance<RankingItem>().filter { it.itemType == 1 }.mapNotNull { it.bean })
        }
        // 热门铃声榜
        mViewModel.rankExclusive.observe(this) { list ->
            hotAdapter?.setList(list)
        }
        // 炫铃铃声列表
        xreeViewModel.ringList.observe(this) { list ->
            ringListAdapter?.setData(list.toMutableList())
            mDataBinding.g.finishRefresh()
        }
        // Next-page results arrive separately from ringList; setData gets true on this path, and
        // finishLoadMore ends the state started by onLoadMore.
        xreeViewModel.moreRingList.observe(this) { list ->
            ringListAdapter?.setData(list.toMutableList(), true)
            mDataBinding.g.finishLoadMore()
        }
    }


    override fun initView() {
        PlayerBinder.bind(requireContext(), playerViewModel)
        with(mDataBinding) {
            // This fragment is both listener; onRefresh and onLoadMore only forward to
            // XreeRingViewModel.
            g.setEnableLoadMore(true)
            g.setOnRefreshListener(this@CscyFreeRingtonesTopFragment)
            g.setOnLoadMoreListener(this@CscyFreeRingtonesTopFragment)
        }
        initHotRecycler()

        // 铃声列表适配器
        mDataBinding.e.addItemDecoration(
            HorizontalDividerItemDecoration.Builder(requireContext())
                .size(DensityUtils.dp(12))
                .color(0)
                .build()
        )

        ringListAdapter = XreeRingListAdapter(requireActivity()).apply {
            bindRecyclerView(mDataBinding.e)
        }
        // Plays from the first loaded ringtone at playlist index 0 and does nothing while the list
        // is empty.
        mDataBinding.h.clickNoRepeat {
            ringListAdapter?.data?.firstOrNull()?.let { bean ->
                playRingtones(bean.id, 0)
            }
        }
        // The clicked position becomes the start index of a playlist built in adapter data order.
        ringListAdapter?.setOnItemClickListener { ringtone, position ->
            playRingtones(ringtone.id, position)
        }
        ringListAdapter?.setListener(object : XreeRingListAdapter.OnRingClickListener {
            override fun onRingClick(bean: RingGetRingInfoDataBean, position: Int) {
                // Null fields become empty strings, and the unnamed ninth argument is passed as
                // false.
                val ringtoneBean = RingtoneBean(
                    id = bean.id ?: "",
                    url = bean.audiourl ?: "",
                    iconUrl = bean.imgurl ?: "",
                    musicName = bean.title ?: "",
                    singer = bean.singer ?: "",
                    duration = bean.duration ?: "",
                    playCount = bean.listencount ?: "",
                    desc = bean.aword ?: "",
                    false,
                    data = bean
                )
                MoreBottomDialog(requireActivity() as AdBaseActivity<*, *>, ringtoneBean, ShareSheetController.buildOwnedSheetItems().toMutableList()).show()
            }
        })
    }

    override fun lazyLoadData() {
        // The category is set before autoRefresh so that the refresh, which resets the page, loads
        // this category.
        xreeViewModel.setCategoryId("315497")
        mDataBinding.g.autoRefresh()
    }

    override fun loadData() {
        super.loadData()
        // Results return through homeRings and rankExclusive, which initDataObserver observes.
        mViewModel.loadHomeRings()
        mViewModel.loadRankExclusive()
    }

    private fun showRankList(list: List<RinkingListBean>) {
        // An empty board list leaves b untouched and never calls show.
        if (list.isEmpty()) return
        mDataBinding.b.showBoards(list, ::createRankClickFactory)
        mDataBinding.b.show()
    }

    private fun initHotRecycler() {
        with(mDataBinding.f) {
            layoutManager = LinearLayoutManager(requireContext(), RecyclerView.HORIZONTAL, false)
            hotAdapter = HotRingtoneAdapter()
            adapter = hotAdapter
        }
        hotAdapter?.setOnItemClickListener { adapter, _, position ->
            val bean = adapter.data[position] as? RankExclusiveBean
            HotBellListActivity.startActivity(requireContext(), bean?.rankType ?: 1)
        }
    }

    /**
     * 用列表中已加载的全部铃声生成播放列表并打开播放页
     */
    private fun playRingtones(id: String?, position: Int) {
        // Every loaded row is appended in adapter order, so position picks the starting track
        // among them.
        val playlist = Playlist.Builder()
        // Non-numeric duration or listencount strings become 0, e.g. "3:20".toIntOrNull() is null,
        // so the duration is 0.
        ringListAdapter?.data?.forEach { bean ->
            playlist.append(
                MusicItem.Builder().setMusicId(bean.id ?: "").setTitle(bean.title ?: "")
                    .setArtist(bean.singer ?: "").setAlbum(bean.aword ?: "")
                    .setDuration(bean.duration?.toIntOrNull() ?: 0).setDefaults()
                    .setPlayCount(bean.listencount?.toIntOrNull() ?: 0)
                    .setUri(bean.audiourl ?: "").setIconUri(bean.imgurl ?: "").build()
            )
        }
        // The playlist is handed over before PlayMusicActivity starts, and the id goes along as
        // the "ID" extra, or as an empty string when it is null.
        playerViewModel.setPlaylist(playlist.build(), position, true)
        val intent = android.content.Intent(requireContext(), PlayMusicActivity::class.java)
        intent.putExtra("ID", id ?: "")
        startActivity(intent)
    }


    override fun onResume() {
        super.onResume()
        // Reapplied on every resume, setting a light status-bar font.
        ImmersionBar.with(this)
            .statusBarDarkFont(false)
            .init()
    }


    /**
     * Only advances the page; results arrive through moreRingList, whose observer calls
     * finishLoadMore.
     */
    override fun onLoadMore(refreshLayout: RefreshLayout) {
        xreeViewModel.nextPage()
    }
}
