/*
 * Shows the play history as a list and lets the user replay it, open a per-row action sheet and,
 * in one skin, select and delete rows. The look and actions depend on a set of AdStateChecks skin
 * predicates. initView creates one of two adapters: RecentlyRingAdAdapter when isAdListSkin is
 * true, RecentlyRingAdapter otherwise. The ringHistory and historyCount observers then fill that
 * adapter and show or hide header views. Playback always builds a Playlist from the adapter's
 * current rows, hands it to the activity-scoped PlayerViewModel and opens PlayMusicActivity. Sheet
 * actions go through ShareSheetController.
 */
package com.obsadex.ringelves.ui.mine.activity

import android.content.Intent
import android.graphics.Color
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.view.isVisible
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import com.obsadex.ringelves.R
import com.obsadex.ringelves.databinding.ActivityRecentlyRingBinding
import com.obsadex.ringelves.databinding.CommonEmptyLayoutBinding
import com.obsadex.ringelves.databinding.MoreBottomSheetDialogBinding
import com.obsadex.ringelves.db.table.RingHistoryEntity
import com.obsadex.ringelves.dialog.MyBottomSheetDialog
import com.obsadex.ringelves.ui.home.viewmodel.MoreSheetBean
import com.obsadex.ringelves.ui.home.viewmodel.RingtoneBean
import com.obsadex.ringelves.ui.mine.adapter.RecentlyRingAdAdapter
import com.obsadex.ringelves.ui.mine.adapter.RecentlyRingAdapter
import com.obsadex.ringelves.ui.mine.viewmodel.RecentlyRingActivityViewModel
import com.obsadex.ringelves.ui.play.activity.PlayMusicActivity
import com.obsadex.ringelves.ui.play.adapter.MoreSheetAdapter
import com.obsadex.ringelves.view.decoration.GridDividerItemDecoration
import com.jallenia.base.base.AdBaseActivity
import com.gyf.immersionbar.ImmersionBar
import com.yqritc.recyclerviewflexibledivider.HorizontalDividerItemDecoration
import snow.player.audio.MusicItem
import snow.player.lifecycle.PlayerViewModel
import snow.player.playlist.Playlist
import unnamed.AdStateChecks
import unnamed.AppConfig
import unnamed.ColorUtils
import unnamed.DensityUtils
import com.drake.brv.annotaion.DividerOrientation
import unnamed.MoreSheetDialog
import unnamed.ShareSheetController
import unnamed.applyDefaultStyle
import unnamed.bindPlayer
import unnamed.divider
import unnamed.gone
import unnamed.setDrawableRes
import unnamed.throttleClick
import unnamed.visible

/**
 * Typed on RecentlyRingActivityViewModel, which is reached as mViewModel and supplies the LiveData
 * and the load and delete calls, and on ActivityRecentlyRingBinding, which is reached as
 * mDataBinding.
 */
class RecentlyRingActivity : AdBaseActivity<RecentlyRingActivityViewModel, ActivityRecentlyRingBinding>() {
    /**
     * initView assigns only one of adapter and adAdapter, depending on isAdListSkin, and the other
     * stays null. That is why every use below goes through a safe call: calls on the absent
     * adapter do nothing.
     */
    private var adapter: RecentlyRingAdapter? = null
    private var adAdapter: RecentlyRingAdAdapter? = null
    /**
     * Assigned at the start of initView; playFromEntry and playAll read it, so they can only run
     * once initView has run.
     */
    private lateinit var playerViewModel: PlayerViewModel

    /** 标记是否已展示过插屏广告，防止 onResume 重复调用 */
    private var interstitialShown = false

    override fun getLayoutId(): Int {
        return R.layout.b0
    }

