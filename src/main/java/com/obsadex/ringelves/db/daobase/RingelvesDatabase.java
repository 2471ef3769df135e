/*
 * Room database holding the history, download and search tables, built once per process and handed
 * out by getInstance. The no-argument overload takes the app context from Utils.getApp. Both
 * overloads share one volatile instance created under a class lock and checked again inside it, so
 * two racing threads never build two databases.
 */
package com.obsadex.ringelves.db.daobase;

import android.content.Context;
import androidx.room.Database;
import androidx.room.Room;
import androidx.room.RoomDatabase;
import com.blankj.utilcode.util.Utils;
import com.obsadex.ringelves.db.table.RingDownloadEntity;
import com.obsadex.ringelves.db.table.RingHistoryEntity;
import com.obsadex.ringelves.db.table.SearchHistoryEntity;

/** The app's database: recently played rings, downloads and search history. */
@Database(entities = {RingHistoryEntity.class, RingDownloadEntity.class, SearchHistoryEntity.class},
        version = 1, exportSchema = false)
public abstract class RingelvesDatabase extends RoomDatabase {
    private static final String NAME = "ringelves.db";
    private static volatile RingelvesDatabase instance;

    public abstract RingHistoryDao ringHistoryDao();

    public abstract RingDownloadDao ringDownloadDao();

    public abstract SearchHistoryDao searchHistoryDao();

    public static RingelvesDatabase getInstance() {
        return getInstance(Utils.getApp());
    }

    public static RingelvesDatabase getInstance(Context context) {
        RingelvesDatabase db = instance;
        if (db == null) {
            synchronized (RingelvesDatabase.class) {
                db = instance;
                if (db == null) {
                    // Uses the application context so the singleton never holds the caller's
                    // activity; Room rejects queries on the main thread by default.
                    db = Room.databaseBuilder(context.getApplicationContext(), RingelvesDatabase.class, NAME).build();
                    instance = db;
                }
            }
        }
        return db;
    }
}
