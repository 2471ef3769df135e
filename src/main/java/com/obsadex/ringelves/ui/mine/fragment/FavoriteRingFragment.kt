/*
 * Lists the user's favourite ringtones with pull-to-refresh and paging, and turns a row tap into
 * playback of the whole list. The fragment is its own refresh and load-more listener: a refresh
 * asks the view model for the first page, which arrives in ringList, and later pages arrive in
 * moreRingList. Playing builds a Playlist from the adapter rows, hands it to a fragment-scoped
 * PlayerViewModel bound in initView, and opens PlayMusicActivity. A logged-out user's row callback
 * instead opens a bottom sheet of actions whose clicks go to ShareSheetController and reload the
 * list.
 */
package com.obsadex.ringelves.ui.mine.fragment

import android.content.Intent
import android.graphics.Color
import android.view.LayoutInflater
import android.view.View
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.GridLayoutManager
import com.obsadex.ringelves.R
import com.obsadex.ringelves.databinding.CommonEmptyLayoutBinding
import com.obsadex.ringelves.databinding.FragmentFavoriteRingBinding
import com.obsadex.ringelves.databinding.MoreBottomSheetDialogBinding
import com.obsadex.ringelves.dialog.MyBottomSheetDialog
import com.obsadex.ringelves.ui.home.viewmodel.MoreSheetBean
import com.obsadex.ringelves.ui.home.viewmodel.RingtoneBean
import com.obsadex.ringelves.ui.mine.adapter.FavoriteRingAdapter2
import com.obsadex.ringelves.ui.mine.viewmodel.FavoriteRingFragmentViewModel
import com.obsadex.ringelves.ui.play.activity.PlayMusicActivity
import com.obsadex.ringelves.ui.play.adapter.MoreSheetAdapter
import com.obsadex.ringelves.ui.play.viewmodel.PlayMusicViewModel
import com.obsadex.ringelves.view.decoration.GridDividerItemDecoration
import com.jallenia.base.base.AdBaseActivity
import com.jallenia.base.base.BaseLazyFragment
import com.yqritc.recyclerviewflexibledivider.HorizontalDividerItemDecoration
import snow.player.audio.MusicItem
import snow.player.lifecycle.PlayerViewModel
import snow.player.playlist.Playlist
import unnamed.DensityUtils
import unnamed.DeviceUtils
import unnamed.NumberUtils
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener
import com.scwang.smart.refresh.layout.listener.OnRefreshListener
import unnamed.PlayerBinder
import com.scwang.smart.refresh.layout.api.RefreshLayout
import unnamed.ShareSheetController
import unnamed.AppConfig

/**
 * Registered in initView as both the refresh listener and the load-more listener of the layout.
 */
