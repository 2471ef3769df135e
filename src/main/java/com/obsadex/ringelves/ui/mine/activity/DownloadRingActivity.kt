/*
 * Shows the user's downloaded ringtones and lets them play one, play all, or open a per-item
 * action sheet, with layout and behaviour chosen per AppFlavor. initView creates one of two
 * adapters (DownRingAdAdapter for Amber, Azure, Birch and Coral, DownRingAdapter otherwise), asks
 * the view model to load, and then wires clicks. initDataObserver pushes each loaded list into
 * whichever adapter exists. Playback builds a Playlist from the downloads, hands it to the
 * PlayerViewModel with a start index, and opens PlayMusicActivity. Delete actions call the view
 * model and then request a reload, so the observer refreshes the list.
 */
package com.obsadex.ringelves.ui.mine.activity

import android.content.Intent
import android.view.LayoutInflater
import android.view.View
import android.widget.TextView
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.obsadex.ringelves.R
import com.obsadex.ringelves.databinding.ActivityDownloadRingBinding
import com.obsadex.ringelves.databinding.CommonEmptyLayoutBinding
import com.obsadex.ringelves.databinding.MoreBottomSheetDialogBinding
import com.obsadex.ringelves.db.table.RingDownloadEntity
import com.obsadex.ringelves.dialog.MoreDownloadBottomDialog
import com.obsadex.ringelves.dialog.MyBottomSheetDialog
import com.obsadex.ringelves.ui.home.viewmodel.MoreSheetBean
import com.obsadex.ringelves.ui.home.viewmodel.RingtoneBean
import com.obsadex.ringelves.ui.mine.adapter.DownRingAdAdapter
import com.obsadex.ringelves.ui.mine.adapter.DownRingAdapter
import com.obsadex.ringelves.ui.mine.viewmodel.DownloadRingActivityViewModel
import com.obsadex.ringelves.ui.play.activity.PlayMusicActivity
import com.obsadex.ringelves.ui.play.adapter.MoreSheetAdapter
import com.obsadex.ringelves.view.decoration.GridDividerItemDecoration
import com.chad.library.adapter.base.BaseQuickAdapter
import com.jallenia.base.base.AdBaseActivity
import com.gyf.immersionbar.ImmersionBar
import com.yqritc.recyclerviewflexibledivider.HorizontalDividerItemDecoration
import snow.player.audio.MusicItem
import snow.player.lifecycle.PlayerViewModel
import snow.player.playlist.Playlist
import unnamed.AppFlavor
import unnamed.DensityUtil
import unnamed.DownloadActionDialog
import unnamed.FeatureSwitch
import unnamed.PlayerBinder
import unnamed.RingType
import unnamed.ShareSheetController
import unnamed.divider
import unnamed.gone
import unnamed.throttleClick
import unnamed.toColor
import unnamed.visible

/**
 * The type arguments bind mViewModel to DownloadRingActivityViewModel and mDataBinding to the
 * activity_download_ring binding, and both are used throughout.
 */
class DownloadRingActivity : AdBaseActivity<DownloadRingActivityViewModel, ActivityDownloadRingBinding>() {
    /**
     * initView creates only one of these two adapters, chosen by flavor. The other stays null, so
     * calls made on it through ?. do nothing.
     */
    private var downAdapter: DownRingAdapter? = null
    private var downAdAdapter: DownRingAdAdapter? = null
    /**
     * Set and bound to the player in initView. As a lateinit, it throws if playFromEntity or
     * playAll reach it before initView has run.
     */
    private lateinit var playerViewModel: PlayerViewModel
    /**
     * Holds the tv_play_all view only for the flavors in initView's Sage/Quartz/Topaz branch. On
     * other flavors it stays null, and the observer's visibility changes on it are skipped.
     */
    private var emptyView: TextView? = null

