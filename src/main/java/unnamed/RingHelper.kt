/*
 * Runs the contact-ringtone flow as a chain of callbacks, where each step starts the next only on
 * success: an optional reward video, the permission request, the contact picker, the download,
 * then the media store and contact writes. A loading dialog covers the download and is closed on
 * every outcome, and the user then sees a toast. insertRing is public and does its
 * version-dependent media store insert on its own. The two aliases and AltRingtoneSetter expose
 * setRing under other names.
 */
package unnamed

import android.Manifest
import android.content.ContentResolver
import android.content.ContentValues
import android.net.Uri
import android.os.Build
import android.os.Environment
import android.provider.ContactsContract
import android.provider.MediaStore
import android.widget.Toast
import androidx.activity.result.contract.ActivityResultContracts
import androidx.fragment.app.FragmentActivity
import com.obsadex.ringelves.util.DownLoadManager
import com.jallenia.base.base.AdBaseActivity
import com.jallenia.base.util.LoadingUtils
import com.jallenia.base.util.LogUtil
import java.io.File

/**
 * Sets a ring as one contact's ringtone: contacts permission, the user picks the contact, the ring is
 * downloaded (or found already downloaded), entered into the media store and written to the contact's
 * custom ringtone. With [hasVideo] the flow waits for the reward video.
 */
object RingHelper {

    /**
     * The two permissions are requested together, and the flow stops unless every one is granted;
     * setting CUSTOM_RINGTONE writes to the contact.
     */
    private val contactPermissions = arrayOf(Manifest.permission.READ_CONTACTS, Manifest.permission.WRITE_CONTACTS)

    @JvmStatic
    fun setRing(audioUrl: String, ringName: String, ringID: String, activity: FragmentActivity, hasVideo: Boolean) {
        // Without an AdBaseActivity there is no reward video to show, so hasVideo is then ignored
        // and the flow starts at once.
        if (hasVideo && activity is AdBaseActivity<*, *>) {
            // The rest of the flow runs only from the ad's callback; whether and when that
            // callback fires is up to AdBaseActivity.
            activity.startRewardVideoAD(advertisingScenarios = { askContact(audioUrl, ringName, ringID, activity) })
        } else {
            askContact(audioUrl, ringName, ringID, activity)
        }
    }

    private fun askContact(uri: String, title: String, id: String, activity: FragmentActivity) {
        PermissionHelper.requestPermissions(activity, contactPermissions) { allGranted, _, _ ->
            if (!allGranted) {
                Toast.makeText(activity, "设置联系人来电铃声需要使用通讯录权限", Toast.LENGTH_SHORT).show()
                return@requestPermissions
            }
            // Registered for this one pick (the activity may be past STARTED), unregistered on the answer.
            val key = "ring_contact_" + System.nanoTime()
            // This is a nullable var so that the result callback, which is built before register
            // returns, can still reach the launcher to unregister it.
            var launcher: androidx.activity.result.ActivityResultLauncher<Void?>? = null
            // The nanoTime key gives each pick its own registry slot, so a repeated tap does not
            // replace a launcher that is still waiting for its answer.
            launcher = activity.activityResultRegistry.register(key, ActivityResultContracts.PickContact()) { contact ->
                launcher?.unregister()
                // PickContact yields null when the user backs out; then nothing else happens and
                // no dialog has been shown.
                if (contact != null) download(uri, title, id, contact, activity)
            }
            // PickContact takes no input, hence null.
            launcher.launch(null)
        }
    }

