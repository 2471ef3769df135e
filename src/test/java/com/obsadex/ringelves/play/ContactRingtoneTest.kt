/*
 * Tests the contact-ringtone path from the player. The test registers its own contacts provider,
 * gives the ring directory free space, opens a ring from home and clicks the player's btSetting.
 * It then clicks 设为联系人铃声 in SetRingDialog, grants both contacts permissions, answers the pick with
 * contact 7 and waits for the success toast. Contacts only records updates, so the test reads the
 * CUSTOM_RINGTONE written for that contact and looks for the downloaded file in the ring
 * directory.
 */
package com.obsadex.ringelves.play

import android.Manifest
import android.app.Activity
import android.content.ContentProvider
import android.content.ContentValues
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Looper
import android.provider.ContactsContract
import com.obsadex.ringelves.Screen
import com.obsadex.ringelves.testing.AppTestRunner
import com.obsadex.ringelves.ui.play.dialog.SetRingDialog
import com.obsadex.ringelves.waitFor
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowContentResolver
import org.robolectric.shadows.ShadowStatFs
import org.robolectric.shadows.ShadowToast
import unnamed.StorageDirs
import java.time.Duration

/**
 * 设为联系人铃声 from the player's set-ring button: after the reward, the set-ring dialog; the app asks for
 * the contacts permissions, the user picks a contact, the ring is downloaded and written to that
 * contact's custom ringtone.
 */
@RunWith(AppTestRunner::class)
class ContactRingtoneTest {

    /** The contacts of the device: remembers what the app writes to a contact. */
    class Contacts : ContentProvider() {
        /**
         * Maps each updated URI to the values written; a repeat update to the same URI overwrites
         * the earlier values.
         */
        val written = mutableMapOf<Uri, ContentValues>()
        override fun onCreate() = true
        /**
         * Every operation except update does nothing and returns null or 0.
         */
        override fun query(uri: Uri, p: Array<out String>?, s: String?, a: Array<out String>?, o: String?) = null
        override fun getType(uri: Uri): String? = null
        override fun insert(uri: Uri, values: ContentValues?): Uri? = null
        override fun delete(uri: Uri, s: String?, a: Array<out String>?) = 0
        override fun update(uri: Uri, v: ContentValues?, s: String?, a: Array<out String>?): Int {
            // Returns 1, one row changed, so the app sees the update succeed.
            written[uri] = v!!
            return 1
        }
    }

    @Test
    fun contactRingtoneAsksForContactsThenWritesThePickedContactsRingtone() {
        val app = RuntimeEnvironment.getApplication()
        val contacts = Contacts()
        // Registered under the contacts authority, so the resolver sends the app's contacts calls
        // to this provider.
        ShadowContentResolver.registerProviderInternal(ContactsContract.AUTHORITY, contacts)
        StorageDirs.getRingDir().mkdirs()
        // 100 000 blocks, all free and available, so a free-space check on the ring directory
        // finds room.
        ShadowStatFs.registerStats(StorageDirs.getRingDir(), 100_000, 100_000, 100_000)
        val activity = openPlayerFromHome(0)
        val ring = player(activity).playingMusicItem.value!!

        activity.mDataBinding.btSetting.performClick()
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(300))
        val dialog = activity.supportFragmentManager.findFragmentByTag(SetRingDialog::class.java.simpleName) as SetRingDialog
        Screen.click(dialog.requireView(), "设为联系人铃声")
        shadowOf(Looper.getMainLooper()).idle()
        // The dialog must be closed before the permission request.
        assertNull("the dialog closed", activity.supportFragmentManager.findFragmentByTag(SetRingDialog::class.java.simpleName))

        // The system asks for the contacts permissions; the user allows.
        val asked = shadowOf(activity).lastRequestedPermission
        // Both contacts permissions, READ before WRITE, are asked for in one request.
        assertArrayEquals(arrayOf(Manifest.permission.READ_CONTACTS, Manifest.permission.WRITE_CONTACTS), asked.requestedPermissions)
        shadowOf(app).grantPermissions(*asked.requestedPermissions)
        // The shadow app grants first, then the result is passed by hand with one grant for each
        // of the two permissions.
        activity.onRequestPermissionsResult(asked.requestCode, asked.requestedPermissions, IntArray(2) { PackageManager.PERMISSION_GRANTED })
        shadowOf(Looper.getMainLooper()).idle()

        // The contact picker opens; the user picks contact 7.
        val pick = shadowOf(activity).nextStartedActivityForResult
        assertEquals(Intent.ACTION_PICK, pick.intent.action)
        val contact = Uri.withAppendedPath(ContactsContract.Contacts.CONTENT_URI, "7")
        // Answers the pick with RESULT_OK and the URI of contact 7.
        shadowOf(activity).receiveResult(pick.intent, Activity.RESULT_OK, Intent().setData(contact))

        waitFor("the contact's ringtone written") { ShadowToast.getTextOfLatestToast() == "设置成功" }
        val value = contacts.written[contact]!!.getAsString(ContactsContract.Contacts.CUSTOM_RINGTONE)
        assertEquals("content://media/", value.substring(0, 16))
        // The downloaded file is named title_musicId.aac and must be longer than 44 bytes.
        assert(StorageDirs.getRingDir().listFiles()!!.any { it.name == "${ring.title}_${ring.musicId}.aac" && it.length() > 44 })
    }
}