    /**
     * Returns null on the four flavors that use DownRingAdAdapter instead.
     */
    fun getAdapter(): DownRingAdapter? {
        return this.downAdapter
    }
    /**
     * Must run after initView has created the adapter. Each registration goes through ?., so
     * calling this earlier would register nothing.
     */
    private fun initClickListeners() {
        downAdapter?.setOnItemClickListener { adapter, view, i ->
            onDownItemClick(adapter, view, i)
        }
        // i indexes the ad adapter's own rows and is also passed on as the playlist start index.
        downAdAdapter?.setOnItemClickListener { _, i ->
            playFromEntity(downAdAdapter?.data?.getOrNull(i) as RingDownloadEntity, i)
        }
        // Cedar registers this handler, but it gets no downAdAdapter. On Cedar the lookup falls
        // back to downAdapter's data.
        if (AppFlavor.isAmber() || AppFlavor.isAzure() || AppFlavor.isBirch() || AppFlavor.isCedar() || AppFlavor.isCoral()) {
            mDataBinding.root.findViewById<View>(R.id.tv_play_all)?.visible()
            mDataBinding.root.findViewById<View>(R.id.tv_play_all)?.throttleClick {
                val data = downAdAdapter?.data ?: downAdapter?.data
                if (data != null && data.size > 0) {
                    playFromEntity(data.getOrNull(0) as RingDownloadEntity, 0)
                }
            }
        }
    }

    /**
     * Looks up the tapped row in downAdapter's data and starts playback, using i as the playlist
     * start position.
     */
    private fun onDownItemClick(adapter: BaseQuickAdapter<*, *>, view: View, i: Int) {
        val data = downAdapter?.data
        val item = data?.getOrNull(i)
        playFromEntity(item as RingDownloadEntity, i)
    }

    private fun onBackClick(view: View) {
        onBackPressed()
    }

