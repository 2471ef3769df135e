/*
 * Builds the home screen, and the flags in AdStateChecks decide which lists, banners, tool
 * entries, ad feeds and tab styles it uses. initView wires the views for the active flags.
 * initDataObserver fills the adapters from the view model's LiveData and rebuilds the ViewPager
 * tabs each time a category list arrives. lazyLoadData starts those loads in a flag-dependent
 * order. The adapters, tabMediator and currentTabPosition are shared by the setup code, the
 * observers and the public accessors. Style queries go to HomeStyleDelegate, the dialog-chain
 * callbacks are answered here, and EventBus handlers toggle the ad feed and switch tabs.
 */
package com.obsadex.ringelves.ui.home

import android.content.Intent
import android.graphics.Color
import android.graphics.drawable.Drawable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.obsadex.ringelves.R
import com.obsadex.ringelves.repository.bean.RingGetRingCategoryColBean
import com.obsadex.ringelves.databinding.FragmentHomeBinding
import com.obsadex.ringelves.databinding.MoreBottomSheetDialogBinding
import com.obsadex.ringelves.dialog.MyBottomSheetDialog
import com.obsadex.ringelves.dialog.OpenVipDialog
import com.obsadex.ringelves.event.AddAdStartFeed
import com.obsadex.ringelves.event.MainTabSwitchEvent
import com.obsadex.ringelves.event.RemoveAdStartFeed
import com.obsadex.ringelves.event.ToHomeFragmentEvent
import com.obsadex.ringelves.repository.bean.RingRecommendItemBean
import com.obsadex.ringelves.repository.bean.VideoBean
import com.obsadex.ringelves.repository.bean.VideoMultiItem
import com.obsadex.ringelves.teenage.TeenageModeController
import com.obsadex.ringelves.ui.callvideo.CallPreviewActivity
import com.obsadex.ringelves.ui.callvideo.adapter.CallVideoAdapter
import com.obsadex.ringelves.ui.dialog.MemberBenefitsDialog
import com.obsadex.ringelves.ui.home.adapter.HomeRankAdapter
import com.obsadex.ringelves.ui.home.adapter.HomeTagAdapter
import com.obsadex.ringelves.ui.home.adapter.HomeThemeAdapter
import com.obsadex.ringelves.ui.home.adapter.NewHomeRingtoneAdapter
import com.obsadex.ringelves.ui.home.adapter.RecommendAdapter
import com.obsadex.ringelves.ui.home.adapter.ShowHomeRankTypeAdapter
import com.obsadex.ringelves.ui.home.viewmodel.HomeFragmentViewModel
import com.obsadex.ringelves.ui.home.viewmodel.MoreSheetBean
import com.obsadex.ringelves.ui.home.viewmodel.RingtoneBean
import com.obsadex.ringelves.ui.login.activity.LoginActivity
import com.obsadex.ringelves.ui.mine.activity.VipActivity
import com.obsadex.ringelves.ui.play.activity.PlayMusicActivity
import com.obsadex.ringelves.ui.play.adapter.MoreSheetAdapter
import com.obsadex.ringelves.ui.play.fragment.BottomBarFragment
import com.obsadex.ringelves.ui.ranking.RankDetailActivity
import com.obsadex.ringelves.ui.ranking.RankPreviewActivity
import com.obsadex.ringelves.ui.search.SearchActivity
import com.chad.library.adapter.base.BaseQuickAdapter
import com.jallenia.base.base.AdBaseActivity
import com.jallenia.base.base.AdBaseLazyFragment
import com.jallenia.base.config.ProjectConfig
import com.jallenia.base.util.LogUtil
import com.jallenia.base.util.MMKVUtil
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator
import com.gyf.immersionbar.ImmersionBar
import com.ralterix.android.tools.birth.BirthdayLibActivity
import com.ralterix.android.tools.bmi.BMILibActivity
import com.ralterix.android.tools.calendar.FestivalAndSolarTermActivity
import com.ralterix.android.tools.chinesecolor.ChineseTraditionColorActivity
import com.ralterix.android.tools.conversion.MonetaryUnitActivity
import com.ralterix.android.tools.conversion.UnitConvertActivity
import com.ralterix.android.tools.currency.CurrencyLibActivity
import com.ralterix.android.tools.date.DateCountFragment
import com.ralterix.android.tools.date.DurationCalculationActivity
import com.ralterix.android.tools.webutil.WebUtilLibActivity
import com.ralterix.android.tools.widget.today.TodayEatWhatActivity
import com.ralterix.android.tools.widget.zipcode.ZipCodeActivity
import com.ralterix.android.tools.widget.zodiac.ZodiacQueryActivity
import com.youth.banner.Banner
import com.youth.banner.adapter.BannerAdapter
import com.youth.banner.adapter.BannerImageAdapter
import com.youth.banner.holder.BannerImageHolder
import com.youth.banner.indicator.RectangleIndicator
import com.yqritc.recyclerviewflexibledivider.VerticalDividerItemDecoration
import java.util.ArrayList
import java.util.Date
import org.greenrobot.eventbus.ThreadMode
import snow.player.audio.MusicItem
import snow.player.lifecycle.PlayerViewModel
import snow.player.playlist.Playlist
import unnamed.AdStateChecks
import unnamed.AppConfig
import unnamed.ColorUtils2
import unnamed.DensityUtils
import unnamed.DialogChain
import unnamed.DialogChainHost
import unnamed.DialogSequencer
import unnamed.HomeStyleDelegate
import unnamed.HomeStyleProvider
import org.greenrobot.eventbus.EventBus
import unnamed.MemberBenefitRequest
import unnamed.PermissionCallback
import unnamed.PlayerBinder
import unnamed.PrivacyDialogs
import unnamed.RecyclerViewExt
import unnamed.ShareSheetController
import unnamed.TabIndicatorHelper
import unnamed.TextStyleUtils
import unnamed.UserStore
import unnamed.ViewVisibility
import org.greenrobot.eventbus.Subscribe
import unnamed.onClick

/** 首页Fragment */
class HomeFragment : AdBaseLazyFragment<HomeFragmentViewModel, FragmentHomeBinding>(), PermissionCallback, HomeStyleProvider {
    /**
     * Every HomeStyleProvider method further down returns or forwards to this delegate unchanged,
     * so the fragment keeps no style state of its own.
     */
    private val styleDelegate = HomeStyleDelegate()

