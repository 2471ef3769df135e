/*
 * Shows the search screen's recommendation panel: search history as a flow of tags, hot keywords
 * in a grid, and a list of discovered ringtones that can be played. lazyLoadData asks the view
 * model to load its history, hotWords and ringResults live data, and the observers copy each
 * emission into the matching view. Tapping a history tag or hot keyword passes the keyword to the
 * hosting SearchActivity or parent SearchFragment. Tapping a ringtone turns the whole discovered
 * list into a player playlist and opens PlayMusicActivity. Several branches depend on DeviceUtils
 * flavor checks, and EventBus events show or hide a feed ad container.
 */
package com.obsadex.ringelves.ui.search.fragment

import android.content.Intent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.TextView
import androidx.core.view.isVisible
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import com.obsadex.ringelves.R
import com.obsadex.ringelves.databinding.FlowItemLayoutBinding
import com.obsadex.ringelves.databinding.FragmentSearchRecommendBinding
import com.obsadex.ringelves.event.AddAdStartFeed
import com.obsadex.ringelves.event.RemoveAdStartFeed
import com.obsadex.ringelves.ui.home.viewmodel.RingtoneBean
import com.obsadex.ringelves.ui.play.activity.PlayMusicActivity
import com.obsadex.ringelves.ui.search.SearchActivity
import com.obsadex.ringelves.ui.search.SearchFragment
import com.obsadex.ringelves.ui.search.adapter.SearchDiscoveredAdapter
import com.obsadex.ringelves.ui.search.adapter.TagsAdapter
import com.obsadex.ringelves.ui.search.viewmodel.SearchRecommendFragmentViewModel
import com.chad.library.adapter.base.BaseQuickAdapter
import com.jallenia.base.base.AdBaseLazyFragment
import com.jallenia.base.config.ProjectConfig
import com.yqritc.recyclerviewflexibledivider.HorizontalDividerItemDecoration
import com.zhy.view.flowlayout.FlowLayout
import com.zhy.view.flowlayout.TagAdapter
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import snow.player.audio.MusicItem
import snow.player.lifecycle.PlayerViewModel
import snow.player.playlist.Playlist
import unnamed.DensityUtils
import unnamed.DeviceUtils
import unnamed.PlayerBinder
import unnamed.PrivacyDialogs
import unnamed.UrlConfig
import unnamed.ViewClickExt
import unnamed.ViewVisibility

