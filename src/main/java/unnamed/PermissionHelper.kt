/*
 * Gathers permission checks, requests and settings shortcuts behind static calls. Every request
 * goes through requestPermissions. That method answers at once when everything is already granted;
 * otherwise it registers a one-off launcher with the activity's result registry, launches it, and
 * unregisters it when the result arrives. The other objects and the many alias methods add no
 * behaviour of their own; they only pick the activity and the permission list before reaching that
 * path.
 */
package unnamed

import android.Manifest
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Build
import android.os.Environment
import android.provider.Settings
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import com.blankj.utilcode.util.Utils

/**
 * Runtime permissions: checks with ContextCompat.checkSelfPermission, requests through an
 * ActivityResult launcher held by a small headless fragment, and the system settings pages for
 * what can only be granted there. Without a list, the permissions asked for are the app's storage
 * (media) permissions. PermissionKit, PermissionRequest, PermissionManager and PermissionRequester
 * call these.
 */
object PermissionHelper {
    /**
     * The object itself as a static field, for Java callers that use PermissionHelper.instance.
     */
    @JvmField
    val instance = this

    /** The storage permissions this Android version asks for. */
    @JvmStatic
    fun storagePermissions(): Array<String> = when {
        // Picked at runtime from SDK_INT: an API 33 device asks only for audio media, API 30 to 32
        // only for read access, and older devices for both read and write.
        Build.VERSION.SDK_INT >= 33 -> arrayOf(Manifest.permission.READ_MEDIA_AUDIO)
        Build.VERSION.SDK_INT >= 30 -> arrayOf(Manifest.permission.READ_EXTERNAL_STORAGE)
        else -> arrayOf(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE)
    }

    /**
     * Fine and coarse location are requested together; the location request below counts either
     * one being granted as success.
     */
    @JvmStatic
    val locationPermissions: Array<String> =
        arrayOf(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION)

    // ----- checks -----

    @JvmStatic
    fun isGranted(context: Context, permission: String): Boolean =
        ContextCompat.checkSelfPermission(context, permission) == PackageManager.PERMISSION_GRANTED

    /** Whether the storage permissions are granted. */
    @JvmStatic
    fun isGranted(): Boolean = storagePermissions().all { isGranted(Utils.getApp(), it) }

    /**
     * This name and the three below are the same isGranted() check on the application context. It
     * is true only when every storage permission for this SDK level is granted.
     */
    @JvmStatic
    fun hasStoragePermission(): Boolean = isGranted()

    @JvmStatic
    fun hasPermissions(): Boolean = isGranted()

    @JvmStatic
    fun hasAllPermissions(): Boolean = isGranted()

    @JvmStatic
    fun isPermissionReady(): Boolean = isGranted()

    /** All-files access (Android 11+); below that, the storage permissions. */
    @JvmStatic
    fun hasManageStoragePermission(): Boolean =
        if (Build.VERSION.SDK_INT >= 30) Environment.isExternalStorageManager() else isGranted()

    /**
     * Checks the overlay setting for the application context; hasSpecialPermission also needs
     * canWriteSettings.
     */
    @JvmStatic
    fun canDrawOverlays(): Boolean = Settings.canDrawOverlays(Utils.getApp())

    @JvmStatic
    fun canWriteSettings(): Boolean = Settings.System.canWrite(Utils.getApp())

    /** Showing screens from the background needs the overlay permission. */
    @JvmStatic
    fun canShowBackgroundPopup(): Boolean = canDrawOverlays()

    /** The special permissions of the call-show feature: overlay and system settings. */
    @JvmStatic
    fun hasSpecialPermission(): Boolean = canDrawOverlays() && canWriteSettings()

    // ----- requests -----

    /** Nothing to get ready: each request registers with the activity's result registry when made. */
    @JvmStatic
    fun init(@Suppress("UNUSED_PARAMETER") activity: FragmentActivity) {
    }

    /**
     * Both init overloads end in the no-op above. requireActivity throws if the fragment is not
     * attached.
     */
    @JvmStatic
    fun init(fragment: Fragment) = init(fragment.requireActivity())

