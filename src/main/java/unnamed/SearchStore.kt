/*
 * Wraps the search-history DAO so that every call runs on Dispatchers.IO and can be awaited from
 * the main thread.
 */
package unnamed

import com.obsadex.ringelves.db.daobase.RingelvesDatabase
import com.obsadex.ringelves.db.table.SearchHistoryEntity
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/** The search history in the app database; lists come oldest first. */
object SearchStore {
    /**
     * Fetched from the database singleton anew on every call rather than kept in a field.
     */
    private fun dao() = RingelvesDatabase.getInstance().searchHistoryDao()

    suspend fun insert(entity: SearchHistoryEntity) = withContext(Dispatchers.IO) { dao().insert(entity) }

    suspend fun loadAll(): List<SearchHistoryEntity> = withContext(Dispatchers.IO) { dao().getAll() }

    /** The [count] latest searches. */
    suspend fun loadRecent(count: Int): List<SearchHistoryEntity> = withContext(Dispatchers.IO) { dao().getRecent(count) }

    /** Keeps only the [size] latest searches. */
    suspend fun refresh(size: Int) = withContext(Dispatchers.IO) { dao().trimTo(size) }

    suspend fun clearHistory() = withContext(Dispatchers.IO) { dao().clear() }
}
