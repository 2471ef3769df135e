/*
 * Runs the free home screen. Category tabs are paired with a ViewPager2 of HomeVpFragment pages.
 * The new home style adds a horizontal ranking list, a search entry and a bottom player bar; the
 * old style shows a local image banner under a status-bar-high top bar. lazyLoadData asks the view
 * model for data, and the observers set up in initDataObserver rebuild the tabs, pager and list
 * whenever it arrives. EventBus events toggle the ad feed or switch pages, and DialogSequencer
 * drives the agreement and member-benefit dialogs through the DialogCallback methods at the end.
 */
package com.obsadex.ringelves.ui.home

import android.content.Intent
import android.graphics.Color
import android.graphics.Typeface
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.adapter.FragmentStateAdapter
import androidx.viewpager2.widget.ViewPager2
import com.obsadex.ringelves.R
import com.obsadex.ringelves.databinding.FragmentHomeFreeBinding
import com.obsadex.ringelves.event.AddAdStartFeed
import com.obsadex.ringelves.event.RemoveAdStartFeed
import com.obsadex.ringelves.event.ToHomeFragmentEvent
import com.obsadex.ringelves.teenage.TeenageModeController
import com.obsadex.ringelves.ui.classify.ClassifyActivity
import com.obsadex.ringelves.ui.dialog.MemberBenefitsDialog
import com.obsadex.ringelves.ui.home.viewmodel.HomeFragmentViewModel
import com.obsadex.ringelves.ui.home.viewmodel.RingtoneBean
import com.obsadex.ringelves.ui.mine.activity.CurrentRingActivity
import com.obsadex.ringelves.ui.mine.activity.VipActivity
import com.obsadex.ringelves.ui.play.fragment.BottomBarFragment
import com.obsadex.ringelves.ui.ranking.adapter.RankingTypeAdapter
import com.obsadex.ringelves.ui.search.SearchActivity
import com.obsadex.ringelves.view.AdItemVisibleScrollLoadListener
import com.jallenia.base.base.AdBaseActivity
import com.jallenia.base.base.AdBaseLazyFragment
import com.jallenia.base.config.ProjectConfig
import com.jallenia.base.util.MMKVUtil
import com.jallenia.base.util.ToastUtil
import com.google.android.material.appbar.AppBarLayout
import com.google.android.material.appbar.CollapsingToolbarLayout
import com.google.android.material.tabs.TabLayout
import com.gyf.immersionbar.ImmersionBar
import com.youth.banner.adapter.BannerImageAdapter
import com.youth.banner.holder.BannerImageHolder
import com.youth.banner.indicator.CircleIndicator
import com.youth.banner.indicator.Indicator
import kotlin.jvm.internal.Ref
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import snow.player.lifecycle.PlayerViewModel
import unnamed.AgreementChain
import unnamed.BenefitChain
import unnamed.DialogCallback
import unnamed.DialogSequencer
import unnamed.PrivacyDialogs
import unnamed.StatusBarUtil
import unnamed.bindToLifecycle
import unnamed.clickDebounce
import unnamed.gone
import unnamed.hide
import unnamed.isNewHomeStyle
import unnamed.show

