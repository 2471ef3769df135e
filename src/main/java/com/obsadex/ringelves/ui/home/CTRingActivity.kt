/*
 * Shows a paged ringtone list for one category, picked by the "position" and "ringId" extras, and
 * starts playback when a row is tapped. initView reads the extras, styles the screen according to
 * the DeviceUtils style checks, sets the category and starts the first load. initDataObserver puts
 * view-model results into the adapter. onRefresh and onLoadMore store the RefreshLayout so that
 * the observers can end its spinner when data arrives. Every play action rebuilds the player's
 * playlist from the adapter's current rows and opens PlayMusicActivity.
 */
package com.obsadex.ringelves.ui.home

import android.content.Intent
import android.graphics.Color
import android.view.LayoutInflater
import android.view.View
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.GridLayoutManager
import com.obsadex.ringelves.R
import com.obsadex.ringelves.databinding.ActivityCtRingBinding
import com.obsadex.ringelves.databinding.CommonEmptyLayoutBinding
import com.obsadex.ringelves.databinding.MoreBottomSheetDialogBinding
import com.obsadex.ringelves.dialog.MoreBottomDialog
import com.obsadex.ringelves.dialog.MyBottomSheetDialog
import com.obsadex.ringelves.ui.home.adapter.XreeRingListAdapter
import com.obsadex.ringelves.ui.home.viewmodel.MoreSheetBean
import com.obsadex.ringelves.ui.home.viewmodel.RingtoneBean
import com.obsadex.ringelves.ui.home.viewmodel.XreeRingViewModel
import com.obsadex.ringelves.ui.play.activity.PlayMusicActivity
import com.obsadex.ringelves.ui.play.adapter.MoreSheetAdapter
import com.jallenia.base.base.AdBaseActivity
import com.gyf.immersionbar.ImmersionBar
import com.yqritc.recyclerviewflexibledivider.HorizontalDividerItemDecoration
import snow.player.audio.MusicItem
import snow.player.lifecycle.PlayerViewModel
import snow.player.playlist.Playlist
import unnamed.AppConfig
import com.scwang.smart.refresh.layout.listener.OnRefreshListener
import unnamed.DensityUtils
import unnamed.DeviceUtils
import unnamed.PlayerBinder
import unnamed.ShareSheetController
import unnamed.clickWithDebounce
import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener

class CTRingActivity : AdBaseActivity<XreeRingViewModel, ActivityCtRingBinding>(),OnRefreshListener,
    OnLoadMoreListener {

    /**
     * Defaults to 0, so a missing "position" extra loads the category of preset 0.
     */
    private var position = 0
    /**
     * Null until the first pull-to-refresh or load-more, so the first load's observer calls do
     * nothing here.
     */
    private var refreshLayout: RefreshLayout? = null
    private var listAdapter: XreeRingListAdapter? = null
    private var name:String=""
    private var ringId:String=""

    /**
     * Created on first use. The first use is PlayerBinder.bind in initView, before any playback.
     */
    private val playerViewModelLazy = lazy {
        ViewModelProvider(this).get(PlayerViewModel::class.java)
    }
    private val playerViewModel get() = playerViewModelLazy.value

    /**
     * The playlist holds every row now in the adapter, in adapter order, so index lines up with
     * the tapped row. With a null adapter the playlist is empty.
     */
    private fun playRingAt(id:String?,index:Int) {
        val playlist: Playlist = Playlist.Builder().apply {
            // Null text fields become "". Numeric text that is null or not a whole number becomes
            // 0, so a duration of "12.5" gives 0.
            listAdapter?.data?.forEach { item ->
                val builder = MusicItem.Builder()
                    .setMusicId(item.id ?: "")
                    .setTitle(item.title ?: "")
                    .setArtist(item.singer ?: "")
                    .setAlbum(item.aword ?: "")
                    .setDuration(item.duration?.toIntOrNull() ?: 0)
                    .setDefaults()
                append(
                    builder.setPlayCount(item.listencount?.toIntOrNull() ?: 0)
                        .setUri(item.audiourl ?: "")
                        .setIconUri(item.imgurl ?: "")
                        .build()
                )
            }
        }.build()
        // Replaces the whole playlist and selects the row at index.
        playerViewModel.setPlaylist(playlist,index,true)
        startActivity(Intent(requireContext(), PlayMusicActivity::class.java).apply {
            // A null id is sent as "", so the extra is never null.
            putExtra("ID", id ?: "")
        })
    }

    override fun onRefresh(refreshLayout: RefreshLayout) {
        // Kept so the ringList observer can call finishRefresh once the reset page arrives.
        this.refreshLayout = refreshLayout
        mViewModel.resetPage()
    }

    override fun getLayoutId(): Int {
        return R.layout.activity_ct_ring
    }

    override fun initDataObserver() {
        // An empty result shows a freshly inflated empty view and does not call setData. A
        // non-empty result removes the empty view and replaces the rows. The refresh spinner ends
        // in both cases.
        mViewModel.ringList.observe(this) {
            if (it.isEmpty()) {
                val emptyView = CommonEmptyLayoutBinding.inflate(LayoutInflater.from(requireContext())).root
                listAdapter?.setEmptyView(emptyView)
            } else {
                listAdapter?.removeEmptyView()
                listAdapter?.setData(it.toMutableList())
            }
            refreshLayout?.finishRefresh()
        }
        mViewModel.moreRingList.observe(this) {
            // Unlike ringList, the rows go to setData with the extra true flag. The load-more
            // spinner ends after that.
            listAdapter?.setData(it.toMutableList(), true)
            refreshLayout?.finishLoadMore()
        }
    }

    override fun initView() {
        // A missing "name" or "ringId" extra becomes "", so a later title or category id is never
        // null.
        position = intent.getIntExtra("position",0)
        name=intent.getStringExtra("name")?:""
        ringId=intent.getStringExtra("ringId")?:""

        // Only wide-list style uses dark status-bar text. The four branches also differ in which
        // view the bar pads and whether the title is set.
        if (DeviceUtils.isWideListStyle()){
            ImmersionBar.with(this).titleBar(R.id.title_layout).statusBarDarkFont(
                true).init()
            mDataBinding.titleBar.ivBack.clickWithDebounce { finish() }
            mDataBinding.titleBar.titleText.text=name
        }else if (DeviceUtils.isRootBackStyle()){
            // The back button is looked up by id and may be null. Both calls are null-safe, so a
            // layout without it skips this step.
            mDataBinding.root.findViewById<View?>(R.id.back_button)?.visibility = View.VISIBLE
            mDataBinding.root.findViewById<View?>(R.id.back_button)?.clickWithDebounce { finish() }
            ImmersionBar.with(this).titleBar(mDataBinding.rootLayout).statusBarDarkFont(
                false).init()
        }else if (DeviceUtils.isMoreDialogStyle()){
            ImmersionBar.with(this).titleBar(R.id.title_layout).statusBarDarkFont(
                false).init()
            mDataBinding.titleBar.ivBack.clickWithDebounce { finish() }
            mDataBinding.titleBar.titleText.text=name
        }else{
            ImmersionBar.with(this).titleBar(mDataBinding.rootLayout).statusBarDarkFont(
                false).init()
            // In the default style only the back icon is swapped. The title text is not set.
            mDataBinding.titleBar.ivBack.setImageResource(R.drawable.ic_ct_ring_back)
            mDataBinding.titleBar.ivBack.clickWithDebounce { finish() }
        }

        // The player must be bound before any row can be played.
        PlayerBinder.bind(requireContext(), playerViewModel)

        // This screen listens for both callbacks, which store the layout and page the view model.
        mDataBinding.refreshLayout.setEnableLoadMore(true)
        mDataBinding.refreshLayout.setOnRefreshListener(this)
        mDataBinding.refreshLayout.setOnLoadMoreListener(this)

        // -1 loads the category passed in as "ringId"; other positions are preset categories
        when(position){
            -1->{
                // An empty ringId here still goes to the view model as "".
                mViewModel.setCategoryId(ringId)
            }
            0->{
                mViewModel.setCategoryId("317157")
                mDataBinding.rootLayout.setBackgroundResource(R.drawable.bg_ct_ring_1)
            }
            1->{
                mViewModel.setCategoryId("317149")
                mDataBinding.rootLayout.setBackgroundResource(R.drawable.bg_ct_ring_2)
            }
            2->{
                mViewModel.setCategoryId("317141")
                mDataBinding.rootLayout.setBackgroundResource(R.drawable.bg_ct_ring_3)
            }
            3->{
                mViewModel.setCategoryId("317145")
                mDataBinding.rootLayout.setBackgroundResource(R.drawable.bg_ct_ring_4)
            }
            4->{
                mViewModel.setCategoryId("317137")
                mDataBinding.rootLayout.setBackgroundResource(R.drawable.bg_ct_ring_5)
            }
            5->{
                mViewModel.setCategoryId("317153")
                mDataBinding.rootLayout.setBackgroundResource(R.drawable.bg_ct_ring_6)
            }
            6->{
                // Positions 6 and 7 pass the same id and differ only in background.
                mViewModel.setCategoryId("1")
                mDataBinding.rootLayout.setBackgroundResource(R.drawable.bg_ct_ring_7)
            }
            7->{
                mViewModel.setCategoryId("1")
                mDataBinding.rootLayout.setBackgroundResource(R.drawable.bg_ct_ring_8)
            }
            8->{
                mViewModel.setCategoryId("317133")
                mDataBinding.rootLayout.setBackgroundResource(R.drawable.bg_ct_ring_9)
            }
            9->{
                mViewModel.setCategoryId("310301")
                mDataBinding.rootLayout.setBackgroundResource(R.drawable.bg_ct_ring_10)
            }
            10->{
                mViewModel.setCategoryId("315497")
                mDataBinding.rootLayout.setBackgroundResource(R.drawable.bg_ct_ring_11)
            }
        }
        // The category is set first so the first load uses it. A position outside -1..10 sets no
        // category and keeps the layout's own background.
        mViewModel.loadRingList()
        if (DeviceUtils.isWideListStyle()) {
            // A color of 0 is fully transparent in ARGB, so the divider only adds space between
            // rows: 20dp in wide-list style, 12dp otherwise.
            mDataBinding.recyclerView.addItemDecoration(
                HorizontalDividerItemDecoration.Builder(requireContext())
                    .color(0)
                    .size(DensityUtils.dpToPx(20))
                    .build()
            )
        } else {
            mDataBinding.recyclerView.addItemDecoration(
                HorizontalDividerItemDecoration.Builder(requireContext())
                    .color(0)
                    .size(DensityUtils.dpToPx(12))
                    .build()
            )
        }
        listAdapter = XreeRingListAdapter(requireActivity()).apply {
            bindRecyclerView(mDataBinding.recyclerView)
        }
        // The adapter index passes straight to playRingAt, which matches because the playlist is
        // built in the same order.
        listAdapter?.setOnItemClickListener { item, index ->
            playRingAt(item.id,index)
        }
        // Only these three styles wire the per-row more button. In other styles a tap on iv_more
        // does nothing here.
        if (DeviceUtils.isRootBackStyle() || DeviceUtils.isWideListStyle() || DeviceUtils.isMoreDialogStyle()){
            listAdapter?.setChildClickIds(R.id.iv_more)
            listAdapter?.setOnItemChildClickListener { viewId, item,_ ->
                when (viewId) {
                    R.id.iv_more -> {
                        if (DeviceUtils.isMoreDialogStyle()){
                            // Nullable fields are turned into "" for the RingtoneBean. The false
                            // flag and the raw item go along with them.
                            MoreBottomDialog(
                                requireActivity() as AdBaseActivity<*,*>,
                                RingtoneBean(item.id?:"", item.audiourl?:"", item.imgurl?:"", item.title?:"",
                                    item.singer?:"", item.duration?:"", item.listencount?:"", item.aword?:"", false, item),
                                ShareSheetController.buildOwnedSheetItems().toMutableList(),
                            ).show()
                        }else {
                            val bottomSheetDialog = MyBottomSheetDialog(requireContext())
                            val bottomSheetBinding = MoreBottomSheetDialogBinding.inflate(
                                LayoutInflater.from(
                                    requireContext()
                                )
                            )
                            val list = bottomSheetBinding.list
                            val adapter = MoreSheetAdapter()
                            // Column count: 3 in wide-list style, 4 when AppConfig asks for it, 5
                            // otherwise.
                            if (DeviceUtils.isWideListStyle()) {
                                list.layoutManager = GridLayoutManager(requireContext(), 3)
                            } else if (AppConfig.useFourColumnSheet()) {
                                list.layoutManager = GridLayoutManager(requireContext(), 4)
                            } else {
                                list.layoutManager = GridLayoutManager(requireContext(), 5)
                            }
                            list.adapter = adapter
                            val sheetController = ShareSheetController
                            // The favorite state comes back through a callback and then redraws
                            // the whole sheet. A tap before it arrives uses the adapter's current
                            // favorite value.
                            sheetController.queryCollectState(
                                requireContext() as AdBaseActivity<*, *>,
                                item.id ?: ""
                            ) { favorite ->
                                adapter.favorite = favorite
                                adapter.notifyDataSetChanged()
                            }
                            adapter.setList(sheetController.buildOwnedSheetItems())
                            adapter.setOnItemClickListener { clickedAdapter, _, position ->
                                val bean = clickedAdapter.data[position] as MoreSheetBean
                                val ringtoneBean = RingtoneBean(
                                    item.id ?: "", item.audiourl ?: "", item.imgurl ?: "", item.title ?: "",
                                    item.singer ?: "", item.duration ?: "", item.listencount ?: "", item.aword ?: "",
                                    false, item
                                )
                                // The favorite value is read at click time, so it reflects any
                                // answer from queryCollectState.
                                sheetController.handleMoreSheetClick(
                                    requireActivity() as AdBaseActivity<*, *>,
                                    bean,
                                    ringtoneBean,
                                    isFavorite = adapter.favorite
                                )
                                // Dismissed after any action, whichever action was handled.
                                bottomSheetDialog.dismiss()
                            }
                            bottomSheetBinding.textTop.setOnClickListener {
                                bottomSheetDialog.dismiss()
                            }
                            bottomSheetDialog.setContentView(bottomSheetBinding.root)
                            // This is looked up after setContentView. If the view is absent, the
                            // null-safe call skips the transparent background.
                            bottomSheetDialog.window?.findViewById<View?>(R.id.design_bottom_sheet)
                                ?.setBackgroundColor(Color.TRANSPARENT)
                            bottomSheetDialog.show()
                        }
                    }
                }
            }
        }
        mDataBinding.tvPlayAll.clickWithDebounce {
            // Starts from the first row. With no rows, nothing happens.
            listAdapter?.data?.getOrNull(0)?.let { first ->
                playRingAt(first.id, 0)
            }
        }
        // The interstitial is requested in these four styles only. The default style shows none.
        if (DeviceUtils.isInterstitialStyle() || DeviceUtils.isRootBackStyle() || DeviceUtils.isWideListStyle() || DeviceUtils.isMoreDialogStyle()){
            adStartInterstitial {}
        }

    }

    override fun onLoadMore(refreshLayout: RefreshLayout) {
        // Kept so the moreRingList observer can call finishLoadMore.
        this.refreshLayout = refreshLayout
        mViewModel.nextPage()
    }
}
