/*
 * Shows a paged, pull-to-refresh ranking of ringtones for one rank type received through the
 * launching intent, and lets the user play the list or open an actions sheet for one row. initView
 * reads the intent extras, gives the type to the view model, wires the adapter, dividers and
 * refresh listeners, then requests the first page. initDataObserver takes first-page results from
 * rankList and later pages from moreRankList, feeding both into the adapter and ending the
 * matching refresh animation. Tapping a row or Play All builds a Playlist from every loaded row,
 * hands it to PlayerViewModel and opens the player screen.
 */
package com.obsadex.ringelves.ui.ranking

import android.content.Context
import android.content.Intent
import android.view.LayoutInflater
import android.view.View
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.obsadex.ringelves.R
import com.obsadex.ringelves.base.BusinessBaseActivity
import com.obsadex.ringelves.databinding.ActivityFreeRingtonesRankListBinding
import com.obsadex.ringelves.databinding.CommonEmptyLayoutBinding
import com.obsadex.ringelves.databinding.MoreBottomSheetDialogBinding
import com.obsadex.ringelves.dialog.MyBottomSheetDialog
import com.obsadex.ringelves.repository.bean.ColorRingListItemBean
import com.obsadex.ringelves.ui.home.viewmodel.MoreSheetBean
import com.obsadex.ringelves.ui.home.viewmodel.RingtoneBean
import com.obsadex.ringelves.ui.play.activity.PlayMusicActivity
import com.obsadex.ringelves.ui.play.adapter.MoreSheetAdapter
import com.obsadex.ringelves.ui.play.fragment.BottomBarFragment
import com.obsadex.ringelves.ui.ranking.adapter.FreeRingtonesRankListAdapter
import com.obsadex.ringelves.ui.ranking.viewmodel.FreeRingtonesRankListViewModel
import com.jallenia.base.base.AdBaseActivity
import com.yqritc.recyclerviewflexibledivider.HorizontalDividerItemDecoration
import snow.player.audio.MusicItem
import snow.player.lifecycle.PlayerViewModel
import snow.player.playlist.Playlist
import unnamed.AdStateChecks
import unnamed.DensityUtils
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener
import com.scwang.smart.refresh.layout.listener.OnRefreshListener
import unnamed.PlayerBinder
import com.scwang.smart.refresh.layout.api.RefreshLayout
import unnamed.ShareSheetController
import unnamed.onClick

