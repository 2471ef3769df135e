/*
 * Builds a profile screen whose tab pager, entry rows, header texts, status bar and ad slot all
 * branch on AppFlavor checks; in each when block the first matching check wins, so the order of
 * the checks decides behaviour. initView wires views, the tab pager and the click targets for each
 * flavor. initDataObserver binds LiveData and Flow from the fragment-, activity- and player-scoped
 * view models to counters and the membership header. onResume reapplies login-dependent text and
 * avatar, then asks the view model to reload every count. refreshVipState is the shared routine
 * that rewrites membership text, ad mode and badges; observers, event handlers and setup all call
 * it. The player observers read playerViewModel, which only initView assigns.
 */
package com.obsadex.ringelves.ui.mine.fragment

import android.content.Intent
import android.graphics.Color
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.SwitchCompat
import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.viewpager2.adapter.FragmentStateAdapter
import androidx.viewpager2.widget.ViewPager2
import com.allen.library.shape.ShapeLinearLayout
import com.allen.library.shape.ShapeTextView
import com.obsadex.ringelves.R
import com.obsadex.ringelves.databinding.FragmentMineBinding
import com.obsadex.ringelves.dialog.LogoffNewDialog
import com.obsadex.ringelves.dialog.LogoutNewDialog
import com.obsadex.ringelves.event.AddAdStartFeed
import com.obsadex.ringelves.event.RemoveAdStartFeed
import com.obsadex.ringelves.event.ToHomeFragmentEvent
import com.obsadex.ringelves.repository.bean.BannerModel
import com.obsadex.ringelves.teenage.TeenageActivity
import com.obsadex.ringelves.teenage.TeenageModeListener
import com.obsadex.ringelves.ui.StubActivity
import com.obsadex.ringelves.ui.login.activity.LoginActivity
import com.obsadex.ringelves.ui.login.activity.SmsLoginActivity
import com.obsadex.ringelves.ui.main.MainActivity
import com.obsadex.ringelves.ui.main.MainViewModel
import com.obsadex.ringelves.ui.mine.activity.AboutActivity
import com.obsadex.ringelves.ui.mine.activity.AccountSetActivity
import com.obsadex.ringelves.ui.mine.activity.CurrentRingActivity
import com.obsadex.ringelves.ui.mine.activity.DownloadRingActivity
import com.obsadex.ringelves.ui.mine.activity.FavoriteActivity
import com.obsadex.ringelves.ui.mine.activity.FeedbackActivity
import com.obsadex.ringelves.ui.mine.activity.LocalMusicActivity
import com.obsadex.ringelves.ui.mine.activity.LocalityBillActivity
import com.obsadex.ringelves.ui.mine.activity.MyBillActivity
import com.obsadex.ringelves.ui.mine.activity.NewLoanActivity
import com.obsadex.ringelves.ui.mine.activity.PersonActivity
import com.obsadex.ringelves.ui.mine.activity.RecentlyRingActivity
import com.obsadex.ringelves.ui.mine.activity.SetActivity
import com.obsadex.ringelves.ui.mine.activity.UsuallyRingActivity
import com.obsadex.ringelves.ui.mine.activity.VipActivity
import com.obsadex.ringelves.ui.mine.adapter.MyBannerImageAdapter
import com.obsadex.ringelves.ui.mine.dialog.AboutUsDialog
import com.obsadex.ringelves.ui.mine.viewmodel.LocalRingFragmentViewModel
import com.obsadex.ringelves.ui.mine.viewmodel.MineFragmentViewModel
import com.obsadex.ringelves.ui.mytool.RandomNumberActivity
import com.obsadex.ringelves.ui.play.dialog.SetTimerDialog
import com.obsadex.ringelves.ui.web.WebViewActivity
import com.bumptech.glide.Glide
import com.jallenia.base.base.BaseLazyFragment
import com.jallenia.base.config.ProjectConfig
import com.jallenia.base.util.LoadingUtils
import com.jallenia.base.util.ToastUtil
import com.gyf.immersionbar.ImmersionBar
import com.ralterix.android.ad.core.AdManager
import com.ralterix.android.tools.bmi.BMILibActivity
import com.ralterix.android.tools.calculation.AreaConversionActivity
import com.ralterix.android.tools.calculation.VolumeConversionActivity
import com.ralterix.android.tools.calendar.FestivalFragment
import com.ralterix.android.tools.calendar.GregorianToDataActivity
import com.ralterix.android.tools.chinesecolor.ChineseTraditionColorActivity
import com.ralterix.android.tools.conversion.MonetaryUnitActivity
import com.ralterix.android.tools.conversion.TranslateLibActivity
import com.ralterix.android.tools.conversion.UnitConvertActivity
import com.ralterix.android.tools.currency.CurrencyLibActivity
import com.ralterix.android.tools.date.CountdownFragment
import com.ralterix.android.tools.date.DateCountFragment
import com.ralterix.android.tools.date.DurationCalculationActivity
import com.ralterix.android.tools.date.WorldTimeActivity
import com.ralterix.android.tools.device.DeviceDetailsActivity
import com.ralterix.android.tools.formula.chemistry.ChemistryFormulaQueryActivity
import com.ralterix.android.tools.formula.math.MathsFormulaQueryActivity
import com.ralterix.android.tools.formula.physics.PhysicsFormulaQueryActivity
import com.ralterix.android.tools.netlib.IpActivity
import com.ralterix.android.tools.webutil.WebUtilLibActivity
import com.ralterix.android.tools.widget.encourage.EncouragementFragment
import com.ralterix.android.tools.widget.generation.PasswordGenerationActivity
import com.ralterix.android.tools.widget.guide.FraudGuideActivity
import com.ralterix.android.tools.widget.joke.JokeActivity
import com.ralterix.android.tools.widget.today.TodayGasPriceLibActivity
import com.ralterix.android.tools.widget.today.TodayHistoryFragment
import com.ralterix.android.tools.widget.traffic.TrafficRestrictionFragment
import com.youth.banner.Banner
import com.youth.banner.listener.OnBannerListener
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import snow.player.lifecycle.PlayerViewModel
import unnamed.AppConfig
import unnamed.AppFlavor
import unnamed.DateFormatUtil
import unnamed.DensityUtil
import unnamed.DialogUtil
import unnamed.IpType
import unnamed.PermissionHelper
import unnamed.PlayerInitializer
import unnamed.ShareAppDialog
import unnamed.UserManager
import unnamed.gone
import unnamed.invisible
import unnamed.setBoldStyle
import unnamed.setNormalStyle
import unnamed.setOnSingleClickListener
import unnamed.setOnThrottleClickListener
import unnamed.toColor
import unnamed.toDateText
import unnamed.visible

/**
 * Implements TeenageModeListener so that TeenageModeController can push changes into
 * onTeenageModeChanged. The listener is added in initView and removed in onDestroy, and both steps
 * are guarded by the same two flavors (monthly member and settings mode), so registration and
 * removal stay paired.
 */
class MineFragment : BaseLazyFragment<MineFragmentViewModel, FragmentMineBinding>(),TeenageModeListener {

    companion object {
        /**
         * Takes no arguments: everything the fragment shows comes from AppFlavor checks,
         * UserManager and the view models, not from a Bundle.
         */
        fun newInstance(): MineFragment {
            return MineFragment()
        }
    }
    /**
     * Assigned in initView from a fragment-scoped ViewModelProvider. The observers in
     * initDataObserver read it, so calling that method before initView would throw
     * UninitializedPropertyAccessException.
     */
    private lateinit var playerViewModel: PlayerViewModel
    /**
     * Holds TeenageModeController.hasPassword() at setup, then whatever value onTeenageModeChanged
     * reports. It is only written for the monthly-member and settings flavors and drives either
     * the switch me or the text hb.
     */
    private var teenageModeEnabled: Boolean = false
    /**
     * The adapter instance is kept so it stays with the fragment, while the pager itself reads its
     * pages from fragmentList through it.
     */
    private var pagerAdapter: ViewPager2Adapter? = null
    /**
     * Written by the pager's onPageSelected callback and read by the ivBillAction click handler,
     * which only acts while this is 0.
     */
    private var currentPage = 0
    /**
     * Set only for the VIP-user flavor, from the view with id nf. For every other flavor it stays
     * null, so the ringFlow collector's safe call writes nothing.
     */
    internal var vipLevelView: TextView? = null

    /**
     * Scoped to this fragment, so it lives and dies with it. The lazy delegate creates it on first
     * use: either the ringFlow collector or the loadRings call in onResume.
     */
    private val localRingViewModel by lazy { ViewModelProvider(this).get(LocalRingFragmentViewModel::class.java) }
    /**
     * Scoped to the host activity, so vipInfo is shared with anything else that asks the
     * activity's provider for MainViewModel. requireActivity() throws if this is first touched
     * while the fragment is detached.
     */
    private val mainViewModel by lazy { requireActivity().run { ViewModelProvider(this).get(MainViewModel::class.java) } }

    override fun getLayoutId(): Int {
        // The layout resource that the base class inflates; all later findViewById lookups search
        // inside it.
        return R.layout.N2
    }

