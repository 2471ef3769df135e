/*
 * Builds every dialog with AlertDialog.Builder through three helpers: consent for the
 * non-cancelable agree/decline texts, confirm for a message with 取消 and one positive button, and
 * nameInput for length-limited text entry. Where a dialog must stay open after an invalid press,
 * the positive button gets a null listener when the dialog is built and a real one in the show
 * listener, because the buttons exist only after show. Most public methods return a dialog that is
 * already shown; the rest only choose texts and wrap callbacks.
 */
package unnamed

import android.app.Activity
import android.app.Dialog
import android.app.ProgressDialog
import android.content.Context
import android.text.InputFilter
import android.text.method.LinkMovementMethod
import android.widget.CheckBox
import android.widget.EditText
import android.widget.LinearLayout
import android.widget.TextView
import android.graphics.Bitmap
import androidx.activity.ComponentActivity
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContract
import androidx.activity.result.contract.ActivityResultContracts
import java.io.File
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.FragmentActivity

/**
 * The app's dialogs: the privacy/agreement consents (texts from the span builders of this
 * package), permission explanations, confirmations and the ring-sheet name inputs. DialogUtil and
 * DialogHelper are the same dialogs under other names.
 */
object PrivacyDialogs {
    /**
     * Exposes the object to Java callers as a field.
     */
    @JvmField
    val instance = this

    /** Longest ring-sheet name. */
    private const val SHEET_NAME_MAX = 18

    // ----- consents -----

    /**
     * The privacy-policy consent. Agreeing runs [onAgree]; declining closes [activity] when the
     * consent is [required], else only the dialog.
     */
    @JvmStatic
    fun showPrivacyDialog(activity: FragmentActivity, required: Boolean, onAgree: () -> Unit): Dialog =
        consent(activity, "个人信息保护指引", buildSpan { ConsentBodySpanBuilder(activity).applyStyle(this) }.build(), required, onAgree)

    /** The notice of updated agreements. */
    @JvmStatic
    fun showAgreementDialog(activity: FragmentActivity, required: Boolean, onAgree: () -> Unit): Dialog =
        consent(activity, "协议更新提示", buildSpan { PrivacyIntroText(activity).buildPrivacyText(this) }.build(), required, onAgree)

    /** The consent whose agree button works only once the box is ticked. */
    @JvmStatic
    fun showAgreementStrictDialog(activity: FragmentActivity, required: Boolean, onAgree: () -> Unit): Dialog {
        val checkBox = CheckBox(activity).apply {
            // The label is 我已阅读并同意 followed by the spans that AgreementTextBuilder appends.
            text = buildSpan { appendText("我已阅读并同意") ; AgreementTextBuilder(activity).buildAgreementText(this) }.build()
            // The link movement method makes the spans in the check box label tappable.
            movementMethod = LinkMovementMethod.getInstance()
        }
        // The dialog is created without being shown so the show listener can be set first. The
        // positive button's null listener is replaced there, because a listener given to the
        // builder always dismisses the dialog.
        val dialog = AlertDialog.Builder(activity)
            .setTitle("个人信息保护指引")
            .setMessage(buildSpan { ConsentBodySpanBuilder(activity).applyStyle(this) }.build())
            .setView(padded(activity, checkBox))
            .setCancelable(false)
            .setPositiveButton("同意", null)
            .setNegativeButton("不同意") { _, _ -> if (required) activity.finish() }
            .create()
        // Buttons and the message view exist only once the dialog is shown, so both are wired
        // here.
        dialog.setOnShowListener {
            linkify(dialog)
            dialog.getButton(AlertDialog.BUTTON_POSITIVE).setOnClickListener {
                // While the box is unticked, a press does nothing: the dialog stays open and
                // onAgree is not called.
                if (checkBox.isChecked) {
                    dialog.dismiss()
                    onAgree()
                }
            }
        }
        // The dialog is shown before it is returned, so callers get a live dialog they can
        // dismiss.
        dialog.show()
        return dialog
    }