    override fun initDataObserver() {
        // Acts only under the count-header skin. A count of 0 hides the e8 row. Any other count
        // shows the row and writes the count into bj, so 7 becomes "(共7首)".
        mViewModel.historyCount.observe(this) { count ->
            if (AdStateChecks.isCountHeaderSkin()) {
                if (count != 0) {
                    mDataBinding.root.findViewById<LinearLayout>(R.id.e8)?.visibility = View.VISIBLE
                    mDataBinding.root.findViewById<TextView>(R.id.bj)?.text = "(共${count}首)"
                } else {
                    mDataBinding.root.findViewById<LinearLayout>(R.id.e8)?.visibility = View.GONE
                }
            }
        }

        // The two branches feed different adapters: the ad-list skin uses adAdapter with setData,
        // and all other skins use adapter with setList.
        mViewModel.ringHistory.observe(this) { historyList ->
            if (AdStateChecks.isAdListSkin()) {
                if (historyList.isEmpty()) {
                    // A fresh empty-state view is inflated on every empty emission and handed to
                    // adAdapter. An empty list is set as data, and the Yi view is hidden.
                    val commonEmptyBinding = CommonEmptyLayoutBinding.inflate(LayoutInflater.from(requireContext()))
                    adAdapter?.setEmptyView(commonEmptyBinding.root)
                    adAdapter?.setData(arrayListOf())
                    mDataBinding.root.findViewById<View>(R.id.Yi)?.gone()
                } else {
                    adAdapter?.removeEmptyView()
                    // toMutableList gives the adapter its own copy, so later changes inside the
                    // adapter do not touch the list the LiveData emitted.
                    adAdapter?.setData(historyList.toMutableList())
                    mDataBinding.root.findViewById<View>(R.id.Yi)?.visible()
                }
            } else {
                if (historyList.isEmpty()) {
                    // The empty state here comes from the J0 layout resource rather than an
                    // inflated binding. The views hidden next depend on which skin group matches
                    // first.
                    adapter?.setEmptyView(R.layout.J0)
                    if (AdStateChecks.isCardDividerSkin() || AdStateChecks.isNoDividerSkin() || AdStateChecks.isHeaderlessSkin() || AdStateChecks.isCardGridSkin() || AdStateChecks.isBrowseHistorySkin()) {
                        findViewById<View>(R.id.Yi).gone()
                    }
                    else if (AdStateChecks.isBackButtonSkin()) {
                        mDataBinding.root.findViewById<View>(R.id.l9)?.gone()
                    } else if (AdStateChecks.isEditableListSkin()) {
                        // For the editable-list skin, an empty history hides the selection
                        // controls (T4, Og, sh) along with Yi and the Bi count label.
                        fv(R.id.Yi).gone()
                        fv(R.id.Bi).gone()
                        fv(R.id.T4).gone()
                        fv(R.id.Og).gone()
                        fv(R.id.sh).gone()
                    }
                } else {
                    adapter?.removeEmptyView()
                    if (AdStateChecks.isCardDividerSkin() || AdStateChecks.isNoDividerSkin() || AdStateChecks.isHeaderlessSkin() || AdStateChecks.isCardGridSkin() || AdStateChecks.isBrowseHistorySkin()) {
                        findViewById<View>(R.id.Yi).visible()
                    } else if (AdStateChecks.isBackButtonSkin()) {
                        mDataBinding.root.findViewById<View>(R.id.l9)?.visible()
                        // Uses full-width parentheses, so 3 rows give "（共3首）"; this differs from
                        // the half-width form used by the count-header observer above.
                        mDataBinding.root.findViewById<TextView>(R.id.Bi)?.text = "（共" + historyList.size + "首）"
                    } else if (AdStateChecks.isEditableListSkin()) {
                        fv(R.id.Yi).visible()
                        fv(R.id.Bi).visible()
                        fv(R.id.T4).visible()
                        (fv(R.id.Bi) as TextView).text = "（共" + historyList.size + "首）"
                    }
                }

                // Runs for both empty and non-empty lists, after the header views have been
                // toggled.
                adapter?.setList(historyList)
            }
        }
    }