    /**
     * Builds and shows a bottom sheet of actions for one download. i is only passed through, as
     * the start index, in case the user picks play. The list layout, divider, item set and
     * favourite lookup all depend on AppFlavor.
     */
    private fun showMoreDialog(ringDownloadEntity: RingDownloadEntity, i: Int) {
        val bottomSheetDialog = MyBottomSheetDialog(requireContext())
        val inflate = MoreBottomSheetDialogBinding.inflate(
            LayoutInflater.from(
                requireContext()
            )
        )
        val rvSheet = inflate.list
        val moreSheetAdapter = MoreSheetAdapter()
        // Dawn and Ember show the sheet as a vertical list; every other flavor gets a grid.
        val shouOther = AppFlavor.isDawn() || AppFlavor.isEmber()
        // The column count is picked by flavor. For example, Fern gives 6, Ivory gives 3, Pearl
        // gives 4 when FeatureSwitch is enabled and 5 when it is not, and any flavor not named
        // falls through to 4.
        val layoutManager = (if (shouOther) LinearLayoutManager(
            requireContext(),
            LinearLayoutManager.VERTICAL,
            false
        ) else GridLayoutManager(
            requireContext(),
            if (AppFlavor.isFern()) 6 else (if (AppFlavor.isFrost() || AppFlavor.isGarnet() || AppFlavor.isHazel()) 5 else (if (AppFlavor.isIvory()) 3 else (if (AppFlavor.isJade()) 6 else (if (AppFlavor.isLotus()) 5 else (if (AppFlavor.isMaple()) 1 else (if (AppFlavor.isMist()) 5 else (if (AppFlavor.isOnyx()) 3 else (if (AppFlavor.isPearl()) (if (FeatureSwitch.isEnabled()) 4 else 5) else (if (AppFlavor.isPine()) (if (FeatureSwitch.isEnabled()) 4 else 5) else (if (AppFlavor.isBirch()) 2 else 4))))))))))
        )) as RecyclerView.LayoutManager
        // The count check keeps a second grid divider from stacking on the list. Birch is excluded
        // because it gets its divider from GridDividerConfig further down.
        if (rvSheet.itemDecorationCount == 0 && !AppFlavor.isBirch()) {
            rvSheet.addItemDecoration(
                GridDividerItemDecoration(
                    if (AppFlavor.isFern()) 6 else (if (AppFlavor.isFrost() || AppFlavor.isGarnet() || AppFlavor.isHazel()) 5 else (if (AppFlavor.isIvory()) 3 else (if (AppFlavor.isJade()) 6 else (if (AppFlavor.isLotus() || AppFlavor.isMist()) 5 else (if (AppFlavor.isOnyx()) 3 else (if (AppFlavor.isPearl()) (if (FeatureSwitch.isEnabled()) 4 else 5) else ((if (AppFlavor.isPine()) (if (FeatureSwitch.isEnabled()) 4 else 5) else 4)))))))),
                    DensityUtil.dpToPx(10),
                    if (AppFlavor.isIvory()) DensityUtil.dpToPx(8) else DensityUtil.dpToPx(0)
                )
            )
        }
        rvSheet.layoutManager = layoutManager
        rvSheet.adapter = moreSheetAdapter
        // Birch's 2-column grid uses per-item span sizes, so CRBT entries can fill a whole row.
        if (AppFlavor.isBirch()) {
            rvSheet.divider(GridDividerConfig)
            moreSheetAdapter.setGridSpanSizeLookup { _, _, position ->
                spanSizeFor(moreSheetAdapter, position)
            }
        }
        // These flavors ask ShareSheetController whether the ring is collected and pass the answer
        // to SelectStateCallback, which sets the adapter's favourite flag and redraws. The item
        // list itself is set straight away.
        if (AppFlavor.isQuartz() || AppFlavor.isMist() || AppFlavor.isPearl() || AppFlavor.isPine() || AppFlavor.isOnyx() || AppFlavor.isEmber() || AppFlavor.isBirch() || AppFlavor.isRuby() || AppFlavor.isCedar()) {
            val ctrl = ShareSheetController
            ctrl.queryCollectState(
                this,
                ringDownloadEntity.musicId,
                SelectStateCallback(moreSheetAdapter)
            )
            moreSheetAdapter.setList(ctrl.buildOtherSheetItems())
        } else if (AppFlavor.isDawn()) {
            val ctrl2 = ShareSheetController
            ctrl2.queryCollectState(
                this,
                ringDownloadEntity.musicId,
                SelectStateCallbackAlt(moreSheetAdapter)
            )
            moreSheetAdapter.setList(ctrl2.buildMoreSheetItems())
        } else {
            // Remaining flavors show the owned-item set without a favourite lookup, so nothing
            // here updates the adapter's favourite flag.
            moreSheetAdapter.setList(ShareSheetController.buildOwnedSheetItems())
        }
        // The handler captures this entity and i, so each sheet acts only on the ring it was
        // opened for.
        moreSheetAdapter.setOnItemClickListener { adapter: BaseQuickAdapter<*, *>, view: View, position: Int ->
            onMoreItemClick(ringDownloadEntity, this, moreSheetAdapter, bottomSheetDialog, i, adapter, view, position)
        }
        inflate.textTop.setOnClickListener { view ->
            dismissDialog(
                bottomSheetDialog,
                view
            )
        }
        bottomSheetDialog.setContentView(inflate.root)
        // Colour 0 is fully transparent in ARGB, so the sheet container paints nothing and only
        // the inflated layout's own background shows.
        bottomSheetDialog.window?.findViewById<View>(R.id.design_bottom_sheet)?.setBackgroundColor(0)
        if (AppFlavor.isEmber()) {
            // Ember opens the sheet expanded to full screen rather than at its default height.
            bottomSheetDialog.expandToFullScreen()
        }
        bottomSheetDialog.show()
    }

    /**
     * On Birch's 2-column grid, a CRBT item returns 2 and fills the row, while any other type
     * returns 1 and takes half. For example, items [CRBT, A, B] lay out as one full row and then A
     * and B side by side.
     */
    private fun spanSizeFor(moreSheetAdapter: MoreSheetAdapter, i: Int): Int {
        val moreSheetBean = moreSheetAdapter.data[i] as MoreSheetBean
        var spanSize = 1
        // CRBT entries take two columns
        when (moreSheetBean.type) {
            RingType.CRBT -> {
                spanSize = 2
            }
            else -> {}
        }
        return spanSize
    }

