/*
 * Drives the ringtone home screen: collection counts, the user's ring bills, shortcuts to ranking
 * and library screens, a feed ad, and the startup dialog flow. `loadData` and `onResume` ask
 * `RankingViewModel` to fetch, and the LiveData observers registered in `initDataObserver` write
 * the results into the binding and `bellAdapter`. Renaming and deleting a bill go through
 * `editorViewModel`, whose result LiveData triggers a refetch of the bill list. At start-up
 * `initVar` binds the player and hands this fragment to `DialogSequencer`, which then calls back
 * into `onAgreementCheck` and `onPermissionCheck`.
 */
package com.obsadex.ringelves.ui.home

import android.Manifest
import android.content.Intent
import android.view.ViewGroup
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import com.obsadex.ringelves.R
import com.obsadex.ringelves.databinding.FragmentHomeCtBinding
import com.obsadex.ringelves.event.AddAdStartFeed
import com.obsadex.ringelves.repository.bean.RingBillBean
import com.obsadex.ringelves.repository.bean.RingBillTypeEnum
import com.obsadex.ringelves.teenage.TeenageModeController
import com.obsadex.ringelves.ui.classify.RankDetailActivity
import com.obsadex.ringelves.ui.dialog.MemberBenefitsDialog
import com.obsadex.ringelves.ui.login.activity.LoginActivity
import com.obsadex.ringelves.ui.mine.activity.FavoriteActivity
import com.obsadex.ringelves.ui.mine.activity.LocalityBillActivity
import com.obsadex.ringelves.ui.mine.activity.RecentlyRingActivity
import com.obsadex.ringelves.ui.mine.activity.SongSheetActivity
import com.obsadex.ringelves.ui.mine.activity.VipActivity
import com.obsadex.ringelves.ui.mine.adapter.BellListAdapter
import com.obsadex.ringelves.ui.mine.viewmodel.EditorSongSheetActivityViewModel
import com.obsadex.ringelves.ui.ranking.viewmodel.RankingViewModel
import com.jallenia.base.base.AdBaseActivity
import com.jallenia.base.base.AdBaseLazyFragment
import com.jallenia.base.config.ProjectConfig
import com.jallenia.base.util.MMKVUtil
import com.jallenia.base.util.ToastUtil
import com.gyf.immersionbar.ImmersionBar
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import snow.player.lifecycle.PlayerViewModel
import unnamed.AgreementChain
import unnamed.DialogCallback
import unnamed.DialogSequencer
import unnamed.PermissionChain
import unnamed.PermissionRequest
import unnamed.PlayerBinder
import unnamed.PrivacyDialogs
import unnamed.SongSheetActionMenu
import unnamed.UrlConfig
import unnamed.UserStore
import unnamed.show
import unnamed.singleClick

/**
 * `mViewModel` is a `RankingViewModel` and `mDataBinding` is the home layout binding; as a
 * `DialogCallback` the fragment answers the agreement and permission steps that `DialogSequencer`
 * runs.
 */
