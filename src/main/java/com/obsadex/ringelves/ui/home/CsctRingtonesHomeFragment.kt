/*
 * Shows the home screen's ranked ringtone list with a fixed four-image banner, pull-to-refresh and
 * load-more paging, and runs the startup dialog chain. Loading starts in lazyLoadData or
 * onRefresh, which ask RankingViewModel for the first page, or in onLoadMore, which asks for the
 * next page. The observers in initDataObserver fill the adapter and close whichever refresh or
 * load-more indicator started the request. A tap on a row turns every loaded row into a player
 * playlist and opens the play screen, while the more button opens a bottom sheet of actions. The
 * page counter and refreshLayout are shared between the refresh callbacks and the observers.
 */
package com.obsadex.ringelves.ui.home

import android.content.Intent
import android.graphics.Color
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.GridLayoutManager
import com.obsadex.ringelves.R
import com.obsadex.ringelves.databinding.CommonEmptyLayoutBinding
import com.obsadex.ringelves.databinding.FragmentCsctRingtonesHomeBinding
import com.obsadex.ringelves.databinding.MoreBottomSheetDialogBinding
import com.obsadex.ringelves.dialog.MyBottomSheetDialog
import com.obsadex.ringelves.repository.bean.BannerModel
import com.obsadex.ringelves.teenage.TeenageModeController
import com.obsadex.ringelves.ui.dialog.MemberBenefitsDialog
import com.obsadex.ringelves.ui.home.adapter.XreeRingListAdapter
import com.obsadex.ringelves.ui.home.viewmodel.MoreSheetBean
import com.obsadex.ringelves.ui.home.viewmodel.RingtoneBean
import com.obsadex.ringelves.ui.main.MainActivity
import com.obsadex.ringelves.ui.mine.adapter.MyBannerImageAdapter
import com.obsadex.ringelves.ui.play.activity.PlayMusicActivity
import com.obsadex.ringelves.ui.play.adapter.MoreSheetAdapter
import com.obsadex.ringelves.ui.ranking.FreeRingtonesRankListActivity
import com.obsadex.ringelves.ui.ranking.viewmodel.RankingViewModel
import com.obsadex.ringelves.ui.search.SearchActivity
import com.jallenia.base.base.AdBaseActivity
import com.jallenia.base.base.AdBaseLazyFragment
import com.jallenia.base.util.MMKVUtil
import com.jallenia.base.util.ToastUtil
import com.gyf.immersionbar.ImmersionBar
import com.youth.banner.indicator.RectangleIndicator
import com.yqritc.recyclerviewflexibledivider.HorizontalDividerItemDecoration
import snow.player.audio.MusicItem
import snow.player.lifecycle.PlayerViewModel
import snow.player.playlist.Playlist
import unnamed.DialogSequencer
import unnamed.DensityUtils
import unnamed.PermissionCallback
import unnamed.PlayerBinder
import unnamed.PrivacyDialogs
import com.scwang.smart.refresh.layout.api.RefreshLayout
import unnamed.ShareSheetController
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener
import com.scwang.smart.refresh.layout.listener.OnRefreshListener
import unnamed.DialogChain
import unnamed.RequestChain
import unnamed.click

/**
 * The fragment itself implements PermissionCallback and both refresh listeners, so it passes
 * itself wherever those callbacks are registered.
 */
