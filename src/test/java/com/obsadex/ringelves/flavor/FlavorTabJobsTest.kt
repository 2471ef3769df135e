/*
 * Each test opens one tab of MainActivity in a given flavour, reaching its fragment through tab
 * and its generated binding through data binding. The jobs covered are creating a sheet, the lucky
 * wheel, knowledge articles, the hot list, the frt hub and the local song scan. DeviceSongs stands
 * in for the media store in the local-scan test. Tests that loop over flavours destroy each
 * MainActivity before building the next.
 */
package com.obsadex.ringelves.flavor

import android.Manifest
import android.content.ContentProvider
import android.content.ContentValues
import android.database.Cursor
import android.database.MatrixCursor
import android.net.Uri
import android.os.Looper
import android.provider.MediaStore
import android.view.View
import android.widget.EditText
import androidx.appcompat.app.AlertDialog
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.obsadex.ringelves.R
import com.obsadex.ringelves.Screen
import com.obsadex.ringelves.databinding.ActivityKnowledgeDetailBinding
import com.obsadex.ringelves.databinding.FragmentFreeRingtonesMineBinding
import com.obsadex.ringelves.databinding.FragmentFtBellSheetBinding
import com.obsadex.ringelves.databinding.FragmentHotFeatureBinding
import com.obsadex.ringelves.databinding.FragmentKnowledgeBinding
import com.obsadex.ringelves.databinding.FragmentLocalMusicBinding
import com.obsadex.ringelves.databinding.FragmentLuckyWheelBinding
import com.obsadex.ringelves.databinding.FragmentMyRingtoneBinding
import com.obsadex.ringelves.databinding.FragmentNewKnowledgeBinding
import com.obsadex.ringelves.databinding.FragmentQwBellSheetBinding
import com.obsadex.ringelves.flavor.FlavorScreens.main
import com.obsadex.ringelves.flavor.FlavorScreens.rows
import com.obsadex.ringelves.flavor.FlavorScreens.settle
import com.obsadex.ringelves.flavor.FlavorScreens.start
import com.obsadex.ringelves.flavor.FlavorScreens.tab
import com.obsadex.ringelves.mine.loginByPhone
import com.obsadex.ringelves.repository.bean.RingBillBean
import com.obsadex.ringelves.repository.bean.RingBillTypeEnum
import com.obsadex.ringelves.testing.AppTestRunner
import com.obsadex.ringelves.ui.find.KnowledgeDetailActivity
import com.obsadex.ringelves.ui.play.activity.PlayLocalMusicActivity
import com.obsadex.ringelves.ui.mine.activity.DownloadRingActivity
import com.obsadex.ringelves.ui.mine.activity.FavoriteActivity
import com.obsadex.ringelves.ui.mine.fragment.MyRingBillFragment
import com.obsadex.ringelves.waitFor
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import java.time.Duration
import unnamed.UserStore

/** What one flavour's tab does and the others don't, each reached from MainActivity's tab bar. */
@RunWith(AppTestRunner::class)
class FlavorTabJobsTest {

    @After
    fun flavourOff() {
        // Clears the flavour switch set by FlavorScreens.main.
        System.clearProperty("ringelves.flavors")
    }

    /**
     * The binding type is chosen by the caller. The !! fails if the fragment's root view was not
     * inflated through data binding.
     */
    private fun <B : ViewDataBinding> binding(fragment: Fragment): B = DataBindingUtil.getBinding(fragment.requireView())!!

    /** The texts of [root] with its lists laid out in full. */
    private fun texts(root: View): List<String> {
        // Lays every list out in full first, so rows below the visible area also contribute their
        // texts.
        Screen.views(root).filterIsInstance<RecyclerView>().forEach { rows(it) }
        return Screen.texts(root)
    }

    /** Taps the "new sheet" row of a sheet list. */
    private fun tapCreateRow(list: RecyclerView) {
        // Every adapter item is cast to RingBillBean, so the list must hold only sheets. With no
        // CREATE sheet, the index is -1 and the later !! throws.
        val index = (list.adapter as BaseQuickAdapter<*, *>).data.indexOfFirst { (it as RingBillBean).type == RingBillTypeEnum.CREATE }
        // Scrolls first, so the create row is laid out even when it sits far down the list.
        list.scrollToPosition(index)
        // The forced layout binds the position scrolled to, so its view holder exists.
        rows(list)
        list.findViewHolderForAdapterPosition(index)!!.itemView.performClick()
    }

    /** The sheets the lists of [root] hold (a horizontal list shows only some of them). */
    private fun sheetTitles(root: View): List<String?> = Screen.views(root).filterIsInstance<RecyclerView>()
        .mapNotNull { it.adapter as? BaseQuickAdapter<*, *> }.flatMap { it.data }.filterIsInstance<RingBillBean>().map { it.title }