    /**
     * Maps the download to a RingtoneBean and lets ShareSheetController handle the chosen sheet
     * item, giving it a play callback, a delete callback and the adapter's current favourite flag.
     * It then closes the sheet.
     */
    private fun onMoreItemClick(
        ringHistoryEntity: RingDownloadEntity,
        activity: DownloadRingActivity,
        moreSheetAdapter: MoreSheetAdapter,
        bottomSheetDialog: MyBottomSheetDialog,
        i: Int,
        baseQuickAdapter: BaseQuickAdapter<*, *>,
        view: View,
        position: Int
    ) {
        val data = baseQuickAdapter.data[position]
        val moreSheetBean = data as MoreSheetBean
        // duration and playCount are passed as strings, and the entity itself goes in as the last
        // argument.
        val ringtoneBean =
            RingtoneBean(
                ringHistoryEntity.musicId,
                ringHistoryEntity.uri,
                ringHistoryEntity.iconUri,
                ringHistoryEntity.title,
                ringHistoryEntity.artist,
                ringHistoryEntity.duration.toString(),
                ringHistoryEntity.playCount.toString(),
                ringHistoryEntity.album,
                false,
                ringHistoryEntity
            )
        val sheetCtrl = ShareSheetController
        val base = activity.requireActivity() as AdBaseActivity<*, *>
        val playAction: () -> Unit = { activity.playFromEntity(ringHistoryEntity, i) }
        // The reload is posted to the view's message queue instead of being called directly, so it
        // runs after the current click handling returns.
        val deleteAction: () -> Unit = {
            activity.mViewModel.deleteDownload(ringHistoryEntity)
            activity.mDataBinding.root.findViewById<View>(R.id.tv_play_all).post { activity.mViewModel.loadDownloads() }
        }
        sheetCtrl.handleMoreSheetClick(base, moreSheetBean, ringtoneBean, playAction, deleteAction, moreSheetAdapter.getFavorite())
        bottomSheetDialog.dismiss()
    }

    private fun dismissDialog(bottomSheetDialog: MyBottomSheetDialog, view: View) {
        bottomSheetDialog.dismiss()
    }

    /**
     * Rebuilds the whole playlist from the view model's downloads value (empty if nothing has
     * loaded yet) and sets it with start position i. i must therefore match a position in that
     * list. For example, tapping the third download passes i = 2. entity only supplies the ID
     * extra for PlayMusicActivity.
     */
    private fun playFromEntity(entity: RingDownloadEntity, i: Int) {
        val playlistBuilder = Playlist.Builder()
        for (download in mViewModel.downloads.value ?: emptyList()) {
            playlistBuilder.append(MusicItem.Builder().setMusicId(download.musicId).setTitle(download.title).setArtist(download.artist).setAlbum(download.album).setDuration(download.duration).setDefaults().setPlayCount(download.playCount).setUri(download.uri).setIconUri(download.iconUri).build())
        }
        val playlist: Playlist = (playlistBuilder).build()
        playerViewModel.setPlaylist(playlist, i, true)
        val intent = Intent(requireContext(), PlayMusicActivity::class.java)
        intent.putExtra("ID", entity.musicId)
        startActivity(intent)
    }

