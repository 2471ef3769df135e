/*
 * Shows the device's local audio list behind a storage-permission gate and hands the chosen songs
 * to the player. initView sets up the list, its dividers and click handlers, and binds the shared
 * PlayerViewModel. lazyLoadData either starts a feed ad when permission is missing or asks the
 * view model to load music. The musicList LiveData then drives the adapter, the empty view and the
 * count header through initDataObserver. Both play paths rebuild a whole Playlist from that same
 * LiveData value, so an adapter position maps straight to a playlist index, and then open
 * PlayLocalMusicActivity.
 */
package com.obsadex.ringelves.ui.local.fragment

import android.Manifest
import android.content.Intent
import android.view.LayoutInflater
import android.view.View
import android.widget.TextView
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import com.obsadex.ringelves.R
import com.obsadex.ringelves.databinding.CommonEmptyLayoutBinding
import com.obsadex.ringelves.databinding.FragmentLocalMusicBinding
import com.obsadex.ringelves.ui.local.adapter.LocalAdapter
import com.obsadex.ringelves.ui.local.viewmodel.LocalMusicViewModel
import com.obsadex.ringelves.ui.play.activity.PlayLocalMusicActivity
import com.jallenia.base.base.AdBaseActivity
import com.jallenia.base.base.AdBaseLazyFragment
import com.didichuxing.doraemonkit.util.IntentUtils
import com.gyf.immersionbar.ImmersionBar
import com.yqritc.recyclerviewflexibledivider.HorizontalDividerItemDecoration
import snow.player.audio.MusicItem
import snow.player.lifecycle.PlayerViewModel
import snow.player.playlist.Playlist
import unnamed.DensityUtils
import unnamed.DeviceUtils
import unnamed.PermissionRequest
import unnamed.PlayerBinder
import unnamed.PrivacyDialogs
import unnamed.gone
import unnamed.throttleClick
import unnamed.visible

class LocalMusicFragment : AdBaseLazyFragment<LocalMusicViewModel,FragmentLocalMusicBinding>() {

    /**
     * Null until initView creates it, and every use goes through a safe call, so a list update
     * that arrives while it is still null leaves the rows unchanged.
     */
    private var adapter: LocalAdapter? = null
    /**
     * Created on first access, which is the PlayerBinder.bind call in initView, and scoped to this
     * fragment, so both play methods reuse that bound instance.
     */
    private val playerViewModel by lazy {
        ViewModelProvider(this).get(PlayerViewModel::class.java)
    }

    companion object {
        fun newInstance(): LocalMusicFragment{

            return LocalMusicFragment()

        }
    }

    override fun getLayoutId(): Int {
        return R.layout.K2
    }

    override fun initDataObserver() {
        // Each emission replaces the adapter's data with a mutable copy of the list; the empty
        // view and the header change only when showsListHeader is true.
        mViewModel.musicList.observe(this) {
            if (it.isEmpty()) {

                // A fresh empty view is inflated on every empty emission and header view l9 is
                // hidden; without a header, an empty list just clears the rows.
                if(DeviceUtils.showsListHeader()) {
                    val viewBinding: CommonEmptyLayoutBinding =
                        CommonEmptyLayoutBinding.inflate(LayoutInflater.from(requireContext()))
                    mDataBinding.root.findViewById<View>(R.id.l9)?.gone()
                    viewBinding.root.findViewById<TextView>(R.id.dk)?.text = "暂无本地铃声"
                    adapter?.setEmptyView(viewBinding.root)
                }

            } else {

                if(DeviceUtils.showsListHeader()) {
                    mDataBinding.root.findViewById<View>(R.id.l9)?.visible()

                    // Shows the song count, e.g. a list of 12 items gives （共12首）.
                    mDataBinding.root.findViewById<TextView>(R.id.Bi)?.text = "（共${it.size}首）"
                }
                // Runs on every non-empty emission so that an empty view set earlier disappears
                // once songs arrive.
                adapter?.removeEmptyView()
            }
            adapter?.setData(it.toMutableList())

        }
    }

