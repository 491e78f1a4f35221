/*
 * Hands out one shared Room database per process, built lazily on first use from the application
 * context so the static field never holds an Activity.
 */
package com.prinolin.parallelcoder.DatabaseHelpers;

import android.content.Context;

import androidx.room.Database;
import androidx.room.Room;
import androidx.room.RoomDatabase;
import androidx.room.TypeConverters;

/** The app's single Room database. Queries must run off the main thread (see MyExecutors). */
@Database(entities = {Chars.class, SaveGame.class, unlockables.class, RecordDB.class, Scores.class},
        version = 1, exportSchema = false)
@TypeConverters(TimestampConverter.class)
public abstract class MyDatabase extends RoomDatabase {
    // Volatile so a thread that skips the lock still sees a fully built database.
    private static volatile MyDatabase instance;

    public abstract DBDao dbDao();

    public static MyDatabase getInstance(Context context) {
        if (instance == null) {
            synchronized (MyDatabase.class) {
                // Checked again under the lock so two threads racing past the first test build
                // only one database.
                if (instance == null) {
                    instance = Room.databaseBuilder(context.getApplicationContext(), MyDatabase.class,
                            "parallelcoder.db").build();
                }
            }
        }
        return instance;
    }
}