    // 创建播放控制器
    private val playerViewModel: PlayerViewModel by lazy {
        // ViewModelProvider(this) scopes the player view model to this fragment rather than to its
        // activity. The lazy block first runs when initVar hands it to PlayerBinder.bind, before
        // any click handler calls setPlaylist on it.
        ViewModelProvider(this).get(PlayerViewModel::class.java)
    }

    /**
     * initView creates at most one of recommendAdapter, ringtoneAdapter and callVideoAdapter,
     * depending on the flags. The others stay null, and every later use goes through safe calls,
     * so code aimed at a missing adapter does nothing.
     */
    private var recommendAdapter: RecommendAdapter? = null
    /**
     * Created only for the side-tag style, and recreated each time the category-column observer
     * fires.
     */
    private var tagAdapter: HomeTagAdapter? = null
    private var ringtoneAdapter: NewHomeRingtoneAdapter? = null

    /**
     * Holds the mediator that links tabLayout to viewPager. Both category observers detach it
     * before replacing the pager adapter, and then store a fresh one.
     */
    private var tabMediator: TabLayoutMediator? = null
    private var callVideoAdapter: CallVideoAdapter? = null
    /**
     * Changed only by the custom-tab selection listener. The custom-tab mediator reads it when it
     * builds tab views, so a rebuilt tab row highlights the tab that was last selected, not always
     * tab 0.
     */
    internal var currentTabPosition = 0

    companion object {
        fun newInstance() = HomeFragment()
    }

    /**
     * Binds the player and registers this fragment as the dialog-chain host before the sequencer
     * starts. The rank-banner style uses the compact sequence, and every other style uses the
     * normal one.
     */
    override fun initVar() {
        super.initVar()
        PlayerBinder.bind(requireContext(), playerViewModel)
        DialogChainHost.register(this)

        if (AdStateChecks.isRankBannerStyle()) {
            // The fragment is passed as both arguments, because it fills both roles through the
            // interfaces it implements (PermissionCallback and HomeStyleProvider).
            DialogSequencer.startCompact(this, this)
        } else {
            DialogSequencer.start(this, this)
        }
    }

    override fun getLayoutId(): Int = R.layout.v2

