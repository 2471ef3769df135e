/*
 * Builds the discover screen: a search bar, four ranking entry points, two horizontal song strips,
 * a fixed four-card ranking strip, a three-column grid and two feed-ad containers. Song data flows
 * from FindViewModel's LiveData into the adapters, so the lateinit adapters created in initView
 * must exist before any observer delivers. Tapping a song turns the whole tapped list into a
 * Playlist, hands it to the fragment-scoped PlayerViewModel at the tapped index and opens
 * PlayMusicActivity with the song ID. EventBus events hide or show the ad containers and set the
 * shared ProjectConfig.removeAdFeed flag.
 */
package com.obsadex.ringelves.ui.find

import android.content.Intent
import android.view.View
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.obsadex.ringelves.R
import com.obsadex.ringelves.databinding.FragmentFindBinding
import com.obsadex.ringelves.event.AddAdStartFeed
import com.obsadex.ringelves.event.RemoveAdStartFeed
import com.obsadex.ringelves.repository.bean.RingToneMultiItem
import com.obsadex.ringelves.ui.find.adapter.FindGridMusicAdapter
import com.obsadex.ringelves.ui.find.adapter.FindLinearMusicAdapter
import com.obsadex.ringelves.ui.find.adapter.FindRankingAdapter
import com.obsadex.ringelves.ui.find.viewmodel.FindViewModel
import com.obsadex.ringelves.ui.home.viewmodel.RingtoneBean
import com.obsadex.ringelves.ui.play.activity.PlayMusicActivity
import com.obsadex.ringelves.ui.search.SearchActivity
import com.chad.library.adapter.base.BaseQuickAdapter
import com.jallenia.base.base.BaseLazyFragment
import com.jallenia.base.config.ProjectConfig
import com.gyf.immersionbar.ImmersionBar
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import snow.player.audio.MusicItem
import snow.player.lifecycle.PlayerViewModel
import snow.player.playlist.Playlist
import unnamed.PlayerBinder
import unnamed.hide
import unnamed.show

/**
 * 发现页
 */
class FindFragment : BaseLazyFragment<FindViewModel, FragmentFindBinding>() {
    /**
     * Created lazily and scoped to this fragment through ViewModelProvider(this), so initVar and
     * both play methods use this single instance.
     */
    private val playerViewModel by lazy { ViewModelProvider(this).get(PlayerViewModel::class.java) }

    // 精选热歌榜适配器
    private lateinit var hotAdapter: FindLinearMusicAdapter
    // 精选兴趣标签适配器
    private lateinit var interestAdapter: FindLinearMusicAdapter
    // 精选榜单适配器
    private lateinit var rankingAdapter: FindRankingAdapter
    // 精选脚印适配器
    private lateinit var footprintAdapter: FindGridMusicAdapter

    companion object FindFragmentFactory {
        fun newInstance(): FindFragment = FindFragment()
    }

    /**
     * Each observer replaces an adapter's whole list with setList; the adapters are lateinit
     * fields assigned in initView, so a delivery before initView has run would throw
     * UninitializedPropertyAccessException.
     */
    override fun initDataObserver() {
        mViewModel.getSpecialFirstPageList().observe(this) {
            hotAdapter.setList(it)
        }
        mViewModel.getTypeFirstPageList().observe(this) {
            interestAdapter.setList(it)
        }
        mViewModel.getMultiItemList().observe(this) {
            footprintAdapter.setList(it)
        }

    }

    /**
     * Requests feed ads for the top and lower containers only while the fragment is visible; a
     * hidden fragment loads nothing here.
     */
    override fun lazyLoadData() {
        if (isFragmentVisible()) {
            adStartFeed(mDataBinding.flAdTop)
            adStartFeed(mDataBinding.flAd)
        }
    }

    override fun getLayoutId(): Int = R.layout.fragment_find

    override fun initVar() {
        super.initVar()
        // Passes the context and the fragment-scoped playerViewModel to PlayerBinder.bind, after
        // the base class has done its own setup.
        PlayerBinder.bind(requireContext(), playerViewModel)
    }

    override fun regEvent(): Boolean = true