class SearchRecommendFragment :
    AdBaseLazyFragment<SearchRecommendFragmentViewModel, FragmentSearchRecommendBinding>() {

    /**
     * Created in initView. The hotWords observer uses a safe call, so an emission that arrives
     * while this is still null is dropped.
     */
    private var tagsAdapter: TagsAdapter? = null
    /**
     * Also serves as the data source for playPlaylist, so the playlist order always matches the
     * order shown in the list.
     */
    private var discoveredAdapter: SearchDiscoveredAdapter? = null
    companion object {
        fun newInstance(): SearchRecommendFragment {
            return SearchRecommendFragment()
        }
    }

    /**
     * Lazy, so the ViewModelProvider lookup runs on first use, which is the PlayerBinder.bind call
     * in initView; the model is scoped to this fragment.
     */
    private val playerViewModel: PlayerViewModel by lazy {
        ViewModelProvider(this).get(PlayerViewModel::class.java)
    }

    override fun getLayoutId(): Int = R.layout.h3

    /**
     * All observers use this fragment as the lifecycle owner, so they stop delivering once the
     * fragment is destroyed.
     */
    override fun initDataObserver() {
        mViewModel.run {
            history.observe(this@SearchRecommendFragment) {
                val list = ArrayList<String>()
                list.addAll(it)
                // An empty history hides the whole history container instead of showing an empty
                // flow layout.
                if(it.isEmpty()) {
                    ViewVisibility.gone(mDataBinding.shapeConstraintLayout)
                } else {
                    ViewVisibility.visible(mDataBinding.shapeConstraintLayout)
                }
                // A new TagAdapter is built on every emission. getView reads the entry from the
                // captured list `it` for that emission, not from the adapter's copy.
                mDataBinding.tagFlowLayout.adapter = object : TagAdapter<String>(it.toMutableList()) {
                    override fun getView(
                        parent: FlowLayout?, position: Int, t: String
                    ): View {
                        val binding =
                            FlowItemLayoutBinding.inflate(
                                LayoutInflater.from(
                                    this@SearchRecommendFragment.requireContext()
                                )
                            )

                        // For these three flavors an entry may have the form "id,text". For
                        // example, "12,piano" shows "piano", and tapping its V4 view passes 12 to
                        // loadHistory.
                        if (DeviceUtils.isFlavorWillow() || DeviceUtils.isFlavorRowan() || DeviceUtils.isFlavorKapok()) {
                            if (it[position].contains(",")) {
                                val parmas = it[position].split(",")
                                var dView =
                                    binding.root.findViewById<View>(R.id.V4)
                                // V4 is shown only while U4 is not visible, so each rebuilt tag
                                // view follows whatever state U4 is in when notifyDataChanged runs
                                // in initView.
                                val stubView = view?.findViewById<View>(R.id.U4)
                                if (stubView != null && stubView.isVisible) {
                                    if (dView != null) {
                                        ViewVisibility.gone(dView)
                                    }
                                } else if (dView != null) {
                                    ViewVisibility.visible(dView)
                                }


                                binding.root.findViewById<TextView>(R.id.Dh)
                                    ?.text = parmas[1]
                                if (dView != null) {
                                    // The part before the comma must parse as an Int for this call
                                    // to get an id.
                                    ViewClickExt.clickWithDebounce(dView) {
                                        mViewModel.loadHistory(parmas[0].toInt())
                                    }
                                }
                            }
                        } else {
                            // Other flavors show the stored entry exactly as it is.
                            binding.textView.setText(it[position])
                        }
                        return binding.root
                    }
                }
                // The listener reads history.value at click time, and the size check ignores a
                // position that is beyond the current list.
                mDataBinding.tagFlowLayout.setOnTagClickListener { view, position, parent ->
                    mViewModel.history.value?.let { tags ->
                        // 检查点击位置是否有效
                        if (tags.size > position) {
                            // Strips the id prefix for the comma-form flavors, so "12,piano"
                            // searches for "piano". Entries without a comma, and all other
                            // flavors, use the raw entry.
                            val keyword =
                                if (DeviceUtils.isFlavorWillow() || DeviceUtils.isFlavorRowan() || DeviceUtils.isFlavorKapok()) {
                                    if (tags[position].contains(",")) {
                                        val parmas = tags[position].split(",")
                                        parmas[1]
                                    } else {
                                        tags[position]
                                    }
                                } else {
                                    tags[position]
                                }
                            // The host activity is checked first. If the fragment is not in a
                            // SearchActivity, it must be a child fragment, because
                            // requireParentFragment throws otherwise. If the parent is not a
                            // SearchFragment, the tap does nothing.
                            if (requireActivity() is SearchActivity) {
                                val activity = requireActivity() as SearchActivity
                                activity.searchKeyword(keyword)
                            } else if (requireParentFragment() is SearchFragment) {
                                val parentFragment = requireParentFragment() as SearchFragment
                                parentFragment.searchKeyword(keyword)
                            }
                        }
                    }
                    // Returning true marks the tag click as handled.
                    true
                }
            }
            // Each emission replaces the whole hot-word list in the grid.
            hotWords.observe(this@SearchRecommendFragment) { tags ->
                tagsAdapter?.setList(tags)
            }
            ringResults.observe(this@SearchRecommendFragment) { list ->
                discoveredAdapter?.setList(list)
            }
        }
    }

    /**
     * Handles a tap on a hot keyword. The adapter data is cast to String, every "#" is removed
     * ("#rock#" becomes "rock"), and the result goes to the same host dispatch as a history tag.
     */
    private fun onTagItemClick(
        adapter: BaseQuickAdapter<*, *>,
        view: View,
        position: Int
    ) {
        var keyword = adapter.data[position] as String
        if (keyword.contains("#")) {
            keyword = keyword.replace("#", "")
        }
        if (requireActivity() is SearchActivity) {
            val activity = requireActivity() as SearchActivity
            activity.searchKeyword(keyword)
        } else if (requireParentFragment() is SearchFragment) {
            val parentFragment = requireParentFragment() as SearchFragment
            parentFragment.searchKeyword(keyword)
        }
    }

    private fun onRingtoneItemClick(
        adapter: BaseQuickAdapter<*, *>,
        view: View,
        position: Int
    ) {
        // The tapped position doubles as the playlist start index, because playPlaylist builds the
        // playlist from the same adapter data in the same order.
        val item = adapter.data[position] as RingtoneBean
        playPlaylist(item.id, position)
    }

    /**
     * Plays the whole discovered list, not just one track. Every RingtoneBean becomes a MusicItem,
     * and playback starts at `position`.
     */
    private fun playPlaylist(id: String?, position: Int) {
        val builder = Playlist.Builder()
        val list = discoveredAdapter?.data ?: emptyList()
        list.forEach {
            builder.append(
                MusicItem.Builder()
                    .setMusicId(it.id)
                    .setTitle(it.musicName)
                    .setArtist(it.singer)
                    .setAlbum(it.desc)
                    .setDuration(it.duration?.toIntOrNull() ?: 0)
                    .setDefaults()
                    .setPlayCount(it.playCount?.toIntOrNull() ?: 0)
                    .setUri(it.url)
                    .setIconUri(it.iconUrl)
                    .build()
            )
        }

        playerViewModel.setPlaylist(builder.build(), position, true)
        val intent = Intent(requireContext(), PlayMusicActivity::class.java)
        // A null id is sent as an empty string under the "ID" extra.
        intent.putExtra("ID", id ?: "")
        startActivity(intent)
    }

    override fun initView() {
        // Binds the fragment-scoped player model before any ringtone tap can call setPlaylist on
        // it.
        PlayerBinder.bind(
            requireContext(), playerViewModel
        )
        // Looked up through the fragment's view. If that is null, no clear handler is attached.
        var dView = view?.findViewById<View>(R.id.U4)
        //清空
        dView?.let {
            ViewClickExt.clickWithDebounce(it) {
                // Lilac asks for confirmation first, and clears history only when the dialog
                // callback reports true.
                if (DeviceUtils.isFlavorLilac()) {
                    PrivacyDialogs.instance.showDeleteSearchHistoryDialog(
                        requireActivity()
                    ) {
                        if(it){
                            mViewModel.clearSearchHistory()
                        }
                    }

                } else if(DeviceUtils.isFlavorWillow()) {
                    // Willow hides U4 but keeps its space, shows v8, and refreshes the tags so
                    // that each tag's V4 view becomes visible.
                    view?.findViewById<View>(R.id.U4)?.let {
                        ViewVisibility.invisible(it)
                    }
                    view?.findViewById<View>(R.id.v8)?.let {
                        ViewVisibility.visible(it)
                    }
                    mDataBinding.tagFlowLayout.adapter.notifyDataChanged()
                } else {
                    if(DeviceUtils.isFlavorRowan()) {
                        // Rowan and Kapok do the same as Willow, except that U4 is set to GONE, so
                        // it gives up its space.
                        view?.findViewById<View>(R.id.U4)?.visibility = View.GONE

                        view?.findViewById<View>(R.id.v8)?.visibility = View.VISIBLE

                        mDataBinding.tagFlowLayout.adapter.notifyDataChanged()
                    } else if(DeviceUtils.isFlavorKapok()) {
                        view?.findViewById<View>(R.id.U4)?.visibility = View.GONE

                        view?.findViewById<View>(R.id.v8)?.visibility = View.VISIBLE

                        mDataBinding.tagFlowLayout.adapter.notifyDataChanged()
                    } else {
                        // All remaining flavors clear history at once, without any confirmation or
                        // second view.
                        mViewModel.clearSearchHistory()
                    }

                }

            }
        }
        // Only the comma-form flavors wire Pg and Qg. Pg clears all history, and Qg reverses the
        // U4/v8 swap, and its refresh hides each tag's V4 view again.
        if (DeviceUtils.isFlavorWillow() || DeviceUtils.isFlavorRowan() || DeviceUtils.isFlavorKapok()) {
            var cl_clear =
                view?.findViewById<View>(R.id.Pg)
            cl_clear?.let {
                ViewClickExt.clickWithDebounce(it) {
                    mViewModel.clearSearchHistory()
                }
            }
            var tv_completed =
                view?.findViewById<View>(R.id.Qg)
            tv_completed?.let {
                ViewClickExt.clickWithDebounce(it) {
                    view?.findViewById<View>(R.id.U4)?.let {
                        ViewVisibility.visible(it)
                    }
                    view?.findViewById<View>(R.id.v8)?.let {
                        ViewVisibility.gone(it)
                    }
                    mDataBinding.tagFlowLayout.adapter.notifyDataChanged()
                }
            }
        }
        //热门关键词
        var tagsRv = mDataBinding.rvHotTags
        tagsAdapter = TagsAdapter()
        // `when` takes the first matching branch: Nettle gets 2 columns, Laurel, Yarrow or Fern
        // get 3, and every other flavor gets 4.
        val spanCount = when {
            DeviceUtils.isFlavorNettle() -> 2
            DeviceUtils.isFlavorLaurel() || DeviceUtils.isFlavorYarrow() || DeviceUtils.isFlavorFern() -> 3
            else -> 4
        }
        tagsRv.layoutManager = GridLayoutManager(requireContext(), spanCount)
        //热门关键词点击
        tagsAdapter?.setOnItemClickListener { adapter, view, position ->
            onTagItemClick(adapter, view, position)
        }
        tagsRv.adapter = tagsAdapter

        //发现铃声
        var discoveredRecyclerView = mDataBinding.rvDiscovered
        discoveredAdapter = SearchDiscoveredAdapter()
        // Picks the discovered list layout. Some branches also add a divider as a side effect.
        // Color 0 is fully transparent, so each divider only adds that many dp of spacing, and
        // showLastDivider adds it after the final item too. Any flavor not matched gets a 2-column
        // grid.
        val layoutManager = when {
            DeviceUtils.isFlavorFir() || DeviceUtils.isFlavorLaurel() || DeviceUtils.isFlavorOak() ||
                    DeviceUtils.isFlavorLilac() || DeviceUtils.isFlavorHazel() || DeviceUtils.isFlavorJasmine() ||
                    DeviceUtils.isFlavorHolly() || DeviceUtils.isFlavorMaple() ||
                    DeviceUtils.isFlavorMagnolia() -> LinearLayoutManager(requireContext())

            DeviceUtils.isFlavorDaisy() -> {
                discoveredRecyclerView.addItemDecoration(
                    HorizontalDividerItemDecoration.Builder(requireContext())
                        .size(
                            DensityUtils.dpToPx(18)
                        ).color(0).showLastDivider().build()
                )
                // Daisy: 18dp transparent gap between rows.
                LinearLayoutManager(requireContext())
            }

            DeviceUtils.isFlavorAsh() -> {
                discoveredRecyclerView.addItemDecoration(
                    HorizontalDividerItemDecoration.Builder(requireContext())
                        .size(DensityUtils.dpToPx(5)).color(0).showLastDivider().build()
                )
                // Ash: 5dp transparent gap.
                LinearLayoutManager(requireContext())
            }

            DeviceUtils.isFlavorTulip() -> LinearLayoutManager(requireContext())
            DeviceUtils.isFlavorNettle() -> LinearLayoutManager(requireContext())
            DeviceUtils.isFlavorPoplar() -> LinearLayoutManager(requireContext())
            DeviceUtils.isFlavorBamboo() -> LinearLayoutManager(requireContext())

            DeviceUtils.isFlavorCedar() -> {
                discoveredRecyclerView.addItemDecoration(
                    HorizontalDividerItemDecoration.Builder(requireContext())
                        .size(DensityUtils.dpToPx(5)).color(0).showLastDivider().build()
                )
                // Cedar: 5dp transparent gap.
                LinearLayoutManager(requireContext())
            }

            DeviceUtils.isFlavorSpruce() -> {
                discoveredRecyclerView.addItemDecoration(
                    HorizontalDividerItemDecoration.Builder(requireContext())
                        .size(DensityUtils.dpToPx(20)).color(0).showLastDivider().build()
                )
                // Spruce: 20dp transparent gap.
                LinearLayoutManager(requireContext())
            }

            DeviceUtils.isFlavorElm() -> LinearLayoutManager(requireContext())

            DeviceUtils.isFlavorAlder() || DeviceUtils.isFlavorClover() -> LinearLayoutManager(requireContext())

            DeviceUtils.isFlavorWillow() || DeviceUtils.isFlavorYarrow() || DeviceUtils.isFlavorGinkgo() || DeviceUtils.isFlavorBirch() -> {
                discoveredRecyclerView.addItemDecoration(
                    HorizontalDividerItemDecoration.Builder(requireContext())
                        .size(DensityUtils.dpToPx(16)).color(0).showLastDivider().build()
                )
                // Willow, Yarrow, Ginkgo and Birch: 16dp transparent gap.
                LinearLayoutManager(requireContext())
            }

            DeviceUtils.isFlavorIvy() -> {
                discoveredRecyclerView.addItemDecoration(
                    HorizontalDividerItemDecoration.Builder(requireContext())
                        .size(DensityUtils.dpToPx(22)).color(0).showLastDivider().build()
                )
                // Ivy: 22dp transparent gap.
                LinearLayoutManager(requireContext())
            }

            DeviceUtils.isFlavorFern() || DeviceUtils.isFlavorDogwood() -> {
                discoveredRecyclerView.addItemDecoration(
                    HorizontalDividerItemDecoration.Builder(requireContext())
                        .size(DensityUtils.dpToPx(12)).color(0).showLastDivider().build()
                )
                // Fern and Dogwood: 12dp transparent gap.
                LinearLayoutManager(requireContext())
            }

            else -> GridLayoutManager(requireContext(), 2)
        }

        discoveredRecyclerView.layoutManager = layoutManager
        discoveredAdapter?.setOnItemClickListener { adapter, view, position ->
            onRingtoneItemClick(adapter, view, position)
        }
        discoveredRecyclerView.adapter = discoveredAdapter
        // Lilac shows the y6 view, and clicking it plays the discovered list from index 0 when the
        // list is not empty.
        if (DeviceUtils.isFlavorLilac()) {
            var dView =
                mDataBinding.root.findViewById<View>(R.id.y6)
            dView.visibility = View.VISIBLE
            ViewClickExt.clickWithDebounce(dView) {
                discoveredAdapter?.let {
                    if (it.data.size > 0) {
                        playPlaylist(
                            (discoveredAdapter?.data?.getOrNull(0) as RingtoneBean).id,
                            0
                        )
                    }
                }
            }
        } else {
            // For Jasmine on channel "004", the Dj text view gets this title. In every other case
            // it keeps its layout text.
            if (DeviceUtils.isFlavorJasmine()) {
                var tv = view?.findViewById<TextView>(R.id.Dj)
                if (tv != null) {
                    if (UrlConfig.getChannel() == "004") {
                        tv.text = "猜你喜欢"
                    }
                }
            }
        }
    }

    /**
     * Starts all three loads. The results come back through the observers registered in
     * initDataObserver.
     */
    override fun lazyLoadData() {
        mViewModel.loadSearchHistory()
        mViewModel.loadRingRecommend()
        mViewModel.loadHotWords()
        // Only Oak loads a feed ad, placing it into the p2 container.
        if (DeviceUtils.isFlavorOak()) {
            var adView =
                mDataBinding.root.findViewById<View>(R.id.p2)
            adStartFeed(adView as ViewGroup)
        }


    }

    /**
     * 删除搜索发现广告
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onRemoveAdStartFeedEvent(event: RemoveAdStartFeed) {
        // The global removeAdFeed flag is set for every flavor, but only Oak also hides its p2
        // container.
        ProjectConfig.removeAdFeed = true
        if (DeviceUtils.isFlavorOak()) {
            var panglinContainer =
                mDataBinding.root.findViewById<FrameLayout>(R.id.p2)
            if(panglinContainer !=null){
                ViewVisibility.gone(panglinContainer)
            }
        }
    }

    /**
     * 添加搜索发现广告
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onRemoveAdStartFeedEvent(event: AddAdStartFeed) {
        // Clears the global flag. For Oak, p2 must be present in the layout, because the `!!`
        // throws otherwise; it is shown again and a new feed ad is requested into it.
        ProjectConfig.removeAdFeed = false
        if (DeviceUtils.isFlavorOak()) {
            var dView =
                mDataBinding.root.findViewById<FrameLayout>(R.id.p2)!!
            ViewVisibility.visible(dView)
            adStartFeed(dView as ViewGroup)
        }
    }
}