    /** The login page's agreement consent: agreeing runs [onAgree]. */
    @JvmStatic
    fun showPermissionSimpleDialog(activity: FragmentActivity, onAgree: () -> Unit): Dialog =
        consent(activity, "用户协议及隐私政策", buildSpan { PrivacyIntroText(activity).buildPrivacyText(this) }.build(), false, onAgree)

    /** The membership agreements before paying; agreeing runs [onAgree]. */
    @JvmStatic
    fun showPermissionDialog(activity: FragmentActivity, showAutoRenew: Boolean, onAgree: () -> Unit): Dialog =
        consent(
            activity, "服务协议",
            buildSpan { MembershipAgreementSpan(showAutoRenew, parseColor("#1454EE"), activity).invoke(this) }.build(),
            false, onAgree
        )

    // ----- permission explanations -----

    /** Why a permission is needed, shown while the system asks; returned unshown. */
    @JvmStatic
    fun showSimpleFragmentDialog(title: String?, content: String?, activity: Activity): Dialog =
        AlertDialog.Builder(activity).setTitle(title).setMessage(content).create()

    /** Why a permission is needed, shown. */
    @JvmStatic
    fun showSimpleDialog(title: String?, content: String?, activity: Activity): Dialog =
        showSimpleFragmentDialog(title, content, activity).also { it.show() }

    @JvmStatic
    fun createPermissionDialog(title: String?, content: String?, activity: Activity): Dialog =
        showSimpleFragmentDialog(title, content, activity)

    /**
     * Shown at once with fixed wording about the phone-state permission.
     */
    @JvmStatic
    fun showPhoneStateDialog(activity: Activity): Dialog =
        showSimpleDialog("读取电话状态权限使用说明：", "为您提供设置来电铃声服务", activity)

    /**
     * Not cancelable and shown immediately, so the caller must dismiss the returned dialog itself.
     */
    @JvmStatic
    fun showWaitingDialog(context: Context): Dialog =
        ProgressDialog(context).apply {
            setMessage("请稍候...")
            setCancelable(false)
            show()
        }

    /** [type] 1: the permission is turned off for good; 2: it was refused. [onOkClick] on "去设置"/"确定". */
    @JvmStatic
    fun showPermissionRationaleDialog(context: Context, type: Int, onOkClick: () -> Unit): Dialog =
        confirm(
            context, "权限申请",
            if (type == 1) "您已关闭所需权限，请前往设置中开启" else "缺少必要的权限，相关功能将无法使用",
            if (type == 1) "去设置" else "确定"
        ) { if (it) onOkClick() }

    /**
     * JvmOverloads gives Java callers a version without onNoClick, which then defaults to doing
     * nothing.
     */
    @JvmStatic
    @JvmOverloads
    fun showPermissionNoticeDialog(activity: Activity, content: String?, onYesClick: () -> Unit, onNoClick: () -> Unit = {}): Dialog =
        confirm(activity, "权限申请", content, "确定") { if (it) onYesClick() else onNoClick() }

    /**
     * The title argument is shown as the message; the heading is always 权限申请.
     */
    @JvmStatic
    @JvmOverloads
    fun showPermissionExplanationDialog(context: Context, title: String?, onThrottledClick: () -> Unit, onCancel: () -> Unit = {}): Dialog =
        confirm(context, "权限申请", title, "确定") { if (it) onThrottledClick() else onCancel() }

    @JvmStatic
    @JvmOverloads
    fun showPermissionExplanation(activity: Activity, content: String?, onConfirm: () -> Unit, onCancel: () -> Unit = {}): Dialog =
        confirm(activity, "权限申请", content, "确定") { if (it) onConfirm() else onCancel() }