    /**
     * Called from the Ember and Maple title-bar buttons. Unlike playFromEntity, it takes rows from
     * the active adapter rather than the view model, and it does nothing when the list is empty.
     * The ad adapter's data is filtered down to RingDownloadEntity, which drops any other row
     * types it holds.
     */
    private fun playAll() {
        val list: List<RingDownloadEntity> = if (AppFlavor.isAmber() || AppFlavor.isAzure() || AppFlavor.isBirch() || AppFlavor.isCoral()) {
            downAdAdapter?.data?.filterIsInstance<RingDownloadEntity>() ?: emptyList()
        } else {
            downAdapter?.data ?: emptyList()
        }
        if (!list.isEmpty()) {
            val playlistBuilder = Playlist.Builder()
            for (download in list) {
                playlistBuilder.append(MusicItem.Builder().setMusicId(download.musicId).setTitle(download.title).setArtist(download.artist).setAlbum(download.album).setDuration(download.duration).setDefaults().setPlayCount(download.playCount).setUri(download.uri).setIconUri(download.iconUri).build())
            }
            val playlist: Playlist = (playlistBuilder).build()
            // Playback always starts from the first item of the list.
            playerViewModel.setPlaylist(playlist, 0, true)
            val intent = Intent(requireContext(), PlayMusicActivity::class.java)
            intent.putExtra("ID", if (list.isNotEmpty()) list[0].id else "")
            startActivity(intent)
        }
    }
    /**
     * After the base handling, Sage also calls adStartInterstitial with an empty callback.
     */
    override fun fromBack() {
        super.fromBack()
        if (AppFlavor.isSage()) {
            adStartInterstitial { }
        }
    }
    override fun getLayoutId(): Int {
        return R.layout.activity_download_ring
    }

    /**
     * Each new downloads value refreshes whichever adapter initView created. The value arrives as
     * Any? through the untyped ObserverWrapper and is cast to a list.
     */
    override fun initDataObserver() {
        mViewModel.downloads.observe(this, ObserverWrapper { it: Any? ->
            val list = it as List<RingDownloadEntity>
            // Ad-adapter flavors: when the list is empty, a fresh empty layout is inflated, the
            // data is cleared and play-all is hidden. Otherwise the empty view is removed, a
            // mutable copy is set and play-all is shown.
            if (AppFlavor.isAmber() || AppFlavor.isAzure() || AppFlavor.isBirch() || AppFlavor.isCoral()) {
                if (list.isEmpty()) {
                    val inflate = CommonEmptyLayoutBinding.inflate(
                        LayoutInflater.from(
                            requireContext()
                        )
                    )
                    downAdAdapter?.setEmptyView(inflate.root)
                    downAdAdapter?.setData(ArrayList())
                    mDataBinding.root.findViewById<View>(R.id.tv_play_all)?.gone()
                } else {
                    downAdAdapter?.removeEmptyView()
                    downAdAdapter?.setData(list.toMutableList())
                    mDataBinding.root.findViewById<View>(R.id.tv_play_all)?.visible()
                }
            } else {
                // Ruby and Cedar show tv_play_all only while there is at least one download.
                if (AppFlavor.isRuby() || AppFlavor.isCedar()) {
                    val view = mDataBinding.root.findViewById<View>(R.id.tv_play_all)
                    view.visibility = if (list.isNotEmpty()) View.VISIBLE else View.GONE
                }
                if (list.isEmpty()) {
                    // Maple hides its right title button (its play-all button) when there is
                    // nothing to play.
                    if (AppFlavor.isMaple()) {
                        mDataBinding.titleBar.tvRight.gone()
                    }
                    downAdapter?.setEmptyView(R.layout.layout_download_empty)
                    emptyView?.visibility = View.GONE
                } else {
                    if (AppFlavor.isMaple()) {
                        mDataBinding.titleBar.tvRight.visible()
                    }
                    downAdapter?.removeEmptyView()
                    emptyView?.visibility = View.VISIBLE
                }
                // The list is set after the empty-view change in both cases, so an empty list
                // leaves the download-empty layout in place.
                downAdapter?.setList(list)
            }
        })
    }

