/*
 * Loads each image path into a sharp bitmap, a blurred copy and an ImageSlideObj off the main
 * thread, then hands all three lists to the listener. doInBackground fills the three lists through
 * loadBitmapsFromLocal, reporting percentage progress after each image. onPostExecute runs on the
 * main thread and passes the lists to the listener. Index i of every list refers to the same path.
 */
package com.bramerel.slideshow.photovideo.tasks

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Paint
import android.os.AsyncTask

import com.bramerel.slideshow.photovideo.entities.FILTER
import com.bramerel.slideshow.photovideo.entities.ImageSlideObj
import com.bramerel.slideshow.photovideo.entities.TRANSITION
import com.bramerel.slideshow.photovideo.interfaces.LoadBitmapListener
import com.bramerel.slideshow.photovideo.utils.AppPreferences
import com.bramerel.slideshow.photovideo.utils.BitmapUtils

class LoadBitmapTask(
    private val context: Context,
    private val listener: LoadBitmapListener
) : AsyncTask<ArrayList<String>, Int, Boolean>() {
    /**
     * Filled only inside doInBackground, so these are initialised before onPostExecute reads them.
     */
    private lateinit var arrBitmap: ArrayList<Bitmap>
    private lateinit var arrBitmapBlur: ArrayList<Bitmap>
    private lateinit var arrImageSlide: ArrayList<ImageSlideObj>

    override fun doInBackground(vararg paths: ArrayList<String>): Boolean {
        arrBitmap = ArrayList()
        arrBitmapBlur = ArrayList()
        arrImageSlide = ArrayList()
        // Only the first ArrayList passed to execute is used.
        val arrPath = paths[0]

        loadBitmapsFromLocal(arrPath)

        return true
    }

    override fun onProgressUpdate(vararg progress: Int?) {
        listener.onProgress(progress[0]!!)
    }

    override fun onPostExecute(result: Boolean) {
        cancel(true)
        if (result) {
            listener.onSuccess(arrImageSlide, arrBitmap, arrBitmapBlur)
        } else {
            listener.onFail()
        }
    }

    private fun loadBitmapsFromLocal(paths: ArrayList<String>) {
        for ((i, path) in paths.withIndex()) {
            val bitmap = BitmapUtils.getBitmapFromPath(path)

            // The blur is applied to an ARGB_8888 copy drawn at the origin rather than to bitmap
            // itself, and bitmap is kept as the sharp version.
            val bitmapBlur = Bitmap.createBitmap(
                bitmap.width, bitmap.height,
                Bitmap.Config.ARGB_8888
            )
            val canvas = Canvas(bitmapBlur)
            canvas.drawBitmap(
                bitmap, 0f, 0f,
                Paint()
            )

            //Tạo bitmap blur
            val bmBlur = BitmapUtils.getBitmapBlur(context, bitmapBlur, 20f)
            // Fits the image inside the ratio from AppPreferences by shrinking one axis. For a
            // 1000x2000 image with ratio 1.0, ratioBitmap is 0.5, so scaleX becomes 0.5. For
            // 2000x1000, ratioBitmap is 2, so scaleY becomes 0.5.
            val ratioBitmap = bitmap.width * 1.0f / bitmap.height
            val ratio = AppPreferences.ratio
            val imageSlideObj = ImageSlideObj(path, TRANSITION.NONE, FILTER.NORMAL,2f)
            if (ratioBitmap <= ratio) {
                imageSlideObj.scaleX = ratioBitmap / ratio
            } else {
                imageSlideObj.scaleY = ratio / ratioBitmap
            }
            imageSlideObj.scale = 1f

            arrBitmapBlur.add(bmBlur)
            arrBitmap.add(bitmap)
            arrImageSlide.add(imageSlideObj)

            // Progress is computed before counting the current image, so 4 paths report 0, 25, 50
            // and 75.
            publishProgress(((i.toFloat() / paths.size) * 100).toInt())
        }
    }

}
