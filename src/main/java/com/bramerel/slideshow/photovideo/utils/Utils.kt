package com.bramerel.slideshow.photovideo.utils

import android.app.Activity
import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.net.Uri
import com.bramerel.slideshow.photovideo.entities.ImageSlideObj
import java.io.File
import java.util.UUID

object Utils {
    /** Frames per second of the preview and of the export (GLView.fps). */
    private const val FPS = 28f

    fun createFolder(context: Context) {
        for (path in listOf(
            Constants.Path.FOLDER,
            Constants.Path.FOLDER_VIDEO,
            Constants.Path.FOLDER_TEMP
        )) {
            if (path.isNotEmpty()) File(path).mkdirs()
        }
    }

    /**
     * The path of folder/name.mp4; the folder is made when it is missing.
     */
    fun createVideo(folder: String, name: String): String {
        File(folder).mkdirs()
        return File(folder, "$name.mp4").absolutePath
    }

    fun rateApp(activity: Activity) {
        val packageName = activity.packageName
        try {
            activity.startActivity(
                Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=$packageName"))
            )
        } catch (e: ActivityNotFoundException) {
            activity.startActivity(
                Intent(
                    Intent.ACTION_VIEW,
                    Uri.parse("https://play.google.com/store/apps/details?id=$packageName")
                )
            )
        }
    }

    fun generateId(): String = UUID.randomUUID().toString()

    /**
     * The frame at which slide index starts: the frames of every slide before it.
     */
    fun getFrameCount(index: Int, arrImages: List<ImageSlideObj>): Int =
        (0 until index).sumOf { (arrImages[it].timeDuration * FPS).toInt() }

    /** Length of the video in seconds. */
    fun getTotalTimeVideo(arrImages: List<ImageSlideObj>): Float =
        arrImages.fold(0f) { total, image -> total + image.timeDuration }

    /** 1.5f gives "1.5s", 2f gives "2.0s". */
    fun formatTimeDuration(duration: Float): String = String.format("%.1fs", duration)
}
