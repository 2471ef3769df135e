/*
 * Plays a looping preview of a video and, after a rewarded ad, lets the user choose whether the
 * call show uses sound and video or video only, then saves it. initView takes the first VideoBean
 * from the "data" extra and an optional local file from "path". The set button runs
 * startRewardVideoAD, whose reward opens showCallTypeDialog. Its confirm button goes through
 * applyVideo and checkPermissionThenApply, which either asks for storage permission, applies the
 * local file, or downloads the video into Download/Call/ first. applyCallShow copies the file into
 * CallFileHelper's call directory and stores a Gson-encoded CallShowBean in MMKV under
 * "call_show".
 */
package com.obsadex.ringelves.ui.play.activity

import android.app.Dialog
import android.content.Intent
import android.graphics.Color
import android.net.Uri
import android.os.Environment
import android.text.TextUtils
import android.view.View
import android.view.WindowManager
import androidx.core.app.ActivityCompat
import com.allen.library.shape.ShapeTextView
import com.obsadex.ringelves.R
import com.obsadex.ringelves.databinding.ActivitySetVideoRingelvesBinding
import com.obsadex.ringelves.databinding.SetIncomeCallVideoBottomSheetDialogBinding
import com.obsadex.ringelves.repository.bean.CallShowBean
import com.obsadex.ringelves.repository.bean.VideoBean
import com.obsadex.ringelves.ui.play.viewmodel.SetVideoRingViewModel
import com.obsadex.ringelves.ui.video.CheckPermissionActivity
import com.obsadex.ringelves.util.DownLoadManager
import com.jallenia.base.base.AdBaseActivity
import com.jallenia.base.util.LoadingUtils
import com.jallenia.base.util.LogUtil
import com.jallenia.base.util.MMKVUtil
import com.jallenia.base.util.ToastUtil
import com.didichuxing.doraemonkit.util.FileUtils
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.gson.Gson
import com.gyf.immersionbar.ImmersionBar
import unnamed.AdStateChecks
import unnamed.CallFileHelper
import unnamed.ColorUtils2
import unnamed.DensityUtils
import unnamed.FileCopier
import unnamed.PermissionHelper
import unnamed.PrivacyDialogs
import unnamed.TextStyleUtils
import unnamed.ViewVisibility
import unnamed.clickWithDelay
import xyz.doikki.videoplayer.ijk.IjkPlayerFactory
import java.io.File

class SetCallShowActivity : AdBaseActivity<SetVideoRingViewModel, ActivitySetVideoRingelvesBinding>() {

    companion object

    /**
     * First element of the "data" extra. It stays null when the list is missing or empty, and then
     * the dialog's confirm button does nothing.
     */
    private var video: VideoBean? = null
    /**
     * Waiting dialog shown while the permission request runs. It is set only when
     * AdStateChecks.isPermissionDialogEnabled() is true, and it is dismissed in the request
     * callback.
     */
    private var dialog: Dialog? = null

    /**
     * Current choice in the type dialog. It starts as true, so the dialog first highlights
     * tvAudioAndVideo, and it is saved inverted as the third CallShowBean argument.
     */
    private var audioAndVideo = true    //是否是视频和音频铃声
    /**
     * An empty value means no local file. The remote URL is then played, and the file must be
     * downloaded before it can be applied.
     */
    private var localPath = ""          //视频地址
    /**
     * Set only by downloadAndApply while external storage is mounted. Once set, it keeps its value
     * for later calls in the same activity.
     */
    private var callDir: String = ""

    override fun initDataObserver() {

    }

    override fun statusBarView(): View = mDataBinding.includeTitle.vStatusBar

    override fun getLayoutId(): Int  = R.layout.i0

