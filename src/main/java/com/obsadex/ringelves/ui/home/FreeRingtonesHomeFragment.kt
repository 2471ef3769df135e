/*
 * Shows a home screen with a banner carousel, a horizontal row of category tabs and a paged list
 * of ringtones that supports pull-to-refresh and load-more. lazyLoadData calls loadSingers and
 * loadCategories. The categoryCols observer then picks the first tab's id as ringId and calls
 * resetPage; the ringList and ringListMore observers fill the list. Tapping a row builds a
 * Playlist from every loaded row, hands it to the shared PlayerViewModel and opens
 * PlayMusicActivity. The fragment also acts as the DialogCallback for the startup dialogs,
 * answering the permission and agreement requests that DialogSequencer raises.
 */
package com.obsadex.ringelves.ui.home

import android.content.Intent
import android.graphics.Color
import android.view.LayoutInflater
import android.view.View
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import com.obsadex.ringelves.R
import com.obsadex.ringelves.databinding.CommonEmptyLayoutBinding
import com.obsadex.ringelves.databinding.FragmentFreeRingtonesHomeBinding
import com.obsadex.ringelves.databinding.MoreBottomSheetDialogBinding
import com.obsadex.ringelves.dialog.MyBottomSheetDialog
import com.obsadex.ringelves.repository.bean.RingGetRingInfoDataBean
import com.obsadex.ringelves.teenage.TeenageModeController
import com.obsadex.ringelves.ui.dialog.MemberBenefitsDialog
import com.obsadex.ringelves.ui.home.adapter.XreeRingListAdapter
import com.obsadex.ringelves.ui.home.adapter.XreeRingTitleAdapter
import com.obsadex.ringelves.ui.home.viewmodel.MoreSheetBean
import com.obsadex.ringelves.ui.home.viewmodel.RingtoneBean
import com.obsadex.ringelves.ui.main.MainActivity
import com.obsadex.ringelves.ui.mine.adapter.MyBannerImageAdapter
import com.obsadex.ringelves.ui.play.activity.PlayMusicActivity
import com.obsadex.ringelves.ui.play.adapter.MoreSheetAdapter
import com.obsadex.ringelves.ui.play.fragment.BottomBarFragment
import com.obsadex.ringelves.ui.ranking.HotSingerActivity
import com.obsadex.ringelves.ui.ranking.viewmodel.FreeRingtonesHomeViewModel
import com.obsadex.ringelves.ui.search.SearchActivity
import com.jallenia.base.base.AdBaseActivity
import com.jallenia.base.base.AdBaseLazyFragment
import com.jallenia.base.util.MMKVUtil
import com.jallenia.base.util.ToastUtil
import com.gyf.immersionbar.ImmersionBar
import com.youth.banner.indicator.RectangleIndicator
import com.youth.banner.listener.OnPageChangeListener
import com.yqritc.recyclerviewflexibledivider.HorizontalDividerItemDecoration
import com.yqritc.recyclerviewflexibledivider.VerticalDividerItemDecoration
import snow.player.audio.MusicItem
import snow.player.lifecycle.PlayerViewModel
import snow.player.playlist.Playlist
import unnamed.AgreementChain
import unnamed.DialogCallback
import unnamed.DialogSequencer
import unnamed.DensityUtils
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener
import com.scwang.smart.refresh.layout.listener.OnRefreshListener
import unnamed.PermissionChain
import unnamed.PlayerBinder
import unnamed.PrivacyDialogs
import com.scwang.smart.refresh.layout.api.RefreshLayout
import unnamed.ShareSheetController
import unnamed.ViewClickExt

