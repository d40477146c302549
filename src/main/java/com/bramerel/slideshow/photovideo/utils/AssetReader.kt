package com.bramerel.slideshow.photovideo.utils

import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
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
     * Copies an audio asset to the cache folder and gives its path; null when it cannot be read.
     */
    fun copyAudioFromAssetsToCache(context: Context, path: String): String? =
        try {
            val file = File(context.cacheDir, File(path).name)
            context.assets.open(path).use { input ->
                file.outputStream().use { input.copyTo(it) }
            }
            file.absolutePath
        } catch (e: Exception) {
            null
        }
}
