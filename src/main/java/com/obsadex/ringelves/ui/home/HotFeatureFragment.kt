/*
 * Builds a home-tab screen with seven fixed category shortcuts, three ranking tiles, a ringtone
 * list filled from the view model's LiveData, a feed ad slot and an embedded bottom player bar.
 * Tapping a ringtone row turns the list's ringtone entries into a playlist on a PlayerViewModel
 * held by this fragment, then opens the play screen. Each row's more-actions callback opens a
 * bottom sheet whose action grid and favorite state come from RingtoneActions. Two event handlers
 * flip ProjectConfig.removeAdFeed and show or hide the ad slot to match.
 */
package com.obsadex.ringelves.ui.home

import android.content.Intent
import android.graphics.Color
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.OrientationHelper
import com.obsadex.ringelves.R
import com.obsadex.ringelves.databinding.FragmentHotFeatureBinding
import com.obsadex.ringelves.databinding.MoreBottomSheetDialogBinding
import com.obsadex.ringelves.dialog.MyBottomSheetDialog
import com.obsadex.ringelves.event.AddAdStartFeed
import com.obsadex.ringelves.event.RemoveAdStartFeed
import com.obsadex.ringelves.repository.bean.RingToneMultiItem
import com.obsadex.ringelves.ui.classify.ClassifyNewDetailActivity
import com.obsadex.ringelves.ui.home.adapter.FeatureClassifyAdapter
import com.obsadex.ringelves.ui.home.adapter.HomeRingtoneAdapter
import com.obsadex.ringelves.ui.home.viewmodel.HotFeatureFragmentViewModel
import com.obsadex.ringelves.ui.home.viewmodel.MoreSheetBean
import com.obsadex.ringelves.ui.home.viewmodel.RingtoneBean
import com.obsadex.ringelves.ui.play.activity.PlayMusicActivity
import com.obsadex.ringelves.ui.play.adapter.MoreSheetAdapter
import com.obsadex.ringelves.ui.play.fragment.BottomBarFragment
import com.obsadex.ringelves.ui.ranking.TopRankingListActivity
import com.obsadex.ringelves.view.decoration.GridDividerItemDecoration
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
import unnamed.AppConfig
import unnamed.DeviceUtils
import unnamed.DensityUtils
import unnamed.PlayerBinder
import unnamed.PrivacyDialogs
import unnamed.RingtoneActions
import unnamed.UrlConfig
import unnamed.hide
import unnamed.onSafeClick
import unnamed.show

