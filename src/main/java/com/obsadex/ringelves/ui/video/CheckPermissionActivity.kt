/*
 * Guides the user first through the runtime phone and contacts permissions, then through a chain
 * of system settings pages: overlay, modify system settings, lock screen display and auto start.
 * initView shows a permission dialog whose action starts the runtime request. Once that request
 * returns, a one-second loading dialog runs and then a row is clicked in code. Each row click
 * stores pendingRequestCode, opens a settings page and, 200 ms later, starts
 * PermissionGuideActivity with a tip. When the user comes back, onResume refreshes the switch
 * icons and uses the stored code to click the next row, until code 1004 shows a toast and finishes
 * the activity.
 */
package com.obsadex.ringelves.ui.video

import android.Manifest
import android.annotation.SuppressLint
import android.app.Dialog
import android.content.Intent
import android.os.Build
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.obsadex.ringelves.R
import com.obsadex.ringelves.databinding.ActivityCheckPermissionBinding
import com.jallenia.base.base.AdBaseActivity
import com.jallenia.base.base.BaseViewModel
import com.jallenia.base.util.LoadingUtils
import com.jallenia.base.util.ToastUtil
import com.jallenia.base.util.Utils
import com.gyf.immersionbar.ImmersionBar
import unnamed.DialogHelper
import unnamed.PermissionHelper
import unnamed.PermissionKit
import unnamed.ViewKit

class CheckPermissionActivity : AdBaseActivity<BaseViewModel<*>, ActivityCheckPermissionBinding>() {
    /**
     * Holds the dialog returned by DialogHelper so that onDestroy can dismiss it.
     */
    private var loadingDialog: Dialog? = null
    // 用于区分是哪个权限设置页返回的
    private var pendingRequestCode: Int = 0

    override fun getLayoutId(): Int = R.layout.activity_check_permission

    @SuppressLint("SetTextI18n")
    override fun initView() {
        ImmersionBar.with(this).titleBar(R.id.title_bar).init()
        val titleBar = findViewById<TextView>(R.id.tv_title)
        titleBar.text = "开启权限"


        // 锁屏显示行仅在 Android 9+ 显示
        val llLockscreen = mDataBinding.flLockscreen
        // The row is hidden below API 28. onResume follows the same rule and goes straight to auto
        // start on those versions.
        ViewKit.setVisible(llLockscreen, Build.VERSION.SDK_INT >= Build.VERSION_CODES.P)

        // 点击事件
        bindClickListeners()
        // Shown on every initView, and its callback is the only place at startup that starts the
        // runtime permission request.
        loadingDialog = DialogHelper.showPermissionDialog(this) {
            requestPermissions()
        }
    }

    /**
     * 绑定所有视图点击监听（按钮、开关、权限项，全覆盖）
     */
    private fun bindClickListeners() {
        // 顶部返回按钮
        val topBack = findViewById<ImageView>(R.id.iv_back)
        topBack.setOnClickListener { onBackClick(it) }
        // 一键授权按钮
        val btnAllAuthorize = mDataBinding.btnOpenAll
        btnAllAuthorize.setOnClickListener { onPermissionAllClick(it) }
        // 悬浮窗开关
        val switchFloating = mDataBinding.flFloatWindow
        switchFloating.setOnClickListener { onFloatWindowClick(it) }
        // 修改系统设置开关
        val switchModifySettings = mDataBinding.flModifySettings
        switchModifySettings.setOnClickListener { onModifySettingsClick(it) }
        // 后台弹出界面开关
        val switchBackgroundPopup = mDataBinding.flBackgroundPopup
        switchBackgroundPopup.setOnClickListener { onBackgroundPopupClick(it) }
        // 锁屏显示开关（Android 9+显示）
        val llLockscreen = mDataBinding.flLockscreen
        llLockscreen.setOnClickListener { onLockscreenClick(it) }
        // 自启动开关
        val switchAutoStart = mDataBinding.flAutoStart
        switchAutoStart.setOnClickListener { onAutoStartClick(it) }
    }

