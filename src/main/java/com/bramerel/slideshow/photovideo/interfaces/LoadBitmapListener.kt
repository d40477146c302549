/*
 * Reports how a bitmap load ends: success with slide objects and two bitmap lists, a failure
 * without detail, and integer progress updates.
 */
package com.bramerel.slideshow.photovideo.interfaces

import android.graphics.Bitmap
import com.bramerel.slideshow.photovideo.entities.ImageSlideObj

interface LoadBitmapListener {
    fun onSuccess(arrImageSlide: ArrayList<ImageSlideObj>, arr: java.util.ArrayList<Bitmap>, blurs: ArrayList<Bitmap>)
    fun onFail()
    fun onProgress(progress: Int)
}
