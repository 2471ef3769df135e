/*
 * Exercises the 我的 tab and the screens reached from it under Robolectric, against the test
 * Backend, after a tourist login. Screens are hosted either in StubActivity by fragment class name
 * through tab, or reached through MainActivity's tab bar through mineOfMain. A tap records an
 * intent, and start builds that activity from the same intent. texts lays each RecyclerView out in
 * a tall fixed frame so rows outside the window can be read, and played asserts that a tap started
 * PlayMusicActivity and returns its ID extra. Screens that depend on the flavour are chosen
 * through the ringelves.flavors system property, which flavourOff clears after every test.
 */
package com.obsadex.ringelves.mine

import android.app.Activity
import android.graphics.Bitmap
import android.net.Uri
import android.view.ViewGroup
import androidx.appcompat.app.AlertDialog
import com.jallenia.base.net.Result
import com.jallenia.base.util.MMKVUtil
import com.obsadex.ringelves.ui.home.viewmodel.RingtoneBean
import com.obsadex.ringelves.ui.main.MainActivity
import com.obsadex.ringelves.ui.mine.activity.EditorSongSheetActivity
import com.obsadex.ringelves.ui.mine.activity.MyBillActivity
import com.obsadex.ringelves.ui.mine.activity.SongSheetActivity
import com.obsadex.ringelves.ui.mine.fragment.FavoriteRingFragment
import com.obsadex.ringelves.ui.mine.fragment.MineFragment
import com.obsadex.ringelves.ui.mine.fragment.MyRingBillFragment
import com.obsadex.ringelves.ui.mine.viewmodel.MyRingBillFragmentViewModel
import org.junit.Assert.assertArrayEquals
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowEnvironment
import java.io.File
import java.net.URL
import android.content.Intent
import android.os.Environment
import android.os.Looper
import android.view.View
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.RecyclerView
import com.obsadex.ringelves.R
import com.obsadex.ringelves.Screen
import com.obsadex.ringelves.adapter.MainAdapter
import com.obsadex.ringelves.repository.bean.FreeBannerBean
import com.obsadex.ringelves.ui.ranking.FreeRankingFragment
import com.obsadex.ringelves.adapter.BaseListAdAdapter
import com.obsadex.ringelves.ui.district.adapter.HomeSongListAdapter
import com.obsadex.ringelves.ui.district.adapter.SongListAdapter
import com.obsadex.ringelves.play.tapRow
import com.obsadex.ringelves.repository.ApiRepository
import com.obsadex.ringelves.repository.apiService
import com.obsadex.ringelves.testing.AppTestRunner
import com.obsadex.ringelves.testing.Backend
import com.obsadex.ringelves.ui.StubActivity
import com.obsadex.ringelves.ui.mine.activity.FavoriteActivity
import com.obsadex.ringelves.ui.mine.activity.FeedbackActivity
import com.obsadex.ringelves.ui.mine.activity.SetActivity
import com.obsadex.ringelves.ui.play.dialog.SetTimerDialog
import com.obsadex.ringelves.ui.play.activity.PlayMusicActivity
import com.obsadex.ringelves.ui.play.viewmodel.PlayMusicViewModel
import com.obsadex.ringelves.play.musicPage
import com.obsadex.ringelves.play.player
import com.obsadex.ringelves.ui.mine.activity.UsuallyRingActivity
import androidx.lifecycle.ViewModelProvider
import com.obsadex.ringelves.waitFor
import com.obsadex.ringelves.waitUntil
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast
import unnamed.DownloadStore
import unnamed.RingHistoryRepository
import unnamed.UserStore
import java.time.Duration

/** The default 我的 tab (MineFragment, the last main tab) and the screens its rows open. */
@RunWith(AppTestRunner::class)
class MineTabTest {

    /**
     * A getter that is read on each use, so it always returns the application of the test that is
     * running.
     */
    private val app get() = RuntimeEnvironment.getApplication()

    @After
    fun flavourOff() {
        // Runs after every test, including failed ones, so a flavour set with System.setProperty
        // cannot carry into later tests in the same JVM.
        System.clearProperty("ringelves.flavors")
    }