    override fun initView() {
        // ViewModelProvider(this) scopes the player model to this activity, so playFromEntry and
        // playAll share the instance that bindPlayer connects here.
        playerViewModel = ViewModelProvider(this).get(PlayerViewModel::class.java)
        requireContext().bindPlayer(playerViewModel)

        // Only the first matching branch of this chain runs. A skin predicate listed in more than
        // one branch therefore gets the earlier branch's behaviour.
        if (AdStateChecks.isPlayAllTitleSkin()) {
            mDataBinding.titleBar.tvRight.visible()
            mDataBinding.titleBar.tvRight.text = "播放全部"
            mDataBinding.titleBar.tvRight.setCompoundDrawablesRelativeWithIntrinsicBounds(
                R.drawable.S1, 0, 0, 0
            )
            mDataBinding.titleBar.tvRight.throttleClick(500) {
                playAll()
            }
        } else if (AdStateChecks.isImmersiveSixColumnSkin() || AdStateChecks.isBackButtonSkin()) {
            ImmersionBar.with(this).statusBarDarkFont(true).init()
        } else if (AdStateChecks.isDarkStatusSkin() || AdStateChecks.isCardDividerSkin() || AdStateChecks.isNoDividerSkin() || AdStateChecks.isHeaderlessSkin() || AdStateChecks.isCardGridSkin() || AdStateChecks.isFiveColumnDarkSkin() || AdStateChecks.isPlainListSkin() || AdStateChecks.isFiveColumnCompactSkin()
            ) {
            // 保持默认标题栏样式
        } else if (AdStateChecks.isImmersiveSkin() || AdStateChecks.isTransparentBarSkin()) {
            ImmersionBar.with(this).statusBarDarkFont(true).init()
        } else if (AdStateChecks.isSixColumnSkin() || AdStateChecks.isTransparentBarSkin() || AdStateChecks.isFiveColumnSkin() || AdStateChecks.isWideDividerSkin() || AdStateChecks.isCardGridSkin() || AdStateChecks.isBrowseHistorySkin()
        ) {
            // 保持默认标题栏样式
        } else if (AdStateChecks.isHiddenTitleSkin()) {
            mDataBinding.titleBar.tvTitle.gone()
        } else if (AdStateChecks.isEditableListSkin() || AdStateChecks.isAdListSkin()) {
            // 保持默认标题栏样式
        } else {
            // The fallback for any skin not matched above: white title text and the L2 back icon.
            mDataBinding.titleBar.tvTitle.setTextColor(ColorUtils.parseColor("#ffffff"))
            mDataBinding.titleBar.ivBack.setImageDrawable(resources.getDrawable(R.drawable.L2))
        }

        // Set after the styling chain for every skin, including the hidden-title skin, whose title
        // view is gone but still receives the text.
        mDataBinding.titleBar.tvTitle.text = when {
            AdStateChecks.isPlayAllTitleSkin() -> "最近记录"
            AdStateChecks.isBrowseHistorySkin() -> "浏览记录"
            else -> "最近播放"
        }

        mDataBinding.titleBar.ivBack.setOnClickListener { onBackPressed() }

        // The back-button skin exposes a second back control, x4, that also calls onBackPressed.
        if (AdStateChecks.isBackButtonSkin()){
            mDataBinding.root.findViewById<View>(R.id.x4)?.visible()
            mDataBinding.root.findViewById<View>(R.id.x4)?.setOnClickListener { onBackPressed() }
        }

        // Inside run, the receiver is the RecyclerView, so an unqualified adapter there means
        // RecyclerView.adapter.
        mDataBinding.recyclerView.run {
            applyDefaultStyle()
            layoutManager = LinearLayoutManager(requireContext())
            if (AdStateChecks.isPlayAllTitleSkin()){
                // Row spacing is a transparent horizontal divider whose height depends on the
                // skin: 10 dp here, then 12, 16 or 24 dp, with 20 dp for the fallback.
                addItemDecoration(
                    HorizontalDividerItemDecoration.Builder(requireContext())
                        .size(DensityUtils.dp2px(10))
                        .color(Color.TRANSPARENT)
                        .build()
                )
            }else if (AdStateChecks.isFiveColumnSkin() || AdStateChecks.isNoDividerSkin() || AdStateChecks.isHeaderlessSkin() || AdStateChecks.isPlainListSkin()){
                // 这些皮肤不加分割线
            }else if (AdStateChecks.isCardDividerSkin() || AdStateChecks.isCardGridSkin()){
                addItemDecoration(
                    HorizontalDividerItemDecoration.Builder(requireContext())
                        .size(DensityUtils.dp2px(12))
                        .color(Color.TRANSPARENT)
                        .build()
                )
            } else if (AdStateChecks.isWideDividerSkin() || AdStateChecks.isAdListSkin()){
                addItemDecoration(
                    HorizontalDividerItemDecoration.Builder(requireContext())
                        .size(DensityUtils.dp2px(16))
                        .color(Color.TRANSPARENT)
                        .build()
                )
            } else if (AdStateChecks.isBackButtonSkin()){
                addItemDecoration(
                    HorizontalDividerItemDecoration.Builder(requireContext())
                        .size(DensityUtils.dp2px(24))
                        .color(Color.TRANSPARENT)
                        .build()
                )
            }else if (AdStateChecks.isEditableListSkin()) {
                // The editable-list skin gets a visible #EAEAEA line from the divider helper
                // instead of transparent spacing.
                divider {
                    setDivider(1, true)
                    setColor("#EAEAEA")
                    setOrientation(DividerOrientation.HORIZONTAL)
                }
            }else{
                addItemDecoration(
                    HorizontalDividerItemDecoration.Builder(requireContext())
                        .size(DensityUtils.dp2px(20))
                        .color(Color.TRANSPARENT)
                        .build()
                )
            }
            if (AdStateChecks.isAdListSkin()) {
                // In the ad-list skin, the row callback converts the history entity into a
                // RingtoneBean, turning duration and playCount into strings. It then opens
                // MoreSheetDialog with the owned sheet items instead of calling showMoreSheet.
                adAdapter = RecentlyRingAdAdapter(this@RecentlyRingActivity) { ringHistoryEntity, _ ->
                    val ringtoneBean = RingtoneBean(
                        id = ringHistoryEntity.musicId,
                        url = ringHistoryEntity.uri,
                        iconUrl = ringHistoryEntity.iconUri,
                        musicName = ringHistoryEntity.title,
                        singer = ringHistoryEntity.artist,
                        duration = ringHistoryEntity.duration.toString(),
                        playCount = ringHistoryEntity.playCount.toString(),
                        desc = ringHistoryEntity.album,
                        isCrbt = false,
                        data = ringHistoryEntity
                    )
                    MoreSheetDialog(
                        requireActivity() as AdBaseActivity<*, *>,
                        ringtoneBean,
                        ShareSheetController.instance.buildOwnedSheetItems()
                    ).show()
                }.apply {
                    // This adapter is attached through bindRecyclerView rather than by assigning
                    // RecyclerView.adapter, as the other branch does.
                    bindRecyclerView(mDataBinding.recyclerView)
                }
            } else {
                // The qualified name is needed to store the new adapter on the activity rather
                // than on the RecyclerView receiver of run.
                this@RecentlyRingActivity.adapter = RecentlyRingAdapter { item, position ->
                    showMoreSheet(item, position)
                }
                // Every skin except the headerless and editable-list skins gets the A3 header row
                // added before the adapter is attached.
                if (!AdStateChecks.isHeaderlessSkin() && !AdStateChecks.isEditableListSkin()){
                    // 添加头布局
                    val headerView = LayoutInflater.from(this@RecentlyRingActivity)
                        .inflate(R.layout.A3, null)
                    this@RecentlyRingActivity.adapter?.addHeaderView(headerView)
                }

                this.adapter = this@RecentlyRingActivity.adapter
            }
        }

        // Loads the history and then calls loadMoreSheetItems(), in that order. onResume calls
        // loadRecentRings() again.
        mViewModel.loadRecentRings()
        mViewModel.loadMoreSheetItems()

        // Called last, because its listeners attach to whichever adapter was just created; an
        // earlier call would find both adapters null.
        bindListeners()
    }

