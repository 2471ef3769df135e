/*
 * Shows ringtone ranking lists under five tabs and lets the user play them or open a share sheet.
 * Choosing a tab maps its label to a numeric list type, stores it in tabIndex, resets page to 1
 * and requests a fresh list, which rankLiveData delivers to the adapter. Load-more reuses tabIndex
 * with an incremented page, and pageRankLiveData delivers that result. Tapping a row's play
 * control turns every current row into a player playlist that starts at that row; the other
 * control opens a bottom sheet whose actions can also lead to playback.
 */
package com.obsadex.ringelves.ui.show.fragment

import android.content.Intent
import android.graphics.Color
import android.view.LayoutInflater
import android.view.View
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import com.obsadex.ringelves.R
import com.obsadex.ringelves.databinding.FragmentShowRankBinding
import com.obsadex.ringelves.databinding.MoreBottomSheetDialogBinding
import com.obsadex.ringelves.dialog.MyBottomSheetDialog
import com.obsadex.ringelves.repository.bean.ColorRingListItemBean
import com.obsadex.ringelves.ui.crbt.viewmodel.CrbtFragmentViewModel
import com.obsadex.ringelves.ui.district.adapter.HotFreeTabAdapter
import com.obsadex.ringelves.ui.home.viewmodel.MoreSheetBean
import com.obsadex.ringelves.ui.home.viewmodel.RingtoneBean
import com.obsadex.ringelves.ui.play.activity.PlayMusicActivity
import com.obsadex.ringelves.ui.play.adapter.MoreSheetAdapter
import com.obsadex.ringelves.view.decoration.GridDividerItemDecoration
import com.chad.library.adapter.base.BaseQuickAdapter
import com.jallenia.base.base.AdBaseActivity
import com.jallenia.base.base.AdBaseLazyFragment
import com.google.android.material.tabs.TabLayout
import snow.player.audio.MusicItem
import snow.player.lifecycle.PlayerViewModel
import snow.player.playlist.Playlist
import unnamed.AdStateChecks
import unnamed.parseIntOrNull
import unnamed.PlayerBinder
import unnamed.ShareSheetController

class ShowRankFragment : AdBaseLazyFragment<CrbtFragmentViewModel, FragmentShowRankBinding>() {

    companion object {
        fun newInstance(): ShowRankFragment {
            return ShowRankFragment()
        }
    }

    private var adapter: HotFreeTabAdapter? = null
    /**
     * The Lazy is kept separately so the property below can delegate to it;
     * ViewModelProvider(this) scopes the player view model to this fragment.
     */
    private val playerViewModelLazy = lazy { ViewModelProvider(this).get(PlayerViewModel::class.java) }
    private val playerViewModel: PlayerViewModel by playerViewModelLazy

    override fun initDataObserver() {

        // Paged results are passed to the adapter with the extra true argument, while full tab
        // loads below omit it and also scroll to the top.
        mViewModel.pageRankLiveData.observe(this) {
            // A null data field becomes an empty list, so the adapter always receives a non-null
            // list.
            adapter?.setData((it.data ?: ArrayList()).toMutableList(), true)
            // Ends the load-more indicator that the load-more listener started.
            mDataBinding.smartRefreshLayout.finishLoadMore(true)
        }

        mViewModel.rankLiveData.observe(this) {
            adapter?.setData((it.data ?: ArrayList()).toMutableList())
            mDataBinding.smartRefreshLayout.finishLoadMore(true)
            // Returns to the first row because a tab change replaces the whole list.
            mDataBinding.recyclerView.scrollToPosition(0)
        }

    }

    override fun getLayoutId(): Int {
        return R.layout.m3
    }

    /**
     * List type of the selected tab; the default of 1 matches the type requested by lazyLoadData.
     */
    private var tabIndex = 1
    /**
     * Page of the current tab that was last requested; it is reset to 1 on every tab change.
     */
    private var page = 1

    override fun initVar() {
        super.initVar()
        // Binds the player view model before the player is used, because playPlaylist depends on
        // it.
        PlayerBinder.bind(requireContext(), playerViewModel)
    }

