/*
 * Shows a free-ringtone list with a banner, a search bar, pull-to-refresh and load-more paging,
 * plus a bottom playback bar. Responses from RankingViewModel LiveData are cached in banner and
 * songList. They reach MainAdapter only after both have arrived, and later pages are appended to
 * the cached list and to the adapter. Scroll-state changes tell the adapter when to refresh its ad
 * items. showMoreSheet and playRingtone turn the cached list into a Playlist for PlayerViewModel
 * and then open the play screen.
 */
package com.obsadex.ringelves.ui.ranking

import android.content.Intent
import android.view.LayoutInflater
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.obsadex.ringelves.R
import com.obsadex.ringelves.adapter.MainAdapter
import com.obsadex.ringelves.databinding.FragmentRankingFreeBinding
import com.obsadex.ringelves.databinding.MoreBottomSheetDialogBinding
import com.obsadex.ringelves.dialog.MyBottomSheetDialog
import com.obsadex.ringelves.repository.bean.FreeBannerBean
import com.obsadex.ringelves.repository.bean.HomeTabBean
import com.obsadex.ringelves.repository.bean.HomeTabResp
import com.obsadex.ringelves.repository.bean.RingGetRingInfoDataBean
import com.obsadex.ringelves.repository.bean.SongListBean
import com.obsadex.ringelves.repository.bean.TitleBean
import com.obsadex.ringelves.teenage.TeenageModeController
import com.obsadex.ringelves.ui.dialog.MemberBenefitsDialog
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
import com.jallenia.base.util.MMKVUtil
import com.jallenia.base.util.ToastUtil
import com.gyf.immersionbar.ImmersionBar
import snow.player.audio.MusicItem
import snow.player.lifecycle.PlayerViewModel
import snow.player.playlist.Playlist
import unnamed.AgreementChain
import unnamed.DialogCallback
import unnamed.MemberBenefitChain
import unnamed.PrivacyDialogs
import unnamed.ShareSheetController
import unnamed.bindPlayerViewModel
import unnamed.dpToPx
import unnamed.gone
import unnamed.isCompactLayout
import unnamed.showStartupDialogs
import unnamed.visible

/**
 * Passed as the callback to showStartupDialogs in initVar; the three DialogCallback overrides
 * below supply the concrete dialogs.
 */