class FreeRingtonesHomeFragment :
    AdBaseLazyFragment<FreeRingtonesHomeViewModel, FragmentFreeRingtonesHomeBinding>(), DialogCallback,
    OnRefreshListener, OnLoadMoreListener {
    /**
     * Created on first use with this fragment as the store owner, so the bind in initVar and
     * setPlaylist in playRingtone act on the same instance.
     */
    private val playerViewModel by lazy {
        ViewModelProvider(this).get(PlayerViewModel::class.java)
    }

    /**
     * Both adapters are assigned in initView before setupListeners runs; reading either one
     * earlier throws UninitializedPropertyAccessException.
     */
    private lateinit var titleAdapter: XreeRingTitleAdapter
    private lateinit var mAdapter: XreeRingListAdapter
    /**
     * Stays null until the first onRefresh or onLoadMore, so list results before that finish
     * nothing. Afterwards every later result finishes this same layout, whatever started the load.
     */
    var refreshLayout: RefreshLayout? = null
        private set

    override fun getLayoutId() = R.layout.m2

    override fun initView() {
        ImmersionBar.with(this)
            .statusBarDarkFont(false)
            .titleBarMarginTop(mDataBinding.c)
            .init()

        mDataBinding.f.setEnableLoadMore(true)
        // The fragment itself is registered for both callbacks, which route to resetPage and
        // nextPage below.
        mDataBinding.f.setOnRefreshListener(this)
        mDataBinding.f.setOnLoadMoreListener(this)
        mDataBinding.e.apply {
            layoutManager =
                LinearLayoutManager(requireContext(), LinearLayoutManager.HORIZONTAL, false)
            // Colour 0 is fully transparent ARGB, so this divider adds only 30dp of spacing
            // between tabs; the list below gets 24dp the same way.
            addItemDecoration(
                VerticalDividerItemDecoration.Builder(requireContext()).color(0)
                    .size(DensityUtils.dpToPx(30))
                    .build()
            )
            titleAdapter = XreeRingTitleAdapter().also {
                adapter = it
            }

        }

        mDataBinding.d.apply {
            addItemDecoration(
                HorizontalDividerItemDecoration.Builder(requireContext()).color(0)
                    .size(DensityUtils.dpToPx(24))
                    .build()
            )
            mAdapter = XreeRingListAdapter(requireActivity())
            // The list adapter attaches itself through bindRecyclerView rather than through
            // assignment to adapter.
            mAdapter.bindRecyclerView(mDataBinding.d)
        }
        // The child fragment manager ties BottomBarFragment to this fragment's lifecycle, and
        // replace swaps out any fragment already in that container instead of adding a second one.
        childFragmentManager.beginTransaction()
            .replace(R.id.g3, BottomBarFragment())
            .commit()
        setupListeners()
    }

    private fun setupListeners() {
        ViewClickExt.clickWithDebounce(mDataBinding.c) {
            SearchActivity.startActivity(requireContext())
        }
        ViewClickExt.clickWithDebounce(mDataBinding.h) {
            // Starts playback from the first loaded row; nothing happens while the list is empty.
            if (mAdapter.data.isNotEmpty()){
                playRingtone((mAdapter.data[0] as RingGetRingInfoDataBean).id,0)
            }
        }

        titleAdapter.setOnItemClickListener { _, _, position ->
            // 设置选中项
            titleAdapter.setSelectedPosition(position)
            // The chosen tab's id becomes the current category before resetPage() reloads; scrolling to
            // the top first keeps the old offset from carrying over to the new list.
            mViewModel.ringId = titleAdapter.data[position].id.toString()
            // Rebinds every tab so that both the previously selected tab and the new one redraw.
            titleAdapter.notifyDataSetChanged()
            mDataBinding.d.scrollToPosition(0)
            mViewModel.resetPage()
        }
        mAdapter.setOnItemClickListener { item, i ->
            playRingtone(item.id, i)
        }
        mAdapter.setChildClickIds(R.id.V5)
        // Only clicks on R.id.V5 open the more-actions sheet for that row; other child ids are
        // ignored.
        mAdapter.setOnItemChildClickListener { viewId, item, _ ->
            if (viewId == R.id.V5) {
                val bottomSheetDialog = MyBottomSheetDialog(requireContext())
                val layoutBinding = MoreBottomSheetDialogBinding.inflate(
                    LayoutInflater.from(requireContext())
                )
                val adapter = MoreSheetAdapter()
                layoutBinding.list.apply {
                    layoutManager = LinearLayoutManager(
                        requireContext(),
                        LinearLayoutManager.VERTICAL,
                        false
                    )
                    this.adapter = adapter
                }
                // The collect state arrives in a callback and sets the adapter's favorite flag.
                // Until then, the sheet shows the adapter's initial value.
                ShareSheetController.queryCollectState(requireContext() as AdBaseActivity<*, *>, item.id ?: "") { isCollect ->
                    adapter.favorite = isCollect
                    adapter.notifyDataSetChanged()
                }
                adapter.setList(ShareSheetController.buildMoreSheetItems())
                adapter.setOnItemClickListener { bAdapter, _, position ->
                    val bean = bAdapter.data[position] as MoreSheetBean
                    // Null fields of the row become empty strings, and the original item travels
                    // along as the last argument.
                    val ringtoneBean = RingtoneBean(
                        item.id ?: "",
                        item.audiourl ?: "",
                        item.imgurl ?: "",
                        item.title ?: "",
                        item.singer ?: "",
                        item.duration ?: "",
                        item.listencount ?: "",
                        item.aword ?: "",
                        false,
                        item
                    )
                    // adapter.favorite is read at click time, so it reflects the collect query
                    // only if that callback has already run.
                    ShareSheetController.handleMoreSheetClick(requireActivity() as AdBaseActivity<*,*>, bean, ringtoneBean,isFavorite = adapter.favorite)
                    bottomSheetDialog.dismiss()
                }
                layoutBinding.textTop.setOnClickListener {
                    bottomSheetDialog.dismiss()
                }
                bottomSheetDialog.setContentView(layoutBinding.root)
                (bottomSheetDialog.window?.findViewById<View>(R.id.I1))?.setBackgroundColor(
                    Color.TRANSPARENT
                )
                bottomSheetDialog.show()
            }
        }
    }

    /**
     * The playlist is built from all rows in mAdapter.data in their current order, so i must be
     * the tapped row's index in that list for playback to start on it. itemId is only forwarded as
     * the "ID" extra.
     */
    private fun playRingtone(itemId: String?, i: Int) {
        val list = Playlist.Builder()
        mAdapter.data.forEach { item ->
            val id = item.id ?: ""
            val title = item.title ?: ""
            val singer = item.singer ?: ""
            val aword = item.aword ?: ""
            // Non-numeric text falls back to 0: "185" gives 185, while "3:05" or null gives 0.
            // Listen counts on the next lines are parsed the same way.
            val duration = item.duration?.let { it.toIntOrNull() } ?: 0
            val audiourl = item.audiourl ?: ""
            val imageUrl = item.imgurl ?: ""
            val libListen = item.listencount?.let { it.toIntOrNull() } ?: 0

            val builder = MusicItem.Builder()
                .setMusicId(id)
                .setTitle(title)
                .setArtist(singer)
                .setAlbum(aword)
                .setDuration(duration)
                .setDefaults()
            list.append(
                builder.setPlayCount(libListen)
                    .setUri(audiourl)
                    .setIconUri(imageUrl)
                    .build()
            )
        }
        val playlist = list.build()
        // Replaces the whole queue on every tap and starts at position i; rows loaded later are
        // not added to this playlist.
        playerViewModel.setPlaylist(playlist, i, true)
        val intent = Intent(requireContext(), PlayMusicActivity::class.java)
        intent.putExtra("ID", itemId ?: "")
        startActivity(intent)
    }


    override fun initDataObserver() {

        // Expects at least one banner, since banners[0] is read at once. g's text starts as the
        // first banner's groupName inside 《》 and then follows the selected page.
        mViewModel.singerBanners.observe(this) { banners ->
            val bannerAdapter = MyBannerImageAdapter(ArrayList(banners))
            mDataBinding.g.text = "《${banners[0].groupName}》"
            mDataBinding.a.apply {
                setAdapter(bannerAdapter)
                addBannerLifecycleObserver(context as MainActivity)
                setIndicator(RectangleIndicator(context))
                addOnPageChangeListener(
                    object : OnPageChangeListener {
                        override fun onPageScrolled(
                            position: Int, positionOffset: Float,
                            positionOffsetPixels: Int
                        ) {
                        }

                        override fun onPageSelected(position: Int) {
                            mDataBinding.g.text = "《${banners[position].groupName}》"
                        }

                        override fun onPageScrollStateChanged(state: Int) {
                        }

                    }

                )
            }
            // Every banner opens HotSingerActivity; neither the data nor the position is used.
            bannerAdapter.setOnBannerListener { data, position ->
                HotSingerActivity.Companion.startActivity(requireContext())
            }
        }

        // The first tab is selected by default, so its id becomes the current category before resetPage()
        // reloads the list; an empty list here would throw on list[0].
        mViewModel.categoryCols.observe(this) { list ->
            titleAdapter.setList(list)
            mViewModel.ringId = list[0].id.toString()
            mViewModel.resetPage()
        }
        // An empty first page clears the rows and shows the shared empty layout; otherwise
        // the data replaces the list.
        mViewModel.ringList.observe(this) { list ->
            if (list.isEmpty()) {
                mAdapter.setData(list.toMutableList())
                val b =
                    CommonEmptyLayoutBinding.inflate(
                        LayoutInflater.from(requireContext())
                    )
                mAdapter.setEmptyView(b.root)
            } else {
                mAdapter.removeEmptyView()
                mAdapter.setData(list.toMutableList())
            }
            refreshLayout?.apply {
                finishRefresh()
            }
        }
        // The true flag sets this path apart from ringList's replacement, and finishLoadMore ends
        // the load-more state only if a layout has been captured.
        mViewModel.ringListMore.observe(this) { list ->
            mAdapter.setData(list.toMutableList(), true)
            refreshLayout?.apply {
                finishLoadMore()
            }
        }
    }

    /**
     * Binds the player before DialogSequencer starts. This fragment is passed as the
     * DialogCallback whose requestPermission, requestAgreement and onDialogShown overrides follow.
     */
    override fun initVar() {
        super.initVar()
        PlayerBinder.bind(requireContext(), playerViewModel)
        // 初始化弹窗
        DialogSequencer.showStartupDialogs(
            this,
            this
        )
    }

    /**
     * Ringtone pages are not requested here. They follow from the categoryCols observer, which
     * sets ringId and calls resetPage.
     */
    override fun lazyLoadData() {
        mViewModel.loadSingers()
        mViewModel.loadCategories()
    }

    /**
     * The dialog reports a code. 1 calls chain.a, and only a callback value of 200 stores
     * is_receive_member_benefit as true, dismisses and toasts; any other value leaves the dialog
     * open. 2 calls chain.b, and 200 stores false and dismisses. Every other code, for example 0,
     * stores false, calls onDenied and dismisses at once.
     */
    override fun requestPermission(chain: PermissionChain) {
        val memberBenefitsDialog = MemberBenefitsDialog(requireActivity())
        memberBenefitsDialog.setOnGranted {
            when(it){
                1 -> {
                    chain.a({
                        if (it == 200){
                            MMKVUtil.save("is_receive_member_benefit", true)
                            memberBenefitsDialog.dismiss()
                            ToastUtil.showShort("会员权益领取成功")
                        }
                    },
                        false)
                }
                2 -> {
                    chain.b({
                        if (it == 200){
                            MMKVUtil.save("is_receive_member_benefit", false)
                            memberBenefitsDialog.dismiss()
                        }
                    },false)
                }else -> {
                    MMKVUtil.save("is_receive_member_benefit", false)
                    chain.onDenied()
                    memberBenefitsDialog.dismiss()
                }
            }

        }
        memberBenefitsDialog.show(requireActivity().supportFragmentManager, "memberBenefits")
    }

    override fun requestAgreement(
        chain: AgreementChain,
        includeMiniProgramAgreement: Boolean
    ) {
        // has_show_agreement is saved before chain.proceed, so the flag is already written when
        // the chain continues.
        PrivacyDialogs.showPrivacyDialog(requireActivity() as AdBaseActivity<*, *>, true) {
            MMKVUtil.save("has_show_agreement", true)
            chain.proceed {
            }
        }
    }


    /**
     * The dialog is marked as shown before the mode is disabled, and both calls run each time the
     * callback fires.
     */
    override fun onDialogShown() {
        super.onDialogShown()
        TeenageModeController.markDialogShown()
        TeenageModeController.disableMode()
    }

    override fun onRefresh(refreshLayout: RefreshLayout) {
        // The layout is stored before the view model call so that the resulting ringList emission
        // can finish this refresh.
        this.refreshLayout = refreshLayout
        mViewModel.resetPage()
    }

    override fun onLoadMore(refreshLayout: RefreshLayout) {
        // Same ordering as onRefresh; the ringListMore observer then calls finishLoadMore on this
        // layout.
        this.refreshLayout = refreshLayout
        mViewModel.nextPage()
    }

    companion object {
        /**
         * Takes no arguments; all state comes from the view model and from the lazy load once the
         * fragment is shown.
         */
        fun newInstance() = FreeRingtonesHomeFragment()
    }
}
