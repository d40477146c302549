/*
 * Reads all external images from MediaStore on the IO dispatcher and groups them by bucket id into
 * albums. Before returning, it switches to the main thread and sends the listener a summary list
 * with one entry per album through onLoadingAlbum. execute then delivers the full map through
 * onSuccess on the main thread. Any exception thrown while loading calls onFail instead.
 */
package com.bramerel.slideshow.photovideo.tasks

import android.content.Context
import android.database.Cursor
import android.provider.MediaStore

import com.bramerel.slideshow.photovideo.entities.AlbumObject
import com.bramerel.slideshow.photovideo.interfaces.LoadImageListener

import java.io.File

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class LoadImageGalleryTask(private val context: Context,val listener: LoadImageListener) {

    /**
     * Must be called from a coroutine. onLoadingAlbum always fires before onSuccess.
     */
    suspend fun execute() {
        try {
            val result = loadImage()
            withContext(Dispatchers.Main) {
                listener.onSuccess(result)
            }
        } catch (e: Exception) {
            withContext(Dispatchers.Main) {
                listener.onFail()
            }
        }
    }


    private suspend fun loadImage(): HashMap<String, ArrayList<AlbumObject>> = withContext(Dispatchers.IO) {

        val hashAlbum = hashMapOf<String, ArrayList<AlbumObject>>()
        val countImages = hashMapOf<String, Int>()
        val uri = MediaStore.Images.Media.EXTERNAL_CONTENT_URI
        val projection = arrayOf(
            MediaStore.Images.ImageColumns.BUCKET_ID,
            MediaStore.Images.ImageColumns.BUCKET_DISPLAY_NAME,
            MediaStore.Images.ImageColumns.DATA
        )
        // Newest first, so within each album images[0] is the most recent image.
        val orderBy = MediaStore.Images.ImageColumns.DATE_TAKEN + " DESC"

        val cursor: Cursor? = context.contentResolver.query(uri, projection, null, null, orderBy)

        cursor?.use {
            while (it.moveToNext()) {
                // Rows with a null bucket id all fall into one album keyed by "".
                val idAlbum = it.getString(0) ?: ""
                val nameAlbum = it.getString(1) ?: "Unknown"
                val path = it.getString(2) ?: ""

                // Skip GIFs and images of 100 KB or less
                if (!path.endsWith(".gif")) {
                    val sizeKb = File(path).length() / 1024
                    if (sizeKb > 100) {
                        val image = AlbumObject(idAlbum, nameAlbum, path, false, 0)
                        val list = hashAlbum.getOrPut(idAlbum) { arrayListOf() }
                        list.add(image)
                        countImages[idAlbum] = list.size
                    }
                }
            }

        }

        withContext(Dispatchers.Main) {
            // Every list here holds at least one image because a list is created only when an
            // image is added. The first image supplies the name and thumbnail path. Album order
            // follows HashMap iteration, not date.
            val listAlbum = hashAlbum.map { (id, images) ->
                val nameAlbum = images[0].nameAlbum
                val pathThumb = images[0].path
                val count = countImages[id] ?: 0
                AlbumObject(id, nameAlbum, pathThumb, false, count)
            }
            listener.onLoadingAlbum(ArrayList(listAlbum))
        }

        return@withContext hashAlbum
    }
}
