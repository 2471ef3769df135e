/*
 * Shows one ringtone category (incoming call, SMS or alarm, picked by the "type" extra) as a paged
 * list with pull-to-refresh and load-more. HomeBannerViewModel produces the pages; the observer in
 * initDataObserver either replaces the adapter contents or appends to them, depending on the view
 * model's page counter. Tapping a row, or the play-all button, turns the listed ringtones into a
 * Playlist on a shared PlayerViewModel and opens PlayMusicActivity. Each row's more-button opens a
 * bottom sheet whose grid layout and actions come from AdStateChecks flags and
 * ShareSheetController.
 */
package com.obsadex.ringelves.ui.home

import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.view.LayoutInflater
import android.view.View
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import com.obsadex.ringelves.R
import com.obsadex.ringelves.base.BusinessBaseActivity
import com.obsadex.ringelves.databinding.ActivityHomeBannerBinding
import com.obsadex.ringelves.databinding.MoreBottomSheetDialogBinding
import com.obsadex.ringelves.dialog.MyBottomSheetDialog
import com.obsadex.ringelves.repository.bean.RingToneMultiItem
import com.obsadex.ringelves.ui.home.adapter.HomeBannerAdapter
import com.obsadex.ringelves.ui.home.viewmodel.HomeBannerViewModel
import com.obsadex.ringelves.ui.home.viewmodel.MoreSheetBean
import com.obsadex.ringelves.ui.home.viewmodel.RingtoneBean
import com.obsadex.ringelves.ui.play.activity.PlayMusicActivity
import com.obsadex.ringelves.ui.play.adapter.MoreSheetAdapter
import com.obsadex.ringelves.view.AdItemVisibleScrollLoadListener
import com.obsadex.ringelves.view.decoration.GridDividerItemDecoration
import com.chad.library.adapter.base.BaseQuickAdapter
import com.jallenia.base.base.AdBaseActivity
import snow.player.audio.MusicItem
import snow.player.lifecycle.PlayerViewModel
import snow.player.playlist.Playlist
import unnamed.AdStateChecks
import unnamed.AppConfig
import com.scwang.smart.refresh.layout.listener.OnRefreshListener
import unnamed.PlayerBinder
import unnamed.ShareSheetController
import unnamed.UrlConfig
import unnamed.clickWithTrigger
import unnamed.dp2px
import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener

class HomeBannerActivity :
    BusinessBaseActivity<HomeBannerViewModel, ActivityHomeBannerBinding>(),
    OnRefreshListener,
    OnLoadMoreListener {
    companion object {

        /**
         * @param page 页面模式：0 来电、1短信、2闹铃
         */
        fun start(context: Context, page: Int, hideBanner: Boolean = false) {
            // The extra keys "type" and "hide_banner" must match the ones initVar reads;
            // hideBanner defaults to false, so callers that omit it get the banner and the
            // play-all button.
            val intent = Intent(context, HomeBannerActivity::class.java)
            intent.putExtra("type", page)
            intent.putExtra("hide_banner", hideBanner)
            context.startActivity(intent)
        }
    }
    /**
     * Page mode read from the intent: 0, 1 or 2 set the title and banner in initView, and the
     * value is also passed to the view model as its page index.
     */
    private var type: Int = 0
    private var homeAdapter: HomeBannerAdapter? = null
    /**
     * When true, initView hides both the banner image and the play-all button.
     */
    private var hideBanner: Boolean = false

    /**
     * Created on first access, which is the PlayerBinder.bind call in initVar; both playback paths
     * then hand it their playlists.
     */
    private val playerViewModel: PlayerViewModel by lazy {
        ViewModelProvider(this).get(PlayerViewModel::class.java)
    }

    /**
     * Assigned in initView; the data observer calls postVisibleCheck on it, so initView must run
     * before the first list emission arrives.
     */
    private lateinit var adItemListener: AdItemVisibleScrollLoadListener

    override fun fromBack() {
        super.fromBack()

        // Shows an interstitial when the screen is returned to; the completion callback does
        // nothing.
        adStartInterstitial {

        }
    }

    override fun initVar() {
        super.initVar()
        // Reads the extras with the same defaults as start(), so a bare intent opens the
        // incoming-call mode with the banner shown.
        type = intent.getIntExtra("type", 0)
        hideBanner = intent.getBooleanExtra("hide_banner", false)
        mViewModel.setPageIndex(type)
        PlayerBinder.bind(requireContext(), playerViewModel)
    }


    override fun statusBarView(): View? {
        return mDataBinding.titleBar.vStatusBar
    }

    override fun getLayoutId(): Int {
        return R.layout.z
    }

    override fun initView() {
        // Both views follow the same flag, so play-all is unavailable whenever the banner is
        // hidden.
        mDataBinding.ivBanner.visibility = if (hideBanner) View.GONE else View.VISIBLE
        mDataBinding.tvPlayAll.visibility = if (hideBanner) View.GONE else View.VISIBLE

        mDataBinding.titleBar.backButton.setOnClickListener(::onBackClick)

        // There is no else branch: a type other than 0, 1 or 2 leaves the title and banner image
        // at their layout defaults.
        when(type){
            0->{
                mDataBinding.titleBar.tvTitle.text = "来电"
                mDataBinding.ivBanner.setImageResource(R.drawable.u1)
            }
            1->{
                mDataBinding.titleBar.tvTitle.text = "短信"
                mDataBinding.ivBanner.setImageResource(R.drawable.v1)
            }
            2->{
                mDataBinding.titleBar.tvTitle.text = "闹铃"
                mDataBinding.ivBanner.setImageResource(R.drawable.w1)
            }
        }
        mDataBinding.refreshLayout.setEnableLoadMore(true)
        mDataBinding.refreshLayout.setOnRefreshListener(this)
        mDataBinding.refreshLayout.setOnLoadMoreListener(this)

        mDataBinding.tvPlayAll.clickWithTrigger {

            homeAdapter?.let {
                // Keeps only items of type 1 and takes their ringtone beans.
                val allData = it.data.map { it as RingToneMultiItem }.filter { it.itemType == 1 }
                    .map { it.ringtoneBean }
                if (allData.isNotEmpty()) {
                    // Play-all always starts at index 0 of the playlist, and passes the first
                    // bean's id to the player screen.
                    allData.firstOrNull()?.let { bean -> playRingtones(bean.id, 0) }
                }
            }
        }

        // Keeps up to 200 off-screen row views before recycling them.
        mDataBinding.recyclerView.setItemViewCacheSize(200)

        // The lambda receives a row's bean and index and opens the more-sheet for it.
        homeAdapter =
            HomeBannerAdapter { ringtoneBean, i ->
                showMoreSheet(ringtoneBean, i)
            }
        mDataBinding.recyclerView.layoutManager = LinearLayoutManager(requireContext())
        mDataBinding.recyclerView.adapter = homeAdapter

        // Attached as a scroll listener so it can react as rows scroll into view; the observer
        // also triggers it after each first-page load.
        adItemListener = AdItemVisibleScrollLoadListener(requireContext(), homeAdapter)
        mDataBinding.recyclerView.addOnScrollListener(adItemListener)

        homeAdapter?.setOnItemClickListener(::onItemClick)
    }

    /**
     * Load-more calls refresh() on the view model, while pull-to-refresh below calls restart().
     */
    override fun onLoadMore(refreshLayout: RefreshLayout) {
        mViewModel.refresh()
    }

    override fun onRefresh(refreshLayout: RefreshLayout) {
        mViewModel.restart()
    }

    override fun initDataObserver() {
        mViewModel.getBanners().observe(this,{
            // The empty view appears only for an empty result while getPage() is 2 or less; an
            // empty later page keeps the rows already shown.
            if(it.isEmpty() && mViewModel.getPage() <= 2){
                homeAdapter?.setEmptyView(R.layout.J0)
            }else{
                homeAdapter?.removeEmptyView()
            }
            // With getPage() at 2 or less the emission replaces the whole list and a visibility
            // check is posted; above 2 it is appended. Both refresh and load-more indicators are
            // closed after either case.
            if (mViewModel.getPage() <= 2) {
                homeAdapter?.setList(it)
                adItemListener.postVisibleCheck()
            } else {
                homeAdapter?.addData(it)
            }

            mDataBinding.refreshLayout.finishRefresh()
            mDataBinding.refreshLayout.finishLoadMore()
        })

        // Starts the first load: autoRefresh calls onRefresh, which calls restart().
        mDataBinding.refreshLayout.autoRefresh()
    }

    private fun onBackClick(view:View){
        onBackPressed()
    }

    private fun onItemClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        // Opens playback only when stateP or stateBigG is set; otherwise the tap does nothing.
        if (AdStateChecks.stateP() || AdStateChecks.stateBigG()) {
            val item = homeAdapter?.data?.getOrNull(position)?.let { it as RingToneMultiItem } ?: return
            if (item.itemType != 1) return
            val ringtoneId = item.ringtoneBean?.id ?: ""
            // The playlist here is built from every item whose type is not 2, and index is the
            // tapped item's position in that filtered list. Example: data [type 1, type 2, type 1]
            // with the third row tapped gives index 1.
            val allData = homeAdapter?.data?.filter { it.itemType != 2 } ?: emptyList()
            val index = allData.indexOf(item)
            val ringtoneList = ArrayList<RingtoneBean>()
            // Items without a ringtone bean add no MusicItem. Duration and play count are parsed
            // from strings, and any value that is not a valid integer becomes 0.
            val playlist = Playlist.Builder().let {
                for (i in allData) {
                    val ringtoneBean = i.ringtoneBean ?: continue
                    ringtoneList.add(ringtoneBean)
                    val musicItem =
                        MusicItem.Builder()
                            .setMusicId(ringtoneBean.id)
                            .setTitle(ringtoneBean.musicName)
                            .setArtist(ringtoneBean.singer)
                            .setAlbum(ringtoneBean.desc)
                            .setDuration(ringtoneBean.duration.toIntOrNull() ?: 0)
                            .setDefaults()
                            .setPlayCount(ringtoneBean.playCount.toIntOrNull() ?: 0)
                            .setUri(ringtoneBean.url)
                            .setIconUri(ringtoneBean.iconUrl)
                            .build()
                    it.append(musicItem)
                }
                return@let it.build()
            }
            // Passes the playlist, the start index and true to setPlaylist, then opens the player
            // screen with the tapped ringtone's id, or an empty string if it has none.
            playerViewModel.setPlaylist(playlist, index, true)
            val intent = Intent(requireContext(), PlayMusicActivity::class.java)
            intent.putExtra("ID", ringtoneId)
            startActivity(intent)
        }

    }

    /**
     * Returns true for this screen unconditionally.
     */
    override fun enterLoadInterstitialAd(): Boolean {
        return true
    }

    private fun showMoreSheet(ringtoneBean: RingtoneBean, selectedIndex: Int) {
        val bottomSheetDialog = MyBottomSheetDialog(requireContext())
        val dialogLayout = MoreBottomSheetDialogBinding.inflate(LayoutInflater.from(requireContext()))

        // 初始化 RecyclerView
        val recyclerView = dialogLayout.list
        val moreSheetAdapter =  MoreSheetAdapter()

        // Branches are checked top to bottom and the first true one wins. For example, with
        // stateW, stateG, stateX and stateF false, stateR true and channel "002", there are 5
        // columns. If no flag matches, there are 4.
        val spanCount = when {
            AdStateChecks.stateW()->6
            AdStateChecks.stateG() || AdStateChecks.stateX() || AdStateChecks.stateF()->5
            AdStateChecks.stateR()->{
                if(UrlConfig.channel() == "002") {
                    5
                } else {
                    6
                }
            }
            AdStateChecks.stateE() -> 3
            AdStateChecks.stateT() -> 6
            AdStateChecks.stateV() -> 5
            AdStateChecks.stateH() || AdStateChecks.stateC() -> 6
            AdStateChecks.stateP() || AdStateChecks.stateZ() -> 3
            // In Kotlin && binds tighter than ||, so stateBigG alone gives 5, but stateQ gives 5
            // only while AppConfig is not enabled.
            AdStateChecks.stateBigG() || AdStateChecks.stateQ() && !AppConfig.instance.isEnabled() -> 5
            else -> 4
        }

        val layoutManager = GridLayoutManager(requireContext(), spanCount)

        // The guard stops a second divider decoration from being stacked on the same RecyclerView.
        if (recyclerView.itemDecorationCount == 0) {
            // The divider's column count checks stateC together with stateT, unlike the layout manager above
            val decorationSpanCount = when {
                AdStateChecks.stateW()->6
                AdStateChecks.stateG() || AdStateChecks.stateX() || AdStateChecks.stateF()->5
                AdStateChecks.stateR()->{
                    if(UrlConfig.channel() == "002") {
                        5
                    } else {
                        6
                    }
                }
                AdStateChecks.stateE() -> 3
                AdStateChecks.stateT() || AdStateChecks.stateC() -> 6
                AdStateChecks.stateV() -> 5
                AdStateChecks.stateH() -> 6
                AdStateChecks.stateP() || AdStateChecks.stateZ() -> 3
                AdStateChecks.stateBigG() || AdStateChecks.stateQ() && !AppConfig.instance.isEnabled() -> 5
                else -> 4
            }
            val horizontalSpacing = dp2px(10)
            // Rows are 8dp apart only under stateE, and 0dp otherwise; columns are always 10dp
            // apart.
            val verticalSpacing = if (AdStateChecks.stateE()) {
                dp2px(8)
            }else {
                dp2px(0)
            }
            recyclerView.addItemDecoration(
                GridDividerItemDecoration(
                    decorationSpanCount,
                    horizontalSpacing,
                    verticalSpacing
                )
            )
        }

        recyclerView.layoutManager = layoutManager

        recyclerView.adapter = moreSheetAdapter

        // The favorite state is queried only under stateBigG. The callback stores the result and
        // redraws every cell, since the favorite item's look can change.
        if (AdStateChecks.stateBigG()) {
            ShareSheetController.instance.queryCollectState(this, ringtoneBean.id) { favorite ->
                moreSheetAdapter.favorite = favorite
                moreSheetAdapter.notifyDataSetChanged()
            }
        }
        // The sheet items come from ShareSheetController; the click handler captures this
        // ringtone, the adapter and the dialog, so each sheet acts on its own row.
        moreSheetAdapter.setList(ShareSheetController.instance.buildOwnedSheetItems())
        moreSheetAdapter.setOnItemClickListener { adapter, view, position ->
            onMoreSheetItemClick(ringtoneBean,moreSheetAdapter,bottomSheetDialog,selectedIndex, adapter, view, position)
        }

        // Tapping the top text only closes the sheet.
        dialogLayout.textTop.setOnClickListener { dismissSheet(bottomSheetDialog,it) }

        bottomSheetDialog.setContentView(dialogLayout.root)

        // Looks up the sheet's container view by id inside the dialog window and clears its
        // background, so the inflated layout's own background shows through.
        val bottomSheetView =
            bottomSheetDialog.window?.findViewById<View>(R.id.I1)
        bottomSheetView?.setBackgroundColor(Color.TRANSPARENT)

        bottomSheetDialog.show()
    }

    private fun onMoreSheetItemClick(ringtoneBean: RingtoneBean,moreSheetAdapter: MoreSheetAdapter,bottomSheetDialog: MyBottomSheetDialog,index: Int, adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        // The tapped item is cast to MoreSheetBean. The adapter's current favorite value is read
        // at click time, so a query result that has already arrived is used.
        val item = adapter.data[position] as MoreSheetBean
        ShareSheetController.instance.handleMoreSheetClick(
            requireActivity() as AdBaseActivity<*, *>,
            item,
            ringtoneBean,
            isFavorite = moreSheetAdapter.favorite
        )
        // The sheet closes after every item click, whatever the controller did.
        bottomSheetDialog.dismiss()

    }
    /**
     * The clicked view is not used.
     */
    private fun dismissSheet(bottomSheetDialog: MyBottomSheetDialog,view: View) {
        bottomSheetDialog.dismiss()
    }

    private fun playRingtones(ringtoneId: String?, selectedIndex: Int) {
        // Unlike onItemClick, only items of type 1 make up this playlist, so the two paths can
        // build different lists from the same data.
        val playlist = Playlist.Builder().let { createUser ->
            val listData = this.homeAdapter?.data?.filter {
                it.itemType == 1
            } ?: emptyList()
            for (i in listData) {
                val ringtoneBean = i.ringtoneBean ?: continue
                val musicItem =
                    MusicItem.Builder()
                        .setMusicId(ringtoneBean.id)
                        .setTitle(ringtoneBean.musicName)
                        .setArtist(ringtoneBean.singer)
                        .setAlbum(ringtoneBean.desc)
                        .setDuration(ringtoneBean.duration.toIntOrNull() ?: 0)
                        .setDefaults()
                        .setPlayCount(ringtoneBean.playCount.toIntOrNull() ?: 0)
                        .setUri(ringtoneBean.url)
                        .setIconUri(ringtoneBean.iconUrl)
                        .build()
                createUser.append(musicItem)
            }
            return@let createUser.build()
        }
        // selectedIndex is the playlist position to start from; the only caller passes 0.
        playerViewModel.setPlaylist(playlist, selectedIndex, true)
        val intent = Intent(requireContext(), PlayMusicActivity::class.java)
        intent.putExtra("ID", ringtoneId ?: "")
        startActivity(intent)
    }

}
