/*
 * Lazily creates one shared Room database, opened on the application context under the name
 * photo_db. It also provides the saved-video DAO for that database.
 */
package com.bramerel.slideshow.photovideo.database;

import androidx.room.Room;

import com.bramerel.slideshow.photovideo.MyApplication;

public abstract class RoomDatabase extends androidx.room.RoomDatabase {
    private static RoomDatabase instance;

    public abstract SavedVideoDao savedVideoDao();

    public static RoomDatabase getDatabase() {
        if (instance == null) {
            // Main-thread queries are allowed here. A schema version change drops and recreates
            // the tables instead of migrating them, so stored rows are lost.
            instance = Room.databaseBuilder(MyApplication.instance,
                            RoomDatabase.class,
                            "photo_db")
                    .allowMainThreadQueries()
                    .fallbackToDestructiveMigration()
                    .build();
        }
        return instance;
    }
}