    /**
     * Sets up rvRecommend in one of three ways, then the search box, then exactly one tool-entry
     * branch chosen by the first matching flag. The rank-type list and the bottom bar are decided
     * separately afterwards. findViewById lookups use safe calls, so ids missing from the active
     * layout are skipped.
     */
    override fun initView() {
        if (!AdStateChecks.isCallVideoStyle()) {
            val recommendRecyclerView: RecyclerView = mDataBinding.rvRecommend
            if (AdStateChecks.isRankBannerStyle()) {
                // Rank-banner style: the ringtone adapter attaches itself to the list through
                // bindRecyclerView and has ads turned off. recommendAdapter stays null in this
                // branch.
                ringtoneAdapter = NewHomeRingtoneAdapter(requireActivity())
                ringtoneAdapter?.setAdEnabled(false)
                ringtoneAdapter?.bindRecyclerView(recommendRecyclerView)
                // Only V5 taps are reported as child clicks. The listener checks the id again
                // before it opens the more-actions sheet.
                ringtoneAdapter?.setChildClickIds(R.id.V5)
                ringtoneAdapter?.setOnItemChildClickListener { viewId, data, _ ->
                    if (viewId == R.id.V5) {
                        // A new bottom sheet and adapter are built on every tap, so no sheet state
                        // carries over from one tap to the next.
                        val dialog = MyBottomSheetDialog(requireContext())
                        val bindingBottom = MoreBottomSheetDialogBinding.inflate(
                            LayoutInflater.from(requireContext())
                        )

                        val recyclerView = bindingBottom.list
                        val moreSheetAdapter = MoreSheetAdapter()
                        // The action items are laid out in a grid of four columns.
                        recyclerView.layoutManager =
                            GridLayoutManager(requireContext(), 4)
                        recyclerView.adapter = moreSheetAdapter
                        moreSheetAdapter.setList(ShareSheetController.buildMoreSheetItems())
                        // Hands the chosen sheet item and the tapped row's data to
                        // ShareSheetController. moreSheetAdapter.favorite is read at tap time, not
                        // when the sheet opens. The sheet always closes afterwards.
                        moreSheetAdapter.setOnItemClickListener { adapter, _, position ->
                            val bean = adapter.data[position] as MoreSheetBean
                            ShareSheetController.handleMoreSheetClick(
                                requireActivity() as AdBaseActivity<*, *>,
                                bean,
                                data,
                                isFavorite = moreSheetAdapter.favorite
                            )
                            dialog.dismiss()
                        }
                        bindingBottom.tvCancel.setOnClickListener {
                            dialog.dismiss()
                        }

                        dialog.setContentView(bindingBottom.root)
                        // Looked up only after setContentView, once the sheet content is in the
                        // window. If I1 is not found, the safe call leaves the background
                        // unchanged.
                        dialog.window?.findViewById<View>(R.id.I1)?.setBackgroundColor(Color.TRANSPARENT)
                        dialog.show()
                    }
                }
                // Builds a playlist from the whole recommend list, not just the tapped row.
                // Entries whose data is not a RingRecommendItemBean are skipped, and null text
                // fields become empty strings.
                ringtoneAdapter?.setOnItemClickListener { _, position ->
                    val builder = Playlist.Builder()
                    val data = mViewModel.recommendLiveData.value
                    data?.forEach { bean ->
                        val itemBean = bean.data as? RingRecommendItemBean
                        itemBean?.let {
                            val id = itemBean.id.orEmpty()
                            val title = itemBean.title.orEmpty()
                            val artist = itemBean.singer.orEmpty()
                            val album = itemBean.aword.orEmpty()
                            // Numeric strings that fail to parse become 0. For example, "185"
                            // gives 185, while "3:05" or null gives 0; listencount is handled the
                            // same way.
                            val duration = itemBean.duration?.toIntOrNull() ?: 0
                            val filePath = itemBean.audiourl.orEmpty()
                            val coverUri = itemBean.imgurl.orEmpty()

                            val musicItem = MusicItem.Builder()
                                .setMusicId(id)
                                .setTitle(title)
                                .setArtist(artist)
                                .setAlbum(album)
                                .setDuration(duration)
                                .setDefaults()
                                .setPlayCount(itemBean.listencount?.toIntOrNull() ?: 0)
                                .setUri(filePath)
                                .setIconUri(coverUri)
                                .build()

                            builder.append(musicItem)
                        }
                    }

                    val playlist = builder.build()
                    // The player gets the new playlist with the tapped position, and then the play
                    // screen opens.
                    playerViewModel.setPlaylist(playlist, position, true)
                    val intent = Intent(requireContext(), PlayMusicActivity::class.java)
                    // The "ID" extra comes from the same list at the same index. If the index is
                    // out of range or the entry holds another type, the extra is "".
                    val tempId = when (val tempData = data?.getOrNull(position)?.data) {
                        is RingRecommendItemBean -> tempData.id.orEmpty()
                        else -> ""
                    }
                    intent.putExtra("ID", tempId)
                    startActivity(intent)
                }

            } else {
                // Default style: a horizontal row. A transparent vertical divider acts as the gap
                // between cards: 16 dp for the wide-divider style, otherwise 10 dp.
                recommendAdapter = RecommendAdapter()
                recommendRecyclerView.layoutManager = LinearLayoutManager(requireContext(), LinearLayoutManager.HORIZONTAL, false)
                recommendRecyclerView.addItemDecoration(
                    VerticalDividerItemDecoration.Builder(requireContext())
                        .color(Color.TRANSPARENT)
                        .size(
                            if (AdStateChecks.isWideDividerStyle()) {
                                DensityUtils.dpToPx(16)
                            } else {
                                DensityUtils.dpToPx(10)
                            }
                        )
                        .build()
                )
                recommendRecyclerView.adapter = recommendAdapter
            }

            // In the rank-banner branch recommendAdapter is null, so this registration is skipped
            // there, and taps are handled by the ringtone adapter's own listener.
            recommendAdapter?.setOnItemClickListener { adapter, view, position ->
                onRecommendItemClick(
                    adapter,
                    view,
                    position
                )

            }

        } else {

            // Call-video style: when AppConfig.isReviewMode() is true, x9 is hidden and no adapter
            // is created. callVideoAdapter then stays null and the video observer fills nothing.
            if (AppConfig.isReviewMode()) {
                view?.findViewById<View>(R.id.x9)?.let {
                    ViewVisibility.gone(it)
                }
            } else {
                view?.findViewById<View>(R.id.x9)?.let {
                    ViewVisibility.visible(it)
                }

                val recommendRecyclerView: RecyclerView = mDataBinding.rvRecommend
                // The adapter receives the fragment itself. Spacing matches the default style's 10
                // dp gap.
                callVideoAdapter = CallVideoAdapter(this)
                recommendRecyclerView.layoutManager = LinearLayoutManager(requireContext(), LinearLayoutManager.HORIZONTAL, false)
                recommendRecyclerView.addItemDecoration(
                    VerticalDividerItemDecoration.Builder(requireContext())
                        .color(Color.TRANSPARENT)
                        .size(DensityUtils.dpToPx(10))
                        .build()
                )
                recommendRecyclerView.adapter = callVideoAdapter
                callVideoAdapter?.setOnItemClickListener { adapter, view, position ->
                    onVideoItemClick(adapter, view, position)
                }
            }
        }
        // The search box opens SearchActivity in every style.
        mDataBinding.llSearch.setOnClickListener {
            onSearchClick(it)
        }

        // Only the first matching flag gets its tool entries. Each branch first makes its entries
        // visible with showEntries and then binds their taps, so entries of other flavours stay as
        // the layout declares them.
        if (AdStateChecks.isZipBirthdayStyle()) {
            showEntries(R.id.L3, R.id.K3)
            view?.findViewById<ImageView>(R.id.L3)?.onClick {
                ZipCodeActivity.start(requireContext(), R.layout.E0)
            }
            view?.findViewById<ImageView>(R.id.K3)?.onClick {
                BirthdayLibActivity.startActivity(requireContext(), null, true)
            }
        } else if (AdStateChecks.isBmiToolStyle()) {
            showEntries(R.id.I7, R.id.M7)
            view?.findViewById<View>(R.id.I7)?.onClick {
                BMILibActivity.start(requireContext(), null, 0)
            }
            view?.findViewById<View>(R.id.M7)?.onClick {
                TodayEatWhatActivity.start(requireContext(), null)
            }
        } else if (AdStateChecks.isDividedTabStyle()) {
            showEntries(R.id.h0, R.id.g0, R.id.k0)
            view?.findViewById<View>(R.id.h0)?.onClick {
                FestivalAndSolarTermActivity.start(requireContext(), true, null)
            }
            view?.findViewById<View>(R.id.g0)?.onClick {
                DurationCalculationActivity.start(requireContext(), null)
            }
            view?.findViewById<View>(R.id.k0)?.onClick {
                CurrencyLibActivity.startActivity(requireContext(), null, true)
            }
        } else if (AdStateChecks.isZodiacToolStyle()) {
            showEntries(R.id.F2, R.id.E2)
            view?.findViewById<View>(R.id.F2)?.onClick {
                ZodiacQueryActivity.start(requireContext(), null)
            }
            view?.findViewById<View>(R.id.E2)?.onClick {
                MonetaryUnitActivity.start(requireContext(), null, fromHome = true)
            }
        } else if (AdStateChecks.isUnitToolStyle()) {
            showEntries(R.id.h8, R.id.fk, R.id.Th)
            view?.findViewById<View>(R.id.h8)?.onClick {
                BirthdayLibActivity.start(requireContext(), null)
            }
            view?.findViewById<View>(R.id.fk)?.onClick {
                // The two converter entries open the same activity with different layouts, through
                // openConverter and openQuickConverter.
                UnitConvertActivity.openConverter(requireContext(), R.layout.A0, 0, true, "")
            }
            view?.findViewById<View>(R.id.Th)?.onClick {
                UnitConvertActivity.openQuickConverter(requireContext(), R.layout.y0, 0, true, "")
            }
        } else if (AdStateChecks.isSearchEntryStyle()) {
            showEntries(R.id.z6)
            view?.findViewById<View>(R.id.z6)?.onClick {
                SearchActivity.startActivity(requireContext())
            }
        } else if (AdStateChecks.isCallVideoStyle()) {
            // Call-video style shows no tool entries. Instead, a DateCountFragment is placed in
            // m2, replacing anything already there.
            childFragmentManager.beginTransaction()
                .replace(R.id.m2, DateCountFragment())
                .commit()
        } else if (AdStateChecks.isColorToolStyle()) {
            showEntries(R.id.zk, R.id.Sf)
            view?.findViewById<View>(R.id.zk)?.onClick {
                ChineseTraditionColorActivity.start(requireContext(), null)
            }
            view?.findViewById<View>(R.id.Sf)?.onClick {
                WebUtilLibActivity.start(requireActivity(), 1, null)
            }
        } else if (AdStateChecks.isHomeBannerStyle()) {
            // The three bundled images feed the banner. getDrawable can return null, so the banner
            // is typed with Drawable?.
            val bannerList = listOf(
                ContextCompat.getDrawable(requireContext(), R.mipmap.a),
                ContextCompat.getDrawable(requireContext(), R.mipmap.b),
                ContextCompat.getDrawable(requireContext(), R.mipmap.c),
            )
            // The generic types in this lookup are unchecked at runtime; only a Banner found under
            // o3 is configured.
            view?.findViewById<Banner<Drawable?, BannerAdapter<Drawable?, BannerImageHolder>>>(R.id.o3)?.let { banner ->
                val bannerAdapter = object :
                    BannerAdapter<Drawable?, BannerImageHolder>(bannerList) {
                    // Each page is a plain ImageView that fills the banner and stretches its image
                    // with FIT_XY.
                    override fun onCreateHolder(
                        parent: ViewGroup,
                        viewType: Int
                    ): BannerImageHolder {
                        return BannerImageHolder(
                            ImageView(parent.context).apply {
                                scaleType = ImageView.ScaleType.FIT_XY
                                layoutParams = ViewGroup.LayoutParams(
                                    ViewGroup.LayoutParams.MATCH_PARENT,
                                    ViewGroup.LayoutParams.MATCH_PARENT
                                )
                            }
                        )
                    }

                    override fun onBindView(
                        holder: BannerImageHolder,
                        data: Drawable?,
                        position: Int,
                        size: Int
                    ) {
                        holder.imageView.setImageDrawable(data)
                    }

                }
                // The lifecycle observer ties the banner to this fragment's lifecycle. The
                // rectangle indicator shows which page is current.
                banner.setAdapter(bannerAdapter)
                    .addBannerLifecycleObserver(this)
                    .setIndicator(RectangleIndicator(requireContext()))
                // Banner taps go to onBannerClick by page position. The drawable itself is not
                // used to decide anything.
                bannerAdapter.setOnBannerListener { data, position -> onBannerClick(data, position) }

                // INVISIBLE, unlike GONE, keeps the tab row's space in the layout while hiding it.
                ViewVisibility.invisible(mDataBinding.tabLayout)
            }

            // The cast requires the host activity to be an AdBaseActivity, or it throws
            // ClassCastException. The feed is only loaded if n3 exists in the layout.
            view?.findViewById<ViewGroup>(R.id.n3)?.let {
                (context as AdBaseActivity<*, *>).adStartFeed(it)
            }

            // The first three entries open HomeBannerActivity with indexes 0, 1 and 2, the same
            // indexes the banner pages use. The fourth opens HomeRankingActivity.
            showEntries(R.id.C8, R.id.D8, R.id.F8, R.id.E8)
            view?.findViewById<ViewGroup>(R.id.C8)?.onClick {
                HomeBannerActivity.start(requireContext(), 0)
            }

            view?.findViewById<ViewGroup>(R.id.D8)?.onClick {
                HomeBannerActivity.start(requireContext(), 1)
            }

            view?.findViewById<ViewGroup>(R.id.F8)?.onClick {
                HomeBannerActivity.start(requireContext(), 2)
            }
            view?.findViewById<ViewGroup>(R.id.E8)?.onClick {
                startActivity(Intent(requireContext(), HomeRankingActivity::class.java))
            }
        } else if (AdStateChecks.isRankBannerStyle()) {

            // Rank-banner style uses drawable resource ids, which onBindView sets with
            // setImageResource.
            val bannerList = listOf(
                R.drawable.q1,
                R.drawable.r1,
                R.drawable.s1
                )
            mDataBinding.root.findViewById<Banner<Int, BannerImageAdapter<Int>>>(R.id.o3)?.let { banner ->
                val bannerImageAdapter = object : BannerImageAdapter<Int>(bannerList) {

                    override fun onBindView(
                        holder: BannerImageHolder,
                        data: Int,
                        position: Int,
                        size: Int
                    ) {
                        holder.imageView.setImageResource(data)
                    }

                }
                banner.setAdapter(bannerImageAdapter)
                    .addBannerLifecycleObserver(this)
                    .setIndicator(RectangleIndicator(requireContext()))
                bannerImageAdapter.setOnBannerListener { data, position -> onRankBannerClick(data, position) }
            }
            // The rank-banner ad feed goes into d instead of n3.
            mDataBinding.root.findViewById<FrameLayout>(R.id.d)?.let {
                (context as AdBaseActivity<*, *>).adStartFeed(it)
            }
            showEntries(R.id.Ca, R.id.Da, R.id.Ea, R.id.Fa, R.id.Ga, R.id.Ha)
            mDataBinding.root.findViewById<View>(R.id.Ca)
                ?.setOnClickListener { onRankPreviewClick(it) }
            // When AppConfig.isReviewMode() is true, Da is INVISIBLE: it keeps its place but
            // cannot be seen. Its tap listener is still attached.
            mDataBinding.root.findViewById<View>(R.id.Da)?.apply {
                if (AppConfig.isReviewMode()) {
                    visibility = View.INVISIBLE
                }
                setOnClickListener { onTabSwitchClick(it) }
            }
            mDataBinding.root.findViewById<View>(R.id.Ea)
                ?.setOnClickListener { onDailyRankClick(it) }
            mDataBinding.root.findViewById<View>(R.id.Fa)
                ?.setOnClickListener { onWeeklyRankClick(it) }
            mDataBinding.root.findViewById<View>(R.id.Ga)
                ?.setOnClickListener { onMonthlyRankClick(it) }
            mDataBinding.root.findViewById<View>(R.id.Ha)
                ?.setOnClickListener { onYearlyRankClick(it) }
        } else if (AdStateChecks.isThemeRankStyle()) {
            // Theme-rank style fills two three-column grids from the view model's fixed item
            // lists. The n3 feed container becomes visible only when the ad loads and is removed
            // from layout when it fails.
            setupThemeList()
            setupRankList()
            val group = fv<ViewGroup>(R.id.n3)
            (context as AdBaseActivity<*, *>).adStartFeed(
                group,
                { ViewVisibility.visible(group) },
                onFail = { ViewVisibility.gone(group) }
            )
        }
        // Checked separately from the chain above, so the rank-type list can combine with any of
        // those branches. The seven empty strings give the list seven rows, and
        // onClassifyItemClick maps each position to a category.
        if (AdStateChecks.isRankTypeStyle()) {
            view?.findViewById<ViewGroup>(R.id.n3)?.let {
                (context as AdBaseActivity<*, *>).adStartFeed(it)
            }
            val adapter = ShowHomeRankTypeAdapter()
            val listAdapter = listOf("", "", "", "", "", "", "")
            view?.findViewById<RecyclerView>(R.id.Ob)?.apply {
                this.adapter = adapter
                this.layoutManager =
                    LinearLayoutManager(requireContext(), RecyclerView.HORIZONTAL, false)
            }
            adapter.setOnItemClickListener { adapter, view, position ->
                onClassifyItemClick(adapter, view, position)
            }
            adapter.setList(listAdapter)
        }
        // Home-banner and theme-rank styles get no BottomBarFragment. Every other style places one
        // in g3.
        if (!AdStateChecks.isHomeBannerStyle() && !AdStateChecks.isThemeRankStyle()) {
            childFragmentManager.beginTransaction()
                .replace(R.id.g3, BottomBarFragment())
                .commit()
        }
    }