/** 彩铃排行 */
class FreeRingtonesRankListActivity :
    BusinessBaseActivity<FreeRingtonesRankListViewModel, ActivityFreeRingtonesRankListBinding>(),
    OnRefreshListener,
    OnLoadMoreListener {

    /**
     * Assigned in initView; the click handlers and observers read it, so any access before
     * initView runs would throw UninitializedPropertyAccessException.
     */
    private lateinit var mAdapter: FreeRingtonesRankListAdapter
    /**
     * Stays null until the first pull or load-more gesture, because only onRefresh and onLoadMore
     * store it. The results of the refresh started from initView therefore reach the observer with
     * nothing to finish, and the safe calls skip it.
     */
    private var refreshLayout: RefreshLayout? = null

    /**
     * Scoped to this activity through ViewModelProvider(this) and first created when initView
     * passes it to PlayerBinder.
     */
    private val playerViewModel by lazy {
        ViewModelProvider(this)[PlayerViewModel::class.java]
    }

    companion object {
        //启动
        fun startActivity(context: Context, typeId: Int, name: String) {
            // The keys TYPE_ID and TYPE_NAME must match the ones initView reads back.
            context.startActivity(
                Intent(context, FreeRingtonesRankListActivity::class.java)
                    .putExtra("TYPE_ID", typeId)
                    .putExtra("TYPE_NAME", name))
        }
    }

    override fun getLayoutId(): Int = R.layout.activity_free_ringtones_rank_list

    override fun initView() {
        PlayerBinder.initPlayerViewModel(requireContext(), playerViewModel)

        mDataBinding.run {
            //返回
            titleBar.ivBack.setOnClickListener {
                onBackPressed()
            }
            // The title bar text is cleared here and the name goes to tvTitle instead; only the
            // isChl branch at the end of initView copies the name into the title bar.
            titleBar.tvTitle.text = ""
            tvTitle.text = intent.getStringExtra("TYPE_NAME")

            val dataViewModel = mViewModel
            // A missing extra gives rank type 0.
            val typeId = intent.getIntExtra("TYPE_ID", 0)
            dataViewModel.rankType = typeId
            //刷新
            refreshLayout.setEnableRefresh(true)
            // The activity is the listener, so its callbacks capture the layout into the
            // refreshLayout field.
            refreshLayout.setOnRefreshListener(this@FreeRingtonesRankListActivity)
            refreshLayout.setOnLoadMoreListener(this@FreeRingtonesRankListActivity)

            mAdapter = FreeRingtonesRankListAdapter(requireActivity())
            mAdapter.let {
                it.bindRecyclerView(mDataBinding.list)

                // The clicked row's position becomes the start index in a playlist built from all
                // loaded rows, so the indices line up with the adapter data.
                it.setOnItemClickListener { data, position ->
                    playPlaylist(data.id, position)
                }
                // Only ivMore is registered for child clicks, and it is the only id onMoreClick
                // acts on.
                it.setChildClickIds(R.id.ivMore)
                it.setOnItemChildClickListener { viewId, data, position ->
                    onMoreClick(viewId, data, position)
                }
            }

            list.run {
                // The divider colour is 0 (transparent), so it only adds spacing: 16dp when isChl
                // is true and 24dp otherwise.
                when {
                    AdStateChecks.isChl() -> {
                        addItemDecoration(
                            HorizontalDividerItemDecoration.Builder(requireContext())
                                .color(0)
                                .size(DensityUtils.dpToPx(16))
                                .build())
                    }
                    else -> {
                        addItemDecoration(
                            HorizontalDividerItemDecoration.Builder(requireContext())
                                .color(0)
                                .size(DensityUtils.dpToPx(24))
                                .build())
                    }
                }
            }
            tvPlayAll.onClick {
                // An empty list does nothing; otherwise playback starts at index 0 with the first
                // row's id.
                if (mAdapter.data.size > 0) {
                    val firstItem = mAdapter.data[0]
                    playPlaylist(firstItem.id, 0)
                }
            }
        }

        // This first-page request reports back through the rankList observer.
        mViewModel.refresh()
        // The bottom bar fragment is attached only when isChl is false.
        if (!AdStateChecks.isChl()) {
            supportFragmentManager.beginTransaction().replace(R.id.bottomBarFragment, BottomBarFragment())
                .commit()
        } else {
            mDataBinding.titleBar.tvTitle.text = intent.getStringExtra("TYPE_NAME")
        }
    }

    /**
     * Adds nothing beyond the base implementation.
     */
    override fun loadData() {
        super.loadData()
    }

    override fun statusBarView(): View {
        return mDataBinding.titleBar.vStatusBar
    }

    override fun statusBarIsDark(): Boolean {
        return AdStateChecks.isChl()
    }

    /**
     * crId is only passed to the player screen as its ID extra. The playlist always holds every
     * loaded row, not just the clicked one.
     */
    private fun playPlaylist(
        crId: String?,
        playIndex: Int
    ) {
        val builder = Playlist.Builder()
        mAdapter.let {
            it.data.forEach { crInfo ->
                val crId = crInfo.id ?: ""
                val title = crInfo.title ?: ""
                val singer = crInfo.singer ?: ""
                val aword = crInfo.aword ?: ""
                // A numeric string such as "30" gives 30. A null duration becomes "0", and a
                // non-numeric value such as "3:20" parses to null, which falls back to 0 in
                // setDuration.
                val length = (crInfo.duration ?: "0").toIntOrNull()
                val audioPath = crInfo.audiourl ?: ""
                val albumArt = crInfo.imgurl ?: ""
                val musicItem = MusicItem.Builder().setMusicId(crId)
                    .setTitle(title)
                    .setArtist(singer)
                    .setAlbum(aword)
                    .setDuration(length?:0).setDefaults()
                builder.append(
                    musicItem.setPlayCount(crInfo.listencount?.run { toIntOrNull() } ?: 0)
                        .setUri(audioPath)
                        .setIconUri(albumArt).build()
                )

            }
        }
        val currentPlaylist = builder.build()
        // playIndex comes from the same adapter data that built the playlist, so it falls within
        // the list bounds.
        playerViewModel.setPlaylist(currentPlaylist, playIndex, true)
        startActivity(
            Intent(requireContext(), PlayMusicActivity::class.java)
                .putExtra("ID", crId ?: ""))
    }

    /**
     * Implements the function type (Boolean) -> Unit so that queryCollectState can report the
     * favourite state. It stores the flag and redraws the whole sheet.
     */
    internal class AdapterCallback(private val adapter: MoreSheetAdapter) : (Boolean) -> Unit {
        fun onSwitchChanged(value: Boolean) {
            adapter.favorite = value
            adapter.notifyDataSetChanged()
        }

        override fun invoke(value: Boolean) {
            onSwitchChanged(value)
        }
    }

    private fun onMoreClick(viewId: Int, data: ColorRingListItemBean, position: Int){
        when (viewId) {
            R.id.ivMore -> {
                // A new dialog and binding are created on each tap; nothing carries over between
                // sheets.
                val bottomSheetDialog = MyBottomSheetDialog(requireContext())
                val bottomSheetBinding =
                    MoreBottomSheetDialogBinding.inflate(LayoutInflater.from(requireContext()))

                val list = bottomSheetBinding.list.apply {
                    // A 4-column grid when isChl is true, else a vertical list, matching the item
                    // set chosen below.
                    layoutManager = if (AdStateChecks.isChl()) GridLayoutManager(requireContext(), 4)
                    else LinearLayoutManager(requireContext(), RecyclerView.VERTICAL, false)
                }
                val moreSheetAdapter = MoreSheetAdapter()
                list.adapter = moreSheetAdapter
                // Query favorite status
                ShareSheetController.instance.queryCollectState(
                    requireContext() as AdBaseActivity<*, *>,
                    data.id ?: "",
                    AdapterCallback(moreSheetAdapter)
                )
                // isChl selects buildOtherSheetItems; otherwise buildMoreSheetItems is used.
                moreSheetAdapter.setList(if (AdStateChecks.isChl()) {
                    ShareSheetController.instance.buildOtherSheetItems()
                } else {
                    ShareSheetController.instance.buildMoreSheetItems()
                })
                moreSheetAdapter.setOnItemClickListener { adapter, _, pos ->
                    val item = adapter.data[pos] as MoreSheetBean
                    // Rebuilt on every sheet click from the row's bean. Nulls become empty
                    // strings, isCrbt is always false, and the raw bean is kept in data.
                    val ringtoneBean0 = RingtoneBean(
                        id = data.id ?: "",
                        url = data.audiourl ?: "",
                        iconUrl = data.imgurl ?: "",
                        musicName = data.title ?: "",
                        singer = data.singer ?: "",
                        duration = data.duration ?: "",
                        playCount = data.listencount ?: "",
                        desc = data.aword ?: "",
                        isCrbt = false,
                        data = data
                    )
                    // isFavorite is read when the item is clicked, so it holds whatever the
                    // favourite callback has stored by then.
                    ShareSheetController.instance.handleMoreSheetClick(
                        activity = requireActivity() as AdBaseActivity<*, *>,
                        moreSheetBean = item,
                        ringtoneBean = ringtoneBean0,
                        isFavorite = moreSheetAdapter.favorite
                    )
                    // The sheet closes after any item is handled.
                    bottomSheetDialog.dismiss()
                }

                bottomSheetBinding.textTop.setOnClickListener {
                    bottomSheetDialog.dismiss()
                }
                bottomSheetDialog.setContentView(bottomSheetBinding.root)
                // design_bottom_sheet is the container id used by Material's bottom sheet. Making
                // its background transparent lets the inflated layout's own background show.
                bottomSheetDialog.window?.findViewById<View>(R.id.design_bottom_sheet)
                    ?.setBackgroundColor(0)
                bottomSheetDialog.show()

            }
        }
    }

    override fun initDataObserver() {
        //监听
        mViewModel.run {
            rankList.observe(this@FreeRingtonesRankListActivity, Observer {
                // For null or empty results only the empty view is set; setData is not called in
                // this branch.
                if (it.isNullOrEmpty()) {
                    val view = CommonEmptyLayoutBinding.inflate(LayoutInflater.from(requireContext())).root
                    mAdapter.setEmptyView(view)
                } else {
                    mAdapter.removeEmptyView()
                    mAdapter.setData(it.toMutableList())
                }

                // The safe call covers the case where no gesture has stored a layout yet.
                refreshLayout?.finishRefresh()
            })
            moreRankList.observe(this@FreeRingtonesRankListActivity, Observer {
                // A null page becomes an empty list and is passed with the true flag.
                mAdapter.setData(it.orEmpty().toMutableList(), true)
                refreshLayout?.finishLoadMore()
            })
        }
    }

    override fun onRefresh(refreshlayout: RefreshLayout) {
        // Storing the layout each time lets the observer finish the animation of the layout that
        // raised the event.
        refreshLayout = refreshlayout
        mViewModel.refresh()
    }

    override fun onLoadMore(refreshlayout: RefreshLayout) {
        refreshLayout = refreshlayout
        mViewModel.nextPage()
    }
}
