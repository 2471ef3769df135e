package com.obsadex.ringelves.db.daobase;

import androidx.room.Dao;
import androidx.room.Insert;
import androidx.room.Query;
import com.obsadex.ringelves.db.table.SearchHistoryEntity;
import java.util.List;

@Dao
public interface SearchHistoryDao {
    /** Oldest first. */
    @Query("SELECT * FROM search_history ORDER BY id ASC")
    List<SearchHistoryEntity> getAll();

    /** The [limit] latest searches, oldest of them first. */
    @Query("SELECT * FROM (SELECT * FROM search_history ORDER BY id DESC LIMIT :limit) ORDER BY id ASC")
    List<SearchHistoryEntity> getRecent(int limit);

    @Query("DELETE FROM search_history WHERE name = :name")
    int deleteByName(String name);

    /** Keeps only the [keep] latest searches. */
    @Query("DELETE FROM search_history WHERE id NOT IN (SELECT id FROM search_history ORDER BY id DESC LIMIT :keep)")
    int trimTo(int keep);

    @Query("DELETE FROM search_history")
    int clear();

    @Insert
    long insert(SearchHistoryEntity entity);
}
