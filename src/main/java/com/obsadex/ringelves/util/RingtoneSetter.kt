/*
 * Downloads a ring and applies it as a device sound, optionally after a rewarded video ad. setRing
 * leads to downloadAndSetRing, which first checks storage permission; if it is missing, control
 * goes through showPermissionExplanation, a permission request and handlePermissionResult instead.
 * With permission, DownLoadManager fetches the file into the ring cache, and launchSaveRing copies
 * it into the app's external "/audio/" directory before passing it to RingtoneWriter and
 * UserStore. The dialog field is the one piece of shared state: the explanation flow writes it and
 * handlePermissionResult dismisses it.
 */
package com.obsadex.ringelves.util

import android.app.Dialog
import android.widget.Toast
import androidx.core.app.ActivityCompat
import androidx.lifecycle.lifecycleScope
import com.obsadex.ringelves.repository.bean.FreeRingsBean
import com.obsadex.ringelves.repository.bean.SaveRingBean
import com.jallenia.base.base.AdBaseActivity
import com.jallenia.base.util.LoadingUtils
import com.jallenia.base.util.LogUtil
import com.jallenia.base.util.MMKVUtil
import com.jallenia.base.util.Utils
import com.didichuxing.doraemonkit.util.GsonUtils
import kotlinx.coroutines.launch
import java.io.File
import unnamed.AdStateChecks
import unnamed.PermissionHelper
import unnamed.PrivacyDialogs
import unnamed.RingCache
import unnamed.RingtoneSetter as RingtoneWriter
import unnamed.UserStore

object RingtoneSetter {
  /**
   * Each matching check in the explanation flow overwrites this field, so only the most recently
   * shown dialog is the one dismissed when the permission result arrives.
   */
  private var dialog: Dialog? = null
  /**
   * When hasVideo is true, nothing is downloaded until startRewardVideoAD invokes the reward
   * callback; when it is false, the download starts at once.
   */
  fun setRing(
    type: Int, name: String, ringId: String,
    ringUrl: String, activity: AdBaseActivity<*, *>, hasVideo: Boolean = true
  ) {
    if (hasVideo) {
      activity.startRewardVideoAD(advertisingScenarios = {
        downloadAndSetRing(type, name, ringId, ringUrl, activity)
      })
    }else{
      downloadAndSetRing(type, name, ringId, ringUrl, activity)
    }
  }

  private fun showPermissionExplanation(activity: AdBaseActivity<*, *>) {
    // After the user taps through the explanation, up to three follow-up dialogs may appear
    // depending on AdStateChecks, and then permissions are requested, with the result routed to
    // handlePermissionResult.
    PrivacyDialogs.showPermissionExplanationDialog(
      context = activity,
      title = "存储权限和设备信息权限使用说明：为您提供设置铃声服务",
      onThrottledClick = {
        if (AdStateChecks.hasPhoneStatePermission()) {
          this@RingtoneSetter.dialog = PrivacyDialogs.showPhoneStateDialog(activity)
        }
        if (AdStateChecks.hasNetworkStatePermission()) {
          this@RingtoneSetter.dialog = PrivacyDialogs.showSimpleDialog(
            "读取通话状态和移动网络信息说明：", "为您提供个性化来电铃声服务", activity
          )
        }
        if (AdStateChecks.hasCameraPermission() ||
          AdStateChecks.isScopedStorage() ||
          AdStateChecks.hasLocationPermission() ||
          AdStateChecks.hasBluetoothPermission() ||
          AdStateChecks.hasRecordAudioPermission() ||
          AdStateChecks.hasContactsPermission() ||
          AdStateChecks.hasCalendarPermission() ||
          AdStateChecks.hasSmsPermission() ||
          AdStateChecks.hasBodySensorsPermission() ||
          AdStateChecks.hasActivityRecognitionPermission() ||
          AdStateChecks.hasNearbyDevicesPermission() ||
          AdStateChecks.hasNotificationPermission() ||
          AdStateChecks.hasMediaLocationPermission() ||
          AdStateChecks.hasPostNotificationsPermission() ||
          AdStateChecks.hasReadMediaImagesPermission() ||
          AdStateChecks.hasReadMediaVideoPermission() ||
          AdStateChecks.hasReadMediaAudioPermission() ||
          AdStateChecks.hasManageStoragePermission() ||
          AdStateChecks.hasInstallPackagesPermission() ||
          AdStateChecks.hasWriteSettingsPermission() ||
          AdStateChecks.hasOverlayPermission() ||
          AdStateChecks.hasBackgroundLocationPermission()
        ) {
          // This dialog appears if any single check in the condition above returns true.
          this@RingtoneSetter.dialog = PrivacyDialogs.showSimpleDialog(
            "存储权限和设备信息权限使用说明：", "为您提供设置铃声服务", activity
          )
        }
        PermissionHelper.requestPermissions(activity) { allGranted, grantedList, deniedList ->
          handlePermissionResult(activity, allGranted, grantedList, deniedList)
        }
      },
    )
  }

