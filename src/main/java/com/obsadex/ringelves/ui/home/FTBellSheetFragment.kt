/*
 * Shows the user's ring bill list, their collection total and a feed ad, and lets them create,
 * rename, delete or open a bill. RankingViewModel (mViewModel) fetches bills and center info, and
 * its LiveData observers push the results into bellListAdapter and the count text. Rename and
 * delete go through editorViewModel, which must first be given the sheet id of the tapped row.
 * When that edit succeeds, its LiveData triggers a bill refetch. onResume and loadData both
 * refetch, so the list is refreshed each time the page comes back.
 */
package com.obsadex.ringelves.ui.home

import android.content.Intent
import android.view.ViewGroup
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import com.obsadex.ringelves.R
import com.obsadex.ringelves.databinding.FragmentFtBellSheetBinding
import com.obsadex.ringelves.event.AddAdStartFeed
import com.obsadex.ringelves.repository.bean.RingBillBean
import com.obsadex.ringelves.repository.bean.RingBillTypeEnum
import com.obsadex.ringelves.ui.login.activity.LoginActivity
import com.obsadex.ringelves.ui.mine.activity.FavoriteActivity
import com.obsadex.ringelves.ui.mine.activity.SongSheetActivity
import com.obsadex.ringelves.ui.mine.adapter.BellListAdapter
import com.obsadex.ringelves.ui.mine.viewmodel.EditorSongSheetActivityViewModel
import com.obsadex.ringelves.ui.ranking.viewmodel.RankingViewModel
import com.jallenia.base.base.AdBaseActivity
import com.jallenia.base.base.AdBaseLazyFragment
import com.jallenia.base.config.ProjectConfig
import com.jallenia.base.util.ToastUtil
import com.gyf.immersionbar.ImmersionBar
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import snow.player.lifecycle.PlayerViewModel
import unnamed.ItemActionMenu
import unnamed.PlayerBinder
import unnamed.PrivacyDialogs
import unnamed.UserStore
import unnamed.show

class FTBellSheetFragment : AdBaseLazyFragment<RankingViewModel, FragmentFtBellSheetBinding>() {

    private var selectedPosition = -1
    private var editPosition = -1

    //音乐播放器相关
    private val playerViewModel by lazy { ViewModelProvider(this).get(PlayerViewModel::class.java) }

    /**
     * Does nothing unless the fragment is resumed. Bound users get a name dialog whose result goes
     * to mViewModel.createBill, and the list then comes back through ringBillList. Other users are
     * sent to LoginActivity.
     */
    fun showCreateDialog() {
        if (!isResumed) return

        // 已登录 -> 创建歌单
        if (UserStore.isBound()) {
            PrivacyDialogs.showCreateRingBellDialog(requireActivity() as AdBaseActivity<*, *>) { name ->
                mViewModel.createBill(name)
            }
        } else {
            // 未登录 -> 去登录页
            startActivity(Intent(requireContext(), LoginActivity::class.java))
        }
    }

    private val bellListAdapter by lazy {
        BellListAdapter()
    }

    private val editorViewModel by lazy {
        ViewModelProvider(this).get(EditorSongSheetActivityViewModel::class.java)
    }

    override fun getLayoutId(): Int {
        return R.layout.r2
    }

    /**
     * The title bar is pushed below the status bar with light status-bar text, and the player is
     * bound before any view setup runs.
     */
    override fun initVar() {
        super.initVar()
        ImmersionBar.with(this)
            .titleBarMarginTop(mDataBinding.titleBar)
            .statusBarDarkFont(false).init()
        initPlayer()
    }

    private fun initPlayer() {
        PlayerBinder.bind(
            requireContext(),
            playerViewModel,
        )
    }

