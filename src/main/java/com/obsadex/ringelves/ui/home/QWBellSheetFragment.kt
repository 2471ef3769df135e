/*
 * Shows a screen with two tabs: a list of ring sheets fetched by the view model, and the device's
 * local ringtones, which load only after storage permission is granted. The view model's LiveData
 * feeds each adapter, and tab clicks switch which RecyclerView and underline are visible. A
 * privacy explanation dialog is built in initView and shown around permission requests, so
 * initView must run before any request uses it. Tapping a local ring turns the whole local list
 * into a player playlist and opens the playback screen. An event bus handler inserts a feed ad
 * into the layout's ad container.
 */
package com.obsadex.ringelves.ui.home

import android.Manifest
import android.app.Dialog
import android.content.Intent
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import com.obsadex.ringelves.R
import com.obsadex.ringelves.databinding.FragmentQwBellSheetBinding
import com.obsadex.ringelves.event.AddAdStartFeed
import com.obsadex.ringelves.repository.bean.RingBillBean
import com.obsadex.ringelves.repository.bean.RingBillTypeEnum
import com.obsadex.ringelves.repository.bean.Song
import com.obsadex.ringelves.ui.login.activity.LoginActivity
import com.obsadex.ringelves.ui.mine.activity.SongSheetActivity
import com.obsadex.ringelves.ui.mine.adapter.BellListAdapter
import com.obsadex.ringelves.ui.mine.adapter.LocalRingAdapter
import com.obsadex.ringelves.ui.mine.viewmodel.EditorSongSheetActivityViewModel
import com.obsadex.ringelves.ui.play.activity.PlayLocalMusicActivity
import com.obsadex.ringelves.ui.ranking.viewmodel.RankingViewModel
import com.jallenia.base.base.AdBaseActivity
import com.jallenia.base.base.AdBaseLazyFragment
import com.jallenia.base.config.ProjectConfig
import com.gyf.immersionbar.ImmersionBar
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import snow.player.audio.MusicItem
import snow.player.lifecycle.PlayerViewModel
import snow.player.playlist.Playlist
import unnamed.AdStateChecks
import unnamed.PermissionHelper
import unnamed.PermissionRequest
import unnamed.PlayerBinder
import unnamed.PrivacyDialogs
import unnamed.UserStore
import unnamed.ViewVisibility
import unnamed.clickWithDelay

