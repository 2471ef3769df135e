/*
 * Drives the home screen: a fixed image banner plus a ringtone list and a video list shown as two
 * tabs under one pull-to-refresh layout. initVar binds the player, starts the dialog sequence,
 * creates both adapters and requests the first ringtone page, and initView then attaches item
 * listeners to those adapters. Refresh and load-more go by the tab field to either the ringtone
 * view model, which tracks its own page, or the category view model, paged by pageNumber here.
 * LiveData observers push each page into its adapter and close the spinner through the last
 * RefreshLayout handed to onRefresh or onLoadMore.
 */
package com.obsadex.ringelves.ui.home

import android.content.Intent
import android.graphics.Color
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.GridLayoutManager
import com.obsadex.ringelves.R
import com.obsadex.ringelves.databinding.FragmentQwHomeBinding
import com.obsadex.ringelves.databinding.MoreBottomSheetDialogBinding
import com.obsadex.ringelves.dialog.MyBottomSheetDialog
import com.obsadex.ringelves.event.AddAdStartFeed
import com.obsadex.ringelves.repository.bean.BannerModel
import com.obsadex.ringelves.teenage.TeenageModeController
import com.obsadex.ringelves.ui.classify.ClassifyNewViewModel
import com.obsadex.ringelves.ui.dialog.MemberBenefitsDialog
import com.obsadex.ringelves.ui.home.adapter.QWVideoDetailsAdapter
import com.obsadex.ringelves.ui.home.adapter.XreeRingListAdapter
import com.obsadex.ringelves.ui.home.viewmodel.MoreSheetBean
import com.obsadex.ringelves.ui.home.viewmodel.RingtoneBean
import com.obsadex.ringelves.ui.home.viewmodel.XreeRingViewModel
import com.obsadex.ringelves.ui.login.activity.LoginActivity
import com.obsadex.ringelves.ui.mine.activity.VipActivity
import com.obsadex.ringelves.ui.mine.adapter.MyBannerImageAdapter
import com.obsadex.ringelves.ui.play.activity.PlayMusicActivity
import com.obsadex.ringelves.ui.play.adapter.MoreSheetAdapter
import com.obsadex.ringelves.ui.ranking.viewmodel.RankingViewModel
import com.obsadex.ringelves.ui.search.SearchActivity
import com.obsadex.ringelves.ui.videoringtone.tiktok.ui.TikTokActivity
import com.jallenia.base.base.AdBaseActivity
import com.jallenia.base.base.AdBaseLazyFragment
import com.jallenia.base.config.ProjectConfig
import com.jallenia.base.util.MMKVUtil
import com.gyf.immersionbar.ImmersionBar
import com.youth.banner.indicator.RectangleIndicator
import com.youth.banner.listener.OnBannerListener
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import snow.player.audio.MusicItem
import snow.player.lifecycle.PlayerViewModel
import snow.player.playlist.Playlist
import unnamed.AgreementChain
import unnamed.DialogCallback
import unnamed.DialogSequencer
import unnamed.MemberBenefitChain
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener
import com.scwang.smart.refresh.layout.listener.OnRefreshListener
import unnamed.PlayerBinder
import unnamed.PrivacyDialogs
import com.scwang.smart.refresh.layout.api.RefreshLayout
import unnamed.ShareSheetController
import unnamed.UserStore
import unnamed.ViewVisibility
import unnamed.click

/**
 * Also serves as the callback for the dialog sequence (teenage mode, member benefits, privacy
 * agreement) and as the listener for its own refresh layout.
 */
class QWHomeFragment : AdBaseLazyFragment<RankingViewModel,  FragmentQwHomeBinding>(), DialogCallback ,OnRefreshListener,OnLoadMoreListener {