    override fun initView() {
        mDataBinding.recyclerView.layoutManager = LinearLayoutManager(requireContext())
        mDataBinding.recyclerView.adapter = bellListAdapter

        // A row of type CREATE is the "new bill" entry and opens the create flow. Any other row
        // opens SongSheetActivity, with null title, cover, description or count passed as empty
        // strings.
        bellListAdapter.setOnItemClickListener { adapter, view, position ->
            val item = adapter.data[position] as RingBillBean
            if (item.type == RingBillTypeEnum.CREATE) {
                showCreateDialog()
            } else {
                val activity = requireContext()
                SongSheetActivity.startActivity(
                    activity,
                    item.id,
                    item.title ?: "",
                    item.headUrl ?: "",
                    item.desc ?: "",
                    item.count ?: "",
                )
            }
        }
        bellListAdapter.addChildClickViewIds(R.id.q4)
        // The tapped row's sheet id is stored on editorViewModel before the menu opens. Rename and
        // delete then act on that id, which stays set until the next child click.
        bellListAdapter.setOnItemChildClickListener { adapter, view, position ->
            editorViewModel.setSheetId((bellListAdapter.data[position] as RingBillBean).id)
            when(view.id) {
                R.id.q4 -> {
                    ItemActionMenu(
                        view,
                        {
                            // The new name is sent only when the dialog is confirmed; cancelling
                            // leaves the bill unchanged.
                            PrivacyDialogs.showModifyRingBillNameDialog(requireContext()) { confirm, content ->
                                if (confirm) {
                                    editorViewModel.updateSheetName(content)
                                }
                            }
                        },
                        {
                            PrivacyDialogs.showDeleteRingBillDialog(requireContext()) { confirm ->
                                if (confirm) {
                                    editorViewModel.deleteSheet()
                                }
                            }
                        }
                    ).show()
                }
            }
        }

        mDataBinding.favoriteLayout.setOnClickListener {
            // 跳转到收藏页 FavoriteActivity
            startActivity(Intent(requireContext(), FavoriteActivity::class.java))
        }
    }

    override fun initDataObserver() {
        // Each emission replaces the whole adapter list rather than merging into it.
        mViewModel.ringBillList.observe(this) {
            bellListAdapter.setList(it)
        }
        mViewModel.centerInfoLive.observe(this) { info ->
            val collectSongCount = info?.ringCollectCounts?.toIntOrNull() ?: 0
            val collectVideoCount = info?.videoCollectCounts?.toIntOrNull() ?: 0
            mDataBinding.tvCollectCount.text = "共" + (collectSongCount + collectVideoCount) + "首"
        }
        // A rename result refetches bills so the new name appears, then shows a toast.
        editorViewModel.nameLiveData.observe(this) {
            mViewModel.fetchRingBills()
            ToastUtil.showShort("修改成功")
        }
        editorViewModel.deletedLiveData.observe(this) {
            ToastUtil.showLong("删除成功")
            mViewModel.fetchRingBills()
        }
    }

    /**
     * The feed ad is requested only on lazy load, into the binding's adView.
     */
    override fun lazyLoadData() {
        adStartFeed(mDataBinding.adView)
    }

    override fun loadData() {
        super.loadData()
        mViewModel.fetchRingBills()
        mViewModel.fetchCenterInfo()
    }


    /**
     * Runs on the main thread for AddAdStartFeed events. It reloads a feed ad only when the
     * container with id e exists and is empty, so an ad already shown is not loaded twice. The
     * host activity must be an AdBaseActivity for the cast to succeed.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onRemoveAdStartFeedEvent(event: AddAdStartFeed) {
        ProjectConfig.removeAdFeed = false
        // 广告容器为空时重新加载信息流广告
        view?.findViewById<ViewGroup>(R.id.e)?.let {
            if (it.childCount < 1) {
                (context as AdBaseActivity<*,*>).adStartFeed(it)
                it.show()
            }
        }
    }

    /**
     * Every resume refetches bills, center info, the bell count and local rings, so edits made in
     * pages opened from here show on return.
     */
    override fun onResume() {
        super.onResume()
        mViewModel.fetchRingBills()
        mViewModel.fetchCenterInfo()
        mViewModel.fetchRingBellCount()
        mViewModel.loadLocalRings(requireContext())
    }

    companion object {
        fun newInstance(): FTBellSheetFragment {
            val fragment = FTBellSheetFragment()
            return fragment
        }
    }
}
