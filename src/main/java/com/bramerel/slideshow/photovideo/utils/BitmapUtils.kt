package com.bramerel.slideshow.photovideo.utils

import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory

object BitmapUtils {
    /** Longest side a photo is decoded to; larger photos are subsampled by powers of two. */
    private const val MAX_SIDE = 1280

    fun getBitmapFromPath(path: String): Bitmap {
        val bounds = BitmapFactory.Options().apply { inJustDecodeBounds = true }
        BitmapFactory.decodeFile(path, bounds)
        var sample = 1
        while (maxOf(bounds.outWidth, bounds.outHeight) / (sample * 2) >= MAX_SIDE) sample *= 2
        return BitmapFactory.decodeFile(path, BitmapFactory.Options().apply { inSampleSize = sample })
    }

    /**
     * Blurs by shrinking the bitmap radius times with filtering and scaling it back up.
     */
    fun getBitmapBlur(context: Context, bitmap: Bitmap, radius: Float): Bitmap {
        val width = maxOf(1, (bitmap.width / radius).toInt())
        val height = maxOf(1, (bitmap.height / radius).toInt())
        val small = Bitmap.createScaledBitmap(bitmap, width, height, true)
        return Bitmap.createScaledBitmap(small, bitmap.width, bitmap.height, true)
    }
}
