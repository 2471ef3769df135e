/*
 * Runs the app's main screen: a row of bottom tabs drives a ViewPager2 that can't be swiped, and
 * setupTabs picks the pages, icons and titles from the build flavor. initView fills three parallel
 * lists and inflates one weighted tab view per fragment. It also wires a page-change callback that
 * keeps the tab highlight, the tab-switch interstitial, PageSelectEvent and the bottom play bar in
 * step with the current page. Some flavors attach the bottom bar fragment, and it is shown or
 * hidden from the current page and from the player's playingMusicItem. Member info is loaded for
 * bound users and reloaded five seconds after payment events, and in two flavors it toggles ad
 * removal. EventBus events can also move the pager, and the class answers the agreement and
 * member-benefit dialog requests.
 */
package com.obsadex.ringelves.ui.main

import android.content.Intent
import android.os.Build
import android.os.SystemClock
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.viewpager2.adapter.FragmentStateAdapter
import androidx.viewpager2.widget.ViewPager2
import com.obsadex.ringelves.R
import com.obsadex.ringelves.base.BusinessBaseActivity
import com.obsadex.ringelves.databinding.ActivityMainBinding
import com.obsadex.ringelves.event.MainTabSwitchEvent
import com.obsadex.ringelves.event.PageSelectEvent
import com.obsadex.ringelves.event.ToHomeFragmentEvent
import com.obsadex.ringelves.event.ToHomeFragmentEvent2
import com.obsadex.ringelves.event.WeChatAuthEvent
import com.obsadex.ringelves.event.ZFBResultEvent
import com.obsadex.ringelves.repository.bean.MemberInfo
import com.obsadex.ringelves.service.IncomingPhoneService
import com.obsadex.ringelves.teenage.TeenageModeController
import com.obsadex.ringelves.ui.callvideo.CallVideoFragment
import com.obsadex.ringelves.ui.classify.ClassifyNewFragment
import com.obsadex.ringelves.ui.classify.RankListFragment
import com.obsadex.ringelves.ui.classify.SingerFragment
import com.obsadex.ringelves.ui.classify.ThemeFragment
import com.obsadex.ringelves.ui.classify.TopClassifyFragment
import com.obsadex.ringelves.ui.crbt.CrbtFragment
import com.obsadex.ringelves.ui.dialog.MemberBenefitsDialog
import com.obsadex.ringelves.ui.district.DistrictFragment
import com.obsadex.ringelves.ui.find.FindFragment
import com.obsadex.ringelves.ui.find.KnowledgeFragment
import com.obsadex.ringelves.ui.find.NewKnowledgeFragment
import com.obsadex.ringelves.ui.free.FreeTabRankingFragment
import com.obsadex.ringelves.ui.home.CTHomeFragment
import com.obsadex.ringelves.ui.home.CTRingFragment
import com.obsadex.ringelves.ui.home.CsCyFreeRingtonesHomeFragment
import com.obsadex.ringelves.ui.home.CsctRingtonesHomeFragment
import com.obsadex.ringelves.ui.home.CscyFreeRingtonesTopFragment
import com.obsadex.ringelves.ui.home.FRTClassFragment
import com.obsadex.ringelves.ui.home.FRTHomeFragment
import com.obsadex.ringelves.ui.home.FTBellSheetFragment
import com.obsadex.ringelves.ui.home.FTHomeFragment
import com.obsadex.ringelves.ui.home.FTThemeFragment
import com.obsadex.ringelves.ui.home.FeatureRingtoneFragment
import com.obsadex.ringelves.ui.home.FreeRingtonesHomeFragment
import com.obsadex.ringelves.ui.home.HomeDiffFragment
import com.obsadex.ringelves.ui.home.HomeFragment
import com.obsadex.ringelves.ui.home.HomeFreeFragment
import com.obsadex.ringelves.ui.home.HotFeatureFragment
import com.obsadex.ringelves.ui.home.PopularHomeFragment
import com.obsadex.ringelves.ui.home.PopularRingSheetFragment
import com.obsadex.ringelves.ui.home.QWBellSheetFragment
import com.obsadex.ringelves.ui.home.QWHomeFragment
import com.obsadex.ringelves.ui.home.RingSearchHomeFragment
import com.obsadex.ringelves.ui.home.RingToneDaQuanFreeHomeFragment
import com.obsadex.ringelves.ui.home.XreeHomeFragment
import com.obsadex.ringelves.ui.home.XreeRingFragment
import com.obsadex.ringelves.ui.local.fragment.LocalMusicFragment
import com.obsadex.ringelves.ui.login.activity.SmsLoginActivity
import com.obsadex.ringelves.ui.mine.activity.VipActivity
import com.obsadex.ringelves.ui.mine.fragment.LuckyWheelFragment
import com.obsadex.ringelves.ui.mine.fragment.MineFragment
import com.obsadex.ringelves.ui.mine.fragment.MyRingBillFragment
import com.obsadex.ringelves.ui.mine.fragment.MyRingtoneFragment
import com.obsadex.ringelves.ui.mine.fragment.NewLocalRingFragment
import com.obsadex.ringelves.ui.mine.fragment.NewMineFragment
import com.obsadex.ringelves.ui.mine.fragment.SettingsFragment
import com.obsadex.ringelves.ui.play.fragment.BottomBarFragment
import com.obsadex.ringelves.ui.ranking.FreeRankingFragment
import com.obsadex.ringelves.ui.ranking.FreeRingtonesMineFragment
import com.obsadex.ringelves.ui.ranking.FreeRingtonesRankFragment
import com.obsadex.ringelves.ui.ranking.RankingFragment
import com.obsadex.ringelves.ui.ranking.ThemeFreeRankingFragment
import com.obsadex.ringelves.ui.ranking.TopRingRankFragment
import com.obsadex.ringelves.ui.search.SearchFragment
import com.obsadex.ringelves.ui.show.fragment.ShowRankFragment
import com.obsadex.ringelves.ui.trend.TrendListFragment
import com.obsadex.ringelves.ui.videoringtone.VideoRingtoneListFragment
import com.jallenia.base.base.AdBaseActivity
import com.jallenia.base.base.BaseLazyFragment
import com.jallenia.base.config.ProjectConfig
import com.jallenia.base.util.LogUtil
import com.jallenia.base.util.MMKVUtil
import com.jallenia.base.util.ToastUtil
import com.ralterix.android.ad.core.AdCoreConfig
import com.ralterix.android.tools.weather.NewWeatherFragment
import com.ralterix.android.tools.widget.article.ArticleFragment
import com.ralterix.android.tools.widget.wallpaper.WallpaperFragment
import org.greenrobot.eventbus.ThreadMode
import org.koin.androidx.viewmodel.ext.android.viewModel
import snow.player.lifecycle.PlayerViewModel
import unnamed.AdStateChecks
import unnamed.AgreementChain
import unnamed.AppConfig
import unnamed.DialogCallback
import unnamed.InsertAdHelper
import org.greenrobot.eventbus.EventBus
import unnamed.MemberBenefitChain
import unnamed.PlayerBinder
import unnamed.PrivacyDialogs
import unnamed.TextStyleUtils
import unnamed.UrlConfig
import unnamed.UserStore
import org.greenrobot.eventbus.Subscribe

