/*
 * Shows a video in a SetWallFragment and sets it as a live wallpaper after a rewarded ad. Clicking
 * shapeLayout passes an ApplyWallpaperAction to startRewardVideoAD; that action calls
 * startPermissionFlow, which requests storage permission. Once permission is granted, the code
 * takes the preload cache path if one exists and otherwise downloads the file through
 * WallpaperDownloadCallback. Both routes end in applyWallpaperFile, where the view model stores
 * the video before the system live wallpaper chooser opens. currentVideo is set only in initView,
 * so the reward click does nothing when the intent brings no videos.
 */
package com.obsadex.ringelves.ui.play.activity

import android.Manifest
import android.app.WallpaperManager
import android.content.ComponentName
import android.content.Intent
import android.view.View
import androidx.core.app.ActivityCompat
import com.obsadex.ringelves.R
import com.obsadex.ringelves.databinding.ActivitySetWallpagerBinding
import com.obsadex.ringelves.repository.bean.VideoBean
import com.obsadex.ringelves.service.VideoWallpaperService
import com.obsadex.ringelves.ui.play.fragment.SetWallFragment
import com.obsadex.ringelves.ui.play.viewmodel.SetVideoRingViewModel
import com.obsadex.ringelves.util.DownLoadManager
import com.jallenia.base.base.AdBaseActivity
import com.jallenia.base.util.LoadingUtils
import com.jallenia.base.util.ToastUtil
import com.jallenia.base.util.Utils
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import unnamed.PermissionHelper
import unnamed.PreloadManager
import unnamed.PrivacyDialogs
import unnamed.StorageDirs
import unnamed.ViewVisibility
import unnamed.WallpaperSettingsEvent

class SetWallpagerActivity :
    AdBaseActivity<SetVideoRingViewModel, ActivitySetWallpagerBinding>() {

    /**
     * Fragment showing the videos, created and attached in initView.
     */
    private var videoFragment: SetWallFragment? = null
    /**
     * Video that the reward click applies; it stays null when the "data" extra is missing or
     * empty.
     */
    private var currentVideo: VideoBean? = null

    /**
     * The loading dialog is closed, the current wallpaper cleared and the chooser opened only
     * inside the view model's callback, after setVideoRingFromCache finishes; the callback's
     * argument is ignored.
     */
    private fun applyLiveWallpaper(bean: VideoBean, path: String) {
        mViewModel.setVideoRingFromCache(bean, path) { _ ->
            LoadingUtils.closeDialog()
            // A failure to clear the current wallpaper is ignored
            try {
                val wm = WallpaperManager.getInstance(Utils.getApp())
                wm.clear()
            } catch (e: Throwable) {
            }
            // Opens the system live wallpaper preview for the video wallpaper service
            val intent = Intent(WallpaperManager.ACTION_CHANGE_LIVE_WALLPAPER).apply {
                putExtra(
                    WallpaperManager.EXTRA_LIVE_WALLPAPER_COMPONENT,
                    ComponentName(requireContext(), VideoWallpaperService::class.java)
                )
            }
            requireContext().startActivity(intent)
        }
    }

    override fun onBackPressed() {
        super.onBackPressed()
    }

    override fun getLayoutId(): Int = R.layout.j0

    override fun initDataObserver() {
    }

    /**
     * The permission callback's second and third arguments are ignored; only the grant flag
     * matters.
     */
    private fun requestStoragePermission(bean: VideoBean) {
        PermissionHelper.requestStorage(this) { ok, _, _ ->
            if (ok) {
                LoadingUtils.showLoadingDialog(requireActivity())
                val app = Utils.getApp()
                // Uses the cached video when present, otherwise downloads it first
                if (PreloadManager.getInstance(app).isCached(bean.videoUrl)) {
                    val path = PreloadManager.getInstance(app).getCachePath(bean.videoUrl)!!
                    applyWallpaperFile(this, bean, path)
                } else {
                    val dir = StorageDirs.getVideoDir()
                    val downloadManager = DownLoadManager
                    // Saves into the video directory under the name live_wallpaper; on completion
                    // or an existing file, the callback continues to applyWallpaperFile.
                    downloadManager.startDownload(
                        this,
                        bean.videoUrl,
                        "live_wallpaper",
                        dir.absolutePath,
                        true,
                        WallpaperDownloadCallback(this, bean)
                    )
                }
            }
            // Permanently denied means refused and no rationale will be shown; only then does a
            // long toast appear, while an ordinary refusal stays silent.
            val permanentlyDenied = !ok && !ActivityCompat.shouldShowRequestPermissionRationale(
                requireActivity(),
                Manifest.permission.WRITE_EXTERNAL_STORAGE
            )
            if (permanentlyDenied) {
                ToastUtil.showLong("未开启该应用存储权限，无法设置壁纸")
            }
        }
    }

    override fun initView() {
        mDataBinding.titleBar.tvTitle.text = ""
        mDataBinding.titleBar.ivBack.setImageDrawable(resources.getDrawable(R.drawable.L2))
        mDataBinding.titleBar.ivBack.setOnClickListener { view -> onBackClick(this, view) }
        // A missing extra becomes an empty list, and the fragment is still added.
        val videos = intent.getParcelableArrayListExtra<VideoBean>("data") ?: arrayListOf()
        // Fixed at 0, so the first video is both the fragment's start page and currentVideo.
        val index = 0
        videoFragment = SetWallFragment.newInstance(index, ArrayList(videos), false)
        // Commits synchronously, so the fragment is attached before initView returns, even after
        // state has been saved.
        supportFragmentManager.beginTransaction()
            .add(R.id.A1, videoFragment!!)
            .commitNowAllowingStateLoss()
        // The guard keeps an empty list from throwing on videos[0].
        if (videos.isNotEmpty()) currentVideo = videos[index]
        ViewVisibility.update(mDataBinding.ivAd)
        mDataBinding.shapeLayout.setOnClickListener { view -> onRewardClick(this, view) }
    }

    override fun regEvent(): Boolean = true

    override fun statusBarView(): View {
        return mDataBinding.titleBar.vStatusBar
    }

    override fun onDestroy() {
        super.onDestroy()
    }

    /**
     * Runs on the main thread for each WallpaperSettingsEvent and shows the settings dialog,
     * passing 2 and the event's result.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onWallpaperSettingsEvent(event: WallpaperSettingsEvent) {
        PrivacyDialogs.showSettingDialog(requireActivity(), 2, event.result)
    }

    /**
     * Static entry points let the separate callback classes reach this activity's private methods.
     */
    companion object {
        fun startPermissionFlow(activity: SetWallpagerActivity, bean: VideoBean) {
            activity.requestStoragePermission(bean)
        }

        fun applyWallpaperFile(activity: SetWallpagerActivity, bean: VideoBean, path: String) {
            activity.applyLiveWallpaper(bean, path)
        }

        private fun onBackClick(activity: SetWallpagerActivity, view: View) {
            activity.onBackPressed()
        }

        private fun onRewardClick(activity: SetWallpagerActivity, view: View) {
            // With no current video the click does nothing; otherwise the reward ad gets an
            // ApplyWallpaperAction bound to that video.
            activity.currentVideo?.let {
                activity.startRewardVideoAD(
                    callback = ApplyWallpaperAction(activity, it)
                )
            }
        }
    }
}