    /**
     * Reads the extras, sets up the title bar and starts looped playback. The set button stays
     * inert until a rewarded ad is earned.
     */
    override fun initView() {

        // Themes G, D and C get light status bar icons, because the dark font is turned off.
        if (AdStateChecks.isThemeG() || AdStateChecks.isThemeD() || AdStateChecks.isThemeC()) {
            ImmersionBar.with(this).statusBarDarkFont(false).init()
        }

        // A missing extra becomes an empty list, so video stays null instead of throwing.
        val list = intent.getParcelableArrayListExtra<VideoBean>("data") ?: arrayListOf()
        localPath = intent.getStringExtra("path") ?: ""

        LogUtil.d("callshow","视频路径："+localPath)
        if (list.isNotEmpty()) {
            video = list[0]
        }

        mDataBinding.includeTitle.tvTitle.text = ""
        mDataBinding.includeTitle.ivBack.setImageDrawable(resources.getDrawable(R.drawable.L2))
        mDataBinding.includeTitle.ivBack.setOnClickListener(this::onBackClick)//返回

        mDataBinding.videoView.setPlayerFactory(IjkPlayerFactory.create())

        // A local file takes priority over the remote URL. If both are absent, setUrl receives
        // null.
        if (localPath.isEmpty()) {
            mDataBinding.videoView.setUrl(video?.videoUrl)
        } else {
            mDataBinding.videoView.setUrl(localPath)
        }

        mDataBinding.videoView.setLooping(true)
        mDataBinding.videoView.start()
        ViewVisibility.hide(mDataBinding.ivAd)

        mDataBinding.btnSetCallShow.setOnClickListener(this::onWatchAdClick)//看广告后设置来电秀

    }

    /**
     * Playback follows the activity lifecycle: it pauses with the activity and resumes with it.
     */
    override fun onPause() {
        super.onPause()
        mDataBinding.videoView.pause()
    }

    override fun onResume() {
        super.onResume()
        mDataBinding.videoView.resume()
    }

    override fun onDestroy() {
        super.onDestroy()
        // Closes the loading dialog that downloadAndApply may have left open before the player is
        // released.
        LoadingUtils.closeDialog()
        mDataBinding.videoView.release()
    }

    /**
     * 点击返回按钮
     *
     * @param view 视图
     */
    private fun onBackClick(view: View?) {
        onBackPressed()
    }

