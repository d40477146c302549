package com.bramerel.slideshow.photovideo.database

import android.os.Parcelable
import androidx.room.Entity
import androidx.room.PrimaryKey
import com.bramerel.slideshow.photovideo.entities.VideoObject
import kotlinx.parcelize.Parcelize
import java.io.File

@Parcelize
@Entity(tableName = "saved_videos")
data class SavedVideo(
    @PrimaryKey(autoGenerate = true) val id: Int = 0,
    val path: String
) : Parcelable {
    /**
     * Wraps path in a File and does not check that the file exists.
     */
    fun toVideoObj(): VideoObject {
        return VideoObject(id, File(path))
    }
}
