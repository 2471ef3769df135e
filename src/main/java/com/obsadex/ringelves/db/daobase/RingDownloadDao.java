/*
 * Room DAO over ring_download: getAll lists the rows by descending id, and deleteByMusicId removes
 * every row sharing a musicId and returns how many went.
 */
package com.obsadex.ringelves.db.daobase;

import androidx.room.Dao;
import androidx.room.Delete;
import androidx.room.Insert;
import androidx.room.Query;
import com.obsadex.ringelves.db.table.RingDownloadEntity;
import java.util.List;

@Dao
public interface RingDownloadDao {
    /** Newest first. */
    @Query("SELECT * FROM ring_download ORDER BY id DESC")
    List<RingDownloadEntity> getAll();

    @Query("DELETE FROM ring_download WHERE musicId = :musicId")
    int deleteByMusicId(String musicId);

    /**
     * Returns the new row id.
     */
    @Insert
    long insert(RingDownloadEntity entity);

    @Delete
    int delete(RingDownloadEntity... entities);
}
