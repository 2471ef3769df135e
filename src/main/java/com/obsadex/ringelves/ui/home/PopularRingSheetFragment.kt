/*
 * Shows the user's ring bill list with shortcuts to create a bill, open recent rings and open
 * favorites. mViewModel supplies ringBillList, which is pushed into bellListAdapter. An item's
 * more button stores its id in editorViewModel and opens a popup menu. The rename and delete
 * dialogs in that menu call editorViewModel, and its nameLiveData and deletedLiveData observers
 * then call mViewModel.loadRingBells to refresh the list. The list is also reloaded on every
 * onResume, and a feed ad is started lazily.
 */
package com.obsadex.ringelves.ui.home

import android.content.Intent
import android.view.View
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import com.obsadex.ringelves.R
import com.obsadex.ringelves.databinding.FragmentRingSheetPopularBinding
import com.obsadex.ringelves.repository.bean.RingBillBean
import com.obsadex.ringelves.repository.bean.RingBillTypeEnum
import com.obsadex.ringelves.ui.login.activity.LoginActivity
import com.obsadex.ringelves.ui.mine.activity.FavoriteActivity
import com.obsadex.ringelves.ui.mine.activity.RecentlyRingActivity
import com.obsadex.ringelves.ui.mine.activity.SongSheetActivity
import com.obsadex.ringelves.ui.mine.adapter.BellListAdapter
import com.obsadex.ringelves.ui.mine.viewmodel.EditorSongSheetActivityViewModel
import com.obsadex.ringelves.ui.mine.viewmodel.MyRingBillFragmentViewModel
import com.jallenia.base.base.AdBaseActivity
import com.jallenia.base.base.AdBaseLazyFragment
import com.gyf.immersionbar.ImmersionBar
import com.yqritc.recyclerviewflexibledivider.HorizontalDividerItemDecoration
import unnamed.DensityUtils
import unnamed.PrivacyDialogs
import unnamed.SheetPopupMenu
import unnamed.UserStore

/**
 * 热门歌单Fragment
 */
class PopularRingSheetFragment:AdBaseLazyFragment<MyRingBillFragmentViewModel, FragmentRingSheetPopularBinding>() {
    /**
     * ViewModelProvider(this) scopes this view model to the fragment rather than the activity, and
     * it is only created on first access.
     */
    private val editorViewModel: EditorSongSheetActivityViewModel by lazy {
        ViewModelProvider(this).get(
            EditorSongSheetActivityViewModel::class.java
        )
    }

    private val bellListAdapter:BellListAdapter by lazy {
        BellListAdapter()
    }

    companion object{
        fun newInstance(): PopularRingSheetFragment {
            return PopularRingSheetFragment()
        }
    }

    override fun getLayoutId(): Int {
        return R.layout.fragment_ring_sheet_popular
    }

    /**
     * 初始化数据监听
     */
    override fun initDataObserver() {
        //铃声单列表监听
        mViewModel.ringBillList.observe(this) {
            bellListAdapter.setList(it)
        }
        // Any emitted name triggers a reload, while a deletion triggers one only when the emitted
        // value is true.
        editorViewModel.nameLiveData.observe(this){
            mViewModel.loadRingBells()
        }
        editorViewModel.deletedLiveData.observe(this){
            if(it){
                mViewModel.loadRingBells()
            }
        }
    }

    override fun initVar() {
        super.initVar()
    }

    override fun initView() {
        ImmersionBar.with(this)
            .transparentStatusBar()
            .statusBarDarkFont(true)
            .init()
        //新建歌单
        mDataBinding.topLayout.setOnClickListener {
            createSheetIfLoggedIn()
        }
        mDataBinding.bottomLayout.setOnClickListener {
            startActivity(Intent(requireContext(), RecentlyRingActivity::class.java))
        }
        mDataBinding.middleLayout.setOnClickListener {
            startActivity(Intent(requireContext(), FavoriteActivity::class.java))
        }
        // The layout manager and divider are set before the adapter, so the first layout already
        // uses them.
        mDataBinding.recyclerView.layoutManager =
            LinearLayoutManager(
                requireContext()
            )
        // A color of 0 is fully transparent in ARGB, so the divider acts as an invisible 12dp gap
        // between rows.
        mDataBinding.recyclerView.addItemDecoration(
            HorizontalDividerItemDecoration.Builder(requireContext())
                .color(0)
                .size(DensityUtils.dp(12))
                .build())
        mDataBinding.recyclerView.adapter = bellListAdapter
        bellListAdapter.setOnItemClickListener { adapter, view, position ->
            val bean = adapter.data[position] as RingBillBean
            if(bean.type== RingBillTypeEnum.RING_BILL){
                SongSheetActivity.startActivity(requireContext(),
                    bean.id,
                    bean.title?:"",
                    bean.headUrl?:"",
                    bean.desc?:"")
            }
        }
        bellListAdapter.setItemClickListener { item,view ->
            //更多
            editorViewModel.setSheetId(item.id)
            showPopupMenu(view)
        }
    }

    override fun lazyLoadData() {
        // The feed ad is started only while the fragment is visible, so a hidden tab does not load
        // one.
        if (isFragmentVisible()) {
            adStartFeed(mDataBinding.adFl)
        }
    }

    override fun loadData() {
        super.loadData()
    }

    override fun onResume() {
        super.onResume()
        // The list reloads on each resume, so changes made in activities opened from here appear
        // on return.
        mViewModel.loadRingBells()
    }

    /**
     * 创建铃声单
     */
    private fun createSheetIfLoggedIn(){
        // Clicks that arrive while the fragment is not resumed are ignored, which prevents a
        // dialog or activity from opening from a background state.
        if (!isResumed){
            return
        }
        if(UserStore.isBound()){
            // The cast requires the host to be an AdBaseActivity. The entered name is passed to
            // mViewModel.searchRingBellsByName.
            PrivacyDialogs.showCreateRingBellDialog(requireActivity() as AdBaseActivity<*, *>){ name ->
                mViewModel.searchRingBellsByName(name)
            }
        }else{
            // Users who are not bound are sent to LoginActivity instead of the create dialog.
            startActivity(Intent(requireContext(), LoginActivity::class.java))
        }
    }

    /**
     * popup 菜单
     */
    private fun showPopupMenu(view: View) {
        // Each callback first shows a confirmation dialog, and nothing changes unless that dialog
        // reports confirm as true.
        SheetPopupMenu(
            requireActivity(),
            view,
            editCallback = {
                PrivacyDialogs.showModifyRingBillNameDialog(
                    requireContext()
                ) { confirm, name -> if (confirm) editorViewModel.updateSheetName(name) }
            },
            deleteCallback = {
                PrivacyDialogs.showDeleteRingBillDialog(
                    requireContext()
                ) { confirm -> if (confirm) editorViewModel.deleteSheet() }
            }
        ).show()
    }

}