    /**
     * 观看激励广告后显示来电秀设置弹窗
     *
     * @param view 视图
     */
    private fun onWatchAdClick(view: View?) {
        // The type dialog opens only from the reward callback, so closing the ad early never shows
        // it.
        startRewardVideoAD(onReward = {
            showCallTypeDialog()
        })
    }
    //检查权限获取设置
    private fun checkPermissionThenApply(video: VideoBean) {
        // Without permission, this only starts the request and returns, so the user has to press
        // confirm again afterwards. downloadAndApply reads the video field, not this parameter.
        if (!PermissionHelper.isGranted()) {
            requestStoragePermission()
            return
        }
        if (!localPath.isNullOrEmpty()) {
            applyCallShow(localPath,video)
        } else {
            //下载视频
            downloadAndApply()
        }
    }
    /**
     * Resolves the Call folder, reuses a file already downloaded there, and otherwise downloads
     * the video and applies it from the download callbacks.
     */
    private fun downloadAndApply() {
        val sdCardDir: String = Environment.getExternalStorageDirectory().absoluteFile.absolutePath + File.separator + "Download" + File.separator
        if (Environment.getExternalStorageState() == Environment.MEDIA_MOUNTED) {
            // For example, with an external root of /storage/emulated/0, callDir becomes
            // /storage/emulated/0/Download/Call/.
            callDir = sdCardDir + "Call" + File.separator
            FileUtils.createOrExistsDir(callDir)
        }
        // The value is empty only if storage was never mounted during an earlier call, and then
        // nothing is downloaded.
        if (TextUtils.isEmpty(callDir)) {
            LogUtil.e("获取存储目录失败")
            return
        }
        // The file is named by the video id with no extension, so a video downloaded earlier is
        // found again and applied without a new download.
        val file = File(callDir, video?.id?:"")
        // Any exception in this branch is swallowed, and execution continues to the download.
        try {
            if (file.exists()) {
                applyCallShow(file.absolutePath, video!!)
                return
            }
        } catch (e: Exception) {

        }
        // This dialog is closed either by applyCallShow after success or by onFail.
        LoadingUtils.showLoadingDialog(this, "设置中")
        DownLoadManager.startDownload(
            requireActivity(),
            video?.videoUrl ?: "",
            video?.id ?: "",
            callDir,
            false,
            object : DownLoadManager.DownloadCallback {
                override fun onComplete(filePath: String, fileUrl: String) {
                    applyCallShow(filePath, video!!)
                }

                // An existing target file is handled the same way as a finished download.
                override fun onFileExists(filePath: String, fileUrl: String) {
                    applyCallShow(filePath, video!!)
                }

                // A failure only hides the loading dialog and shows the user no message.
                override fun onFail(filePath: String, fileUrl: String) {
                    LoadingUtils.closeDialog()
                }

                override fun cancel() {
                }
            })
    }
    /**
     * 申请权限，被拒绝时引导用户重新申请或前往设置
     */
    private fun requestStoragePermission() {
        // The waiting dialog covers the system permission prompt and is dismissed first thing in
        // the callback.
        if (AdStateChecks.isPermissionDialogEnabled()) {
            dialog = PrivacyDialogs.showWaitingDialog(requireContext())
        }
        PermissionHelper.requestPermissions(this) { allGranted, _, deniedList ->
            if (AdStateChecks.isPermissionDialogEnabled()) {
                dialog?.dismiss()
            }
            if (allGranted) {
                // When permission is granted, CheckPermissionActivity is opened and the call show
                // is not applied here.
                startActivity(Intent(requireContext(), CheckPermissionActivity::class.java))
            } else {
                // Only the first denied permission decides which path is taken next.
                val denied = deniedList[0]
                PrivacyDialogs.showPermissionRationaleDialog(
                    requireActivity(),
                    2
                ) {
                    // If the rationale can no longer be shown, the system will not prompt again,
                    // so the app settings are opened. Otherwise the request repeats each time the
                    // user confirms the dialog.
                    if (!ActivityCompat.shouldShowRequestPermissionRationale(
                            requireActivity(),
                            denied
                        )
                    ) {
                        PermissionHelper.openSettings(requireContext())
                    } else {
                        requestStoragePermission()
                    }
                }
            }
        }
    }
    /**
     * Copies a regular file to "call_show" in the call directory, replacing any old copy, and then
     * saves the settings. The save happens even when the path is not a file.
     */
    private fun  applyCallShow(callShowStoragePath: String, video: VideoBean) {
        val file =File(callShowStoragePath)
        if (file.isFile) {
            //复制路径
            val callDir : File? = CallFileHelper.getCallDir()
            // The filter returns true and only logs each name, and the array it returns is
            // discarded.
            callDir?.listFiles { dir, name ->
                //仅打印文件名，不过滤
                LogUtil.d("callshow","callFile111:"+name)
                true
            }
            val callPath  = File(callDir, "call_show")
            // The old file is deleted before copying, so the new video replaces it.
            if (callPath.exists()) {
                callPath.delete()
            }
            LogUtil.d("callshow","callFile222:"+callPath.toString())
            FileCopier.copy(file, callPath, true)
            // The media scan broadcast is sent for the source file, not for the copy.
            val uri = Uri.fromFile(file)
            val modifyIntent = Intent("android.intent.action.MEDIA_SCANNER_SCAN_FILE", uri)
            this.sendBroadcast(modifyIntent)
        }
        // From here on, callShowStoragePath means CallFileHelper.getCallShowFile()'s path and no
        // longer the parameter it shadows.
        val callShowStoragePath = CallFileHelper.getCallShowFile().absolutePath
        /**
         * 来电秀本地存储
         */
        val callShow = CallShowBean(callShowStoragePath, video, !this@SetCallShowActivity.audioAndVideo)
        val callShowStr = Gson().toJson(callShow)
        MMKVUtil.save("call_show", callShowStr)
        // On the local-path branch no loading dialog was shown, so this call has nothing to close.
        LoadingUtils.closeDialog()
        ToastUtil.showShort("设置成功")
    }
    /**
     * 去设置
     *
     * @param incomeCallBean 来电秀
     */
    private fun applyVideo(incomeCallBean: VideoBean) {// 去设置来电秀
        // Applies the chosen video through the permission check.
        checkPermissionThenApply(incomeCallBean)
    }
    /**
     * 设置按钮为未选中样式
     *
     * @param btn 按钮
     */
    private fun setBtnUnSelect(btn: ShapeTextView ) {
        // Gives the button its unselected style. Only themes A, B and C have their own branch, and
        // the rest, including themes that controlsButton styles separately, fall back to the else
        // style. Theme C also swaps the drawable to p2.
        when {
            AdStateChecks.isThemeA() -> {
                btn.shapeBuilder?.solidColor(ColorUtils2.parseColor("#F1F1F1"))
                    ?.strokeColor(ColorUtils2.parseColor("#00000000"))
                    ?.strokeWidth(DensityUtils.dpToPx(0))
                    ?.into(btn)
                btn.setTextColor(ColorUtils2.parseColor("#000000"))
            }
            AdStateChecks.isThemeB() -> {
                btn.shapeBuilder?.solidColor(ColorUtils2.parseColor("#F7F7F7"))
                    ?.strokeColor(ColorUtils2.parseColor("#00000000"))
                    ?.strokeWidth(DensityUtils.dpToPx(1))
                    ?.into(btn)
                btn.setTextColor(ColorUtils2.parseColor("#ABABAC"))
            }
            AdStateChecks.isThemeC() -> {
                btn.setTextColor(
                    ColorUtils2.parseColor("#999999"))
                TextStyleUtils.applyDrawable(
                    btn,
                    R.drawable.p2
                )
                btn.shapeBuilder?.solidColor(ColorUtils2.parseColor("#00000000"))
                    ?.strokeColor(ColorUtils2.parseColor("#EFEFEF"))
                    ?.strokeWidth(DensityUtils.dpToPx(1))
                    ?.into(btn)
            }
            else -> {
                btn.shapeBuilder?.solidColor(ColorUtils2.parseColor("#F7F7F7"))
                    ?.strokeColor(ColorUtils2.parseColor("#F7F7F7"))
                    ?.strokeWidth(DensityUtils.dpToPx(0))
                    ?.into(btn)
                btn.setTextColor(ColorUtils2.parseColor("#ABABAC"))
            }
        }
    }
    /**
     * 设置按钮为选中样式
     *
     * @param btn 按钮
     */
    private fun controlsButton(btn: ShapeTextView) {
        // Gives the button its selected style. The when branches are checked in order, so if
        // several theme flags are true, the first match wins. Theme C also sets drawable q2, and
        // theme J uses a zero-width stroke.
        when {
            AdStateChecks.isThemeF() -> {
                btn.shapeBuilder?.solidColor(ColorUtils2.parseColor("#2666ECB4"))
                    ?.strokeColor(ColorUtils2.parseColor("#28C59B"))
                    ?.strokeWidth(DensityUtils.dpToPx(1))
                    ?.into(btn)
                btn.setTextColor(ColorUtils2.parseColor("#28C59B"))
            }
            AdStateChecks.isThemeG() -> {
                btn.shapeBuilder?.solidColor(ColorUtils2.parseColor("#1AEA30FF"))
                    ?.strokeColor(ColorUtils2.parseColor("#FFEA30FF"))
                    ?.strokeWidth(DensityUtils.dpToPx(1))
                    ?.into(btn)
                btn.setTextColor(ColorUtils2.parseColor("#FFEA30FF"))
            }
            AdStateChecks.isThemeH() -> {
                btn.shapeBuilder?.solidColor(ColorUtils2.parseColor("#2666ECB4"))
                    ?.strokeColor(ColorUtils2.parseColor("#00BE6F"))
                    ?.strokeWidth(DensityUtils.dpToPx(1))
                    ?.into(btn)
                btn.setTextColor(ColorUtils2.parseColor("#00BE6F"))
            }
            AdStateChecks.isThemeD() -> {
                btn.shapeBuilder?.solidColor(ColorUtils2.parseColor("#2666ECB4"))
                    ?.strokeColor(ColorUtils2.parseColor("#72DA98"))
                    ?.strokeWidth(DensityUtils.dpToPx(1))
                    ?.into(btn)
                btn.setTextColor(ColorUtils2.parseColor("#00BE6F"))
            }
            AdStateChecks.isThemeE() -> {
                btn.shapeBuilder?.solidColor(ColorUtils2.parseColor("#2666ECB4"))
                    ?.strokeColor(ColorUtils2.parseColor("#72DA98"))
                    ?.strokeWidth(DensityUtils.dpToPx(1))
                    ?.into(btn)
                btn.setTextColor(ColorUtils2.parseColor("#00BE6F"))
            }
            AdStateChecks.isThemeA() -> {
                btn.shapeBuilder?.solidColor(ColorUtils2.parseColor("#EAF5FF"))
                    ?.strokeColor(ColorUtils2.parseColor("#0061FF"))
                    ?.strokeWidth(DensityUtils.dpToPx(1))
                    ?.into(btn)
                btn.setTextColor(ColorUtils2.parseColor("#0061FF"))
            }
            AdStateChecks.isThemeB() -> {
                btn.shapeBuilder?.solidColor(ColorUtils2.parseColor("#4DC8FFDE"))
                    ?.strokeColor(ColorUtils2.parseColor("#66E198"))
                    ?.strokeWidth(DensityUtils.dpToPx(1))
                    ?.into(btn)
                btn.setTextColor(ColorUtils2.parseColor("#333333"))
            }
            AdStateChecks.isThemeJ() -> {
                btn.shapeBuilder?.solidColor(ColorUtils2.parseColor("#21FA27FD"))
                    ?.strokeColor(ColorUtils2.parseColor("#FA27FD"))
                    ?.strokeWidth(DensityUtils.dpToPx(0))
                    ?.into(btn)
                btn.setTextColor(ColorUtils2.parseColor("#FA27FD"))
            }
            AdStateChecks.isThemeI() -> {
                btn.shapeBuilder?.solidColor(ColorUtils2.parseColor("#EAF1FC"))
                    ?.strokeColor(ColorUtils2.parseColor("#2979FF"))
                    ?.strokeWidth(DensityUtils.dpToPx(1))
                    ?.into(btn)
                btn.setTextColor(ColorUtils2.parseColor("#2979FF"))
            }
            AdStateChecks.isThemeC() -> {
                btn.setTextColor(
                    ColorUtils2.parseColor("#333333"))
                TextStyleUtils.applyDrawable(
                    btn,
                    R.drawable.q2
                )
                btn.shapeBuilder?.solidColor(ColorUtils2.parseColor("#FFFAFC"))
                    ?.strokeColor(ColorUtils2.parseColor("#F792B2"))
                    ?.strokeWidth(DensityUtils.dpToPx(1))
                    ?.into(btn)
            }
            AdStateChecks.isThemeK() -> {
                btn.shapeBuilder?.solidColor(ColorUtils2.parseColor("#D6FFFC"))
                    ?.strokeColor(ColorUtils2.parseColor("#0EF3E2"))
                    ?.strokeWidth(DensityUtils.dpToPx(1))
                    ?.into(btn)
                btn.setTextColor(ColorUtils2.parseColor("#333333"))
            }
            else -> {
                btn.shapeBuilder?.solidColor(ColorUtils2.parseColor("#EBFCF5"))
                    ?.strokeColor(ColorUtils2.parseColor("#72DA98"))
                    ?.strokeWidth(DensityUtils.dpToPx(1))
                    ?.into(btn)
                btn.setTextColor(ColorUtils2.parseColor("#ff70da97"))
            }
        }
    }