    private fun tab(fragment: String = "com.obsadex.ringelves.ui.mine.fragment.MineFragment"): AppCompatActivity {
        // StubActivity receives the fragment's fully qualified class name in the clazz extra; by
        // default this is MineFragment.
        val intent = Intent(app, StubActivity::class.java).putExtra("clazz", fragment)
        return Robolectric.buildActivity(StubActivity::class.java, intent).setup().get()
    }

    /** Taps [id] on [from] and starts the screen it asked for. */
    private fun open(from: Activity, id: Int): Activity {
        from.findViewById<View>(id).performClick()
        // nextStartedActivity consumes the intent the click recorded; if the tap started nothing,
        // the null intent makes start fail.
        return start(shadowOf(from).nextStartedActivity)
    }

    /** Taps the control showing [word] on [from] and starts the screen it asked for. */
    private fun open(from: Activity, word: String): Activity {
        // Screen.click finds the control by its shown word under the decor view.
        Screen.click(from.window.decorView, word)
        return start(shadowOf(from).nextStartedActivity)
    }

    /**
     * Takes the activity class from the intent's component name, so any screen the app asked for
     * can be started without naming its type; the cast is unchecked because Class.forName gives a
     * wildcard class.
     */
    @Suppress("UNCHECKED_CAST")
    private fun start(intent: Intent): Activity =
        Robolectric.buildActivity(Class.forName(intent.component!!.className) as Class<Activity>, intent).setup().get()

    /** The texts on screen, lists laid out in full. */
    private fun texts(root: View): List<String> {
        Screen.views(root).filterIsInstance<RecyclerView>().forEach {
            // measure(0, 0) passes UNSPECIFIED specs, and the 1080 by 20000 layout then binds
            // every row that fits in 20000 px, not only the rows of the visible window.
            it.measure(0, 0)
            it.layout(0, 0, 1080, 20000)
        }
        return Screen.texts(root)
    }

    private fun played(from: Activity): String? {
        // Consumes the next started intent, so each call checks exactly one start.
        val intent = shadowOf(from).nextStartedActivity
        // The safe calls turn a missing start into an assertion failure that shows null, not an
        // exception.
        assertEquals("com.obsadex.ringelves.ui.play.activity.PlayMusicActivity", intent?.component?.className)
        return intent.getStringExtra("ID")
    }

    @Test
    fun hubCountsTheUsersRingsAndOpensItsRowsAndShowsItsTwoTabs() {
        loginAsTourist()
        runBlocking {
            val repository = ApiRepository()
            // One item of type 1 and one of type 2 are collected, and the favourites count awaited
            // below is 2, so the hub counts both types together.
            repository.doRingCollectRing(hashMapOf("id" to "100003", "type" to 1, "isCollect" to 1))
            repository.doRingCollectRing(hashMapOf("id" to "200003", "type" to 2, "isCollect" to 1))
        }
        // The recent and download counts are read from the stores before the hub opens, because
        // earlier tests may leave rows there; the hub must match whatever is present.
        val heard = runBlocking { RingHistoryRepository.getAll().size }
        val downloaded = runBlocking { DownloadStore.getAll().size }
        val hub = tab()
        waitFor("the favourites count") { hub.findViewById<TextView>(R.id.tv_collect_count).text == "2" }
        waitFor("the recent count") { hub.findViewById<TextView>(R.id.tv_favorite_count).text == "$heard" }
        waitFor("the downloads count") { hub.findViewById<TextView>(R.id.tv_my_ring_count).text == "$downloaded" }
        // The ViewPager2 that holds the two tabs must have exactly two pages.
        assertEquals(2, hub.findViewById<androidx.viewpager2.widget.ViewPager2>(R.id.view_pager).adapter!!.itemCount)

        // The rows by their words; a tourist's user row (its name) asks for a login.
        mapOf("收藏" to "mine.activity.FavoriteActivity", "最近播放" to "mine.activity.RecentlyRingActivity",
            "下载" to "mine.activity.DownloadRingActivity", UserStore.getDisplayName() to "login.activity.LoginActivity",
            "设置" to "mine.activity.SetActivity").forEach { (word, screen) ->
            Screen.click(hub.window.decorView, word)
            // Each click must start exactly the listed screen; the intent is consumed, so each
            // round sees only its own start.
            assertEquals("com.obsadex.ringelves.ui.$screen", shadowOf(hub).nextStartedActivity?.component?.className)
        }
        // The two tab words are coloured by the code with colours it can't read: they still show.
        listOf(R.id.tv_ring_bill, R.id.tv_local_ring).map { hub.findViewById<TextView>(it) }.forEach { word ->
            assertTrue("${word.text}", word.isShown && android.graphics.Color.alpha(word.currentTextColor) > 0)
        }
    }

