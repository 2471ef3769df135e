/*
 * Builds the home screen: a three-column grid of recommended rings, a strip of up to six category
 * tabs tied to a ViewPager2 of HomeVpFragment pages, a search entry and a bottom player bar.
 * initVar wires the player, ad and startup-dialog helpers, initView collects the tab views and
 * sets click handling, initDataObserver fills the grid and tabs when the view model's LiveData
 * emits, and lazyLoadData triggers those loads. Tapping a recommendation turns the recommendation
 * list into a Playlist, starts it at the tapped position and opens PlayMusicActivity. The tab view
 * lists, loadedCategories and the pager pages share one index, so slot i of each refers to the
 * same category. EventBus events toggle the start-feed ad flag and refresh its red dot.
 */
package com.obsadex.ringelves.ui.home

import android.content.Intent
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.GridLayoutManager
import androidx.viewpager2.adapter.FragmentStateAdapter
import androidx.viewpager2.widget.ViewPager2
import com.obsadex.ringelves.R
import com.obsadex.ringelves.databinding.FragmentHomeDiffBinding
import com.obsadex.ringelves.event.AddAdStartFeed
import com.obsadex.ringelves.event.RemoveAdStartFeed
import com.obsadex.ringelves.repository.bean.RingGetRingCategoryColBean
import com.obsadex.ringelves.repository.bean.RingRecommendItemBean
import com.obsadex.ringelves.ui.home.adapter.RecommendAdapter
import com.obsadex.ringelves.ui.home.viewmodel.HomeFragmentViewModel
import com.obsadex.ringelves.ui.play.activity.PlayMusicActivity
import com.obsadex.ringelves.ui.play.fragment.BottomDiffBarFragment
import com.obsadex.ringelves.ui.search.SearchActivity
import com.jallenia.base.base.AdBaseActivity
import com.jallenia.base.base.AdBaseLazyFragment
import com.jallenia.base.config.ProjectConfig
import com.jallenia.base.util.LogUtil
import com.jallenia.base.util.MMKVUtil
import com.gyf.immersionbar.ImmersionBar
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import snow.player.audio.MusicItem
import snow.player.lifecycle.PlayerViewModel
import snow.player.playlist.Playlist
import unnamed.AdFeedDelegate
import unnamed.AdHost
import unnamed.AdManager
import unnamed.AdStartFeedHelper
import unnamed.AgreementChain
import unnamed.DialogSequencer
import unnamed.PermissionCallback
import unnamed.PermissionRequest
import unnamed.PlayerBinder
import unnamed.PrivacyDialogs
import unnamed.UserStore

/**
 * AdHost calls are forwarded to an AdFeedDelegate instance created with the fragment, while the
 * PermissionCallback methods are implemented below.
 */