    override fun initView() {
        mDataBinding.tabLayout.addTab(mDataBinding.tabLayout.newTab().setText("热门榜"))
        mDataBinding.tabLayout.addTab(mDataBinding.tabLayout.newTab().setText("流行榜"))
        mDataBinding.tabLayout.addTab(mDataBinding.tabLayout.newTab().setText("怀旧榜"))
        mDataBinding.tabLayout.addTab(mDataBinding.tabLayout.newTab().setText("搞笑榜"))
        mDataBinding.tabLayout.addTab(mDataBinding.tabLayout.newTab().setText("定制榜"))

        mDataBinding.tabLayout.addOnTabSelectedListener(object :
            TabLayout.OnTabSelectedListener {
            override fun onTabSelected(tab: TabLayout.Tab?) {
                // Tabs are matched by their label, so these strings must equal those passed to
                // addTab. The list types do not follow tab order: the five tabs map to 1, 4, 5, 3
                // and 2.
                when (tab?.text) {
                    "热门榜" -> {
                        page = 1
                        tabIndex = 1
                        mViewModel.loadRankList(1)
                    }

                    "流行榜" -> {
                        page = 1
                        tabIndex = 4
                        mViewModel.loadRankList(4)
                    }

                    "怀旧榜" -> {
                        page = 1
                        tabIndex = 5
                        mViewModel.loadRankList(5)
                    }

                    "搞笑榜" -> {
                        page = 1
                        tabIndex = 3
                        mViewModel.loadRankList(3)
                    }

                    "定制榜" -> {
                        page = 1
                        tabIndex = 2
                        mViewModel.loadRankList(2)
                    }
                }
            }

            // Unselecting or reselecting a tab does nothing, so tapping the current tab does not
            // reload it.
            override fun onTabUnselected(tab: TabLayout.Tab?) {

            }

            override fun onTabReselected(tab: TabLayout.Tab?) {

            }
        })

        adapter = HotFreeTabAdapter(requireActivity())
        // Only these two child views send clicks to the listener below.
        adapter?.setChildClickIds(R.id.Z0,R.id.V5)
        adapter?.setOnItemChildClickListener { viewId, _, position ->
            val hotListBean = this.adapter!!.data[position] as ColorRingListItemBean
            if (viewId == R.id.Z0) {
                playPlaylist(hotListBean.id,position)
            } else if (viewId == R.id.V5) {

                // Null fields become empty strings so the bean always has non-null values; the
                // trailing true is passed the same for every ranking row.
                val ringtoneBean = RingtoneBean(
                    hotListBean.id ?: "",
                    hotListBean.audiourl ?: "",
                    hotListBean.imgurl ?: "",
                    hotListBean.title ?: "",
                    hotListBean.singer ?: "",
                    hotListBean.duration ?: "",
                    hotListBean.listencount ?: "",
                    hotListBean.aword ?: "",
                    true,
                    hotListBean
                )
                showMoreSheetDialog(ringtoneBean,position)
            }
        }
        mDataBinding.recyclerView.adapter = adapter
        mDataBinding.recyclerView.layoutManager = LinearLayoutManager(requireContext())

        mDataBinding.smartRefreshLayout.setOnLoadMoreListener {
            // The page is incremented before the request, so the first load-more after a tab
            // change asks for page 2.
            page++
            mViewModel.loadPageRank(tabIndex, page)
        }

    }

    /**
     * Builds a fresh sheet on each call; its actions act on the given ringtone, and position is
     * kept so the detail action can start playback from the same row.
     */
    private fun showMoreSheetDialog(ringtoneBean: RingtoneBean,position: Int) {
        val dialog = MyBottomSheetDialog(requireContext())

        val inflate = MoreBottomSheetDialogBinding.inflate(LayoutInflater.from(requireContext()))

        val list = inflate.list
        val moreSheetAdapter = MoreSheetAdapter()
        // Uses 4 columns on large screens or tablets and 6 otherwise.
        val gridLayoutManager = GridLayoutManager(
            requireContext(), if (AdStateChecks.isLargeScreen()
                || AdStateChecks.isTablet()
            ) {
                4
            } else {
                6
            }
        )
        // The check adds the divider decoration only when the list has none, so dividers do not
        // stack.
        if (list.itemDecorationCount == 0) {
            list.addItemDecoration(
                GridDividerItemDecoration(
                    if (AdStateChecks.isLargeScreen()) 4 else 6,
                    10,
                    0
                )
            )
        }
        list.layoutManager = gridLayoutManager
        list.adapter = moreSheetAdapter
        // 使用共享的数据构建方法
        moreSheetAdapter.setList(ShareSheetController.instance.buildOwnedSheetItems())
        moreSheetAdapter.setOnItemClickListener { adapter: BaseQuickAdapter<*, *>, _: View, pos: Int ->
            val bean = adapter.data[pos] as MoreSheetBean
            // The controller receives the ringtone and a detail callback that starts the same
            // playback as the row's play control.
            ShareSheetController.instance.handleMoreSheetClick(
                activity = requireActivity() as AdBaseActivity<*, *>,
                moreSheetBean = bean,
                ringtoneBean = ringtoneBean,
                toDetail = { playPlaylist(ringtoneBean.id, position) },
            )
            // The sheet closes after any action is chosen.
            dialog.dismiss()
        }
        //取消弹窗
        inflate.textTop.setOnClickListener {
            dialog.dismiss()
        }

        dialog.setContentView(inflate.root)
        //把系统底色去掉
        val window = dialog.window
        // Makes the window's container view transparent so that only the inflated layout's own
        // background shows.
        window?.findViewById<View>(R.id.I1)?.setBackgroundColor(Color.TRANSPARENT)
        dialog.show()
    }


    /**
     * The first visible load requests list type 1, the type of the first tab.
     */
    override fun lazyLoadData() {
        mViewModel.loadRankList(1)
    }


    /**
     * The playlist holds every row currently in the adapter, not only the tapped one, so position
     * selects the starting track within it.
     */
    private fun playPlaylist(id:String?,position:Int){

        val playlist =
            Playlist.Builder().apply {
                adapter?.data?.forEach {
                    val musicItem =
                        MusicItem.Builder()
                            .setMusicId(it.id?:"")
                            .setTitle(it.title?:"")
                            .setArtist(it.singer?:"")
                            .setAlbum(it.aword?:"")
                            .setDuration(it.duration?.parseIntOrNull() ?: 0)
                            .setDefaults()
                    append(
                        musicItem
                            .setPlayCount(it.listencount?.parseIntOrNull() ?: 0)
                            .setUri(it.audiourl?:"")
                            .setIconUri(it.imgurl?:"")
                            .build()
                    )
                }
            }.build()
        // The view model receives the whole list with position as the starting track.
        playerViewModel.setPlaylist(
            playlist,
            position,
            true
        )
        val intent = Intent(
            requireContext(),
            PlayMusicActivity::class.java
        )
        // A null id is sent as an empty string, so the ID extra is always present.
        intent.putExtra("ID", id ?: "")
        startActivity(intent)
    }
}