    /**
     * Registers every observer with the fragment as lifecycle owner, so callbacks stop once the
     * fragment is destroyed. Several observers exist only for certain flavors, and their target
     * views are looked up on each emission rather than cached.
     */
    override fun initDataObserver() {
        mViewModel.logoutState.observe(this, Observer { result ->
            if (result) {
                refreshVipState()
                val intent = Intent(requireContext(), MainActivity::class.java)
                intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
                startActivity(intent)
                EventBus.getDefault().post(ToHomeFragmentEvent(0))
            }
        })
        // Unlike logoutState, the emitted value is ignored: any emission refreshes the header and
        // posts ToHomeFragmentEvent(0).
        mViewModel.touristLoginState.observe(this, Observer {
            refreshVipState()
            EventBus.getDefault().post(ToHomeFragmentEvent(0))
        })
        // Mirrors the player's sleep-timer state into the switch oe. This happens only for the
        // account-user and monthly-member flavors; the safe call skips layouts that lack that
        // switch.
        playerViewModel.sleepTimerStarted.observe(this, Observer { isPlayStatus ->
            if (AppFlavor.isAccountUser() || AppFlavor.isMonthlyMember()) {
                val switch = mDataBinding.root.findViewById<SwitchCompat>(R.id.oe)
                switch?.isChecked = isPlayStatus
            }
        })
        mViewModel.favoriteCount.observe(this, Observer { count ->
            mDataBinding.tvFavoriteCount.text = count.toString()
        })

        // The common-ringtone total reaches the view Gk only in three flavors. This lookup has no
        // safe call, so in those flavors the layout must contain Gk.
        mViewModel.usuallyTotal.observe(this, Observer { total ->
            if (AppFlavor.isHomeCountdown() || AppFlavor.isPermanentMember() || AppFlavor.isSeasonMember()) {
                mDataBinding.root.findViewById<TextView>(R.id.Gk).text = total.toString()
            }
        })

        // 播放的铃声变化后，延迟刷新数量
        playerViewModel.playingMusicItem.observe(this, Observer {
            // The delayed reload is posted through tvFavoriteCount, so it runs on the main thread
            // after 500 ms. Each change of the playing item queues its own reload.
            mDataBinding.tvFavoriteCount.postDelayed({
                mViewModel.loadFavoriteCount()
            }, 500)
        })
        mViewModel.centerInfoLive.observe(this, Observer {
            // Both counts arrive as strings, and a null or non-numeric value counts as 0. For
            // example, "12" and "5" show "17", while "12" and null show "12".
            val favoriteCount = it.ringCollectCounts?.toIntOrNull() ?: 0
            val videoCount = it.videoCollectCounts?.toIntOrNull() ?: 0
            mDataBinding.tvCollectCount.text = "${favoriteCount + videoCount}"
            // A long list of flavors also repeats the full membership refresh whenever new centre
            // info arrives. Flavors outside the list only get the summed count.
            if (AppFlavor.isVipUser()||AppFlavor.isInvalidMember()||AppFlavor.isHomeCountdown()||AppFlavor.isSmsUser()||AppFlavor.isPermanentMember()||AppFlavor.isAccountUser()||AppFlavor.isMonthlyMember()
                ||AppFlavor.isSeasonMember()||AppFlavor.isVipShared()||AppFlavor.isStrictTeen()||AppFlavor.isStandardMode()||AppFlavor.isGuestUser()
            ){
                refreshVipState()
            }
        })
        mViewModel.myRingCount.observe(this, Observer {
            mDataBinding.tvMyRingCount.text = "$it"
        })
        // Invalid and permanent members show the local ringtone count in the view bi. The season
        // flavor writes memberInfo into the same id further down, so bi's meaning depends on the
        // flavor.
        if (AppFlavor.isInvalidMember()||AppFlavor.isPermanentMember()){
            mViewModel.localRingCount.observe(this, Observer {
                mDataBinding.root.findViewById<TextView>(R.id.bi)?.text = "$it"
            })
            // The vipInfo payload is ignored: refreshVipState reads membership from UserManager,
            // so this only triggers a redraw. Each flavor block below registers its own observer.
            // If more than one of these flags were true at once, every matching observer would
            // call refreshVipState on each emission.
            mainViewModel.vipInfo.observe(
                this,
                Observer {
                    refreshVipState()
                })
        }
        if (AppFlavor.isVipUser()){
            // The collector runs in the fragment's lifecycleScope. collectLatest cancels work on
            // an older list when a newer one arrives, and the list size is written into
            // vipLevelView.
            lifecycleScope.launch {
                localRingViewModel.ringFlow.collectLatest { list ->
                    vipLevelView?.text = list.size.toString()
                }
            }
            mainViewModel.vipInfo.observe(
                this,
                Observer {
                    refreshVipState()
                })
        }

        if (AppFlavor.isSmsUser() || AppFlavor.isStrictTeen()) {
            mainViewModel.vipInfo.observe(
                this,
                Observer {
                    refreshVipState()
                })
        }

        // For the season flavor, bi shows memberInfo instead of a local ringtone count.
        if (AppFlavor.isSeasonMember()){
            mViewModel.memberInfo.observe(this, Observer {
                mDataBinding.root.findViewById<TextView>(R.id.bi)?.text = "$it"
            })

            mainViewModel.vipInfo.observe(
                this,
                Observer {
                    refreshVipState()
                })
        }

        if (AppFlavor.isWeChatUser()){
            mainViewModel.vipInfo.observe(
                this,
                Observer {
                    refreshVipState()
                })
        }
        if (AppFlavor.isStandardMode()) {
            mainViewModel.vipInfo.observe(
                this,
                Observer {
                    refreshVipState()
                })
        }

        if (AppFlavor.isGuestUser()) {
            mainViewModel.vipInfo.observe(
                this,
                Observer {
                    refreshVipState()
                })
        }
    }

    /**
     * fragmentList and tabTextViews line up by index: tab i selects page i. Some flavors add pages
     * without tab views, or nothing at all, so the two lists can differ in length.
     */
    private val fragmentList = arrayListOf<Fragment>()
    private val tabTextViews = arrayListOf<TextView>()
    private var isFirstLoad = true

