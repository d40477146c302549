/*
 * Room generates the queries on saved_videos; all() returns LiveData that emits the whole list
 * again after each table change.
 */
package com.bramerel.slideshow.photovideo.database

import androidx.lifecycle.LiveData
import androidx.room.Dao
import androidx.room.Delete
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query

@Dao
interface SavedVideoDao {
    /**
     * A row whose id already exists is overwritten instead of failing the insert.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insert(video: SavedVideo)

    @Query("SELECT * FROM saved_videos")
    fun all(): LiveData<List<SavedVideo>>

    @Delete
    fun delete(video: SavedVideo)

    @Query("DELETE FROM saved_videos WHERE id = :id")
    fun deleteById(id: Int)
}
