/*
 * Shows the user's own ringtone area: a horizontal row of ringtone collections, a
 * favorite-ringtone list with pull-to-refresh and paging, a feed ad and a bottom player bar.
 * initView sets up the views, adapters and click handlers. initDataObserver pushes the view
 * model's billList, ringtones and moreRingtones data into the two adapters. onResume and
 * pull-to-refresh reload both lists, while load-more appends the next page of favorites. Tapping a
 * favorite or Play all turns the whole favorite list into a player playlist and opens the play
 * screen; the per-item menu hands its actions to RingtoneActions and then reloads the lists.
 */
package com.obsadex.ringelves.ui.ranking

import android.content.Intent
import android.graphics.Color
import android.view.LayoutInflater
import android.view.View
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.obsadex.ringelves.R
import com.obsadex.ringelves.databinding.FragmentFreeRingtonesMineBinding
import com.obsadex.ringelves.databinding.MoreBottomSheetDialogBinding
import com.obsadex.ringelves.dialog.MyBottomSheetDialog
import com.obsadex.ringelves.repository.bean.RingBillBean
import com.obsadex.ringelves.repository.bean.RingBillTypeEnum
import com.obsadex.ringelves.ui.home.viewmodel.MoreSheetBean
import com.obsadex.ringelves.ui.home.viewmodel.RingtoneBean
import com.obsadex.ringelves.ui.login.activity.LoginActivity
import com.obsadex.ringelves.ui.mine.activity.SongSheetActivity
import com.obsadex.ringelves.ui.mine.adapter.BellListAdapter
import com.obsadex.ringelves.ui.mine.adapter.FavoriteRingAdapter
import com.obsadex.ringelves.ui.play.activity.PlayMusicActivity
import com.obsadex.ringelves.ui.play.adapter.MoreSheetAdapter
import com.obsadex.ringelves.ui.play.fragment.BottomBarFragment
import com.obsadex.ringelves.ui.ranking.viewmodel.FreeRingtonesMineViewModel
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
import unnamed.PrivacyDialogs
import com.scwang.smart.refresh.layout.api.RefreshLayout
import unnamed.RingtoneActions
import unnamed.UserStore

