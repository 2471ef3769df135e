/*
 * Home screen: a paged ringtone list with a banner, a search entry, playback and a per-ringtone
 * action sheet, plus startup consent and member-benefit dialogs. loadData asks RankingViewModel
 * for the banner and the first page of songs. The two LiveData observers each keep their half in a
 * field, and whichever arrives second fills MainAdapter with the page. Pull-to-refresh and
 * load-more go through the same view model, and appended pages are also merged into songList.
 * playRingtone turns that stored list into a player playlist, so the list it plays is only as
 * complete as the pages loaded so far.
 */
package com.obsadex.ringelves.ui.home

import android.content.Intent
import android.graphics.Color
import android.view.LayoutInflater
import android.view.View
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.obsadex.ringelves.R
import com.obsadex.ringelves.adapter.MainAdapter
import com.obsadex.ringelves.databinding.FragmentHomeXreeBinding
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
import com.obsadex.ringelves.ui.ranking.viewmodel.RankingViewModel
import com.obsadex.ringelves.ui.search.SearchActivity
import com.obsadex.ringelves.view.decoration.GridDividerItemDecoration
import com.chad.library.adapter.base.BaseQuickAdapter
import com.jallenia.base.base.AdBaseActivity
import com.jallenia.base.base.AdBaseLazyFragment
import com.jallenia.base.util.MMKVUtil
import com.jallenia.base.util.ToastUtil
import com.gyf.immersionbar.ImmersionBar
import snow.player.audio.MusicItem
import snow.player.lifecycle.PlayerViewModel
import snow.player.playlist.Playlist
import unnamed.AgreementChain
import unnamed.DensityUtils
import unnamed.DialogCallback
import unnamed.DialogSequencer
import unnamed.MemberBenefitChain
import unnamed.PlayerBinder
import unnamed.PrivacyDialogs
import com.scwang.smart.refresh.layout.api.RefreshLayout
import unnamed.RingtoneActions

class XreeHomeFragment : AdBaseLazyFragment<RankingViewModel, FragmentHomeXreeBinding>() , DialogCallback {

    private val playerViewModel: PlayerViewModel by lazy {
        ViewModelProvider(this)[PlayerViewModel::class.java]
    }

    /**
     * Runs the base agreement setup first, then calls TeenageModeController to mark its dialog and
     * stop its mode.
     */
    override fun initAgreement() {
        super.initAgreement()

        TeenageModeController.markDialogShown()

        TeenageModeController.stopMode()
    }

    /**
     * The chain advances only from onAgree, after the consent flag is saved; the flag parameter is
     * not read here.
     */
    override fun requestAgreement(chain: AgreementChain, flag: Boolean) {
        // 显示隐私协议弹窗
        PrivacyDialogs.instance.showPrivacyDialog(requireActivity() as AdBaseActivity<*, *>, true, onAgree = {
            // 保存用户已同意隐私协议
            MMKVUtil.save("has_show_agreement", true)
            // 继续执行弹窗链
            chain.proceed {}
        })
    }

    override fun requestMemberBenefit(chain: MemberBenefitChain) {
        // 显示会员权益弹窗
        val dialog = MemberBenefitsDialog(requireActivity())
        // The dialog reports a choice code: 1 claims the benefit, 2 declines it, and any other
        // value records false, denies the chain and closes the dialog.
        dialog.setOnGranted { value ->
            if (value == 1){
                // Only a 200 response saves the flag and closes the dialog, so any other code
                // leaves the dialog open for another try.
                chain.claim(callback = { code ->
                    if (code == 200) {
                        // 用户已领取会员权益
                        MMKVUtil.save("is_receive_member_benefit", true)
                        // 关闭 dialog
                        dialog.dismiss()
                        ToastUtil.showShort("会员权益领取成功")
                    }
                }, force = false)
            } else if (value == 2){
                // As with claiming, only a 200 response stores false and dismisses; another code
                // keeps the dialog up.
                chain.decline(callback = { code ->
                    if (code == 200) {
                        MMKVUtil.save("is_receive_member_benefit", false)
                        // 关闭 dialog
                        dialog.dismiss()
                    }
                }, force = false)
            } else {
                MMKVUtil.save("is_receive_member_benefit", false)
                chain.onDenied()
                // 关闭 dialog
                dialog.dismiss()
            }
        }
        dialog.show(requireActivity().supportFragmentManager, "memberBenefits")

    }