class FreeRankingFragment : AdBaseLazyFragment<RankingViewModel, FragmentRankingFreeBinding>(),
    DialogCallback {

    override fun getLayoutId() = R.layout.fragment_ranking_free

    override fun lazyLoadData() {
    }

    companion object {
        fun newInstance() = FreeRankingFragment()
    }

    /**
     * 热门推荐的banner数据
     */
    private var banner: FreeBannerBean? = null

    /**
     * 热门推荐的数据
     */
    private var songList: SongListBean? = null

    /**
     * Assigned in initView; every data observer dereferences it, so no LiveData value may be
     * delivered before initView has run.
     */
    private lateinit var mainAdapter: MainAdapter

    /**
     * These two hold a snapshot of the visible range taken at a scroll idle; -1 in both means no
     * snapshot is pending, and each delayed check resets them to -1.
     */
    private var firstVisiblePos = -1 //屏幕中显示的第一个条目
    private var lastVisiblePos = -1    //屏幕中显示的最后一个条目
    /**
     * One-based page index for fetchRingsById: refresh resets it to 1 and load-more increments it
     * before fetching, so the first load-more asks for page 2.
     */
    private var page = 1

    /**
     * 播放器相关
     */
    private val playerViewModel by lazy {
        // Scoped to this fragment through ViewModelProvider(this), and bound to the player in
        // initVar.
        ViewModelProvider(this)[PlayerViewModel::class.java]
    }


    /**
     * Runs the interface default first, then records the dialog as shown and stops teenage mode.
     */
    override fun checkTeenagerMode() {
        super<DialogCallback>.checkTeenagerMode()
        TeenageModeController.markDialogShown()
        TeenageModeController.stopMode()
    }

    override fun initDataObserver() {
        // The bottom-bar container is hidden while nothing is playing, so the BottomBarFragment
        // added in showBottomBar takes space only during playback.
        playerViewModel.playingMusicItem.observe(this) { currentPlayingMusic ->
            if (currentPlayingMusic == null) {
                mDataBinding.fragmentContainer.gone()
            } else {
                mDataBinding.fragmentContainer.visible()
            }
        }
        //热门推荐的banner数据
        mViewModel.banner.observe(this) {
            banner = it
            // The banner and freeRings observers run the same check, so the adapter is filled
            // whichever response arrives second. If the banner arrives first, nothing is shown
            // until the ring list comes. The tab row is always the two fixed entries 1 and 2.
            if (songList != null && banner != null) {
                mainAdapter.setHomeData(
                    banner,
                    HomeTabResp(
                        arrayListOf(
                            HomeTabBean(1),
                            HomeTabBean(2)
                        )
                    ),
                    TitleBean("热门精选", "#FF4C4C"),
                    songList
                )
            }
        }

        //推荐歌曲
        mViewModel.freeRings.observe(this) {
            songList = it
            if (songList != null && banner != null) {
                mainAdapter.setHomeData(
                    banner,
                    HomeTabResp(
                        arrayListOf(
                            HomeTabBean(1),
                            HomeTabBean(2)
                        )
                    ),
                    TitleBean("热门精选", "#FF4C4C"),
                    songList
                )
            }
            // Ends the pull-to-refresh spinner on every ring-list result, even when the banner has
            // not yet arrived and the adapter was not updated.
            mDataBinding.refreshLayout.finishRefresh(true)
        }
        // The new page is added to the cached songList when its data is a MutableList, so
        // playRingtone includes loaded pages; null page data adds nothing.
        mViewModel.ringsById.observe(this) {
            (songList?.data as? MutableList)?.addAll(it.data ?: arrayListOf())
            mainAdapter.appendSongList(it)
            mDataBinding.refreshLayout.finishLoadMore(true)
        }

    }

    override fun initVar() {
        super.initVar()
        bindPlayerViewModel(requireContext(), playerViewModel)
        showStartupDialogs(this, this)
    }

    /**
     * 展示底部播放条
     */
    private fun showBottomBar() {
        // replace rather than add, so repeated calls keep a single bar in the container.
        childFragmentManager.beginTransaction().replace(
            R.id.fragment_container,
            BottomBarFragment()
        ).commit()
    }

    override fun initView() {
        ImmersionBar.with(this).transparentStatusBar()
            .statusBarDarkFont(true)
            .titleBarMarginTop(mDataBinding.shapeLayout)
            .init()
        showBottomBar()

        mDataBinding.shapeLayout.setOnClickListener {
            SearchActivity.startActivity(requireContext())
        }

        mainAdapter = MainAdapter(requireActivity(), this)
        mDataBinding.recyclerView.adapter = mainAdapter
        // On idle, the visible range is read and kept as a snapshot only if none is pending. One
        // second later, ads in that range are refreshed only if the range read at idle still
        // equals the snapshot. A second idle within that second keeps the earlier snapshot.
        mDataBinding.recyclerView.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                var firstCompletePos = -1
                var lastCompletePos = -1
                when (newState) {
                    RecyclerView.SCROLL_STATE_IDLE -> {
                        val lm: RecyclerView.LayoutManager? = recyclerView.layoutManager
                        if (lm != null) {
                            if (lm is LinearLayoutManager) {
                                firstCompletePos = lm.findFirstVisibleItemPosition()
                                lastCompletePos = lm.findLastVisibleItemPosition()
                                if (firstVisiblePos == -1 && lastVisiblePos == -1) {
                                    //首次初始化数据
                                    firstVisiblePos = firstCompletePos
                                    lastVisiblePos = lastCompletePos
                                }
                            }
                        }
                        mDataBinding.recyclerView.postDelayed({
                            if (firstCompletePos == firstVisiblePos && lastCompletePos == lastVisiblePos) {
                                //滚动到了相同位置
                                mainAdapter.refreshAdItems(true, firstCompletePos, lastCompletePos)
                            }
                            firstVisiblePos = -1
                            lastVisiblePos = -1
                        }, 1000)
                    }

                    RecyclerView.SCROLL_STATE_DRAGGING -> {
                        // Starting a drag tells the adapter to stop refreshing its ad items.
                        mainAdapter.refreshAdItems(false)
                    }
                }

            }
        })

        // The next page arrives through the ringsById observer, which appends it and ends the
        // load-more state.
        mDataBinding.refreshLayout.setOnLoadMoreListener { refreshLayout ->
            //加载更多
            page++
            mViewModel.fetchRingsById(page)
        }
        // Only the ring list is fetched again; its observer replaces songList and re-sets the
        // adapter together with the banner already cached.
        mDataBinding.refreshLayout.setOnRefreshListener {
            // 刷新
            page = 1
            mViewModel.fetchFreeRings()
        }
    }

    /**
     * Both requests run together; the observers join their results, whichever order they come in.
     */
    override fun loadData() {
        super.loadData()
        mViewModel.fetchBanner()
        mViewModel.fetchFreeRings()
    }

    /**
     * Choice 1 accepts and choice 2 rejects; each saves the flag and closes the dialog only when
     * the server code is 200, so any other code leaves the dialog open and the flag unchanged. Any
     * other choice saves false, calls onDenied and closes at once.
     */
    override fun showMemberBenefits(chain: MemberBenefitChain) {
        val dialog = MemberBenefitsDialog(requireActivity())
        dialog.setOnGranted {
            when (it) {
                1 -> { // 领取会员权益
                    chain.accept({ code ->
                        if (code == 200) {
                            MMKVUtil.save("is_receive_member_benefit", true)
                            dialog.dismiss()
                            ToastUtil.showShort("会员权益领取成功")
                        }
                    }, false)
                }

                2 -> {
                    chain.reject({ code ->
                        if (code == 200) {

                            MMKVUtil.save("is_receive_member_benefit", false)
                            dialog.dismiss()

                        }

                    }, false)
                }

                else -> {
                    MMKVUtil.save("is_receive_member_benefit", false)
                    chain.onDenied()
                    dialog.dismiss()

                }
            }
        }
        dialog.show(requireActivity().supportFragmentManager, "memberBenefits")

    }

    /**
     * On agreement, the shown flag is saved before the chain continues, with an empty completion.
     */
    override fun showAgreementDialog(chain: AgreementChain, isAgree: Boolean) {
        PrivacyDialogs.showPrivacyDialog(
            requireActivity() as AdBaseActivity<*, *>,
            true
        ) {
            MMKVUtil.save("has_show_agreement", true)
            chain.proceed { }
        }
    }

    /**
     * 点击更多弹窗
     * @param ringtoneBean 铃声数据
     * @param position 排序
     */
    fun showMoreSheet(ringtoneBean: RingtoneBean, position: Int) {
        val dialog = MyBottomSheetDialog(requireContext())
        val binding = MoreBottomSheetDialogBinding.inflate(
            LayoutInflater.from(requireContext())
        )
        val rv = binding.list
        val adapter = MoreSheetAdapter()
        // Four columns in compact layout, otherwise six; the divider below uses the same count so
        // spacing matches the columns.
        val layoutManager = GridLayoutManager(
            requireContext(), if (isCompactLayout()) 4 else 6
        )
        // The check keeps a single divider decoration on the list.
        if (rv.itemDecorationCount == 0) {
            rv.addItemDecoration(
                GridDividerItemDecoration(
                    if (isCompactLayout()) 4 else 6,
                    dpToPx(10),
                    dpToPx(0)
                )
            ) // 添加分割线
        }
        with(rv) {
            this.layoutManager = layoutManager
            this.adapter = adapter
        }
        adapter.setList(ShareSheetController.buildMoreSheetItems())
        // The clicked entry is cast to MoreSheetBean. The dialog is dismissed after the controller
        // handles it, whatever the item did.
        adapter.setOnItemClickListener { adapter, view, positionClick ->
            val item = adapter.data[positionClick] as MoreSheetBean
            // The last argument lets the controller start playback: it copies the RingtoneBean
            // fields into a RingGetRingInfoDataBean and calls playRingtone with the row position.
            ShareSheetController.handleMoreSheetClick(
                requireActivity() as AdBaseActivity<*, *>,
                item,
                ringtoneBean,
                {
                    //跳转铃声播放界面
                    playRingtone(
                        position,
                        RingGetRingInfoDataBean(
                            ringtoneBean.url,
                            ringtoneBean.desc,
                            duration = ringtoneBean.duration,
                            listencount = ringtoneBean.playCount,
                            imgurl = ringtoneBean.iconUrl,
                            singer = ringtoneBean.singer,
                            title = ringtoneBean.musicName,
                            id = ringtoneBean.id
                        )
                    )
                }
            )
            dialog.dismiss()
        }
        binding.textTop.setOnClickListener { dialog.dismiss() }
        dialog.setContentView(binding.root)
        dialog.show()
    }

    /**
     * 调用播放器播放铃声
     * @param position 点击按钮的position
     * @param item 铃声数据
     */
    fun playRingtone(position: Int, item: RingGetRingInfoDataBean) {
        //组装播放数据
        val builder = Playlist.Builder()

        // The playlist is built from the whole cached list, with equal entries removed by
        // distinct(). Null text fields become empty strings, and a duration or play count that is
        // not numeric, such as "abc", becomes 0 via toIntOrNull. A null songList yields an empty
        // playlist.
        songList?.data?.stream()?.distinct()?.forEach {
            builder.append(
                MusicItem.Builder().setMusicId(it.id ?: "").setTitle(it.title ?: "")
                    .setArtist(it.singer ?: "").setAlbum(it.aword ?: "")
                    .setDuration(it.duration?.toIntOrNull() ?: 0).setDefaults()
                    .setPlayCount(it.listencount?.toIntOrNull() ?: 0)
                    .setUri(it.audiourl ?: "")
                    .setIconUri(it.imgurl ?: "")
                    .build()
            )
        }
        val playlist = builder.build()
        //调用播放器播放
        playerViewModel.setPlaylist(playlist, position, true)
        // 跳转播放页面
        val intent = Intent(requireContext(), PlayMusicActivity::class.java)
        // Only the ring id goes in the intent; the playlist itself was handed to playerViewModel
        // just above.
        intent.putExtra("ID", item.id)
        startActivity(intent)
    }


}