class QWBellSheetFragment :
    AdBaseLazyFragment<RankingViewModel, FragmentQwBellSheetBinding>() {

    private var selectedTab = 0 // 0: 铃单 1: 本地铃声
    /**
     * Limits the explanation dialog in requestStoragePermission to the first call; later calls
     * request permission without showing it.
     */
    private var firstLoad: Boolean = true
    /**
     * Created in initView, shown before a permission request and dismissed in its callback; the
     * null-safe calls do nothing if it was never created.
     */
    private var dialog: Dialog? = null

    private val editorViewModel: EditorSongSheetActivityViewModel by lazy {
        ViewModelProvider(this).get(EditorSongSheetActivityViewModel::class.java)
    }


    private val bellListAdapter: BellListAdapter by lazy { BellListAdapter() }
    private val localRingAdapter: LocalRingAdapter by lazy { LocalRingAdapter() }
    /**
     * Scoped to this fragment and bound to the player service in initVar, which must happen before
     * playRingAt hands it a playlist.
     */
    private val playerViewModel: PlayerViewModel by lazy {
        ViewModelProvider(this).get(PlayerViewModel::class.java)
    }



    companion object {
        fun newInstance(): QWBellSheetFragment {
            return QWBellSheetFragment()
        }
    }

    override fun getLayoutId(): Int {
        return R.layout.fragment_qw_bell_sheet
    }

    override fun lazyLoadData() {

    }

    override fun initDataObserver() {
        mViewModel.ringBillList.observe(this) { list -> bellListAdapter.setList(list) }
        // Each emission toggles the adapter's empty layout, so an empty scan shows the placeholder
        // and a later non-empty one removes it.
        mViewModel.localRings.observe(this) { list ->
            if (list.isEmpty()) {
                localRingAdapter.setEmptyView(R.layout.local_ring_empty)
            } else {
                localRingAdapter.removeEmptyView()
            }
            localRingAdapter.setList(list)
        }
    }

    override fun initVar() {
        super.initVar()
        // Pushes the content layout below the status bar and keeps light status bar icons over it.
        mDataBinding.bellContentLayout.run {
            ImmersionBar.with(this@QWBellSheetFragment)
                .titleBarMarginTop(this)
                .statusBarDarkFont(false)
                .init()
        }
        PlayerBinder.bind(requireContext(), playerViewModel)
    }

    override fun loadData() {
        super.loadData()

    }

    override fun initView() {
        // Only requests on entry when the local tab is already selected; with the default of 0 the
        // request waits for a tab click.
        if (selectedTab == 1) requestStoragePermission()
        mDataBinding.tvWdld.clickWithDelay {
            selectedTab = 0
            mDataBinding.viewWdld.setVisibility(View.VISIBLE)
            mDataBinding.viewBdly.setVisibility(View.GONE)
            mDataBinding.recyclerViewBellList.setVisibility(View.VISIBLE)
            mDataBinding.recyclerBdly.setVisibility(View.GONE)
            mDataBinding.slAdd.setVisibility(View.GONE)
            // Switching back to the sheet tab refetches, so the list reflects sheets created
            // meanwhile.
            mViewModel.fetchRingBills()
        }
        mDataBinding.tvBdly.clickWithDelay{
            selectedTab = 1
            mDataBinding.viewWdld.setVisibility(View.GONE)
            mDataBinding.viewBdly.setVisibility(View.VISIBLE)
            mDataBinding.recyclerViewBellList.setVisibility(View.GONE)
            mDataBinding.recyclerBdly.setVisibility(View.VISIBLE)
            mDataBinding.slAdd.setVisibility(View.VISIBLE)
            // Without permission, the tab click only arms the add button: the request, with the
            // explanation dialog, starts when the user taps it, and the return skips the direct
            // request below.
            if (!hasStoragePermission()) {
                mDataBinding.slAdd.clickWithDelay {
                    dialog?.show()
                    PermissionHelper.requestPermissions(this) { granted, _, _ ->
                        dialog?.dismiss()
                        if (granted) {
                            // 权限都已授予，执行点击后操作
                            mDataBinding.root.findViewById<View>(R.id.permission_hint_image)?.visibility = View.GONE
                            mDataBinding.root.findViewById<View>(R.id.permission_hint_text)?.visibility = View.GONE
                            // The hint views are looked up by id and may be absent, hence the
                            // null-safe calls; the local list is made visible before loading so
                            // results show at once.
                            mDataBinding.recyclerBdly.visibility = View.VISIBLE
                            mViewModel.loadLocalRings(requireContext())
                        }
                    }
                }
                return@clickWithDelay
            }
            // Permission is already held here, so the request is expected to return granted and go
            // straight to loading the local rings.
            PermissionHelper.requestPermissions(this) { granted, _, _ ->

                if (granted) {
                    // 权限都已授予，执行点击后操作
                    mDataBinding.root.findViewById<View>(R.id.permission_hint_image)?.visibility = View.GONE
                    mDataBinding.root.findViewById<View>(R.id.permission_hint_text)?.visibility = View.GONE
                    mDataBinding.recyclerBdly.visibility = View.VISIBLE
                    mViewModel.loadLocalRings(requireContext())
                }
            }
        }
        val tip =
            if (AdStateChecks.isAdStateReady()) "为您提供本地铃声服务" else "为您展示本地铃声"
        // Must be set before the dialog is built, because the text is passed in at creation time.
        storageTip = tip
        dialog = PrivacyDialogs.showSimpleFragmentDialog(
            "存储权限使用说明：",
            storageTip,
            requireActivity()
        )
        mDataBinding.recyclerViewBellList.run {
            layoutManager = LinearLayoutManager(requireContext())
            adapter = bellListAdapter
        }
        // A CREATE entry is an action row rather than a real sheet, so it opens the create flow
        // instead of the sheet page; null sheet fields reach the sheet page as empty strings.
        bellListAdapter.setOnItemClickListener { adapter, _, position ->
            val item = adapter.data[position] as RingBillBean
            if (item.type == RingBillTypeEnum.CREATE) {
                onCreateSheetClick()
                return@setOnItemClickListener
            }
            SongSheetActivity.startActivity(
                requireContext(),
                item.id,
                title = item.title ?: "",
                headUrl = item.headUrl ?: "",
                desc = item.desc ?: "",
                count = item.count ?: ""
            )
        }

        mDataBinding.recyclerBdly.run {
            layoutManager = LinearLayoutManager(requireContext())
            adapter = localRingAdapter
        }


        // The position indexes the same list that playRingAt rebuilds from localRings, so the
        // tapped row becomes the starting track.
        localRingAdapter.setOnItemClickListener { _, _, position ->
            playRingAt(position)
        }
    }

    private var storageTip = ""
    private fun requestStoragePermission() {
        if (firstLoad) {
            dialog?.show()
        }
        firstLoad = false
        PermissionHelper.requestPermissions(this@QWBellSheetFragment) { granted, _, _ ->
            dialog?.dismiss()
            if (granted) {
                mViewModel.loadLocalRings(requireContext())
            }
        }
    }

    fun hasStoragePermission(): Boolean {
        // Both write and read storage must be granted; either one missing counts as no permission.
        return PermissionRequest.isGranted(
            requireContext(),
            Manifest.permission.WRITE_EXTERNAL_STORAGE
        ) && PermissionRequest.isGranted(requireContext(), Manifest.permission.READ_EXTERNAL_STORAGE)
    }

    fun onCreateSheetClick() {
        // Ignores clicks when the fragment is not resumed, so no dialog or login screen opens from
        // a background fragment.
        if (!isResumed) return
        // Bound users get a name dialog whose result is sent to createBill; anyone else is sent to
        // login first.
        if (UserStore.isBound()) {
            PrivacyDialogs.showCreateRingBellDialog(requireActivity() as AdBaseActivity<*, *>) { name ->
                mViewModel.createBill(name)
            }
        } else {
            startActivity(Intent(requireContext(), LoginActivity::class.java))
        }
    }

    /**
     * Converts every local ring, in list order, into a MusicItem; the stored duration is divided
     * by 1000, so 30500 becomes 30 for an integer value.
     */
    fun playRingAt(position: Int) {
        val builder = Playlist.Builder()
        (mViewModel.localRings.value ?: emptyList<Song>()).forEach { ring ->
            builder.append(
                MusicItem.Builder()
                    .setMusicId("")
                    .setTitle(ring.song)
                    .setArtist(ring.singer)
                    .setAlbum("")
                    .setDuration((ring.duration / 1000))
                    .setDefaults()
                    .setPlayCount(0)
                    .setUri(ring.path)
                    .setIconUri("")
                    .build()
            )
        }
        playerViewModel.setPlaylist(builder.build(), position, true)
        // Opens the local playback screen after the playlist is handed to the shared player view
        // model.
        startActivity(Intent(requireContext(), PlayLocalMusicActivity::class.java))

    }

    /**
     * Runs on the main thread because it changes views.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onRemoveAdStartFeedEvent(event: AddAdStartFeed) {
        ProjectConfig.removeAdFeed = false
        // Returns without action if the fragment has no view.
        val view = view ?: return
        val container = view.findViewById<ViewGroup>(R.id.ad_feed_container)
        // Only an empty container receives an ad, so repeated events do not stack several feed
        // ads.
        if (container != null && container.childCount < 1) {
            (context as AdBaseActivity<*, *>).adStartFeed(container)
            ViewVisibility.show(container)
        }
    }

    override fun onResume() {
        super.onResume()
        // Refreshes sheets on every resume, for example after returning from login, a sheet page
        // or creating a sheet.
        mViewModel.fetchRingBills()
    }


}