    companion object{
        fun newInstance() = XreeHomeFragment()
    }

    /**
     * Created in initView; the observers and the scroll listener assume it already exists when
     * they run.
     */
    private lateinit var mainAdapter: MainAdapter
    /**
     * Page index sent to loadMoreSongList; refresh resets it to 1, so the first load-more asks for
     * page 2.
     */
    private var pageNumber = 1

    /**
     * Holds the first page plus every appended page; both playRingtone and the banner observer
     * read it.
     */
    private var songList: SongListBean? = null
    private var banner: FreeBannerBean? = null

    /**
     * Visible range saved at the first idle scroll event; -1 means no check is pending, and the
     * delayed check resets both values to -1.
     */
    private var firstVisible = -1
    private var lastVisible = -1

    override fun initVar() {
        super.initVar()
        // Binds the player before the startup dialogs are queued; this fragment is passed to the
        // sequencer as both owner and DialogCallback.
        PlayerBinder.bind(requireContext(), playerViewModel)

        DialogSequencer.showStartupDialogs(this, this)
    }

    override fun lazyLoadData() {

    }

    override fun loadData() {
        super.loadData()
        // Banner and first page are requested together; the observers below work in either arrival
        // order.
        mViewModel.loadBanner()

        mViewModel.refreshSongList()
    }


    override fun getLayoutId(): Int {
        return R.layout.F2
    }

    override fun initView() {
        with(ImmersionBar.with(this)){
            transparentStatusBar().statusBarDarkFont(true).titleBarMarginTop(mDataBinding.shapeLayout).init()
        }

        mDataBinding.shapeLayout.setOnClickListener { onSearchClick() }
        mainAdapter = MainAdapter(requireActivity(), this)
        mDataBinding.listView.adapter = mainAdapter

        mDataBinding.listView.addOnScrollListener(object : RecyclerView.OnScrollListener() {

            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                // Locals are captured by the delayed runnable, so each idle event checks its own
                // range against the stored one.
                var firstVisibleItem = -1
                var lastVisibleItem = -1
                when (newState) {
                    RecyclerView.SCROLL_STATE_IDLE -> {
                        val layoutManager = recyclerView.layoutManager
                        if (layoutManager != null) {
                            // A layout manager that is not a LinearLayoutManager leaves both
                            // values at -1; the stored range then also stays -1, so the check
                            // passes with -1, -1.
                            if (layoutManager is LinearLayoutManager) {
                                firstVisibleItem =
                                    layoutManager.findFirstVisibleItemPosition()
                                lastVisibleItem =
                                    layoutManager.findLastVisibleItemPosition()
                                // Only the first idle event of a pending check stores its range.
                                // For example, stopping on rows 3..7 stores 3..7, and if the list
                                // is still on 3..7 after the delay, refreshAdItems(true, 3, 7)
                                // runs. If a second stop on 4..9 happens within that second, its
                                // own check fails on the mismatch.
                                if (firstVisible == -1 && lastVisible == -1) {
                                    firstVisible = firstVisibleItem
                                    lastVisible = lastVisibleItem
                                }
                            }
                        }
                        // 停止滚动 1 秒后可见范围未变才通知适配器
                        mDataBinding.listView.postDelayed({
                            if (firstVisibleItem == firstVisible && lastVisibleItem == lastVisible) {
                                mainAdapter.refreshAdItems(
                                    true, firstVisibleItem,
                                    lastVisibleItem
                                )
                            }
                            firstVisible = -1
                            lastVisible = -1
                        }, 1000)
                    }

                    RecyclerView.SCROLL_STATE_DRAGGING -> {
                        // Each drag start calls refreshAdItems(false) without a range.
                        mainAdapter.refreshAdItems(false)
                    }

                    RecyclerView.SCROLL_STATE_SETTLING -> {

                    }

                    else -> {}
                }
            }
        })