    /**
     * Both list view models are obtained with this fragment as owner, so they are scoped to the
     * fragment rather than shared with the activity.
     */
    private val xreeRingViewModel by lazy { ViewModelProvider(this).get(XreeRingViewModel::class.java) }
    private val classifyViewModel by lazy { ViewModelProvider(this).get(ClassifyNewViewModel::class.java) }
    /**
     * Stays null until the first pull or load-more, so the finish calls that the observers make
     * after the initial ringtone load do nothing; afterwards it holds the most recent layout
     * passed in.
     */
    private var refreshLayout: RefreshLayout? = null
    private var ringListAdapter: XreeRingListAdapter? = null
    private var videoAdapter: QWVideoDetailsAdapter? = null



    /**
     * Handed to PlayerBinder.bind in initVar and used by startPlayback to receive the playlist
     * built from the ringtone list.
     */
    private val playerViewModel by lazy { ViewModelProvider(this).get(PlayerViewModel::class.java) }



    companion object {
        fun newInstance(): QWHomeFragment {
            return QWHomeFragment()
        }
    }

    /**
     * 0 means the ringtone tab is showing and 1 the video tab; refresh, load-more and the "all"
     * button all branch on it.
     */
    private var tab = 0
    /**
     * Becomes true after the first video load, so later switches back to the video tab keep the
     * loaded list instead of requesting it again.
     */
    private var isMemberOpen = false
    /**
     * Page counter for the video list only, starting at 1; ringtone paging is kept inside its view
     * model.
     */
    private var pageNumber = 1


    override fun getLayoutId(): Int = R.layout.fragment_qw_home


    /**
     * Runs the interface's default handling first, then records the dialog as shown and switches
     * teenage mode off.
     */
    override fun initTeenageMode() {
        super<DialogCallback>.initTeenageMode()
        TeenageModeController.markDialogShown()
        TeenageModeController.stopMode()
    }

    /**
     * ringList and videoList replace the adapter contents and end a refresh, while the "more"
     * lists are passed with true as the second argument and end a load-more instead.
     */
    override fun initDataObserver() {
        xreeRingViewModel.ringList.observe(this) {
            ringListAdapter?.setData(it.toMutableList())
            refreshLayout?.finishRefresh()
        }
        xreeRingViewModel.moreRingList.observe(this) {
            ringListAdapter?.setData(it.toMutableList(), true)
            refreshLayout?.finishLoadMore()
        }


        classifyViewModel.videoList.observe(this){
            videoAdapter?.setData(it)
            refreshLayout?.finishRefresh()
        }
        classifyViewModel.moreVideoList.observe(this){
            // A null page is turned into an empty list so the adapter call never receives null.
            videoAdapter?.setData(it ?: mutableListOf(), true)
            refreshLayout?.finishLoadMore()
        }
    }

