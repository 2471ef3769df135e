/*
 * Shows a scrolling home list of ringtones. A refresh through the view model fetches page one, and
 * the header (one locally built banner, two tabs, a title) plus the songs go into MainAdapter.
 * Pulling up loads later pages, which are appended both to the adapter and to the cached songList.
 * Playing turns that cached list into a Playlist on a PlayerViewModel and opens the play screen.
 * The fragment is also the DialogCallback for the startup dialogs begun in initVar, and its scroll
 * listener turns the adapter's ad items off while dragging and back on after a settled pause.
 */
package com.obsadex.ringelves.ui.home

import android.content.Intent
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.obsadex.ringelves.R
import com.obsadex.ringelves.adapter.MainAdapter
import com.obsadex.ringelves.base.NewBaseFragment
import com.obsadex.ringelves.databinding.FragmentHomeFrtBinding
import com.obsadex.ringelves.repository.bean.FreeBannerBean
import com.obsadex.ringelves.repository.bean.FreeBannerBeanItem
import com.obsadex.ringelves.repository.bean.HomeTabBean
import com.obsadex.ringelves.repository.bean.HomeTabResp
import com.obsadex.ringelves.repository.bean.RingGetRingInfoDataBean
import com.obsadex.ringelves.repository.bean.SongListBean
import com.obsadex.ringelves.repository.bean.TitleBean
import com.obsadex.ringelves.teenage.TeenageModeController
import com.obsadex.ringelves.ui.dialog.MemberBenefitsDialog
import com.obsadex.ringelves.ui.home.viewmodel.RingtoneBean
import com.obsadex.ringelves.ui.play.activity.PlayMusicActivity
import com.obsadex.ringelves.ui.ranking.viewmodel.RankingViewModel
import com.obsadex.ringelves.ui.search.SearchActivity
import com.jallenia.base.base.AdBaseActivity
import com.jallenia.base.util.MMKVUtil
import com.jallenia.base.util.ToastUtil
import com.gyf.immersionbar.ImmersionBar
import snow.player.audio.MusicItem
import snow.player.lifecycle.PlayerViewModel
import snow.player.playlist.Playlist
import unnamed.AgreementChain
import unnamed.BenefitChain
import unnamed.DialogCallback
import unnamed.DialogSequencer
import unnamed.PlayerBinder
import unnamed.PrivacyDialogs
import unnamed.ShareSheetController
import unnamed.ShareSheetDialog