    /**
     * Banner pages 0 to 2 open HomeBannerActivity with the same index. Any other position does
     * nothing.
     */
    private fun onBannerClick(data: Drawable?, position: Int) {
        when (position) {
            0 -> HomeBannerActivity.start(requireContext(), 0)
            1 -> HomeBannerActivity.start(requireContext(), 1)
            2 -> HomeBannerActivity.start(requireContext(), 2)
        }
    }

    /**
     * Each page opens the ranking detail with its own top background and an empty first argument.
     * Positions past 2 do nothing.
     */
    private fun onRankBannerClick(data: Int?, position: Int) {
        when (position) {
            0 -> RankDetailActivity.startActivity(requireContext(), "", topBgResId = R.drawable.S4)
            1 -> RankDetailActivity.startActivity(requireContext(), "", topBgResId = R.drawable.T4)
            2 -> RankDetailActivity.startActivity(requireContext(), "", topBgResId = R.drawable.U4)
        }
    }

    private fun onRankPreviewClick(it: View) {
        RankPreviewActivity.Companion.startActivity(
            requireContext()
        )
    }

    /**
     * Posts MainTabSwitchEvent(2) on the default EventBus. The fragment does not change tabs
     * itself, and whatever subscribes to the event decides what happens.
     */
    private fun onTabSwitchClick(it: View) {
        EventBus.getDefault().post(MainTabSwitchEvent(2))
    }