    override fun initVar() {
        super.initVar()

        PlayerBinder.bind(requireContext(), playerViewModel)

        // The fragment is passed both as host and as the DialogCallback whose methods below show
        // each dialog in turn.
        DialogSequencer.showMemberBenefitDialogs(this, this)

        mDataBinding.homeRefreshLayout.setEnableRefresh(true)//是否启用下拉刷新功能
        mDataBinding.homeRefreshLayout.setOnRefreshListener(this)
        mDataBinding.homeRefreshLayout.setOnLoadMoreListener(this)

        // The first ringtone page is requested here, before the user has pulled, which is why
        // refreshLayout can still be null when it arrives.
        xreeRingViewModel.setCategoryId("315497")
        xreeRingViewModel.loadRingList()

        // Each banner entry supplies only a local drawable; its three text fields are left empty.
        val bannerList = arrayListOf<BannerModel>()
        bannerList.add(BannerModel("", "", "", R.drawable.home_banner_1))
        bannerList.add(BannerModel("", "", "", R.drawable.home_banner_2))
        bannerList.add(BannerModel("", "", "", R.drawable.home_banner_3))
        bannerList.add(BannerModel("", "", "", R.drawable.home_banner_4))

        val bannerImageAdapter = MyBannerImageAdapter(bannerList)

        mDataBinding.homeBanner.setAdapter(bannerImageAdapter).setIndicator(
            RectangleIndicator(
                requireContext()
            )
        )
        // Each banner slot opens the ringtone category screen with its own position extra and a
        // display name, e.g. the second banner (position 1) sends position 8; any position outside
        // 0 to 3 does nothing.
        bannerImageAdapter.setOnBannerListener(OnBannerListener { data, position ->
            when(position){
                0 -> startActivity(Intent(requireContext(), CTRingActivity::class.java).apply {
                    putExtra("position", 1)
                    putExtra("name", "电音DJ")
                })
                1 ->startActivity(Intent(requireContext(), CTRingActivity::class.java).apply {
                    putExtra("position", 8)
                    putExtra("name", "抖音热歌")
                })
                2 -> startActivity(Intent(requireContext(), CTRingActivity::class.java).apply {
                    putExtra("position", 4)
                    putExtra("name", "网络流行")
                })
                3 -> startActivity(Intent(requireContext(), CTRingActivity::class.java).apply {
                    putExtra("position", 2)
                    putExtra("name", "怀旧老歌")
                })
            }

        })

        mDataBinding.tvRdpxAll.click {
            startActivity(Intent(requireContext(), CTRingActivity::class.java).apply {
                putExtra("position", 10)
            })
        }

        // The adapters must exist before initView runs, since that method attaches listeners
        // through safe calls and silently skips them while the adapters are null.
        ringListAdapter = XreeRingListAdapter(requireActivity(), 1)
        ringListAdapter!!.bindRecyclerView(mDataBinding.recyclerRm)

        videoAdapter = QWVideoDetailsAdapter(requireActivity())
        videoAdapter!!.bindRecyclerView(mDataBinding.recyclerSp)

        // Switching tabs flips the underline indicator and the visible list together, so exactly
        // one of the two lists is shown.
        mDataBinding.tvRmly.click {
            tab = 0
            mDataBinding.viewRmly.visibility = View.VISIBLE
            mDataBinding.viewSply.visibility = View.GONE
            mDataBinding.recyclerRm.visibility = View.VISIBLE
            mDataBinding.recyclerSp.visibility = View.GONE
        }
        mDataBinding.tvSply.click {
            tab = 1
            mDataBinding.viewRmly.visibility = View.GONE
            mDataBinding.viewSply.visibility = View.VISIBLE
            mDataBinding.recyclerRm.visibility = View.GONE
            mDataBinding.recyclerSp.visibility = View.VISIBLE

            // Only the first visit triggers a load, using the current pageNumber, which is still 1
            // unless the video tab was already refreshed or paged.
            if (!isMemberOpen){
                classifyViewModel.loadVideoList("315893",pageNumber)
                isMemberOpen =true
            }
        }
        // Opens the classify screen with the "ad" extra equal to the current tab, so 0 for
        // ringtones and 1 for videos.
        mDataBinding.tvRdpxAll.click {
            when(tab){
                0 ->  startActivity(Intent(requireContext(), QWClassifyActivity::class.java).apply {
                    putExtra("ad",0)
                })
                1 ->  startActivity(Intent(requireContext(), QWClassifyActivity::class.java).apply {
                    putExtra("ad",1)
                })
            }
        }
    }


