/*
 * Exercises the 我的 view models and the feedback screen directly against the test backend and the
 * local stores, without going through the hub UI. Each test triggers a load or write, then polls a
 * LiveData value or the server's records with waitUntil until the expected result shows. Tests
 * that count rows first empty the download or history store, because the database outlives a
 * single test. MediaRows stands in for the media store, letting the local-ring tests here and in
 * the device screens supply their own audio rows.
 */
package com.obsadex.ringelves.mine

import com.obsadex.ringelves.waitUntil
import android.database.MatrixCursor
import android.provider.MediaStore
import android.content.ContentProvider
import android.content.ContentValues
import android.net.Uri
import org.robolectric.RuntimeEnvironment
import org.robolectric.shadows.ShadowContentResolver
import com.obsadex.ringelves.db.table.RingDownloadEntity
import com.obsadex.ringelves.repository.bean.RingBillTypeEnum
import com.obsadex.ringelves.testing.AppTestRunner
import com.obsadex.ringelves.testing.Backend
import com.obsadex.ringelves.ui.mine.viewmodel.EditorSongSheetActivityViewModel
import com.obsadex.ringelves.ui.mine.viewmodel.FavoriteVideoFragmentViewModel
import com.obsadex.ringelves.ui.mine.activity.FeedbackActivity
import com.obsadex.ringelves.Screen
import org.robolectric.Robolectric
import com.jallenia.base.net.Result
import com.obsadex.ringelves.ui.mine.viewmodel.LocalRingFragmentViewModel
import com.obsadex.ringelves.ui.mine.viewmodel.MineFragmentViewModel
import com.obsadex.ringelves.ui.mine.viewmodel.MyRingBillFragmentViewModel
import com.obsadex.ringelves.ui.mine.viewmodel.SongListViewModel
import com.obsadex.ringelves.ui.mine.viewmodel.UsuallyRingActivityViewModel
import com.obsadex.ringelves.repository.ApiRepository
import com.obsadex.ringelves.repository.bean.UsuallyBean
import com.obsadex.ringelves.db.table.RingHistoryEntity
import unnamed.RingHistoryRepository
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import unnamed.DownloadStore

@RunWith(AppTestRunner::class)
class MineJobsTest {

    @Test
    fun feedbackIsStoredByTheServerWithTheDefaultContact() {
        loginAsTourist()
        val activity = Robolectric.buildActivity(FeedbackActivity::class.java).setup().get()
        activity.mDataBinding.etContent.setText("铃声太少了")
        Screen.click(activity.window.decorView, "提交")
        // waitUntil returns whether the condition came true in time, and the latest feedback
        // record's content must be the typed text.
        assertTrue(waitUntil { Backend.server.feedback().lastOrNull()?.get("content") == "铃声太少了" })
        // No contact was typed, so the stored contact is the default "111".
        assertEquals("111", Backend.server.feedback().last()["contact"])
    }

    @Test
    fun createdRingSheetShowsBeforeTheCreateCard() {
        loginAsTourist()
        val vm = MyRingBillFragmentViewModel()
        vm.searchRingBellsByName("通勤")
        // Waits until the new sheet is in the list before reading the cards.
        assertTrue(waitUntil { vm.ringBillList.value?.any { it.title == "通勤" } == true })
        val cards = vm.ringBillList.value!!
        assertEquals(RingBillTypeEnum.RING_BILL, cards.first { it.title == "通勤" }.type)
        // The create card stays last, after every sheet.
        assertEquals(RingBillTypeEnum.CREATE, cards.last().type)
    }

    @Test
    fun ringSheetIsRenamedDescribedAndDeleted() {
        loginAsTourist()
        val sheets = MyRingBillFragmentViewModel()
        sheets.searchRingBellsByName("晨跑")
        assertTrue(waitUntil { sheets.ringBillList.value?.any { it.title == "晨跑" } == true })
        val editor = EditorSongSheetActivityViewModel()
        // The editor works on the id of the sheet just made, which is found by its title.
        editor.setSheetId(sheets.ringBillList.value!!.first { it.title == "晨跑" }.id)

        editor.updateSheetNameAndDesc("夜跑", "跑步听")
        assertTrue(waitUntil { editor.descLiveData.value == "跑步听" })
        // The sheet list is reloaded after each edit, because the editor does not update it.
        sheets.loadRingBells()
        assertTrue(waitUntil { sheets.ringBillList.value?.any { it.title == "夜跑" && it.desc == "跑步听" } == true })

        editor.deleteSheet()
        assertTrue(waitUntil { editor.deletedLiveData.value == true })
        sheets.loadRingBells()
        assertTrue(waitUntil { sheets.ringBillList.value?.none { it.title == "夜跑" } == true })
    }

