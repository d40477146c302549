package com.bramerel.slideshow.photovideo.utils

import android.content.Context
import android.content.res.AssetFileDescriptor
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.os.ParcelFileDescriptor
import java.io.File

object AssetReader {
    fun readBitmapFromAsset(context: Context, path: String): Bitmap =
        context.assets.open(path).use { BitmapFactory.decodeStream(it) }

    /**
     * The numbers of a text asset, one or more a line, separated by spaces or commas.
     */
    fun readTxt(context: Context, path: String): ArrayList<Float> =
        context.assets.open(path).bufferedReader().use { reader ->
            ArrayList(reader.readText().split(Regex("[\\s,]+")).filter { it.isNotEmpty() }
                .map { it.toFloat() })
        }

    /**
     * Opens an audio track: a device file given by its absolute path (a song of the device), or
     * else an asset (a bundled or theme track).
     */
    fun openFd(context: Context, path: String): AssetFileDescriptor =
        if (path.startsWith("/")) {
            val file = File(path)
            AssetFileDescriptor(ParcelFileDescriptor.open(file, ParcelFileDescriptor.MODE_READ_ONLY), 0, file.length())
        } else {
            context.assets.openFd(path)
        }

    /**
     * Copies an audio asset to the cache folder and gives its path; a device file is used where it
     * is. Null when it cannot be read.
     */
    fun copyAudioFromAssetsToCache(context: Context, path: String): String? =
        if (path.startsWith("/")) path.takeIf { File(it).canRead() } else try {
            val file = File(context.cacheDir, File(path).name)
            context.assets.open(path).use { input ->
                file.outputStream().use { input.copyTo(it) }
            }
            file.absolutePath
        } catch (e: Exception) {
            null
        }
}