    /** Explains the storage permission, then asks for it; [onYes] runs before the request. */
    @JvmStatic
    @JvmOverloads
    fun showStorageDialog(
        activity: FragmentActivity,
        title: String?,
        content: String?,
        onYes: () -> Unit,
        onResult: (Boolean) -> Unit = {}
    ): Dialog = confirm(activity, title ?: "权限申请", content, "确定") { ok ->
        if (ok) {
            // onYes runs before the system request starts; onResult then learns only whether all
            // permissions were granted.
            onYes()
            PermissionHelper.requestPermissions(activity) { allGranted, _, _ -> onResult(allGranted) }
        } else {
            // Cancelling reports false without asking for the permission.
            onResult(false)
        }
    }

    /**
     * Uses fixed storage wording, a no-op onYes and the default onResult, so the caller learns
     * nothing of the outcome.
     */
    @JvmStatic
    fun showStoragePermissionDialog(activity: FragmentActivity): Dialog =
        showStorageDialog(activity, null, "存储权限使用说明：用于读取和保存铃声文件", {})

    /** The permission was refused for good: [onSetting] opens the settings. */
    @JvmStatic
    fun showRejectPermissionDialog(activity: Activity, onSetting: () -> Unit): Dialog =
        showPermissionRationaleDialog(activity, 1, onSetting)

    /** After [type] 2 (wallpaper) was set: tells whether it worked. */
    @JvmStatic
    fun showSettingDialog(activity: Activity, type: Int, success: Boolean): Dialog =
        confirm(activity, null, if (success) "设置成功" else "设置失败", "确定") {}

    // ----- confirmations -----

    /** [onConfirm] gets true when the user confirms the deletion. */
    @JvmStatic
    fun showDeleteRingBillDialog(context: Context, onConfirm: (Boolean) -> Unit): Dialog =
        confirm(context, null, "是否确定删除铃单?", "删除") { if (it) onConfirm(true) }

    /**
     * onConfirm runs only on 确定.
     */
    @JvmStatic
    fun showCompletionDialog(context: Context, message: String?, onConfirm: () -> Unit): Dialog =
        confirm(context, null, message, "确定") { if (it) onConfirm() }

    /**
     * Like every confirm dialog, this one is cancelable: back or an outside tap closes it without
     * calling the callback. The callback gets true for 清空 and false for 取消.
     */
    @JvmStatic
    fun showDeleteSearchHistoryDialog(context: Context, callback: (Boolean) -> Unit): Dialog =
        confirm(context, null, "确定清空搜索历史吗?", "清空", callback)

    @JvmStatic
    fun showLogoutDialog(context: Context, callback: (Boolean) -> Unit): Dialog =
        confirm(context, "退出登录", "确定退出当前账号吗?", "退出", callback)

    /**
     * The callback gets true only for 注销.
     */
    @JvmStatic
    fun showLogoffDialog(context: Context, callback: (Boolean) -> Unit): Dialog =
        confirm(context, "注销账号", "注销后账号数据将被清除且无法恢复，确定注销吗?", "注销", callback)

    // ----- inputs and pickers -----

    /** Asks for a new ring-sheet name; [onName] gets it when not blank. */
    @JvmStatic
    fun showCreateRingBellDialog(activity: Activity, onName: (String) -> Unit): Dialog =
        nameInput(activity, "新建铃单") { confirmed, name -> if (confirmed) onName(name) }

    /** As above; [listener] gets (true, name) on confirm and (false, "") on cancel. */
    @JvmStatic
    fun showCreateRingBellDialog(activity: Activity, listener: (Boolean, String) -> Unit): Dialog =
        nameInput(activity, "新建铃单", listener = listener)

    /**
     * The same input as the new-sheet dialog, with its own title and the default hint; a cancel
     * never reaches onName.
     */
    @JvmStatic
    fun showModifyRingBillNameDialog(context: Context, onName: (String) -> Unit): Dialog =
        nameInput(context, "修改铃单名称") { confirmed, name -> if (confirmed) onName(name) }