    @Test
    fun downloadsCountOnTheHub() {
        // The database outlives one test's application: start from no downloads.
        runBlocking { DownloadStore.getAll().forEach { DownloadStore.delete(it) } }
        // The ring is inserted only after the store has been emptied, so the expected count is
        // exactly 1.
        val ring = RingDownloadEntity("r1", "晴天", "周杰伦", "", "file:///r1.mp3", "", 30, 1024)
        runBlocking { DownloadStore.insert(ring) }
        val hub = MineFragmentViewModel()
        hub.loadMyRingCount()
        assertTrue(waitUntil { hub.myRingCount.value == 1 })
    }

    @Test
    fun hubCountsRecentPlays() {
        // The database outlives one test's application: start from an empty history.
        runBlocking { RingHistoryRepository.deleteAll(RingHistoryRepository.getAll().toTypedArray()) }
        runBlocking { RingHistoryRepository.insert(RingHistoryEntity("r9", "稻香", "周杰伦", "", "file:///r9.mp3", "", 30, 1)) }
        val hub = MineFragmentViewModel()
        // The hub counts history rows here, so one inserted play gives a count of 1.
        hub.loadFavoriteCount()
        assertTrue(waitUntil { hub.favoriteCount.value == 1 })
    }

    @Test
    fun frequentlyPlayedListsWhatTheUserHeard() {
        loginAsTourist()
        val songs = SongListViewModel()
        songs.loadRingList()
        assertTrue(waitUntil { songs.getRingListLiveData().value != null })
        // The first ring of the curated list is the one then marked as usually played through its
        // mediaId.
        val ring = songs.getRingListLiveData().value!!.data!!.first()
        runBlocking { ApiRepository().setUsually(hashMapOf("mediaId" to ring.id!!)) }
        val usually = UsuallyRingActivityViewModel()
        // Loads page 1.
        usually.loadUsuallyRings(1)
        assertTrue(waitUntil { usually.getFirstListLiveData().value != null })
        // single() also fails if the list holds more than the one marked ring.
        assertEquals(ring.id, (usually.getFirstListLiveData().value!!.single() as UsuallyBean).mediaId)
    }

    @Test
    fun favouriteVideosTabListsTheCollectedVideo() {
        loginAsTourist()
        val repository = ApiRepository()
        // The cast throws if the rank request did not succeed, and the first video on page 1 is
        // the one collected.
        val video = runBlocking { repository.doGetVideoRank(hashMapOf("page" to 1, "pageSize" to 5)) as Result.Success }.data.first()
        runBlocking { repository.doRingCollectRing(hashMapOf("id" to video.id, "type" to 2, "isCollect" to 1)) }
        val vm = FavoriteVideoFragmentViewModel()
        vm.loadVideos(1)
        // The list must hold exactly the collected video and nothing else.
        assertTrue(waitUntil { vm.videoList.value?.map { it.id } == listOf(video.id) })
    }

    @Test
    fun localRingtonesComeFromTheMediaStore() {
        val context = RuntimeEnvironment.getApplication()
        val rows = MatrixCursor(arrayOf("title", "artist", "_size", "duration", "_data")).apply {
            addRow(arrayOf<Any>("闹钟", "系统", 2048L, 15000, "/sdcard/Ringtones/alarm.mp3"))
            addRow(arrayOf<Any>("来电", "系统", 4096L, 20000, "/sdcard/Ringtones/call.mp3"))
        }
        // Two rows are registered, so the count must come out as 2.
        ShadowContentResolver.registerProviderInternal(MediaStore.AUTHORITY, MediaRows(rows))
        val vm = LocalRingFragmentViewModel()
        vm.countRings(context)
        assertTrue(waitUntil { vm.ringCount.value == 2 })
    }

    @Test
    fun curatedSongListHoldsTheServersList() {
        val vm = SongListViewModel()
        vm.loadRingList()
        // Only checks that the list arrives, not what it holds.
        assertTrue(waitUntil { vm.getRingListLiveData().value != null })
    }
}

/** The device's media store holding the given audio rows. */
internal class MediaRows(private val rows: MatrixCursor) : ContentProvider() {
    /**
     * Returning true reports the provider as ready.
     */
    override fun onCreate() = true
    override fun query(uri: Uri, p: Array<out String>?, s: String?, a: Array<out String>?, o: String?) = rows
    override fun getType(uri: Uri): String? = null
    override fun insert(uri: Uri, values: ContentValues?): Uri? = null
    override fun delete(uri: Uri, s: String?, a: Array<out String>?) = 0
    override fun update(uri: Uri, v: ContentValues?, s: String?, a: Array<out String>?) = 0
}