    override fun initView() {
        // Adds the status bar height as top margin above the divider view, unless the device check
        // skips it.
        if(!DeviceUtils.skipsImmersionBar()) {
            ImmersionBar.with(this).titleBarMarginTop(mDataBinding.divider).init()
        }
        PlayerBinder.bind(requireContext(), playerViewModel)
        mDataBinding.apply {
            musicList.layoutManager = LinearLayoutManager(requireContext())
            // A divider is added only when there is no back button: 24 dp between rows with a
            // header, 16 dp without. Color 0 makes it a transparent gap, and showLastDivider pads
            // below the last row too.
            if(!DeviceUtils.hasBackButton()) {
                if(DeviceUtils.showsListHeader()) {
                    musicList.addItemDecoration(
                        HorizontalDividerItemDecoration.Builder(requireContext())
                            .color(0)
                            .size(DensityUtils.dpToPx(24))
                            .showLastDivider().build()
                    )
                }else {
                    musicList.addItemDecoration(
                        HorizontalDividerItemDecoration.Builder(requireContext())
                            .color(0)
                            .size(DensityUtils.dpToPx(16))
                            .showLastDivider().build()
                    )
                }
            }
            adapter = LocalAdapter(requireActivity())
            musicList.adapter = adapter

            // Without storage permission the list is hidden and the no-permission panel is shown;
            // lazyLoadData and requestStoragePermission are what swap them back.
            if (!PermissionRequest.isGranted(
                    requireContext(), Manifest.permission.WRITE_EXTERNAL_STORAGE
                )
            ) {
                mDataBinding.llMusicList.gone()
                mDataBinding.llNoPer.visible()
            }

            // Scanning begins only after the rewarded video ad reports success, and then the
            // permission flow runs.
            llStartScanning.throttleClick {
                startRewardVideoAD(success = {
                    requestStoragePermission()
                })
            }

            ivScanning.throttleClick {
                // Delegates to the scan button, so both entry points share its throttle and its ad
                // gate.
                llStartScanning.performClick()
            }

            tvPlayHome.throttleClick {
                // 播放全部
                playAllSongs()
            }

            // The position becomes the playlist index in playSongAt, which matches only while the
            // adapter shows the same list as musicList.value.
            adapter?.setOnItemClickListener { _, position ->
                playSongAt(position)
            }

            if(DeviceUtils.hasBackButton()) {
                // The back control y3 appears only when the device has a back button, and it
                // finishes the hosting activity.
                root.findViewById<View>(R.id.y3).visible()
                root.findViewById<View>(R.id.y3).throttleClick {
                    requireActivity().finish()
                }
            }
        }
    }

    /**
     * With permission, this reveals the list and starts loading; the result reaches the adapter
     * through initDataObserver.
     */
    override fun lazyLoadData() {
        //判断是否有该权限
        if (!PermissionRequest.isGranted(
                requireContext(), Manifest.permission.WRITE_EXTERNAL_STORAGE
            )
        ) {
            adStartFeed(mDataBinding.flAd)
        } else {
            mDataBinding.llMusicList.visible()
            mDataBinding.llNoPer.gone()
            mViewModel.loadLocalMusic(requireContext())
        }
    }


    /**
     * An explanation dialog is shown before the system prompt and is dismissed in the callback
     * whatever the outcome.
     */
    private fun requestStoragePermission() {
        val demoDialog = PrivacyDialogs.instance.showSimpleDialog(
            "存储权限使用说明：",
            "为您提供本地铃声服务",
            requireActivity() as AdBaseActivity<*, *>
        )
        //权限获取
        PermissionRequest.init(this)
            .permissions(
                Manifest.permission.WRITE_EXTERNAL_STORAGE
            ).request { allGranted, _, _ ->
                demoDialog.dismiss()
                if (allGranted) {
                    mDataBinding.llMusicList.visible()
                    mDataBinding.llNoPer.gone()
                    mViewModel.loadLocalMusic(requireContext())
                } else {
                    // On denial, the dialog's action opens this app's details settings page.
                    PrivacyDialogs.instance.showRejectPermissionDialog(requireActivity()) {
                        startActivity(IntentUtils.getLaunchAppDetailsSettingsIntent(requireActivity().packageName))
                    }
                }
            }
    }


    /**
     * Queues every loaded song in list order; if no list has loaded yet, the playlist is empty but
     * the player screen still opens.
     */
    private fun playAllSongs() {
        val builder = Playlist.Builder()
        // Duration uses integer division by 1000, e.g. 215480 becomes 215; the music ID, album and
        // icon URI are left empty.
        for (song in mViewModel.musicList.value ?: emptyList()) {
            // 遍历每个 Song 对象，添加到播放列表中
            builder.append(
                MusicItem.Builder().setMusicId("").setTitle(song.song).setArtist(song.singer).setAlbum("")
                    .setDuration(song.duration / 1000).setDefaults().setPlayCount(0).setUri(song.path).setIconUri("").build()
            )
        }
        val playlist = builder.build()
        playerViewModel.setPlaylist(playlist, true)
        startActivity(Intent(requireContext(), PlayLocalMusicActivity::class.java))
    }

    // 播放指定下标的歌曲
    fun playSongAt(position: Int) {
        // 创建播放列表
        val builder = Playlist.Builder()
        // Uses the same conversion as playAllSongs, so indexes and metadata agree between the two
        // paths.
        for (song in mViewModel.musicList.value ?: emptyList()) {
            // 遍历每个 Song 对象，添加到播放列表中
            builder.append(
                MusicItem.Builder().setMusicId("").setTitle(song.song).setArtist(song.singer).setAlbum("")
                    .setDuration(song.duration / 1000).setDefaults().setPlayCount(0).setUri(song.path).setIconUri("").build()
            )
        }
        // The position is passed as the start index, e.g. tapping row 3 starts playback at index 3
        // of this rebuilt list.
        val playlist = builder.build()
        // 调用设置播放列表的方法
        playerViewModel.setPlaylist(playlist, position, true)
        startActivity(Intent(requireContext(), PlayLocalMusicActivity::class.java))
    }
}