    @JvmStatic
    fun prepare(activity: FragmentActivity) = init(activity)

    /** Asks for [permissions]; [callback] gets (all granted, granted ones, denied ones). */
    @JvmStatic
    fun requestPermissions(
        activity: FragmentActivity,
        permissions: Array<String>,
        callback: (Boolean, List<String>, List<String>) -> Unit
    ) {
        // Only the permissions not yet granted are counted here, but the request below asks for
        // the full array again.
        val denied = permissions.filterNot { isGranted(activity, it) }
        if (denied.isEmpty()) {
            // Answers synchronously, before this method returns, with every permission listed as
            // granted and no dialog shown.
            callback(true, permissions.toList(), emptyList())
            return
        }
        request(activity, permissions, callback)
    }

    /** Asks for the storage permissions. */
    @JvmStatic
    fun requestPermissions(activity: FragmentActivity, callback: (Boolean, List<String>, List<String>) -> Unit) =
        requestPermissions(activity, storagePermissions(), callback)

    /**
     * The fragment and activity variants all end at the array version above; the fragment ones
     * throw when the fragment has no activity.
     */
    @JvmStatic
    fun requestPermissions(fragment: Fragment, callback: (Boolean, List<String>, List<String>) -> Unit) =
        requestPermissions(fragment.requireActivity(), storagePermissions(), callback)

    @JvmStatic
    fun requestPermission(fragment: Fragment, callback: (Boolean, List<String>, List<String>) -> Unit) =
        requestPermissions(fragment, callback)

    @JvmStatic
    fun requestStorage(activity: FragmentActivity, callback: (Boolean, List<String>, List<String>) -> Unit) =
        requestPermissions(activity, callback)

    @JvmStatic
    fun requestStoragePermission(activity: FragmentActivity, callback: (Boolean, List<String>, List<String>) -> Unit) =
        requestPermissions(activity, callback)

    /** Asks for the location permissions: [onGranted] when at least one is given, else [onDenied]. */
    @JvmStatic
    fun requestPermission(fragment: Fragment, onDenied: () -> Unit, onGranted: () -> Unit) =
        requestPermissions(fragment.requireActivity(), locationPermissions) { _, granted, _ ->
            if (granted.isNotEmpty()) onGranted() else onDenied()
        }

    // ----- settings pages -----

    @JvmStatic
    fun openAppSettings(context: Context) = start(
        context,
        Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, Uri.fromParts("package", context.packageName, null))
    )

    /**
     * Four aliases for the app-details page, none adding behaviour.
     */
    @JvmStatic
    fun goToAppSettings(context: Context) = openAppSettings(context)

    @JvmStatic
    fun openSettings(context: Context) = openAppSettings(context)

    @JvmStatic
    fun openPermissionSettings(context: Context) = openAppSettings(context)

    @JvmStatic
    fun openAppPermissionSettings(context: Context) = openAppSettings(context)

    /**
     * Opens the overlay page for this package. No result comes back, so canDrawOverlays has to be
     * checked again afterwards.
     */
    @JvmStatic
    fun openOverlaySettings(context: Context) = start(
        context,
        Intent(Settings.ACTION_MANAGE_OVERLAY_PERMISSION, Uri.parse("package:" + context.packageName))
    )

    @JvmStatic
    fun openWriteSettings(context: Context) = start(
        context,
        Intent(Settings.ACTION_MANAGE_WRITE_SETTINGS, Uri.parse("package:" + context.packageName))
    )

    /**
     * Contexts other than activities need FLAG_ACTIVITY_NEW_TASK to start a screen. If the
     * specific page is missing, the general settings screen opens instead; an error from that
     * second start is not caught.
     */
    private fun start(context: Context, intent: Intent) {
        if (context !is android.app.Activity) intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        try {
            context.startActivity(intent)
        } catch (e: android.content.ActivityNotFoundException) {
            context.startActivity(Intent(Settings.ACTION_SETTINGS).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK))
        }
    }

    /**
     * Prefix of the registry keys. With the counter it gives "unnamed.PermissionHelper#0", "#1"
     * and so on: one key per request, so overlapping requests never share a registration.
     */
    private const val TAG = "unnamed.PermissionHelper"
    private var requests = 0

    /**
     * Asks through the activity's result registry (not a fragment transaction, so it also works while a fragment is
     * being created); the launcher is dropped once answered.
     */
    private fun request(
        activity: FragmentActivity,
        permissions: Array<String>,
        callback: (Boolean, List<String>, List<String>) -> Unit
    ) {
        // Declared before it is assigned so the result callback can reach its own launcher.
        // Registering without a LifecycleOwner means nothing unregisters it automatically, hence
        // the unregister inside the callback.
        var launcher: ActivityResultLauncher<Array<String>>? = null
        launcher = activity.activityResultRegistry.register("$TAG#${requests++}", ActivityResultContracts.RequestMultiplePermissions()) { result ->
            launcher?.unregister()
            // The map holds one entry per requested permission: {A: true, B: false} gives granted
            // [A] and denied [B].
            val granted = result.filterValues { it }.keys.toList()
            val denied = result.filterValues { !it }.keys.toList()
            // An empty result, as when the request is interrupted, reports false with two empty
            // lists rather than true.
            callback(denied.isEmpty() && result.isNotEmpty(), granted, denied)
        }
        // Must come after registration; the answer arrives later through the callback above.
        launcher.launch(permissions)
    }
}

