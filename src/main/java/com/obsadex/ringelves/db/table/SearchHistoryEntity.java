/*
 * Room row of one search term, with an id that SQLite assigns on insert while it is 0. name is
 * neither unique nor indexed, so the same term can occur in several rows.
 */
package com.obsadex.ringelves.db.table;

import androidx.room.Entity;
import androidx.room.PrimaryKey;

/** One search the user ran (table search_history); a higher id is a later search. */
@Entity(tableName = "search_history")
public class SearchHistoryEntity {
    @PrimaryKey(autoGenerate = true)
    private long id;
    private String name;

    public SearchHistoryEntity(String name) {
        this.name = name;
    }

    public long getId() { return id; }
    public void setId(long id) { this.id = id; }
    public String getName() { return name; }
    public void setName(String name) { this.name = name; }
}