    /** Names the sheet in the create dialog and confirms it. */
    private fun answer(name: String) {
        // Runs the work posted by the tap, so the create dialog exists before it is read.
        shadowOf(Looper.getMainLooper()).idle()
        val dialog = ShadowDialog.getLatestDialog() as AlertDialog
        // The dialog must hold exactly one EditText, or single throws.
        Screen.views(dialog.window!!.decorView).filterIsInstance<EditText>().single().setText(name)
        // The positive button confirms the typed name.
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick()
    }

    /** The sheet tabs of the ct, qw, ft, popular and free-ringtones flavours: a bound user creates a sheet there and sees it listed. */
    @Test
    fun sheetTabsCreateASheetThatIsListed() {
        // Creating a sheet needs a user logged in by phone.
        loginByPhone("13611110031")
        // Each entry gives the flavour name used in the switch key, the bottom tab index, and how
        // that tab starts a new sheet.
        val sheetTabs = listOf<Triple<String, Int, (Fragment) -> Unit>>(
            Triple("Ct", 0) { Screen.click(it.requireView(), "新建铃单") },
            Triple("Qw", 2) { tapCreateRow(binding<FragmentQwBellSheetBinding>(it).recyclerViewBellList) },
            Triple("Ft", 2) { tapCreateRow(binding<FragmentFtBellSheetBinding>(it).recyclerView) },
            Triple("Popular", 1) { Screen.click(it.requireView(), "新建铃单") },
            Triple("FreeRingtones", 2) { tapCreateRow(binding<FragmentFreeRingtonesMineBinding>(it).bellRecycler) },
        )
        for ((flavour, index, create) in sheetTabs) {
            val controller = main("AdStateChecks.is${flavour}Flavor")
            val sheets = tab(controller.get(), index)
            // Ct's create entry is tapped by its text, so no list needs to load first. The other
            // flavours wait until their adapters hold any sheet, the create row included.
            if (flavour != "Ct") waitFor("$flavour: the create row") { sheetTitles(sheets.requireView()).isNotEmpty() }
            create(sheets)
            answer("${flavour}铃单")
            // The new sheet's name may appear in shown texts or only in adapter data. Either one
            // counts.
            waitFor("$flavour: the new sheet listed") { "${flavour}铃单" in texts(sheets.requireView()) + sheetTitles(sheets.requireView()) }
            // Destroys this flavour's MainActivity before the next flavour builds its own.
            controller.pause().stop().destroy()
        }
    }

    /** The daQuan flavour's 娱乐 tab: the wheel spins for 10.5 s and names the genre its pointer stops on. */
    @Test
    fun luckyWheelSpinsAndLandsOnAGenre() {
        val wheel = binding<FragmentLuckyWheelBinding>(tab(main("AdStateChecks.isDaQuanFlavor").get(), 2))
        wheel.tvStartWheel.performClick()
        // 11 000 ms covers the whole 10.5 s spin.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(11000))
        val genres = listOf("舒缓铃声", "电子铃声", "搞笑铃声", "古典铃声", "伤感铃声", "说唱铃声", "民族铃声", "摇滚铃声")
        // Reduces the total rotation to an angle between 0 and 360.
        val angle = wheel.ivWheel.rotation % 360f
        // More than 18 full turns, which is 6480 degrees.
        assertTrue(wheel.ivWheel.rotation > 360f * 18)
        // Each genre covers 45°, and adding 22.5° centres the sectors. For example, an angle of
        // 100 gives 122.5 / 45 = 2.72, so index 2 and 搞笑铃声. An angle of 350 gives 8.27, and 8 % 8
        // = 0, so 舒缓铃声.
        assertEquals(genres[((angle + 22.5f) / 45f).toInt() % 8], wheel.tvWheelType.text.toString())
        assertEquals(View.VISIBLE, wheel.llWheelType.visibility)
    }

    /** The knowledge flavour's 小知识 and the daQuan flavour's 科普 tabs open their articles (科普's charts: FlavorBrowseTest). */
    @Test
    fun knowledgeTabsOpenTheirArticles() {
        val knowledge = main("AdStateChecks.isKnowledgeFlavor").get()
        binding<FragmentKnowledgeBinding>(tab(knowledge, 2)).ivKnowledge2.performClick()
        // KnowledgeDetailActivity is built from the Intent the tap recorded.
        val mp3 = start(KnowledgeDetailActivity::class.java, shadowOf(knowledge).nextStartedActivity)
        // The activity's binding is found on the first child of its content view.
        val article = DataBindingUtil.getBinding<ActivityKnowledgeDetailBinding>(
            mp3.findViewById<android.view.ViewGroup>(android.R.id.content).getChildAt(0))!!
        assertEquals("MP3铃声", article.includeTitleBar.tvTitle.text.toString())
        val body = article.title.text.toString()
        // The shown body is the failure message. It must start with MP3是 and run past 100
        // characters.
        assertTrue(body, body.startsWith("MP3是") && body.length > 100)

        // A second MainActivity is built while the first is still alive.
        val daQuan = main("AdStateChecks.isDaQuanFlavor").get()
        val science = binding<FragmentNewKnowledgeBinding>(tab(daQuan, 1))
        science.clKnowledge3.performClick()
        // Only the "type" extra is checked here, not the class that was started.
        assertEquals("midi_ring", shadowOf(daQuan).nextStartedActivity.getStringExtra("type"))
    }