    /**
     * 展示底部更多面板（RecentlyRing 专用布局）。
     */
    private fun showMoreSheet(item: RingHistoryEntity, position: Int) {
        // A new dialog and binding are created on every call, so no sheet state carries over
        // between rows.
        val dialog = MyBottomSheetDialog(requireContext())
        val sheetBinding = MoreBottomSheetDialogBinding.inflate(LayoutInflater.from(requireContext()))

        sheetBinding.list.run {
            // Under the count-header skin, this block sets neither a layout manager nor a
            // decoration on the sheet list.
            if (!AdStateChecks.isCountHeaderSkin()) {
                layoutManager = if (AdStateChecks.isHiddenTitleSkin()
                    || AdStateChecks.isPlayAllTitleSkin() || AdStateChecks.isEditableListSkin()
                ) {
                    LinearLayoutManager(requireContext(), LinearLayoutManager.VERTICAL, false)
                } else {
                    // The column count is picked by the first matching skin check. For example,
                    // the three-column sheet skin gives 3 columns, and a skin matching nothing
                    // gives 4.
                    GridLayoutManager(
                        requireContext(),
                        when {
                            AdStateChecks.isImmersiveSixColumnSkin() -> 6
                            AdStateChecks.isFiveColumnLightSkin() || AdStateChecks.isFiveColumnDarkSkin() || AdStateChecks.isFiveColumnCompactSkin() -> 5
                            AdStateChecks.isThreeColumnSheetSkin() -> 3
                            AdStateChecks.isSixColumnSkin() -> 6
                            AdStateChecks.isFiveColumnSkin() -> 5
                            AdStateChecks.isSixColumnLightSkin() -> 6
                            AdStateChecks.isBrowseHistorySkin() -> 3
                            AdStateChecks.isNoDividerSkin() || (AdStateChecks.isHeaderlessSkin() && !AppConfig.instance.isFeatureEnabled()) ||
                                (AdStateChecks.isCardGridSkin() && !AppConfig.instance.isFeatureEnabled()) -> 5
                            else -> 4
                        }
                    )
                }
                // GridDividerItemDecoration takes the span count separately, so it is recomputed
                // here from the skin checks. The itemDecorationCount check keeps a second
                // decoration from stacking on the list.
                if (itemDecorationCount == 0) {
                    val spanCount = when {
                        AdStateChecks.isImmersiveSixColumnSkin() -> 6
                        AdStateChecks.isFiveColumnLightSkin() || AdStateChecks.isFiveColumnDarkSkin() || AdStateChecks.isFiveColumnCompactSkin() -> 5
                        AdStateChecks.isThreeColumnSheetSkin() -> 3
                        AdStateChecks.isSixColumnSkin() -> 6
                        AdStateChecks.isFiveColumnSkin() || AdStateChecks.isNoDividerSkin() -> 5
                        AdStateChecks.isBrowseHistorySkin() -> 3
                        (AdStateChecks.isHeaderlessSkin() && !AppConfig.instance.isFeatureEnabled()) ||
                        (AdStateChecks.isCardGridSkin() && !AppConfig.instance.isFeatureEnabled()) -> 5
                        else -> 4
                    }
                    addItemDecoration(
                        GridDividerItemDecoration(
                            spanCount,
                            DensityUtils.dp2px(10),
                            if (AdStateChecks.isThreeColumnSheetSkin()) DensityUtils.dp2px(8) else DensityUtils.dp2px(0)
                        )
                    )
                }
            }
        }

        val moreSheetAdapter = MoreSheetAdapter().apply {
            // The row and position captured from showMoreSheet's arguments are reused for every
            // sheet action; only the clicked sheet entry changes.
            setOnItemClickListener { adapter, view, clickPosition ->
                val bean = adapter.data[clickPosition] as MoreSheetBean
                val ringtoneBean = RingtoneBean(
                    id = item.musicId,
                    url = item.uri,
                    iconUrl = item.iconUri,
                    musicName = item.title,
                    singer = item.artist,
                    duration = item.duration.toString(),
                    playCount = item.playCount.toString(),
                    desc = item.album,
                    isCrbt = false,
                    data = item
                )
                // toDetail starts playback at the row's original list position. delete removes the
                // entity, then posts the reload so it runs on a later main-loop pass, after this
                // click handler and the dismiss below. The count is reloaded only for the
                // count-header skin.
                ShareSheetController.instance.handleMoreSheetClick(
                    requireActivity() as AdBaseActivity<*, *>,
                    bean,
                    ringtoneBean,
                    toDetail = { playFromEntry(item, position) },
                    delete = {
                        mViewModel.deleteEntity(item)
                        mDataBinding.root.findViewById<TextView>(R.id.Yi)?.post {
                            mViewModel.loadRecentRings()
                        }
                        if (AdStateChecks.isCountHeaderSkin()) mViewModel.loadHistoryCount()
                    },
                    isFavorite = favorite
                )
                // The sheet closes after any item is clicked, whatever the action did.
                dialog.dismiss()
            }
        }
        sheetBinding.list.adapter = moreSheetAdapter

        // There are three item sets: "other" items with a favorite lookup, "more" items with a
        // favorite lookup for the hidden-title skin, and "owned" items with no lookup. Without a
        // lookup, favorite keeps the adapter's own initial value.
        if (AdStateChecks.isCardDividerSkin() || AdStateChecks.isNoDividerSkin() || AdStateChecks.isCountHeaderSkin() ||
            AdStateChecks.isHeaderlessSkin() || AdStateChecks.isCardGridSkin() || AdStateChecks.isBrowseHistorySkin() ||
            AdStateChecks.isPlayAllTitleSkin() || AdStateChecks.isPlainListSkin()) {
            ShareSheetController.instance.queryCollectState(this, item.musicId) { isFav ->
                moreSheetAdapter.favorite = isFav
                // A full refresh redraws every row with the new flag, whether the callback arrives
                // before or after setList below.
                moreSheetAdapter.notifyDataSetChanged()
            }
            moreSheetAdapter.setList(ShareSheetController.instance.buildOtherSheetItems())
        } else if (AdStateChecks.isHiddenTitleSkin()) {
            ShareSheetController.instance.queryCollectState(this, item.musicId) { isFav ->
                moreSheetAdapter.favorite = isFav
                moreSheetAdapter.notifyDataSetChanged()
            }
            moreSheetAdapter.setList(ShareSheetController.instance.buildMoreSheetItems())
        } else {
            moreSheetAdapter.setList(ShareSheetController.instance.buildOwnedSheetItems())
        }

        sheetBinding.textTop.setOnClickListener { dialog.dismiss() }
        // The content is set first; the I1 view is then looked up in the dialog window and given a
        // transparent background.
        dialog.setContentView(sheetBinding.root)
        dialog.window?.findViewById<View>(R.id.I1)?.setBackgroundColor(Color.TRANSPARENT)
        if (AdStateChecks.isPlayAllTitleSkin()) dialog.expandToFullScreen()
        dialog.show()
    }