    @Test
    fun favouritesListTheCollectedRingsWhichPlayAndTheCollectedVideosWhichPreview() {
        loginAsTourist()
        val repository = ApiRepository()
        runBlocking {
            repository.doRingCollectRing(hashMapOf("id" to "100002", "type" to 1, "isCollect" to 1))
            repository.doRingCollectRing(hashMapOf("id" to "200002", "type" to 2, "isCollect" to 1))
        }
        // Clicks ll_favorite on the hub and builds the FavoriteActivity it asked for.
        val favourites = open(tab(), R.id.ll_favorite) as FavoriteActivity
        // Advances two seconds of fake time on the main looper, so delayed posts of the list's
        // loading run before polling starts.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2))
        waitFor("the collected ring") { "星河入梦" in texts(favourites.window.decorView) }

        Screen.click(favourites.window.decorView, "星河入梦")
        // Clicking the title and clicking tv_play_all must each start the player with 100002, the
        // only ring collected.
        assertEquals("100002", played(favourites))
        favourites.findViewById<View>(R.id.tv_play_all).performClick()
        assertEquals("100002", played(favourites))

        // The row's more button: with a session (the app always has one, a tourist's at least) it plays the ring;
        // the action sheet is for no session only.
        val row = Screen.views(favourites.window.decorView).filterIsInstance<TextView>().first { it.text == "星河入梦" }
        var item: View = row
        // Walks up from the title until an ancestor contains V5, which is the nearest enclosing
        // row.
        while (item.findViewById<View>(R.id.V5) == null) item = item.parent as View
        item.findViewById<View>(R.id.V5).performClick()
        assertEquals("100002", played(favourites))

        // After g is clicked, the test expects a RecyclerView with a GridLayoutManager and rows,
        // which the lines below look for.
        favourites.mDataBinding.g.performClick()
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2))
        // The grid is told apart from other lists by its GridLayoutManager; the result is null
        // until such a list exists.
        fun grid() = Screen.views(favourites.window.decorView).filterIsInstance<RecyclerView>()
            .firstOrNull { it.layoutManager is androidx.recyclerview.widget.GridLayoutManager }
        // Calls texts first so the lists are laid out and bind their rows, then reads the grid's
        // adapter count.
        waitFor("the collected video") { texts(favourites.window.decorView); (grid()?.adapter?.itemCount ?: 0) > 0 }
        val grid = grid()!!
        // The first child is the first bound cell, and its click must start CallPreviewActivity.
        grid.getChildAt(0).performClick()
        val preview = shadowOf(favourites).nextStartedActivity
        assertEquals("com.obsadex.ringelves.ui.callvideo.CallPreviewActivity", preview.component?.className)
    }

    /** The app's main screen (the agreement accepted earlier) on its last tab, 我的; that tab's screen. */
    /** A new ring sheet named [title] of the logged-in user, made as the sheet list makes one; its id. */
    private fun newSheet(title: String): String {
        // A new view model is used per call, and its searchRingBellsByName creates the sheet.
        val sheets = MyRingBillFragmentViewModel().also { it.searchRingBellsByName(title) }
        // Polls ringBillList until a sheet with this title appears; the value is null before the
        // first load.
        waitFor("the new sheet") { sheets.ringBillList.value?.any { it.title == title } == true }
        // If several sheets share the title, last takes the one nearest the end of the list.
        return sheets.ringBillList.value!!.last { it.title == title }.id
    }

    private fun mineOfMain(): Pair<MainActivity, MineFragment> {
        // Saved before the activity is built, because setup runs onCreate at once.
        MMKVUtil.save("has_show_agreement", true)
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        // Clicks the fourth child of tab_bar_right, the last tab.
        main.findViewById<ViewGroup>(R.id.tab_bar_right).getChildAt(3).performClick()
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        // The cast fails the test if the fragment tagged f3 is not a MineFragment.
        return main to main.supportFragmentManager.findFragmentByTag("f3") as MineFragment
    }

    @Test
    fun favouritesRingTabLoadsTheSecondPage() {
        loginAsTourist()
        val repository = ApiRepository()
        // More favourites than a page (20) holds.
        val ids = javaClass.classLoader!!.getResourceAsStream("stubs/server/rings.csv")!!.bufferedReader().readLines()
            .drop(1).take(25).map { it.substringBefore(",") }
        // All 25 ids are collected as type 1, one request each.
        runBlocking { ids.forEach { repository.doRingCollectRing(hashMapOf("id" to it, "type" to 1, "isCollect" to 1)) } }
        // Server pages 1 and 2 of size 20; with 25 favourites these hold 20 titles and then 5, in
        // the order the screen must show them.
        val pages = (1..2).map { page ->
            runBlocking { repository.myCollect(hashMapOf("type" to 1, "page" to page, "pageSize" to 20)) as Result.Success }.data.list.map { it.title.orEmpty() }
        }
        val (main, mine) = mineOfMain()
        mine.requireView().findViewById<View>(R.id.ll_favorite).performClick()
        // The mine fragment's click records the intent on MainActivity, so the intent is read from
        // main.
        val favourites = start(shadowOf(main).nextStartedActivity) as FavoriteActivity
        // fragments[0] is taken as the ring tab's fragment.
        val rings = favourites.fragments[0] as FavoriteRingFragment
        // A lambda, so each poll reads the adapter's current data as music names.
        val shown = { (rings.mDataBinding.recyclerView.adapter as BaseListAdAdapter<*>).data.map { (it as RingtoneBean).musicName } }
        // Each poll first advances 300 ms of fake time, so posted loads can run before the
        // comparison.
        waitFor("the first page") { shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(300)); shown() == pages[0] }

        // autoLoadMore starts the refresh layout's load-more; the next wait expects 25 names, page
        // 1 followed by page 2.
        rings.mDataBinding.refreshLayout.autoLoadMore()
        waitFor("the second page") { shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(300)); shown() == pages[0] + pages[1] }
        // The rows laid out in full (the list's rows stand tall with their cover images).
        val list = rings.mDataBinding.recyclerView.apply { measure(0, 0); layout(0, 0, 1080, 40000) }
        val onScreen = Screen.texts(list)
        // Every second-page title must be on screen; the message lists what was shown.
        assertTrue(onScreen.toString(), onScreen.containsAll(pages[1]))
    }

    @Test
    fun theLastFavouriteRingUncollectedInThePlayerLeavesAnEmptyListOnTheWayBack() {
        loginAsTourist()
        // 100004 is the only favourite, so removing it must leave the list empty.
        runBlocking { ApiRepository().doRingCollectRing(hashMapOf("id" to "100004", "type" to 1, "isCollect" to 1)) }
        val (main, mine) = mineOfMain()
        mine.requireView().findViewById<View>(R.id.ll_favorite).performClick()
        // The ActivityController is kept so the screen can later be paused and resumed, like
        // leaving for the player and coming back.
        val screen = Robolectric.buildActivity(FavoriteActivity::class.java, shadowOf(main).nextStartedActivity).setup()
        val favourites = screen.get()
        val rings = (favourites.fragments[0] as FavoriteRingFragment).mDataBinding.recyclerView
        val shown = { (rings.adapter as BaseListAdAdapter<*>).data.map { (it as RingtoneBean).musicName } }
        waitFor("the favourite") { shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(300)); shown() == listOf("雨巷旧梦") }

        // Lays the list out so the row to click is bound.
        texts(rings)
        Screen.click(rings, "雨巷旧梦")
        val player = start(shadowOf(favourites).nextStartedActivity) as PlayMusicActivity
        // Asks the player's ViewModelStore for PlayMusicViewModel, which gives back the instance
        // already made under the default key if the screen made one.
        val state = ViewModelProvider(player)[PlayMusicViewModel::class.java].getCollectState()
        waitFor("the ring shown as a favourite") { state.value == true }
        // The state was true, and the wait below expects this click to turn it false.
        player.musicPage().mDataBinding.ivFavorite.performClick()
        waitFor("the favourite removed") { state.value == false }
        // Pausing and then resuming runs the favourites screen's onResume again; this is where the
        // list must reload without the removed ring.
        screen.pause().resume()
        waitFor("the empty list") { shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(300)); shown().isEmpty() }
        // Lays the rows out again, so no bound row still showing the title could remain.
        assertTrue(texts(rings).none { it == "雨巷旧梦" })
    }

    @Test
    fun aRingRemovedFromASheetByItsMoreSheetIsGoneOnTheServerAndTheScreen() {
        loginAsTourist()
        val sheetId = newSheet("通勤")
        // Reads the sheet's ring ids from the server on every call; orEmpty turns a null list into
        // an empty one.
        val items = { runBlocking { ApiRepository().myRingSheetItem(hashMapOf("id" to sheetId)) as Result.Success }.data.list.orEmpty().map { it.ring_id } }
        // The ring is added through apiService directly, so only the removal goes through the
        // screens.
        runBlocking { apiService.addRingToBell(hashMapOf("sheetId" to sheetId, "id" to "100005")) }
        assertEquals(listOf("100005"), items())
        val (main, mine) = mineOfMain()
        // The hub must hold exactly one MyRingBillFragment child, or single fails.
        val list = mine.childFragmentManager.fragments.filterIsInstance<MyRingBillFragment>().single().mDataBinding.recyclerView
        waitFor("the sheet on the hub") { "通勤" in texts(list) }
        Screen.click(list, "通勤")
        val sheet = start(shadowOf(main).nextStartedActivity) as SongSheetActivity
        // idle runs the tasks already due on the main looper before each read.
        waitFor("the sheet's ring") { shadowOf(Looper.getMainLooper()).idle(); "电光节拍" in texts(sheet.window.decorView) }

        var row: View = Screen.views(sheet.mDataBinding.recycleView).filterIsInstance<TextView>().first { it.text == "电光节拍" }
        // Climbs to recycleView's direct child, so tv_more is looked up only inside that row.
        while (row.parent != sheet.mDataBinding.recycleView) row = row.parent as View
        row.findViewById<View>(R.id.tv_more).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        // The more sheet is the latest dialog, and its decor view holds the 删除 entry.
        val more = ShadowDialog.getLatestDialog().window!!.decorView
        // Lays out any lists in the sheet so the entry can be clicked.
        texts(more)
        Screen.click(more, "删除")
        // The ring must first be gone on the server, then its row must leave the screen.
        waitFor("the ring gone from the sheet") { items().isEmpty() }
        waitFor("the ring gone from the screen") { shadowOf(Looper.getMainLooper()).idle(); "电光节拍" !in texts(sheet.window.decorView) }
    }

    @Test
    fun aRingSheetOpenedFromTheHubTakesAPickedCoverUploadedToTheServer() {
        loginAsTourist()
        val sheetId = newSheet("换封面")
        val (main, mine) = mineOfMain()
        val list = mine.childFragmentManager.fragments.filterIsInstance<MyRingBillFragment>().single().mDataBinding.recyclerView
        waitFor("the sheet on the hub") { "换封面" in texts(list) }
        Screen.click(list, "换封面")
        val sheet = start(shadowOf(main).nextStartedActivity) as SongSheetActivity
        // The next started intent must be for EditorSongSheetActivity, or the cast below fails.
        sheet.mDataBinding.btnPlay.performClick()
        val editor = start(shadowOf(sheet).nextStartedActivity) as EditorSongSheetActivity

        editor.mDataBinding.coverItem.performClick()
        // Lets the cover choice dialog show before its list is used.
        shadowOf(Looper.getMainLooper()).idle()
        (ShadowDialog.getLatestDialog() as AlertDialog).listView.performItemClick(null, 1, 1) // 从相册选择
        val pick = shadowOf(editor).nextStartedActivityForResult
        // The pick must be an ACTION_GET_CONTENT request.
        assertEquals(Intent.ACTION_GET_CONTENT, pick.intent.action)
        val image = File(app.cacheDir, "picked.jpg")
        // Writes a 16 by 16 ARGB bitmap as a JPEG at quality 90, so the picked file is a real
        // image.
        image.outputStream().use { Bitmap.createBitmap(16, 16, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, it) }
        // Returns RESULT_OK with the file's URI, as a picker would, so the editor handles the
        // result and uploads it.
        shadowOf(editor).receiveResult(pick.intent, Activity.RESULT_OK, Intent().setData(Uri.fromFile(image)))

        // Polls the backend until the sheet has a cover; orEmpty treats a missing cover as empty.
        waitFor("the cover saved") { Backend.server.sheetCover(sheetId).orEmpty().isNotEmpty() }
        // The bytes at the cover URL must equal the picked file's bytes, so the upload sent the
        // file unchanged.
        assertArrayEquals(image.readBytes(), URL(Backend.server.sheetCover(sheetId)).readBytes())
    }

    @Test
    fun myRingSheetsOpenFromTheHubWhereTheFlavourOffersThem() {
        loginAsTourist()
        newSheet("散步")
        // Set before tab builds the hub, so the hub opens under this flavour.
        System.setProperty("ringelves.flavors", "AppFlavor.isSeasonMember")
        val hub = tab()
        // The hub shows the entries this flavour wires, not another flavour's tools.
        assertFalse("房贷计算" in Screen.texts(hub.window.decorView))
        // The entry 我的铃声 must start MyBillActivity, compared by class name.
        val bill = open(hub, "我的铃声")
        assertEquals(MyBillActivity::class.java.name, bill.javaClass.name)
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        // texts lays out the lists so the sheet's title can be found.
        waitFor("the user's sheet") { "散步" in texts(bill.window.decorView) }
    }

    @Test
    fun frequentRingsOpenFromTheHubWhereTheFlavourShowsThem() {
        loginAsTourist()
        // Records 100001 for the tourist through setUsually.
        runBlocking { ApiRepository().setUsually(hashMapOf("mediaId" to "100001")) }
        System.setProperty("ringelves.flavors", "AppFlavor.isPermanentMember")
        val usually = open(tab(), "常听铃音")
        assertEquals("com.obsadex.ringelves.ui.mine.activity.UsuallyRingActivity", usually.javaClass.name)
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2))
        waitFor("the frequent ring") { "晚风里的来电" in texts(usually.window.decorView) }
        Screen.click(usually.window.decorView, "晚风里的来电")
        // The tapped row must start the player for 100001.
        assertEquals("100001", played(usually))
    }

    @Test
    fun aFrequentRingTappedAfterLoadingMoreIsTheOneThatPlays() {
        loginAsTourist()
        // More rings heard than a page (20) holds; the latest heard is listed first.
        runBlocking { (1..25).forEach { ApiRepository().setUsually(hashMapOf("mediaId" to "1000%02d".format(it))) } }
        System.setProperty("ringelves.flavors", "AppFlavor.isPermanentMember")
        val usually = open(tab(), "常听铃音") as UsuallyRingActivity
        // Reads the adapter's data on each call; the adapter must be set by then.
        val rows = { usually.adapter!!.data }
        // The first page holds 20 rows.
        waitFor("the first page") { shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(300)); rows().size == 20 }
        // A pull up starts once the first show's pull to refresh has ended.
        waitFor("a pull up") { usually.mDataBinding.refreshLayout.autoLoadMore() }
        waitFor("the second page") { shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(300)); rows().size == 25 }
        // Index 20, the first row of the second page, must be 电光节拍.
        assertEquals("电光节拍", rows()[20].title)
        val player = player(usually)
        texts(usually.window.decorView) // lays the list out, so the 21st row is there to tap
        Screen.click(usually.window.decorView, "电光节拍")
        waitFor("a ring playing") { player.playingMusicItem.value != null }
        // The id traced above, 100005, must be the one playing.
        assertEquals("100005", player.playingMusicItem.value!!.musicId)
    }

    @Test
    fun settingsSendFeedbackAndSwitchChargeSoundLoopTimerAndClearTheCache() {
        loginAsTourist()
        val settings = open(tab(), R.id.iv_setting) as SetActivity
        // The settings binding; its k, l and m views are read below.
        val b = settings.mDataBinding

        Screen.click(settings.window.decorView, "意见反馈")
        val feedback = start(shadowOf(settings).nextStartedActivity) as FeedbackActivity
        // The feedback count before submitting, to show that an empty submit sends nothing.
        val before = Backend.server.feedback().size
        Screen.click(feedback.window.decorView, "提交")
        assertEquals("请输入反馈内容", ShadowToast.getTextOfLatestToast())
        assertEquals(before, Backend.server.feedback().size)
        feedback.mDataBinding.etContent.setText("想要更多来电视频")
        feedback.mDataBinding.etContact.setText("13800000000")
        Screen.click(feedback.window.decorView, "提交")
        // Polls until the latest feedback carries this content; the contact is checked once it has
        // arrived.
        waitFor("the sent feedback") { Backend.server.feedback().lastOrNull()?.get("content") == "想要更多来电视频" }
        assertEquals("13800000000", Backend.server.feedback().last()["contact"])
        // After a successful send, the feedback screen must finish.
        waitFor("the screen closed") { feedback.isFinishing }

        // Records k first, so the check works whichever state k starts in.
        val charge = b.k.isChecked
        Screen.click(settings.window.decorView, "充电提示音")
        assertEquals(!charge, b.k.isChecked)
        // The click must both flip k and change the setting UserStore keeps to match.
        assertEquals(!charge, UserStore.isChargeSourceEnabled())
        Screen.click(settings.window.decorView, "充电提示音")
        // A second click restores the stored setting.
        assertEquals(charge, UserStore.isChargeSourceEnabled())

        val loop = b.l.isChecked
        Screen.click(settings.window.decorView, "循环播放")
        // waitFor, because l may change after the click returns.
        waitFor("the loop switch turned") { b.l.isChecked != loop }

        Screen.click(settings.window.decorView, "定时关闭")
        shadowOf(Looper.getMainLooper()).idle()
        // The dialog is found by its class's simple name as its tag.
        val timer = settings.supportFragmentManager.findFragmentByTag(SetTimerDialog::class.java.simpleName) as SetTimerDialog
        // Row 1 is the choice the success toast ties to 15 minutes.
        tapRow(timer, 1)
        Screen.click(timer.requireView(), "确定")
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals("设置成功，将于15分钟后自动关闭", ShadowToast.getTextOfLatestToast())
        // Once a timer is set, m must be checked.
        assertTrue(b.m.isChecked)

        // externalCacheDir can be null while external storage is not mounted, hence the mount
        // first.
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED)
        val caches = listOf(app.cacheDir, app.externalCacheDir!!)
        // Puts played/ring.wav into both the internal and the external cache; mkdirs creates
        // played first.
        caches.forEach { File(it, "played/ring.wav").apply { parentFile!!.mkdirs() }.writeText("cached") }
        Screen.click(settings.window.decorView, "清除缓存")
        // Three seconds of fake time let the clearing and its toast finish.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3))
        assertEquals("清除成功", ShadowToast.getTextOfLatestToast())
        // The played folder must be gone from both caches, not only emptied.
        caches.forEach { assertFalse(it.path, File(it, "played").exists()) }
    }

    /** The ranking home (the first tab of the free-ranking flavour) and its rows, laid out. */
    private fun rankingHome(): Pair<AppCompatActivity, RecyclerView> {
        // Set before the host is built, so the ranking fragment opens under this flavour.
        System.setProperty("ringelves.flavors", "AdStateChecks.isFreeRankingFlavor")
        val home = tab("com.obsadex.ringelves.ui.ranking.FreeRankingFragment")
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2))
        // The home list is the RecyclerView whose adapter is a MainAdapter.
        val rows = Screen.views(home.window.decorView).filterIsInstance<RecyclerView>().first { it.adapter is MainAdapter }
        // The banner and the rings come from two requests of a shared, busy server.
        repeat(2) { waitUntil { (rows.adapter?.itemCount ?: 0) > 3 } }
        // More than three rows means that at least one ring follows the banner, the ranking
        // entries and the title.
        waitFor("the home rows") { (rows.adapter?.itemCount ?: 0) > 3 }
        rows.measure(0, 0)
        // The fixed 1080 by 20000 layout makes view holders exist for the positions that
        // findViewHolderForAdapterPosition reads.
        rows.layout(0, 0, 1080, 20000)
        return home to rows
    }

    @Test
    fun aRankingEntryOfTheHomeOpensItsCuratedListWhoseRingsPlay() {
        val (home, rows) = rankingHome()
        // Rows: the banner, the ranking entries, the title, the rings.
        rows.findViewHolderForAdapterPosition(1)!!.itemView.findViewById<View>(R.id.p3).performClick()
        val ranked = start(shadowOf(home).nextStartedActivity)
        assertEquals("com.obsadex.ringelves.ui.mine.activity.HomeSongListActivity", ranked.javaClass.name)
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2))
        val list = ranked.findViewById<RecyclerView>(R.id.songs_recycler)
        // Polls until the ranked list's adapter holds rings.
        waitFor("the ranked rings") { (list.adapter?.itemCount ?: 0) > 0 }
        // The first ring's title, with null as an empty string, must be among the shown texts.
        val first = (list.adapter as HomeSongListAdapter).data.first().title.orEmpty()
        assertTrue(first, first in texts(ranked.window.decorView))
        val shown = (0 until list.childCount).map { list.getChildAt(it) }
        // Only the list's bound children are searched; if none has song_play, the message reports
        // how many rows were searched.
        checkNotNull(shown.firstNotNullOfOrNull { it.findViewById<View>(R.id.song_play) }) { "no play button in ${shown.size} rows" }.performClick()
        // played returns the ID extra of the started player, and it must be present.
        assertFalse(played(ranked).isNullOrEmpty())
    }

    @Test
    fun theRankingHomeShowsItsRingsWhenTheServerSendsNoBanners() {
        val (home, rows) = rankingHome()
        val ranking = home.supportFragmentManager.fragments.filterIsInstance<FreeRankingFragment>().single()
        // The first free ring's title, read from the view model before the banner is replaced.
        val first = ranking.mViewModel.freeRings.value!!.data!!.first().title.orEmpty()
        // An empty banner list: the rows start with the ranking entries and the ad.
        ranking.mViewModel.banner.value = FreeBannerBean()
        // texts lays the rows out again after the banner change, so the rows shown afterwards are
        // bound.
        val shown = texts(rows)
        assertTrue(shown.toString(), "热门精选" in shown && first in shown)
    }

    @Test
    fun aBannerOfTheHomeOpensItsThemesSongList() {
        val (home, rows) = rankingHome()
        // Position 0 is the banner row, and its pa view is cast to a Banner.
        val banner = rows.findViewHolderForAdapterPosition(0)!!.itemView.findViewById<com.youth.banner.Banner<*, *>>(R.id.pa)
        // The first banner page, as the banner's pager shows it, tapped.
        @Suppress("UNCHECKED_CAST")
        val pages = banner.adapter as RecyclerView.Adapter<RecyclerView.ViewHolder>
        // Polls until the banner's adapter has pages.
        waitFor("the banners") { pages.itemCount > 0 }
        // With three items this binds index 1; with a single item it binds index 0.
        val first = if (pages.itemCount > 1) 1 else 0
        // Creates and binds a holder by hand, with ViewPager2's inner RecyclerView (its child 0)
        // as parent, instead of relying on a laid-out page.
        val page = pages.createViewHolder(banner.viewPager2.getChildAt(0) as RecyclerView, pages.getItemViewType(first))
        pages.bindViewHolder(page, first)
        // The bound page's click must start SongListActivity.
        page.itemView.performClick()
        val themed = start(shadowOf(home).nextStartedActivity)
        assertEquals("com.obsadex.ringelves.ui.mine.activity.SongListActivity", themed.javaClass.name)
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2))
        val rings = themed.findViewById<RecyclerView>(R.id.songs_recycler)
        waitFor("the theme's rings") { (rings.adapter?.itemCount ?: 0) > 0 }
        val firstTitle = (rings.adapter as SongListAdapter).data.first().title.orEmpty()
        assertTrue(firstTitle, firstTitle in texts(themed.window.decorView))
        val row = rings.getChildAt(0)
        // The row's yi text is kept as the failure message for the dialog check.
        val title = row.findViewById<TextView>(R.id.yi).text.toString()
        // Clicking Z0 must start the player with an id.
        row.findViewById<View>(R.id.Z0).performClick()
        assertFalse(played(themed).isNullOrEmpty())
        // Clicking V5 on the same row must leave a dialog showing.
        row.findViewById<View>(R.id.V5).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        assertTrue(title, org.robolectric.shadows.ShadowDialog.getLatestDialog().isShowing)
    }
}