    /**
     * Runs setup in a fixed order: teenage-mode state, player view model, header clicks, tab pages
     * and pager callback, clicks for each flavor, and finally the entry-visibility pass. That pass
     * depends on all click wiring having already happened.
     */
    override fun initView() {
        if (AppFlavor.isMonthlyMember()){
            // The listener is registered before reading hasPassword, so a change that arrives
            // after this point still reaches onTeenageModeChanged.
            com.obsadex.ringelves.teenage.TeenageModeController.addListener(this)
            teenageModeEnabled = com.obsadex.ringelves.teenage.TeenageModeController.hasPassword()
            // This lookup has no safe call, so the monthly-member layout must contain the switch
            // me.
            mDataBinding.root.findViewById<SwitchCompat>(R.id.me).isChecked = teenageModeEnabled
        }else if (AppFlavor.isSettingsMode()){
            com.obsadex.ringelves.teenage.TeenageModeController.addListener(this)
            teenageModeEnabled = com.obsadex.ringelves.teenage.TeenageModeController.hasPassword()
            mDataBinding.root.findViewById<TextView>(R.id.hb).text = if (teenageModeEnabled) "" else ""
        }

        // PlayerInitializer receives the same instance that the sleep-timer and playing-item
        // observers read later, so both work against one player view model.
        playerViewModel = ViewModelProvider(this).get(PlayerViewModel::class.java)
        PlayerInitializer.init(requireContext(), playerViewModel)

        // Any later setOnClickListener on ivAvatar replaces this listener, because a view holds a
        // single click listener.
        mDataBinding.ivAvatar.setOnClickListener { onVipInfoClick() }
        if (AppFlavor.shouldHideBanner()) {
            // When the banner is hidden, permanent members get INVISIBLE, which keeps clVip's
            // space in the layout; every other flavor gets GONE, which collapses it.
            mDataBinding.clVip.visibility = if (AppFlavor.isPermanentMember()) View.INVISIBLE else View.GONE
        } else {
            mDataBinding.clVip.visibility = View.VISIBLE
        }
        mDataBinding.clVip.setOnClickListener { onVipClick() }

        if (AppFlavor.isVipUser()) {
            // Looked up through view?, so it is null if the fragment view is not yet attached when
            // this runs.
            vipLevelView = view?.findViewById(R.id.nf)
        }

        // 根据模式决定 Tab 项与页面
        when {
            // Chooses the pager pages. VIP users and invalid or permanent members get one tab and
            // one page. SMS, strict-teen, VIP-identity and settings flavors get one page with no
            // tab view. Season and guest flavors get no pages. All other flavors get two tabs and
            // two pages.
            AppFlavor.isVipUser() || AppFlavor.isInvalidMember() || AppFlavor.isPermanentMember() -> {
                tabTextViews.add(mDataBinding.tvRingBill)             // 我的铃声
                fragmentList.add(MyRingBillFragment())
            }
            AppFlavor.isSmsUser() || AppFlavor.isStrictTeen() || AppFlavor.isVipIdentity() || AppFlavor.isSettingsMode() -> {
                fragmentList.add(MyRingBillFragment())                // 只有我的铃声
            }
            AppFlavor.isSeasonMember() || AppFlavor.isGuestUser() -> {
                // 不显示本地铃声/我的铃声
            }
            else -> {
                tabTextViews.add(mDataBinding.tvRingBill)             // 我的铃声
                tabTextViews.add(mDataBinding.tvLocalRing)            // 本地铃声
                fragmentList.add(MyRingBillFragment())
                fragmentList.add(LocalRingFragment())
            }
        }

        // tvCurrentRing is hidden for every flavor, before any branch can change it.
        mDataBinding.tvCurrentRing.gone()

        // The adapter reads fragmentList when the pager asks for pages, so the list must be filled
        // before this assignment.
        pagerAdapter = ViewPager2Adapter()
        mDataBinding.viewPager.adapter = pagerAdapter
        mDataBinding.viewPager.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
            // Restyles every tab view on each page change. A flavor with no tab views only updates
            // currentPage.
            override fun onPageSelected(position: Int) {
                super.onPageSelected(position)
                currentPage = position

                // The when checks run in order, so a flavor matching several checks takes the
                // first match. The same ordering applies to the normal colour and the two sizes
                // below.
                val selectedColor = when {
                    AppFlavor.isCountdownFlavor() -> "".toColor()
                    AppFlavor.isFestivalTab() -> "".toColor()
                    AppFlavor.isCalcMode() -> "".toColor()
                    AppFlavor.isConverterMode() -> "".toColor()
                    AppFlavor.isBirthdayMode() -> "".toColor()
                    AppFlavor.isAlmanacMode() -> "".toColor()
                    AppFlavor.isRingtoneTab() -> "".toColor()
                    else -> "".toColor()
                }
                val normalColor = when {
                    AppFlavor.isCountdownFlavor() -> "".toColor()
                    AppFlavor.isDateCountFlavor() -> "".toColor()
                    AppFlavor.isFormulaMode() -> "".toColor()
                    AppFlavor.isCalcMode() -> "".toColor()
                    AppFlavor.isTrafficMode() -> "".toColor()
                    AppFlavor.isConverterMode() -> "".toColor()
                    AppFlavor.isBirthdayMode() -> "".toColor()
                    AppFlavor.isAlmanacMode() -> "".toColor()
                    else -> "".toColor()
                }

                // Text sizes are in sp. Traced per flavor as selected over normal: calc 14 over
                // 12, festival 15 over 15, traffic 15 over 14, formula 16 over 16, birthday 16
                // over 16, anything else 16 over 13. Because calc is checked first, a flavor
                // matching both calc and festival gets 14 when selected.
                val selectedSize = when {
                    AppFlavor.isCalcMode() -> 14f
                    AppFlavor.isFestivalTab() || AppFlavor.isTrafficMode() -> 15f
                    else -> 16f
                }
                val normalSize = when {
                    AppFlavor.isFestivalTab() -> 15f
                    AppFlavor.isFormulaMode() -> 16f
                    AppFlavor.isCalcMode() -> 12f
                    AppFlavor.isTrafficMode() -> 14f
                    AppFlavor.isBirthdayMode() -> 16f
                    else -> 13f
                }

                // Each tab is compared with the selected position. The selected tab gets the
                // selected colour, size and bold style plus its underline image; every other tab
                // gets the normal style.
                tabTextViews.forEachIndexed { index, textView ->
                    if (position == index) {
                        textView.setTextColor(selectedColor)
                        textView.textSize = selectedSize
                        textView.setBoldStyle()

                        // The selected tab loses its bottom padding, while unselected tabs keep 2
                        // dp. Index 0 toggles the image q6 and index 1 toggles F5, so only the
                        // first two tabs have an indicator.
                        if (AppFlavor.isDateCountFlavor() || AppFlavor.isRingtoneTab()) {
                            textView.setPadding(0, 0, 0, 0)
                            when (index) {
                                0 -> view?.findViewById<ImageView>(R.id.q6)?.visible()
                                1 -> view?.findViewById<ImageView>(R.id.F5)?.visible()
                            }
                        } else if (AppFlavor.isFestivalTab()) {
                            when (index) {
                                0 -> view?.findViewById<ImageView>(R.id.q6)?.visible()
                                1 -> view?.findViewById<ImageView>(R.id.F5)?.visible()
                            }
                        } else if (AppFlavor.isFormulaMode()) {
                            when (index) {
                                0 -> view?.findViewById<ImageView>(R.id.q6)?.visible()
                                1 -> view?.findViewById<ImageView>(R.id.F5)?.visible()
                            }
                        } else if (AppFlavor.isCalcMode()) {
                            // Toggling isSelected lets selector-based backgrounds or text colours
                            // defined in the layout follow the current tab.
                            textView.isSelected = true
                        } else if (AppFlavor.isVipUser()) {
                            textView.isSelected = true
                        }
                    } else {
                        textView.setTextColor(normalColor)
                        textView.textSize = normalSize
                        textView.setNormalStyle()
                        if (AppFlavor.isDateCountFlavor() || AppFlavor.isRingtoneTab()) {
                            textView.setPadding(0, 0, 0, DensityUtil.dp2px(2))
                            when (index) {
                                0 -> view?.findViewById<ImageView>(R.id.q6)?.invisible()
                                1 -> view?.findViewById<ImageView>(R.id.F5)?.invisible()
                            }
                        } else if (AppFlavor.isFestivalTab()) {
                            when (index) {
                                0 -> view?.findViewById<ImageView>(R.id.q6)?.invisible()
                                1 -> view?.findViewById<ImageView>(R.id.F5)?.invisible()
                            }
                        } else if (AppFlavor.isFormulaMode()) {
                            when (index) {
                                0 -> view?.findViewById<ImageView>(R.id.q6)?.invisible()
                                1 -> view?.findViewById<ImageView>(R.id.F5)?.invisible()
                            }
                        } else if (AppFlavor.isCalcMode()) {
                            textView.isSelected = false
                        } else if (AppFlavor.isVipUser()) {
                            textView.isSelected = false
                        }
                    }

                    // This block sits inside the tab loop, so it repeats once per tab with the
                    // same result. Flavors with no tab views never reach it, and their action
                    // icons keep the layout's default visibility.
                    when (position) {
                        // Page 0 shows the cf view and the bill action icon. In the loan-tool
                        // flavor it also shows L6 and hides M6.
                        0 -> {
                            view?.findViewById<View>(R.id.cf)?.visibility = View.VISIBLE
                            mDataBinding.ivBillAction.visibility = View.VISIBLE
                            mDataBinding.ivLocalAction.visibility = View.GONE
                            if (AppFlavor.isLoanToolFlavor()) {
                                mDataBinding.root.findViewById<View>(R.id.L6).visibility = View.VISIBLE
                                mDataBinding.root.findViewById<View>(R.id.M6).visibility = View.GONE
                            }
                        }
                        // Page 1 hides both action icons and cf, and swaps the loan-tool views so
                        // that M6 shows. Page 2 only hides; any higher position changes nothing.
                        1 -> {
                            view?.findViewById<View>(R.id.cf)?.visibility = View.GONE
                            mDataBinding.ivBillAction.visibility = View.GONE
                            mDataBinding.ivLocalAction.visibility = View.GONE
                            if (AppFlavor.isLoanToolFlavor()) {
                                mDataBinding.root.findViewById<View>(R.id.L6).visibility = View.GONE
                                mDataBinding.root.findViewById<View>(R.id.M6).visibility = View.VISIBLE
                            }
                        }
                        2 -> {
                            view?.findViewById<View>(R.id.cf)?.visibility = View.GONE
                            mDataBinding.ivBillAction.visibility = View.GONE
                            mDataBinding.ivLocalAction.visibility = View.GONE
                        }
                    }
                }
            }
        })
        // Clicking a tab sets currentItem, which fires onPageSelected above and applies the
        // styling.
        tabTextViews.forEachIndexed { index, textView ->
            textView.setOnClickListener {
                mDataBinding.viewPager.currentItem = index
            }
        }

        // The bill action only works while the first page is current. The tag f0 is the one
        // FragmentStateAdapter gives to the page with item id 0, which by default equals position
        // 0.
        mDataBinding.ivBillAction.setOnClickListener {
            if (currentPage == 0) {
                // The pager's own page may have been restored by the fragment manager.
                val bill = childFragmentManager.findFragmentByTag("f0") ?: fragmentList[0]
                (bill as? MyRingBillFragment)?.createRingBill()
            }
        }
        // ivLocalAction is bound to onEmptyClick.
        mDataBinding.ivSetting.setOnClickListener { onSetClick() }
        mDataBinding.ivLocalAction.setOnClickListener { onEmptyClick() }
        // This replaces the avatar listener set earlier in initView. Both the old and new handler
        // end in openUserPage, so the click result is the same.
        mDataBinding.ivAvatar.setOnClickListener { onNickNameClick() }
        mDataBinding.llUserInfo.setOnClickListener {
            // Monthly members do not open the user page from this row; they reach it through the
            // view cd wired further down.
            if (!AppFlavor.isMonthlyMember()) {
                openUserPage()
            }
        }
        mDataBinding.tvCloudTip.setOnClickListener { openUserPage() }
        mDataBinding.llRecent.setOnClickListener {
            startActivity(Intent(requireContext(), RecentlyRingActivity::class.java))
        }
        mDataBinding.llFavorite.setOnClickListener {
            startActivity(Intent(requireContext(), FavoriteActivity::class.java))
        }
        // Only the first matching branch below wires its views, so the order of checks decides
        // which flavor a multi-flag build gets. Most branches also call refreshVipState straight
        // away, so the header is right before any observer fires.
        mDataBinding.llDownload.setOnClickListener { onDownloadClick() }
        // 模式专属布局点击逻辑
        when {
            AppFlavor.isStrictTeen() -> {
                refreshVipState()
                // The id O7 is reused across flavors with different targets: here and for invalid
                // members it opens LocalityBillActivity, for the season flavor MyBillActivity, and
                // for VIP identity LocalMusicActivity.
                mDataBinding.root.findViewById<View>(R.id.O7)?.let { btn ->
                    btn.setOnThrottleClickListener(500) {
                        LocalityBillActivity.start(requireActivity())
                    }
                }
            }
            AppFlavor.isAccountUser() -> {
                // 昵称点击：未登录跳转登录
                mDataBinding.ivNickName.run {
                    // A click on the nickname only acts when logged out, sending the user to
                    // LoginActivity; a logged-in click does nothing.
                    setOnSingleClickListener {
                        if (!UserManager.isLoggedIn()) {
                            startActivity(Intent(requireContext(), LoginActivity::class.java))
                        }
                    }
                }

                // 未登录跳转登录，登录后跳转 VIP 页面
                mDataBinding.root.findViewById<View>(R.id.c7)?.let { bannerItem ->
                    bannerItem.setOnSingleClickListener {
                        // Login state is read at click time, not at setup, so a login that happens
                        // later changes where the click leads.
                        if (UserManager.isLoggedIn()) {
                            startActivity(Intent(requireContext(), VipActivity::class.java))
                        } else {
                            startActivity(Intent(requireContext(), LoginActivity::class.java))
                        }
                    }
                }

                // 青少年模式行：跳转 TeenageActivity
                mDataBinding.root.findViewById<View>(R.id.k1)?.let { bannerItem ->
                    bannerItem.setOnSingleClickListener {
                        TeenageActivity.start(requireContext())
                    }
                }

                // 定时行：打开定时对话框
                mDataBinding.root.findViewById<View>(R.id.J9)?.setOnClickListener {
                    // The timer dialog is shown on the activity's fragment manager, not
                    // childFragmentManager, with the class's simple name as its tag.
                    SetTimerDialog().show(requireActivity().supportFragmentManager, SetTimerDialog::class.java.simpleName)
                }

                mDataBinding.root.findViewById<View>(R.id.t8)?.let { item ->
                    item.setOnSingleClickListener {
                        // The cast requires the host context to be an AppCompatActivity; any other
                        // host throws ClassCastException.
                        ShareAppDialog(requireContext() as AppCompatActivity).show()
                    }
                }
                mDataBinding.root.findViewById<View>(R.id.y8)?.let { item ->
                    item.setOnSingleClickListener {
                        startActivity(Intent(requireContext(), FeedbackActivity::class.java))
                    }
                }
                mDataBinding.root.findViewById<View>(R.id.Z7)?.let { item ->
                    item.setOnSingleClickListener {
                        startActivity(Intent(requireContext(), AboutActivity::class.java))
                    }
                }
                mDataBinding.root.findViewById<View>(R.id.a8)?.let { item ->
                    item.setOnSingleClickListener {
                        startActivity(Intent(requireContext(), AccountSetActivity::class.java))
                    }
                }

            }
            // For the season flavor, O7 is first relabelled and then wired to MyBillActivity. U9
            // and r8 are looked up without a safe call, so this layout must contain both.
            AppFlavor.isSeasonMember() -> {
                refreshVipState()
                view?.findViewById<View>(R.id.Cg)?.let { btn ->
                    btn.setOnThrottleClickListener(500) {
                        ShareAppDialog(requireActivity()).show()
                    }
                }
                view?.findViewById<View>(R.id.oh)?.let { btn ->
                    btn.setOnThrottleClickListener(500) {
                        startActivity(Intent(requireContext(), FeedbackActivity::class.java))
                    }
                }
                view?.findViewById<View>(R.id.Nf)?.let { btn ->
                    btn.setOnThrottleClickListener(500) {
                        startActivity(Intent(requireContext(), AboutActivity::class.java))
                    }
                }
                mDataBinding.root.findViewById<View>(R.id.U9).setOnSingleClickListener {
                    startActivity(Intent(requireContext(), UsuallyRingActivity::class.java))
                }
                mDataBinding.root.findViewById<TextView>(R.id.O7)?.text = "我的铃声"
                mDataBinding.root.findViewById<View>(R.id.O7)?.let { btn ->
                    btn.setOnThrottleClickListener(500) {
                        MyBillActivity.companion.start(requireActivity())
                    }
                }
                mDataBinding.root.findViewById<View>(R.id.r8).setOnSingleClickListener {
                    startActivity(Intent(requireContext(), CurrentRingActivity::class.java))
                }

            }
            AppFlavor.isInvalidMember() -> {
                refreshVipState()
                mDataBinding.root.findViewById<View>(R.id.O7)?.let { btn ->
                    btn.setOnThrottleClickListener(500) {
                        LocalityBillActivity.start(requireActivity())
                    }
                }
            }
            AppFlavor.isPermanentMember() -> {
                refreshVipState()
                mDataBinding.root.findViewById<View>(R.id.U9).setOnSingleClickListener {
                    startActivity(Intent(requireContext(), UsuallyRingActivity::class.java))
                }
                mDataBinding.root.findViewById<View>(R.id.r8).setOnSingleClickListener {
                    startActivity(Intent(requireContext(), CurrentRingActivity::class.java))
                }
            }
            AppFlavor.isSettingsMode() -> {
                mDataBinding.root.findViewById<View>(R.id.N7)?.let { btn ->
                    btn.setOnSingleClickListener { LocalityBillActivity.start(requireActivity()) }
                }
                mDataBinding.root.findViewById<View>(R.id.gb)?.let { btn ->
                    btn.setOnSingleClickListener {
                        TeenageActivity.start(requireContext())
                    }
                }
                mDataBinding.root.findViewById<View>(R.id.ya)?.let { btn ->
                    btn.setOnSingleClickListener {
                        // The storage-permission request runs before CurrentRingActivity opens; if
                        // permission is denied, the shared permission dialog is shown instead.
                        requestStoragePermission("为您展示当前铃声") {
                            startActivity(Intent(requireContext(), CurrentRingActivity::class.java))
                        }
                    }
                }
            }
            // In the VIP-shared flavor most rows check login at click time. When logged out they
            // open LoginActivity instead of their target.
            AppFlavor.isVipShared() -> {
                refreshVipState()
                view?.findViewById<View>(R.id.mi)?.let { tool ->
                    tool.setOnClickListener {
                        ShareAppDialog(requireActivity() as AppCompatActivity).show()
                    }
                }
                view?.findViewById<View>(R.id.cl)?.let { tool ->
                    tool.setOnClickListener {
                        if (UserManager.isLoggedIn()) {
                            startActivity(Intent(requireContext(), FeedbackActivity::class.java))
                        } else {
                            startActivity(Intent(requireContext(), LoginActivity::class.java))
                        }
                    }
                }
                view?.findViewById<View>(R.id.Bh)?.let { tool ->
                    tool.setOnClickListener {
                        startActivity(Intent(requireContext(), AboutActivity::class.java))
                    }
                }
                view?.findViewById<View>(R.id.hj)?.let { tool ->
                    tool.setOnClickListener { onClearCacheClick() }
                }
                view?.findViewById<View>(R.id.Yk)?.let { tool ->
                    tool.setOnClickListener {
                        if (UserManager.isLoggedIn()) {
                            startActivity(Intent(requireContext(), DownloadRingActivity::class.java))
                        } else {
                            startActivity(Intent(requireContext(), LoginActivity::class.java))
                        }
                    }
                }
                view?.findViewById<View>(R.id.fh)?.let { tool ->
                    tool.setOnClickListener {
                        if (UserManager.isLoggedIn()) {
                            startActivity(Intent(requireContext(), CurrentRingActivity::class.java))
                        } else {
                            startActivity(Intent(requireContext(), LoginActivity::class.java))
                        }
                    }
                }
                view?.findViewById<View>(R.id.Kg)?.let { tool ->
                    tool.setOnClickListener {
                        if (UserManager.isLoggedIn()) {
                            startActivity(Intent(requireContext(), RecentlyRingActivity::class.java))
                        } else {
                            startActivity(Intent(requireContext(), LoginActivity::class.java))
                        }
                    }
                }

                mDataBinding.root.findViewById<View>(R.id.bg)?.let { btn ->
                    btn.setOnThrottleClickListener(500) {
                        if (UserManager.isLoggedIn()) {
                            startActivity(Intent(requireContext(), LocalityBillActivity::class.java))
                        } else {
                            startActivity(Intent(requireContext(), LoginActivity::class.java))
                        }
                    }
                }

                mDataBinding.root.findViewById<View>(R.id.al).setOnSingleClickListener {
                    val intent=Intent(requireContext(), WebViewActivity::class.java)
                    // WebViewActivity receives its address under the extra key "url". The privacy
                    // row and the agreement row differ only in which AppConfig getter supplies it.
                    intent.putExtra("url", AppConfig.getPrivacyUrl())
                    startActivity(intent)
                }
                mDataBinding.root.findViewById<View>(R.id.dl).setOnSingleClickListener {
                    val intent=Intent(requireContext(), WebViewActivity::class.java)
                    intent.putExtra("url", AppConfig.getAgreementUrl())
                    startActivity(intent)
                }
            }
            AppFlavor.isWeChatUser() ->{
                refreshVipState()

                // bl and kh are shown only for a logged-in user. When logged out, bl turns
                // INVISIBLE and keeps its space while kh turns GONE. onResume re-applies the same
                // split because login state can change while the fragment exists.
                if (UserManager.isLoggedIn()){
                    view?.findViewById<View>(R.id.bl)?.visibility = View.VISIBLE
                    view?.findViewById<View>(R.id.kh)?.visibility = View.VISIBLE
                }else{
                    view?.findViewById<View>(R.id.bl)?.visibility = View.INVISIBLE
                    view?.findViewById<View>(R.id.kh)?.visibility = View.GONE
                }

                view?.findViewById<View>(R.id.bl)?.let { tool ->
                    tool.setOnSingleClickListener {
                        DialogUtil.showLogoutDialog(requireContext()) {
                            // Confirming the logout dialog calls mViewModel.logout(). The
                            // logoutState observer in initDataObserver handles a true result by
                            // reopening MainActivity.
                            mViewModel.logout()
                        }
                    }
                }
                view?.findViewById<View>(R.id.cl)?.let { tool ->
                    tool.setOnClickListener {
                        startActivity(Intent(requireContext(), FeedbackActivity::class.java))
                    }
                }
                view?.findViewById<View>(R.id.Bh)?.let { tool ->
                    tool.setOnClickListener {
                        startActivity(Intent(requireContext(), AboutActivity::class.java))
                    }
                }
                view?.findViewById<View>(R.id.Yk)?.let { tool ->
                    tool.setOnClickListener {
                        startActivity(Intent(requireContext(), DownloadRingActivity::class.java))
                    }
                }
                view?.findViewById<View>(R.id.Kg)?.let { tool ->
                    tool.setOnClickListener {
                        startActivity(Intent(requireContext(), RecentlyRingActivity::class.java))
                    }
                }
                view?.findViewById<View>(R.id.Uk)?.let { tool ->
                    tool.setOnClickListener {
                        startActivity(Intent(requireContext(), FavoriteActivity::class.java))
                    }
                }
                view?.findViewById<View>(R.id.li)?.let { tool ->
                    tool.setOnClickListener {
                        ShareAppDialog(requireActivity() as AppCompatActivity).show()
                    }
                }
                view?.findViewById<View>(R.id.yh)?.let { tool ->
                    tool.setOnClickListener {
                        if (UserManager.isLoggedIn()) {
                            startActivity(Intent(requireContext(), PersonActivity::class.java))
                        } else {
                            startActivity(Intent(requireContext(), LoginActivity::class.java))
                        }
                    }
                }
                view?.findViewById<View>(R.id.ij)?.let { tool ->
                    tool.setOnSingleClickListener {
                        TeenageActivity.start(requireActivity())
                    }
                }
                view?.findViewById<View>(R.id.kh)?.let { tool ->
                    tool.setOnSingleClickListener {
                        // The logoff row in this flavor ends in the same mViewModel.logout() call
                        // as the logout row.
                        DialogUtil.showLogoffDialog(requireActivity()) {
                            mViewModel.logout()
                        }
                    }
                }
            }
            // For monthly members, cd opens the user page. onResume shows cd only when logged in
            // and hides it otherwise.
            AppFlavor.isMonthlyMember() -> {
                refreshVipState()
                view?.findViewById<View>(R.id.Zc)?.let { tool ->
                    tool.setOnClickListener { TeenageActivity.start(requireContext()) }
                }
                view?.findViewById<View>(R.id.ad)?.let { tool ->
                    tool.setOnClickListener {
                        SetTimerDialog().show(requireActivity().supportFragmentManager, SetTimerDialog::class.java.simpleName)
                    }
                }
                view?.findViewById<View>(R.id.Hc)?.let { tool ->
                    tool.setOnClickListener {
                        ShareAppDialog(requireActivity() as AppCompatActivity).show()
                    }
                }
                view?.findViewById<View>(R.id.Pc)?.let { tool ->
                    tool.setOnClickListener {
                        startActivity(Intent(requireContext(), FeedbackActivity::class.java))
                    }
                }
                view?.findViewById<View>(R.id.xc)?.let { tool ->
                    tool.setOnClickListener {
                        startActivity(Intent(requireContext(), AboutActivity::class.java))
                    }
                }
                view?.findViewById<View>(R.id.cd)?.let { tool ->
                    tool.setOnClickListener { openUserPage() }
                }
            }
            AppFlavor.isCountdownFlavor() -> {
                // commit() schedules the replacement rather than running it at once, so the child
                // fragment appears in i2 once the fragment manager executes pending transactions.
                childFragmentManager.beginTransaction()
                    .replace(R.id.i2, CountdownFragment.newInstance()).commit()
                view?.findViewById<View>(R.id.N3)?.setOnClickListener {
                    TranslateLibActivity.startActivity(requireContext(), R.layout.x0, showBack = true)
                }
                view?.findViewById<TextView>(R.id.P3)?.text = "单位换算"
                view?.findViewById<View>(R.id.P3)?.setOnClickListener {
                    UnitConvertActivity.startActivity(requireContext(), R.layout.z0, showBack = true)
                }
                // P3 and M3 are given the same label but start through different entry points and
                // layouts: startActivity with x0's neighbour z0 for P3, startConvertActivity with
                // y0 for M3.
                view?.findViewById<TextView>(R.id.M3)?.text = "单位换算"
                view?.findViewById<View>(R.id.M3)?.setOnClickListener {
                    UnitConvertActivity.startConvertActivity(requireContext(), R.layout.y0, showBack = true)
                }
                view?.findViewById<View>(R.id.xc)?.setOnSingleClickListener {
                    startActivity(Intent(requireContext(), AboutActivity::class.java))
                }
            }
            // Reached only when no earlier flavor matched and the build is neither a VIP user nor
            // an SMS user. The tool flavors are then handled in initToolModeView. Any remaining
            // flavor falls into the else branch, which opens local music after a
            // storage-permission request.
            !AppFlavor.isVipUser() && !AppFlavor.isSmsUser() -> initToolModeView()
            else -> {
                refreshVipState()
                view?.findViewById<View>(R.id.N7)?.setOnSingleClickListener {
                    requestStoragePermission {
                        startActivity(Intent(requireContext(), LocalMusicActivity::class.java))
                    }
                }
            }
        }
        // 模式专属入口：只显示本模式接上了点击的那些
        mDataBinding.root.findViewById<ViewGroup>(R.id.mine_entries)?.let { entries ->
            for (i in 0 until entries.childCount) {
                val entry = entries.getChildAt(i)
                entry.visibility = if (entry.hasOnClickListeners()) View.VISIBLE else View.GONE
            }
        }
    }

    /**
     * Handles the tool flavors with another first-match when. Most branches place a child fragment
     * into i2, or B8 for the calc flavor, and relabel the shared shortcut views M3, O3 and P3
     * before wiring them. Lookups without a safe call require the flavor's layout to contain those
     * ids.
     */
    private fun initToolModeView() {
        when {
            // The loan flavor has no child fragment. Its five views are looked up without safe
            // calls, so all of them must exist in that layout.
            AppFlavor.isLoanToolFlavor() -> {
                mDataBinding.root.findViewById<View>(R.id.ui).setOnClickListener {
                    NewLoanActivity.launcher.start(requireActivity())
                }
                mDataBinding.root.findViewById<View>(R.id.Fg).setOnClickListener {
                    CurrencyLibActivity.startActivity(requireContext(), R.layout.l)
                }
                mDataBinding.root.findViewById<View>(R.id.Me).setOnClickListener {
                    TodayGasPriceLibActivity.startActivity(requireContext(), showBack = true)
                }
                mDataBinding.root.findViewById<View>(R.id.j0).setOnSingleClickListener {
                    MyBillActivity.companion.start(requireActivity())
                }
                mDataBinding.root.findViewById<View>(R.id.i0).setOnSingleClickListener {
                    LocalityBillActivity.start(requireActivity())
                }
            }
            AppFlavor.isDateCountFlavor() -> {
                childFragmentManager.beginTransaction()
                    .replace(R.id.i2, DateCountFragment.newInstance(null)).commit()
                view?.findViewById<TextView>(R.id.M3)?.text = "面积换算"
                view?.findViewById<View>(R.id.M3)?.setOnClickListener {
                    AreaConversionActivity.startActivity(requireContext(), null, 0)
                }
                view?.findViewById<TextView>(R.id.P3)?.text = "体积换算"
                view?.findViewById<View>(R.id.P3)?.setOnClickListener {
                    VolumeConversionActivity.startActivity(requireContext(), null, 0)
                }
            }
            // The science flavor makes the container i2 itself clickable and opens world time,
            // instead of placing a child fragment in it.
            AppFlavor.isScienceToolFlavor() -> {
                view?.findViewById<View>(R.id.tv_world_time)?.visibility = View.VISIBLE
                view?.findViewById<View>(R.id.i2)?.setOnClickListener {
                    WorldTimeActivity.startActivity(requireContext(), null)
                }
                view?.findViewById<TextView>(R.id.M3)?.text = "化学公式"
                view?.findViewById<View>(R.id.M3)?.setOnClickListener {
                    ChemistryFormulaQueryActivity.startActivity(requireContext(), null, 0, true)
                }
                view?.findViewById<TextView>(R.id.P3)?.text = "数学公式"
                view?.findViewById<View>(R.id.P3)?.setOnClickListener {
                    MathsFormulaQueryActivity.startActivity(requireContext(), showBack = true)
                }
            }
            AppFlavor.isFestivalTab() -> {
                childFragmentManager.beginTransaction()
                    .replace(R.id.i2, FestivalFragment.newInstance()).commit()
                view?.findViewById<TextView>(R.id.M3)?.text = "屏幕检测"
                view?.findViewById<View>(R.id.M3)?.setOnClickListener {
                    WebUtilLibActivity.startActivity(requireContext(), 4, showBack = true)
                }
                view?.findViewById<TextView>(R.id.P3)?.text = "计算器"
                view?.findViewById<View>(R.id.P3)?.setOnClickListener {
                    WebUtilLibActivity.startActivity(requireContext(), 1, showBack = true)
                }
            }
            AppFlavor.isCalcMode() -> {
                view?.findViewById<View>(R.id.p9)?.setOnClickListener {
                    RandomNumberActivity.startActivity(requireContext(), null)
                }
                view?.findViewById<View>(R.id.j8)?.setOnClickListener {
                    GregorianToDataActivity.startActivity(requireContext(), null, true)
                }
                // The calc flavor places its child fragment in B8 rather than i2, and passes the
                // layout b4 to it.
                childFragmentManager.beginTransaction()
                    .replace(R.id.B8, TodayHistoryFragment.newInstance(null, R.layout.b4)).commit()
            }
            AppFlavor.isFormulaMode() -> {
                view?.findViewById<TextView>(R.id.M3)?.text = "笑话"
                view?.findViewById<View>(R.id.M3)?.setOnClickListener {
                    JokeActivity.startActivity(requireContext(), null, 0, true)
                }
                view?.findViewById<TextView>(R.id.O3)?.text = "今日油价"
                view?.findViewById<View>(R.id.O3)?.setOnClickListener {
                    TodayGasPriceLibActivity.startActivity(requireContext(), showBack = true)
                }
                view?.findViewById<TextView>(R.id.P3)?.text = "人民币大写"
                view?.findViewById<View>(R.id.P3)?.setOnClickListener {
                    MonetaryUnitActivity.startActivity(requireContext(), null, 0, true)
                }
            }
            // The device-tool flavor reuses FestivalFragment in i2, the same child as the festival
            // flavor, and adds three tool shortcuts.
            AppFlavor.isDeviceToolFlavor() -> {
                childFragmentManager.beginTransaction()
                    .replace(R.id.i2, FestivalFragment.newInstance()).commit()
                view?.findViewById<View>(R.id.Zg)?.setOnClickListener {
                    DeviceDetailsActivity.startActivity(requireContext(), "", 0)
                }
                view?.findViewById<View>(R.id.rg)?.setOnClickListener {
                    PasswordGenerationActivity.startActivity(requireContext(), null)
                }
                view?.findViewById<View>(R.id.zk)?.setOnClickListener {
                    ChineseTraditionColorActivity.startActivity(requireContext(), null)
                }
            }
            AppFlavor.isTrafficMode() -> {
                childFragmentManager.beginTransaction()
                    .replace(R.id.i2, TrafficRestrictionFragment.newInstance("", null)).commit()
                view?.findViewById<TextView>(R.id.M3)?.text = "BMI计算"
                view?.findViewById<View>(R.id.M3)?.setOnClickListener {
                    BMILibActivity.startActivity(requireContext(), null, showBack = true)
                }
                view?.findViewById<TextView>(R.id.O3)?.text = "手机号归属地查询"
                view?.findViewById<View>(R.id.O3)?.setOnClickListener {
                    IpActivity.startActivity(requireContext(), IpType.PHONE, showBack = true)
                }
            }
            AppFlavor.isConverterMode() -> {
                childFragmentManager.beginTransaction().replace(R.id.i2, EncouragementFragment.newInstance(null)).commit()
                view?.findViewById<View>(R.id.ca)?.setOnClickListener {
                    FraudGuideActivity.startActivity(requireContext(), null, true)
                }
                view?.findViewById<View>(R.id.ba)?.setOnClickListener {
                    PhysicsFormulaQueryActivity.startActivity(requireContext(), null, 0, true)
                }
            }
            // This flavor opens MyBillActivity with a plain Intent and places a DateCountFragment,
            // the same child the date-count flavor uses.
            AppFlavor.isVipAvailable() -> {
                view?.findViewById<View>(R.id.Di)?.setOnSingleClickListener {
                    startActivity(Intent(requireContext(), MyBillActivity::class.java))
                }
                childFragmentManager.beginTransaction()
                    .replace(R.id.i2, DateCountFragment.newInstance(null)).commit()
            }
            AppFlavor.isBirthdayMode() -> {
                childFragmentManager.beginTransaction()
                    .replace(R.id.i2, CountdownFragment.newInstance()).commit()
                mDataBinding.root.findViewById<View>(R.id.xc).setOnSingleClickListener {
                    startActivity(Intent(requireContext(), AboutActivity::class.java))
                }
                mDataBinding.root.findViewById<View>(R.id.Pc).setOnSingleClickListener {
                    startActivity(Intent(requireContext(), FeedbackActivity::class.java))
                }
            }
            AppFlavor.isAlmanacMode() -> {
                view?.findViewById<View>(R.id.B9)?.setOnClickListener {
                    DurationCalculationActivity.startActivity(requireContext(), null)
                }
                view?.findViewById<View>(R.id.n8)?.setOnClickListener {
                    MonetaryUnitActivity.startActivity(requireContext(), null, 0)
                }
            }
            AppFlavor.isHomeCountdown() -> {
                refreshVipState()
                mDataBinding.root.findViewById<View>(R.id.U9).setOnSingleClickListener {
                    startActivity(Intent(requireContext(), UsuallyRingActivity::class.java))
                }
            }
            AppFlavor.isBannerFlavor() -> {
                refreshVipState()
                // The banner is built from three local drawables; the three string fields of each
                // BannerModel are empty. Clicking any page goes to VipActivity when logged in and
                // to LoginActivity otherwise.
                val list = arrayListOf<BannerModel>()
                list.add(BannerModel("", "", "", R.drawable.L1))
                list.add(BannerModel("", "", "", R.drawable.M1))
                list.add(BannerModel("", "", "", R.drawable.N1))
                val adapter = MyBannerImageAdapter(list)
                mDataBinding.root.findViewById<Banner<BannerModel, MyBannerImageAdapter>>(R.id.j).setAdapter(adapter)
                adapter.setOnBannerListener(OnBannerListener<BannerModel> { _, _ ->
                    if (UserManager.isLoggedIn()) {
                        startActivity(Intent(requireContext(), VipActivity::class.java))
                    } else {
                        startActivity(Intent(requireContext(), LoginActivity::class.java))
                    }
                })
                mDataBinding.root.findViewById<View>(R.id.U9).setOnSingleClickListener {
                    startActivity(Intent(requireContext(), UsuallyRingActivity::class.java))
                }
                mDataBinding.root.findViewById<View>(R.id.L8).setOnSingleClickListener {
                    // This cast requires the host context to be MainActivity specifically, not
                    // just any AppCompatActivity.
                    ShareAppDialog(requireContext() as MainActivity).show()
                }
                mDataBinding.root.findViewById<View>(R.id.y8).setOnSingleClickListener {
                    startActivity(Intent(requireContext(), FeedbackActivity::class.java))
                }
                mDataBinding.root.findViewById<View>(R.id.S9).setOnSingleClickListener {
                    val intent = Intent(requireContext(), WebViewActivity::class.java)
                    intent.putExtra("url", AppConfig.getPrivacyUrl())
                    startActivity(intent)
                }
                mDataBinding.root.findViewById<View>(R.id.T9).setOnSingleClickListener {
                    val intent = Intent(requireContext(), WebViewActivity::class.java)
                    intent.putExtra("url", AppConfig.getAgreementUrl())
                    startActivity(intent)
                }
                mDataBinding.root.findViewById<View>(R.id.Y7).setOnSingleClickListener {
                    startActivity(Intent(requireContext(), AboutActivity::class.java))
                }
                view?.findViewById<View>(R.id.Ok)?.setOnSingleClickListener {
                    if (UserManager.isLoggedIn()) {
                        startActivity(Intent(requireContext(), VipActivity::class.java))
                    } else {
                        startActivity(Intent(requireContext(), LoginActivity::class.java))
                    }
                }
            }
            AppFlavor.isStandardMode() -> {
                refreshVipState()
                // In the standard flavor, tvRingBill becomes a direct link to MyBillActivity in
                // addition to being a tab view, and it keeps the pager's tab click listener only
                // if this one does not replace it.
                mDataBinding.tvRingBill.setOnSingleClickListener {
                    startActivity(Intent(requireContext(), MyBillActivity::class.java))
                }
                fv<View>(R.id.k1).setOnSingleClickListener {
                    TeenageActivity.start(requireContext())
                }
                fv<TextView>(R.id.L8).text = "联系客服"
                fv<View>(R.id.L8).setOnSingleClickListener {
                    StubActivity.start(requireContext(), ContactUsFragment::class.java.name)
                }
                fv<View>(R.id.y8).setOnSingleClickListener {
                    startActivity(Intent(requireContext(), FeedbackActivity::class.java))
                }
                fv<View>(R.id.T9).setOnSingleClickListener {
                    val intent = Intent(requireContext(), WebViewActivity::class.java)
                    intent.putExtra("url", AppConfig.getAgreementUrl())
                    startActivity(intent)
                }
                fv<View>(R.id.S9).setOnSingleClickListener {
                    val intent = Intent(requireContext(), WebViewActivity::class.java)
                    intent.putExtra("url", AppConfig.getPrivacyUrl())
                    startActivity(intent)
                }
                fv<View>(R.id.Y7).setOnSingleClickListener {
                    AboutUsDialog().showDialog(childFragmentManager)
                }
                fv<View>(R.id.O8).setOnSingleClickListener {
                    val dialog = LogoffNewDialog()
                    // Logout is tied to the dialog's dismiss callback rather than to a confirm
                    // callback; the logout dialog below is wired the same way.
                    dialog.setOnDismiss { mViewModel.logout() }
                    dialog.showDialog(childFragmentManager)
                }
                fv<View>(R.id.P8).setOnSingleClickListener {
                    val dialog = LogoutNewDialog()
                    dialog.setOnDismiss { mViewModel.logout() }
                    dialog.showDialog(childFragmentManager)
                }
            }
            AppFlavor.isGuestUser() -> {
                refreshVipState()
                fv<View>(R.id.O7).setOnSingleClickListener {
                    LocalityBillActivity.start(requireActivity())
                }
                fv<View>(R.id.G9).setOnSingleClickListener {
                    TeenageActivity.start(requireContext())
                }
                fv<View>(R.id.t8).setOnSingleClickListener {
                    ShareAppDialog(requireContext() as AppCompatActivity).show()
                }
                fv<View>(R.id.y8).setOnSingleClickListener {
                    startActivity(Intent(requireContext(), FeedbackActivity::class.java))
                }
                fv<View>(R.id.Z7).setOnSingleClickListener {
                    startActivity(Intent(requireContext(), AboutActivity::class.java))
                }
            }
            AppFlavor.isVipIdentity() -> {
                mDataBinding.root.findViewById<View>(R.id.O7)?.setOnSingleClickListener {
                    startActivity(Intent(requireContext(), LocalMusicActivity::class.java))
                }
            }
        }
    }

    override fun lazyLoadData() {
        // The ad feed is requested when the fragment is visible, and always for the monthly,
        // VIP-shared and standard flavors, whatever their visibility.
        if (isFragmentVisible() || AppFlavor.isMonthlyMember() || AppFlavor.isVipShared() || AppFlavor.isStandardMode()) {
            mDataBinding.flAdContainer.visible()
            adStartFeed(mDataBinding.flAdContainer)
        }
    }

    override fun onDestroy() {
        // super runs first; the teenage-mode listener is then removed under the same flavor guard
        // that added it in initView.
        super.onDestroy()
        if (AppFlavor.isMonthlyMember() || AppFlavor.isSettingsMode()){
            com.obsadex.ringelves.teenage.TeenageModeController.removeListener(this)
        }
    }


    /**
     * ThreadMode.MAIN delivers this on the main thread, so the ad container can be hidden
     * directly. ProjectConfig.isRemoveAdFeed is a global flag, so the change is visible beyond
     * this fragment.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onRemoveAdStartFeedEvent(event: RemoveAdStartFeed) {
        ProjectConfig.isRemoveAdFeed = true
        if (AppFlavor.isWeChatUser()) {
            refreshVipState()
        }
        mDataBinding.flAdContainer.gone()
    }

    /**
     * EventBus matches subscribers by parameter type, so this overload with the same name receives
     * AddAdStartFeed. It clears the global flag, shows the container and requests the feed again.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onRemoveAdStartFeedEvent(event: AddAdStartFeed) {
        ProjectConfig.isRemoveAdFeed = false
        if (AppFlavor.isWeChatUser()) {
            refreshVipState()
        }
        mDataBinding.flAdContainer.visible()
        adStartFeed(mDataBinding.flAdContainer)
    }

    /**
     * Runs on every resume: status-bar styling, header text and avatar for the current login
     * state, then fresh loads for all counters. Changes made in other screens therefore show up
     * when the user returns.
     */
    override fun onResume() {
        super.onResume()
        // 根据不同模式应用不同的状态栏适配
        when {
            // First match wins. The birthday flavor matches here first, so its entry in the next
            // branch is never reached and it gets dark status-bar text.
            AppFlavor.isCountdownFlavor() || AppFlavor.isDateCountFlavor() || AppFlavor.isFestivalTab() ||
                AppFlavor.isFormulaMode() || AppFlavor.isTrafficMode() || AppFlavor.isBirthdayMode() -> ImmersionBar.with(this).statusBarDarkFont(true).init()
            AppFlavor.isConverterMode() || AppFlavor.isAlmanacMode() || AppFlavor.isVipAvailable() || AppFlavor.isBirthdayMode() -> ImmersionBar.with(this).statusBarDarkFont(false).init()
            AppFlavor.isVipShared() || AppFlavor.isWeChatUser()->ImmersionBar.with(this).titleBar(mDataBinding.statusBarView).statusBarDarkFont(true).init()
            AppFlavor.isMonthlyMember()->ImmersionBar.with(this).titleBarMarginTop(mDataBinding.statusBarView).statusBarDarkFont(false).init()
            AppFlavor.isBannerFlavor() || AppFlavor.isSeasonMember()->ImmersionBar.with(this).transparentStatusBar().statusBarDarkFont(false).titleBarMarginTop(mDataBinding.statusBarView).init()
            AppFlavor.isStandardMode()->{
                ImmersionBar.with(this, false).apply {
                    statusBarDarkFont(true)
                    // -1 as a colour int is opaque white, so the standard flavor gets a white
                    // status bar with dark text.
                    statusBarColorInt(-1)
                }.init()
                val vipLabelView = fv<View>(R.id.Rk)
                // Rk follows the same shouldHideBanner rule that initView applies to clVip.
                vipLabelView.visibility = if (AppFlavor.shouldHideBanner()) View.GONE else View.VISIBLE
            }
            AppFlavor.isGuestUser() || AppFlavor.isSettingsMode()->ImmersionBar.with(this).statusBarDarkFont(false).init()
            else -> ImmersionBar.with(this).transparentStatusBar().statusBarDarkFont(true).titleBarMarginTop(mDataBinding.statusBarView).init()
        }

        if (UserManager.isLoggedIn()) {
            // Logged-in users first get the cloud-favourites text, then flavor-specific nickname,
            // avatar and row visibility.
            mDataBinding.tvCloudTip.text = if (AppFlavor.isPermanentMember()) "已开启云端收藏铃声..." else "已开启云端收藏铃声"

            if (AppFlavor.isSmsUser()) {
                // The SMS flavor shows a fixed avatar drawable and the Ok view when logged in. The
                // logged-out branch further down swaps in another drawable and hides Ok.
                mDataBinding.ivAvatar.setImageResource(R.drawable.g3)
                mDataBinding.root.findViewById<View>(R.id.Ok).visible()
                mDataBinding.ivNickName.text="${UserManager.getDisplayName()}"
            }
            // 根据不同模式设置不同的UI状态
            when {
                AppFlavor.isWeChatUser() -> {
                    view?.findViewById<View>(R.id.kh)?.visibility = View.VISIBLE
                    view?.findViewById<View>(R.id.bl)?.visibility = View.VISIBLE

                    mDataBinding.ivNickName.text = UserManager.getDisplayName()
                }
                AppFlavor.isMonthlyMember() -> {
                    view?.findViewById<View>(R.id.cd)?.visibility = View.VISIBLE

                    mDataBinding.ivNickName.text = UserManager.getDisplayName()
                }

                AppFlavor.isStandardMode() -> {

                    fv<View>(R.id.O8).visibility = View.VISIBLE
                    fv<View>(R.id.P8).visibility = View.VISIBLE

                    // When the account is bound, the masked mobile number replaces the display
                    // name as the nickname. The settings flavor below makes the same choice.
                    mDataBinding.ivNickName.text = if (UserManager.isBound()) {
                        UserManager.getMaskedMobile()
                    } else {
                        UserManager.getDisplayName()
                    }
                }

                AppFlavor.isSettingsMode() -> {
                    // With an open id, the remote head image is loaded and h3 is shown on error;
                    // without one, h3 is set directly.
                    if (UserManager.hasOpenId()) {
                        Glide.with(mDataBinding.ivAvatar).load(UserManager.getHeadImgUrl())
                            .error(R.drawable.h3).into(mDataBinding.ivAvatar)
                    } else {
                        mDataBinding.ivAvatar.setImageResource(R.drawable.h3)
                    }
                    mDataBinding.ivNickName.text = if (UserManager.isBound()) {
                        UserManager.getMaskedMobile()
                    } else {
                        UserManager.getDisplayName()
                    }
                }

                else -> {

                    mDataBinding.ivNickName.text = UserManager.getDisplayName()
                }
            }


        } else {
            mDataBinding.tvCloudTip.text = if (!AppFlavor.isPermanentMember() && !AppFlavor.isSeasonMember()) "" else ""

            // 未登录状态
            when {
                // Logged-out monthly members lose the cd entry and show an empty nickname; the
                // standard flavor also hides its logoff and logout rows.
                AppFlavor.isMonthlyMember() -> {
                    view?.findViewById<View>(R.id.cd)?.visibility = View.GONE
                    mDataBinding.ivNickName.text=""
                }
                AppFlavor.isStandardMode() -> {
                    fv<View>(R.id.O8).visibility = View.GONE
                    fv<View>(R.id.P8).visibility = View.GONE
                    mDataBinding.ivNickName.text = UserManager.getDisplayName()
                }
                AppFlavor.isVipIdentity() -> {
                    mDataBinding.ivNickName.text=""
                }
                AppFlavor.isSettingsMode() -> {
                    mDataBinding.ivAvatar.setImageResource(R.drawable.p1)
                    mDataBinding.ivNickName.text = UserManager.getDisplayName()
                }
                else -> {
                    mDataBinding.ivNickName.text = UserManager.getDisplayName()
                }
            }
            if (AppFlavor.isSmsUser()) {
                mDataBinding.ivAvatar.setImageResource(R.drawable.h3)
                mDataBinding.root.findViewById<View>(R.id.Ok).gone()
            }
            if (AppFlavor.isWeChatUser()) {
                view?.findViewById<View>(R.id.bl)?.visibility = View.INVISIBLE
                view?.findViewById<View>(R.id.kh)?.visibility = View.GONE
            }
        }
        // Local ringtones are loaded only when storage permission is already granted. The result
        // reaches vipLevelView through the ringFlow collector set up in initDataObserver.
        if (AppFlavor.isVipUser() && PermissionHelper.hasStoragePermission()){
            localRingViewModel.loadRings(requireContext())
        }
        // The SMS, monthly and settings flavors handle the avatar in their own branches above. All
        // other flavors load the head image URL here with centre crop, and a flavor-specific
        // drawable serves as both placeholder and error image.
        if (!AppFlavor.isSmsUser() && !AppFlavor.isMonthlyMember() && !AppFlavor.isSettingsMode()) {
            mDataBinding.tvUserDesc.text = ""
            val avatarUrl = UserManager.getHeadImgUrl()
            if (AppFlavor.isBannerFlavor() || AppFlavor.isVipShared()){
                Glide.with(mDataBinding.ivAvatar)
                    .load(avatarUrl)
                    .centerCrop()
                    .error(R.drawable.p1)
                    .placeholder(R.drawable.p1)
                    .into(mDataBinding.ivAvatar)
            }else if(AppFlavor.isWeChatUser() || AppFlavor.isGuestUser() || AppFlavor.isVipIdentity()) {
                Glide.with(mDataBinding.ivAvatar)
                    .load(avatarUrl)
                    .centerCrop()
                    .error(R.drawable.g3)
                    .placeholder(R.drawable.g3)
                    .into(mDataBinding.ivAvatar)
            } else {
                Glide.with(mDataBinding.ivAvatar)
                    .load(avatarUrl)
                    .centerCrop()
                    .error(R.drawable.I2)
                    .placeholder(R.drawable.I2)
                    .into(mDataBinding.ivAvatar)
            }
        }
        // Each load's result arrives through the matching LiveData observer in initDataObserver,
        // so every resume refreshes the counters without touching views here.
        mViewModel.loadMyRingCount()
        mViewModel.loadFavoriteCount()
        mViewModel.loadCenterInfo()
        mViewModel.loadUsuallyList()
        if (AppFlavor.isInvalidMember()||AppFlavor.isPermanentMember()){
            mViewModel.loadLocalRingtones(requireContext())
        }
        // The teenage text is recomputed each resume because the password may have been set or
        // cleared in TeenageActivity.
        refreshTeenageModeText()
        if (AppFlavor.isAccountUser()){
            if (UserManager.isLoggedIn()) {
                // For account users, b8 and a8 (the account-settings row) appear only while logged
                // in.
                mDataBinding.root.findViewById<View>(R.id.b8)?.visible()
                mDataBinding.root.findViewById<View>(R.id.a8)?.visible()
            } else {
                mDataBinding.root.findViewById<View>(R.id.b8)?.gone()
                mDataBinding.root.findViewById<View>(R.id.a8)?.gone()
            }
        }
        if (AppFlavor.isSeasonMember()){
            mViewModel.loadRingBell()
        }
    }

    /**
     * Applies the same flavor split as initView: monthly members update the switch me, settings
     * mode updates the text hb, and other flavors ignore the callback.
     */
    override fun onTeenageModeChanged(enabled: Boolean) {

        if (AppFlavor.isMonthlyMember()){
            teenageModeEnabled = enabled
            mDataBinding.root.findViewById<SwitchCompat>(R.id.me).isChecked = teenageModeEnabled
        }else if (AppFlavor.isSettingsMode()){
            teenageModeEnabled = enabled
            mDataBinding.root.findViewById<TextView>(R.id.hb).text = if (teenageModeEnabled) "" else ""
        }
    }

    private fun onVipInfoClick() {
        openUserPage()
    }

    private fun onNickNameClick() {
        openUserPage()
    }

    private fun onVipClick() {
        when {
                // Logged-in users, and the VIP-user and strict-teen flavors even when logged out,
                // go straight to VipActivity. Everyone else goes through openUserPage, which leads
                // to a login screen when logged out.
                UserManager.isLoggedIn() || AppFlavor.isVipUser() || AppFlavor.isStrictTeen() -> {
                    startActivity(Intent(requireContext(), VipActivity::class.java))
                }
                else -> {
                    openUserPage()
                }
            }
    }

    private fun onClearCacheClick() {
        // Logged-in users see a loading dialog whose text depends on the flavor. A callback posted
        // on hj closes it after 2000 ms and shows a toast; if hj is missing, the safe call posts
        // nothing and the dialog stays open.
        if (UserManager.isLoggedIn()) {
            val msg = if (AppFlavor.isPermanentMember()) "正在清空缓存" else "正在清除缓存"
            LoadingUtils.showLoadingDialog(requireContext(), msg)
            view?.findViewById<View>(R.id.hj)?.postDelayed({
                LoadingUtils.closeDialog()
                ToastUtil.showShort("")
            }, 2000)
        } else {
            startActivity(Intent(requireContext(), LoginActivity::class.java))
        }
    }

    private fun onEmptyClick() {
    }

    private fun onSetClick() {
        startActivity(Intent(requireContext(), SetActivity::class.java))
    }

    private fun onDownloadClick() {
        startActivity(Intent(requireContext(), DownloadRingActivity::class.java))
    }

    // 已登录进入个人页，未登录按模式进入短信或普通登录
    private fun openUserPage() {
        // When logged in, the account, strict-teen, WeChat and standard flavors do nothing here.
        // When logged out, SMS, standard and guest flavors go to SmsLoginActivity and all others
        // go to LoginActivity.
        if (UserManager.isLoggedIn()) {
            if (!AppFlavor.isAccountUser() && !AppFlavor.isStrictTeen() && !AppFlavor.isWeChatUser() && !AppFlavor.isStandardMode()) {
                startActivity(Intent(requireContext(), PersonActivity::class.java))
            }
        } else if (AppFlavor.isSmsUser()) {
            startActivity(Intent(requireContext(), SmsLoginActivity::class.java))
        } else if (!AppFlavor.isStandardMode() && !AppFlavor.isGuestUser()) {
            startActivity(Intent(requireContext(), LoginActivity::class.java))
        } else {
            startActivity(Intent(requireContext(), SmsLoginActivity::class.java))
        }
    }

    /**
     * Rewrites the membership header from UserManager alone. The description, ad mode and view
     * visibility are set only when the view Ok exists. After that come the SMS-specific
     * visibility, the Z9 background colour, the Nk tip and the d7 badge. Every lookup uses a safe
     * call, so flavors lacking a view skip that step.
     */
    private fun refreshVipState() {
        var vipTipText = ""
        // The whole description-and-ad-mode block depends on Ok being present. In a layout without
        // Ok, AdManager.setVipMode is never called from here.
        val vipDescView = view?.findViewById<TextView>(R.id.Ok)
        if (vipDescView != null) {
            if (UserManager.isVipMember()) {
                // Lifetime members get fixed text chosen by flavor. Timed members of the SMS,
                // WeChat and strict-teen flavors take the last else branch. Every other timed
                // member gets the expiry time, with a format pattern that depends on the flavor.
                val desc = if (UserManager.isForeverVip()) {
                    when {
                        AppFlavor.isPermanentMember() || AppFlavor.isSeasonMember() -> "已开通永久会员，享专属特权"
                        AppFlavor.isSmsUser() || AppFlavor.isWeChatUser() || AppFlavor.isStrictTeen() -> "会员有效期至：永久"
                        AppFlavor.isMonthlyMember() -> "永久会员享所有特权"
                        AppFlavor.isVipShared() -> "已开通永久会员，享专属特权"
                        AppFlavor.isStandardMode() -> "永久会员享所有特权"
                        else -> ""
                    }
                } else if (!AppFlavor.isSmsUser() && !AppFlavor.isWeChatUser() && !AppFlavor.isStrictTeen()) {
                    // First match wins: the banner flavor is checked before the permanent member.
                    // For example, a monthly member gets the fixed prefix followed by the expiry
                    // formatted as yyyy/MM/dd, and the standard flavor uses toDateText with the
                    // yyyy.MM.dd pattern instead.
                    when {
                        AppFlavor.isBannerFlavor() -> DateFormatUtil.format(UserManager.getVipExpireTime(), "yyyy/MM/dd") + "到期-立即续费"
                        AppFlavor.isPermanentMember() || AppFlavor.isVipShared() -> "" + UserManager.getVipExpireTime()
                        AppFlavor.isMonthlyMember() -> "会员到期时间：" + DateFormatUtil.format(UserManager.getVipExpireTime(), "yyyy/MM/dd")
                        AppFlavor.isSeasonMember() -> "" + DateFormatUtil.format(UserManager.getVipExpireTime(), "yyyy.MM.dd-HH:mm")
                        AppFlavor.isInvalidMember() -> DateFormatUtil.format(UserManager.getVipExpireTime(), "yyyy.MM.dd HH:mm") + ""
                        AppFlavor.isAccountUser() -> "" + DateFormatUtil.format(UserManager.getVipExpireTime(), "yyyy/MM/dd")
                        AppFlavor.isStandardMode() -> "会员到期时间" + UserManager.getVipExpireTime().toDateText(pattern = "yyyy.MM.dd")
                        !AppFlavor.isGuestUser() && !AppFlavor.isVipIdentity() -> DateFormatUtil.formatDate(UserManager.getVipExpireTime()) + ""
                        else -> UserManager.getVipExpireTime().toDateText(pattern = "yyyy年MM月dd日 HH:mm") + ""
                    }
                } else {
                    "会员有效期至：" + DateFormatUtil.format(UserManager.getVipExpireTime(), "")
                }
                vipDescView.text = desc
                // Every member branch, lifetime or timed, switches AdManager into VIP mode. The
                // lifetime and timed branches differ mainly in whether t1 is hidden and which
                // label and badge views appear.
                if (UserManager.isForeverVip()) {
                    when {
                        AppFlavor.isStrictTeen() -> {
                            AdManager.setVipMode(true)
                            view?.findViewById<View>(R.id.t1)?.gone()
                            mDataBinding.root.findViewById<TextView>(R.id.Ok)?.visible()
                            mDataBinding.root.findViewById<ImageView>(R.id.c7)?.visible()
                        }
                        AppFlavor.isMonthlyMember() -> {
                            AdManager.setVipMode(true)
                            view?.findViewById<View>(R.id.t1)?.visibility = View.GONE
                            mDataBinding.root.findViewById<TextView>(R.id.Ok)?.visibility = View.VISIBLE
                            mDataBinding.root.findViewById<ImageView>(R.id.h7)?.visibility = View.VISIBLE
                        }
                        AppFlavor.isVipShared() -> {
                            AdManager.setVipMode(true)
                            mDataBinding.root.findViewById<TextView>(R.id.Mk)?.text = ""
                            mDataBinding.root.findViewById<TextView>(R.id.Nk)?.text = ""
                            mDataBinding.root.findViewById<TextView>(R.id.Qk)?.text = "已享会员特权"
                            // Lifetime VIP-shared members make clVip unclickable. The WeChat
                            // branches further down make it clickable again, but they do not
                            // affect this flavor.
                            mDataBinding.clVip.isClickable = false
                        }
                        AppFlavor.isWeChatUser() -> {
                            AdManager.setVipMode(true)
                            mDataBinding.root.findViewById<TextView>(R.id.Ok)?.visibility = View.VISIBLE
                            view?.findViewById<TextView>(R.id.Ok)?.text = "会员有效期至：永久"
                            view?.findViewById<View>(R.id.Nk)?.visibility = View.GONE
                            view?.findViewById<View>(R.id.t1)?.visibility = View.GONE
                            mDataBinding.root.findViewById<ImageView>(R.id.h7)?.visibility = View.VISIBLE
                        }
                        AppFlavor.isStandardMode() -> {
                            AdManager.setVipMode(true)
                            fv<TextView>(R.id.Nk).text = ""
                            val vipLabel = fv<ShapeTextView>(R.id.Rk)
                            vipLabel.setTextColor(Color.parseColor(""))
                            vipLabel.text = UserManager.getVipName()
                            // The VIP label takes its text from UserManager.getVipName(), and its
                            // gradient is rebuilt through the shape builder and applied back with
                            // into.
                            vipLabel.shapeBuilder?.setGradientStartColor(Color.parseColor(""))?.setGradientCenterColor(Color.parseColor(""))
                                ?.setGradientEndColor(Color.parseColor(""))?.into(vipLabel)
                        }
                        AppFlavor.isGuestUser() || AppFlavor.isVipIdentity() -> {
                            AdManager.setVipMode(true)
                            fv<TextView>(R.id.Nk).text = ""
                        }
                    }
                } else {
                    when {
                        AppFlavor.isStrictTeen() -> {
                            AdManager.setVipMode(true)
                            view?.findViewById<View>(R.id.t1)?.visible()
                            mDataBinding.root.findViewById<TextView>(R.id.Ok)?.visible()
                            mDataBinding.root.findViewById<ImageView>(R.id.c7)?.visible()
                        }
                        AppFlavor.isMonthlyMember() -> {
                            AdManager.setVipMode(true)
                            mDataBinding.root.findViewById<TextView>(R.id.Pk)?.text = "立即开通永久会员，享受所有特权"
                            // For timed monthly members, t1 is hidden only when
                            // AppConfig.getChannel() equals the literal compared here; otherwise
                            // it is shown. The same channel test recurs in the WeChat and
                            // non-member branches.
                            if (AppConfig.getChannel() == "004") {
                                view?.findViewById<View>(R.id.t1)?.visibility = View.GONE
                            } else {
                                view?.findViewById<View>(R.id.t1)?.visibility = View.VISIBLE
                            }
                            mDataBinding.root.findViewById<ImageView>(R.id.h7)?.visibility = View.VISIBLE
                            mDataBinding.root.findViewById<TextView>(R.id.Ok)?.visibility = View.VISIBLE
                        }
                        AppFlavor.isVipShared() -> {
                            AdManager.setVipMode(true)
                            mDataBinding.root.findViewById<TextView>(R.id.Mk)?.text = ""
                            mDataBinding.root.findViewById<TextView>(R.id.Nk)?.text = ""
                            mDataBinding.root.findViewById<TextView>(R.id.Qk)?.text = "已享会员特权"
                        }
                        AppFlavor.isWeChatUser() -> {
                            AdManager.setVipMode(true)
                            mDataBinding.clVip.isClickable = true
                            view?.findViewById<View>(R.id.Nk)?.visibility = View.VISIBLE
                            if (AppConfig.getChannel() == "004") {
                                view?.findViewById<View>(R.id.t1)?.visibility = View.GONE
                            } else {
                                view?.findViewById<View>(R.id.t1)?.visibility = View.VISIBLE
                            }
                            mDataBinding.root.findViewById<ImageView>(R.id.h7)?.visibility = View.VISIBLE
                            mDataBinding.root.findViewById<TextView>(R.id.Ok)?.visibility = View.VISIBLE
                        }
                        AppFlavor.isStandardMode() -> {
                            AdManager.setVipMode(true)
                            fv<TextView>(R.id.Nk).text = ""
                            val vipLabel = fv<ShapeTextView>(R.id.Rk)
                            vipLabel.setTextColor(Color.parseColor(""))
                            vipLabel.text = UserManager.getVipName()
                            vipLabel.shapeBuilder?.setGradientStartColor(Color.parseColor(""))?.setGradientCenterColor(Color.parseColor(""))
                                ?.setGradientEndColor(Color.parseColor(""))?.into(vipLabel)
                        }
                        AppFlavor.isGuestUser() || AppFlavor.isVipIdentity() -> {
                            AdManager.setVipMode(true)
                            fv<TextView>(R.id.Nk).text = ""
                        }
                    }
                }
            } else {
                // Non-members get a flavor-specific prompt. Permanent and season members build
                // theirs around the string resource b, and any unlisted flavor falls through to
                // the generic prompt.
                val desc = when {
                    AppFlavor.isBannerFlavor() -> ""
                    AppFlavor.isPermanentMember() -> "" + getString(R.string.b) + "会员，享专属特权"
                    AppFlavor.isMonthlyMember() -> "立即开通享受所有特权"
                    AppFlavor.isVipShared() -> "成为会员获取更多权益"
                    AppFlavor.isAccountUser() -> "立即开通享受所有特权"
                    AppFlavor.isSeasonMember() -> "" + getString(R.string.b) + ""
                    AppFlavor.isStandardMode() -> "立即开通享受所有特权"
                    else -> "开通立享多项专属特权"
                }
                vipDescView.text = desc
                // Every non-member branch switches AdManager out of VIP mode, including the final
                // else for guest and VIP-identity flavors.
                when {
                    AppFlavor.isMonthlyMember() -> {
                        AdManager.setVipMode(false)
                        mDataBinding.root.findViewById<TextView>(R.id.Ok)?.visibility = View.GONE
                        if (AppConfig.getChannel() == "004") {
                            view?.findViewById<View>(R.id.t1)?.visibility = View.GONE
                        } else {
                            view?.findViewById<View>(R.id.t1)?.visibility = View.VISIBLE
                        }
                        mDataBinding.root.findViewById<ImageView>(R.id.h7)?.visibility = View.GONE
                    }
                    AppFlavor.isWeChatUser() -> {
                        mDataBinding.clVip.isClickable = true
                        AdManager.setVipMode(false)
                        view?.findViewById<View>(R.id.Nk)?.visibility = View.VISIBLE
                        if (AppConfig.getChannel() == "004") {
                            view?.findViewById<View>(R.id.t1)?.visibility = View.GONE
                        } else {
                            view?.findViewById<View>(R.id.t1)?.visibility = View.VISIBLE
                        }
                        mDataBinding.root.findViewById<TextView>(R.id.Ok)?.visibility = View.GONE
                        mDataBinding.root.findViewById<ImageView>(R.id.h7)?.visibility = View.GONE
                    }
                    AppFlavor.isStrictTeen() -> {
                        AdManager.setVipMode(false)
                        view?.findViewById<View>(R.id.t1)?.visible()
                        mDataBinding.root.findViewById<TextView>(R.id.Ok)?.invisible()
                        mDataBinding.root.findViewById<ImageView>(R.id.c7)?.gone()
                    }
                    AppFlavor.isStandardMode() -> {
                        AdManager.setVipMode(false)
                        fv<TextView>(R.id.Nk).text = ""
                        val vipLabel = fv<ShapeTextView>(R.id.Rk)
                        vipLabel.setTextColor(-1)
                        vipLabel.text = ""
                        vipLabel.shapeBuilder?.setGradientStartColor(Color.parseColor(""))?.setGradientEndColor(Color.parseColor(""))?.into(vipLabel)
                    }
                    !AppFlavor.isGuestUser() && !AppFlavor.isVipIdentity() -> {
                        AdManager.setVipMode(false)
                        mDataBinding.root.findViewById<TextView>(R.id.Mk)?.text = ""
                        mDataBinding.root.findViewById<TextView>(R.id.Qk)?.text = "暂未享有会员特权"
                    }
                    else -> {
                        AdManager.setVipMode(false)
                        fv<TextView>(R.id.Nk).text = ""
                    }
                }
            }
        }
        // This runs whether or not Ok exists. For the SMS flavor, members show Vl and Ok and hide
        // t1 only when lifetime, while non-members hide Vl and Ok. In an SMS-only build the
        // non-member check reaches the first branch, so t1 is shown.
        if (AppFlavor.isSmsUser()) {
            if (UserManager.isVipMember()) {
                view?.findViewById<View>(R.id.Vl)?.visible()
                view?.findViewById<TextView>(R.id.Ok)?.visible()
                if (UserManager.isForeverVip()) {
                    view?.findViewById<View>(R.id.t1)?.gone()
                } else {
                    view?.findViewById<View>(R.id.t1)?.visible()
                }
            } else {
                view?.findViewById<View>(R.id.Vl)?.gone()
                view?.findViewById<TextView>(R.id.Ok)?.gone()
                if (!AppFlavor.isWeChatUser() && !AppFlavor.isMonthlyMember()) {
                    view?.findViewById<View>(R.id.t1)?.visible()
                } else if (AppConfig.getChannel() == "004") {
                    view?.findViewById<View>(R.id.t1)?.gone()
                } else {
                    view?.findViewById<View>(R.id.t1)?.visible()
                }
            }
        }
        // The Z9 background is repainted through its shape builder: one colour for members and
        // #FFECCB for non-members.
        view?.findViewById<ShapeLinearLayout>(R.id.Z9)?.let { layout ->
            if (UserManager.isVipMember()) {
                layout.shapeBuilder?.setSolidColor("".toColor())?.into(layout)
            } else {
                layout.shapeBuilder?.setSolidColor("#FFECCB".toColor())?.into(layout)
            }
        }
        view?.findViewById<TextView>(R.id.Nk)?.let { tipView ->
            if (UserManager.isVipMember()) {
                if (!AppFlavor.isHomeCountdown() && !AppFlavor.isStrictTeen()) {
                    if (!AppFlavor.isStandardMode()) {
                        vipTipText = ""
                    }
                } else {
                    vipTipText = ""
                }
                tipView.text = vipTipText
                // In the season flavor, the Nk tip is hidden for lifetime members and shown for
                // timed members and non-members. The VIP-user flavor recolours it instead, white
                // (-1) for members.
                if (AppFlavor.isSeasonMember()) {
                    if (UserManager.isForeverVip()) {
                        tipView.gone()
                    } else {
                        tipView.visible()
                    }
                } else if (AppFlavor.isVipUser()) {
                    tipView.setTextColor(-1)
                }
            } else {
                tipView.text = ""
                if (AppFlavor.isSeasonMember()) {
                    tipView.visible()
                } else if (AppFlavor.isVipUser()) {
                    tipView.setTextColor("".toColor())
                }
            }
        }
        view?.findViewById<ImageView>(R.id.d7)?.let { badge ->
            if (UserManager.isVipMember()) {
                // The badge d7 switches between drawable P1 for members and O1 for non-members.
                badge.setImageResource(R.drawable.P1)
            } else {
                badge.setImageResource(R.drawable.O1)
            }
        }
    }

    /**
     * Wraps DialogUtil.requestStoragePermission with a fixed tip text. A grant runs onGranted; a
     * denial shows the lazily created storagePermissionDialog. requireActivity() means this may
     * only be called while the fragment is attached.
     */
    private fun requestStoragePermission(message: String = "", onGranted: () -> Unit) {
        DialogUtil.requestStoragePermission(
            requireActivity(),
            tip = "存储权限使用说明：为您展示本地铃声",
            callback = { granted: Boolean ->
                if (granted) {
                    onGranted()
                } else {
                    storagePermissionDialog.show()
                }
            }
        )
    }

    /**
     * Only the account-user and guest flavors show teenage-mode status in ak. Both read
     * hasPassword fresh each time instead of using teenageModeEnabled, which those flavors never
     * set.
     */
    private fun refreshTeenageModeText() {
        val activeText = ""
        if (AppFlavor.isAccountUser()) {
            val active = com.obsadex.ringelves.teenage.TeenageModeController.hasPassword()
            fv<TextView>(R.id.ak).text = if (!active) "" else activeText
        } else if (AppFlavor.isGuestUser()) {
            val active = com.obsadex.ringelves.teenage.TeenageModeController.hasPassword()
            fv<TextView>(R.id.ak).text = if (!active) "" else activeText
        }
    }

    override fun regEvent(): Boolean = true

    /**
     * Constructed with the fragment, so FragmentStateAdapter uses its childFragmentManager and
     * lifecycle. That is why the first page can be found in childFragmentManager under the tag f0.
     */
    inner class ViewPager2Adapter :
        FragmentStateAdapter(this@MineFragment) {

        override fun createFragment(position: Int): Fragment {
            // Hands back the instance stored in fragmentList rather than building a new one, so
            // position must stay within the list built in initView.
            return fragmentList[position]
        }

        /**
         * The page count follows fragmentList, so the season and guest flavors get an empty pager.
         */
        override fun getItemCount(): Int = fragmentList.size
    }

    /**
     * Created on the first permission denial and reused for all later denials. The cast needs the
     * fragment to be attached to an AppCompatActivity at that moment.
     */
    internal val storagePermissionDialog by lazy {
        DialogUtil.createPermissionDialog("存储权限使用说明：","为您展示本地铃声",activity as AppCompatActivity)
    }


}
