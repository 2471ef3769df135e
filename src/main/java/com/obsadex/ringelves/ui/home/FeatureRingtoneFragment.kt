/*
 * Shows a paged list of ringtone items mixed with ad entries, inside a pull-to-refresh layout
 * whose own load-more is off in favour of the adapter's load-more module. The view model delivers
 * a first page, which replaces the adapter list, and further pages, which are appended. Tapping an
 * itemType 1 row builds a playlist from every itemType 1 row, hands it to the fragment's
 * PlayerViewModel and opens the player screen; the V5 child view opens a bottom sheet of actions.
 * EventBus events flip ProjectConfig.removeAdFeed and either strip itemType 2 rows or reload from
 * page one. initRecyclerView must assign adItemListener before the first page arrives, because
 * that observer calls it.
 */
package com.obsadex.ringelves.ui.home

import android.content.Intent
import android.graphics.Color
import android.view.LayoutInflater
import android.view.View
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import com.obsadex.ringelves.R
import com.obsadex.ringelves.databinding.CommonEmptyLayoutBinding
import com.obsadex.ringelves.databinding.FragmentFeatureRingtoneBinding
import com.obsadex.ringelves.databinding.MoreBottomSheetDialogBinding
import com.obsadex.ringelves.dialog.MyBottomSheetDialog
import com.obsadex.ringelves.event.AddAdStartFeed
import com.obsadex.ringelves.event.RemoveAdStartFeed
import com.obsadex.ringelves.ui.home.adapter.FeatureRingtoneAdapter
import com.obsadex.ringelves.ui.home.viewmodel.FeatureRingtoneViewModel
import com.obsadex.ringelves.ui.home.viewmodel.MoreSheetBean
import com.obsadex.ringelves.ui.home.viewmodel.RingtoneBean
import com.obsadex.ringelves.ui.play.activity.PlayMusicActivity
import com.obsadex.ringelves.ui.play.adapter.MoreSheetAdapter
import com.obsadex.ringelves.view.AdItemVisibleScrollLoadListener
import com.chad.library.adapter.base.BaseQuickAdapter
import com.jallenia.base.base.AdBaseActivity
import com.jallenia.base.base.BaseLazyFragment
import com.jallenia.base.config.ProjectConfig
import com.gyf.immersionbar.ImmersionBar
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import snow.player.audio.MusicItem
import snow.player.lifecycle.PlayerViewModel
import snow.player.playlist.Playlist
import unnamed.AdStateChecks
import com.drake.brv.annotaion.DividerOrientation
import unnamed.PlayerBinder
import unnamed.RingType
import unnamed.RingtoneItem
import unnamed.ShareSheetController
import unnamed.addDecoration
import unnamed.clearDecorations

/**
 * 首页 - 精选标签页
 */
