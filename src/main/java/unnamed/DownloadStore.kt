/*
 * Wraps the ring-download DAO of the app database in suspend functions that each switch to
 * Dispatchers.IO. Callers must run in a coroutine, but they may start it from the main thread.
 */
package unnamed

import com.obsadex.ringelves.db.daobase.RingelvesDatabase
import com.obsadex.ringelves.db.table.RingDownloadEntity
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/** The downloaded rings in the app database, newest first. */
object DownloadStore {
    /**
     * The DAO is looked up on every call rather than kept, so each operation uses whatever
     * instance getInstance returns at that moment.
     */
    private fun dao() = RingelvesDatabase.getInstance().ringDownloadDao()

    suspend fun getAll(): List<RingDownloadEntity> = withContext(Dispatchers.IO) { dao().getAll() }

    suspend fun insert(entity: RingDownloadEntity) = withContext(Dispatchers.IO) { dao().insert(entity) }

    suspend fun delete(entity: RingDownloadEntity) = withContext(Dispatchers.IO) { dao().delete(entity) }
}