    /**
     * The daily, weekly, monthly and yearly entries differ only in the top background. All of them
     * pass "" and false.
     */
    private fun onDailyRankClick(it: View) {
        RankDetailActivity.startActivity(requireContext(), "", false, topBgResId = R.drawable.Q4)
    }

    private fun onWeeklyRankClick(it: View) {
        RankDetailActivity.startActivity(requireContext(), "", false, topBgResId = R.drawable.P4)
    }

    private fun onMonthlyRankClick(it: View) {
        RankDetailActivity.startActivity(requireContext(), "", false, topBgResId = R.drawable.O4)
    }

    private fun onYearlyRankClick(it: View) {
        RankDetailActivity.startActivity(requireContext(), "", false, topBgResId = R.drawable.R4)
    }

    /**
     * Opens the classify package's RankDetailActivity, not the ranking one imported above.
     * Positions 0–3 map to 1–4 and positions 4–6 map to 6–8, so 5 is never passed. For example,
     * position 4 opens category 6, and any position past 6 does nothing.
     */
    private fun onClassifyItemClick(
        adapter: BaseQuickAdapter<*, *>,
        view: View,
        position: Int
    ) {
        when (position) {
            0 -> com.obsadex.ringelves.ui.classify.RankDetailActivity.startActivity(requireContext(), 1)
            1 -> com.obsadex.ringelves.ui.classify.RankDetailActivity.startActivity(requireContext(), 2)
            2 -> com.obsadex.ringelves.ui.classify.RankDetailActivity.startActivity(requireContext(), 3)
            3 -> com.obsadex.ringelves.ui.classify.RankDetailActivity.startActivity(requireContext(), 4)
            4 -> com.obsadex.ringelves.ui.classify.RankDetailActivity.startActivity(requireContext(), 6)
            5 -> com.obsadex.ringelves.ui.classify.RankDetailActivity.startActivity(requireContext(), 7)
            6 -> com.obsadex.ringelves.ui.classify.RankDetailActivity.startActivity(requireContext(), 8)
        }
    }

    /**
     * Builds the same full playlist as the ringtone tap handler. Here, however, the "ID" extra is
     * taken from recommendAdapter's own data at the tapped position, and is "" if that adapter is
     * null or the index is out of range.
     */
    private fun onRecommendItemClick(
        adapter: BaseQuickAdapter<*, *>,
        view: View,
        position: Int
    ) {
        val builder = Playlist.Builder()
        val data = mViewModel.recommendLiveData.value
        data?.forEach { bean->
            val itemBean = bean.data as? RingRecommendItemBean
            itemBean?.let {
                val id = itemBean.id.orEmpty()
                val title = itemBean.title.orEmpty()
                val artist = itemBean.singer.orEmpty()
                val album = itemBean.aword.orEmpty()
                val duration = itemBean.duration?.toIntOrNull() ?: 0
                val filePath = itemBean.audiourl.orEmpty()
                val coverUri = itemBean.imgurl.orEmpty()

                val musicItem = MusicItem.Builder()
                    .setMusicId(id)
                    .setTitle(title)
                    .setArtist(artist)
                    .setAlbum(album)
                    .setDuration(duration)
                    .setDefaults()
                    .setPlayCount(itemBean.listencount?.toIntOrNull() ?: 0)
                    .setUri(filePath)
                    .setIconUri(coverUri)
                    .build()

                builder.append(musicItem)
            }
        }

        val playlist = builder.build()
        playerViewModel.setPlaylist(playlist, position, true)
        val intent = Intent(requireContext(), PlayMusicActivity::class.java)
        val tempId = when(val tempData = recommendAdapter?.data?.getOrNull(position)?.data ) {
            is RingRecommendItemBean -> tempData.id.orEmpty()
            else -> ""
        }
        LogUtil.d("","tempId:$tempId")
        intent.putExtra("ID", tempId)
        startActivity(intent)

    }