class FRTHomeFragment : NewBaseFragment<RankingViewModel, FragmentHomeFrtBinding>(),
    DialogCallback {

    companion object {
        fun newInstance() = FRTHomeFragment()
    }

    /**
     * Scoped to this fragment, so the PlayerBinder binding and the playlist set in playRingtone go
     * to this one instance.
     */
    private val playerViewModel by lazy {
        ViewModelProvider(this).get(PlayerViewModel::class.java)
    }

    private lateinit var mainAdapter: MainAdapter

    /**
     * Visible range saved when the list goes idle; -1 for both means no delayed check is pending.
     */
    private var firstVisiblePosition = -1
    private var lastVisiblePosition = -1
    /**
     * Cached list of every page loaded so far; playRingtone builds its playlist from it, so it
     * stays null until a refresh returns songs.
     */
    private var songList: SongListBean? = null

    private var page = 1

    override fun getLayoutId(): Int = R.layout.fragment_home_frt

    override fun initTeenageMode() {
        // Runs the interface's default teenage-mode setup explicitly before marking its dialog as
        // shown and stopping the mode.
        super<DialogCallback>.initTeenageMode()
        TeenageModeController.markDialogShown()
        TeenageModeController.stopMode()
    }

    override fun initDataObserver() {
        playerViewModel.playingMusicItem.observe(this) { }
        mViewModel.getRefreshData().observe(this) {
            it?.let { songList ->
                val list1 = songList.data
                // A null or empty first page leaves the cached list, page counter and adapter
                // content as they were; only the refresh spinner is stopped below.
                if (list1 != null && !list1.isEmpty()) {
                    this.songList = songList
                    page = 1
                    // The banner is built in place from fixed values rather than taken from the
                    // response.
                    val topBanner = FreeBannerBeanItem(5, "", 319357, "2024-05-22 17:31:04", 12, 1, "https://resource.example/app/ring/banner/min/12.png", 0, "2024-05-23 13:48:45")

                    val bannerList = FreeBannerBean()

                    bannerList.add(topBanner)

                    val homeTabList = arrayListOf(HomeTabBean(1), HomeTabBean(2))
                    mainAdapter.setHomeData(bannerList, HomeTabResp(homeTabList), TitleBean("精选铃声", "#252525"), this.songList)

                }


            }
            // Runs for every emission, including null or empty data, so the pull-to-refresh
            // indicator always ends.
            mDataBinding.refreshLayout.finishRefresh(true)
        }
        mViewModel.getLoadMoreData().observe(this) {

            // Keeps the cache in step with the adapter so a song from a later page has its place
            // in the playlist; a null page adds nothing, and with no cached list only the adapter
            // gets the page.
            songList?.let { songList ->
                songList.data?.addAll(it.data ?: arrayListOf())
            }

            mainAdapter.appendSongList(it)
            mDataBinding.refreshLayout.finishLoadMore(true)
        }
    }

    override fun initVar() {
        super.initVar()
        // The player is bound before the startup dialogs are queued; this fragment is passed as
        // both host and callback.
        PlayerBinder.bind(requireContext(), playerViewModel)
        DialogSequencer.showStartupDialogs(this, this)
    }

    override fun initView() {
        mDataBinding.searchBar.setOnClickListener {
            SearchActivity.startActivity(requireContext())
        }

        mainAdapter = MainAdapter(requireActivity(), this)

        mDataBinding.recyclerView.adapter = mainAdapter

        mDataBinding.recyclerView.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                var firstVisibleItemPosition = -1
                var lastVisibleItemPosition = -1

                when (newState) {
                    RecyclerView.SCROLL_STATE_DRAGGING -> {
                        //直到手指离开屏幕
                        mainAdapter.refreshAdItems(false)
                    }

                    RecyclerView.SCROLL_STATE_IDLE -> {
                        //停止滑动

                        val layoutManager: RecyclerView.LayoutManager? = recyclerView.layoutManager

                        layoutManager?.let {
                            if (layoutManager is LinearLayoutManager) {
                                firstVisibleItemPosition =
                                    layoutManager.findFirstVisibleItemPosition()
                                lastVisibleItemPosition = layoutManager.findLastVisibleItemPosition()

                                // A range is saved only when no check is pending. Example: idle at
                                // 3..7 saves 3..7; if the list settles again at 5..9 within the
                                // second, the saved range stays 3..7. The first check then matches
                                // and activates 3..7, and the second compares 5..9 with the reset
                                // -1 values and does nothing.
                                if (firstVisiblePosition == -1 && lastVisiblePosition == -1) {
                                    firstVisiblePosition = firstVisibleItemPosition
                                    lastVisiblePosition = lastVisibleItemPosition
                                }
                            }
                        }

                        // Only activate the items if the visible range stayed the same for a second
                        mDataBinding.recyclerView.postDelayed({
                            if (firstVisibleItemPosition == firstVisiblePosition && lastVisibleItemPosition == lastVisiblePosition) {
                                mainAdapter.refreshAdItems(true, firstVisibleItemPosition, lastVisibleItemPosition)
                            }

                            // Each delayed check clears the saved range whether or not it matched,
                            // so the next idle state saves a new one.
                            firstVisiblePosition = -1
                            lastVisiblePosition = -1

                        }, 1000)

                    }
                }

            }

        })

        mDataBinding.refreshLayout.setOnLoadMoreListener {

            // The page counter is raised before the request; a refresh that returns a new first
            // page resets it, so paging continues from the first page again.
            page++
            mViewModel.loadMoreRingList(page)
        }

        mDataBinding.refreshLayout.setOnRefreshListener {
            // On success the observer sets page back to 1.
            mViewModel.refreshRingList()
        }
    }

    override fun lazyLoadData() {
        // Loads page one the first time the fragment's data is needed; the ad-feed hooks below
        // also call it.
        mViewModel.refreshRingList()
    }

    override fun loadData() {
        super.loadData()
    }

    override fun onResume() {
        super.onResume()
        // Reapplied on every resume: transparent status bar, dark icons, and the search bar pushed
        // below the status bar.
        ImmersionBar.with(this).transparentStatusBar()
            .statusBarDarkFont(true).titleBarMarginTop(mDataBinding.searchBar).init()
    }


    override fun restoreAdFeed() {
        super.restoreAdFeed()

        // After the base handling, the list is rebuilt from a fresh first page.
        lazyLoadData()

    }

    override fun removeAdFeed() {
        super.removeAdFeed()

        lazyLoadData()

    }

    // ────────────────────────────────────────────────────────────────
    // DialogCallback
    // ────────────────────────────────────────────────────────────────

    override fun requestMemberBenefits(chain: BenefitChain) {
        // Flag 1 claims and flag 2 declines the benefit; for either, only a 200 code saves the
        // choice and closes the dialog, so any other code leaves it open. Any other flag saves
        // false, reports denial to the chain and closes.
        val dialog = MemberBenefitsDialog(requireActivity()).apply {
            setOnGranted { flag ->
                when (flag) {
                    1 -> chain.receiveBenefit({ code ->
                        if (code == 200) {
                            MMKVUtil.save("is_receive_member_benefit", true)
                            dismiss()
                            ToastUtil.showShort("会员权益领取成功")
                        }
                    }, false)
                    2 -> chain.declineBenefit({ code ->
                        if (code == 200) {
                            MMKVUtil.save("is_receive_member_benefit", false)
                            dismiss()
                        }
                    }, false)
                    else -> {
                        MMKVUtil.save("is_receive_member_benefit", false)
                        chain.onDenied()
                        dismiss()
                    }
                }
            }
        }
        dialog.show(requireActivity().supportFragmentManager, "memberBenefits")
    }

    override fun requestAgreement(chain: AgreementChain, isFromStartStatistics: Boolean) {
        PrivacyDialogs.showAgreementDialog(
            requireActivity() as AdBaseActivity<*, *>,
            true,
            {
                // User accepted the agreement.
                MMKVUtil.save("has_show_agreement", true)
                // The accepted flag is saved before the chain goes on to its next step, given an
                // empty continuation.
                chain.proceed { }
            },
        )
    }

    fun playRingtone(i: Int, item: RingGetRingInfoDataBean) {
        val builder: Playlist.Builder = Playlist.Builder()

        // Duplicate entries are dropped by the beans' equality. Null text fields become empty
        // strings, and a missing or non-numeric duration or play count becomes 0, so "abc" plays
        // as duration 0.
        songList?.data?.stream()?.distinct()?.forEach {
            builder.append(
                MusicItem.Builder()
                    .setMusicId(it.id ?: "")
                    .setTitle(it.title ?: "")
                    .setArtist(it.singer ?: "")
                    .setAlbum(it.aword ?: "")
                    .setDuration(it.duration?.toIntOrNull() ?: 0)
                    .setDefaults()
                    .setPlayCount(it.listencount?.toIntOrNull() ?: 0)
                    .setUri(it.audiourl ?: "")
                    .setIconUri(it.imgurl ?: "")
                    .build()
            )
        }

        val playlist = builder.build()

        // Index i is the start position within the playlist just built.
        playerViewModel.setPlaylist(playlist, i, true)

        val intent = Intent(requireContext(), PlayMusicActivity::class.java)

        // The play screen gets the tapped item's id as the "ID" extra.
        intent.putExtra("ID", item.id)

        startActivity(intent)

    }

    fun showRingtoneDialog(ringtoneBean: RingtoneBean, index: Int) {
        // Opens the share sheet for the given ringtone, with its items from
        // ShareSheetController.buildOwnedSheetItems().
        ShareSheetDialog(
            requireActivity() as AdBaseActivity<*, *>,
            ringtoneBean,
            ShareSheetController.buildOwnedSheetItems(),
        ).show()
    }

}