class FreeRingtonesMineFragment : AdBaseLazyFragment<FreeRingtonesMineViewModel,FragmentFreeRingtonesMineBinding>(),
    OnRefreshListener, OnLoadMoreListener{

    /**
     * Scoped to this fragment through ViewModelProvider(this) and created on first access, which
     * is the PlayerBinder.bind call at the top of initView.
     */
    private val playerViewModel: PlayerViewModel by lazy {
        ViewModelProvider(this).get(PlayerViewModel::class.java)
    }

    /**
     * Both adapters are set in initView; reading either before that throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var favoriteRingAdapter: FavoriteRingAdapter
    private lateinit var bellAdapter: BellListAdapter

    /**
     * Holds the layout passed to onRefresh or onLoadMore and stays null until the user first
     * pulls, so the finishRefresh and finishLoadMore calls in the observers do nothing for loads
     * started by onResume.
     */
    private var refreshLayout: RefreshLayout? = null

    companion object {
        fun newInstance(): FreeRingtonesMineFragment = FreeRingtonesMineFragment()
    }

    override fun getLayoutId(): Int = R.layout.n2

    /**
     * Builds the fragment's views first, then attaches the listeners that need the adapters
     * created inside the apply block.
     */
    override fun initView() {
        PlayerBinder.bind(requireContext(), playerViewModel)

        ImmersionBar.with(this).statusBarDarkFont(true).titleBarMarginTop(mDataBinding.statusBar).init()

        mDataBinding.apply {
            // Inside apply the binding is the innermost receiver, so refreshLayout here is the
            // binding's view, not the nullable field of the same name.
            refreshLayout.setEnableLoadMore(true)
            refreshLayout.setOnRefreshListener(this@FreeRingtonesMineFragment)
            refreshLayout.setOnLoadMoreListener(this@FreeRingtonesMineFragment)

            // 铃声合集（横向）
            bellRecycler.layoutManager = LinearLayoutManager(requireContext(), RecyclerView.HORIZONTAL, false)
            // Color 0 is fully transparent in ARGB, so this divider only adds a 16 dp gap between
            // collection cards.
            bellRecycler.addItemDecoration(
                VerticalDividerItemDecoration.Builder(requireContext())
                    .color(0)
                    .size(DensityUtils.dp2px(16))
                    .build()
            )
            bellAdapter = BellListAdapter().also { adapter ->
                bellRecycler.adapter = adapter
            }

            // 收藏列表（纵向）
            favoriteRecycler.layoutManager = LinearLayoutManager(requireContext())
            // Same approach vertically: an invisible 24 dp gap between favorite rows.
            favoriteRecycler.addItemDecoration(
                HorizontalDividerItemDecoration.Builder(requireContext())
                    .size(DensityUtils.dp2px(24))
                    .color(0)
                    .build()
            )
            // The lambda receives the row's bean and position and builds a new bottom sheet menu
            // each time it runs.
            favoriteRingAdapter = FavoriteRingAdapter { clickBean,clickPos ->
                val dialog = MyBottomSheetDialog(requireContext())
                val dialogViewBinding = MoreBottomSheetDialogBinding.inflate(LayoutInflater.from(requireContext()))
                val list = dialogViewBinding.list
                val adapter = MoreSheetAdapter()
                list.layoutManager = LinearLayoutManager(requireContext(), RecyclerView.VERTICAL, false)
                list.adapter = adapter

                val actions = RingtoneActions

                // 1. 查询并设置初始收藏状态
                actions.queryCollectState(requireContext() as AdBaseActivity<*, *>, clickBean.id ?: "") { isFavorite ->
                    adapter.favorite = isFavorite
                    adapter.notifyDataSetChanged() // 确保状态更新后刷新
                }

                // 2. 构建菜单项列表
                val moreList = actions.buildMoreSheetItems()
                adapter.setList(moreList)

                // 3. 设置列表点击事件
                adapter.setOnItemClickListener { sheetAdapter, _, position ->
                    val item = sheetAdapter.data[position] as MoreSheetBean
                    // 调用 RingtoneActions 中的统一处理方法
                    actions.handleMoreSheetClick(
                        activity = requireActivity() as AdBaseActivity<*, *>,
                        moreSheetBean = item,
                        ringtoneBean = clickBean,
                        isFavorite = adapter.favorite
                    )

                    // 延迟刷新数据
                    list.rootView.postDelayed({
                        mViewModel.refresh()
                        mViewModel.loadRingBell()
                    }, 500)

                    dialog.dismiss()
                }

                // 4. 设置关闭按钮事件
                dialogViewBinding.textTop.setOnClickListener { 
                    dialog.dismiss() 
                }

                // 5. 显示 Dialog
                dialog.setContentView(dialogViewBinding.getRoot())
                // Sets the view with id I1 in the dialog's window to transparent; if the window or
                // that view is missing, the call chain does nothing.
                dialog.window?.findViewById<View>(R.id.I1)?.setBackgroundColor(Color.TRANSPARENT)
                dialog.show()
            }

            // Inflated without a parent and added as a header, so it scrolls above the favorite
            // rows in the same RecyclerView.
            val header = LayoutInflater.from(requireContext()).inflate(R.layout.A3, null)
            favoriteRingAdapter.addHeaderView(header)
            favoriteRecycler.adapter = favoriteRingAdapter

            // 添加播放器
            childFragmentManager.beginTransaction().apply {
                replace(R.id.g3, BottomBarFragment())
                commit()
            }


        }

        // A collection of type CREATE opens the create flow; any other type opens its song sheet,
        // with null text fields passed as empty strings.
        bellAdapter.setOnItemClickListener { adapter, _, position ->
            val bean = adapter.data[position] as RingBillBean
            if (bean.type == RingBillTypeEnum.CREATE) {
                openCreateSheet()
            } else {
                SongSheetActivity.startActivity(
                    requireContext(),
                    bean.id,
                    bean.title ?: "",
                    bean.headUrl ?: "",
                    bean.desc ?: ""
                )
            }
        }
        // The position is passed on as the start index into a playlist built from the full adapter
        // data.
        favoriteRingAdapter.setOnItemClickListener { _, _, position ->
            val bean = favoriteRingAdapter.data?.getOrNull(position) as RingtoneBean
            playPlaylist(bean, position)
        }
        // 从第一首开始播放
        mDataBinding.playAll.setOnClickListener {
            // Does nothing when the data is null or empty; otherwise it plays from index 0.
            if ((favoriteRingAdapter.data?.size ?: 0) > 0) {
                val bean = favoriteRingAdapter.data?.getOrNull(0) as RingtoneBean
                playPlaylist(bean, 0)
            }
        }
    }

    override fun lazyLoadData() {
        adStartFeed(mDataBinding.flAd)
    }

    /**
     * Observed with the fragment as lifecycle owner, so updates are delivered only while it is
     * started.
     */
    override fun initDataObserver() {
        // 铃声合集
        mViewModel.billList.observe(this) {
            bellAdapter.setList(it)
        }
        // 收藏列表
        mViewModel.ringtones.observe(this) {
            // An empty result shows the empty-state layout; any non-empty result removes it before
            // the rows are replaced.
            if (it.isEmpty()) {
                favoriteRingAdapter.setEmptyView(R.layout.J0)
            } else {
                favoriteRingAdapter.removeEmptyView()
            }
            // setList replaces all rows, so a refresh discards pages that load-more appended.
            favoriteRingAdapter.setList(it)
            refreshLayout?.finishRefresh()
        }
        mViewModel.moreRingtones.observe(this) {
            // Appends the next page after the existing rows and leaves the empty-state view as it
            // is.
            favoriteRingAdapter.addData(it)
            refreshLayout?.finishLoadMore()
        }
    }

    /**
     * Both lists are fetched again each time the fragment comes back to the foreground.
     */
    override fun onResume() {
        super.onResume()
        mViewModel.loadRingBell()
        mViewModel.refresh()
    }

    /**
     * Stores the layout so the ringtones observer can end the refresh spinner; the collections
     * reload has no finish call of its own.
     */
    override fun onRefresh(refreshLayout: RefreshLayout) {
        this.refreshLayout = refreshLayout
        mViewModel.refresh()
        mViewModel.loadRingBell()
    }

    /**
     * Only the moreRingtones observer ends the load-more state.
     */
    override fun onLoadMore(refreshLayout: RefreshLayout) {
        this.refreshLayout = refreshLayout
        mViewModel.nextPage()
    }

    /**
     * clickPos picks the start track in the new playlist, while bean only supplies the ID extra
     * for the play screen.
     */
    private fun playPlaylist(bean: RingtoneBean, clickPos: Int) {
        // 以整个收藏列表构建播放列表
        val playlistBuilder = Playlist.Builder()
        for (row in favoriteRingAdapter.data ?: emptyList()) {
            val musicItem =
                MusicItem.Builder()
                    .setMusicId(row.id)
                    .setTitle(row.musicName)
                    .setArtist(row.singer)
                    .setAlbum(row.desc)
                    .setDuration(row.duration.toIntOrNull() ?: 0)
                    .setDefaults()
                    .setPlayCount(row.playCount.toIntOrNull() ?: 0)
                    .setUri(row.url)
                    .setIconUri(row.iconUrl)
                    .build()
            playlistBuilder.append(musicItem)
        }
        val playlist = playlistBuilder.build()
        // The playlist follows the adapter data order, so clickPos points at the same row the user
        // tapped.
        playerViewModel.setPlaylist(playlist, clickPos, true)

        val playIntent = Intent(requireContext(), PlayMusicActivity::class.java)
        playIntent.putExtra("ID", bean.id)
        startActivity(playIntent)
    }

    /**
     * Returns at once unless the fragment is resumed. Bound users get the create dialog, whose
     * callback result goes to createRingBell; everyone else is sent to the login screen.
     */
    fun openCreateSheet(){
        if (!isResumed){
            return
        }
        if (UserStore.isBound()){
            PrivacyDialogs.showCreateRingBellDialog(requireActivity() as AdBaseActivity<*, *>) {
                mViewModel.createRingBell(it)
            }
        } else {
            startActivity(Intent(requireContext(), LoginActivity::class.java))
        }
    }
}