    /**
     * Type-2 items are removed before the preview opens, and the start index is recomputed within
     * what remains. For example, a list of [A(1), B(2), C(1)] with C tapped at position 2 becomes
     * [A, C], which gives index 1. A tapped type-2 item is not in the filtered list, so indexOf
     * returns -1.
     */
    private fun onVideoItemClick(
        adapter: BaseQuickAdapter<*, *>,
        view: View,
        position: Int
    ) {
        // Unchecked cast: the adapter's data is assumed to hold VideoMultiItem entries.
        val videoList = (adapter.data as List<VideoMultiItem>)
        val item = videoList[position]
        // item type 2 entries are skipped in the preview list
        val filterVideoList = videoList.filter { it.itemType != 2 }
        val index = filterVideoList.indexOf(item)
        val data = arrayListOf<VideoBean>()
        // Items with a null videoBean are left out of the list handed to the preview screen.
        filterVideoList.map { it.videoBean }.forEach {
            it?.let { data.add(it) }
        }
        // The videos are passed as an ArrayList copy, together with the computed start index.
        CallPreviewActivity.companion.startActivity(requireContext(), index, ArrayList(data), true)
    }

    /** Shows the tool entries of the flavour branch that sets their clicks (the layout holds them hidden). */
    private fun showEntries(vararg ids: Int) {
        // Ids not found in the current layout are ignored, so a flavour branch may list entries
        // its layout lacks.
        ids.forEach { id -> view?.findViewById<View>(id)?.visibility = View.VISIBLE }
    }

    private fun onSearchClick(it: View) {
        SearchActivity.startActivity(requireContext())
    }

    /**
     * Registers the observers with the fragment as lifecycle owner. Whether the recommend and
     * category-column observers run does not depend on any flag; the flags only change what they
     * do with each list.
     */
    override fun initDataObserver() {
        mViewModel.recommendLiveData.observe(this) { data ->
            if (AdStateChecks.isRankBannerStyle()) {
                // Rank-banner style converts every item to a RingtoneBean. The hard cast throws if
                // any entry is not a RingRecommendItemBean. An empty list swaps in the J0 empty
                // view and still passes an empty list to setData.
                val ringtoneBeans = arrayListOf<RingtoneBean>()
                if (data.isEmpty()) {
                    ringtoneAdapter?.let {
                        val view = LayoutInflater.from(requireActivity()).inflate(R.layout.J0, null)
                        it.setEmptyView(view)
                    }
                } else {
                    ringtoneAdapter?.removeEmptyView()

                    data.forEach {
                        ringtoneBeans.add((it.data as RingRecommendItemBean).toRingtoneBean())

                    }
                }

                ringtoneAdapter?.setData(ringtoneBeans)
            } else {
                // All other styles give the raw list to recommendAdapter, which does nothing while
                // that adapter is null.
                recommendAdapter?.setList(data)
            }
        }

        if (AdStateChecks.isCallVideoStyle()) {
            // Call-video style only: the video list feeds callVideoAdapter directly.
            mViewModel.videoLiveData.observe(this) {
                callVideoAdapter?.setList(it)
            }

            // Before each rebuild, the old mediator is detached and the pager adapter is cleared.
            // Only then are the new adapter and a new mediator installed. The categories are
            // mapped down to id and name only.
            mViewModel.categoryListLiveData.observe(this) { list ->
                tabMediator?.detach()
                mDataBinding.viewPager.adapter = null
                mDataBinding.viewPager.adapter = TabFragmentAdapter(
                    list.map { RingGetRingCategoryColBean(id = it.id, name = it.name) },
                    childFragmentManager,
                    lifecycle
                )
                // A tab's title is the category name at the same position, and a null name becomes
                // "".
                tabMediator = TabLayoutMediator(mDataBinding.tabLayout, mDataBinding.viewPager) { tab, position ->
                    tab.text = list[position].name.orEmpty()
                }
                tabMediator?.attach()
            }

        }

        // Rebuilds the main category tabs every time the column list changes. The detach, clear
        // and reassign order is the same as in the call-video observer above.
        mViewModel.categoryColumnsLiveData.observe(this) { list ->
            if (AdStateChecks.isDividedTabStyle()) {
                try {
                    // The tab row is expected to be a LinearLayout as TabLayout's first child. The
                    // type check and the catch leave the tabs without dividers if it is not.
                    val tabsContainer = mDataBinding.tabLayout.getChildAt(0)
                    if (tabsContainer is LinearLayout) {
                        tabsContainer.showDividers = LinearLayout.SHOW_DIVIDER_MIDDLE
                        tabsContainer.dividerDrawable = ContextCompat.getDrawable(
                            requireContext(),
                            R.drawable.B0
                        )
                    }
                } catch (e: Exception) {
                    LogUtil.e("")
                }
            }

            tabMediator?.detach()
            mDataBinding.viewPager.adapter = null
            mDataBinding.viewPager.adapter = TabFragmentAdapter(
                list,
                childFragmentManager,
                lifecycle
            )
            tabMediator = TabLayoutMediator(mDataBinding.tabLayout, mDataBinding.viewPager) { tab, position ->
                if (AdStateChecks.isCustomTabStyle()) {
                    tab.setCustomView(R.layout.C5)
                    val isSelected = position == currentTabPosition
                    val tabTextView = tab.customView?.findViewById<TextView>(R.id.Zj)
                    val tabIndicator = tab.customView?.findViewById<View>(R.id.N6)
                    tabTextView?.setTextColor(
                        ColorUtils2.parseColor(if (isSelected) "" else "")
                    )
                    tabTextView?.textSize = if (isSelected) 17f else 15f
                    if (isSelected) {
                        tabTextView?.let { TextStyleUtils.setBold(it) }
                    } else {
                        tabTextView?.let { TextStyleUtils.setNormal(it) }
                    }
                    tabTextView?.text = list[position].name.orEmpty()
                    TabIndicatorHelper.setSelected(tabIndicator!!, isSelected)
                } else if (AdStateChecks.isHomeBannerStyle()) {
                    tab.text = list[position].name.orEmpty()
                    // Home-banner style marks only the first tab as selected when the tabs are
                    // built.
                    ViewVisibility.setTabSelected(tab, position == 0)
                } else {
                    tab.text = list[position].name.orEmpty()
                }
            }
            tabMediator?.attach()
            if (AdStateChecks.isCustomTabStyle()) {
                // Keeps currentTabPosition and the custom tab views in step with what the user
                // selects, so the next rebuild highlights the same tab.
                val tabSelectListener = object : TabLayout.OnTabSelectedListener {
                    override fun onTabSelected(tab: TabLayout.Tab?) {
                        tab?.let {
                            currentTabPosition = it.position
                            updateTabAppearance(it, true)
                        }
                    }

                    override fun onTabUnselected(tab: TabLayout.Tab?) {
                        tab?.let {
                            updateTabAppearance(it, false)
                        }
                    }

                    override fun onTabReselected(tab: TabLayout.Tab?) {
                    }

                    private fun updateTabAppearance(tab: TabLayout.Tab, isSelected: Boolean) {
                        // Tabs without a custom view are left unchanged.
                        val customView = tab.customView ?: return
                        val tabTextView = customView.findViewById<TextView>(R.id.Zj)
                        val tabIndicator = customView.findViewById<View>(R.id.N6)

                        tabTextView.setTextColor(
                            if (isSelected) ColorUtils2.parseColor(
                                "#d248ff",
                                1
                            ) else ColorUtils2.parseColor("#000000")
                        )
                        tabTextView.textSize = if (isSelected) 17f else 15f
                        if (isSelected) {
                            TextStyleUtils.setBold(tabTextView)
                        } else {
                            TextStyleUtils.setNormal(tabTextView)
                        }
                        TabIndicatorHelper.setSelected(tabIndicator, isSelected)
                    }
                }
                mDataBinding.tabLayout.addOnTabSelectedListener(tabSelectListener)
            }
            // Side-tag style: swiping is turned off, and a vertical tag list becomes the only way
            // to change pages. The first tag is preselected when the list is non-empty. A tap
            // moves the pager to the same position and selects that tag.
            if (AdStateChecks.isSideTagStyle()) {
                mDataBinding.viewPager.isUserInputEnabled = false
                val rvTag = mDataBinding.root.findViewById<RecyclerView>(R.id.ic)

                tagAdapter = HomeTagAdapter()
                if (list.isNotEmpty()) {
                    tagAdapter?.selectItem(list[0])
                }
                rvTag.layoutManager = LinearLayoutManager(requireContext())
                rvTag.adapter = tagAdapter
                tagAdapter?.setOnItemClickListener { _, _, position ->
                    mDataBinding.viewPager.currentItem = position
                    tagAdapter?.selectItem(list[position])
                }
                tagAdapter?.setList(list)
            }
        }
        // The mini-player container is shown only while the player reports a current item. It is
        // GONE as soon as that becomes null.
        playerViewModel.playingMusicItem.observe(this) {
            if (it == null) {
                ViewVisibility.gone(mDataBinding.fragmentContainer)
            } else {
                ViewVisibility.visible(mDataBinding.fragmentContainer)
            }
        }
    }