class HomeFreeFragment : AdBaseLazyFragment<HomeFragmentViewModel, FragmentHomeFreeBinding>(),
    DialogCallback {

    companion object{
        fun newInstance(): HomeFreeFragment = HomeFreeFragment()

    }

    /**
     * Created lazily with this fragment as its owner. initVar binds it to the lifecycle, and its
     * playingMusicItem controls whether the bottom player container is shown.
     */
    private val playerViewModel by lazy { ViewModelProvider(this).get(PlayerViewModel::class.java) }
    /**
     * Both lateinit fields are assigned only by initRecyclerView, which runs in the new style and
     * only when rv_ranking_type exists; using them in the old style throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var typeAdapter: RankingTypeAdapter
    private lateinit var adItemListener: AdItemVisibleScrollLoadListener
    /**
     * Holds the callback registered by the latest category rebuild, so the next rebuild can
     * unregister it before adding its own; it is null until the first rebuild.
     */
    private var pageChangeCallback: ViewPager2.OnPageChangeCallback? = null

    override fun getLayoutId(): Int = R.layout.fragment_home_free

    /**
     * On top of the base behaviour, this marks the teenage-mode dialog as already shown and turns
     * teenage mode off.
     */
    override fun initPrivacyPolicy() {
        super.initPrivacyPolicy()
        TeenageModeController.markDialogShown()
        TeenageModeController.disableMode()
    }

    override fun initDataObserver() {
        // Each category emission tears down and rebuilds the adapter, tabs and both sync
        // listeners, so a repeated emission leaves one set of listeners rather than stacking
        // copies.
        mViewModel.categoryColumnsLiveData.observe(this) { categories ->
            mDataBinding.viewPager.adapter = null
            // The anonymous adapter captures this emission's categories list; createFragment and
            // getItemCount both read that list, so pages and tabs share one size.
            mDataBinding.viewPager.adapter = object : FragmentStateAdapter(
                childFragmentManager,
                lifecycle
            ) {
                override fun createFragment(position: Int): Fragment {
                    // A category with a null id still gets a page, created with an empty id.
                    return HomeVpFragment.newInstance(categories[position].id ?:"", needInit = true, isNewHomeStyle = isNewHomeStyle())
                }

                override fun getItemCount(): Int {
                    return categories.size
                }
            }
            // Listeners are cleared before the tabs are removed, so removing old tabs cannot reach
            // the previous listener.
            mDataBinding.tabLayout.clearOnTabSelectedListeners()
            mDataBinding.tabLayout.removeAllTabs()
            pageChangeCallback?.let { mDataBinding.viewPager.unregisterOnPageChangeCallback(it) }
            // Tab views are inflated with a null parent, so their layout params come from
            // TabLayout when the custom view is attached.
            categories.forEachIndexed { index, it ->
                val view = layoutInflater.inflate(R.layout.item_home_tab, null)
                val tvTitle = view.findViewById<TextView>(R.id.tv_title)
                val llItemLineSelect = view.findViewById<ViewGroup>(R.id.ll_item_line_select)
                tvTitle.text = it.name
                //默认选中第一个
                if (index == 0) {
                    tvTitle.textSize = 18f
                    tvTitle.typeface = Typeface.DEFAULT_BOLD
                    if (isNewHomeStyle()) {
                        // Only the new style adds the pink colour and the underline view; the old
                        // style marks selection with size and bold alone.
                        tvTitle.setTextColor(Color.parseColor("#F3598F"))
                        llItemLineSelect?.show()
                    }
                }
                mDataBinding.tabLayout.addTab(mDataBinding.tabLayout.newTab().setCustomView(view))
            }
            mDataBinding.tabLayout.addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
                // A tap scrolls the pager smoothly. The pager's onPageSelected then selects the
                // same tab again, which TabLayout treats as a reselect, so the two listeners do
                // not loop.
                override fun onTabSelected(tab: TabLayout.Tab?) {
                    tab?.let {
                        mDataBinding.viewPager.setCurrentItem(it.position, true)
                    }
                    tab?.let {
                        // If a tab has no custom view, a fresh item_home_tab is attached so the
                        // findViewById calls below have a view to search.
                        if (it.customView == null) {
                            it.setCustomView(R.layout.item_home_tab)
                        }
                        val tvTitle = it.customView!!.findViewById<TextView>(R.id.tv_title)
                        val viewLine = it.customView!!.findViewById<ViewGroup>(R.id.ll_item_line_select)
                        tvTitle.textSize = 18f
                        tvTitle.typeface = Typeface.DEFAULT_BOLD
                        if (isNewHomeStyle()) {
                            tvTitle.setTextColor(Color.parseColor("#F3598F"))
                            viewLine?.show()
                        }
                    }

                }

                override fun onTabUnselected(tab: TabLayout.Tab?) {
                    tab?.let {
                        if (it.customView == null) {
                            it.setCustomView(R.layout.item_home_tab)
                        }
                        val tvTitle = it.customView!!.findViewById<TextView>(R.id.tv_title)
                        val viewline = it.customView!!.findViewById<ViewGroup>(R.id.ll_item_line_select)
                        // In the new style an unselected tab keeps the 18sp bold set on selection
                        // and only resets its colour and line. In the old style it goes back to
                        // 14sp regular and keeps its colour.
                        if (isNewHomeStyle()) {
                            tvTitle.setTextColor(Color.parseColor("#000000"))
                            viewline?.hide()
                        } else {
                            tvTitle.textSize = 14f
                            tvTitle.typeface = Typeface.DEFAULT
                        }
                    }
                }

                override fun onTabReselected(tab: TabLayout.Tab?) {
                }
            })
            val pageCallback = object : ViewPager2.OnPageChangeCallback() {
                override fun onPageScrolled(
                    position: Int,
                    positionOffset: Float,
                    positionOffsetPixels: Int
                ) {
                    // This moves the tab indicator along with a finger swipe; both flags ask
                    // TabLayout to update the selected text and the indicator together.
                    mDataBinding.tabLayout.setScrollPosition(
                        position,
                        positionOffset,
                        true,
                        true
                    )
                    super.onPageScrolled(position, positionOffset, positionOffsetPixels)
                }

                // When a page settles, its tab is selected, which runs the styling in
                // onTabSelected; getTabAt returns null for an index with no tab, and then nothing
                // happens.
                override fun onPageSelected(position: Int) {
                    val tab = mDataBinding.tabLayout.getTabAt(position)
                    tab?.select()
                    super.onPageSelected(position)
                }
            }
            pageChangeCallback = pageCallback
            mDataBinding.viewPager.registerOnPageChangeCallback(pageCallback)

        }
        // The player container is shown only while an item is playing and is gone when the item is
        // null; in a layout without ll_play_layout the lookup is null and nothing changes.
        playerViewModel.playingMusicItem.observe(this) { item ->
            val llPlayLayout = mDataBinding.root.findViewById<ViewGroup>(R.id.ll_play_layout)
            llPlayLayout?.let {
                if (item == null) {
                    it.gone()
                } else {
                    it.show()
                }
            }
        }
        // The list is pushed first, then a visibility check is posted so ad items already on
        // screen get loaded without waiting for a scroll.
        mViewModel.rankLiveData.observe(this) { list ->
            typeAdapter.setList(list)
            adItemListener.postVisibleCheck()
        }
    }

    /**
     * The fragment is passed twice, as the host and as the DialogCallback whose showAgreement and
     * showMemberBenefits are implemented below.
     */
    override fun initVar() {
        super.initVar()
        bindToLifecycle(requireContext(), playerViewModel)
        DialogSequencer.showMemberBenefitDialogs(this, this)
    }

    override fun initView() {
        if (isNewHomeStyle()) {
            // The new style offsets ll_search below the status bar with ImmersionBar and builds
            // the ranking list.
            ImmersionBar.with(this).titleBarMarginTop(R.id.ll_search).init()
            initRecyclerView() // 初始化 RecyclerView
        } else {
            // The old style sizes the top bar to the status bar height, so it covers that strip
            // when onAppBarOffsetChanged makes it opaque.
            val layoutParams = mDataBinding.topBar.layoutParams as CollapsingToolbarLayout.LayoutParams
            layoutParams.height = StatusBarUtil.statusBarHeight()
            mDataBinding.topBar.layoutParams = layoutParams
            setupIndicator()
        }
        // An IntRef starts at 0 and persists across listener calls, letting onAppBarOffsetChanged
        // skip offsets equal to the last one seen.
        val verticalOffsetChange = Ref.IntRef()
        mDataBinding.appBar.addOnOffsetChangedListener { appBarLayout, verticalOffset ->
            onAppBarOffsetChanged(verticalOffsetChange, appBarLayout, verticalOffset)
        }
        // Each classify entry opens ClassifyActivity with its own type number (1, 2 or 3); a 500
        // ms debounce blocks repeated taps.
        mDataBinding.tvSinger.clickDebounce(500L) {
            ClassifyActivity.startActivity(requireContext(), 1)
        }
        mDataBinding.tvTheme.clickDebounce(500L) {
            ClassifyActivity.startActivity(requireContext(), 2)
        }
        mDataBinding.tvLanguage.clickDebounce(500L) {
            ClassifyActivity.startActivity(requireContext(), 3)
        }
        val bt_view = mDataBinding.tvRing
        bt_view.clickDebounce(500L) {
            CurrentRingActivity.startActivity(requireContext())
        }
        if (isNewHomeStyle()) {
            val toSearch = mDataBinding.root.findViewById<View>(R.id.ll_search)
            toSearch?.let {
                it.clickDebounce(500L) {
                    SearchActivity.startActivity(requireContext())
                }
            }
            // The bottom bar fragment goes into ll_play_layout, whose visibility the
            // playingMusicItem observer controls.
            childFragmentManager.beginTransaction()
                .replace(R.id.ll_play_layout, BottomBarFragment())
                .commit()
        }
    }

    override fun lazyLoadData() {
        mViewModel.loadCategories()
        if (isNewHomeStyle()) {
            // The ranked sections are a list of the new style only (typeAdapter is made there).
            mViewModel.loadRank()
            mViewModel.loadMemberStatus()
        }
        // The ad feed is loaded into flAd in both styles; the events below later hide or show that
        // frame.
        adStartFeed(mDataBinding.flAd)
    }

    private fun initRecyclerView() {
        val recyclerView =
            mDataBinding.root.findViewById<RecyclerView>(R.id.rv_ranking_type)
        // When the view is missing, typeAdapter and adItemListener stay unassigned.
        recyclerView?.let {
            it.layoutManager = LinearLayoutManager(requireContext(), RecyclerView.HORIZONTAL, false)
            typeAdapter = RankingTypeAdapter(
                ItemClickHandler,
                ItemChildClickHandler
            )
            it.adapter = typeAdapter
            // The scroll listener holds the adapter so it can check which ad items are visible as
            // the list moves.
            adItemListener = AdItemVisibleScrollLoadListener(requireContext(), typeAdapter)
            it.addOnScrollListener(adItemListener)
        }
    }

    private fun setupIndicator() {
        // The banner cycles three bundled drawables with a circle indicator 25 px high and starts
        // auto-play right away.
        val list = listOf(R.drawable.ic_home_banner_1, R.drawable.ic_home_banner_2, R.drawable.ic_home_banner_3)
        mDataBinding.banner.setAdapter(object : BannerImageAdapter<Int>(list) {
            override fun onBindView(holder: BannerImageHolder, data: Int, position: Int, size: Int) {
                holder.imageView.setImageResource(data)
            }
        }).setIndicator(createIndicator())
        mDataBinding.banner.setIndicatorHeight(25)
        mDataBinding.banner.start()
    }

    private fun createIndicator(): Indicator {
        return CircleIndicator(requireContext())
    }


    /**
     * 处理 AppBar 滚动偏移量变化的逻辑
     *
     * @param lastOffset 上次记录的偏移值的引用，用于比较新旧偏移量并更新记录
     * @param appBarLayout AppBar 布局组件实例，通过其高度计算相对滚动比例
     * @param verticalOffset 当前的垂直偏移量，负值表示向上滚动的距离（单位：像素）
     */
    private fun onAppBarOffsetChanged(
        lastOffset: Ref.IntRef,
        appBarLayout: AppBarLayout,
        verticalOffset: Int
    ) {
        // measuredHeight is the full bar height, not its scroll range. Example: height 500, offset
        // -450 gives -45000/500 = -90, a ratio of -0.9, and 0.9 > 0.8 makes the bar opaque. Offset
        // -400 gives -80, and 0.8 is not above 0.8, so it becomes transparent. Integer division
        // truncates, so -449 gives -89.
        val totalScrollRange = appBarLayout.measuredHeight

        // 防御性校验：无有效高度 or 无偏移变化
        if (totalScrollRange <= 0 || lastOffset.element == verticalOffset) return

        // 更新 offset 缓存
        lastOffset.element = verticalOffset

        // 计算滚动百分比（相对 AppBar 高度）
        val scrollPercent = (verticalOffset * 100) / totalScrollRange

        // 过滤无效值
        if (scrollPercent > 100) return

        // 计算滚动比例（0~1）
        val offsetRatio = scrollPercent.toFloat() / 100f

        // 根据滚动比例切换透明度
        if (-offsetRatio > 0.8f) {
            // Alpha jumps between 0 and 1 with no fade, switching once more than 80 percent of the
            // bar height has scrolled away.
            mDataBinding.topBar.alpha = 1f
        } else {
            mDataBinding.topBar.alpha = 0f
        }
    }

    /**
     * RankingTypeAdapter 的三参数回调，当前为空实现
     */
    object ItemClickHandler : (List<RingtoneBean>, RingtoneBean, Int) -> Unit {
        override fun invoke(array: List<RingtoneBean>, data: RingtoneBean, position: Int) {
        }
    }

    /**
     * RankingTypeAdapter 的两参数回调，当前为空实现
     */
    object ItemChildClickHandler : (List<RingtoneBean>, Int) -> Unit {
        override fun invoke(array: List<RingtoneBean>, index: Int) {
        }
    }

    override fun regEvent(): Boolean {
        return true
    }

    /**
     * The two handlers share a name and are told apart by event type. Each sets the global
     * removeAdFeed flag and hides or shows both the ad frame and the red marker.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onRemoveAdStartFeedEvent(event: RemoveAdStartFeed) {
        ProjectConfig.removeAdFeed = true
        mDataBinding.flAd.gone()
        mDataBinding.ivRed.gone()
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onRemoveAdStartFeedEvent(event: AddAdStartFeed) {
        ProjectConfig.removeAdFeed = false
        mDataBinding.flAd.show()
        mDataBinding.ivRed.show()
    }

    /**
     * event.type is used directly as the page index; ViewPager2 clamps an index outside the
     * adapter's range.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun toHomeFragmentEvent(event: ToHomeFragmentEvent) {
        //切换对应的Fragment
        mDataBinding.viewPager.setCurrentItem(event.type)
    }

    /**
     * After the privacy dialog completes, the shown flag is saved before the chain proceeds with
     * an empty continuation.
     */
    override fun showAgreement(chain: AgreementChain, position: Boolean) {
        PrivacyDialogs.showPrivacyDialog(requireActivity() as AdBaseActivity<*,*>,true) {
            MMKVUtil.save("has_show_agreement", true)
            chain.proceed {
            }
        }
    }

    /**
     * The button type picks the branch: 1 claims, 2 asks for support, and any other value
     * declines. The new style settles both 1 and 2 at once by calling onDenied and dismissing, and
     * 1 first opens VipActivity.
     */
    override fun showMemberBenefits(chain: BenefitChain) {
        val dialog = MemberBenefitsDialog(requireActivity())
        dialog.setOnGranted { btnType ->
            when (btnType) {
                1 -> {
                    if (isNewHomeStyle()) {
                        MMKVUtil.save("is_receive_member_benefit", true)
                        startActivity(Intent(requireContext(), VipActivity::class.java))
                        chain.onDenied()
                        dialog.dismiss()
                    } else {
                        // In the old style the flag is saved and the dialog closed only when the
                        // callback reports 200; any other result leaves the dialog open.
                        chain.claim ({ dismiss ->
                            if (dismiss == 200) {
                                MMKVUtil.save("is_receive_member_benefit", true)
                                dialog.dismiss()
                                ToastUtil.showShort("会员权益领取成功")
                            }
                        }, false)
                    }
                }
                2 -> {
                    if (isNewHomeStyle()) {
                        MMKVUtil.save("is_receive_member_benefit", false)
                        chain.onDenied()
                        dialog.dismiss()
                    } else {
                        // This mirrors the claim branch: only a 200 result saves false, dismisses
                        // and shows the toast.
                        chain.requestSupport({ dismiss ->
                            if (dismiss == 200) {
                                MMKVUtil.save("is_receive_member_benefit", false)
                                dialog.dismiss()
                                ToastUtil.showShort("支持成功")
                            }
                        }, false)
                    }
                }
                else -> {
                    // Any unlisted button type declines: it stores false, tells the chain it was
                    // denied and closes the dialog.
                    MMKVUtil.save("is_receive_member_benefit", false)
                    chain.onDenied()
                    dialog.dismiss()
                }
            }
        }
        // The dialog is shown on the activity's fragment manager rather than childFragmentManager,
        // under the tag memberBenefits.
        dialog.show(
            requireActivity().supportFragmentManager,
            "memberBenefits"
        )
    }
}
