/*
 * Checks the repository's rules on play history using 201 inserts followed by one replay: the list
 * stays at 200 rows, a replay moves the ring to the top without adding a duplicate, and the oldest
 * entries drop off the end.
 */
package com.obsadex.ringelves.play

import com.obsadex.ringelves.db.table.RingHistoryEntity
import com.obsadex.ringelves.testing.AppTestRunner
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import unnamed.RingHistoryRepository

/** Play history: each played ring is one row, newest first, and the list keeps the last 200. */
@RunWith(AppTestRunner::class)
class RingHistoryTest {

    /**
     * Builds a history row whose id, title and url all carry id, so rows can be told apart by
     * musicId.
     */
    private fun played(id: Int) = RingHistoryEntity("$id", "ring $id", "artist", "album", "http://x/$id.mp3", "", 30, 1)

    @Test
    fun replayMovesTheRingToTheTopAndTheListKeeps200() = runBlocking {
        for (id in 1..201) RingHistoryRepository.insert(played(id))
        // After 201 inserts the rows run from 201 down to 2, with 1 dropped; replaying 150 moves
        // that ring to the top instead of adding a row, so 200 rows remain and the last two are 3
        // and 2.
        RingHistoryRepository.insert(played(150))

        val rows = RingHistoryRepository.queryAll()
        assertEquals(200, rows.size)
        assertEquals("150", rows.first().musicId)
        assertEquals(1, rows.count { it.musicId == "150" })
        // the first played ring fell off the end; the oldest kept are 3 then 2
        assertEquals(listOf("3", "2"), rows.takeLast(2).map { it.musicId })
    }
}
