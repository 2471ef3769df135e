/*
 * Sets a downloaded ringtone as the charging sound. An optional rewarded video gates the download,
 * and a missing storage permission diverts to an explanation-and-request flow. A finished or
 * already-present download has its path and title saved to key-value storage. The permission flow
 * shares the chargeDialog field between the dialog it shows and the request callback that
 * dismisses it, while registerReceiver separately attaches ChargeSoundReceiver to charging-related
 * broadcasts.
 */
package unnamed

import android.app.Dialog
import android.content.Context
import android.content.IntentFilter
import android.widget.Toast
import androidx.core.app.ActivityCompat
import com.obsadex.ringelves.receiver.ChargeSoundReceiver
import com.obsadex.ringelves.repository.bean.FreeRingsBean
import com.obsadex.ringelves.util.DownLoadManager
import com.jallenia.base.base.AdBaseActivity
import com.jallenia.base.util.LoadingUtils
import com.jallenia.base.util.LogUtil
import com.jallenia.base.util.MMKVUtil
import com.jallenia.base.util.ToastUtil
import com.didichuxing.doraemonkit.util.GsonUtils
import java.io.File

/**
 * 充电铃声管理类
 */
object ChargeRingtoneManager {
    /**
     * Holds the explanation dialog shown during the storage request so the result callback can
     * dismiss it; it is only assigned in certain AdStateChecks modes, and otherwise keeps its
     * earlier value.
     */
    private var chargeDialog: Dialog? = null

    /**
     * 显示权限解释对话框
     */
    private fun showPermissionRationale(activity: AdBaseActivity<*, *>) {
        // The storage request runs only after the user confirms this first explanation; a denial
        // that still allows the system rationale repeats the whole prompt by recursion, while a
        // permanent denial sends the user to the settings screen.
        PrivacyDialogs.showPermissionExplanation(
            activity,
            content = "存储权限和设备信息权限使用说明：为您提供设置铃声服务",
            onConfirm = {
            // 显示自定义对话框
            if (AdStateChecks.isModeA() || AdStateChecks.isModeB() || AdStateChecks.isModeC() || AdStateChecks.isModeD()) {
                chargeDialog = PrivacyDialogs.createPermissionDialog("存储权限和设备信息权限使用说明：", "为您提供设置铃声服务", activity)
            }
            if (AdStateChecks.isModeE() || AdStateChecks.isModeF()
                || AdStateChecks.isModeG() || AdStateChecks.isModeH()
                || AdStateChecks.isModeI()
            ) {
                chargeDialog = PrivacyDialogs.showSimpleDialog(
                    "存储权限和设备信息权限使用说明：",
                    "为您提供设置铃声服务",
                    activity
                )
            }
            // 请求存储权限并处理结果
            PermissionHelper.requestStoragePermission(activity) { allGranted, _, deniedList ->
                if (AdStateChecks.isModeA() || AdStateChecks.isModeE()
                    || AdStateChecks.isModeF() || AdStateChecks.isModeG()
                    || AdStateChecks.isModeH() || AdStateChecks.isModeI()
                ) {
                    // Dismissal happens only in modes A and E to I, and before the grant result is
                    // examined.
                    chargeDialog?.dismiss()
                }
                if (allGranted) {
                    // 存储权限已授予
                    val hasManageStoragePermission = PermissionHelper.hasManageStoragePermission()
                    // Even with the basic storage grant, lacking all-files management access leads
                    // to a rationale dialog whose action opens the app settings page.
                    if (!hasManageStoragePermission) {
                        PrivacyDialogs.showPermissionRationaleDialog(activity, 1) {
                            PermissionHelper.openAppSettings(activity)
                        }
                    }
                } else {
                    // 存储权限被拒绝
                    val key = deniedList[0]

                    // Only the first denied permission decides the next step;
                    // shouldShowRequestPermissionRationale returning false after a denial means
                    // the user chose not to be asked again, so the permission settings page is
                    // opened.
                    PrivacyDialogs.showPermissionRationaleDialog(activity, 2) {
                        if (!ActivityCompat.shouldShowRequestPermissionRationale(activity, key)) {
                            // 用户点击了"不再询问"，需要手动开启权限
                            PermissionHelper.openPermissionSettings(activity)
                        } else {
                            showPermissionRationale(activity)
                        }
                    }
                }
            }
        })
    }