class FavoriteRingFragment :
    BaseLazyFragment<FavoriteRingFragmentViewModel, FragmentFavoriteRingBinding>(),
    OnRefreshListener,
    OnLoadMoreListener {
    /**
     * Scoped to the activity, so it outlives this fragment and is shared with anything else in the
     * activity that asks for it; it is created on first access in initDataObserver.
     */
    private val playMusicViewModel: PlayMusicViewModel by lazy {
        ViewModelProvider(requireActivity()).get(PlayMusicViewModel::class.java)
    }
    /**
     * Created in initView; observers and clicks reach it through safe calls.
     */
    private var adapter: FavoriteRingAdapter2? = null
    /**
     * Set in initView; playRingtone depends on it, so nothing may play before initView has run.
     */
    private lateinit var playerViewModel: PlayerViewModel
    private var ringtoneBean: RingtoneBean? = null
    /**
     * Readable from outside, but set only in onRefresh.
     */
    var refreshLayout: RefreshLayout? = null
        private set

    /**
     * True until the first onResume has run.
     */
    private var firstResume = true

    override fun getLayoutId(): Int {
        return R.layout.g2
    }

    override fun initDataObserver() {
        mViewModel.ringList.observe(this) {
            refreshLayout?.finishRefresh()
            // An empty result clears the rows, shows the shared empty layout and hides "play
            // all", since there is nothing to play.
            if (it.isEmpty()) {
                // A new empty view is inflated on every empty result.
                val binding = CommonEmptyLayoutBinding.inflate(
                    LayoutInflater.from(
                        requireContext()
                    )
                )
                adapter?.setEmptyView(binding.root)
                adapter?.setData(it)
                // Play all is hidden on an empty list and shown again by the next non-empty one.
                mDataBinding.tvPlayAll.visibility = View.GONE
            } else {
                adapter?.removeEmptyView()
                mDataBinding.tvPlayAll.visibility = View.VISIBLE
                // A non-empty first page is appended to the adapter's data.
                adapter?.setData(it)
                refreshLayout?.finishRefresh()
            }
        }

        mViewModel.moreRingList.observe(this) {
            // Later pages are passed with the extra true flag, then the load-more spinner is
            // stopped.
            adapter?.setData(it, true)
            refreshLayout?.finishLoadMore()
        }

        playMusicViewModel.getCollectState().observe(this) {
            // The collect result is applied only for VIP or logged-in users. Others keep the row's
            // current favorite flag.
            if (DeviceUtils.isVip() || DeviceUtils.isLogin()) {
                // This writes to the bean stored in ringtoneBean. Only that bean changes, and then
                // the whole list redraws.
                ringtoneBean?.isFavorite = it
                adapter?.notifyDataSetChanged()
            }
        }
    }

    /**
     * Called by the layout when the user pulls up past the last row.
     */
    override fun onLoadMore(refreshLayout: RefreshLayout) {
        mViewModel.loadNextPage()
    }

    override fun onRefresh(refreshLayout: RefreshLayout) {
        // The layout is only kept once a refresh has happened. Until then the finishRefresh and
        // finishLoadMore calls above do nothing.
        this.refreshLayout = refreshLayout
        mViewModel.refresh()
        if (DeviceUtils.isLogin()) {
            mViewModel.loadCenterInfo()
        }
    }

    override fun initView() {
        // The player view model lives with this fragment and is bound to the player before any row
        // can be played.
        playerViewModel = ViewModelProvider(this)[PlayerViewModel::class.java]
        PlayerBinder.bind(requireContext(), playerViewModel)
        // Refresh is switched on explicitly; load-more is left at the layout's setting.
        mDataBinding.refreshLayout.setEnableRefresh(true)
        mDataBinding.refreshLayout.setOnRefreshListener(this)
        mDataBinding.refreshLayout.setOnLoadMoreListener(this)

        // Colour 0 is fully transparent, so the 8dp divider is only spacing between rows.
        mDataBinding.recyclerView.addItemDecoration(
            HorizontalDividerItemDecoration.Builder(requireContext())
                .size(DensityUtils.dp(8))
                .color(0)
                .build()
        )

        // The adapter's callback receives the tapped bean and its position; a logged-in user plays
        // it, and anyone else gets the action sheet.
        adapter =
            FavoriteRingAdapter2(requireActivity()) { bean, position ->
                if (DeviceUtils.isLogin()) {
                    playRingtone(bean, position)
                } else {
                    // 创建 BottomSheetDialog
                    // =================== 更多 Bottom Sheet =====================
                    val dialog = MyBottomSheetDialog(requireContext())
                    val binding = MoreBottomSheetDialogBinding.inflate(
                        LayoutInflater.from(requireContext())
                    )
                    // The binding is freshly inflated, so this list starts with no decorations and
                    // no adapter.
                    val moreRecycler = binding.list
                    // Inside this lambda, adapter now means this MoreSheetAdapter, not the
                    // fragment's FavoriteRingAdapter2 field.
                    val adapter = MoreSheetAdapter()

                    // The column count is picked by the first matching device check, so the order
                    // of these branches matters.
                    val columnCount: Int = when {
                        DeviceUtils.isPad() -> 6
                        DeviceUtils.isFoldable() || DeviceUtils.isFlip() -> 5
                        DeviceUtils.isTablet() -> 5
                        DeviceUtils.isWideScreen() -> 3
                        DeviceUtils.isLandscape() -> 6
                        DeviceUtils.isHuawei() -> 5
                        DeviceUtils.isMiui() -> 1
                        DeviceUtils.isFoldDevice() -> 5
                        DeviceUtils.isTv() -> 3
                        (DeviceUtils.isRewardEnabled() && !AppConfig.isAdEnabled()) -> 5
                        else -> 4
                    }
                    // For example, a Huawei device that is none of pad, foldable, flip, tablet,
                    // wide screen or landscape gets 5 columns, and a MIUI device in the same
                    // position gets 1.
                    val manager = GridLayoutManager(requireContext(), columnCount)
                    // The decoration is only added when none is present, so reopening never stacks
                    // spacing. Its count comes from its own checks below, not from columnCount.
                    if (moreRecycler.itemDecorationCount == 0) {
                        // For a device that matches only isMiui, this gives 4, or 5 with rewards
                        // on and ads off, while columnCount above is 1.
                        val spaceCount: Int = if (DeviceUtils.isPad()) {
                            6
                        } else if (DeviceUtils.isFoldable() || DeviceUtils.isFlip() || DeviceUtils.isTablet()) {
                            5
                        } else if (DeviceUtils.isWideScreen()) {
                            3
                        } else if (DeviceUtils.isLandscape()) {
                            6
                        } else if (DeviceUtils.isHuawei() || DeviceUtils.isFoldDevice()) {
                            5
                        } else if (DeviceUtils.isTv()) {
                            3
                        } else if (DeviceUtils.isRewardEnabled() && !AppConfig.isAdEnabled()) {
                            5
                        } else {
                            4
                        }
                        // The spacing is 10dp on every device; only the top margin varies.
                        val spacing = DensityUtils.dp(10)
                        // Only wide screens get an 8dp top margin. Everything else gets 0.
                        val topMargin = if (DeviceUtils.isWideScreen()) {
                            DensityUtils.dp(8)
                        } else {
                            DensityUtils.dp(0)
                        }
                        moreRecycler.addItemDecoration(
                            GridDividerItemDecoration(
                                spaceCount,
                                spacing,
                                topMargin
                            )
                        )
                    }
                    // The layout manager and adapter are set after the decoration and before any
                    // items are added.
                    moreRecycler.layoutManager = manager
                    moreRecycler.adapter = adapter

                    // For these users, the sheet's favorite state is fetched for this ringtone and
                    // redrawn when it arrives. The item list is the same on both branches.
                    if (DeviceUtils.isFreeUser() || DeviceUtils.isFoldDevice() || DeviceUtils.isRewardEnabled()) {
                        // The host activity must be an AdBaseActivity, or the cast throws
                        // ClassCastException.
                        ShareSheetController.queryCollectState(
                            requireContext() as AdBaseActivity<*, *>,
                            bean.id
                        ) { collect ->
                            adapter.favorite = collect
                            adapter.notifyDataSetChanged()
                        }
                        // The items are set at once, without waiting for the collect answer;
                        // favorite is filled in later by the callback.
                        adapter.setList(ShareSheetController.buildOwnedSheetItems())
                    } else {
                        adapter.setList(ShareSheetController.buildOwnedSheetItems())
                    }

                    // Every sheet item is expected to be a MoreSheetBean; the cast throws
                    // otherwise.
                    adapter.setOnItemClickListener { clickedAdapter, _, itemPosition ->//更多按钮点击事件
                        val item = clickedAdapter.data[itemPosition] as MoreSheetBean
                        // isFavorite is read at click time, so it reflects the collect answer only
                        // if that answer has arrived; toDetail plays the row at its original list
                        // position.
                        ShareSheetController.handleMoreSheetClick(
                            requireActivity() as AdBaseActivity<*, *>,
                            item,
                            bean,
                            toDetail = {
                                playRingtone(bean, position)
                            },
                            isFavorite = adapter.favorite
                        )
                        // 关闭弹窗或刷新
                        moreRecycler.rootView.postDelayed({
                            // After a short delay, reload the first page so any change made by the
                            // sheet action shows up. The dialog is closed right away.
                            mViewModel.loadFavoriteRings(1)
                        }, 500)
                        dialog.dismiss()
                    }

                    // 设置关闭按钮监听
                    binding.textTop.setOnClickListener {
                        // The top text closes the sheet without an action.
                        dialog.dismiss()
                    }

                    // 绑定 BottomSheetDialog 布局
                    dialog.setContentView(binding.root)
                    // The dialog container is made transparent, so the inflated layout's own
                    // background is what shows.
                    val sheet = dialog.window?.findViewById<View>(R.id.I1)
                    sheet?.setBackgroundColor(Color.TRANSPARENT)
                    // 显示 BottomSheetDialog
                    dialog.show()
                }
            }

        // The adapter was assigned just above, so it is non-null here.
        adapter!!.bindRecyclerView(mDataBinding.recyclerView)

        // The position must point at a loaded RingtoneBean; a null from getOrNull or another item
        // type makes the cast throw.
        adapter?.setOnItemClickListener { _, position ->
            val bean = adapter?.data?.getOrNull(position) as RingtoneBean
            playRingtone(bean, position)
        }

        // The same handler is used by playAll.
        mDataBinding.tvPlayAll.setOnClickListener(this::onPlayAllClick)
    }

    /** Plays the loaded favourites from the first row, as the play-all button does. */
    fun playAll() = onPlayAllClick(mDataBinding.tvPlayAll)

    private fun onPlayAllClick(view: View) {
        val data = adapter?.data
        // Play only when at least one row is loaded. Playback starts from the first row.
        if (data != null && data.size > 0) {
            // Row 0 must be a RingtoneBean for the cast to succeed.
            val bean = adapter?.data?.getOrNull(0) as RingtoneBean
            playRingtone(bean, 0)
        }
    }

    override fun lazyLoadData() {
        // This starts a refresh through the layout and then clears the view model's list.
        mDataBinding.refreshLayout.autoRefresh()
        mViewModel.clearList()
    }

    override fun onResume() {
        super.onResume()
        // Skip the first resume, because lazyLoadData already starts the initial load. Later
        // resumes, e.g. back from the player, reload the list.
        if (!firstResume) { // 第一次不刷新
            mViewModel.refresh()
        }
        firstResume = false
    }

    /**
     * i is the row's position and becomes the start index below; bean is used only for the id sent
     * to the player screen.
     */
    private fun playRingtone(bean: RingtoneBean, i: Int) {
        // Only RingtoneBean rows become music items, in display order, so positions match playlist
        // indices only while every row is a RingtoneBean.
        val playlistBuilder = Playlist.Builder()
        (adapter?.data?.filterIsInstance<RingtoneBean>() ?: emptyList()).forEach {
            // Each row maps id, musicName, singer, desc, url and iconUrl to the item; duration and
            // playCount go through NumberUtils.toInt, and a null result becomes 0.
            playlistBuilder.append(
                MusicItem.Builder()
                    .setMusicId(it.id)
                    .setTitle(it.musicName)
                    .setArtist(it.singer)
                    .setAlbum(it.desc)
                    .setDuration(NumberUtils.toInt(it.duration) ?: 0)
                    .setDefaults()
                    .setPlayCount(NumberUtils.toInt(it.playCount) ?: 0)
                    .setUri(it.url)
                    .setIconUri(it.iconUrl)
                    .build()
            )
        }
        val playlist = playlistBuilder.build()

        // Start playback at index i of a playlist built from the whole adapter list. The list is
        // in display order, so i must be an adapter position.
        playerViewModel.setPlaylist(playlist, i, true)
        val intent = Intent(requireContext(), PlayMusicActivity::class.java)
        // The player screen gets only the ringtone id. Playback itself was already started through
        // playerViewModel above.
        intent.putExtra("ID", bean.id)
        startActivity(intent)
    }
}