    // ==================== 各点击事件的处理方法 ====================
    private fun onBackClick(view: View?) {
        finish()
    }

    private fun onPermissionAllClick(view: View?) {
        // When everything checked by hasAllPermissions is granted, the button does nothing.
        if (!hasAllPermissions()) {
            requestPermissions()
        }
    }

    private fun onFloatWindowClick(view: View?) {
        // If the permission is already granted, the click neither sets a code nor opens a page, so
        // a chained performClick on this row goes no further.
        if (!PermissionHelper.canDrawOverlays()) {
            pendingRequestCode = 1001
            PermissionHelper.openOverlaySettings(this)
            showTipAfterDelay("找到【悬浮窗】并打开权限")
        }
    }

    private fun onModifySettingsClick(view: View?) {
        if (!PermissionHelper.canWriteSettings()) {
            pendingRequestCode = 1002
            PermissionHelper.openWriteSettings(this)
            showTipAfterDelay("找到【允许修改系统设置】并打开权限")
        }
    }

    private fun onBackgroundPopupClick(view: View?) {
        if (!PermissionHelper.canShowBackgroundPopup()) {
            PermissionHelper.openAppPermissionSettings(this)
            showTipAfterDelay("找到【后台弹出界面】并打开权限")
        }
    }

    /**
     * Lock screen and auto start have no status check, so these rows always open the app
     * permission settings.
     */
    private fun onLockscreenClick(view: View?) {
        pendingRequestCode = 1003
        PermissionHelper.openAppPermissionSettings(this)
        showTipAfterDelay("找到【锁屏显示】并打开权限")
    }

    private fun onAutoStartClick(view: View?) {
        pendingRequestCode = 1004
        PermissionHelper.openAppPermissionSettings(this)
        showTipAfterDelay("找到【自启动】并打开权限")
    }

    // ==================== 权限检测工具方法 ====================
    /**
     * 判断是否所有核心权限已授权（用于按钮和图标状态）
     */
    private fun hasAllPermissions(): Boolean {
        // Checks four runtime permissions plus the special permission. WRITE_EXTERNAL_STORAGE and
        // ANSWER_PHONE_CALLS are requested in requestPermissions but are not part of this check.
        return PermissionKit.isGranted(Utils.app, Manifest.permission.CALL_PHONE)
                && PermissionKit.isGranted(Utils.app, Manifest.permission.READ_PHONE_STATE)
                && PermissionKit.isGranted(Utils.app, Manifest.permission.READ_CALL_LOG)
                && PermissionKit.isGranted(Utils.app, Manifest.permission.READ_CONTACTS)
                && PermissionHelper.hasSpecialPermission()
    }

