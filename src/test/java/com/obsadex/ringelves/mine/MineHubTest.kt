/*
 * Drives the 我的 hub, ring sheet screens, settings and about pages the way a user reaches them:
 * clicking views and following each started intent into a newly built activity. Fragments run
 * inside StubActivity, and their data binding is read from the fragment in fragment_container.
 * Input dialogs are answered by typing into their one text field and pressing the positive button.
 * Because Robolectric only records started activities, next consumes each intent in order and open
 * builds the activity that intent names.
 */
package com.obsadex.ringelves.mine

import android.app.Activity
import android.content.Intent
import android.os.Looper
import android.view.View
import android.widget.EditText
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.RecyclerView
import com.obsadex.ringelves.R
import com.obsadex.ringelves.Screen
import com.obsadex.ringelves.databinding.FragmentNewMineBinding
import com.obsadex.ringelves.testing.AppTestRunner
import com.obsadex.ringelves.ui.StubActivity
import com.obsadex.ringelves.ui.login.activity.LoginActivity
import com.obsadex.ringelves.ui.mine.activity.AboutActivity
import com.obsadex.ringelves.ui.mine.activity.ContactServiceActivity
import com.obsadex.ringelves.ui.mine.activity.EditorSongSheetActivity
import com.obsadex.ringelves.ui.mine.activity.PersonActivity
import com.obsadex.ringelves.ui.mine.activity.SetActivity
import com.obsadex.ringelves.ui.mine.activity.SongSheetActivity
import com.obsadex.ringelves.ui.mine.fragment.MyRingBillFragment
import com.obsadex.ringelves.ui.mine.fragment.NewMineFragment
import com.obsadex.ringelves.ui.mine.viewmodel.MyRingBillFragmentViewModel
import com.obsadex.ringelves.waitFor
import com.jallenia.base.base.BaseLazyFragment
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import unnamed.DownloadStore
import unnamed.UserStore

/** The 我的 tab's hub, ring sheets, settings and account screens, opened as the app opens them. */
@RunWith(AppTestRunner::class)
class MineHubTest {

    /**
     * Read afresh on each use, so it is always the application of the running test.
     */
    private val app get() = RuntimeEnvironment.getApplication()

    private fun host(fragment: Class<*>): AppCompatActivity {
        // StubActivity reads the "clazz" extra to decide which fragment to show.
        val intent = Intent(app, StubActivity::class.java).putExtra("clazz", fragment.name)
        return Robolectric.buildActivity(StubActivity::class.java, intent).setup().get()
    }

    /** Types [text] into the input dialog on screen and confirms it (once its buttons are wired). */
    private fun answer(text: String) {
        // The dialog is shown through posted work, so the main looper runs before the latest
        // dialog is fetched.
        shadowOf(Looper.getMainLooper()).idle()
        val dialog = ShadowDialog.getLatestDialog() as AlertDialog
        // single() fails the test if the dialog holds no text field or more than one.
        Screen.views(dialog.window!!.decorView).filterIsInstance<EditText>().single().setText(text)
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick()
    }

    /**
     * Removes the intent it returns, so two calls give two successive starts.
     */
    private fun next(activity: Activity): Intent = shadowOf(activity).nextStartedActivity

    /**
     * Builds whichever activity class the intent names, passing the intent so that its extras
     * reach the screen.
     */
    private fun open(intent: Intent): Activity =
        Robolectric.buildActivity(Class.forName(intent.component!!.className) as Class<Activity>, intent).setup().get()

    /** The texts on screen, lists laid out in full (Robolectric lays out no list rows by itself). */
    private fun texts(activity: Activity): List<String> {
        Screen.views(activity.window.decorView).filterIsInstance<RecyclerView>().forEach {
            it.measure(0, 0)
            it.layout(0, 0, 1080, 20000)
        }
        return Screen.texts(activity.window.decorView)
    }

    /**
     * The cast to B is unchecked, so asking for the wrong binding type fails only where the result
     * is used.
     */
    @Suppress("UNCHECKED_CAST")
    private fun <B> binding(host: AppCompatActivity): B =
        (host.supportFragmentManager.findFragmentById(R.id.fragment_container) as BaseLazyFragment<*, *>).mDataBinding as B