    private fun download(uri: String, title: String, id: String, contact: Uri, activity: FragmentActivity) {
        LoadingUtils.showLoadingDialog(activity, "设置中")
        // The ring is saved in the ring folder as title_id.aac. For example, title "Rain" and id
        // "42" give Rain_42.aac, so the same ring always maps to one path, which is the case
        // onFileExists reports.
        DownLoadManager.startDownload(activity, uri, "${title}_${id}.aac", RingCache.getCacheFile().absolutePath, false,
            object : DownLoadManager.DownloadCallback {
                // A fresh download and a file that is already present go on the same way.
                override fun onComplete(filePath: String, key: String) = apply(File(filePath), title, contact, activity)
                override fun onFileExists(filePath: String, key: String) = apply(File(filePath), title, contact, activity)
                // Failure and cancel both close the loading dialog, but only failure tells the
                // user.
                override fun onFail(filePath: String, key: String) {
                    LoadingUtils.closeDialog()
                    Toast.makeText(activity, "下载失败，请重试", Toast.LENGTH_SHORT).show()
                }

                override fun cancel() {
                    LoadingUtils.closeDialog()
                }
            })
    }

    private fun apply(file: File, title: String, contact: Uri, activity: FragmentActivity) {
        // The dialog is closed before any write, so it is gone whatever the outcome.
        LoadingUtils.closeDialog()
        // Any exception inside, including the !! checks when no collection or entry comes back, is
        // logged and counted as failure.
        val done = runCatching {
            val resolver = activity.contentResolver
            val values = ContentValues().apply {
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) put(MediaStore.MediaColumns.MIME_TYPE, "audio/aac")
                put(MediaStore.MediaColumns.TITLE, title)
                put(MediaStore.Audio.Media.IS_RINGTONE, true)
            }
            // getContentUriForPath picks the audio collection from where the file lives; on
            // Android 10+ the entry goes under the system Ringtones folder.
            val ring = insertRing(resolver, MediaStore.Audio.Media.getContentUriForPath(file.absolutePath)!!, file, values, Environment.DIRECTORY_RINGTONES)!!
            val contactValues = ContentValues().apply { put(ContactsContract.Contacts.CUSTOM_RINGTONE, ring.toString()) }
            // Success means a contact row really changed; an update that touches zero rows reports
            // failure.
            resolver.update(contact, contactValues, null, null) > 0
        }.onFailure { LogUtil.e(it.message ?: "") }.getOrDefault(false)
        Toast.makeText(activity, if (done) "设置成功" else "设置失败", Toast.LENGTH_SHORT).show()
    }

    /**
     * Enters [file] into the media store [collection] with [values] (title, type, role flags) and returns the entry:
     * Android 10+ media stores take a name and a [folder] and are handed the bytes; older ones the file's path.
     */
    @JvmStatic
    fun insertRing(resolver: ContentResolver, collection: Uri, file: File, values: ContentValues, folder: String): Uri? {
        val scoped = Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q
        // values is filled in place, so the caller's ContentValues comes back also holding the
        // name and folder, or the path.
        if (scoped) {
            values.put(MediaStore.MediaColumns.DISPLAY_NAME, file.name)
            values.put(MediaStore.MediaColumns.RELATIVE_PATH, folder)
        } else {
            // Before Android 10 the entry points at the existing file by its path, so no bytes are
            // copied.
            values.put(MediaStore.MediaColumns.DATA, file.absolutePath)
        }
        val ring = resolver.insert(collection, values)
        // On Android 10+ the new entry stays empty until the file's bytes are copied in, and use
        // closes both streams. A null entry skips the copy and is returned as null.
        if (scoped && ring != null) resolver.openOutputStream(ring)!!.use { out -> file.inputStream().use { it.copyTo(out) } }
        return ring
    }
}

/** The contact-ringtone helper under the names other screens use; see [RingHelper]. */
typealias RingSetHelper = RingHelper

typealias LocalRingSetter = RingHelper

/**
 * Forwards every argument unchanged to RingHelper.setRing.
 */
object AltRingtoneSetter {
    @JvmStatic
    fun setRingtone(uri: String, title: String, id: String, activity: FragmentActivity, hasVideo: Boolean) =
        RingHelper.setRing(uri, title, id, activity, hasVideo)
}