    /**
     * The order of steps matters. The player model is bound first, then the title and status bar
     * are styled per flavor, then the divider and adapter are set up, the loads are requested, and
     * finally clicks are wired, which needs the adapter to exist.
     */
    override fun initView() {
        playerViewModel = ViewModelProvider(this).get(PlayerViewModel::class.java)
        PlayerBinder.bind(requireContext(), playerViewModel)
        mDataBinding.titleBar.tvTitle.text = "我的下载"
        if (AppFlavor.isFern()) {
            ImmersionBar.with(this).statusBarDarkFont(true).init()
        } else if (AppFlavor.isSlate()) {
            ImmersionBar.with(this).statusBarDarkFont(true).init()
        } else if (AppFlavor.isSage() || AppFlavor.isQuartz() || AppFlavor.isTopaz() || AppFlavor.isMist() || AppFlavor.isPearl() || AppFlavor.isPine() || AppFlavor.isOnyx() || AppFlavor.isRuby()) {
            emptyView = findViewById<TextView>(R.id.tv_play_all)
            emptyView?.visibility = View.GONE
            emptyView?.throttleClick {
                val data = getAdapter()?.data
                if (data != null && data.size > 0) {
                    playFromEntity(getAdapter()?.data?.getOrNull(0) as RingDownloadEntity, 0)
                }
            }
            if (AppFlavor.isTopaz()) {
                mDataBinding.titleBar.tvTitle.text = "下载"
                ImmersionBar.with(this).statusBarDarkFont(true).init()
            }
        } else if (!(AppFlavor.isGarnet() || AppFlavor.isRuby() || AppFlavor.isHazel())) {
            if (AppFlavor.isSlate()) {
                ImmersionBar.with(this).statusBarDarkFont(true).init()
            } else if (!(AppFlavor.isJade() || AppFlavor.isWillow() || AppFlavor.isLotus() || AppFlavor.isCedar() || AppFlavor.isOnyx())) {
                // Ember turns the right title text into a play-all button with an icon, and its
                // click is throttled with 500L.
                if (AppFlavor.isEmber()) {
                    mDataBinding.titleBar.tvRight.visible()
                    mDataBinding.titleBar.tvRight.text = "播放全部"
                    mDataBinding.titleBar.tvRight.setCompoundDrawablesRelativeWithIntrinsicBounds(R.drawable.ic_play_all, 0, 0, 0)
                    mDataBinding.titleBar.tvRight.throttleClick(500L) { playAll() }
                } else if (AppFlavor.isMaple()) {
                    mDataBinding.titleBar.tvRight.throttleClick(500L) { playAll() }
                } else if (AppFlavor.isDawn()) {
                    mDataBinding.titleBar.tvTitle.text = ""
                    val view = findViewById<View>(R.id.tv_play_all)
                    view.throttleClick {
                        val data = getAdapter()?.data
                        if (data != null && data.size > 0) {
                            playFromEntity(getAdapter()?.data?.getOrNull(0) as RingDownloadEntity, 0)
                        }
                    }
                } else if (AppFlavor.isAmber() || AppFlavor.isCoral()) {
                    mDataBinding.titleBar.tvTitle.text = "我的下载"
                    ImmersionBar.with(this).statusBarDarkFont(true).init()
                } else {
                    mDataBinding.titleBar.tvTitle.setTextColor("#ffffff".toColor())
                    mDataBinding.titleBar.ivBack.setImageDrawable(resources.getDrawable(R.drawable.ic_back_white))
                }
            }
        }
        mDataBinding.titleBar.ivBack.setOnClickListener { view -> onBackClick(view) }
        val rvList = mDataBinding.recyclerView
        // The dividers are transparent spacers (colour 0) whose size depends on flavor: 10 dp for
        // Ember, 8 for Zinc, 12 for Quartz, Pine and Azure, 16 for Amber, Ruby and Coral, and 20
        // for the rest. Birch uses ListDividerConfig, and the flavors in the first test get none.
        rvList.layoutManager = LinearLayoutManager(requireContext())
        if (AppFlavor.isLotus() || AppFlavor.isMaple() || AppFlavor.isSage() || AppFlavor.isMist() || AppFlavor.isPearl() || AppFlavor.isCedar()) {
            // these variants use no list divider
        } else if (AppFlavor.isEmber()) {
            rvList.addItemDecoration(
                HorizontalDividerItemDecoration.Builder(requireContext()).size(DensityUtil.dpToPx(10)).color(0).build()
            )
        } else if (AppFlavor.isZinc()) {
            rvList.addItemDecoration(
                HorizontalDividerItemDecoration.Builder(requireContext()).size(DensityUtil.dpToPx(8)).color(0).build()
            )
        } else if (AppFlavor.isQuartz() || AppFlavor.isPine() || AppFlavor.isAzure()) {
            rvList.addItemDecoration(
                HorizontalDividerItemDecoration.Builder(requireContext()).size(DensityUtil.dpToPx(12)).color(0).build()
            )
        } else if (AppFlavor.isAmber() || AppFlavor.isRuby() || AppFlavor.isCoral()) {
            rvList.addItemDecoration(
                HorizontalDividerItemDecoration.Builder(requireContext()).size(DensityUtil.dpToPx(16)).color(0).build()
            )
        } else if (AppFlavor.isBirch()) {
            rvList.divider(ListDividerConfig)
        } else {
            rvList.addItemDecoration(
                HorizontalDividerItemDecoration.Builder(requireContext()).size(DensityUtil.dpToPx(20)).color(0).build()
            )
        }
        // DownRingAdAdapter receives a per-item action: Azure opens MoreDownloadBottomDialog,
        // Birch opens the sheet built in showMoreDialog, and Amber and Coral open a
        // DownloadActionDialog with play and delete callbacks.
        if (AppFlavor.isAmber() || AppFlavor.isAzure() || AppFlavor.isBirch() || AppFlavor.isCoral()) {
            downAdAdapter = DownRingAdAdapter(this) { ringDownloadEntity, i ->
                if (AppFlavor.isAzure()) {
                    MoreDownloadBottomDialog(this, ringDownloadEntity).show()
                } else if (AppFlavor.isBirch()) {
                    showMoreDialog(ringDownloadEntity, i)
                } else {
                    DownloadActionDialog(this, ringDownloadEntity, {
                        playFromEntity(ringDownloadEntity, i)
                    }, {
                        mViewModel.deleteDownload(ringDownloadEntity)
                        // The reload is requested 500 ms after the delete call.
                        mDataBinding.root.postDelayed({ mViewModel.loadDownloads() }, 500)
                    }).show()
                }
            }
            downAdAdapter?.bindRecyclerView(rvList)
        } else {
            downAdapter = DownRingAdapter { ringDownloadEntity, i ->
                showMoreDialog(ringDownloadEntity, i)
            }
            // Every DownRingAdapter flavor except Pearl and Cedar gets the download header row.
            if (!(AppFlavor.isPearl() || AppFlavor.isCedar())) {
                downAdapter?.addHeaderView(LayoutInflater.from(this).inflate(R.layout.layout_download_header, null))
            }
            rvList.setAdapter(downAdapter)
        }
        // Both loads are requested, but only the downloads LiveData is observed in this activity.
        mViewModel.loadDownloads()
        mViewModel.loadAllDownloads()
        // Runs last so that the adapter chosen above already exists when listeners are attached.
        initClickListeners()
        // These flavors call adStartInterstitial as soon as the screen is set up.
        if (AppFlavor.isSage() || AppFlavor.isMaple() || AppFlavor.isQuartz() || AppFlavor.isDawn() || AppFlavor.isMist() || AppFlavor.isPine() || AppFlavor.isPearl() || AppFlavor.isOnyx() || AppFlavor.isEmber() || AppFlavor.isAmber() || AppFlavor.isAzure() || AppFlavor.isBirch() || AppFlavor.isRuby() || AppFlavor.isCoral()) {
            adStartInterstitial()
        }
    }

    override fun onDestroy() {
        super.onDestroy()
    }
    /**
     * The flavors listed return true; every other flavor returns false.
     */
    override fun statusBarIsDark(): Boolean {
        return AppFlavor.isSage() || AppFlavor.isQuartz() || AppFlavor.isMist() || AppFlavor.isRuby() || AppFlavor.isGarnet() || AppFlavor.isHazel() || AppFlavor.isJade() || AppFlavor.isOnyx() || AppFlavor.isEmber() || AppFlavor.isLotus() || AppFlavor.isWillow() || AppFlavor.isMaple() || AppFlavor.isPine() || AppFlavor.isAmber() || AppFlavor.isCoral()
    }
    /**
     * Hands the base class the title bar's vStatusBar view for status-bar handling.
     */
    override fun statusBarView(): View {
        return mDataBinding.titleBar.vStatusBar
    }
}