    @Test
    fun hubOffersTheLoginEntryCountsTheDownloadsAndOpensItsRows() {
        loginAsTourist()
        val hub = host(NewMineFragment::class.java)
        val b = binding<FragmentNewMineBinding>(hub)
        waitFor("the login entry") { b.tvNickname.text == "一键登录" }
        // The expected count is read from the download store, because the database can hold rows
        // from other tests.
        val downloads = runBlocking { DownloadStore.getAll().size }
        waitFor("the ring count") { b.tvRingCount.text == "$downloads" }

        // Each click is followed at once by next, so every assertion sees the intent from its own
        // click.
        b.llUser.performClick()
        assertEquals(LoginActivity::class.java.name, next(hub).component?.className)
        b.ivSetting.performClick()
        assertEquals(SetActivity::class.java.name, next(hub).component?.className)
        hub.findViewById<View>(R.id.V8).performClick()
        assertEquals(ContactServiceActivity::class.java.name, next(hub).component?.className)
    }

    @Test
    fun hubShowsTheBoundUsersNameAndItsRowOpensTheProfile() {
        loginByPhone("13611110001")
        val hub = host(NewMineFragment::class.java)
        val b = binding<FragmentNewMineBinding>(hub)
        // The name must be the user's display name and also differ from the login label, so a
        // still-unloaded hub does not pass.
        waitFor("the user's name") { b.tvNickname.text == UserStore.getDisplayName() && b.tvNickname.text != "一键登录" }
        b.llUser.performClick()
        assertEquals(PersonActivity::class.java.name, next(hub).component?.className)
    }

    @Test
    fun aRingSheetIsCreatedOpenedRenamedAndDeleted() {
        loginByPhone("13611110002")
        val sheets = host(MyRingBillFragment::class.java)
        (sheets.supportFragmentManager.findFragmentById(R.id.fragment_container) as MyRingBillFragment).createRingBill()
        answer("晚安曲")
        waitFor("the new sheet in the list") { "晚安曲" in texts(sheets) }

        // The list is laid out again so the sheet's row exists as a view when the click searches
        // for its text.
        texts(sheets)
        Screen.click(sheets.window.decorView, "晚安曲")
        val detail = open(next(sheets))
        assertTrue(detail is SongSheetActivity)

        val i = detail.intent
        // The editor is started with the sheet id that the detail screen received as "key_id".
        EditorSongSheetActivity.companion.startActivity(detail, i.getStringExtra("key_id"), "晚安曲", "", "")
        val editor = open(next(detail)) as EditorSongSheetActivity
        editor.mDataBinding.nameItem.performClick()
        answer("早安曲")
        waitFor("the new name") { "早安曲" in texts(editor) }

        editor.mDataBinding.deleteItem.performClick()
        (ShadowDialog.getLatestDialog() as AlertDialog).getButton(AlertDialog.BUTTON_POSITIVE).performClick()
        // peekNextStartedActivity leaves the intent queued, so next can still read it afterwards.
        waitFor("back to the home screen") { shadowOf(editor).peekNextStartedActivity() != null }
        assertEquals("com.obsadex.ringelves.ui.main.MainActivity", next(editor).component?.className)
        assertTrue("the deleted sheet's editor closed", editor.isFinishing)
        // A fresh view model reloads the sheets from the data source, so the check does not rely
        // on the screen's stale list.
        val left = MyRingBillFragmentViewModel().also { it.loadRingBells() }
        waitFor("the sheet list") { left.ringBillList.value != null }
        assertFalse(left.ringBillList.value!!.any { it.title == "早安曲" })
    }

    @Test
    fun settingsOpenAboutWhichShowsTheVersion() {
        val settings = Robolectric.buildActivity(SetActivity::class.java).setup().get()
        Screen.click(settings.window.decorView, "关于我们")
        val about = open(next(settings))
        assertTrue(about is AboutActivity)
        // The full text list is passed as the failure message, so a miss shows what the page did
        // show.
        assertTrue(texts(about).toString(), texts(about).any { it.startsWith("当前版本") })
    }
}
