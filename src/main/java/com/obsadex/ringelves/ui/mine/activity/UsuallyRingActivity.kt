/*
 * Shows a paged, pull-to-refresh list of UsuallyBean rows and plays them through the player
 * library. initView binds a PlayerViewModel and sets up the title, dividers, header and adapter.
 * loadData starts an automatic refresh, which asks the view model for data, and the two LiveData
 * observers in initDataObserver then replace or append rows and close the matching animation.
 * Tapping a row or the play-all button turns the whole adapter list into a Playlist, starts it at
 * the chosen position and opens PlayMusicActivity. Each row's more action opens a bottom sheet
 * from the inner MoreSheetDialogHandler, whose item clicks go to ShareSheetController.
 */
package com.obsadex.ringelves.ui.mine.activity

import android.content.Intent
import android.view.LayoutInflater
import android.view.View
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import com.obsadex.ringelves.R
import com.obsadex.ringelves.databinding.ActivityUsuallyRingBinding
import com.obsadex.ringelves.databinding.MoreBottomSheetDialogBinding
import com.obsadex.ringelves.dialog.MyBottomSheetDialog
import com.obsadex.ringelves.repository.bean.UsuallyBean
import com.obsadex.ringelves.ui.home.viewmodel.RingtoneBean
import com.obsadex.ringelves.ui.mine.adapter.UsuallyRingAdapter
import com.obsadex.ringelves.ui.mine.viewmodel.UsuallyRingActivityViewModel
import com.obsadex.ringelves.ui.play.activity.PlayMusicActivity
import com.obsadex.ringelves.ui.play.adapter.MoreSheetAdapter
import com.obsadex.ringelves.view.decoration.GridDividerItemDecoration
import com.chad.library.adapter.base.BaseQuickAdapter
import com.jallenia.base.base.AdBaseActivity
import com.yqritc.recyclerviewflexibledivider.HorizontalDividerItemDecoration
import snow.player.audio.MusicItem
import snow.player.lifecycle.PlayerViewModel
import snow.player.playlist.Playlist
import unnamed.AdStateChecks
import unnamed.AppConfig
import unnamed.DensityUtils
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener
import com.scwang.smart.refresh.layout.listener.OnRefreshListener
import com.scwang.smart.refresh.layout.api.RefreshLayout
import unnamed.ShareSheetController
import unnamed.bindPlayer
import unnamed.click