    /**
     * Makes the status bar transparent, pushes the scroll view down by its height so content is
     * not covered, and uses dark status icons.
     */
    override fun initView() {

        ImmersionBar.with(this)
            .transparentStatusBar()
            .titleBarMarginTop(mDataBinding.homeScrollView)
            .statusBarDarkFont(true)
            .init()

        // Tapping a row plays the whole loaded list starting at that row; the id is only forwarded
        // to the player screen.
        ringListAdapter?.setOnItemClickListener { _, position ->
            val model = ringListAdapter?.data?.get(position)
            startPlayback(model?.id.orEmpty(), position)
        }
        ringListAdapter?.setChildClickIds(R.id.more_select_btn)
        ringListAdapter?.setOnItemChildClickListener { viewId, data, position ->
            if (viewId == R.id.more_select_btn) {
                // The "more" button builds a bottom sheet with a three-column grid of actions for
                // that ringtone.
                val dialog = MyBottomSheetDialog(requireContext())
                val binding = MoreBottomSheetDialogBinding.inflate(LayoutInflater.from(requireContext()))
                val listDetail = binding.list
                val listAdapter = MoreSheetAdapter()
                listDetail.setLayoutManager(GridLayoutManager(requireContext(), 3))
                listDetail.setAdapter(listAdapter)
                // The favourite state arrives asynchronously and redraws the grid when it does;
                // the context must be an AdBaseActivity or the cast throws.
                ShareSheetController.queryCollectState(requireContext() as AdBaseActivity<*,*>, data.id.orEmpty()) { isFavorite ->
                    listAdapter.setFavorite(isFavorite)
                    listAdapter.notifyDataSetChanged()
                }
                listAdapter.setList(ShareSheetController.buildOwnedSheetItems())
                // The tapped row is copied into a RingtoneBean with null fields turned into empty
                // strings, and the handler receives the adapter's favourite flag as it stands at
                // tap time, which may predate the query's answer.
                listAdapter.setOnItemClickListener { adapter, itemView1, itemPosition ->
                    val moreSheet = adapter.data[itemPosition] as MoreSheetBean
                    val ringtone = RingtoneBean(
                        data.id.orEmpty(),
                        data.audiourl.orEmpty(),
                        data.imgurl.orEmpty(),
                        data.title.orEmpty(),
                        data.singer.orEmpty(),
                        data.duration.orEmpty(),
                        data.listencount.orEmpty(),
                        data.aword.orEmpty(),
                        false,
                        data
                    )
                    ShareSheetController.handleMoreSheetClick(
                        requireActivity() as AdBaseActivity<*,*>,
                        moreSheet,
                        ringtone,
                        isFavorite = listAdapter.getFavorite()
                    )
                    dialog.dismiss()
                }
                binding.textTop.setOnClickListener { dialog.dismiss() }
                dialog.setContentView(binding.root)
                // Clears the background of the sheet's outside-touch area.
                dialog.getWindow()?.findViewById<View>(R.id.touch_outside)?.setBackgroundColor(Color.TRANSPARENT)
                dialog.show()
            }
        }

        // Opens the full-screen video player with the whole loaded list, the tapped index, the
        // category and current page, so the player can continue from the same position.
        videoAdapter?.setOnItemClickListener { _, position ->
            val intent = Intent(requireContext(), TikTokActivity::class.java).apply {
                putExtra("businessType", 4)
                putExtra("videoIndex", position)
                putExtra("title", videoAdapter?.data?.get(position)?.title.orEmpty())
                putExtra("categoryId", "315893")
                putExtra("currentPage", pageNumber)
                putParcelableArrayListExtra("videoList", videoAdapter?.data)
            }
            startActivity(intent)
        }

        mDataBinding.llSearch.click {
            SearchActivity.startActivity(requireContext())
        }

    }

    /**
     * Loads the feed ad into the ad view the first time the fragment is lazily shown.
     */
    override fun lazyLoadData() {
        adStartFeed(mDataBinding.adView)
    }


