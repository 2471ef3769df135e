/*
 * Shows the device's local ringtones, switching between an empty view with a scan button and a
 * list with a play-all button according to what the view model's ringFlow emits. Tapping a row or
 * play-all turns the adapter's current data into a player playlist, hands it to the shared
 * PlayerViewModel and opens PlayLocalMusicActivity. Loading is gated on storage permission, and
 * until it is granted a feed ad fills the empty area. playerViewModel is lateinit and assigned in
 * initView, so playback needs initView to have run first.
 */
package com.obsadex.ringelves.ui.mine.fragment

import android.app.Dialog
import android.content.Intent
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import com.obsadex.ringelves.R
import com.obsadex.ringelves.base.NewBaseFragment
import com.obsadex.ringelves.databinding.FragmentNewLocalRingBinding
import com.obsadex.ringelves.ui.mine.adapter.LocalRingAdAdapter
import com.obsadex.ringelves.ui.mine.viewmodel.LocalRingFragmentViewModel
import com.obsadex.ringelves.ui.play.activity.PlayLocalMusicActivity
import com.gyf.immersionbar.ImmersionBar
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch
import snow.player.audio.MusicItem
import snow.player.lifecycle.PlayerViewModel
import snow.player.playlist.Playlist
import unnamed.PermissionHelper
import unnamed.PlayerBinder
import unnamed.PrivacyDialogs
import unnamed.appClick
import unnamed.appGoneViewGroup
import unnamed.appVisibleViewGroup

class NewLocalRingFragment : NewBaseFragment<LocalRingFragmentViewModel, FragmentNewLocalRingBinding>() {

    companion object {
        fun newInstance()= NewLocalRingFragment()
    }

    private lateinit var playerViewModel: PlayerViewModel
    private var adapter: LocalRingAdAdapter? = null
    /**
     * Built in initView; it is shown only while a permission request is pending and is dismissed
     * in the callback whether or not access was granted.
     */
    private var permissionDialog: Dialog? = null


    /**
     * If access is already granted, the callback runs at once with no dialog. Otherwise it runs
     * only when the result is granted, and a denial ends silently.
     */
    private fun requestStoragePermission(onGranted: () -> Unit) {
        if (PermissionHelper.isGranted()) {
            onGranted()
            return
        }
        permissionDialog?.show()
        PermissionHelper.requestPermission(this) { granted, _, _ ->
            permissionDialog?.dismiss()
            if (granted) {
                onGranted()
            }
        }
    }

    override fun getLayoutId(): Int = R.layout.fragment_new_local_ring

    private fun showEmptyView() {
        appGoneViewGroup(mDataBinding.tvPlayAll)
        appGoneViewGroup(mDataBinding.rcvLocalRing)
        appVisibleViewGroup(mDataBinding.nscEmpty)
        // Chain: the reward video, then the permission check, then loadRings. The loaded rings
        // arrive through ringFlow, and a non-empty list switches to the list view.
        appClick(mDataBinding.llScanLocalRingtone){
            // A reward video is shown before the storage permission is requested
            startRewardVideoAD(onReward = {
                requestStoragePermission {
                    mViewModel.loadRings(requireContext())
                }
            })
        }
    }

    private fun showListView() {
        appVisibleViewGroup(mDataBinding.tvPlayAll)
        appVisibleViewGroup(mDataBinding.rcvLocalRing)
        appGoneViewGroup(mDataBinding.nscEmpty)
        appClick(mDataBinding.tvPlayAll, onClick = {
            playSongAt(0)
        })
    }

    /**
     * Items are appended in adapter order, so position picks the same song in the playlist. An
     * empty adapter returns before the player or the activity are touched.
     */
    private fun playSongAt(position: Int) {
        val playlist = Playlist.Builder()
        val data = adapter?.data ?: emptyList()
        if (data.isEmpty()) return
        for (s in data) {
            val item = MusicItem.Builder()
                .setMusicId("")
                .setTitle(s.song)
                .setArtist(s.singer)
                .setAlbum("")
                .setDuration(s.duration / 1000)
                .setDefaults()
                .setPlayCount(0)
                .setUri(s.path)
                .setIconUri("")
                .build()
            playlist.append(item)
        }
        val playlist2: Playlist = playlist.build()
        playerViewModel.setPlaylist(playlist2, position, true)
        val intent = Intent(requireContext(), PlayLocalMusicActivity::class.java)
        startActivity(intent)
    }

    override fun initDataObserver() {
        mViewModel.ringCount.observe(this) {
            // Count changes need no handling here
        }

        lifecycleScope.launch {
            // collectLatest drops unfinished handling of an older list when a new one arrives.
            // Visibility is switched before the adapter receives the data.
            mViewModel.ringFlow.collectLatest {
                if (it.isEmpty()) showEmptyView() else showListView()
                adapter?.setData(it.toMutableList())
            }
        }
    }

    override fun initView() {
        playerViewModel = ViewModelProvider(this)[PlayerViewModel::class.java]
        PlayerBinder.bind(requireContext(), playerViewModel)
        adapter = LocalRingAdAdapter( requireActivity()).apply {
                bindRecyclerView(mDataBinding.rcvLocalRing)
        }

        adapter?.setOnItemClickListener { _, position ->
            playSongAt(position)
        }
        permissionDialog = PrivacyDialogs.showSimpleFragmentDialog(
            "存储权限使用说明：",
            "为您提供本地铃声服务",
            activity as AppCompatActivity,
        )
    }

    /**
     * The empty-area ad starts only when permission is missing and the fragment is visible.
     */
    override fun lazyLoadData() {
        if (!PermissionHelper.isGranted()){
            if (isFragmentVisible()){
                adStartFeed(mDataBinding.flEmptyAd)
            }
        }
    }

    override fun restoreAdFeed() {
        super.restoreAdFeed()
        // With permission granted, this reloads rings instead of handling the ad, the same branch
        // that removeAdFeed takes.
        if (PermissionHelper.isGranted()){
            mViewModel.loadRings(requireContext())
        }else{
            appVisibleViewGroup(mDataBinding.flEmptyAd)
            adStartFeed(mDataBinding.flEmptyAd)
        }
    }

    override fun removeAdFeed() {
        super.removeAdFeed()
        if (PermissionHelper.isGranted()){
            mViewModel.loadRings(requireContext())
        }else{
            // Hides the ad container and clears its child views so no stale ad remains.
            appGoneViewGroup(mDataBinding.flEmptyAd)
            mDataBinding.flEmptyAd.removeAllViews()
        }
    }

    override fun onResume() {
        super.onResume()
        ImmersionBar.with(this).statusBarDarkFont(false).init()
        if (PermissionHelper.isGranted()){
            val data = adapter?.data ?: emptyList()
            // Reloads only when the adapter is empty, so a list already on screen is not fetched
            // again on every resume.
            if (data.isEmpty()){
                mViewModel.loadRings(requireContext())
            }
        }else{
            showEmptyView()
        }
    }
}