class HomeDiffFragment: AdBaseLazyFragment<HomeFragmentViewModel, FragmentHomeDiffBinding>(),
    PermissionCallback, AdHost by AdFeedDelegate() {

    companion object {

        fun newInstance() = HomeDiffFragment()
    }

    /**
     * Scoped to this fragment through ViewModelProvider(this) and created on first access, which
     * is the PlayerBinder.bind call in initVar.
     */
    private val playerViewModel : PlayerViewModel by lazy {
        ViewModelProvider(this).get(PlayerViewModel::class.java)
    }

    /**
     * Public to read, private to write; it stays null until initView runs, hence the safe calls
     * elsewhere.
     */
    var recommendAdapter: RecommendAdapter? = null
        private set

    /**
     * The four view lists (tabIcons, tabTexts, innerFrames, rowViews) are filled in initView in
     * order A to F, so index i in each one names the same tab slot, 0 to 5.
     */
    val tabIcons by lazy {
        mutableListOf<ImageView>()
    }

    val tabTexts by lazy {
        mutableListOf<TextView>()
    }

    val innerFrames by lazy {
        mutableListOf<View>()
    }

    /**
     * Categories that back the pager pages, in the order the category LiveData delivers them and
     * capped at six; the FragmentStateAdapter reads this list directly, so page i shows
     * loadedCategories[i].
     */
    val loadedCategories = mutableListOf<RingGetRingCategoryColBean>()
    override fun getLayoutId(): Int {
        return R.layout.fragment_home_diff
    }

    override fun initVar() {
        super.initVar()
        // Creates playerViewModel through its lazy getter and hands it, with the context, to
        // PlayerBinder.
        PlayerBinder.bind(requireContext(), playerViewModel)

        // Registers this fragment, which is an AdHost through its delegate, with AdManager.
        AdManager.register(this)

        // 设置开屏广告红点显示
        AdStartFeedHelper.updateRedDot(mDataBinding.ivRed, UserStore.isVip(), requireActivity())

        DialogSequencer.showSplashDialogs(this, this)
    }

    val rowViews by lazy {
        mutableListOf<View>()
    }

    override fun initView() {
        ImmersionBar.with(this).statusBarDarkFont(true).transparentStatusBar().titleBarMarginTop(mDataBinding.top).init()
        tabIcons.add(mDataBinding.tabA)
        tabIcons.add(mDataBinding.tabB)
        tabIcons.add(mDataBinding.tabC)
        tabIcons.add(mDataBinding.tabD)
        tabIcons.add(mDataBinding.tabE)
        tabIcons.add(mDataBinding.tabF)


        tabTexts.add(mDataBinding.tabTvA)
        tabTexts.add(mDataBinding.tabTvB)
        tabTexts.add(mDataBinding.tabTvC)
        tabTexts.add(mDataBinding.tabTvD)
        tabTexts.add(mDataBinding.tabTvE)
        tabTexts.add(mDataBinding.tabTvF)


        innerFrames.add(mDataBinding.flInnerA)
        innerFrames.add(mDataBinding.flInnerB)
        innerFrames.add(mDataBinding.flInnerC)
        innerFrames.add(mDataBinding.flInnerD)
        innerFrames.add(mDataBinding.flInnerE)
        innerFrames.add(mDataBinding.flInnerF)

        rowViews.add(mDataBinding.rlA)
        rowViews.add(mDataBinding.rlB)
        rowViews.add(mDataBinding.rlC)
        rowViews.add(mDataBinding.rlD)
        rowViews.add(mDataBinding.rlE)
        rowViews.add(mDataBinding.rlF)



        // Keeps the tab strip in step with swipes: the selected page's inner frame is shown and
        // the others hidden.
        mDataBinding.viewPager.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
            override fun onPageSelected(position: Int) {
                super.onPageSelected(position)
                showTab(position)
            }
        })

        mDataBinding.rvRecommend.apply {
            recommendAdapter = RecommendAdapter()
            layoutManager = GridLayoutManager(requireContext(), 3)
            adapter = recommendAdapter
        }
        mDataBinding.searchBar.setOnClickListener {
            SearchActivity.startActivity(requireContext())
        }

        recommendAdapter?.setOnItemClickListener { _, _, position ->

            val playlistBuilder = Playlist.Builder()

            // Built from the view model's list, not the adapter's; null fields fall back to empty
            // strings, and a non-numeric duration or listencount falls back to 0, so "180" gives
            // 180 and "3:00" gives 0.
            mViewModel.recommendLiveData.value?.forEach { item ->
                (item.data as? RingRecommendItemBean)?.let { bean ->
                    playlistBuilder.append(
                        MusicItem.Builder().setMusicId(bean.id ?: "").setTitle(bean.title ?: "")
                            .setArtist(bean.singer ?: "").setAlbum(bean.aword ?: "")
                            .setDuration(bean.duration?.toIntOrNull() ?: 0)
                            .setDefaults()
                            .setPlayCount(bean.listencount?.toIntOrNull()?:0)

                            .setUri(bean.audiourl ?: "")
                            .setIconUri(bean.imgurl ?: "")
                            .build()
                    )
                }
            }
            // position is used as the playlist index, which matches the tapped item only while
            // every recommendation carries a RingRecommendItemBean; items of other types are left
            // out of the playlist and shift the later indices.
            playerViewModel.setPlaylist(playlistBuilder.build(), position, true)

            val intent = Intent(requireContext(), PlayMusicActivity::class.java)

            // Reads the tapped item again, this time from the adapter; getOrNull and the type
            // check give an empty ID instead of throwing when position is out of range or the item
            // is another type.
            val tempId = when (val mdata = recommendAdapter?.data?.getOrNull(position)?.data) {
                is RingRecommendItemBean -> {
                     mdata.id?:""
                }
                else -> {
                    ""
                }
            }
            LogUtil.d("xyz","tempId:$tempId")
            // PlayMusicActivity receives the id under the key "ID".
            intent.putExtra("ID",tempId)
            startActivity(intent)

        }

        // 添加底部播放器Fragment
        childFragmentManager.beginTransaction()
            .replace(R.id.fl_bottom_bar, BottomDiffBarFragment())
            .commit()
    }

    override fun initDataObserver() {
        // Each emission replaces the whole grid list.
        mViewModel.recommendLiveData.observe(this) {
            recommendAdapter?.setList(it)
        }
        // Runs once per emission of the category list; each bean is matched to a slot by its list
        // index, and beans at index 6 or above match no view, so a list of ten categories fills
        // slots 0 to 5 only.
        mViewModel.getCategoryList().observe(this) {
            it.forEach { bean ->
                tabIcons.forEach { imageView ->
                    if (it.indexOf(bean) == tabIcons.indexOf(imageView)) {
                        // indexOf returns the first equal entry, so a bean equal to an earlier one
                        // resolves to the earlier slot. A name outside these eleven keeps the icon
                        // from the layout.
                        when (bean.name) {
                            "古风" -> {
                                imageView.setImageResource(R.drawable.ic_tab_ancient_style)
                            }

                            "国语" -> {
                                imageView.setImageResource(R.drawable.ic_tab_mandarin)
                            }

                            "搞笑" -> {
                                imageView.setImageResource(R.drawable.ic_tab_funny)
                            }

                            "最新" -> {
                                imageView.setImageResource(R.drawable.ic_tab_newest)
                            }

                            "最热" -> {
                                imageView.setImageResource(R.drawable.ic_tab_hottest)
                            }

                            "欧美" -> {
                                imageView.setImageResource(R.drawable.ic_tab_western)
                            }

                            "电音" -> {
                                imageView.setImageResource(R.drawable.ic_tab_electronic)
                            }

                            "纯音乐" -> {
                                imageView.setImageResource(R.drawable.ic_tab_pure_music)
                            }

                            "怀旧老歌" -> {
                                imageView.setImageResource(R.drawable.ic_tab_oldies)
                            }

                            "抖音热歌" -> {
                                imageView.setImageResource(R.drawable.ic_tab_douyin_hits)
                            }

                            "网络流行" -> {
                                imageView.setImageResource(R.drawable.ic_tab_internet_pop)
                            }

                        }
                    }
                }
                tabTexts.forEach { textView ->
                    if (it.indexOf(bean) == tabTexts.indexOf(textView)) {
                        // Longer names are cut to two characters, for example 纯音乐 shows 纯音 and
                        // 怀旧老歌 shows 怀旧; an unlisted name leaves the layout text.
                        when (bean.name) {
                            "古风" -> {
                                textView.text = "古风"
                            }

                            "国语" -> {
                                textView.text = "国语"
                            }

                            "搞笑" -> {
                                textView.text = "搞笑"
                            }

                            "最新" -> {
                                textView.text = "最新"
                            }

                            "最热" -> {
                                textView.text = "最热"
                            }

                            "欧美" -> {
                                textView.text = "欧美"
                            }

                            "电音" -> {
                                textView.text = "电音"
                            }

                            "纯音乐" -> {
                                textView.text = "纯音"
                            }

                            "怀旧老歌" -> {
                                textView.text = "怀旧"
                            }

                            "抖音热歌" -> {
                                textView.text = "抖音"
                            }

                            "网络流行" -> {
                                textView.text = "网络"
                            }
                        }
                    }
                }
                rowViews.forEach { view ->
                    if (it.indexOf(bean) == rowViews.indexOf(view)) {
                        // A row tap selects the tab by its slot index. showTab also moves the
                        // pager, and the page callback then calls showTab again for the same
                        // position.
                        view.setOnClickListener {
                            showTab(rowViews.indexOf(view))

                            HomeVpFragment.newInstance(bean.id ?: "", true)
                        }
                    }
                }

                // 先收集最多 6 个分类，收齐后只设置一次分页适配器
                if (loadedCategories.size < 6) {
                    // Appends in arrival order until six are held; beans after the sixth get no
                    // page.
                    loadedCategories.add(bean)
                }
                // The adapter is assigned once, when the cap is reached: for four categories after
                // the fourth bean (4 == min(4, 6)), and for ten after the sixth. The null check
                // stops later beans and later emissions from rebuilding it.
                if (loadedCategories.size == minOf(it.size, 6) && mDataBinding.viewPager.adapter == null) {

                    mDataBinding.viewPager.adapter = null

                    // Uses childFragmentManager and this fragment's lifecycle so the pages live
                    // inside this fragment; the page count and ids are read from loadedCategories
                    // at call time.
                    mDataBinding.viewPager.adapter = object : FragmentStateAdapter(
                        childFragmentManager, lifecycle
                    ) {
                        override fun getItemCount(): Int {
                            return loadedCategories.size
                        }

                        override fun createFragment(position: Int): Fragment {
                            // Each page gets its category id, or an empty string when the id is
                            // null.
                            return HomeVpFragment.newInstance(
                                loadedCategories[position].id ?: "", true
                            )
                        }
                    }

                }

            }
        }
    }

    override fun lazyLoadData() {
        // Both loads publish through the LiveData observed in initDataObserver.
        mViewModel.loadRecommend()
        mViewModel.loadCategories()
    }

    /**
     * Shows only the inner frame at position and moves the pager there; for a position outside
     * 0..5 every frame is hidden and the pager is left where it is.
     */
    private fun showTab(position: Int) {
        innerFrames.forEach { frame ->
            if (position == innerFrames.indexOf(frame)) {
                frame.visibility = View.VISIBLE
                mDataBinding.viewPager.currentItem = position
            } else {
                frame.visibility = View.GONE
            }
        }
    }

    override fun getRedDotView(): View {
        return mDataBinding.ivRed // 返回开屏广告红点视图
    }

    override fun onAdReady() {
        // Runs the PermissionCallback implementation only, with nothing added.
        super<PermissionCallback>.onAdReady()

    }


    override fun onPermissionDenied(request: PermissionRequest) {
        // Denials are passed straight back to the request.
        request.onDenied()
    }

    override fun onAgreementRequired(request: AgreementChain, hasAgreement: Boolean) {
        // The host activity must be an AdBaseActivity; the cast throws if it is of another type.
        // On confirm, the shown flag is saved in MMKV before the chain proceeds.
        PrivacyDialogs.instance.showPrivacyDialog(requireActivity() as AdBaseActivity<*, *>, true) {
            MMKVUtil.save("has_show_agreement", true)
            request.proceed { /* no-op */ }
        }
    }

    override fun regEvent(): Boolean {
        // The @Subscribe handlers below are only reached while this fragment is on the event bus,
        // and true is the base class's switch for that.
        return true
    }

    /**
     * Both handlers run on the main thread because they touch ivRed, and they share a name but
     * differ by event type. This one stores the remove flag as true and passes true to
     * updateRedDot, in the slot that initVar fills with the VIP state.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onRemoveAdStartFeedEvent(event: RemoveAdStartFeed) {
        ProjectConfig.setRemoveAdFeed(true)
        AdStartFeedHelper.updateRedDot(mDataBinding.ivRed, true, requireActivity())
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onRemoveAdStartFeedEvent(event: AddAdStartFeed) {
        // Reverses the handler above: the flag is stored as false and the red dot is updated with
        // false.
        ProjectConfig.setRemoveAdFeed(false)
        AdStartFeedHelper.updateRedDot(mDataBinding.ivRed, false, requireActivity())
    }
}