    /**
     * Shows the a3 drawable only when every row is selected. A null adapter counts as not all
     * selected and shows X2.
     */
    private fun updateSelectAllIcon() {
        val selectAllText = fv(R.id.Ej) as TextView
        if (adapter?.isAllSelected() == true) {
            selectAllText.setDrawableRes(R.drawable.a3)
        } else {
            selectAllText.setDrawableRes(R.drawable.X2)
        }
    }

    private fun bindListeners() {
        // The e8 row only exists in some layouts, hence the safe call; clicking it plays the whole
        // list from the start.
        mDataBinding.root.findViewById<LinearLayout>(R.id.e8)
            ?.throttleClick {
                playAll()
            }

        // In the editable-list skin, a tap during selection mode toggles that row's selection and
        // refreshes the select-all icon instead of playing. In all other cases, the tapped
        // position becomes the playlist start index.
        adapter?.setOnItemClickListener { _, _, position ->
            val item = (adapter?.data?.getOrNull(position) as RingHistoryEntity)
            if (AdStateChecks.isEditableListSkin()) {
                if (adapter?.isSelectionMode() == true) {
                    adapter?.toggleSelected(item)
                    updateSelectAllIcon()
                } else {
                    playFromEntry(item, position)
                }
            } else {
                playFromEntry(item, position)
            }
        }

        adAdapter?.setOnItemClickListener { _, position ->
            val item = adAdapter?.data?.getOrNull(position) as RingHistoryEntity
            playFromEntry(item, position)
        }

        // Skins in this group and the next both show Yi as a play-all button. This group looks it
        // up without a null check, while the next uses a safe call.
        if (AdStateChecks.isCardDividerSkin() || AdStateChecks.isWideDividerSkin() || AdStateChecks.isHiddenTitleSkin() ||
            AdStateChecks.isNoDividerSkin() || AdStateChecks.isHeaderlessSkin() || AdStateChecks.isCardGridSkin() ||
            AdStateChecks.isBrowseHistorySkin()
        ) {
            findViewById<View>(R.id.Yi).visible()
            findViewById<View>(R.id.Yi).throttleClick {
                playAll()
            }
        }else if (AdStateChecks.isBackButtonSkin() || AdStateChecks.isPlainListSkin() || AdStateChecks.isAdListSkin()){
            mDataBinding.root.findViewById<View>(R.id.Yi)
                ?.apply { visible() }
                ?.throttleClick {
                    playAll()
                }
        }else if (AdStateChecks.isEditableListSkin()){
            // T4 enters selection mode, hides itself and shows the select-all (Ej), cancel (sh)
            // and delete (Og) controls; then it syncs the Ej icon.
            fv(R.id.T4).throttleClick {
                adapter?.toggleSelectionMode()
                fv(R.id.T4).gone()
                fv(R.id.Ej).visible()
                fv(R.id.sh).visible()
                fv(R.id.Og).visible()
                updateSelectAllIcon()
            }

            // Replaces the selection with every current row rather than toggling it, so pressing
            // it again keeps all rows selected.
            fv(R.id.Ej).throttleClick {
                adapter?.apply {
                    getSelectedItems().clear()
                    getSelectedItems().addAll(data)
                    notifyDataSetChanged()
                    updateSelectAllIcon()
                }
            }

            // Plays all unless the adapter reports an empty list.
            fv(R.id.Yi).throttleClick {
                if(adapter?.data?.isEmpty() != true){
                    playAll()
                }
            }

            // Only acts in selection mode: it leaves the mode and restores T4 in place of the
            // three selection controls.
            fv(R.id.sh).throttleClick {
                if(adapter?.isSelectionMode() == true){
                    adapter?.toggleSelectionMode()
                    fv(R.id.T4).visible()
                    fv(R.id.Ej).gone()
                    fv(R.id.sh).gone()
                    fv(R.id.Og).gone()
                }
            }

            fv(R.id.Og).throttleClick {
                // toTypedArray copies the selection before clearSelection, so the array still
                // holds the rows to remove from the adapter afterwards.
                val deleteList = adapter?.getSelectedItems()?.toTypedArray()
                if(!deleteList.isNullOrEmpty()) {
                    mViewModel.deleteEntities(deleteList)
                    adapter?.clearSelection()
                    deleteList.forEach {
                        adapter?.remove(it)
                    }
                    // The label is recomputed from what the adapter still holds. For example, 5
                    // rows with 2 deleted gives "（共3首）", and reaching 0 hides the label and shows
                    // the J0 empty view.
                    val remainingCount = adapter?.data?.size ?: 0
                    (fv(R.id.Bi) as TextView).apply {
                        text = "（共${remainingCount}首）"
                        isVisible = remainingCount > 0
                    }
                    if (remainingCount == 0) {
                        adapter?.setEmptyView(R.layout.J0)
                    }
                    showToast("删除成功")
                }
            }
        }
    }

