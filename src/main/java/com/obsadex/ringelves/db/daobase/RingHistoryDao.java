/*
 * Room DAO over ring_history, whose growing id stands for play order. getCount and getFirstMusic
 * let a caller see how many rows exist and which is oldest.
 */
package com.obsadex.ringelves.db.daobase;

import androidx.room.Dao;
import androidx.room.Delete;
import androidx.room.Insert;
import androidx.room.Query;
import com.obsadex.ringelves.db.table.RingHistoryEntity;
import java.util.List;

@Dao
public interface RingHistoryDao {
    /** Newest first. */
    @Query("SELECT * FROM ring_history ORDER BY id DESC")
    List<RingHistoryEntity> getAll();

    @Query("SELECT COUNT(*) FROM ring_history")
    int getCount();

    /**
     * Returns null when no row matches, and only one row when several share the musicId.
     */
    @Query("SELECT * FROM ring_history WHERE musicId = :musicId LIMIT 1")
    RingHistoryEntity getMusicEntityByMusicId(String musicId);

    /** The oldest entry. */
    @Query("SELECT * FROM ring_history ORDER BY id ASC LIMIT 1")
    RingHistoryEntity getFirstMusic();

    @Insert
    long insert(RingHistoryEntity entity);

    @Delete
    int delete(RingHistoryEntity... entities);
}