    @JvmStatic
    fun showModifyRingBillNameDialog(context: Context, listener: (Boolean, String) -> Unit): Dialog =
        nameInput(context, "修改铃单名称", listener = listener)

    /** Asks for a sheet's name or description under [title]; [onText] gets it when not blank. */
    @JvmStatic
    fun showEditNameDialog(activity: Activity, title: String?, hint: String?, onText: (String) -> Unit): Dialog =
        nameInput(activity, title.orEmpty(), hint.orEmpty()) { confirmed, text -> if (confirmed) onText(text) }

    /**
     * The picture source for a cover: a new photo ([onCameraPath]) or one from the gallery
     * ([onPhotoPath]); either gets the path of a JPEG in the cache.
     */
    @JvmStatic
    fun showAvatarPicker(activity: ComponentActivity, title: String?, onCameraPath: (String) -> Unit, onPhotoPath: (String) -> Unit): Dialog =
        AlertDialog.Builder(activity)
            .setTitle(title)
            .setItems(arrayOf("拍照", "从相册选择")) { _, which ->
                val file = File(activity.cacheDir, "cover_${System.currentTimeMillis()}.jpg")
                // Item 0 is 拍照 and takes a preview bitmap; item 1 picks any image. Both write to
                // the same cache file, whose timestamped name was fixed when the item was tapped.
                if (which == 0) {
                    // TakePicturePreview needs no input and returns null when the user backs out;
                    // in that case nothing is written or reported.
                    launchOnce(activity, ActivityResultContracts.TakePicturePreview(), null) { bitmap ->
                        if (bitmap != null) {
                            // Compresses at JPEG quality 90 and closes the stream before the path
                            // is handed on.
                            file.outputStream().use { bitmap.compress(Bitmap.CompressFormat.JPEG, 90, it) }
                            onCameraPath(file.path)
                        }
                    }
                } else {
                    launchOnce(activity, ActivityResultContracts.GetContent(), "image/*") { uri ->
                        val stream = uri?.let { activity.contentResolver.openInputStream(it) } ?: return@launchOnce
                        // Copies the picked bytes into the file unchanged and closes both streams.
                        stream.use { input -> file.outputStream().use { input.copyTo(it) } }
                        onPhotoPath(file.path)
                    }
                }
            }
            .show()

    /**
     * Grows with each launch, so every registration key is unique.
     */
    private var pickerRequests = 0

    /**
     * Registers directly on the activity's result registry, which, unlike
     * registerForActivityResult, may be done after the activity has started, for example from a
     * dialog click. The launcher unregisters itself on its first result.
     */
    private fun <I, O> launchOnce(activity: ComponentActivity, contract: ActivityResultContract<I, O>, input: I, onResult: (O) -> Unit) {
        var launcher: ActivityResultLauncher<I>? = null
        // launcher is read only inside the callback, which runs after the assignment below has
        // finished.
        launcher = activity.activityResultRegistry.register("PrivacyDialogs#${pickerRequests++}", contract) { result ->
            launcher?.unregister()
            onResult(result)
        }
        launcher.launch(input)
    }

    /** Gender choice; [onGender] gets 1 for male, 2 for female. */
    @JvmStatic
    fun showGenderBottomSheet(activity: Activity, onGender: (Int) -> Unit): Dialog = showSexPickerDialog(activity, "男", onGender)

    /**
     * current is passed through to decide which item starts checked.
     */
    @JvmStatic
    fun showGenderPickerSheet(activity: Activity, current: String?, onGender: (Int) -> Unit): Dialog =
        showSexPickerDialog(activity, current, onGender)

