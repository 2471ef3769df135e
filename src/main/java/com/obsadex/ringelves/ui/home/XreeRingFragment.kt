/*
 * Shows ringtones grouped by category, with a horizontal row of category titles above a vertical
 * list that pages as the user scrolls. Loading starts in lazyLoadData; the categories observer
 * then picks the first category and resets paging, and the view model's ringList and moreRingList
 * feeds fill the list adapter. Tapping a title changes the category and reloads from the first
 * page. Pull-to-refresh and load-more go through the same view model paging calls. Tapping a row
 * builds a playlist from all loaded rows and opens the player, and the more icon opens a bottom
 * sheet of share actions.
 */
package com.obsadex.ringelves.ui.home

import android.content.Intent
import android.graphics.Color
import android.view.LayoutInflater
import android.view.View
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import com.obsadex.ringelves.R
import com.obsadex.ringelves.databinding.FragmentXreeRingBinding
import com.obsadex.ringelves.databinding.MoreBottomSheetDialogBinding
import com.obsadex.ringelves.dialog.MyBottomSheetDialog
import com.obsadex.ringelves.ui.home.adapter.XreeRingListAdapter
import com.obsadex.ringelves.ui.home.adapter.XreeRingTitleAdapter
import com.obsadex.ringelves.ui.home.viewmodel.RingtoneBean
import com.obsadex.ringelves.ui.home.viewmodel.XreeRingViewModel
import com.obsadex.ringelves.ui.play.activity.PlayMusicActivity
import com.obsadex.ringelves.ui.play.adapter.MoreSheetAdapter
import com.obsadex.ringelves.ui.search.SearchActivity
import com.obsadex.ringelves.view.decoration.GridDividerItemDecoration
import com.jallenia.base.base.AdBaseActivity
import com.jallenia.base.base.AdBaseLazyFragment
import com.gyf.immersionbar.ImmersionBar
import com.yqritc.recyclerviewflexibledivider.HorizontalDividerItemDecoration
import com.yqritc.recyclerviewflexibledivider.VerticalDividerItemDecoration
import snow.player.audio.MusicItem
import snow.player.lifecycle.PlayerViewModel
import snow.player.playlist.Playlist
import unnamed.DensityUtils
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener
import com.scwang.smart.refresh.layout.listener.OnRefreshListener
import unnamed.PlayerBinder
import com.scwang.smart.refresh.layout.api.RefreshLayout
import unnamed.ShareSheetController
import unnamed.setThrottledClickListener