    /**
     * 申请所有运行时权限，回调后依次跳转系统设置页
     */
    private fun requestPermissions() {
        val permissions = arrayListOf<String>(
            Manifest.permission.CALL_PHONE,
            Manifest.permission.READ_PHONE_STATE,
            Manifest.permission.READ_CALL_LOG,
            Manifest.permission.READ_CONTACTS,
            Manifest.permission.WRITE_EXTERNAL_STORAGE
        )
        // ANSWER_PHONE_CALLS is added only on API 26 and above.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            permissions.add(Manifest.permission.ANSWER_PHONE_CALLS)
        }
        // No onResume branch handles 1000, so coming back from the system permission dialog starts
        // no chained step.
        pendingRequestCode = 1000
        // The callback ignores the grant and deny lists, so the chain continues even after a
        // denial. If the overlay is already allowed, it jumps to modify settings; otherwise it
        // sets 1001 and clicks the floating window row.
        PermissionKit.init(this)
            .permissions(permissions)
            .request { allGranted, grantedList, deniedList ->
                // 显示加载弹窗
                showLoadingThen {
                    // 弹窗消失后跳转系统设置页
                    if (PermissionHelper.canDrawOverlays()) {
                        mDataBinding.flModifySettings.performClick()
                    } else {
                        pendingRequestCode = 1001
                        mDataBinding.flFloatWindow.performClick()
                    }
                }
            }
    }

    /**
     * 根据当前权限状态，动态切换开关图标（打开/关闭）
     */
    @SuppressLint("SetTextI18n")
    private fun refreshSwitchIcons() {
        // Only four icons are updated. The phone icon follows hasAllPermissions, and the lock
        // screen and auto start rows have no icon here.
        if (hasAllPermissions()) {
            mDataBinding.ivPhonePermission.setImageResource(R.drawable.ic_switch_on)
        } else {
            mDataBinding.ivPhonePermission.setImageResource(R.drawable.ic_switch_off)
        }
        if (PermissionHelper.canDrawOverlays()) {
            mDataBinding.ivFloatWindow.setImageResource(R.drawable.ic_switch_on)
        } else {
            mDataBinding.ivFloatWindow.setImageResource(R.drawable.ic_switch_off)
        }
        if (PermissionHelper.canWriteSettings()) {
            mDataBinding.ivModifySettings.setImageResource(R.drawable.ic_switch_on)
        } else {
            mDataBinding.ivModifySettings.setImageResource(R.drawable.ic_switch_off)
        }
        if (PermissionHelper.canShowBackgroundPopup()) {
            mDataBinding.ivBackgroundPopup.setImageResource(R.drawable.ic_switch_on)
        } else {
            mDataBinding.ivBackgroundPopup.setImageResource(R.drawable.ic_switch_off)
        }
    }

    /**
     * 显示加载弹窗，延迟1秒后关闭弹窗并执行指定动作
     */
    private fun showLoadingThen(action: () -> Unit) {
        LoadingUtils.showLoadingDialog(this)
        // After 1000 ms, runAfterDelay closes the loading dialog before running the action, so the
        // next page opens without the dialog still showing.
        mHandler.postDelayed({ runAfterDelay(action) }, 1000)
    }

    private fun runAfterDelay(action: () -> Unit) {
        LoadingUtils.closeDialog()
        action()
    }

    /**
     * 延迟200ms后打开权限引导页
     */
    private fun showTipAfterDelay(tip: String) {
        // The 200 ms delay starts the guide activity after the settings page has been launched.
        mHandler.postDelayed({ openPermissionGuide(tip) }, 200)
    }

    private fun openPermissionGuide(tip: String) {
        val intent = Intent(
            this@CheckPermissionActivity,
            PermissionGuideActivity::class.java
        )
        // The guide receives its text under the key "tip".
        intent.putExtra("tip", tip)
        startActivity(intent)
    }

    override fun onResume() {
        super.onResume()
        refreshSwitchIcons() // 只刷新开关UI
        // Example chain on API 28 and above: 1001 clicks modify settings, which sets 1002. Coming
        // back clicks lock screen, which sets 1003. Coming back again clicks auto start, which
        // sets 1004. The next resume then shows the toast and finishes.
        when (pendingRequestCode) {
            1001 -> { // 悬浮窗返回
                showLoadingThen { mDataBinding.flModifySettings.performClick() }
            }

            1002 -> { // 修改系统设置返回
                showLoadingThen {
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
                        mDataBinding.flLockscreen.performClick()       // Android 9+：锁屏显示
                    } else {
                        mDataBinding.flAutoStart.performClick()  // 不支持锁屏显示的机型：直接自启动
                    }
                }
            }

            1003 -> { // 锁屏显示返回
                showLoadingThen { mDataBinding.flAutoStart.performClick() }
            }

            1004 -> {
                showLoadingThen {
                    ToastUtil.showShort("权限配置完成")
                    finish() // 最终完成
                }
            }
        }
    }


    override fun onDestroy() {
        super.onDestroy()
        // Both dialogs are closed because the loading dialog is managed by LoadingUtils,
        // separately from loadingDialog.
        LoadingUtils.closeDialog()
        loadingDialog?.dismiss()
    }

    override fun initDataObserver() {
    }

    companion object
}