    @JvmStatic
    fun showSexPickerDialog(activity: Activity, current: String?, onGender: (Int) -> Unit): Dialog {
        // Only exactly 女 checks the second item; null or any other text checks the first.
        val items = arrayOf("男", "女")
        return AlertDialog.Builder(activity)
            .setTitle("选择性别")
            .setSingleChoiceItems(items, if (current == "女") 1 else 0) { dialog, which ->
                dialog.dismiss()
                // Item index 0 or 1 becomes 1 or 2.
                onGender(which + 1)
            }
            .show()
    }

    /** One of [items]; [onPick] gets its position. */
    @JvmStatic
    fun showPicker(activity: Activity, items: List<String>, defaultIndex: Int, onPick: (Int) -> Unit): Dialog =
        AlertDialog.Builder(activity)
            .setSingleChoiceItems(items.toTypedArray(), defaultIndex) { dialog, which ->
                dialog.dismiss()
                // Picking an item dismisses the dialog first, then reports the item's index in
                // items; a defaultIndex of -1 starts with nothing checked.
                onPick(which)
            }
            .show()

    /**
     * Shows the text with 确定 and 取消, and both buttons only close the dialog.
     */
    @JvmStatic
    fun showResult(activity: Activity, text: String?): Dialog = confirm(activity, null, text, "确定") {}

    // ----- ring and video actions (carrier ring-back tone service) -----

    /**
     * Ordering a carrier ring-back tone (CRBT) for [ringId]. The carrier's order service is not
     * part of this app; the dialog says so.
     */
    @JvmStatic
    fun showCrbtDialog(activity: Activity, ringId: String?): Dialog =
        confirm(activity, "设置彩铃", "当前网络不支持彩铃业务", "确定") {}

    /**
     * This and the entry points below all show the same notice by passing their id to
     * showCrbtDialog.
     */
    @JvmStatic
    fun showForRingtone(activity: Activity, ringId: String?): Dialog = showCrbtDialog(activity, ringId)

    @JvmStatic
    fun showSetRingPermission(activity: Activity, ringId: String?): Dialog = showCrbtDialog(activity, ringId)

    @JvmStatic
    fun showMusicDialog(activity: Activity, musicId: String?): Dialog = showCrbtDialog(activity, musicId)

    @JvmStatic
    fun showMusicMenuDialog(activity: Activity, musicId: String?): Dialog = showCrbtDialog(activity, musicId)

    @JvmStatic
    fun showVideoWebDialog(activity: Activity, videoId: String?, isVideo: Boolean): Dialog = showCrbtDialog(activity, videoId)

    @JvmStatic
    fun showCollectDialog(activity: Activity, videoId: String?): Dialog = showCrbtDialog(activity, videoId)

    // ----- building blocks -----

    private fun consent(activity: FragmentActivity, title: String, text: CharSequence, required: Boolean, onAgree: () -> Unit): Dialog {
        // setCancelable(false) blocks back and outside taps, so one of the two buttons must close
        // the dialog.
        val dialog = AlertDialog.Builder(activity)
            .setTitle(title)
            .setMessage(text)
            .setCancelable(false)
            .setPositiveButton("同意") { _, _ -> onAgree() }
            .setNegativeButton("不同意") { _, _ -> if (required) activity.finish() }
            .create()
        // Wired at show time, like the strict consent, so the spans in the message are clickable.
        dialog.setOnShowListener { linkify(dialog) }
        dialog.show()
        return dialog
    }

    /** A message with a cancel and a [positive] button; [callback] gets which was pressed. */
    private fun confirm(context: Context, title: String?, message: CharSequence?, positive: String, callback: (Boolean) -> Unit): Dialog =
        AlertDialog.Builder(context)
            .setTitle(title)
            .setMessage(message)
            .setPositiveButton(positive) { _, _ -> callback(true) }
            .setNegativeButton("取消") { _, _ -> callback(false) }
            .show()

