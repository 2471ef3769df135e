/*
 * Handles downloading a ringtone after the user earns a reward video ad. Once the reward succeeds,
 * the code checks storage permission. If permission is missing, it shows a notice dialog and then
 * an explanation dialog, requests the permission, and re-enters the check when the user grants it.
 * With permission in place, it shows a loading dialog and downloads the file into the ringtone
 * download directory. A completed or already-existing file gives success feedback and saves a
 * download record to the database. The explanation dialog is kept in shared state from the
 * permission request until its result arrives.
 */
package com.obsadex.ringelves.util

import android.app.Dialog
import android.content.Intent
import android.net.Uri
import androidx.lifecycle.lifecycleScope
import com.obsadex.ringelves.db.table.RingDownloadEntity
import com.jallenia.base.base.AdBaseActivity
import com.jallenia.base.util.LoadingUtils
import com.jallenia.base.util.ToastUtil
import kotlinx.coroutines.launch
import snow.player.audio.MusicItem
import unnamed.AdStateChecks
import unnamed.DownloadSuccessDialog
import unnamed.PermissionHelper
import unnamed.PrivacyDialogs
import java.io.File

/**
 * 铃声下载管理类
 * 处理铃声下载的完整流程，包括权限检查、下载执行和结果处理
 */
object RingDownloader {

    /**
     * Set when the user agrees to the permission notice and dismissed in onPermissionResult;
     * because this is an object, a second request made before the first result replaces the
     * reference.
     */
    private var progressDialog: Dialog? = null

    /**
     * 保存下载记录到数据库
     */
    private fun saveDownloadRecord(activity: AdBaseActivity<*, *>, model: MusicItem, size: Long) {
        // The insert runs in the activity's lifecycleScope, so it is cancelled if the activity is
        // destroyed before it finishes.
        activity.lifecycleScope.launch {
            val downloadEntity = RingDownloadEntity(
                model.musicId,
                model.title,
                model.artist,
                model.album,
                model.uri,
                model.iconUri,
                model.duration,
                size
            )
            RingDownloadDao.insert(downloadEntity)
        }
    }

    /**
     * 检查下载权限并处理
     */
    private fun checkPermissionAndDownload(activity: AdBaseActivity<*, *>, model: MusicItem) {
        // The grant path calls back into this method, so the permission is checked again and a
        // download starts only from the else branch.
        val hasPmsg = PermissionHelper.hasStoragePermission()
        if (!hasPmsg) {
            // 申请下载权限
            requestStoragePermission(activity,model)
        } else {
            // 权限已授予，显示进度对话框并执行下载
            LoadingUtils.showLoadingDialog(activity, "下载中")
            val downloadDir = RingStorage.downloadDir()
            // The file name joins title and musicId, for example title Rain and musicId 42 give
            // Rain_42.aac.
            DownLoadManager.startDownload(
                activity, model.uri,
                "${model.title}_${model.musicId}.aac", downloadDir.absolutePath,
                false, object : DownLoadManager.DownloadCallback {
                    override fun onComplete(filePath: String, fileUrl: String) {
                        LoadingUtils.closeDialog()
                        //下载成功 判断会员或相关是否显示弹窗
                        if (AdStateChecks.isVip() || AdStateChecks.isAdFree()) {
                            DownloadSuccessDialog(activity).show()
                        } else {
                            ToastUtil.showLong("下载成功")
                        }
                        //通知媒体库刷新
                        val uri = Uri.fromFile(downloadDir)
                        // The scan broadcast is sent for the download directory's URI, not for the
                        // downloaded file itself.
                        activity.sendBroadcast(Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE,
                            uri))
                        saveDownloadRecord(activity, model, File(filePath).length())
                    }

                    // An existing file gets the same feedback and record as a new download, but no
                    // media scan broadcast.
                    override fun onFileExists(filePath: String, fileUrl: String) {
                        LoadingUtils.closeDialog()
                        //下载成功 判断会员或相关是否显示弹窗
                        if (AdStateChecks.isVip() || AdStateChecks.isAdFree()) {
                            DownloadSuccessDialog(activity).show()
                        } else {
                            ToastUtil.showLong("下载成功")
                        }
                        saveDownloadRecord(activity, model, File(filePath).length())
                    }

                    // On failure only a toast is shown and no record is saved.
                    override fun onFail(filePath: String, fileUrl: String) {
                        LoadingUtils.closeDialog()
                        ToastUtil.showLong("下载失败，请重试")
                    }

                    // Cancelling just closes the loading dialog, with no message.
                    override fun cancel() {
                        LoadingUtils.closeDialog()
                    }

                })
        }
    }

    /**
     * 申请存储权限
     */
    private fun requestStoragePermission(activity: AdBaseActivity<*, *>, model: MusicItem) {
        // Only onYesClick continues the flow; if the user dismisses the notice, nothing is
        // requested or downloaded.
        PrivacyDialogs.showPermissionNoticeDialog(activity,content = "存储权限使用说明：为您提供下载铃声服务",
            onYesClick = {
                progressDialog = PrivacyDialogs.showSimpleFragmentDialog(
                    "存储权限使用说明：", "为您提供下载铃声服务", activity
                )
                progressDialog?.show()
                PermissionHelper.requestPermissions(activity) { allGranted, grantedList, deniedList ->
                    onPermissionResult(activity, model, allGranted, grantedList, deniedList)
                }
            }
        )
    }

    /**
     * 处理权限请求结果
     */
    private fun onPermissionResult(
        activity: AdBaseActivity<*, *>,
        model: MusicItem,
        allGranted: Boolean,
        grantedList: List<String>,
        deniedList: List<String>
    ) {
        // The explanation dialog closes whatever the result; on denial nothing further happens and
        // no message is shown.
        progressDialog?.dismiss()
        if (allGranted) {
            checkPermissionAndDownload(activity, model)
        }
    }

    /**
     * 显示奖励广告后下载（带广告逻辑）
     */
    fun showRewardAdAndDownload(activity: AdBaseActivity<*, *>, musicItem: MusicItem) {
        // The download flow starts only from the reward success callback.
        activity.startRewardVideoAD(
            onVideoSuccessCallback = {
                // 奖励发放成功回调
                checkPermissionAndDownload(activity, musicItem)
            }
        )
    }
}