    /**
     * The playlist is the whole current list, not just the tapped entry. position must therefore
     * index that same list; tapping the third row (position 2) starts playback at the third item.
     */
    private fun playFromEntry(entry: RingHistoryEntity, position: Int) {
        val playlist = Playlist.Builder()

        (if (AdStateChecks.isAdListSkin()) adAdapter?.data?.filterIsInstance<RingHistoryEntity>() else adapter?.data)?.forEach { entity ->
            playlist.append(
                MusicItem.Builder()
                    .setMusicId(entity.musicId)
                    .setTitle(entity.title)
                    .setArtist(entity.artist)
                    .setAlbum(entity.album)
                    .setDuration(entity.duration)
                    .setDefaults()
                    .setPlayCount(entity.playCount)
                    .setUri(entity.uri)
                    .setIconUri(entity.iconUri)
                    .build()
            )
        }

        val finalPlaylist = playlist.build()
        playerViewModel.setPlaylist(finalPlaylist, position, true)

        // 打开播放页面
        val intent = Intent(requireContext(), PlayMusicActivity::class.java)
        // PlayMusicActivity receives the tapped entry's musicId under the "ID" key.
        intent.putExtra("ID", entry.musicId)
        startActivity(intent)
    }

    private fun playAll() {
        val playlist = Playlist.Builder()

        // A null adapter yields an empty list, so the playlist is still built and the player
        // screen still opens.
        val data = (if (AdStateChecks.isAdListSkin()) adAdapter?.data?.filterIsInstance<RingHistoryEntity>() else adapter?.data) ?: emptyList()
        data.forEach { entity ->
            playlist.append(
                MusicItem.Builder()
                    .setMusicId(entity.musicId)
                    .setTitle(entity.title)
                    .setArtist(entity.artist)
                    .setAlbum(entity.album)
                    .setDuration(entity.duration)
                    .setDefaults()
                    .setPlayCount(entity.playCount)
                    .setUri(entity.uri)
                    .setIconUri(entity.iconUri)
                    .build()
            )
        }

        val finalPlaylist = playlist.build()
        // Playback always starts at index 0, the first row of the list.
        playerViewModel.setPlaylist(finalPlaylist, 0, true)

        // 打开播放页面
        val intent = Intent(requireContext(), PlayMusicActivity::class.java)
        // An empty list sends an empty ID. Like playFromEntry, this passes musicId.
        intent.putExtra("ID", if (data.isNotEmpty()) data[0].musicId else "")
        startActivity(intent)
    }