    /**
     * The length filter caps entry at SHEET_NAME_MAX characters, and single-line mode keeps Enter
     * from adding a line break.
     */
    private fun nameInput(context: Context, title: String, hint: String = "请输入铃单名称", listener: (Boolean, String) -> Unit): Dialog {
        val input = EditText(context).apply {
            this.hint = hint
            filters = arrayOf(InputFilter.LengthFilter(SHEET_NAME_MAX))
            setSingleLine()
        }
        val dialog = AlertDialog.Builder(context)
            .setTitle(title)
            .setView(padded(context, input))
            .setPositiveButton("确定", null)
            .setNegativeButton("取消") { _, _ -> listener(false, "") }
            .create()
        // Set before show so it runs once the buttons exist.
        dialog.setOnShowListener {
            // Replaces the default listener, which would dismiss the dialog, so a press with
            // unusable text keeps it open.
            dialog.getButton(AlertDialog.BUTTON_POSITIVE).setOnClickListener {
                val name = input.text.toString()
                // Text that isBlankText flags leaves the dialog open and calls nothing; any other
                // text is passed on as typed, untrimmed.
                if (!isBlankText(name)) {
                    dialog.dismiss()
                    listener(true, name)
                }
            }
        }
        dialog.show()
        return dialog
    }

    private fun padded(context: Context, view: android.view.View) = LinearLayout(context).apply {
        // The padding is DensityUtils.dpToPx(20) at both sides, half of that on top and none
        // below.
        val pad = DensityUtils.dpToPx(20)
        setPadding(pad, pad / 2, pad, 0)
        // The child fills the width, so the field or check box spans the dialog.
        addView(view, LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT))
    }

    /** Makes the message's links clickable. */
    private fun linkify(dialog: AlertDialog) {
        // The safe call skips dialogs that have no message view.
        dialog.findViewById<TextView>(android.R.id.message)?.movementMethod = LinkMovementMethod.getInstance()
    }
}

/** The same dialogs under another name; see [PrivacyDialogs]. */
object DialogUtil {
    @JvmStatic
    fun showLogoutDialog(context: Context, callback: (Boolean) -> Unit) = PrivacyDialogs.showLogoutDialog(context, callback)

    @JvmStatic
    fun showLogoffDialog(context: Context, callback: (Boolean) -> Unit) = PrivacyDialogs.showLogoffDialog(context, callback)

    @JvmStatic
    fun createPermissionDialog(title: String?, content: String?, activity: Activity) =
        PrivacyDialogs.createPermissionDialog(title, content, activity)

    /** Explains the storage permission in [tip], asks for it, and tells [callback] whether it was granted. */
    @JvmStatic
    fun requestStoragePermission(activity: FragmentActivity, tip: String?, callback: (Boolean) -> Unit) =
        PrivacyDialogs.showStorageDialog(activity, null, tip, {}, callback)
}

/**
 * Forwarders to PrivacyDialogs; showPermissionDialog fixes the call-show text and leaves onCancel
 * as a no-op.
 */
object DialogHelper {
    @JvmStatic
    fun showAgreementDialog(activity: FragmentActivity, required: Boolean, onAgree: () -> Unit) =
        PrivacyDialogs.showAgreementDialog(activity, required, onAgree)

    @JvmStatic
    fun showCollectDialog(activity: Activity, videoId: String?) = PrivacyDialogs.showCollectDialog(activity, videoId)

    /** Explains the call-show permissions; [onConfirm] starts the request. */
    @JvmStatic
    fun showPermissionDialog(activity: Activity, onConfirm: () -> Unit) =
        PrivacyDialogs.showPermissionExplanation(activity, "来电秀需要电话、通讯录、悬浮窗等权限，用于在来电时展示视频", onConfirm)

    @JvmStatic
    fun showPicker(activity: Activity, items: List<String>, defaultIndex: Int, onPick: (Int) -> Unit) =
        PrivacyDialogs.showPicker(activity, items, defaultIndex, onPick)

    @JvmStatic
    fun showResult(activity: Activity, text: String?) = PrivacyDialogs.showResult(activity, text)
}