class UsuallyRingActivity : AdBaseActivity<UsuallyRingActivityViewModel, ActivityUsuallyRingBinding>(),
    OnRefreshListener, OnLoadMoreListener {


    /**
     * Created in initView and null before then, so every use goes through a safe call.
     */
    var adapter: UsuallyRingAdapter? = null
        private set
    private lateinit var playerViewModel: PlayerViewModel

    /**
     * Holds the layout from the last onRefresh or onLoadMore call, and the observers use it to
     * stop the matching animation. If data arrives before either callback has run, it is still
     * null and no animation is stopped.
     */
    var refreshLayout: RefreshLayout? = null
        private set

    private var firstLoad = true

    override fun getLayoutId(): Int = R.layout.activity_usually_ring

    override fun initDataObserver() {
        // First-page results replace the whole list. setList runs for both branches, so a null or
        // empty result also clears the old rows while showing the empty layout and hiding
        // play-all.
        mViewModel.getFirstListLiveData().observe(this, {
            if (it.isNullOrEmpty()) {
                adapter?.setEmptyView(R.layout.ring_free_empty_item)
                mDataBinding.tvPlayAll.visibility = View.GONE
            } else {
                adapter?.removeEmptyView()
                mDataBinding.tvPlayAll.visibility = View.VISIBLE
            }
            adapter?.setList(it)

            refreshLayout?.finishRefresh()
        })

        // Later pages are appended to the existing rows. A null value appends nothing but still
        // ends the load-more animation.
        mViewModel.getSecondListLiveData().observe(this, {
            adapter?.addData(it.orEmpty())

            refreshLayout?.finishLoadMore()
        })
    }

    override fun initView() {
        playerViewModel = ViewModelProvider(this).get(PlayerViewModel::class.java)
        requireContext().bindPlayer(playerViewModel)

        // The first matching check wins, in this order: OsdkB base, OsdkD base, list-style variant
        // (empty title), then recent-play variant against the default. A build where both OsdkB
        // base and list-style hold gets the OsdkB title.
        mDataBinding.titleBar.tvTitle.text = when {
            AdStateChecks.isOsdkBBase() ->"我的常听"
            AdStateChecks.isOsdkDBase() -> {
                "我的常听"
            }
            AdStateChecks.isListStyleVariant() -> {
                ""
            }
            else -> if (AdStateChecks.isRecentPlayVariant()){
                "最近播放"
            }else{
                "常听铃音"
            }
        }

        // Stays hidden until the first-page observer finds rows.
        mDataBinding.tvPlayAll.visibility = View.GONE

        // 播放全部
        mDataBinding.tvPlayAll.click {
            adapter?.let {
                if (it.data.size > 0) {
                    // Play All starts at index 0 of the adapter data. Header views are not part of
                    // that data, so it lines up with index 0 of the adapter data, which
                    // playRingtone uses as its playlist.
                    val ringtoneBean = adapter?.data?.getOrNull(0) as UsuallyBean
                    playRingtone(ringtoneBean, 0)
                }
            }
        }

        // This activity is both listener, and each callback only records the layout and calls the
        // view model.
        mDataBinding.refreshLayout.setEnableLoadMore(true)
        mDataBinding.refreshLayout.setOnRefreshListener(this)
        mDataBinding.refreshLayout.setOnLoadMoreListener(this)

        mDataBinding.titleBar.ivBack.setOnClickListener { onBackClick(it) }

        mDataBinding.recyclerView.layoutManager = LinearLayoutManager(requireContext())
        // Divider spacing is added only when neither OsdkB nor OsdkD base holds. Color 0 is fully
        // transparent, so the dividers show as 20dp gaps in list style and 12dp gaps otherwise.
        if (!AdStateChecks.isOsdkBBase() && !AdStateChecks.isOsdkDBase()) {
            mDataBinding.recyclerView.addItemDecoration(
                if (AdStateChecks.isListStyleVariant()) {
                    HorizontalDividerItemDecoration.Builder(requireContext())
                        .size(DensityUtils.dpToPx(20)).color(0).build()
                } else {
                    HorizontalDividerItemDecoration.Builder(requireContext())
                        .size(DensityUtils.dpToPx(12)).color(0).build()
                })
        }
        val moreDialogHandler = MoreSheetDialogHandler()
        // The lambda gets the row and its position and opens the more sheet for that row.
        adapter = UsuallyRingAdapter { usuallyBean, pos ->
            moreDialogHandler.showMoreDialog(usuallyBean, pos)
        }

        // The header is added unless OsdkD base holds. It sits outside adapter.data, so it is not
        // part of the data that row lookups and playlists read.
        if (!AdStateChecks.isOsdkDBase()) {
            //添加头部空项
            val headerView: View =
                LayoutInflater.from(this).inflate(R.layout.ring_free_header_item, null)
            adapter?.addHeaderView(headerView)
        }

        mDataBinding.recyclerView.adapter = adapter
        /*item 点击监听*/
        setItemClickListener()

        // 插屏广告
        adStartInterstitial()
    }

    /**
     * autoRefresh shows the refresh animation and calls onRefresh, which sets refreshLayout before
     * the first page can arrive.
     */
    override fun loadData() {
        //自动加载
        mDataBinding.refreshLayout.autoRefresh()
    }

    override fun statusBarIsDark(): Boolean {
        // The status bar uses dark content unless the list-style variant or OsdkD base holds.
        return !AdStateChecks.isListStyleVariant()&&!AdStateChecks.isOsdkDBase()
    }

    override fun statusBarView(): View? {
        return mDataBinding.titleBar.vStatusBar
    }

    /* item点击监听 */
    private fun setItemClickListener() {
        adapter?.let {
            it.setOnItemClickListener { adapter, view, pos ->
                onItemClick(adapter, view, pos)
            }
        }

    }

    private fun onItemClick(adapter: BaseQuickAdapter<*, *>, view: View, pos: Int) {
        // pos both picks the tapped row and becomes the playlist start index, and the playlist is
        // built from this same data, so the started track is the tapped one.
        val usuallyBean = this.adapter?.data?.getOrNull(pos) as UsuallyBean

        playRingtone(usuallyBean, pos)
    }

    private fun onBackClick(view: View) {
        onBackPressed()
    }

    //播放逻辑
    private fun playRingtone(usuallyBean: UsuallyBean, pos: Int) {
        // Each row becomes a MusicItem in data order. singer maps to artist, desc to album,
        // audioUrl to the play URI and imgUrl to the icon.
        val builder = Playlist.Builder()
        // The playlist is built from the adapter data, which holds the first page plus every row
        // appended by load-more through secondListLiveData.
        val list = adapter?.data as List<UsuallyBean>?
        (list ?: emptyList()).forEach { usuallyBean ->
            val mediaId = usuallyBean.mediaId
            val title = usuallyBean.title
            val artists = usuallyBean.singer
            val album = usuallyBean.desc
            val duration = usuallyBean.duration
            val playUrl = usuallyBean.audioUrl
            val coverUrl = usuallyBean.imgUrl
            val item: MusicItem = MusicItem.Builder()
                .setMusicId(mediaId)
                .setTitle(title)
                .setArtist(artists)
                .setAlbum(album)
                .setDuration(duration)
                .setDefaults()
                .setPlayCount(usuallyBean.listenCount)
                .setUri(playUrl)
                .setIconUri(coverUrl)
                .build()
            builder.append(item)
        }

        val playlist = builder.build()
        // With three rows and pos 2, playback starts at the third item of a three-item playlist.
        playerViewModel.setPlaylist(playlist, pos, true)
        var intent = Intent(requireContext(),PlayMusicActivity::class.java)
        // Only the tapped row's mediaId travels in the intent under "ID"; the tracks themselves
        // reach playback through playerViewModel.
        intent.putExtra("ID",usuallyBean.mediaId)
        startActivity(intent)
    }

    override fun onRefresh(refreshLayout: RefreshLayout) {
        // Stored first so the first-page observer can finish this refresh.
        this.refreshLayout = refreshLayout
        mViewModel.refresh()
    }

    /*底部分享列表的逻辑处理*/
    private inner class MoreSheetDialogHandler {

        /**
         * A new dialog, binding and sheet adapter are built on every call, so no favorite flag or
         * listener carries over from an earlier sheet.
         */
        fun showMoreDialog(ringUsuallyEntity: UsuallyBean, i: Int) {
            val dialog = MyBottomSheetDialog(requireContext())
            val moreBinding = MoreBottomSheetDialogBinding.inflate(LayoutInflater.from(requireContext()))
            val moreDialogList = moreBinding.list
            val moreSheetAdapter = MoreSheetAdapter()

            if (AdStateChecks.isListStyleVariant()) {
                moreDialogList.layoutManager = LinearLayoutManager(
                    requireContext(),
                    LinearLayoutManager.VERTICAL,
                    false
                )
            } else {
                val isOsdkBBase = AdStateChecks.isOsdkBBase()
                val isOsdkDBase = AdStateChecks.isOsdkDBase()
                // The column count is 5 for OsdkB base, or for OsdkD base with the feature
                // disabled. Otherwise it is 4, so OsdkD base with the feature enabled gets 4.
                moreDialogList.layoutManager = GridLayoutManager(
                    requireContext(),
                    if (isOsdkBBase || (isOsdkDBase && !AppConfig.isFeatureEnabled())) 5 else 4
                )
                // The same column count is passed to the decoration so the spacing matches the
                // grid.
                if (moreDialogList.itemDecorationCount == 0) {
                    moreDialogList.addItemDecoration(GridDividerItemDecoration(
                        if (isOsdkBBase || (isOsdkDBase && !AppConfig.isFeatureEnabled())) 5 else 4,
                        DensityUtils.dpToPx(10),
                        DensityUtils.dpToPx(0))
                    )
                }
            }

            moreDialogList.adapter = moreSheetAdapter
            // The favorite flag keeps the sheet adapter's default until this callback delivers
            // isFav. The redraw then updates the favorite entry, and onMoreItemClick reads the
            // flag when a click happens.
            ShareSheetController.queryCollectState(this@UsuallyRingActivity, ringUsuallyEntity.mediaId) { isFav ->
                moreSheetAdapter.favorite = isFav
                moreSheetAdapter.notifyDataSetChanged()
            }
            // The list-style variant gets the items from buildMoreSheetItems; all other variants
            // get them from buildOwnedSheetItems.
            moreSheetAdapter.setList(
                if (AdStateChecks.isListStyleVariant()) {
                    ShareSheetController.buildMoreSheetItems()
                } else {
                    ShareSheetController.buildOwnedSheetItems()
                }
            )
            moreSheetAdapter.setOnItemClickListener { adapter, view, position ->
                onMoreItemClick(ringUsuallyEntity, this@UsuallyRingActivity, moreSheetAdapter, dialog, adapter, view, position)
            }

            moreBinding.textTop.setOnClickListener { dismissDialog(dialog, it) }

            dialog.setContentView(moreBinding.root)

            val window = dialog.window
            // Clears the bottom-sheet container's background so only the inflated layout's own
            // background shows.
            window?.findViewById<View?>(R.id.design_bottom_sheet)?.setBackgroundColor(0)
            dialog.show()
        }

        private fun onMoreItemClick(
            ringUsuallyEntity: UsuallyBean,
            activity: UsuallyRingActivity,
            moreSheetAdapter: MoreSheetAdapter,
            bottomSheetDialog: MyBottomSheetDialog,
            adapter: BaseQuickAdapter<*, *>,
            view: View,
            position: Int
        ) {
            // position indexes the sheet adapter's own data, not the ring list.
            val moreSheetBean = adapter.data[position] as com.obsadex.ringelves.ui.home.viewmodel.MoreSheetBean
            // Repackages the row for ShareSheetController. Duration and listen count become
            // strings, and the original row is passed as the last argument.
            val item = RingtoneBean(
                ringUsuallyEntity.mediaId,
                ringUsuallyEntity.audioUrl,
                ringUsuallyEntity.imgUrl,
                ringUsuallyEntity.title,
                ringUsuallyEntity.singer,
                ringUsuallyEntity.duration.toString(),
                ringUsuallyEntity.listenCount.toString(),
                ringUsuallyEntity.desc,
                false,
                ringUsuallyEntity
            )

            ShareSheetController.handleMoreSheetClick(
                activity = activity.requireActivity() as AdBaseActivity<*, *>,
                moreSheetBean = moreSheetBean,
                ringtoneBean = item,
                isFavorite = moreSheetAdapter.favorite
            )

            // The sheet closes after every item click, once the handler call returns.
            bottomSheetDialog.dismiss()
        }

        private fun dismissDialog(bottomSheetDialog: MyBottomSheetDialog, view: View) {
            bottomSheetDialog.dismiss()
        }
    }

    /**
     * Stored first so the second-list observer can finish this load-more. That observer appends
     * the result to the adapter.
     */
    override fun onLoadMore(refreshLayout: RefreshLayout) {
        this.refreshLayout = refreshLayout
        mViewModel.reloadCurrentPage()
    }

}