    /**
     * 保存充电音源信息
     */
    private fun saveChargeSource(filePath: String) {
        // Both keys are overwritten on each call, so only the latest charging sound is kept; the
        // display name embeds the last path segment, e.g. a path ending in /Rain_42.aac yields a
        // name containing Rain_42.aac.
        MMKVUtil.save("CHARGE_SOURCE_PATH", filePath)
        MMKVUtil.save("CHARGE_SOURCE_NAME", "默认铃声 (${File(filePath).name})")
        ToastUtil.showShort("设置成功")
    }

    /**
     * 下载默认充电铃声
     */
    private fun downloadRing(
        ringUrl: String,
        id: String,
        title: String,
        activity: AdBaseActivity<*, *>
    ) {
        // Without storage permission nothing is downloaded; the user goes through the permission
        // flow and has to start the action again after granting it.
        if (!PermissionHelper.hasStoragePermission()) {
            showPermissionRationale(activity)
            return
        }

        // This loading dialog is closed in every DownloadCallback branch below.
        LoadingUtils.showLoadingDialog(activity, "设置中")
        val downloadDirectory = StorageDirs.getDownloadDir()
        LogUtil.d("dev", "ringUrl:${ringUrl}")
        val downName = if (AdStateChecks.isModeI()) {
            "$title"
        } else {
            "${title}_${id}.aac"
        }
        DownLoadManager
            .startDownload(
                activity,
                ringUrl,
                downName,
                downloadDirectory.absolutePath,
                false,
                object : DownLoadManager.DownloadCallback {
                    // A fresh download is handled exactly like onFileExists below: the path goes
                    // to the charging-source keys and, as a JSON-serialized FreeRingsBean of path
                    // and title, to the key charge.
                    override fun onComplete(filePath: String, fileUrl: String) {
                        LoadingUtils.closeDialog()
                        LogUtil.d("dev", "充电音下载完成:$ringUrl")
                        saveChargeSource(filePath)
                        // 保存充电音信息到MMKV
                        val freeRingsBean = FreeRingsBean(filePath, title)
                        val json = GsonUtils.toJson(freeRingsBean)
                        MMKVUtil.save("charge", json)

                    }

                    override fun onFileExists(filePath: String, fileUrl: String) {
                        LoadingUtils.closeDialog()
                        LogUtil.d("dev", "充电音已下载:$ringUrl")
                        saveChargeSource(filePath)
                        // 保存充电音信息到MMKV
                        val freeRingsBean = FreeRingsBean(filePath, title)
                        val json = GsonUtils.toJson(freeRingsBean)
                        MMKVUtil.save("charge", json)

                    }

                    // On failure nothing is saved, so any previously stored charging sound stays
                    // in effect.
                    override fun onFail(filePath: String, fileUrl: String) {
                        LoadingUtils.closeDialog()
                        Toast.makeText(activity, "下载失败，请重试", Toast.LENGTH_SHORT).show()
                    }

                    // Cancellation only closes the dialog, with no message and no saved state.
                    override fun cancel() {
                        LoadingUtils.closeDialog()
                    }
                }
            )
    }

    /**
     * 设置充电铃声
     */
    fun downloadWithRewardAd(
        ringUrl: String,
        title: String,
        id: String,
        activity: AdBaseActivity<*, *>,
        forceRewardAd: Boolean = true
    ) {
        // With the default forceRewardAd of true the download starts only if startRewardVideoAD
        // invokes onReward.
        if (forceRewardAd) {
            activity.startRewardVideoAD(onReward = {
                downloadRing(ringUrl, id, title, activity)
            })
        } else {
            // 其他情况直接设置，无需激励视频
            downloadRing(ringUrl, id, title, activity)
        }
    }


    /**
     * 注册充电接收器
     */
    fun registerReceiver(context: Context) {
        // The filter combines the charging and discharging status actions with the power-connected
        // action, so the receiver hears both state changes and the plug-in event.
        val filter = IntentFilter().apply {
            addAction("android.os.action.CHARGING")
            addAction("android.os.action.DISCHARGING")
            addAction("android.intent.action.ACTION_POWER_CONNECTED")
        }
        // Each call registers a new ChargeSoundReceiver instance.
        context.registerReceiver(ChargeSoundReceiver(), filter)
    }

}