class HotFeatureFragment :
    BaseLazyFragment<HotFeatureFragmentViewModel, FragmentHotFeatureBinding>() {
    /**
     * Nullable because it is only created in initView; the LiveData observer and the ad event
     * handlers use safe calls, so they do nothing if they run before it exists.
     */
    private var ringtoneAdapter: HomeRingtoneAdapter? = null
    /**
     * Created on first access with this fragment as the owner, so initVar's binding and
     * playFromPosition's setPlaylist work on the same PlayerViewModel instance.
     */
    private val playerViewModelLazy = lazy { ViewModelProvider(this).get(
        PlayerViewModel::class.java
    ) }
    private lateinit var mAdapter: FeatureClassifyAdapter

    private fun getPlayerViewModel() = playerViewModelLazy.value

    override fun getLayoutId(): Int = R.layout.fragment_hot_feature

    override fun regEvent(): Boolean = true

    /**
     * The load is started before observing, and each list posted to ringLiveData replaces the
     * adapter's whole contents.
     */
    override fun initDataObserver() {
        mViewModel.loadRingCategories()
        mViewModel.ringLiveData.observe(this) { list ->
            ringtoneAdapter?.setList(list)
        }
    }

    override fun initVar() {
        super.initVar()
        PlayerBinder.bind(requireContext(), getPlayerViewModel())
    }

    override fun initView() {
        ImmersionBar
            .with(this)
            .transparentStatusBar()
            .statusBarDarkFont(false)
            .titleBar(mDataBinding.divider)
            .init()
        // Seven empty strings only give the adapter seven cells; what each cell means is set by
        // its position in the click handler below.
        val dataList = ArrayList<String>()
        for (i in 0 until 7) {
            dataList.add("")
        }
        mAdapter = FeatureClassifyAdapter()
        mDataBinding.secondList.adapter = mAdapter
        mAdapter.setList(dataList)

        // Each position from 0 to 6 opens the category detail screen with a fixed title and id;
        // any other position matches no branch and does nothing.
        mAdapter.setOnItemClickListener { adapter, view, position ->
            when (position) {
                0-> ClassifyNewDetailActivity.start(requireContext(), "电音", "317149")
                1-> ClassifyNewDetailActivity.start(requireContext(), "搞笑", "317145")
                2-> ClassifyNewDetailActivity.start(requireContext(), "欧美", "317209")
                3-> ClassifyNewDetailActivity.start(requireContext(), "提示音", "1")
                4-> ClassifyNewDetailActivity.start(requireContext(), "国语", "317201")
                5-> ClassifyNewDetailActivity.start(requireContext(), "古风", "317153")
                6-> ClassifyNewDetailActivity.start(requireContext(), "纯音乐", "317157")
            }
        }
        // The three tiles open the same ranking screen and differ only in the numeric type and
        // title they pass.
        mDataBinding.clLeft.onSafeClick {
            TopRankingListActivity.Launcher.startActivity(requireContext(),1,"热门铃声")
        }
        mDataBinding.clTop.onSafeClick {
            TopRankingListActivity.Launcher.startActivity(requireContext(),5,"怀旧铃声")
        }
        mDataBinding.clBottom.onSafeClick {
            TopRankingListActivity.Launcher.startActivity(requireContext(),4,"流行铃声")
        }

        // The first callback receives the row's bean and position and opens the more-actions
        // sheet; the second passes the bean id to the set-ringtone permission dialog.
        ringtoneAdapter = HomeRingtoneAdapter(this, { item, pos ->
            showMoreBottomSheet(item, pos)
        }, { bean ->
            PrivacyDialogs.showSetRingPermission(
                requireActivity(),
                bean.id
            )
        })
        mDataBinding.likeRecycleView.layoutManager =
            LinearLayoutManager(
                requireContext(),
                OrientationHelper.VERTICAL,
                false
            )
        mDataBinding.likeRecycleView.adapter = ringtoneAdapter
        // Row taps pass the adapter position, not a ringtone index; playFromPosition maps it to a
        // playlist index.
        ringtoneAdapter?.setOnItemClickListener { adapter, view, position ->
            playFromPosition(position)
        }
        // On this channel id the ringtone list and its title are hidden, though the adapter is
        // still attached and keeps receiving data.
        if (UrlConfig.channelId() == "004") {
            mDataBinding.ivLikeTitle.hide()
            mDataBinding.likeRecycleView.hide()
        }

        // The player bar is attached as a child fragment, so it lives and dies with this
        // fragment's view.
        childFragmentManager.beginTransaction().replace(R.id.bottom_bar_container, BottomBarFragment())
            .commit()

    }

    /**
     * Inflates a fresh sheet on every call; item is the row's ringtone and pos its row position,
     * forwarded on to the click handler.
     */
    private fun showMoreBottomSheet(item: RingtoneBean, pos: Int) {
        // 创建BottomSheetDialog
        val bottomSheetDialog = MyBottomSheetDialog(requireContext())
        val moreBottomSheetDialogBinding =
            MoreBottomSheetDialogBinding.inflate(LayoutInflater.from(requireContext()))
        val recyclerView = moreBottomSheetDialogBinding.list
        // Only on pads are 16dp side margins written back into the list's layout params.
        if (DeviceUtils.isPad()) {
            val layoutParams = recyclerView.layoutParams as ViewGroup.MarginLayoutParams
            layoutParams.leftMargin = DensityUtils.dp(16)
            layoutParams.rightMargin = DensityUtils.dp(16)

            recyclerView.layoutParams = layoutParams
        }

        val moreSheetAdapter = MoreSheetAdapter()
        // The first true branch decides the column count. For example, a device where only
        // isSmallScreen is true gets 3 columns, and a device matching none of the checks gets 4.
        var gridLayoutManager = GridLayoutManager(requireContext(), when {
            DeviceUtils.isFoldDevice() -> 6
            DeviceUtils.isTablet() || DeviceUtils.isWideScreen() || DeviceUtils.isFlipDevice() -> 5
            DeviceUtils.isSpecialModel() -> if (UrlConfig.channelId() != "002") 6 else 5
            DeviceUtils.isSmallScreen() -> 3
            DeviceUtils.isPhone() -> 6
            DeviceUtils.isMiui() -> 5
            DeviceUtils.isHuawei() || DeviceUtils.isOppo() -> 6
            DeviceUtils.isVivo() -> 1
            // pad 一行显示3个
            DeviceUtils.isPad() || DeviceUtils.isFoldOpen() -> 3
            DeviceUtils.isFoldMode() || DeviceUtils.isLowEnd() && !AppConfig.isVip() -> 5
            else -> 4
        })
        // 添加Item装饰器
        if (recyclerView.itemDecorationCount == 0) {
            // The divider decoration takes its column count from its own when chain, built the
            // same way as the grid's above.
            val spanCount = when {
                DeviceUtils.isFoldDevice() -> 6
                DeviceUtils.isTablet() || DeviceUtils.isWideScreen() || DeviceUtils.isFlipDevice() -> 5
                DeviceUtils.isSpecialModel() -> if (UrlConfig.channelId() != "002") 6 else 5
                DeviceUtils.isSmallScreen() -> 3
                DeviceUtils.isPhone() || DeviceUtils.isOppo() -> 6
                DeviceUtils.isMiui() -> 5
                DeviceUtils.isHuawei() -> 6
                DeviceUtils.isPad() || DeviceUtils.isFoldOpen() -> 3
                DeviceUtils.isFoldMode() || DeviceUtils.isLowEnd() && !AppConfig.isVip() -> 5
                else -> 4
            }

            // Gap between cells is 16dp on pads and 10dp elsewhere; the start margin is 8dp on
            // small screens, 16dp on pads and 0 otherwise.
            val space = if (DeviceUtils.isPad()) {
                DensityUtils.dp(16)
            } else {
                DensityUtils.dp(10)
            }
            val leftMargin = when {
                DeviceUtils.isSmallScreen() -> { DensityUtils.dp(8) }
                DeviceUtils.isPad() ->{ DensityUtils.dp(16) }
                else -> { DensityUtils.dp(0) }
            }

            recyclerView.addItemDecoration(
                GridDividerItemDecoration(
                    spanCount, space, leftMargin
                )
            )
        }

        recyclerView.layoutManager = gridLayoutManager
        recyclerView.adapter = moreSheetAdapter
        // The collect state is queried for every sheet. Until it answers, favorite keeps the
        // adapter's default value, which is then passed on as originalFavorite.
            RingtoneActions.queryCollectState(
                requireContext() as AdBaseActivity<*, *>,
                item.id
            ) { isCollect ->
                moreSheetAdapter.favorite = isCollect
                moreSheetAdapter.notifyDataSetChanged()
            }
        // The action list comes from RingtoneActions and is set after the asynchronous
        // collect-state query has been started.
        moreSheetAdapter.setList(
            RingtoneActions.buildOwnedSheetItems()
        )
        // The row's bean and the sheet's adapter travel with the click, so the handler sees
        // whatever favorite value has arrived by the time of the tap.
        moreSheetAdapter.setOnItemClickListener { adapter, view, position ->
            onMoreSheetItemClick(item, moreSheetAdapter, bottomSheetDialog, pos, adapter, view, position)
        }
        // 设置取消按钮点击事件
        moreBottomSheetDialogBinding.textTop.setOnClickListener {
            onSheetCancelClick(
                bottomSheetDialog,
                it
            )
        }

        // 将布局添加到BottomSheetDialog
        bottomSheetDialog.setContentView(moreBottomSheetDialogBinding.root)

        // 设置完全透明背景
        val window = bottomSheetDialog.window
        // The sheet's own container gets a transparent background so only the inflated layout's
        // background shows.
        window?.findViewById<View>(R.id.design_bottom_sheet)?.setBackgroundColor(Color.TRANSPARENT)

        // 显示对话框
        bottomSheetDialog.show()
    }

    /**
     * Takes the clicked MoreSheetBean from the adapter's data, lets RingtoneActions act on it with
     * the current favorite flag, then always closes the sheet, whatever the action was.
     */
    private fun onMoreSheetItemClick(
        item: RingtoneBean,
        moreSheetAdapter: MoreSheetAdapter,
        bottomSheetDialog: MyBottomSheetDialog,
        pos: Int,
        adapter: BaseQuickAdapter<*, *>,
        view: View,
        position: Int
    ) {
        val moreSheetItem = adapter.data[position] as MoreSheetBean
        RingtoneActions.handleMoreSheetClick(
            requireActivity() as AdBaseActivity<*, *>,
            moreSheetItem,
            item,
            isFavorite = moreSheetAdapter.favorite,
        )
        bottomSheetDialog.dismiss()
    }

    // 用列表中的铃声构建播放列表并跳转播放界面
    fun playFromPosition(position: Int, dataList: List<*>? = ringtoneAdapter?.data) {
        // Only entries with itemType 1 enter the playlist. With rows [header, ringA, ad, ringB]
        // and position 3, the filtered list is [ringA, ringB], indexOf is 1, and playback is set
        // to start at ringB.
        val playlistBuilder = Playlist.Builder()
        // 过滤出铃声条目，并获得当前条目的索引
        val filterList = dataList?.filter {
            (it as RingToneMultiItem).itemType == 1
        } ?: emptyList()
        val indexOf = filterList.indexOf(dataList!![position])
        // Each kept entry must carry a ringtoneBean; a null one throws here.
        val list = filterList.map {
            (it as RingToneMultiItem).ringtoneBean!!
        }
        // Duration and play count are stored as text on the bean; text that is not a whole number
        // becomes 0.
        list.forEach { item ->
            val musicItem = MusicItem.Builder()
                .setMusicId(item.id)
                .setTitle(item.musicName)
                .setArtist(item.singer)
                .setAlbum(item.desc)
                .setDuration(item.duration.toIntOrNull() ?: 0)
                .setDefaults()
                .setPlayCount(item.playCount.toIntOrNull() ?: 0)
                .setUri(item.url)
                .setIconUri(item.iconUrl)
                .build()
            playlistBuilder.append(musicItem)
        }

        val playlist = playlistBuilder.build()
        // The index found above tells the player which playlist entry to start with; true is
        // passed as the third argument.
        getPlayerViewModel().setPlaylist(
            playlist,
            indexOf,
            true
        )

        // 跳转到播放界面
        val intent = Intent(requireContext(), PlayMusicActivity::class.java)
        // The play screen gets the tapped row's ringtone id under "ID", or an empty string when
        // that row has no bean.
        intent.putExtra(
            "ID", (dataList[position] as RingToneMultiItem).ringtoneBean?.id ?: ""
        )
        startActivity(intent)
    }

    private fun onSheetCancelClick(bottomSheetDialog: MyBottomSheetDialog, view: View) {
        bottomSheetDialog.dismiss()
    }

    /**
     * The feed ad is loaded into adFl only when the base class triggers the lazy load, not during
     * initView.
     */
    override fun lazyLoadData() {
        // 加载信息流广告
        adStartFeed(mDataBinding.adFl)
    }

    /**
     * Turns the feed ad back on: clears the remove flag, shows the slot, reloads the ad and
     * redraws every ringtone row.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onRemoveAdStartFeedEvent(event: AddAdStartFeed) {
        ProjectConfig.removeAdFeed = false
        mDataBinding.adFl.show()
        adStartFeed(mDataBinding.adFl)
        ringtoneAdapter?.notifyDataSetChanged()
    }

    /**
     * Turns the feed ad off: sets the remove flag, hides the slot and redraws every ringtone row,
     * without loading anything.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onRemoveAdStartFeedEvent(event: RemoveAdStartFeed) {
        ProjectConfig.removeAdFeed = true
        mDataBinding.adFl.hide()
        ringtoneAdapter?.notifyDataSetChanged()
    }
}