/**
 * mViewModel supplies loadVipInfo and the vipInfo LiveData, and mDataBinding exposes the pager and
 * tabBarRight that nearly every method here reads.
 */
class MainActivity : BusinessBaseActivity<MainViewModel, ActivityMainBinding>(), DialogCallback {

    /**
     * Parallel to tabTitles and tabFragments: index i of each list describes the same tab.
     * createTabView reads tabIcons[i] and tabTitles[i] for every fragment index, so every branch
     * of setupTabs must give all three lists the same length.
     */
    private var tabIcons = ArrayList<Int>()
    private var tabTitles = ArrayList<String>()
    /**
     * The pager adapter hands out these exact instances instead of building new ones. fromBack
     * falls back to them when the FragmentManager has no fragment tagged for a position.
     */
    private var tabFragments = ArrayList<Fragment>()
    /**
     * Starts at 0, so the first back press always shows the toast once the device has been up for
     * more than two seconds.
     */
    private var lastBackPressTime = 0L// 上次按返回键的时间（SystemClock.elapsedRealtime()）

    /**
     * A PlayerViewModel scoped to this activity. The current-item LiveData from playingMusicItem decides
     * whether the bottom bar may show.
     */
    private val playerViewModel by lazy { ViewModelProvider(this).get(PlayerViewModel::class.java) }

    /**
     * Activity-scoped Koin view model that holds the selected position and a per-position flag.
     * selectTabWithAd reads that flag to decide whether switching to a tab shows an interstitial.
     */
    private val tabSwitchViewModel: TabSwitchInsertAdViewModel by viewModel()

    // 添加 BottomBarFragment 实例
    private val bottomBarFragment by lazy { BottomBarFragment() }

    /**
     * Private forwarding helpers called from the anonymous adapter and page-change callback in
     * initView and from the delayed payment runnables. Each one only passes through to the
     * instance.
     */
    companion object {
        @JvmStatic
        private fun updateTabSelectionStatic(activity: MainActivity, position: Int) {
            activity.updateTabSelection(position)
        }

        @JvmStatic
        private fun getTabFragments(activity: MainActivity): ArrayList<Fragment> {
            return activity.tabFragments
        }

        @JvmStatic
        private fun onPageSelectedTab(activity: MainActivity, position: Int) {
            activity.selectTabWithAd(position)
        }

        @JvmStatic
        private fun updateBottomBarVisibilityStatic(activity: MainActivity) {
            activity.updateBottomBarVisibility()
        }

        /**
         * Runs five seconds after a WeChat pay event. The bound check happens when the runnable
         * fires, not when the event arrived, so a user who unbinds in between gets no reload.
         */
        @JvmStatic
        private fun refreshAfterWeChatPay(activity: MainActivity) {
            if (UserStore.isBound()) {
                activity.mViewModel.loadVipInfo()
            }
        }

        /**
         * Same logic as refreshAfterWeChatPay, reached from onZfbPaySuccessEvent's delayed
         * runnable.
         */
        @JvmStatic
        private fun refreshAfterZfbPay(activity: MainActivity) {
            if (UserStore.isBound()) {
                activity.mViewModel.loadVipInfo()
            }
        }
    }

    override fun getLayoutId(): Int = R.layout.M

    override fun initVar() {
        // Binding happens before initView, so the player state is ready when initDataObserver
        // subscribes to playingMusicItem.
        PlayerBinder.bind(requireContext(), playerViewModel)
        // Runs once per initVar call, so each new instance of this activity asks for the
        // incoming-call service again.
        startIncomingPhoneService()
    }

    private fun startIncomingPhoneService() {
        val intent = Intent(this, IncomingPhoneService::class.java)
        // From API 26 a background app may not start a plain service, so startForegroundService is
        // used. A service started this way must call startForeground within a few seconds or the
        // system stops it with an error.
        if (Build.VERSION.SDK_INT >= 26) {
            startForegroundService(intent)
        } else {
            startService(intent)
        }
    }