class XreeRingFragment :
    AdBaseLazyFragment<XreeRingViewModel, FragmentXreeRingBinding>(),
    OnRefreshListener,
    OnLoadMoreListener {

    private var titleAdapter: XreeRingTitleAdapter? = null
    private var listAdapter: XreeRingListAdapter? = null
    /**
     * Scoped to this fragment rather than the activity, and wired to the player by
     * PlayerBinder.bind in initView before any playlist is set.
     */
    private val playerViewModel: PlayerViewModel by lazy {
        ViewModelProvider(this).get(PlayerViewModel::class.java)
    }
    /**
     * Assigned only inside the refresh and load-more callbacks. Until the user pulls, it stays
     * null, so the observers' finish calls do nothing.
     */
    var refreshLayout: RefreshLayout? = null
        private set

    companion object {
        fun newInstance() = XreeRingFragment()
    }

    override fun getLayoutId(): Int {
        return R.layout.fragment_xree_ring
    }

    override fun initDataObserver() {
        // When categories arrive, the first one is selected and paging is reset. An empty list
        // only clears the titles and loads nothing.
        mViewModel.categories.observe(this) {
            titleAdapter?.setList(it)
            if (it.isNotEmpty()) {
                // The category id must be set before resetPage, so the reload fetches that
                // category.
                mViewModel.setCategoryId(it[0].id.toString())
                mViewModel.resetPage()
            }
        }
        mViewModel.ringList.observe(this) {
            // A non-empty page clears the empty view; every page replaces the list, so an empty
            // page clears the old rows. The refresh indicator is finished either way, so an empty
            // result cannot leave the spinner running.
            if (it.isNotEmpty()) {
                listAdapter?.removeEmptyView()
            }
            listAdapter?.setData(it.toMutableList())
            refreshLayout?.finishRefresh()
        }
        // Passes true as the second argument, unlike the first-page observer, and ends only the
        // load-more indicator.
        mViewModel.moreRingList.observe(this) { result ->
            listAdapter?.setData(result.toMutableList(), true)
            refreshLayout?.finishLoadMore()
        }
    }

    override fun initView() {
        // Pushes the placeholder view below the status bar, so the title area is not drawn under
        // it.
        ImmersionBar.with(this).titleBarMarginTop(mDataBinding.placeholderView).init()
        PlayerBinder.bind(requireContext(), playerViewModel)

        mDataBinding.apply {
            // Inside this apply block, refreshLayout is the binding's view, not the nullable
            // fragment property.
            refreshLayout.setEnableLoadMore(true)
            refreshLayout.setOnRefreshListener(this@XreeRingFragment)
            refreshLayout.setOnLoadMoreListener(this@XreeRingFragment)
            secondaryRecycler.apply {
                layoutManager = LinearLayoutManager(requireContext(), LinearLayoutManager.HORIZONTAL, false)
                // The 30 dp transparent divider spaces the category titles horizontally.
                addItemDecoration(VerticalDividerItemDecoration.Builder(requireContext()).color(Color.TRANSPARENT).size(DensityUtils.dpToPx(30)).build())
                titleAdapter = XreeRingTitleAdapter()
                adapter = titleAdapter
            }
            primaryRecycler.apply {
                addItemDecoration(
                    HorizontalDividerItemDecoration.Builder(requireContext())
                        .color(Color.TRANSPARENT)
                        .size(DensityUtils.dpToPx(12))
                        .build()
                )
                // bindRecyclerView hands primaryRecycler to the adapter, so this block sets no
                // layout manager or adapter on the recycler directly.
                listAdapter = XreeRingListAdapter(requireActivity()).apply {
                    bindRecyclerView(primaryRecycler)
                }
            }
        }
        setupListeners()
    }

    private fun setupListeners() {
        mDataBinding.llSearch.setThrottledClickListener {
            SearchActivity.startActivity(requireContext())
        }
        // The selection is updated and the whole title row redrawn, so the highlight moves to the
        // tapped title. The list then jumps to the top before the first page of the new category
        // loads.
        titleAdapter?.setOnItemClickListener { _, _, position ->
            titleAdapter?.setSelectedPosition(position)
            titleAdapter?.data?.get(position)?.let {
                mViewModel.setCategoryId(it.id.toString())
            }
            titleAdapter?.notifyDataSetChanged()
            mDataBinding.primaryRecycler.scrollToPosition(0)
            mViewModel.resetPage()
        }

        //item点击
        listAdapter?.setOnItemClickListener { data, position ->
            playPlaylist(data.id, position)
        }
        //单元素点击
        listAdapter?.setChildClickIds(R.id.iv_more)
        // Each tap on the more icon inflates a fresh sheet, adapter and grid of four columns, so
        // no state carries over between openings.
        listAdapter?.setOnItemChildClickListener { viewId, data, _ ->
            if (viewId == R.id.iv_more) {
                val dialog = MyBottomSheetDialog(requireContext())
                val binding = MoreBottomSheetDialogBinding.inflate(LayoutInflater.from(requireContext()))
                val recyclerView = binding.list
                val moreSheetAdapter = MoreSheetAdapter()
                val layoutManager = GridLayoutManager(requireContext(), 4)

                // Adds the four-column spacing only while the list has no decorations, so the gaps
                // are not stacked.
                if (recyclerView.itemDecorationCount == 0) {
                    recyclerView.addItemDecoration(
                        GridDividerItemDecoration(
                            4,
                            DensityUtils.dpToPx(10),
                            DensityUtils.dpToPx(0)
                        )
                    )
                }
                recyclerView.layoutManager = layoutManager
                recyclerView.adapter = moreSheetAdapter

                val shareController = ShareSheetController.instance
                // The favorite state arrives in a callback and redraws the sheet. A row with a
                // null id is queried with an empty string.
                shareController.queryCollectState(requireContext() as AdBaseActivity<*, *>, data.id ?: "") { favorite ->
                    moreSheetAdapter.favorite = favorite
                    moreSheetAdapter.notifyDataSetChanged()
                }

                moreSheetAdapter.setList(shareController.buildOwnedSheetItems())

                moreSheetAdapter.setOnItemClickListener { _, _, position ->
                    val bean = moreSheetAdapter.data[position]
                    // Null fields of the row become empty strings before the bean is handed to the
                    // share controller. The bean is passed positionally with false and the
                    // original row.
                    val ringtoneBean = RingtoneBean(
                        id = data.id ?: "",
                        url = data.audiourl ?: "",
                        iconUrl = data.imgurl ?: "",
                        musicName = data.title ?: "",
                        singer = data.singer ?: "",
                        duration = data.duration ?: "",
                        playCount = data.listencount ?: "",
                        desc = data.aword ?: "",
                        false,
                        data
                    )
                    // The favorite flag is read when the action is tapped, so it reflects the
                    // callback only if that has already returned.
                    shareController.handleMoreSheetClick(
                        requireActivity() as AdBaseActivity<*, *>,
                        bean,
                        ringtoneBean,
                        isFavorite = moreSheetAdapter.favorite
                    )
                    dialog.dismiss()
                }

                binding.textTop.setOnClickListener {
                    dialog.dismiss()
                }

                dialog.setContentView(binding.root)
                // 让底部弹窗容器的背景透明
                dialog.window?.findViewById<View>(R.id.design_bottom_sheet)?.setBackgroundColor(Color.TRANSPARENT)
                dialog.show()
            }
        }
    }

    /**
     * Runs when the fragment is first shown, which starts the categories, then the ringList, chain
     * of observers.
     */
    override fun lazyLoadData() {
        mViewModel.loadCategories()
    }

    /**
     * Keeps the layout so the moreRingList observer can end its loading indicator.
     */
    override fun onLoadMore(refreshLayout: RefreshLayout) {
        this.refreshLayout = refreshLayout
        mViewModel?.nextPage()
    }

    /**
     * Keeps the layout so the ringList observer can stop the spinner once the first page reloads.
     */
    override fun onRefresh(refreshLayout: RefreshLayout) {
        this.refreshLayout = refreshLayout
        mViewModel?.resetPage()
    }

    /**
     * Every loaded row goes into the playlist in adapter order, so the tapped position is also the
     * playlist index. For example, tapping the third row plays item 2 while the rest stay queued.
     */
    private fun playPlaylist(id: String?, index: Int) {
        val playlistBuilder = Playlist.Builder()
        listAdapter?.data?.forEach {
            val musicItem = MusicItem.Builder()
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
            playlistBuilder.append(musicItem)
        }
        val playlist = playlistBuilder.build()
        // Passes the clicked index and true to the view model before the player screen opens.
        playerViewModel.setPlaylist(playlist, index, true)

        val intent = Intent(requireContext(), PlayMusicActivity::class.java).apply {
            // The player screen gets the tapped row's id under the key "ID", or an empty string
            // when the id is null.
            putExtra("ID", id ?: "")
        }
        startActivity(intent)
    }
}