        mDataBinding.refreshLayout.setOnLoadMoreListener { refreshLayout ->
            onLoadMore(refreshLayout)
        }
        mDataBinding.refreshLayout.setOnRefreshListener { refreshLayout ->
            onRefresh(refreshLayout)
        }
    }

    /**
     * Resets paging before reloading; finishRefresh is called by the song list observer, not here.
     */
    private fun onRefresh(refreshLayout: RefreshLayout) {
        //刷新
        pageNumber = 1
        mViewModel.refreshSongList()
    }

    private fun onLoadMore(refreshLayout: RefreshLayout) {
        // The counter goes up before the request and is not rolled back if the page turns out
        // empty.
        pageNumber++
        mViewModel.loadMoreSongList(pageNumber)
    }

    private fun onSearchClick() {
        SearchActivity.startActivity(requireContext())
    }

    /**
     * position is passed to setPlaylist as the index that plays first; item only supplies the ID
     * extra for PlayMusicActivity.
     */
    fun playRingtone(position: Int ,item : RingGetRingInfoDataBean) {
        val playlistBuilder = Playlist.Builder()
        // With no stored list this builds an empty playlist. Missing text fields become empty
        // strings, and a duration or listen count that is null or not numeric (for example "abc")
        // becomes 0.
        songList?.data?.stream()?.distinct()?.forEach { ringGet ->
            val musicItem = MusicItem.Builder()
                .setMusicId(ringGet.id ?: "")
                .setTitle(ringGet.title ?: "")
                .setArtist(ringGet.singer ?: "")
                .setAlbum(ringGet.aword ?: "")
                .setDuration(ringGet.duration?.toIntOrNull() ?: 0)
                .setDefaults()
                .setPlayCount(ringGet.listencount?.toIntOrNull() ?: 0)
                .setUri(ringGet.audiourl ?: "")
                .setIconUri(ringGet.imgurl ?: "")
                .build()

            playlistBuilder.append(musicItem)
        }
        // 从 playlistBuilder 构建 Playlist
        val playlist = playlistBuilder.build()

        // The playlist is handed to the player before the activity starts, so PlayMusicActivity
        // opens with it already set.
        playerViewModel.setPlaylist(playlist, position, true)
        val intent = Intent(requireContext(), PlayMusicActivity::class.java).apply {
            putExtra("ID", item.id)
        }
        startActivity(intent)
    }


    override fun initDataObserver() {
        playerViewModel.playingMusicItem.observe(this) { musicList ->

        }
        // Stores the banner first, so a later song page can use it even when this call builds
        // nothing.
        mViewModel.bannerLiveData.observe(this) { bean ->
            this@XreeHomeFragment.banner = bean
            // The page is built only when both the song list and the banner have content; an empty
            // banner is stored but never shown.
            val songs = songList?.data
            if (!songs.isNullOrEmpty()) {
                // 是否为空
                val isEmpty = bean.isNullOrEmpty()
                if (!isEmpty) {
                    mainAdapter.setHomeData(
                        this@XreeHomeFragment.banner,
                        HomeTabResp(
                            arrayListOf(
                                HomeTabBean(1),
                                HomeTabBean(2)
                            )
                        ),
                        TitleBean("精选铃声", "#252525"),
                        songList
                    )
                }
            }
        }
        mViewModel.songListLiveData.observe(this) { bean: SongListBean ->
            // Mirrors the banner observer: a null banner reads as null here rather than false, so
            // nothing is shown until the banner arrives and that observer builds the page.
            // An empty page keeps the stored list, which still backs the rows shown.
            if (!bean.data.isNullOrEmpty()) {
                songList = bean
                // 是否为空
                val bannerIsNull = banner?.isEmpty()
                if (bannerIsNull == false) {
                    mainAdapter.setHomeData(
                        this@XreeHomeFragment.banner,
                        HomeTabResp(
                            arrayListOf(
                                HomeTabBean(1),
                                HomeTabBean(2)
                            )
                        ),
                        TitleBean("精选铃声", "#252525"),
                        songList
                    )
                }
            }

            // Ends the refresh indicator whether the page was used or not, which also covers a
            // refresh that returned nothing.
            mDataBinding.refreshLayout.finishRefresh(true)
        }
        mViewModel.moreSongListLiveData.observe(this, { bean: SongListBean ->
            songList?.let {
                // Appending to the stored list keeps playlist positions in line with the rows;
                // when no first page was stored, the rows are still appended but songList stays
                // null.
                it.data?.addAll(bean.data?: mutableListOf())
            }
            mainAdapter.appendSongList(bean)
            mDataBinding.refreshLayout.finishLoadMore(true)
        })
    }

    /**
     * Builds a fresh dialog, binding and adapter on every call, so nothing carries over from an
     * earlier sheet.
     */
    fun showMoreSheet(ringtoneBean: RingtoneBean, position:Int) {
        val dialog = MyBottomSheetDialog(requireContext())
        val bindingVar = MoreBottomSheetDialogBinding.inflate(
            LayoutInflater.from(
                requireContext()
            )
        )
        val list = bindingVar.list
        val adapter = MoreSheetAdapter()

        val layoutManager = GridLayoutManager(requireContext(), 4)

        // The decoration uses the same 4 spans as the grid, with 10dp and 0dp spacing converted to
        // pixels.
        if (list.itemDecorationCount == 0) {
            val defaultColor = DensityUtils.dpToPx(10)
            list.addItemDecoration(
                GridDividerItemDecoration(
                    4,
                    defaultColor,
                    DensityUtils.dpToPx(0)
                )
            )
        }
        list.layoutManager = layoutManager
        list.adapter = adapter

        val actions = RingtoneActions.instance
        // The collected state arrives in a callback that sets adapter.favorite and redraws the
        // whole grid; a click made before then reads the adapter's default value.
        actions.queryCollectState(
            requireContext() as AdBaseActivity<*, *>,
            ringtoneBean.id
        ) { isCollected ->
            adapter.favorite = isCollected
            adapter.notifyDataSetChanged()
        }

        // 设置 ownedMoreList 的数据源
        val ownedMoreList = actions.buildOwnedSheetItems()

        adapter.setList(ownedMoreList)

        // adapter2 is the clicked adapter; the sheet's own adapter is passed alongside it so the
        // click handler can read favorite.
        adapter.setOnItemClickListener { adapter2, view1, i2 ->
            onMoreItemClick(ringtoneBean, adapter, dialog, adapter2, view1, i2)
        }

        bindingVar.textTop.setOnClickListener { view1: View ->
            onDialogCancel(
                dialog,
                view1
            )
        }

        dialog.setContentView(bindingVar.root)
        // Clears the background of the view found by this id in the dialog window; if the window
        // or view is missing, nothing changes.
        val contentView = dialog.window?.findViewById<View>(R.id.I1)
        contentView?.setBackgroundColor(Color.TRANSPARENT)
        dialog.show()
    }

    private fun onMoreItemClick(
        ringtoneBean: RingtoneBean,
        adapter: MoreSheetAdapter,
        dialog: MyBottomSheetDialog,
        adapter2: BaseQuickAdapter<*, *>,
        view1: View,
        i2: Int,
    ) {

        // The cast depends on the sheet's data coming only from buildOwnedSheetItems.
        val item = adapter2.data[i2] as MoreSheetBean
        val actions = RingtoneActions.instance
        actions.handleMoreSheetClick(
            requireActivity() as AdBaseActivity<*, *>,
            item,
            ringtoneBean,
            isFavorite = adapter.favorite
        )

        // Dismisses after handing off the action, whatever the action does.
        dialog.dismiss()

    }

    /**
     * Closes the sheet without any action; the view argument is not used.
     */
    private fun onDialogCancel(dialog: MyBottomSheetDialog, view1: View) {
        dialog.dismiss()
    }

}