    /**
     * EventBus routes by parameter type, so this handler and the same-named one below do not
     * clash; it sets the shared removeAdFeed flag to true and hides both ad containers, on the
     * main thread because it touches views.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onRemoveAdStartFeedEvent(event: RemoveAdStartFeed){
        ProjectConfig.removeAdFeed = true
        mDataBinding.flAdTop.hide()
        mDataBinding.flAd.hide()
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onRemoveAdStartFeedEvent(event: AddAdStartFeed){
        // Undoes the removal: clears the shared flag, shows both containers again and reloads an
        // ad into each, whether or not the fragment is visible, unlike lazyLoadData.
        ProjectConfig.removeAdFeed = false
        mDataBinding.flAdTop.show()
        mDataBinding.flAd.show()
        adStartFeed(mDataBinding.flAdTop)
        adStartFeed(mDataBinding.flAd)
    }

    override fun initView() {
        // Makes the status bar transparent with light icons and gives dividerView a top margin
        // equal to the status bar height, so content starts below it.
        ImmersionBar.with(this)
            .transparentStatusBar()
            .statusBarDarkFont(false)
            .titleBarMarginTop(mDataBinding.dividerView)
            .init()

        mDataBinding.apply {
            // The four header views open FindListDetailsActivity with indexes 1 to 4 in this
            // order; the search bar opens SearchActivity.
            subtitleTextView.setOnClickListener { view ->
                // 打开第一个榜单列表
                openListOne(view)
            }
            footerTextView.setOnClickListener { view ->
                // 打开第二个榜单列表
                openListTwo(view)
            }
            firstLinearLayout.setOnClickListener { view ->
                // 打开第三个榜单列表
                openListThree(view)
            }
            secondLinearLayout.setOnClickListener { view ->
                // 打开第四个榜单列表
                openListFour(view)
            }
            shapeLinearLayout.setOnClickListener { view ->
                // 打开搜索页面
                openSearch(view)
            }
            val pImages = List(9) { "" }
            // 加载精选热歌榜
            secondRecyclerView.apply {
                hotAdapter = FindLinearMusicAdapter()
                layoutManager = LinearLayoutManager(requireContext(), RecyclerView.HORIZONTAL,false)
                adapter = hotAdapter
                // A tap plays the whole hot strip, starting at the tapped position.
                hotAdapter.setOnItemClickListener { adapter, view, position ->
                    onHotItemClick(adapter, view, position)
                }
            }
            // 加载精选兴趣标签
            thirdRecyclerView.apply {
                interestAdapter = FindLinearMusicAdapter()
                layoutManager = LinearLayoutManager(requireContext(), RecyclerView.HORIZONTAL,false)
                adapter = interestAdapter
                interestAdapter.setOnItemClickListener { adapter, view, position ->
                    onInterestItemClick(adapter, view, position)
                }
            }
            // 加载精选榜单
            fourthRecyclerView.apply {
                // 四个榜单的占位数据
                val pImages = List(4) { "" }
                rankingAdapter = FindRankingAdapter()
                layoutManager = LinearLayoutManager(requireContext(), RecyclerView.HORIZONTAL,false)
                adapter = rankingAdapter
                // The four placeholder entries give the ranking strip exactly four cards, matching
                // positions 0 to 3 in onRankingItemClick; a fifth card would also need a new
                // branch there.
                rankingAdapter.setList(pImages)
                rankingAdapter.setOnItemClickListener{ adapter, view, position ->
                    onRankingItemClick(adapter, view, position)
                }
            }
            // 加载精选脚印
            firstRecyclerView.apply {
                // 创建适配器
                footprintAdapter = FindGridMusicAdapter(this@FindFragment, true)

                // 设置 LayoutManager
                val layoutManager = GridLayoutManager(requireContext(), 3)
                // The lookup reads view types from this RecyclerView's adapter and must get the
                // same span count as the GridLayoutManager, so that type 2 rows fill all three
                // columns.
                layoutManager.spanSizeLookup = GridSpanSizeLookup(this@apply, 3)
                // this@apply is needed because the local val layoutManager shadows the
                // RecyclerView property of the same name.
                this@apply.layoutManager = layoutManager
                this@apply.adapter = footprintAdapter

                // 设置点击监听器
                footprintAdapter.setOnItemClickListener { adapter, view, position ->
                    onFootprintItemClick(adapter, view, position)
                }
            }
        }
    }

    override fun loadData() {
        super.loadData()
        // Starts the three loads; nothing here touches the adapters, which are filled only by the
        // observers set up in initDataObserver.
        mViewModel.loadSpecialList("1",1,10)
        mViewModel.loadTypeList("2",1,10)
        mViewModel.loadColorRings(1,50,true)
    }

    private fun openListOne(view: View){
        FindListDetailsActivity.startActivity(requireContext(),1)
    }

    private fun openListTwo(view: View){
        FindListDetailsActivity.startActivity(requireContext(),2)
    }

    private fun openListThree(view: View){
        FindListDetailsActivity.startActivity(requireContext(),3)
    }

    private fun openListFour(view: View){
        FindListDetailsActivity.startActivity(requireContext(),4)
    }

    private fun openSearch(view: View){
        SearchActivity.startActivity(requireContext())
    }

    // 榜单列表点击事件
    private fun onRankingItemClick(
        adapter: BaseQuickAdapter<*, *>,
        view: View,
        position: Int
    ) {
        // Positions 0 to 3 map to IDs 1 to 4, each with a fixed title; any other position falls
        // through and does nothing.
        when (position) {
            0 -> {
                FindRankingListActivity.startActivity(requireContext(),1, "热歌榜")
            }
            1 -> {
                FindRankingListActivity.startActivity(requireContext(),2, "欧美版")
            }
            2 -> {
                FindRankingListActivity.startActivity(requireContext(),3, "国风榜")
            }
            3 -> {
                FindRankingListActivity.startActivity(requireContext(),4, "电音版")
            }
        }
    }

    // 脚印点击事件
    private fun onFootprintItemClick(
        adapter: BaseQuickAdapter<*, *>,
        view: View,
        position: Int
    ) {
        // getOrNull and the safe cast turn an out-of-range position or a non-RingToneMultiItem
        // entry into a no-op; only itemType 1 rows are songs, so taps on full-width type 2 rows
        // are ignored.
        val item = footprintAdapter.data.getOrNull(position) as? RingToneMultiItem
        // 只处理类型为 1 的条目
        if (item != null && item.itemType == 1) {
            val ringtone = (footprintAdapter.data[position] as RingToneMultiItem).ringtoneBean
            val clickedSongId = ringtone?.id
            playGridList(clickedSongId, position, footprintAdapter)
        }
    }

    // 精选热歌榜点击事件
    private fun onHotItemClick(
        adapter: BaseQuickAdapter<*, *>,
        view: View,
        position: Int
    ) {
        // The tapped position is used unchanged as the playlist index, because playLinearList
        // builds the playlist from this adapter's full data in the same order.
        val clickedSongId = (hotAdapter.data[position] as RingtoneBean).id
        playLinearList(clickedSongId, position, hotAdapter)
    }

    // 精选兴趣标签点击事件
    private fun onInterestItemClick(
        adapter: BaseQuickAdapter<*, *>,
        view: View,
        position: Int
    ) {
        val clickedSongId = (interestAdapter.data[position] as RingtoneBean).id
        playLinearList(clickedSongId, position, interestAdapter)
    }

    private fun playLinearList(songId: String?,position: Int,findAdapter: FindLinearMusicAdapter){
        // 由列表数据构建 Playlist
        val playlistBuilder = Playlist.Builder()
        // Every adapter entry becomes one MusicItem in adapter order, so list position and
        // playlist index line up one to one.
        findAdapter.data.forEach { ring ->
            val ringtone = ring as RingtoneBean
            val id = ringtone.id
            val title = ringtone.musicName
            val artist = ringtone.singer
            val description = ringtone.desc
            // Duration and play count arrive as strings; a non-numeric or overflowing value such
            // as "3:20" becomes 0 instead of throwing.
            val duration = ringtone.duration.toIntOrNull()?:0
            val url = ringtone.url
            val iconUrl = ringtone.iconUrl

            val musicItem = MusicItem.Builder()
                .setMusicId(id)
                .setTitle(title)
                .setArtist(artist)
                .setAlbum(description)
                .setDuration(duration)
                .setDefaults()
                .setPlayCount(ringtone.playCount.toIntOrNull()?:0)
                .setUri(url)
                .setIconUri(iconUrl)
                .build()

            playlistBuilder.append(musicItem)
        }
        val playlist = playlistBuilder.build()
        // 使用 playerViewModel 播放播放列表
        playerViewModel.setPlaylist(playlist, position, true)

        val intent = Intent(requireContext(), PlayMusicActivity::class.java).apply {
            // A null songId is sent as an empty string, so the extra is never null.
            putExtra("ID", songId.orEmpty())
        }
        startActivity(intent)
    }

    private fun playGridList(songId: String?,position: Int,findAdapter: FindGridMusicAdapter){
        val item = findAdapter.data.getOrNull(position) as? RingToneMultiItem
        if (item != null && item.itemType == 1) {
            // The ID is read again from the item rather than from the songId argument; a null bean
            // gives an empty ID.
            val clickedSongId = item.ringtoneBean?.id ?: ""
            // 始终使用全局列表，通过 ID 匹配定位索引
            val fullDataList = findAdapter.data
                .filter { it.itemType != 2 }
            val ringtoneBeans = ArrayList<RingtoneBean>()
            var newIndex = 0
            // Adapter positions count type 2 rows, so the tapped song is found again by ID: data
            // [type 2, A, B, type 2, C] and a tap on C at position 4 give [A, B, C] and newIndex
            // 2. With duplicate IDs the last match wins; with no match newIndex stays 0.
            fullDataList.forEachIndexed { index, multiItem ->
                if (multiItem.ringtoneBean?.id == clickedSongId) {
                    newIndex = index
                }
                multiItem.ringtoneBean?.let { ringtoneBeans.add(it) }
            }
            val playlistBuilder = Playlist.Builder()
            ringtoneBeans.forEach { ring ->
                val id = ring.id
                val title = ring.musicName
                val artist = ring.singer
                val description = ring.desc
                val duration = ring.duration.toIntOrNull()?:0
                val url = ring.url
                val iconUrl = ring.iconUrl
                val musicItem = MusicItem.Builder()
                    .setMusicId(id)
                    .setTitle(title)
                    .setArtist(artist)
                    .setAlbum(description)
                    .setDuration(duration)
                    .setDefaults()
                    .setPlayCount(ring.playCount.toIntOrNull()?:0)
                    .setUri(url)
                    .setIconUri(iconUrl)
                    .build()
                playlistBuilder.append(musicItem)
            }
            val playlist = playlistBuilder.build()
            // 使用 playerViewModel 播放播放列表
            playerViewModel.setPlaylist(playlist, newIndex, true)
            val intent = Intent(requireContext(), PlayMusicActivity::class.java).apply {
                putExtra("ID", clickedSongId)
            }
            startActivity(intent)
        }
    }
}