    override fun onDestroy() {
        super.onDestroy()
    }

    override fun onResume() {
        super.onResume()
        // 每次返回前台刷新历史数据
        mViewModel.loadRecentRings()
        // The history is reloaded on every resume; the count is reloaded only for the count-header
        // skin, the only skin whose observer reads it.
        if (AdStateChecks.isCountHeaderSkin()) {
            mViewModel.loadHistoryCount()
        }
        // 插屏广告：仅首次 onResume 时展示
        if (!interstitialShown) {
            // The flag is set before the skin check, so for skins outside this group no
            // interstitial is started on any later resume either.
            interstitialShown = true
            if (AdStateChecks.isCardDividerSkin() || AdStateChecks.isNoDividerSkin() || AdStateChecks.isCountHeaderSkin() ||
                AdStateChecks.isHeaderlessSkin() || AdStateChecks.isCardGridSkin() || AdStateChecks.isBrowseHistorySkin() ||
                AdStateChecks.isPlayAllTitleSkin() || AdStateChecks.isAdListSkin()
            ) {
                adStartInterstitial()
            }
        }
    }

    /**
     * Returns true only for the skins listed here; every other skin returns false.
     */
    override fun statusBarIsDark(): Boolean {
        return AdStateChecks.isDarkStatusSkin() || AdStateChecks.isCardDividerSkin() || AdStateChecks.isNoDividerSkin() || AdStateChecks.isCardGridSkin() || AdStateChecks.isAdListSkin() ||
                AdStateChecks.isFiveColumnDarkSkin() || AdStateChecks.isFiveColumnCompactSkin() ||
                AdStateChecks.isSixColumnSkin() || AdStateChecks.isFiveColumnSkin() || AdStateChecks.isWideDividerSkin() || AdStateChecks.isBrowseHistorySkin() || AdStateChecks.isPlayAllTitleSkin() ||
                AdStateChecks.isEditableListSkin()
    }

    override fun statusBarView(): View? {
        return mDataBinding.titleBar.vStatusBar
    }
}