    /**
     * Existing decorations are cleared before the divider is added, so calling this more than once
     * does not stack spacing. The grid has three columns.
     */
    private fun setupThemeList() {
        val ldThemeRankList = fv<RecyclerView>(R.id.md)
        RecyclerViewExt.clearItemDecorations(ldThemeRankList)
        ldThemeRankList.layoutManager = GridLayoutManager(requireContext(), 3)
        RecyclerViewExt.divider(ldThemeRankList) { }
        val adapter = HomeThemeAdapter()
        ldThemeRankList.adapter  = adapter
        adapter.setList(mViewModel.themeItems())

    }

    /**
     * Same setup as setupThemeList, but filled from the view model's rankItems.
     */
    private fun setupRankList() {
        val ldRankList = fv<RecyclerView>(R.id.ld)
        RecyclerViewExt.clearItemDecorations(ldRankList)
        ldRankList.layoutManager = GridLayoutManager(requireContext(), 3)
        RecyclerViewExt.divider(ldRankList) { }
        val adapter = HomeRankAdapter()
        ldRankList.adapter  = adapter
        adapter.setList(mViewModel.rankItems())
    }

    /**
     * Home-banner, custom-tab and login-required styles load categories and recommendations.
     * Call-video loads categories and the video ranking. All other styles load recommendations and
     * category filters, and only the rank-banner style requests recommendations first.
     */
    override fun lazyLoadData() {
        if (AdStateChecks.isHomeBannerStyle() || AdStateChecks.isCustomTabStyle() || AdStateChecks.isLoginRequiredStyle()) {
            mViewModel.loadCategories()
            mViewModel.loadRecommend()
        } else if (AdStateChecks.isCallVideoStyle()) {
            mViewModel.loadCategories()
            mViewModel.loadVideoRank()
        } else {
            if (AdStateChecks.isRankBannerStyle()) {
                mViewModel.loadRecommend()
                mViewModel.loadCategoryFilters()
            } else {
                mViewModel.loadCategoryFilters()
                mViewModel.loadRecommend()
            }
        }
    }

    /**
     * The red dot hidden and shown by the ad-feed event handlers below.
     */
    override fun redDotView(): View {
        return mDataBinding.ivRed
    }

    override fun bindRewardView(itemView: View, rewardDate: Date, rewardAmount: Double) {
        styleDelegate.bindRewardView(itemView, rewardDate, rewardAmount)
    }

    override fun backgroundColor(): Int? {
        return styleDelegate.backgroundColor()
    }

    override fun statusBarColor(): Int? {
        return styleDelegate.statusBarColor()
    }

    override fun titleColor(): Int? {
        return styleDelegate.titleColor()
    }

    override fun isDarkFont(): Boolean? {
        return styleDelegate.isDarkFont()
    }

    override fun accentColor(): Int? {
        return styleDelegate.accentColor()
    }

    override fun buttonColor(): Int? {
        return styleDelegate.buttonColor()
    }

    override fun layoutStyle(): Int {
        return styleDelegate.layoutStyle()
    }

    override fun iconColor(): Int? {
        return styleDelegate.iconColor()
    }

    override fun textColor(): Int? {
        return styleDelegate.textColor()
    }

    override fun themeType(): Int {
        return styleDelegate.themeType()
    }

    override fun cardColor(): Int? {
        return styleDelegate.cardColor()
    }

    override fun subTextColor(): Int? {
        return styleDelegate.subTextColor()
    }