    /**
     * Runs on the main thread; an ad is loaded and the container shown only when the container is
     * empty, so repeated events never stack ad views.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onRemoveAdStartFeedEvent(event: AddAdStartFeed) {
        ProjectConfig.setRemoveAdFeed(false)
        view?.findViewById<ViewGroup>(R.id.feed_ad_container)?.let {
            if (it.childCount < 1){
                (context as AdBaseActivity<*,*>).adStartFeed(it)
                ViewVisibility.show(it)
            }
        }
    }
    /**
     * Also requests the ranking list through the fragment's own RankingViewModel.
     */
    override fun loadData() {
        super.loadData()
        mViewModel.loadRankingList()
    }
    /**
     * Builds the playlist in adapter order, so index addresses the same item in both. Non-numeric
     * duration or play count strings become 0: "30" gives 30, while "" or "3:20" gives 0.
     */
    private fun startPlayback(id: String?, index: Int) {
        val builder = Playlist.Builder()
        ringListAdapter?.data?.forEach { info ->
            builder.append(
                MusicItem.Builder()
                    .setMusicId(info.id.orEmpty())
                    .setTitle(info.title.orEmpty())
                    .setArtist(info.singer.orEmpty())
                    .setAlbum(info.aword.orEmpty())
                    .setDuration(info.duration.orEmpty().toIntOrNull() ?: 0)
                    .setDefaults()
                    .setPlayCount(info.listencount.orEmpty().toIntOrNull() ?: 0)
                    .setUri(info.audiourl.orEmpty())
                    .setIconUri(info.imgurl.orEmpty())
                    .build()
            )
        }
        // The playlist and start index are set before the player screen opens, so that screen
        // finds the chosen item already queued.
        playerViewModel.setPlaylist(builder.build(), index, true)
        startActivity(Intent(requireContext(), PlayMusicActivity::class.java).apply {
            putExtra("ID", id.orEmpty())
        })
    }

    override fun onResume() {
        super.onResume()
    }



    /**
     * Result 1 saves the benefit flag as true and opens the VIP screen only for a bound user;
     * every other result saves false. Each branch that closes the dialog calls chain.onDenied,
     * which moves the sequence on.
     */
    override fun showMemberBenefitsDialog(chain: MemberBenefitChain) {
        val dialog = MemberBenefitsDialog(requireActivity())
        dialog.setOnGranted {
            when (it) {
                1 -> {
                    if (UserStore.isBound()) {
                        MMKVUtil.save("is_receive_member_benefit", true)
                        startActivity(Intent(requireContext(), VipActivity::class.java))
                        chain.onDenied()
                        dialog.dismiss()
                    }else{
                        // An unbound user is sent to login with the dialog left open and the chain
                        // not advanced, so the choice can be made again afterwards.
                        startActivity(Intent(requireContext(), LoginActivity::class.java))
                    }
                }
                2 -> {
                    MMKVUtil.save("is_receive_member_benefit", false)
                    chain.onDenied()
                    dialog.dismiss()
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
     * Once the privacy dialog is accepted, the flag is saved and the chain proceeds with an empty
     * continuation.
     */
    override fun checkPrivacyAgreement(chain: AgreementChain, flag: Boolean) {
        PrivacyDialogs.showPrivacyDialog(requireActivity() as AdBaseActivity<*,*>, true){
            MMKVUtil.save("has_show_agreement",true)
            chain.proceed {  }
        }
    }



    /**
     * Stores the layout so the observers can finish it; on the ringtone tab the view model
     * restarts paging and the spinner stays until ringList delivers.
     */
    override fun onRefresh(refreshLayout: RefreshLayout) {
        this.refreshLayout = refreshLayout
        when(tab){
            0 -> xreeRingViewModel.resetPage()
            1 -> {
                pageNumber =1
                classifyViewModel.loadVideoList("315893",pageNumber)
                // The video tab finishes the refresh at once rather than waiting for the data; the
                // observer then calls finishRefresh again on arrival.
                refreshLayout.finishRefresh()
            }
        }

    }

    /**
     * Ringtone paging goes through nextPage, and the result arrives through moreRingList.
     */
    override fun onLoadMore(refreshLayout: RefreshLayout) {
        this.refreshLayout = refreshLayout
        when(tab){
            0 -> xreeRingViewModel.nextPage()
            // The video page number is increased before the request, so the first load-more asks
            // for page 2.
            1 -> {
                pageNumber++
                classifyViewModel.loadVideoList("315893",pageNumber)
                refreshLayout.finishLoadMore()
            }
        }
    }

}
