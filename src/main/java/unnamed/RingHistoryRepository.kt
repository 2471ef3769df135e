/*
 * Reads and writes the ring history table through the DAO of the RingelvesDatabase singleton,
 * running every call on Dispatchers.IO. Before inserting a row, insert removes any existing row
 * with the same musicId. After inserting, it deletes one row returned by getFirstMusic whenever
 * the count exceeds 200.
 */
package unnamed

import com.obsadex.ringelves.db.daobase.RingelvesDatabase
import com.obsadex.ringelves.db.table.RingHistoryEntity
import com.jallenia.base.util.LogUtil
import com.google.gson.Gson
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

object RingHistoryRepository {

    // guards the insert, dedupe and trim steps
    @Volatile
    var lock = Any()
        private set

    /**
     * The database singleton and DAO are fetched inside the IO context, so callers can invoke this
     * from the main thread.
     */
    suspend fun getAll() = withContext(Dispatchers.IO) {
        RingelvesDatabase.getInstance()
            .ringHistoryDao()
            .getAll()
    }

    suspend fun getCount(): Int = withContext(Dispatchers.IO) {
        RingelvesDatabase.getInstance()
            .ringHistoryDao()
            .getCount()
    }

    /** The number of rows; the same as getCount. */
    suspend fun count(): Int = getCount()

    /** Every row, newest first; the same as getAll. */
    suspend fun queryAll() = getAll()

    suspend fun delete(entity: RingHistoryEntity) = withContext(Dispatchers.IO) {
        RingelvesDatabase.getInstance()
            .ringHistoryDao()
            .delete(entity)
    }

    suspend fun deleteAll(entities: Array<RingHistoryEntity>) = withContext(Dispatchers.IO) {
        RingelvesDatabase.getInstance()
            .ringHistoryDao()
            .delete(*entities)
    }


    /**
     * Example with 200 rows: inserting a new musicId makes 201 rows, which exceeds 200, so one row
     * from getFirstMusic is deleted and 200 remain. Re-inserting an existing musicId deletes its
     * old row first, so the count stays the same and no trim happens.
     */
    suspend fun insert(entity: RingHistoryEntity) = withContext(Dispatchers.IO) {
        // Every DAO call inside this block must be non-suspending, because Kotlin does not allow
        // suspension points inside synchronized. While the sequence runs, the IO thread is
        // blocked.
        synchronized(lock) {
            //删除重复项
            RingelvesDatabase.getInstance()
                .ringHistoryDao()
                .getMusicEntityByMusicId(entity.musicId)?.let {
                    LogUtil.d("zfj", "删除最近历史：${Gson().toJson(it)}")
                    RingelvesDatabase.getInstance()
                        .ringHistoryDao()
                        .delete(it)
                }

            //新增
            RingelvesDatabase.getInstance()
                .ringHistoryDao()
                .insert(entity)

            //查看数量是否超过限制
            if (RingelvesDatabase.getInstance()
                    .ringHistoryDao()
                    .getCount() > 200
            ) {
                // Only one row is deleted, so the count returns to 200 only when it was exactly
                // 201 at this point.
                RingelvesDatabase.getInstance()
                    .ringHistoryDao()
                    .getFirstMusic()
                    ?.let {
                        RingelvesDatabase.getInstance()
                            .ringHistoryDao()
                            .delete(it)
                    }
            }
        }
    }

}
