/*
 * Drives PhotoVideoActivity against a Room database and files in the external cache's Video
 * folder. Each test resets the database singleton and seeds rows and files through saved(). It
 * opens the activity with open(), clicks rows reached through row(), and reads the intents
 * Robolectric records. The tests expect a null first entry, then the saved videos, then the two
 * example videos.
 */
package com.bramerel.slideshow.photovideo.ui

import android.content.Intent
import android.os.Looper
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.bramerel.slideshow.photovideo.R
import com.bramerel.slideshow.photovideo.database.RoomDatabase
import com.bramerel.slideshow.photovideo.database.SavedVideo
import com.bramerel.slideshow.photovideo.entities.VideoObject
import com.bramerel.slideshow.photovideo.adapters.PhotoGalleryAdapter
import com.bramerel.slideshow.photovideo.ui.activities.ChooseImageActivity
import com.bramerel.slideshow.photovideo.ui.activities.PhotoVideoActivity
import com.bramerel.slideshow.photovideo.ui.dialogs.RemoveVideoDialog
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowLooper
import java.io.File

@RunWith(RobolectricTestRunner::class)
class VideosTest {
    private val app = RuntimeEnvironment.getApplication()
    private val dir = File(app.externalCacheDir, "Video").apply { mkdirs() }

    /**
     * Setting the static field to null through reflection makes the next
     * RoomDatabase.getDatabase() build a new instance. It has to happen before saved() inserts
     * anything.
     */
    @Before
    fun freshDatabase() {
        // The database is the process's; each test starts with its own.
        RoomDatabase::class.java.getDeclaredField("instance").apply { isAccessible = true }.set(null, null)
    }

    /**
     * Writes a 10-byte file, sets its modification time and inserts a row with its path; the list
     * puts the newest first, so mtimes 1,000,000 and 2,000,000 list the second one first.
     */
    private fun saved(name: String, modified: Long): File {
        val file = File(dir, name).apply { writeBytes(ByteArray(10)); setLastModified(modified) }
        RoomDatabase.getDatabase().savedVideoDao().insert(SavedVideo(path = file.path))
        return file
    }

    /**
     * Polls for up to ten seconds, running queued main-looper work and sleeping 10 ms between
     * checks; on timeout it returns quietly and the assertion after it fails.
     */
    private fun waitFor(condition: () -> Boolean) {
        val deadline = System.currentTimeMillis() + 10000
        while (!condition() && System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(10)
        }
    }

    private fun list(activity: PhotoVideoActivity) = activity.findViewById<RecyclerView>(R.id.rv_video)!!

    @Suppress("UNCHECKED_CAST")
    private fun items(activity: PhotoVideoActivity): List<VideoObject?> = (list(activity).adapter as PhotoGalleryAdapter).currentList

    /**
     * count covers the null first entry and the two examples, so one saved video gives 4.
     */
    private fun open(count: Int): PhotoVideoActivity {
        val activity = Robolectric.buildActivity(PhotoVideoActivity::class.java).setup().get()
        waitFor { items(activity).size == count }
        return activity
    }

    /**
     * RecyclerView binds only rows near the visible area. It scrolls to the position and idles the
     * looper for layout before asking for the holder, and the !! fails if the row is still
     * unbound.
     */
    private fun row(activity: PhotoVideoActivity, position: Int): View {
        list(activity).scrollToPosition(position)
        ShadowLooper.idleMainLooper()
        return list(activity).findViewHolderForAdapterPosition(position)!!.itemView
    }

    @Test
    fun savedVideosComeNewestFirstBeforeTheExamples() {
        val old = saved("old.mp4", 1_000_000)
        val new = saved("new.mp4", 2_000_000)
        val activity = open(5)
        val names = items(activity).map { it?.videoFile?.name }
        assertEquals(listOf(null, new.name, old.name, "video_example_1.mp4", "video_example_2.mp4"), names)
    }

    @Test
    fun withNoSavedVideosTheExamplesAreListed() {
        val activity = open(3)
        assertEquals(listOf(null, "video_example_1.mp4", "video_example_2.mp4"), items(activity).map { it?.videoFile?.name })
    }

    /**
     * gone.mp4 is newer (3,000,000 against 2,000,000), but its file is deleted after the insert.
     * It must still appear in the list of five, after kept.mp4.
     */
    @Test
    fun aSavedRowWhoseFileIsGoneIsListedLast() {
        saved("kept.mp4", 2_000_000)
        saved("gone.mp4", 3_000_000).delete()
        val activity = open(5)
        assertEquals(listOf("kept.mp4", "gone.mp4"), items(activity).subList(1, 3).map { it!!.videoFile.name })
    }

    /**
     * Position 0 is the null entry, which opens ChooseImageActivity; position 1 is the saved
     * video. Play and share must both use a content URI made of the provider authority, videos,
     * and the file's path under the Video folder.
     */
    @Test
    fun newProjectPlayAndShare() {
        val video = saved("a.mp4", 1_000_000)
        val activity = open(4)
        val uri = "content://${app.packageName}.provider/videos/Video/a.mp4"

        row(activity, 0).performClick()
        assertEquals(ChooseImageActivity::class.java.name, shadowOf(activity).nextStartedActivity.component!!.className)

        row(activity, 1).performClick()
        val play = shadowOf(activity).nextStartedActivity
        assertEquals(Intent.ACTION_VIEW, play.action)
        assertEquals(uri, play.dataString)

        row(activity, 1).findViewById<View>(R.id.bt_share)!!.performClick()
        // The started intent carries the share intent as its EXTRA_INTENT, so the stream URI is
        // read from that inner intent.
        val share = shadowOf(activity).nextStartedActivity.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!
        assertEquals(uri, share.getParcelableExtra<android.net.Uri>(Intent.EXTRA_STREAM).toString())
        assertTrue(video.exists())
    }

    @Test
    fun removeDeletesTheRowAndTheFileOnlyWhenConfirmed() {
        val video = saved("a.mp4", 1_000_000)
        val activity = open(4)

        // Cancel must leave the file and all four rows. Only remove deletes, and its change lands
        // later, hence waitFor for three rows.
        row(activity, 1).findViewById<View>(R.id.img_delete)!!.performClick()
        (ShadowDialog.getLatestDialog() as RemoveVideoDialog).findViewById<View>(R.id.tv_cancel)!!.performClick()
        assertTrue(video.exists())
        assertEquals(4, items(activity).size)

        row(activity, 1).findViewById<View>(R.id.img_delete)!!.performClick()
        (ShadowDialog.getLatestDialog() as RemoveVideoDialog).findViewById<View>(R.id.tv_remove)!!.performClick()
        waitFor { items(activity).size == 3 }
        assertFalse(video.exists())
        assertNull(items(activity).firstOrNull { it?.videoFile?.name == "a.mp4" })
    }

    @Test
    fun backCloses() {
        val activity = open(3)
        activity.findViewById<View>(R.id.img_back)!!.performClick()
        assertTrue(activity.isFinishing)
    }
}