class CTHomeFragment : AdBaseLazyFragment<RankingViewModel, FragmentHomeCtBinding>(),
    DialogCallback {
    companion object {
        fun newInstance(): CTHomeFragment {
            return CTHomeFragment()
        }
    }

    private var selectedIndex = -1
    private var previousIndex = -1

    /**
     * Scoped to this fragment and created on first use; it keeps the sheet id chosen in the list's
     * child click, which `updateSheetName` and `deleteSheet` then act on.
     */
    private val editorViewModel: EditorSongSheetActivityViewModel by lazy {
        ViewModelProvider(this)[EditorSongSheetActivityViewModel::class.java]
    }
    private val bellAdapter: BellListAdapter by lazy {
        BellListAdapter()
    }

    /**
     * Scoped to this fragment and bound to the player once in `initVar`.
     */
    private val playerViewModel by lazy {
        ViewModelProvider(this)[PlayerViewModel::class.java]
    }

    override fun getLayoutId() = R.layout.fragment_home_ct

    /**
     * Runs the interface's default handling first, then tells `TeenageModeController` that a
     * dialog is up and stops its mode dialog.
     */
    override fun onDialogShow() {
        super<DialogCallback>.onDialogShow()
        TeenageModeController.markDialogShown()
        TeenageModeController.stopModeDialog()
    }

    override fun initDataObserver() {

        mViewModel.ringBellCount.observe(this) {
            mDataBinding.tvRingCount.text = "共" + it + "首"
        }
        // A null list becomes empty, which clears the adapter; `CREATE` entries are dropped, so a
        // list of `CREATE`, A, B shows only A and B.
        mViewModel.ringBillList.observe(this) {
            bellAdapter.setList(it.orEmpty().filterNot { item ->
                item.type == RingBillTypeEnum.CREATE
            })
        }
        mViewModel.localRingCount.observe(this) {
            mDataBinding.tvVideoCount.text = "共" + it + "首"
        }
        // The favourite total adds ring and video collect counts, which arrive as strings; a null
        // info or an unparsable count counts as 0, so "12" and "x" give 12.
        mViewModel.centerInfoLive.observe(this) {
            val ringCount = it?.ringCollectCounts?.toIntOrNull() ?: 0
            val videoCount = it?.videoCollectCounts?.toIntOrNull() ?: 0
            val totalCount = ringCount + videoCount
            mDataBinding.tvFavoriteCount.text = "共" + totalCount + "首"
        }
        // Both edit results refetch the bills, so the list shows the renamed or removed sheet
        // without waiting for the next resume.
        editorViewModel.nameLiveData.observe(this) {
            mViewModel.fetchRingBills()
            ToastUtil.showShort("修改成功")
        }
        editorViewModel.deletedLiveData.observe(this) {
            ToastUtil.showLong("删除成功")
            mViewModel.fetchRingBills()
        }
    }

    /**
     * The player is bound before the startup dialogs begin; this fragment is passed both as host
     * and as the callback that answers each step.
     */
    override fun initVar() {
        super.initVar()
        PlayerBinder.bind(requireContext(), playerViewModel)
        DialogSequencer.showStartupDialogs(this, this)
    }

    override fun initView() {
        ImmersionBar.with(this).transparentStatusBar()
            .titleBarMarginTop(mDataBinding.vStatusBar)
            .statusBarDarkFont(false)
            .init()

        val slAdd = mDataBinding.slAdd
        slAdd.singleClick {
            onAddClick()
        }
        val recyclerView = mDataBinding.rvRingBill
        recyclerView.layoutManager = LinearLayoutManager(requireContext())
        recyclerView.adapter = bellAdapter
        // Opens the sheet screen for the tapped row; null title, cover, description or count are
        // sent as empty strings.
        bellAdapter.setOnItemClickListener { adapter, view, position ->
            val item = adapter.data[position] as RingBillBean
            SongSheetActivity.startActivity(requireContext(), item.id, item.title ?: "", item.headUrl ?: "", item.desc ?: "", item.count ?: "")
        }
        bellAdapter.addChildClickViewIds(R.id.more)
        // The sheet id is stored before the menu opens, so the later rename or delete confirmation
        // applies to the row whose "more" view was tapped.
        bellAdapter.setOnItemChildClickListener { adapter, view, position ->
            editorViewModel.setSheetId((bellAdapter.data[position] as RingBillBean).id)
            when (view.id) {
                R.id.more -> {
                    SongSheetActionMenu(
                        anchor = view,
                        onEdit = {
                            PrivacyDialogs.showModifyRingBillNameDialog(requireContext()) { confirmed, name ->
                                if (confirmed) {
                                    editorViewModel.updateSheetName(name)
                                }
                            }
                        },
                        onDelete = {
                            PrivacyDialogs.showDeleteRingBillDialog(requireContext()) { confirmed ->
                                if (confirmed) {
                                    editorViewModel.deleteSheet()
                                }
                            }
                        }
                    ).show()
                }
            }
        }
        val llRecent = mDataBinding.llRecent
        llRecent.singleClick {
            startActivity(Intent(requireContext(), RecentlyRingActivity::class.java))
        }
        val favLauncher = mDataBinding.llFavorite
        favLauncher.setOnClickListener {
            startActivity(Intent(requireContext(), FavoriteActivity::class.java))
        }
        val llLocalRing = mDataBinding.llLocalRing
        llLocalRing.singleClick {
            LocalityBillActivity.start(requireActivity())
        }
        val ivHotSong = mDataBinding.ivHotSong
        // Each ranking image opens `RankDetailActivity` with its own fixed id.
        ivHotSong.singleClick {
            RankDetailActivity.startActivity(requireContext(), 1)
        }
        val ivNewSong = mDataBinding.ivNewSong
        ivNewSong.singleClick {
            RankDetailActivity.startActivity(requireContext(), 2)
        }
        val ivSoaringList = mDataBinding.ivSoaringList
        ivSoaringList.singleClick {
            RankDetailActivity.startActivity(requireContext(), 3)
        }
        val ivIncomingCall = mDataBinding.ivIncomingCall
        ivIncomingCall.singleClick {
            RankDetailActivity.startActivity(requireContext(), 4)
        }
        val ivTextMessage = mDataBinding.ivTextMessage
        ivTextMessage.singleClick {
            RankDetailActivity.startActivity(requireContext(), 6)
        }
        val ivAlarmClock = mDataBinding.ivAlarmClock
        ivAlarmClock.singleClick {
            RankDetailActivity.startActivity(requireContext(), 7)
        }
    }

    /**
     * The feed ad is loaded into `adView` only on the lazy first load, not on every resume.
     */
    override fun lazyLoadData() {
        adStartFeed(mDataBinding.adView)
    }

    /**
     * Loads the bills and centre info once when the view is set up; `onResume` repeats these
     * fetches.
     */
    override fun loadData() {
        super.loadData()
        mViewModel.fetchRingBills()
        mViewModel.fetchCenterInfo()
    }

    /**
     * Runs on the main thread. It first sets the remove-ad flag back to false. It returns if the
     * view is gone, and otherwise loads the ad through the host activity only into an empty
     * container, so a second event does not add a second ad.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onRemoveAdStartFeedEvent(event: AddAdStartFeed) {
        ProjectConfig.setRemoveAdFeed(false)
        if (view == null) {
            return
        }
        // Loads the feed ad again only when its container is still empty
        val adContainer = view?.findViewById<ViewGroup?>(R.id.adView)
        if (adContainer != null && adContainer.childCount < 1) {
            (context as AdBaseActivity<*, *>).adStartFeed(adContainer)
            adContainer.show()
        }
    }

    /**
     * Refetching on every resume keeps the counts and list current after the user returns from the
     * detail screens this fragment opens.
     */
    override fun onResume() {
        super.onResume()
        mViewModel.fetchRingBills()
        mViewModel.fetchRingBellCount()
        mViewModel.fetchCenterInfo()

        val writeGranted =
            PermissionRequest.isGranted(requireContext(), Manifest.permission.WRITE_EXTERNAL_STORAGE)
        val readGranted = PermissionRequest.isGranted(
            requireContext(),
            Manifest.permission.READ_EXTERNAL_STORAGE
        )

        // The local count is loaded only when both storage permissions are granted; otherwise its
        // label keeps whatever it showed before.
        if (writeGranted && readGranted) {
            mViewModel.loadLocalRingCount(requireContext())
        }
    }

    /**
     * For channel "004" the step is denied at once and no dialog appears. For other channels
     * `MemberBenefitsDialog` is shown, and the chain moves on according to the option it reports.
     */
    override fun onPermissionCheck(chain: PermissionChain) {
        // Channel "004" skips the member benefits dialog
        if (UrlConfig.channelCode() == "004") {
            chain.onDenied()
            return
        }
        val dialog = MemberBenefitsDialog(requireActivity())
        dialog.setOnGranted { option ->
            when (option) {
                // Opens `VipActivity` for a bound user and login otherwise; this branch neither
                // dismisses the dialog nor advances the chain.
                1 -> {
                    if (UserStore.isBound()) {
                        startActivity(Intent(requireContext(), VipActivity::class.java))
                    } else {
                        startActivity(Intent(requireContext(), LoginActivity::class.java))
                    }
                }
                2 -> {
                    // Only a callback value of 200 clears the benefit flag and dismisses the
                    // dialog; any other value leaves the dialog open.
                    chain.requestWithCallback({
                        if (it == 200) {
                            MMKVUtil.save("is_receive_member_benefit", false)
                            dialog.dismiss()
                        }
                    }, false)
                }
                else -> {
                    // Any option other than 1 or 2 clears the benefit flag, denies the chain and
                    // closes the dialog.
                    MMKVUtil.save("is_receive_member_benefit", false)
                    chain.onDenied()
                    dialog.dismiss()
                }
            }
        }
        dialog.show(requireActivity().supportFragmentManager, "memberBenefits")
    }

    override fun onAgreementCheck(chain: AgreementChain, isStart: Boolean) {
        // Once the privacy dialog reports acceptance, `has_show_agreement` is saved as true before
        // the chain is accepted with an empty callback.
        PrivacyDialogs.showPrivacyDialog(requireActivity() as AdBaseActivity<*, *>, true) {
            MMKVUtil.save("has_show_agreement", true)
            chain.accept({
            })
        }
    }

    /**
     * Called from the add button. Taps are ignored unless the fragment is resumed; a bound user
     * gets the create dialog, whose name goes to `createBill`, and anyone else is sent to login.
     */
    fun onAddClick() {
        if (!isResumed) {
            return
        }

        if (UserStore.isBound()) {
            PrivacyDialogs.showCreateRingBellDialog(requireActivity() as AdBaseActivity<*, *>) { name ->
                mViewModel.createBill(name)
            }
        } else {
            startActivity(Intent(requireContext(), LoginActivity::class.java))
        }
    }
}