class FeatureRingtoneFragment :
    BaseLazyFragment<FeatureRingtoneViewModel, FragmentFeatureRingtoneBinding>() {

    /**
     * Scoped to this fragment; initVar binds it to the player so playRingtone can push playlists
     * into it.
     */
    private val playerViewModel: PlayerViewModel by viewModels()
    /**
     * Assigned only in initRecyclerView; the first-page observer calls postVisibleCheck on it
     * after each list replacement.
     */
    private lateinit var adItemListener: AdItemVisibleScrollLoadListener

    /**
     * Lazy, so the listeners are attached once; reaching the list end calls mViewModel.nextPage,
     * whose result comes back through nextPageLiveDataValue.
     */
    private val adapter: FeatureRingtoneAdapter by lazy {
        FeatureRingtoneAdapter().apply {
            loadMoreModule.setOnLoadMoreListener { mViewModel.nextPage() }
            setOnItemClickListener { _, _, position ->
                val bean = data[position] as RingtoneItem
                // Only itemType 1 rows start playback; taps on any other row type do nothing.
                if (bean.itemType == 1) {
                    playRingtone(bean.id, position)
                }
            }
            setOnItemChildClickListener { _, view, position ->
                val bean = data[position] as RingtoneItem
                // V5 is the only child view handled; it opens the more sheet for that row.
                if (view.id == R.id.V5) {
                    showMoreSheet(bean)
                }
            }
        }
    }

    override fun getLayoutId() = R.layout.i2

    override fun initView() {
        // The light status bar font is applied only when AdStateChecks reports ads removed.
        if (AdStateChecks.isAdRemoved()) {
            ImmersionBar.with(this).statusBarDarkFont(false).init()
        }

        val b = mDataBinding
        b.refreshLayout.apply {
            setEnableLoadMore(false)
            // A refresh resets paging; the new first page arrives through firstPageLiveDataValue.
            setOnRefreshListener { mViewModel.resetPaging() }
        }

        initRecyclerView()
    }

    override fun initVar() {
        super.initVar()
        PlayerBinder.bind(requireContext(), playerViewModel)
    }

    override fun initDataObserver() {
        // An empty page only installs the empty view and keeps the adapter's list as it was;
        // finishRefresh runs in both branches.
        mViewModel.firstPageLiveDataValue.observe(this) {
            if (it.isEmpty()) {
                adapter.setEmptyView(
                    CommonEmptyLayoutBinding.inflate(LayoutInflater.from(requireContext())).root
                )
            } else {
                adapter.removeEmptyView()
                adapter.setList(it)
            }
            mDataBinding.refreshLayout.finishRefresh()
            adItemListener.postVisibleCheck()
        }
        mViewModel.nextPageLiveDataValue.observe(this) {
            adapter.addData(it)
            mDataBinding.refreshLayout.finishLoadMore()
            // With pageSize 20, a page of 13 items ends load-more for good, while a full page of
            // 20 lets the module request another nextPage.
            if (it.size < mViewModel.pageSize) {
                adapter.loadMoreModule.loadMoreEnd()
            } else {
                adapter.loadMoreModule.loadMoreComplete()
            }
        }
    }

    override fun lazyLoadData() {
        // autoRefresh fires the refresh listener, so the first load also goes through resetPaging.
        mDataBinding.refreshLayout.autoRefresh()
    }

    // ────────────────────────── RecyclerView 初始化 ──────────────────────────

    private fun initRecyclerView() {
        mDataBinding.recyclerView.apply {
            // Existing decorations are cleared first so a repeated call does not stack a second
            // divider.
            clearDecorations()
            layoutManager = LinearLayoutManager(requireContext())
            addDecoration { setDivider(12, true) }
            adapter = this@FeatureRingtoneFragment.adapter
            // The scroll listener works on the same adapter instance the RecyclerView shows.
            adItemListener = AdItemVisibleScrollLoadListener(requireContext(), this@FeatureRingtoneFragment.adapter)
            addOnScrollListener(adItemListener)
        }
    }

    // ────────────────────────── 播放 ──────────────────────────

    private fun playRingtone(id: String?, position: Int) {
        val builder = Playlist.Builder()
        // 只把铃声类型的条目加入播放列表
        val ringtones = adapter.data.filter { it.itemType == 1 }
        // For rows [ringtone A, ad, ringtone B], a tap on position 2 filters to [A, B] and starts
        // at index 1.
        val startIndex = ringtones.indexOf(adapter.data[position])
        for (entity in ringtones) {
            // Duration and fileSize are strings; any value that does not parse as an Int becomes
            // 0.
            val musicItem = MusicItem.Builder()
                .setMusicId(entity.id)
                .setTitle(entity.title)
                .setArtist(entity.album)
                .setAlbum(entity.artist)
                .setDuration(entity.duration.toIntOrNull() ?: 0)
                .setDefaults()
                .setPlayCount(entity.fileSize.toIntOrNull() ?: 0)
                .setUri(entity.uri)
                .setIconUri(entity.iconUrl)
                .build()
            builder.append(musicItem)
        }
        val serviceList = builder.build()
        playerViewModel.setPlaylist(serviceList, startIndex, true)
        val intent = Intent(requireContext(), PlayMusicActivity::class.java)
        // A null id is sent as an empty string under the "ID" extra.
        intent.putExtra("ID", id.orEmpty())
        startActivity(intent)
    }

    // ────────────────────────── 更多底部弹窗 ──────────────────────────

    private fun showMoreSheet(data: RingtoneItem) {
        val bottomSheetDialog = MyBottomSheetDialog(requireContext())
        val dialogBinding = MoreBottomSheetDialogBinding.inflate(LayoutInflater.from(requireContext()))
        val rv = dialogBinding.list
        val moreSheetAdapter = MoreSheetAdapter()
        // Two columns; getSpanSize decides whether an item takes one or both.
        val layoutManager = GridLayoutManager(requireContext(), 2)
        rv.layoutManager = layoutManager
        rv.addDecoration {
            setDivider(15, true)
            setType(DividerOrientation.GRID)
        }
        rv.adapter = moreSheetAdapter
        moreSheetAdapter.setGridSpanSizeLookup { manager, viewType, position ->
            return@setGridSpanSizeLookup getSpanSize(
                moreSheetAdapter,
                manager,
                viewType,
                position
            )
        }
        // The collect state arrives through a callback, which stores it in favorite and redraws
        // the whole sheet list.
        ShareSheetController.instance.queryCollectState(
            requireContext() as AdBaseActivity<*, *>,
            data.id
        ) {
            moreSheetAdapter.favorite = it
            moreSheetAdapter.notifyDataSetChanged()
        }
        // The items are set straight away, before the collect-state callback has necessarily
        // returned.
        moreSheetAdapter.setList(ShareSheetController.instance.buildOwnedSheetItems())
        moreSheetAdapter.setOnItemClickListener { adapter, view, position ->
            onMoreSheetItemClick(data, moreSheetAdapter, bottomSheetDialog, adapter, view, position)
        }
        dialogBinding.textTop.setOnClickListener { onCancelClick(bottomSheetDialog, it) }
        bottomSheetDialog.setContentView(dialogBinding.root)
        // The I1 view, when found in the dialog window, gets a transparent background.
        bottomSheetDialog.window?.findViewById<View>(R.id.I1)
            ?.setBackgroundColor(Color.TRANSPARENT)
        bottomSheetDialog.show()
    }

    /**
     * CRBT items span both columns, so they sit alone on a row; all other types take one column,
     * two per row.
     */
    private fun getSpanSize(
        moreSheetAdapter: MoreSheetAdapter,
        layoutManager: GridLayoutManager,
        viewType: Int,
        position: Int
    ) = if ((moreSheetAdapter.data[position] as MoreSheetBean).type == RingType.CRBT) 2 else 1

    private fun onMoreSheetItemClick(
        data: RingtoneItem,
        moreSheetAdapter: MoreSheetAdapter,
        bottomSheetDialog: MyBottomSheetDialog,
        adapter: BaseQuickAdapter<*, *>,
        view: View,
        position: Int
    ) {
        // The adapter passed to the click is moreSheetAdapter, so position indexes its
        // MoreSheetBean list.
        val moreSheetBean = adapter.data[position] as MoreSheetBean
        // Copies the row's fields into a RingtoneBean, with the flag set to false and the source
        // item passed last.
        val ringtoneBean = RingtoneBean(
            data.id,
            data.uri,
            data.iconUrl,
            data.title,
            data.album,
            data.duration,
            data.fileSize,
            data.artist,
            false,
            data
        )
        // favorite is whatever moreSheetAdapter holds at click time, so a click made before the
        // query returns uses its earlier value.
        ShareSheetController.instance.handleMoreSheetClick(
            requireActivity() as AdBaseActivity<*, *>,
            moreSheetBean,
            ringtoneBean,
            isFavorite = moreSheetAdapter.favorite
        )
        // The sheet is dismissed after every item click, whatever the action was.
        bottomSheetDialog.dismiss()
    }

    private fun onCancelClick(bottomSheetDialog: MyBottomSheetDialog, it: View) {
        // The text_top view acts as the sheet's cancel control and only dismisses it.
        bottomSheetDialog.dismiss()
    }

    // ────────────────────────── EventBus ──────────────────────────

    override fun regEvent() = true

    /**
     * This overload and the next share one name; EventBus dispatches by the event parameter type.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onRemoveAdStartFeedEvent(event: RemoveAdStartFeed) {
        ProjectConfig.removeAdFeed = true
        // Drops every itemType 2 row and keeps all others in their order.
        val newList = adapter.data.filter { it.itemType != 2 }
        adapter.setList(newList)
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onRemoveAdStartFeedEvent(event: AddAdStartFeed) {
        ProjectConfig.removeAdFeed = false
        // Reloads from the first page so the view model can rebuild the list with ad rows again.
        mViewModel.resetPaging()
    }
}