    override fun applyStatusBar(itemView: View, backgroundRes: Int, isStatusBarDarkFont: Boolean, fits: Boolean) {
        styleDelegate.applyStatusBar(itemView, backgroundRes, isStatusBarDarkFont, fits)
    }

    override fun getAppName(): String? {
        return styleDelegate.getAppName()
    }

    /**
     * chain.proceed is only called from the agreement dialog's callback, so the next dialog in the
     * chain waits until that callback runs.
     */
    override fun showAgreement(chain: DialogChain, isCancel: Boolean) {
        PrivacyDialogs.showAgreementDialog(requireActivity() as AdBaseActivity<*, *>, true) {
            chain.proceed()
        }
    }

    /**
     * Theme-rank and rank-banner styles show OpenVipDialog, where closing counts as denied. All
     * other styles show MemberBenefitsDialog and act on the action type it reports.
     */
    override fun showMemberBenefits(request: MemberBenefitRequest) {
        if (AdStateChecks.isThemeRankStyle() || AdStateChecks.isRankBannerStyle()) {
            val dialog = OpenVipDialog()
            dialog.setOnCloseListener { request.onDenied() }
            dialog.showDialog(childFragmentManager)
        } else {
            val dialog = MemberBenefitsDialog(requireActivity())
            dialog.setOnActionListener { type ->
                when (type) {
                    // For type 1 in the login-required style, a logged-in user gets the flag saved
                    // as true, VipActivity opened, and the request denied. A logged-out user is
                    // sent to LoginActivity, and the dialog stays open. Other styles hand off to
                    // request.onVip with a dismiss callback.
                    1 -> {
                        if (AdStateChecks.isLoginRequiredStyle()) {
                            if (UserStore.isLoggedIn()) {
                                MMKVUtil.save("is_receive_member_benefit", true)
                                startActivity(Intent(requireContext(), VipActivity::class.java))
                                request.onDenied()
                                dialog.dismiss()
                            } else {
                                startActivity(
                                    Intent(
                                        requireContext(),
                                        LoginActivity::class.java
                                    )
                                )
                            }
                        } else {
                            request.onVip({ dialog.dismiss() }, false)
                        }
                    }

                    // For type 2 in the login-required style, the flag is saved as false and the
                    // request is denied. Other styles hand off to request.onExchange with a
                    // dismiss callback.
                    2 -> {
                        if (AdStateChecks.isLoginRequiredStyle()) {
                            MMKVUtil.save("is_receive_member_benefit", false)
                            request.onDenied()
                            dialog.dismiss()
                        } else {
                            request.onExchange({ dialog.dismiss() }, false)
                        }
                    }

                    else -> {
                        // Any other action type saves the flag as false, denies the request and
                        // closes the dialog.
                        MMKVUtil.save("is_receive_member_benefit", false)
                        request.onDenied()
                        dialog.dismiss()
                    }

                }
            }
            // Shown on the activity's fragment manager, not childFragmentManager, under the
            // "memberBenefits" tag.
            dialog.show(requireActivity().supportFragmentManager, "memberBenefits")
        }
    }

    override fun checkTeenageMode() {
        // The interface's default behaviour runs first, then the teenage-mode check, and then its
        // dialog with an empty completion callback.
        super<PermissionCallback>.checkTeenageMode()
        TeenageModeController.checkTeenageMode()
        TeenageModeController.showTeenageDialog(requireActivity()) {}
    }

    override fun regEvent(): Boolean {
        // Always true. The @Subscribe handlers below only receive events while the fragment is
        // registered with EventBus.
        return true
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)

    }

    fun getCallVideoAdapter(): CallVideoAdapter? {
        return callVideoAdapter
    }

    fun getTagAdapter(): HomeTagAdapter? {
        return tagAdapter
    }

    fun setTagAdapter(adapter: HomeTagAdapter?) {
        tagAdapter = adapter
    }

    fun getTabMediator(): TabLayoutMediator? {
        return tabMediator
    }

    fun setTabMediator(mediator: TabLayoutMediator?) {
        tabMediator = mediator
    }

    fun getRecommendAdapter(): RecommendAdapter? {
        return recommendAdapter
    }

    override fun onResume() {
        super.onResume()
        // Dark status bar styles and the zodiac style use dark status-bar text. Theme-rank and
        // rank-banner styles use light text. All others make the status bar transparent with light
        // text.
        if (AdStateChecks.isDarkStatusBarStyle() || AdStateChecks.isZodiacToolStyle()) {
            ImmersionBar.with(this)
                .statusBarDarkFont(true)
                .init()
        } else {
            if (AdStateChecks.isThemeRankStyle() || AdStateChecks.isRankBannerStyle()) {
                ImmersionBar.with(this)
                    .statusBarDarkFont(false)
                    .init()
            } else {
                // Because the bar is transparent, titleBarMarginTop pushes titleBar down below it.
                ImmersionBar.with(this)
                    .transparentStatusBar()
                    .statusBarDarkFont(false)
                    .titleBarMarginTop(mDataBinding.titleBar)
                    .init()
            }
        }
    }

    /**
     * Saves the remove-ad flag, hides the red dot, and empties and removes the n3 feed container
     * from layout.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onRemoveAdStartFeedEvent(event: RemoveAdStartFeed) {
        ProjectConfig.setRemoveAdFeed(true)
        ViewVisibility.gone(mDataBinding.ivRed)

        view?.findViewById<ViewGroup>(R.id.n3)?.let {
            it.removeAllViews()
            ViewVisibility.gone(it)
        }
    }

    /**
     * Overloads the name of the handler above. EventBus chooses between them by the event's
     * parameter type. The feed is reloaded only when n3 has no children, so receiving the event
     * twice does not add a second feed.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onRemoveAdStartFeedEvent(event: AddAdStartFeed) {
        ProjectConfig.setRemoveAdFeed(false)
        ViewVisibility.visible(mDataBinding.ivRed)

        view?.findViewById<ViewGroup>(R.id.n3)?.let {
            if (it.childCount < 1) {
                (context as AdBaseActivity<*, *>).adStartFeed(it)
                ViewVisibility.visible(it)
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun toHomeFragmentEvent(event: ToHomeFragmentEvent) {
        // event.type is used as the pager index. ViewPager2 clamps it into the valid page range.
        // The custom-tab style ignores the event.
        if (!AdStateChecks.isCustomTabStyle()) {
            mDataBinding.viewPager.currentItem = event.type
        }
    }
}