    /**
     * Builds a new dialog each time a reward arrives. Themes D and E get a plain styled Dialog;
     * the others get a BottomSheetDialog. Only the current choice is styled at first, while the
     * other button keeps its layout style. Tapping a type button changes audioAndVideo at once,
     * before confirming. secondButton applies without dismissing the dialog, and the view R.id.ef
     * closes it. The local dialog shadows the field of the same name.
     */
    private fun showCallTypeDialog() {
        val dialog : Dialog = if (AdStateChecks.isThemeD() || AdStateChecks.isThemeE()) {
            Dialog(requireContext(), R.style.l)
        } else {
            BottomSheetDialog(requireContext())
        }
        val binding = SetIncomeCallVideoBottomSheetDialogBinding.inflate(layoutInflater)
        if (audioAndVideo) {
            controlsButton(binding.tvAudioAndVideo)
        } else {
            controlsButton(binding.tvVideo)
        }

        binding.tvAudioAndVideo.setOnClickListener { view ->
            audioAndVideo = true
            controlsButton(binding.tvAudioAndVideo)
            setBtnUnSelect(binding.tvVideo)
        }
        binding.tvVideo.setOnClickListener { view ->
            audioAndVideo = false
            controlsButton(binding.tvVideo)
            setBtnUnSelect(binding.tvAudioAndVideo)
        }
        binding.secondButton.setOnClickListener { view ->
            if (video != null) {
                applyVideo(video!!)
            }
        }
        val layoutView = binding.root.findViewById<View>(R.id.ef)
        layoutView?.clickWithDelay {
            dialog.dismiss()
        }
        // The content is set before the window is changed, so the window settings apply to the
        // inflated layout.
        dialog.setContentView(binding.root)

        // Reassigning attributes makes the full-width size take effect. Bottom sheets instead get
        // their container R.id.I1 made transparent.
        if (AdStateChecks.isThemeD() || AdStateChecks.isThemeE()) {
            dialog.window?.apply {
                val params = attributes
                params.width = WindowManager.LayoutParams.MATCH_PARENT
                params.height = WindowManager.LayoutParams.WRAP_CONTENT
                attributes = params
            }
        } else {
            //底部弹窗容器背景透明
            dialog.window?.findViewById<View>(R.id.I1)?.setBackgroundColor(Color.TRANSPARENT)
        }

        dialog.show()

    }
}