  private fun handlePermissionResult(
    activity: AdBaseActivity<*, *>, allGranted: Boolean, grantedList: List<String>, deniedList: List<String>
  ) {
    // Null-safe, so nothing happens if no follow-up dialog was shown.
    dialog?.dismiss()
    if (allGranted) {
      // Even when the request reports every permission granted, hasAllPermissions is checked
      // again, and if it fails, the rationale dialog of type 1 offers a jump to the app settings.
      if (!PermissionHelper.hasAllPermissions()) {
        PrivacyDialogs.showPermissionRationaleDialog(context = activity, type = 1,
          onOkClick = {
            PermissionHelper.openAppSettings(activity)
          }
        )
      }
    } else {
      PrivacyDialogs.showPermissionRationaleDialog(context = activity, type = 2,
        onOkClick = { // 判断是否显示拒绝说明
          if (!ActivityCompat.shouldShowRequestPermissionRationale(activity, deniedList[0])) {
            PermissionHelper.goToAppSettings(activity)
          } else {
            showPermissionExplanation(activity)
          }
        }
      )
    }
  }

  private fun downloadAndSetRing(
    type: Int, name: String, ringId: String,
    ringUrl: String, activity: AdBaseActivity<*, *>
  ) {
    if (!PermissionHelper.hasStoragePermission()) {
      // 无权限时显示说明
      showPermissionExplanation(activity)
    } else {
      LoadingUtils.showLoadingDialog(activity, "设置中")
      val file = RingCache.getCacheFile()
      // With scoped storage the plain name is used; otherwise, for example, name "Rain" and ringId
      // "42" give "Rain_42.aac".
      val fileName =if (AdStateChecks.isScopedStorage()) {
        name
      }else{
        "${name}_${ringId}.aac"
      }
      DownLoadManager.startDownload(activity, ringUrl, fileName, file.absolutePath, false,
        object : DownLoadManager.DownloadCallback {
          override fun onComplete(filePath: String, fileUrl: String) {
            LoadingUtils.closeDialog()
            // Types 2 and 3 also store the path and name as JSON under their own MMKV key, and any
            // other type skips this step. onFileExists below repeats this path, so an already
            // cached download is applied in the same way.
            when (type) {
              2 -> {
                MMKVUtil.save("notification", GsonUtils.toJson(FreeRingsBean(filePath, name)))
              }

              3 -> {
                MMKVUtil.save("alarm", GsonUtils.toJson(FreeRingsBean(filePath, name)))
              }
            }
            launchSaveRing(activity, name, type, ringId, filePath)
          }

          override fun onFileExists(filePath: String, fileUrl: String) {
            LoadingUtils.closeDialog()
            when (type) {
              2 -> {
                MMKVUtil.save("notification", GsonUtils.toJson(FreeRingsBean(filePath, name)))
              }

              3 -> {
                MMKVUtil.save("alarm", GsonUtils.toJson(FreeRingsBean(filePath, name)))
              }
            }
            launchSaveRing(activity, name, type, ringId, filePath)
          }

          // On failure only a toast is shown, and no ring is saved or applied.
          override fun onFail(filePath: String, fileUrl: String) {
            LoadingUtils.closeDialog()
            Toast.makeText(activity, "下载失败，请重试", Toast.LENGTH_SHORT).show()
          }

          override fun cancel() {
            LoadingUtils.closeDialog()
          }

        })
    }
  }

  private fun launchSaveRing(activity: AdBaseActivity<*, *>, name: String, type: Int, ringId: String, filePath: String, callback: (Boolean) -> Unit = {}) {
    // Runs in the activity's lifecycleScope, so it stops with the activity. runCatching wraps
    // every step, so an exception from deleting, copying or setRingtone ends in the failure toast.
    activity.lifecycleScope.launch {
      runCatching {
        //释放缓存音乐
        val videoCachePath = Utils.getApp()
          .getExternalFilesDir("/audio/")
        val listFiles = videoCachePath?.listFiles()
        // Empties the same "/audio/" directory that the copy is written into just below.
        listFiles?.forEach {
          it.delete()
        }
        LogUtil.d("zfj", "videoCachePath:${filePath}")
        val file = File(filePath)
        if (file.isFile)
        {
          LogUtil.d("zfj","是文件")
          val newName = if (AdStateChecks.isScopedStorage()) {
            name
          }else{
            // For example, ringId "42" and a millisecond value of 123 give "42123.aac".
            ringId + System.currentTimeMillis() + ".aac"
          }
          val shareFile = File(videoCachePath, newName)
          // copyTo without overwrite throws when the target exists, so any old file with that name
          // is removed first.
          if(shareFile.exists()){
            shareFile.delete()
          }
          file.copyTo(shareFile)
          RingtoneWriter.INSTANCE.setRingtone(shareFile, type, name)
          // The record keeps the original download path, not the path of the copy that was
          // applied.
          UserStore.saveRing(SaveRingBean(name, type, ringId, filePath))
        }else{
          // Reported through onFailure below, so the user sees the one failure toast.
          error("not a file: $filePath")
        }
      }.onSuccess {
        callback(true)
        LoadingUtils.closeDialog()
        Toast.makeText(activity, "设置成功", Toast.LENGTH_SHORT).show()
      }.onFailure {
        LogUtil.e(it.message ?: "")
        callback(false)
        LoadingUtils.closeDialog()
        Toast.makeText(activity, "设置失败", Toast.LENGTH_SHORT).show()
      }
    }
  }
}