    /** The knowledge flavour's 热门 tab lists the hot category's rings; a tapped one plays. */
    @Test
    fun knowledgeHotTabListsTheHotRingsWhichPlay() {
        val knowledge = main("AdStateChecks.isKnowledgeFlavor").get()
        val list = binding<FragmentHotFeatureBinding>(tab(knowledge, 1)).likeRecycleView
        // The first 20 hot rings, with titles read from the yi view.
        val expected = FlavorScreens.ringTitlesOf("315497").take(20)
        FlavorScreens.assertShows(expected, list, R.id.yi)
        // The second row must play the second expected ring.
        rows(list)[1].performClick()
        FlavorScreens.assertPlays(knowledge, FlavorScreens.ringIdOf(expected[1]))
    }

    /** The frt flavour's 我的铃声 hub: the bound user's name, favourites and downloads, and the sheet page. */
    @Test
    fun frtMyRingtonesHubOpensItsRowsAndSheetPage() {
        loginByPhone("13611110032")
        val main = main("AdStateChecks.isFrtFlavor").get()
        val hubTab = tab(main, 2)
        val hub = binding<FragmentMyRingtoneBinding>(hubTab)
        // Waits until the hub shows the logged-in user's display name.
        waitFor("the user's name") { hub.tvUserName.text.toString() == UserStore.getDisplayName() }
        hub.llFavorite.performClick()
        // Each tap's start is read right after it, so the recorded starts cannot be mixed up.
        assertEquals(FavoriteActivity::class.java.name, shadowOf(main).nextStartedActivity.component?.className)
        hub.llDownload.performClick()
        assertEquals(DownloadRingActivity::class.java.name, shadowOf(main).nextStartedActivity.component?.className)
        hub.tvMyBellList.performClick()
        settle(1)
        // Tapping the sheet entry moves the hub's pager to page 1.
        assertEquals(1, hub.viewPager.currentItem)
        // The sheet page is a child fragment of the hub and must be resumed.
        assertTrue(hubTab.childFragmentManager.fragments.any { it is MyRingBillFragment && it.isResumed })
    }

    /** The device's songs as the media store lists them. */
    class DeviceSongs : ContentProvider() {
        /**
         * Returning true marks the provider as ready for queries.
         */
        override fun onCreate() = true
        /**
         * The query ignores its uri, projection, selection and sort, and always returns both
         * songs. Its columns are title, artist, size, duration and file path.
         */
        override fun query(uri: Uri, projection: Array<String>?, selection: String?, args: Array<String>?, sort: String?): Cursor =
            MatrixCursor(arrayOf("title", "artist", "_size", "duration", "_data")).apply {
                addRow(arrayOf<Any>("清晨", "本机", 1024L, 30000, "/sdcard/Music/morning.mp3"))
                addRow(arrayOf<Any>("晚风", "本机", 2048L, 45000, "/sdcard/Music/evening.mp3"))
            }
        /**
         * Writes, deletes and updates change nothing; the test only needs reads.
         */
        override fun getType(uri: Uri): String? = null
        override fun insert(uri: Uri, values: ContentValues?): Uri? = null
        override fun delete(uri: Uri, selection: String?, args: Array<String>?) = 0
        override fun update(uri: Uri, values: ContentValues?, selection: String?, args: Array<String>?) = 0
    }

    /** The xree and popular flavours' local tab: after the scan, the device's songs are listed and a tapped one plays. */
    @Test
    fun localTabsListTheDevicesSongsAndPlayOne() {
        // Registers the provider under MediaStore.AUTHORITY, so media store queries reach
        // DeviceSongs.
        Robolectric.setupContentProvider(DeviceSongs::class.java, MediaStore.AUTHORITY)
        // Grants storage access before the scan is started.
        shadowOf(FlavorScreens.app).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE)
        // Both flavours keep their local tab at index 2.
        for ((flavour, index) in listOf("Xree" to 2, "Popular" to 2)) {
            val controller = main("AdStateChecks.is${flavour}Flavor")
            val local = binding<FragmentLocalMusicBinding>(tab(controller.get(), index))
            // The scan starts only on this tap.
            local.llStartScanning.performClick()
            // Both of the provider's song titles must be shown.
            waitFor("$flavour: the device's songs") { texts(local.root).containsAll(listOf("清晨", "晚风")) }
            // Taps the second laid-out row of the song list.
            rows(local.musicList)[1].performClick()
            // controller.get() returns the same MainActivity, so its recorded start can be read
            // here.
            assertEquals(PlayLocalMusicActivity::class.java.name, shadowOf(controller.get()).nextStartedActivity?.component?.className)
            // Destroys this flavour's MainActivity before the next flavour builds its own.
            controller.pause().stop().destroy()
        }
    }
}
