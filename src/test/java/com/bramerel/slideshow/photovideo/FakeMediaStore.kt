/*
 * Test double for the device media store. Tests fill the shared images and audio lists through
 * photo, song and addImage, and install registers this provider under the media store authority so
 * queries reach it. A query picks the list by its URI and returns every row as a cursor, ignoring
 * selection, arguments and sort.
 */
package com.bramerel.slideshow.photovideo

import android.content.ContentProvider
import android.content.ContentValues
import android.database.Cursor
import android.database.MatrixCursor
import android.net.Uri
import android.provider.MediaStore
import org.robolectric.Robolectric
import java.awt.image.BufferedImage
import java.io.ByteArrayOutputStream
import java.io.File
import javax.imageio.ImageIO
import kotlin.random.Random

/**
 * The device's media store for tests: rows that a test adds, answered for any projection, in the
 * order given (a test adds them in the order the query asks for).
 */
class FakeMediaStore : ContentProvider() {
    companion object {
        val images = ArrayList<Map<String, Any?>>()
        val audio = ArrayList<Map<String, Any?>>()

        /**
         * Clearing the shared lists keeps rows from an earlier test out of the next one.
         */
        fun install() {
            images.clear()
            audio.clear()
            Robolectric.setupContentProvider(FakeMediaStore::class.java, MediaStore.AUTHORITY)
        }

        /** A real 640 × 480 JPEG of noise, over 100 KB. */
        private val noise: ByteArray by lazy {
            val image = BufferedImage(640, 480, BufferedImage.TYPE_INT_RGB)
            // A fixed seed gives the same bytes in every run, and random pixels keep the JPEG from
            // compressing small.
            val random = Random(1)
            for (x in 0 until 640) for (y in 0 until 480) image.setRGB(x, y, random.nextInt(0xFFFFFF))
            ByteArrayOutputStream().also { ImageIO.write(image, "jpg", it) }.toByteArray()
        }

        fun photo(dir: File, name: String): File = File(dir.apply { mkdirs() }, name).apply { writeBytes(noise) }

        /** A real 2 s AAC track at dir/name, made by ffmpeg, listed as music. */
        fun song(dir: File, name: String, title: String, artist: String): File {
            val file = File(dir.apply { mkdirs() }, name)
            // A 300 Hz sine lasting 2 seconds, matching the 2000 ms duration in the row; -y
            // overwrites a file left from before.
            ProcessBuilder("ffmpeg", "-v", "error", "-y", "-f", "lavfi", "-i", "sine=frequency=300:duration=2",
                "-c:a", "aac", file.path).start().waitFor()
            // The id is the list size before adding, so songs get ids 0, 1, 2 in the order added.
            audio.add(mapOf(
                MediaStore.Audio.Media._ID to audio.size.toLong(), MediaStore.Audio.Media.TITLE to title,
                MediaStore.Audio.Media.ARTIST to artist, MediaStore.Audio.Media.DURATION to 2000,
                MediaStore.Audio.Media.DATA to file.path, MediaStore.Audio.Media.ALBUM to "Album",
                MediaStore.Audio.Media.ALBUM_ID to "1", MediaStore.Audio.Media.IS_MUSIC to 1
            ))
            return file
        }

        fun addImage(file: File, album: String) {
            // Bucket ids come from the album name's hash, so photos of one album share a bucket.
            images.add(mapOf(
                MediaStore.Images.ImageColumns.BUCKET_ID to album.hashCode().toString(),
                MediaStore.Images.ImageColumns.BUCKET_DISPLAY_NAME to album,
                MediaStore.Images.ImageColumns.DATA to file.path
            ))
        }
    }

    override fun query(uri: Uri, projection: Array<String>?, selection: String?, args: Array<String>?, sort: String?): Cursor {
        // Any URI containing audio answers from the audio list; every other URI gets the images.
        val rows = if (uri.toString().contains("audio")) audio else images
        // Without a projection the first row's keys become the columns; an empty list then gives a
        // cursor with no columns, and a column that a row lacks reads as null.
        val columns = projection ?: rows.firstOrNull()?.keys?.toTypedArray() ?: arrayOf()
        return MatrixCursor(columns).apply { rows.forEach { row -> addRow(columns.map { row[it] }) } }
    }

    override fun onCreate() = true
    override fun getType(uri: Uri): String? = null
    override fun insert(uri: Uri, values: ContentValues?): Uri? = null
    override fun delete(uri: Uri, selection: String?, args: Array<String>?) = 0
    override fun update(uri: Uri, values: ContentValues?, selection: String?, args: Array<String>?) = 0
}