class CsctRingtonesHomeFragment :
    AdBaseLazyFragment<RankingViewModel, FragmentCsctRingtonesHomeBinding>(),
    PermissionCallback, OnRefreshListener, OnLoadMoreListener {

    /**
     * Assigned in initView; because it is lateinit, any access before that throws.
     */
    private lateinit var mAdapter: XreeRingListAdapter
    /**
     * Null until the user first pulls or loads more, since only onRefresh and onLoadMore store it;
     * the observers use safe calls, so results of the initial lazy load close no indicator.
     */
    var refreshLayout: RefreshLayout? = null
        private set

    // 播放用 ViewModel（绑定到当前 Fragment）
    private val playerViewModel: PlayerViewModel by lazy {
        // Scoped to this fragment through ViewModelProvider(this), so the player state it holds
        // lives as long as the fragment does.
        ViewModelProvider(this)[PlayerViewModel::class.java]
    }

    override fun getLayoutId(): Int = R.layout.fragment_csct_ringtones_home

    /**
     * Exposes the red-dot image from the binding to callers outside the fragment.
     */
    fun getRedDot(): ImageView = mDataBinding.ivRed

    /**
     * 执行默认处理后更新青少年模式状态
     */
    override fun onStartupPermissionRequest() {
        super.onStartupPermissionRequest()

        // The teenage-mode dialog is recorded as shown before the mode is stopped.
        TeenageModeController.markDialogShown()
        TeenageModeController.stopMode()
    }

    /**
     * 初始化 ViewModel 数据观察者
     */
    override fun initDataObserver() {
        // 音乐列表数据变化
        mViewModel.rankMusicLiveData.observe(this) { bean ->
            bean.data?.let { list ->
                if (list.isEmpty()) {
                    // An empty list only adds the shared empty layout and does not clear rows
                    // already set; a null data field skips both branches and leaves the adapter
                    // untouched.
                    mAdapter.setEmptyView(CommonEmptyLayoutBinding.inflate(LayoutInflater.from(requireContext())).root)
                } else {
                    mAdapter.removeEmptyView()
                    // Called without the second argument, unlike the load-more observer, which
                    // passes true.
                    mAdapter.setData(list.toMutableList())
                }
            }
            // Refresh is finished whether or not data is null.
            refreshLayout?.finishRefresh()
        }

        // 加载更多数据
        mViewModel.loadMoreMusicLiveData.observe(this) { bean ->
            bean.data?.let { list ->
                mAdapter.setData(list.toMutableList(), true)
            }
            // Load-more is finished whether or not data is null.
            refreshLayout?.finishLoadMore()
        }
    }

    /**
     * 初始化变量
     */
    override fun initVar() {
        // Runs the base setup first, then binds the player to this fragment's PlayerViewModel and
        // starts the startup dialog sequence, passing the fragment both as host and as the
        // PermissionCallback.
        super.initVar()
        // 绑定播放器
        PlayerBinder.bind(requireContext(), playerViewModel)
        //弹窗活动链
        DialogSequencer.showStartupDialogs(this, this)
    }

    /**
     * 初始化视图
     */
    override fun initView() {
        // 初始化状态栏
        ImmersionBar.with(this)
            .statusBarDarkFont(false)
            .titleBarMarginTop(mDataBinding.llSearch)
            .init()

        // 设置下拉刷新和加载更多
        mDataBinding.refreshLayout.apply {
            setEnableRefresh(true)
            // The fragment receives both callbacks, and each one stores the layout so the
            // observers can finish its animation.
            setOnRefreshListener(this@CsctRingtonesHomeFragment)
            setOnLoadMoreListener(this@CsctRingtonesHomeFragment)
        }

        // Banner 图片
        val bannerList = arrayListOf(
            BannerModel(
                url = "",
                groupId = "",
                groupName = "",
                imgSource = R.drawable.home_banner_1
            ),
            BannerModel(
                url = "",
                groupId = "",
                groupName = "",
                imgSource = R.drawable.home_banner_2
            ),
            BannerModel(
                url = "",
                groupId = "",
                groupName = "",
                imgSource = R.drawable.home_banner_3
            ),
            BannerModel(
                url = "",
                groupId = "",
                groupName = "",
                imgSource = R.drawable.home_banner_4
            ),
        )
        // Each banner carries only a local drawable; its url and group fields are empty, and
        // clicks are routed by position below.
        val adapter = MyBannerImageAdapter(bannerList)
        mDataBinding.banner.apply {
            setAdapter(adapter)
            // The cast requires the view's context to be MainActivity; the banner then follows
            // that activity's lifecycle.
            addBannerLifecycleObserver(context as MainActivity)
            setIndicator(RectangleIndicator(context))
        }

        // Positions 0 to 3 each open the rank list with their own numeric rank id and title; any
        // other position does nothing.
        adapter.setOnBannerListener { model, position ->
            when (position) {
                0 -> FreeRingtonesRankListActivity.startActivity(
                    requireContext(), 3, "热歌榜"
                )

                1 -> FreeRingtonesRankListActivity.startActivity(
                    requireContext(),
                    4,
                    "来电榜"
                )

                2 -> FreeRingtonesRankListActivity.startActivity(
                    requireContext(), 7, "闹钟榜"
                )

                3 -> FreeRingtonesRankListActivity.startActivity(
                    requireContext(),
                    6,
                    "短信榜"
                )
            }
        }

        // RecyclerView 分割线
        mDataBinding.recyclerView.apply {
            // Adds a 12 dp gap between rows, drawn with color 0 so only the space shows.
            addItemDecoration(
                HorizontalDividerItemDecoration.Builder(requireContext())
                    .color(0)
                    .size(DensityUtils.dp2px(12))
                    .build()
            )
        }

        // 初始化 Adapter
        mAdapter = XreeRingListAdapter(requireActivity()).apply {
            bindRecyclerView(mDataBinding.recyclerView) // 绑定 RecyclerView
        }

        // Called last because the listeners use mAdapter, which is only assigned just above.
        setupAdapterListeners()
    }

    private fun setupAdapterListeners() {
        // 搜索栏点击事件
        mDataBinding.llSearch.click {
            SearchActivity.startActivity(requireContext())
        }
        // 列表项点击事件（播放音乐）
        mAdapter.setOnItemClickListener { ringtone, position ->
            playRingtone(ringtone.id, position)
        }
        // 添加子控件点击监听器（更多按钮）
        mAdapter.setChildClickIds(R.id.iv_more)

        // 监听子控件点击事件（更多按钮）
        mAdapter.setOnItemChildClickListener { view, data, position ->
            when (view) {
                // Builds a fresh bottom sheet on each tap of the more button, with its actions in
                // a four-column grid.
                R.id.iv_more -> {
                    val dialog = MyBottomSheetDialog(requireContext())
                    val view =
                        MoreBottomSheetDialogBinding.inflate(LayoutInflater.from(requireContext()))
                    val recyclerView = view.list
                    val adapter = MoreSheetAdapter()
                    recyclerView.layoutManager = GridLayoutManager(requireContext(), 4)
                    recyclerView.adapter = adapter
                    // Requires the host context to be an AdBaseActivity; a null row id is sent as
                    // an empty string, and the callback stores the favorite flag and redraws the
                    // whole grid so the favorite action reflects it.
                    ShareSheetController.queryCollectState(
                        requireContext() as AdBaseActivity<*, *>, data.id.orEmpty()
                    ) { isFav ->
                        adapter.setFavorite(isFav)
                        adapter.notifyDataSetChanged()
                    }
                    // The action list is set without waiting for the favorite query, so if the
                    // query answers later the grid first shows the adapter's default favorite
                    // state.
                    adapter.setList(ShareSheetController.buildMoreSheetItems())
                    adapter.setOnItemClickListener { clickedAdapter, _, pos ->
                        val item = clickedAdapter.data[pos] as MoreSheetBean
                        // Copies the tapped row into a RingtoneBean, turning each null field into
                        // an empty string and marking it as not CRBT, while keeping the original
                        // row in data.
                        val ringtone = RingtoneBean(
                            id = data.id.orEmpty(),
                            url = data.audiourl.orEmpty(),
                            iconUrl = data.imgurl.orEmpty(),
                            musicName = data.title.orEmpty(),
                            singer = data.singer.orEmpty(),
                            duration = data.duration.orEmpty(),
                            playCount = data.listencount.orEmpty(),
                            desc = data.aword.orEmpty(),
                            isCrbt = false,
                            data = data,
                        )
                        // isFavorite is read at click time, so it holds whatever the query
                        // callback last set.
                        ShareSheetController.handleMoreSheetClick(
                            requireActivity() as AdBaseActivity<*, *>,
                            item,
                            ringtone,
                            isFavorite = adapter.getFavorite()
                        )
                        // The sheet closes after any action has been handled.
                        dialog.dismiss()
                    }
                    view.tvCancel.setOnClickListener {
                        dialog.dismiss()
                    }
                    dialog.setContentView(view.root)
                    // Clears the background of the sheet container found by id in the dialog
                    // window; if the window or that view is absent, the step is skipped.
                    val bottomSheet =
                        dialog.window?.findViewById<View>(R.id.design_bottom_sheet)
                    bottomSheet?.setBackgroundColor(Color.TRANSPARENT)
                    dialog.show()
                }
            }
        }
    }

    /**
     * Builds the playlist from all rows currently in the adapter, not just the tapped one, and
     * keeps their order so clickPosition picks the tapped row.
     */
    private fun playRingtone(id: String?, clickPosition: Int) {
        // 获取当前页面的所有铃声数据
        val allRingtones = mAdapter.data

        // 构建播放列表
        val playlist = Playlist.Builder().apply {
            // Missing text fields become empty strings, and duration and play count fall back to 0
            // when absent or not numeric; for example, duration "215" gives 215 while "3:35" gives
            // 0.
            allRingtones.forEach { item ->
                append(
                    MusicItem.Builder()
                        .setMusicId(item.id ?: "")
                        .setTitle(item.title ?: "")
                        .setArtist(item.singer ?: "")
                        .setAlbum(item.aword ?: "")
                        .setDuration(item.duration?.toIntOrNull() ?: 0)
                        .setDefaults()
                        .setPlayCount(item.listencount?.toIntOrNull() ?: 0)
                        .setUri(item.audiourl ?: "")
                        .setIconUri(item.imgurl ?: "")
                        .build()
                )
            }
        }.build()

        // 从点击位置开始播放
        playerViewModel.setPlaylist(playlist, clickPosition, true)

        // The player already holds the playlist when the screen opens; the clicked id goes under
        // "ID", or an empty string when it is null.
        startActivity(
            Intent(
                requireContext(),
                PlayMusicActivity::class.java
            ).putExtra("ID", id.orEmpty())
        )
    }

    /**
     * 加载数据（Fragment 可见时）
     */
    override fun lazyLoadData() {
        // Asks for the first page without touching page, which already starts at 1.
        mViewModel.loadRankMusic()
    }

    /**
     * 刷新回调
     */
    override fun onRefresh(refreshLayout: RefreshLayout) {
        // Stores the layout so the rank observer can finish its refresh animation, and resets page
        // so the next load-more asks for page 2.
        this.refreshLayout = refreshLayout
        page = 1
        mViewModel.loadRankMusic()
    }

    /**
     * 显示会员权益弹窗
     */
    override fun showMemberBenefit(chain: RequestChain) {
        // The callback receives the user's choice as an integer and dismisses this dialog from
        // inside apply.
        val dialog = MemberBenefitsDialog(requireActivity()).apply {
            // 设置回调
            setOnGranted { granted ->
                when (granted) {
                    // On accept, the flag is saved as true, the dialog closes and a toast shows
                    // only when the chain reports code 200; any other code leaves the dialog open.
                    1 -> {
                        chain.accept({ code ->
                            if (code == 200) {
                                // 记录已领取权益
                                MMKVUtil.save(
                                    "is_receive_member_benefit",
                                    true
                                )

                                // 关闭弹窗
                                dismiss()

                                ToastUtil.showShort("会员权益领取成功")
                            }
                        }, false)
                    }

                    // On skip, a 200 code saves false and closes the dialog, with no toast; other
                    // codes leave it open.
                    2 -> {
                        chain.skip({ code ->
                            if (code == 200) {
                                // 记录未领取权益
                                MMKVUtil.save(
                                    "is_receive_member_benefit",
                                    false
                                )

                                // 关闭弹窗
                                dismiss()
                            }
                        }, false)
                    }

                    else -> {
                        // 拒绝领取权益
                        MMKVUtil.save(
                            "is_receive_member_benefit",
                            false
                        )
                        // Any other choice saves false and reports denial before closing, without
                        // waiting for a response code.
                        chain.onDenied()

                        // 关闭弹窗
                        dismiss()
                    }
                }
            }
        }
        // Shown through the activity's fragment manager under the tag "memberBenefits".
        dialog.show(requireActivity().supportFragmentManager, "memberBenefits")
    }

    /**
     * 显示用户协议弹窗
     */
    override fun showAgreement(chain: DialogChain, isManual: Boolean) {
        // The host activity must be an AdBaseActivity for this cast to succeed.
        val activity = requireActivity() as AdBaseActivity<*, *>

        PrivacyDialogs.showAgreementDialog(activity, true) {
            // The agreement flag is saved before the chain proceeds, so it is already set when the
            // next step runs.
            MMKVUtil.save(
                "has_show_agreement",
                true
            )
            // Proceeds with an empty lambda, so nothing extra runs after the chain moves on.
            chain.proceed {}
        }
    }

    /**
     * 上拉加载更多
     */
    override fun onLoadMore(refreshLayout: RefreshLayout) {
        // The page number is raised before the request and is only lowered by a refresh, so a failed or empty
        // load-more still moves the next request one page further.
        this.refreshLayout = refreshLayout
        // 页码加 1
        page++
        mViewModel.loadMoreRankMusic(page)
    }

    /**
     * Starts at 1, so the first load-more asks for page 2; onRefresh resets it to 1.
     */
    private var page = 1

    companion object {
        /**
         * Creates the fragment with no arguments; all of its state is set up in its lifecycle
         * methods.
         */
        fun newInstance(): CsctRingtonesHomeFragment = CsctRingtonesHomeFragment()
    }
}