/** The same permission helper under other names; see [PermissionHelper]. */
object PermissionKit {
    @JvmStatic
    fun isGranted(context: Context, permission: String) = PermissionHelper.isGranted(context, permission)

    /** Begins a request in the builder form: init(activity).permissions(list).request { all, granted, denied -> }. */
    @JvmStatic
    fun init(activity: FragmentActivity): Builder {
        // The init call does nothing. The builder starts with the storage permissions for this SDK
        // level.
        PermissionHelper.init(activity)
        return Builder(activity)
    }

    class Builder(private val activity: FragmentActivity) {
        /**
         * Either permissions() call replaces this array rather than adding to it.
         */
        private var permissions: Array<String> = PermissionHelper.storagePermissions()

        fun permissions(list: List<String>) = apply { permissions = list.toTypedArray() }

        fun permissions(vararg list: String) = apply { permissions = arrayOf(*list) }

        /**
         * Takes the same path as requestPermissions: an answer at once if all are held, otherwise
         * a system prompt.
         */
        fun request(callback: (Boolean, List<String>, List<String>) -> Unit) =
            PermissionHelper.requestPermissions(activity, permissions, callback)
    }
}

/**
 * init returns PermissionKit's builder, so the caller continues in the same builder form.
 */
object PermissionManager {
    @JvmStatic
    fun init(activity: FragmentActivity) = PermissionKit.init(activity)
}

/**
 * Forwards to PermissionHelper's location request with the same callbacks.
 */
object PermissionRequester {
    @JvmStatic
    fun requestPermission(fragment: Fragment, onDenied: () -> Unit, onGranted: () -> Unit) =
        PermissionHelper.requestPermission(fragment, onDenied, onGranted)
}

/** The permission step's link of the dialog sequence, and the permission checks under this name. */
class PermissionRequest(next: () -> Unit) : Chain(next) {
    companion object {
        @JvmStatic
        fun isGranted(context: Context, permission: String) = PermissionHelper.isGranted(context, permission)

        /**
         * Unlike PermissionKit's builder, this one starts with no permissions.
         */
        @JvmStatic
        fun init(fragment: Fragment): Builder {
            PermissionHelper.init(fragment)
            return Builder(fragment.requireActivity())
        }
    }

    /** A request for the [permissions] named; [request] asks and reports (all granted, granted, denied). */
    class Builder(private val activity: FragmentActivity) {
        /**
         * Empty by default: requesting without naming any gives an immediate callback of (true,
         * [], []), since nothing is missing.
         */
        private var permissions = emptyArray<String>()

        fun permissions(vararg names: String): Builder = apply { permissions = arrayOf(*names) }

        fun request(callback: (Boolean, List<String>, List<String>) -> Unit) =
            PermissionHelper.requestPermissions(activity, permissions, callback)
    }
}