    /**
     * setupTabs must run first, because the tab-view loop, offscreenPageLimit and the adapter all
     * read the lists it fills.
     */
    override fun initView() {
        setupTabs()

        // 动态创建 Tab
        for (i in tabFragments.indices) {
            // Views are added in fragment order, so child i of tabBarRight belongs to page i;
            // updateTabSelection depends on that match.
            val tabView = createTabView(i)
            mDataBinding.tabBarRight.addView(tabView)
        }

        // 配置 ViewPager2
        if (tabFragments.isNotEmpty()) {
            // Keeps every page alive once created; for example, four tabs give a limit of 4. The
            // isNotEmpty guard matters because ViewPager2 rejects a limit of 0.
            mDataBinding.pager.offscreenPageLimit = tabFragments.size
        }

        // FragmentStateAdapter built on this activity's fragment manager and lifecycle. It tags
        // each attached page as "f" plus its item id, which by default equals the position, and
        // fromBack looks pages up by that tag.
        mDataBinding.pager.adapter = object : FragmentStateAdapter(this) {
            override fun getItemCount(): Int = getTabFragments(this@MainActivity).size

            // The list index is the adapter position, so the order of tabFragments defines the
            // page order; the same instance is returned on every call for a position.
            override fun createFragment(position: Int): Fragment = getTabFragments(this@MainActivity)[position]
        }

        // 禁用滑动以使用自定义的 Tab 切换
        mDataBinding.pager.isUserInputEnabled = false

        // ViewPager2 page change callback
        mDataBinding.pager.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
            // Runs for every real page change, whether it comes from a tap or an EventBus handler.
            // On a tap, selectTab posts PageSelectEvent as well, so that path posts it twice for
            // one change.
            override fun onPageSelected(position: Int) {
                updateTabSelectionStatic(this@MainActivity, position)
                // 切换页签时按需展示插屏广告
                onPageSelectedTab(this@MainActivity, position)

                // 发送页面选择事件
                EventBus.getDefault().post(PageSelectEvent(position))

                // 根据当前选中的tab更新BottomBar的显示状态
                updateBottomBarVisibilityStatic(this@MainActivity)
            }
        })

        // 设置初始选中tab
        selectTab(0, true)
    }

    // 根据播放情况以及tab位置动态控制 BottomBarFragment 的显示/隐藏
    private fun updateBottomBarVisibility() {
        // Example: in the classify flavor with a song loaded, page 1 gives shouldHide false and
        // the bar shows, while page 2 hides it. Flavors that attach the bar in setupTabs but
        // aren't named here, such as qw or xree, always reach the last branch and keep it hidden.
        val currentPosition = mDataBinding.pager.currentItem
        val shouldHide = if (AdStateChecks.isClassifyFlavor()
            || AdStateChecks.isTrendFlavor()
            || AdStateChecks.isSearchFlavor()) {
            // 只有第0和第1页显示BottomBar
            currentPosition != 0 && currentPosition != 1
        } else if (AdStateChecks.isFeatureRingtoneFlavor()) {
            // 只有前三页显示BottomBar
            currentPosition != 0 && currentPosition != 1 && currentPosition != 2
        } else {
            // 其他模式下隐藏BottomBar
            true
        }
        
        // Showing needs both an allowed page and a non-null current item. When the item becomes
        // null, the playingMusicItem observer reruns this method and takes the hide branch.
        if (!shouldHide && playerViewModel.playingMusicItem.value != null) {
            // 存在BottomBar容器时才显示
            if (findViewById<android.view.View>(R.id.g3) != null) {
                val transaction = supportFragmentManager.beginTransaction()
                transaction.show(bottomBarFragment)
                transaction.commit()
            }
        } else {
            // 存在BottomBar容器时才隐藏
            if (findViewById<android.view.View>(R.id.g3) != null) {
                val transaction = supportFragmentManager.beginTransaction()
                transaction.hide(bottomBarFragment)
                transaction.commit()
            }
        }
    }

    //点击了Tab
    private fun onTabViewClick(activity: MainActivity, position: Int, view: View) {
        // forceRefresh is false, so a tap on the tab that is already selected does nothing.
        activity.selectTab(position, false)
    }

    /**
     * A non-smooth setCurrentItem to a different page dispatches onPageSelected straight away, so
     * the callback's ad, event and bottom-bar work runs before this method posts its own
     * PageSelectEvent. forceRefresh lets initView redo the highlight and the event for page 0,
     * which is already current.
     */
    private fun selectTab(position: Int, forceRefresh: Boolean) {
        val binding = mDataBinding
        if (position != binding.pager.currentItem || forceRefresh) {
            updateTabSelection(position)
            binding.pager.setCurrentItem(position, false)
            // 发送页面选择事件
            EventBus.getDefault().post(PageSelectEvent(position))
        }
    }

    /** 带广告的选中方法 */
    private fun selectTabWithAd(position: Int) {
        // 记录当前页
        tabSwitchViewModel.setSelectedPosition(position)

        // 需要时展示插屏
        if (tabSwitchViewModel.isShown(position)) {
            // The interstitial shows only when isShown returns true for this position. When the ad
            // flow finishes, the flag is set to false for that position, so later switches to the
            // same tab skip the ad unless the view model sets it again.
            InsertAdHelper.showInsertAd(this, onFinished = {
                // 更新该页的插屏状态
                tabSwitchViewModel.setShown(position, false)
            })
        }
    }

    // 更新Tab的选中状态
    private fun updateTabSelection(position: Int) {
        // Walks every tab, so exactly one image/text pair ends up selected. Any extra child added
        // to tabBarRight ahead of the tabs would shift these indices and select the wrong views.
        for (i in tabFragments.indices) {
            val tabImageView = mDataBinding.tabBarRight.getChildAt(i).findViewById<ImageView>(R.id.K6)
            val tabTextView = mDataBinding.tabBarRight.getChildAt(i).findViewById<TextView>(R.id.Sg)
            
            // The selected or normal text style from TextStyleUtils is applied only in the
            // knowledge, qw, free-video-ringtone, frt and daquan flavors; other flavors rely on
            // the isSelected state alone.
            if (i == position) {
                tabImageView.isSelected = true
                tabTextView.isSelected = true
                // 应用选中文字样式
                if (AdStateChecks.isKnowledgeFlavor() || AdStateChecks.isQwFlavor() || AdStateChecks.isFreeVideoRingtoneFlavor() || AdStateChecks.isFrtFlavor() || AdStateChecks.isDaQuanFlavor()) TextStyleUtils.applySelectedStyle(tabTextView)
            } else {
                tabImageView.isSelected = false
                tabTextView.isSelected = false
                // 恢复未选中文字样式
                if (AdStateChecks.isKnowledgeFlavor() || AdStateChecks.isQwFlavor() || AdStateChecks.isFreeVideoRingtoneFlavor() || AdStateChecks.isFrtFlavor() || AdStateChecks.isDaQuanFlavor()) TextStyleUtils.applyNormalStyle(tabTextView)
            }
        }
    }

    // 创建Tab的View
    private fun createTabView(position: Int): View {
        // Inflated without a parent, so the root's XML layout params are not applied; they are
        // replaced below.
        val view = layoutInflater.inflate(R.layout.H5, null)
        val tabImageView = view.findViewById<ImageView>(R.id.K6)
        val tabTextView = view.findViewById<TextView>(R.id.Sg)
        // Throws IndexOutOfBoundsException if tabIcons or tabTitles is shorter than tabFragments.
        tabImageView.setImageResource(tabIcons[position])
        tabTextView.text = tabTitles[position]
        
        // Pre-selects tab 0 to match the pager's starting page. The qw flavor isn't in this style
        // list, but selectTab(0, true) in initView calls updateTabSelection, which applies the
        // selected style for qw as well.
        if (position == 0) {
            tabImageView.isSelected = true
            tabTextView.isSelected = true
            // 应用选中文字样式
            if (AdStateChecks.isKnowledgeFlavor() || AdStateChecks.isFreeVideoRingtoneFlavor() || AdStateChecks.isFrtFlavor() || AdStateChecks.isDaQuanFlavor()) TextStyleUtils.applySelectedStyle(tabTextView)
        }
        
        // Zero width with weight 1 shares the row equally; for example, four tabs each take a
        // quarter of tabBarRight.
        val lp = LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.MATCH_PARENT)
        lp.weight = 1f
        view.layoutParams = lp
        
        // position is captured per view, so each click selects the page at that tab's own index.
        view.setOnClickListener {
            onTabViewClick(this, position, it)
        }
        
        return view
    }

    /**
     * Branches are tested in order and the first matching flavor wins, so moving a check earlier
     * changes which tabs a build gets. If no flavor matches, the last two branches choose three or
     * four tabs from AppConfig.isCallVideoHidden. Only some branches attach bottomBarFragment to
     * g3.
     */
    private fun setupTabs() {
        if (AdStateChecks.isFreeVideoRingtoneFlavor()) {
            tabIcons = arrayListOf(R.drawable.t3, R.drawable.u3, R.drawable.w3)
            tabTitles = arrayListOf("首页", "视频铃声", "我的")
            tabFragments = arrayListOf(
                HomeFreeFragment.newInstance(),
                VideoRingtoneListFragment.newInstance(),
                MineFragment.newInstance()
            )
        }
        else if (AdStateChecks.isKnowledgeFlavor()) {
            tabIcons = arrayListOf(R.drawable.t3, R.drawable.u3, R.drawable.v3, R.drawable.w3)
            tabTitles = arrayListOf("铃声", "热门", "小知识", "我的")
            tabFragments = arrayListOf(
                HomeFragment.newInstance(),
                HotFeatureFragment(),
                KnowledgeFragment(), // 小知识页面
                MineFragment.newInstance()
            )
        } else if (AdStateChecks.isSearchFlavor()) {
            tabIcons = arrayListOf(R.drawable.t3, R.drawable.u3, R.drawable.v3, R.drawable.w3)
            tabTitles = arrayListOf("首页", "榜单", "搜索", "个人中心")
            tabFragments = arrayListOf(
                HomeFreeFragment.newInstance(),
                RankListFragment.newInstance(),
                SearchFragment.newInstance(),
                MineFragment.newInstance()
            )
            // 添加 BottomBarFragment 到 FragmentManager
            supportFragmentManager.beginTransaction().apply {
                // replace removes whatever fragment g3 holds and adds the bar. commit is
                // asynchronous, so the bar is attached after this method returns.
                replace(R.id.g3, bottomBarFragment)
                commit()
            }
        } else if (AdStateChecks.isClassifyFlavor()) {
            tabIcons = arrayListOf(R.drawable.t3, R.drawable.u3, R.drawable.v3, R.drawable.w3)
            tabTitles = arrayListOf("首页", "分类", "视频铃声", "我的")

            tabFragments= arrayListOf(
                HomeFragment.newInstance(),
                ClassifyNewFragment.newInstance(),
                VideoRingtoneListFragment.newInstance(),
                MineFragment.newInstance())

            // 添加 BottomBarFragment 到 FragmentManager
            supportFragmentManager.beginTransaction().apply {
                replace(R.id.g3, bottomBarFragment)
                commit()
            }
        } else if (AdStateChecks.isTopRingFlavor()) {
            tabIcons = arrayListOf(R.drawable.t3, R.drawable.u3, R.drawable.v3, R.drawable.w3)
            tabTitles = arrayListOf("首页", "分类", "榜单", "我的")
            tabFragments = arrayListOf(
                HomeFragment.newInstance(),
                TopClassifyFragment.newInstance(),
                TopRingRankFragment(),
                MineFragment.newInstance())
            
            // 添加 BottomBarFragment 到 FragmentManager
            supportFragmentManager.beginTransaction().apply {
                replace(R.id.g3, bottomBarFragment)
                commit()
            }
        } else if (AdStateChecks.isDistrictFlavor()) {
            tabIcons = arrayListOf(R.drawable.t3, R.drawable.u3, R.drawable.v3, R.drawable.w3)
            tabTitles = arrayListOf("首页", "分区", "发现", "我的")
            tabFragments = arrayListOf(
                HomeDiffFragment.newInstance(),
                DistrictFragment.newInstance(),
                FindFragment.newInstance(),
                MineFragment.newInstance())
        }else if (AdStateChecks.isWallpaperFlavor()) {
            tabIcons = arrayListOf(R.drawable.t3, R.drawable.u3, R.drawable.v3, R.drawable.w3)
            tabTitles = arrayListOf("首页", "榜单", "壁纸", "我的")
            tabFragments = arrayListOf(
                HomeFragment.newInstance(),
                RankingFragment.newInstance(),
                WallpaperFragment.newInstance(1),
                MineFragment.newInstance())
        } else if (AdStateChecks.isWeatherFlavor()) {
            tabIcons = arrayListOf(R.drawable.t3, R.drawable.u3, R.drawable.v3, R.drawable.w3)
            tabTitles = arrayListOf("首页", "今日天气", "星文", "我的")
            tabFragments = arrayListOf(
                HomeFragment.newInstance(),
                NewWeatherFragment.newInstance(),
                ArticleFragment.newInstance(),
                MineFragment.newInstance())
        } else if (AdStateChecks.isFreeRankingFlavor()) {
             tabIcons = arrayListOf(R.drawable.t3, R.drawable.u3, R.drawable.v3, R.drawable.w3)
             tabTitles = arrayListOf("首页", "主题", "榜单", "我的")
             tabFragments = arrayListOf(
                 FreeRankingFragment.newInstance(),
                 ThemeFreeRankingFragment.newInstance(),
                 FreeTabRankingFragment.newInstance(),
                 MineFragment.newInstance())
        } else if (AdStateChecks.isQwFlavor()) {
            tabIcons = arrayListOf(R.drawable.t3, R.drawable.u3, R.drawable.v3, R.drawable.w3)
            tabTitles = arrayListOf("首页", "排行榜", "铃单", "我的")
            tabFragments = arrayListOf(
                QWHomeFragment.newInstance(),
                FreeTabRankingFragment.newInstance(),
                QWBellSheetFragment.newInstance(),
                MineFragment.newInstance()
            )
            // 添加 BottomBarFragment 到 FragmentManager
            supportFragmentManager.beginTransaction().apply {
                replace(R.id.g3, bottomBarFragment)
                commit()
            }
        } else if (AdStateChecks.isFeaturedCrbtFlavor()) {
            // This flavor drops CallVideoFragment when AppConfig hides call video, leaving three
            // tabs with three matching icons.
            if (AppConfig.isCallVideoHidden()) {
                // 不显示来电视频
                tabIcons = arrayListOf(R.drawable.t3, R.drawable.u3, R.drawable.w3)
                tabTitles = arrayListOf("铃声", "精选", "我的")
                tabFragments = arrayListOf(
                    HomeFragment.newInstance(),
                    CrbtFragment.newInstance(),
                    MineFragment.newInstance()
                )
            } else {
                tabIcons = arrayListOf(R.drawable.t3, R.drawable.u3, R.drawable.v3, R.drawable.w3)
                tabTitles = arrayListOf("铃声", "精选", "来电视频", "我的")
                tabFragments = arrayListOf(
                    HomeFragment.newInstance(),
                    CrbtFragment.newInstance(),
                    CallVideoFragment.newInstance(),
                    MineFragment.newInstance()
                )
            }
        } else if (AdStateChecks.isXreeFlavor()) {
            tabIcons = arrayListOf(R.drawable.t3, R.drawable.u3, R.drawable.v3, R.drawable.w3)
            tabTitles = arrayListOf("首页", "铃单", "本地铃声", "我的")
            tabFragments = arrayListOf(
                XreeHomeFragment.newInstance(),
                XreeRingFragment.newInstance(),
                LocalMusicFragment.newInstance(),
                MineFragment.newInstance()
            )
            // 添加 BottomBarFragment 到 FragmentManager
            supportFragmentManager.beginTransaction().apply {
                replace(R.id.g3, bottomBarFragment)
                commit()
            }
        } else if (AdStateChecks.isCtFlavor()) {
             tabIcons = arrayListOf(R.drawable.t3, R.drawable.u3, R.drawable.w3)
             tabTitles = arrayListOf("铃单发现", "更多铃声", "个人中心")
             tabFragments = arrayListOf(
                 CTHomeFragment.newInstance(),
                 CTRingFragment.newInstance(),
                 MineFragment.newInstance()
             )
            // 添加 BottomBarFragment 到 FragmentManager
            supportFragmentManager.beginTransaction().apply {
                replace(R.id.g3, bottomBarFragment)
                commit()
            }
        } else if (AdStateChecks.isFtFlavor()) {
            tabIcons = arrayListOf(R.drawable.t3, R.drawable.u3, R.drawable.v3, R.drawable.w3)
            tabTitles = arrayListOf("首页", "主题", "铃单", "我的")
            tabFragments = arrayListOf(
                FTHomeFragment.newInstance(),
                FTThemeFragment.newInstance(),
                FTBellSheetFragment.newInstance(),
                MineFragment.newInstance()
            )
            // 添加 BottomBarFragment 到 FragmentManager
            supportFragmentManager.beginTransaction().apply {
                replace(R.id.g3, bottomBarFragment)
                commit()
            }
        } else if (AdStateChecks.isSingerFlavor()) {
            tabIcons = arrayListOf(R.drawable.t3, R.drawable.u3, R.drawable.v3, R.drawable.w3)
            tabTitles = arrayListOf("首页", "歌手", "热门榜单", "我的")
            tabFragments = arrayListOf(
                HomeFragment.newInstance(),
                SingerFragment.newInstance(),
                ShowRankFragment.newInstance(),
                MineFragment.newInstance()
            )
        } else if (AdStateChecks.isFreeRingtonesFlavor()) {
            tabIcons = arrayListOf(R.drawable.t3, R.drawable.u3, R.drawable.v3, R.drawable.w3)
            // Only the second title depends on the channel; the four fragments are the same for
            // every channel.
            tabTitles = arrayListOf("首页", if(UrlConfig.getChannel() == "004") "音乐榜" else "排行榜", "我的铃声", "我的")
            tabFragments = arrayListOf(
                FreeRingtonesHomeFragment.newInstance(),
                FreeRingtonesRankFragment.newInstance(),
                FreeRingtonesMineFragment.newInstance(),
                MineFragment.newInstance()
            )
        } else if (AdStateChecks.isPopularFlavor()) {
            tabIcons = arrayListOf(R.drawable.t3, R.drawable.u3, R.drawable.v3, R.drawable.w3)
            tabTitles = arrayListOf("首页", "我的铃单", "本地", "个人中心")
            tabFragments = arrayListOf(
                PopularHomeFragment.newInstance(),
                PopularRingSheetFragment.newInstance(),
                LocalMusicFragment.newInstance(),
                MineFragment.newInstance()
            )
            // 添加 BottomBarFragment 到 FragmentManager
            supportFragmentManager.beginTransaction().apply {
                replace(R.id.g3, bottomBarFragment)
                commit()
            }
        } else if (AdStateChecks.isTrendFlavor()) {
            tabIcons = arrayListOf(R.drawable.t3, R.drawable.u3, R.drawable.v3)
            tabTitles = arrayListOf("铃声搜索", "潮流榜单", "我的")
            tabFragments = arrayListOf(
                RingSearchHomeFragment(),
                TrendListFragment(),
                MineFragment.newInstance()
            )
            // 添加 BottomBarFragment 到 FragmentManager
            supportFragmentManager.beginTransaction().apply {
                replace(R.id.g3, bottomBarFragment)
                commit()
            }
        } else if (AdStateChecks.isFrtFlavor()) {
            tabIcons = arrayListOf(R.drawable.t3, R.drawable.u3, R.drawable.v3, R.drawable.w3)
            tabTitles = arrayListOf("首页", "分类", "我的铃声", "设置")
            tabFragments = arrayListOf(
                FRTHomeFragment.newInstance(),
                FRTClassFragment.newInstance(),
                MyRingtoneFragment.newInstance(),
                SettingsFragment.newInstance()
            )
            
            // 添加 BottomBarFragment 到 FragmentManager
            supportFragmentManager.beginTransaction().apply {
                replace(R.id.g3, bottomBarFragment)
                commit()
            }
        } else if (AdStateChecks.isCrbtChannelFlavor()) {
            // Channel "004" gets three tabs without CallVideoFragment; every other channel gets
            // four.
            if (UrlConfig.getChannel() == "004") {
                // 不显示来电视频
                tabIcons = arrayListOf(R.drawable.t3, R.drawable.u3, R.drawable.w3)
                tabTitles = arrayListOf("首页", "彩铃", "我的")
                tabFragments = arrayListOf(
                    HomeFragment.newInstance(),
                    CrbtFragment.newInstance(),
                    MineFragment.newInstance()
                )
            } else {
                // 四个
                tabIcons = arrayListOf(R.drawable.t3, R.drawable.u3, R.drawable.v3, R.drawable.w3)
                tabTitles = arrayListOf("首页", "彩铃", "来电视频", "我的")
                tabFragments = arrayListOf(
                    HomeFragment.newInstance(),
                    CrbtFragment.newInstance(),
                    CallVideoFragment.newInstance(),
                    MineFragment.newInstance()
                )
            }
        } else if (AdStateChecks.isCscyFlavor()) {
            tabIcons = arrayListOf(R.drawable.t3, R.drawable.u3, R.drawable.v3, R.drawable.w3)
            tabTitles = arrayListOf("首页", "精选", "本地", "我的")
            tabFragments = arrayListOf(
                CsCyFreeRingtonesHomeFragment.newInstance(),
                CscyFreeRingtonesTopFragment.newInstance(),
                NewLocalRingFragment.newInstance(),
                NewMineFragment.newInstance()
            )
            // 添加 BottomBarFragment 到 FragmentManager
            supportFragmentManager.beginTransaction().apply {
                replace(R.id.g3, bottomBarFragment)
                commit()
            }
        } else if(AdStateChecks.isFeatureRingtoneFlavor()) {
            // This flavor matches updateBottomBarVisibility, which allows the bar on its first
            // three pages.
            tabIcons = arrayListOf(R.drawable.t3, R.drawable.u3, R.drawable.v3, R.drawable.w3)
            tabTitles = arrayListOf("首页", "精选","铃单", "个人中心")
            tabFragments = arrayListOf(
                HomeFragment.newInstance(),
                FeatureRingtoneFragment(),
                MyRingBillFragment(),
                MineFragment.newInstance()
            )
            // 添加 BottomBarFragment 到 FragmentManager
            supportFragmentManager.beginTransaction().apply {
                replace(R.id.g3, bottomBarFragment)
                commit()
            }
        } else if(AdStateChecks.isCsctFlavor()) {
            tabIcons = arrayListOf(R.drawable.t3, R.drawable.u3, R.drawable.v3, R.drawable.w3)
            tabTitles = arrayListOf("发现", "分类", "我的铃声", "设置")
            tabFragments = arrayListOf(
                CsctRingtonesHomeFragment.newInstance(),
                ThemeFragment.newInstance(),
                MineFragment.newInstance(),
                SettingsFragment.newInstance()
            )
            // 添加 BottomBarFragment 到 FragmentManager
            supportFragmentManager.beginTransaction().apply {
                replace(R.id.g3, bottomBarFragment)
                commit()
            }
        } else if(AdStateChecks.isCrbtVideoFlavor()) {
            if (AppConfig.isCallVideoHidden()) {
                // 不显示视频页签
                tabIcons = arrayListOf(R.drawable.t3, R.drawable.u3, R.drawable.w3)
                tabTitles = arrayListOf("铃声", "彩铃", "我的")
                tabFragments = arrayListOf(
                    HomeFragment.newInstance(),
                    CrbtFragment.newInstance(),
                    MineFragment.newInstance()
                )
            } else {
                tabIcons = arrayListOf(R.drawable.t3, R.drawable.u3, R.drawable.v3, R.drawable.w3)
                tabTitles = arrayListOf("铃声", "彩铃", "视频", "我的")
                tabFragments = arrayListOf(
                    HomeFragment.newInstance(),
                    CrbtFragment.newInstance(),
                    CallVideoFragment.newInstance(),
                    MineFragment.newInstance()
                )
            }
        } else if(AdStateChecks.isDaQuanFlavor()) {
            tabIcons = arrayListOf(R.drawable.t3, R.drawable.u3, R.drawable.v3, R.drawable.w3)
            tabTitles = arrayListOf("铃声", "科普", "娱乐", "我的")
            tabFragments = arrayListOf(
                RingToneDaQuanFreeHomeFragment.newInstance(),
                NewKnowledgeFragment.newInstance(),
                LuckyWheelFragment.newInstance(),
                NewMineFragment.newInstance()
            )
            // 添加 BottomBarFragment 到 FragmentManager
            supportFragmentManager.beginTransaction().apply {
                replace(R.id.g3, bottomBarFragment)
                commit()
            }
        }else if (AppConfig.isCallVideoHidden()) {
            // 三个页签
            tabIcons = arrayListOf(R.drawable.t3, R.drawable.u3, R.drawable.w3)
            // Reached only when none of the flavor checks above matched.
            tabTitles = arrayListOf("首页", "彩铃", "我的")
            tabFragments = arrayListOf(
                HomeFragment.newInstance(),
                CrbtFragment.newInstance(),
                MineFragment.newInstance()
            )
        } else {
            // 其他模式（四个页签）
            tabIcons = arrayListOf(R.drawable.t3, R.drawable.u3, R.drawable.v3, R.drawable.w3)
            tabTitles = arrayListOf("首页", "彩铃", "来电视频", "我的")
            tabFragments = arrayListOf(
                HomeFragment.newInstance(),
                CrbtFragment.newInstance(),
                CallVideoFragment.newInstance(),
                MineFragment.newInstance()
            )
        }
    }

    /**
     * 数据监听
     */
    override fun initDataObserver() {
        // Any change of the current item, including a change to null, re-evaluates the bar for
        // whatever page is current.
        playerViewModel.playingMusicItem.observe(this) { musicItem ->
            // 播放歌曲变化时刷新底部播放栏
            updateBottomBarVisibility()
        }
        // Only these two flavors tie ad removal to membership; no other flavor observes vipInfo
        // here.
        if (AdStateChecks.isFrtFlavor() || AdStateChecks.isCscyFlavor()) {
            mViewModel.vipInfo.observe(this, Observer { memberInfo: MemberInfo? ->
                // 会员免广告
                if(memberInfo == null || memberInfo.isVip?.toIntOrNull() != 1){
                    AdCoreConfig.setRemoveAd(false)
                    ProjectConfig.removeAdFeed = false
                }else{
                    AdCoreConfig.setRemoveAd(true)
                    ProjectConfig.removeAdFeed = true
                }
            })
        }

    }

    /**
     * 请求数据
     */
    override fun loadData() {
        // No request is made for an unbound user, so this method does not drive the vipInfo
        // observer for them.
        if (UserStore.isBound()) {
            mViewModel.loadVipInfo()
        }
    }

    /**
     * 是否开启eventBus
     */
    override fun regEvent() = true

    // 微信支付成功事件监听
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onPaySuccessEvent(event: WeChatAuthEvent) {
        // Only type 3 schedules a refresh; other WeChatAuthEvent types are ignored. postDelayed on
        // tabBarRight runs the 5000 ms wait on the main thread.
        if (event.type == 3) {
            // 延迟5秒后刷新会员信息
            mDataBinding.tabBarRight.postDelayed({
                refreshAfterWeChatPay(this)
            }, 5000)
        }
    }

    // 支付宝支付结果事件监听
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onZfbPaySuccessEvent(event: ZFBResultEvent) {
        // 延迟5秒后刷新会员信息
        mDataBinding.tabBarRight.postDelayed({
            // Unlike the WeChat handler, every ZFBResultEvent schedules a refresh, whatever the
            // event carries.
            refreshAfterZfbPay(this)
        }, 5000)
    }

    override fun onResume() {
        super.onResume()
    }

    override fun onDestroy() {
        super.onDestroy()
    }

    /**
     * Doesn't call super, so back never exits through the default handler; it finishes only on a
     * second press within two seconds. Example: presses at 10000 and 11500 ms finish (gap 1500),
     * while presses at 10000 and 12500 show the toast again (gap 2500). A gap of exactly 2000 also
     * finishes.
     */
    override fun onBackPressed() {
        // elapsedRealtime keeps counting whatever the wall clock does, so changing the system time
        // can't stretch or skip the two-second window.
        val currentTimeMillis = SystemClock.elapsedRealtime()
        if ((currentTimeMillis - lastBackPressTime) > 2000) {
            ToastUtil.showShort("再按一次退出应用")
            lastBackPressTime = currentTimeMillis
        } else {
            finish()
        }
    }

    /**
     * Runs the base handling, then adStartInterstitial, then notifies each tab that is a
     * BaseLazyFragment, in that order.
     */
    override fun fromBack() {
        super.fromBack()
        LogUtil.e("abc", "fromBack :")
        adStartInterstitial()
        // 通知所有Fragment从后台返回
        for (i in tabFragments.indices) {
            // Prefers the fragment FragmentStateAdapter registered as "f" plus the position, which
            // can differ from the tabFragments entry once the adapter restores pages. When no
            // fragment carries that tag, the list entry is used.
            val fragment = supportFragmentManager.findFragmentByTag("f$i") ?: tabFragments[i]
            (fragment as? BaseLazyFragment<*, *>)?.appFromBackground()
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun toHomeFragment(event: ToHomeFragmentEvent) {
        // Uses the smooth-scroll overload. The change still goes through onPageSelected, which
        // updates the highlight, the ad check, PageSelectEvent and the bottom bar; nothing fires
        // if page 0 is already current.
        mDataBinding.pager.setCurrentItem(0)
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun toHomeFragment2(event: ToHomeFragmentEvent2) {
        // This handler targets page 1, not page 0.
        mDataBinding.pager.setCurrentItem(1)
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun toMainTabSwitchEvent(event: MainTabSwitchEvent) {
        // ViewPager2 clamps the position into 0..itemCount-1; for example, position 5 with four
        // tabs lands on page 3.
        mDataBinding.pager.setCurrentItem(event.position)
    }

    override fun showAgreementDialog(chain: AgreementChain, needLocation: Boolean) {
        // 显示隐私协议对话框
        PrivacyDialogs.showPrivacyDialog(
            requireActivity() as AdBaseActivity<*, *>,
            true
        ) {
            // The flag is saved before chain.proceed, so it is already stored when any later step
            // of the chain runs.
            MMKVUtil.save("has_show_agreement", true)
            chain.proceed { }
        }
    }

    override fun showMemberBenefits(chain: MemberBenefitChain) {
        // The dialog stays open until a branch below dismisses it, so a failed claim or donation
        // leaves it on screen.
        val dialog = MemberBenefitsDialog(requireActivity())
        dialog.onGranted = { action: Int ->
            when (action) {
                1 -> {
                    // In the trend flavor, bound users set the flag, open VipActivity, deny the
                    // chain and close the dialog; unbound users go to SmsLoginActivity with the
                    // dialog still open. The else below has no braces, so its body is the single
                    // claimBenefit call.
                    if(AdStateChecks.isTrendFlavor()) {
                        // 检查用户是否已登录
                        if (UserStore.isBound()) {
                            MMKVUtil.save("is_receive_member_benefit", true)
                            startActivity(Intent(requireContext(), VipActivity::class.java))
                            chain.onDenied()
                            dialog.dismiss()
                        } else {
                            // 用户未登录，打开登录页面
                            startActivity(Intent(requireContext(), SmsLoginActivity::class.java))
                        }
                    } else // 领取会员权益
                    chain.claimBenefit({ status: Int ->
                        if (status == 200) {
                            // Only status 200 saves the flag and closes the dialog; any other
                            // status saves nothing and leaves the dialog open.
                            MMKVUtil.save("is_receive_member_benefit", true) // 标记为已领取
                            dialog.dismiss()
                            ToastUtil.showShort("会员权益领取成功")
                        }
                    }, false)
                }
                2 -> {
                    // 打赏
                    chain.donate({ status: Int ->
                        if (status == 200) {
                            // A successful donation stores false, the same value stored when the
                            // dialog is declined.
                            MMKVUtil.save("is_receive_member_benefit", false) // 标记为未领取
                            dialog.dismiss()
                            ToastUtil.showShort("谢谢支持！")
                        }
                    }, false)
                }
                else -> { // 其他值
                    // Any action other than 1 or 2 counts as a refusal: the flag is cleared, the
                    // chain is denied and the dialog closes.
                    MMKVUtil.save("is_receive_member_benefit", false) // 标记为未领取
                    chain.onDenied() // 调用拒绝回调
                    dialog.dismiss()
                }
            }
        }
        // Shown through the activity's own fragment manager under the tag memberBenefits.
        dialog.show(requireActivity().supportFragmentManager, "memberBenefits")
    }

    /**
     * After the interface's default handling, marks the teenage-mode dialog as shown and then
     * stops the mode, in that order.
     */
    override fun onDialogDismiss() {
        super<DialogCallback>.onDialogDismiss()
        TeenageModeController.markDialogShown()
        TeenageModeController.stopMode()
    }

    override fun statusBarIsDark(): Boolean {
        // Returns false only for the crbt-video flavor; every other flavor gets true.
        return !AdStateChecks.isCrbtVideoFlavor()
    }

}
