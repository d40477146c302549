/*
 * Runs full exports from the editor and checks the written file, the saved-video table and the
 * screen that opens afterwards. EditorHost.export fills the naming dialog and waits until a screen
 * is started or the exporting dialog closes. The tests then read the mp4 with ffprobe, so that
 * tool must be on the path. saved observes the Room table and polls until rows arrive. The last
 * test starts the done screen directly with a ten-byte file and checks its share, play and
 * navigation intents.
 */
package com.bramerel.slideshow.photovideo.editor

import android.content.Intent
import android.view.View
import android.widget.EditText
import com.bramerel.slideshow.photovideo.R
import com.bramerel.slideshow.photovideo.database.RoomDatabase
import com.bramerel.slideshow.photovideo.editor.EditorHost.click
import com.bramerel.slideshow.photovideo.editor.EditorHost.export
import com.bramerel.slideshow.photovideo.editor.EditorHost.probe
import com.bramerel.slideshow.photovideo.editor.EditorHost.field
import com.bramerel.slideshow.photovideo.editor.EditorHost.open
import com.bramerel.slideshow.photovideo.editor.EditorHost.tab
import com.bramerel.slideshow.photovideo.editor.EditorHost.tap
import com.bramerel.slideshow.photovideo.editor.EditorHost.waitFor
import com.bramerel.slideshow.photovideo.entities.AudioObject
import com.bramerel.slideshow.photovideo.ui.activities.ChooseImageActivity
import com.bramerel.slideshow.photovideo.ui.activities.MainActivity
import com.bramerel.slideshow.photovideo.ui.activities.PhotoExportingDoneActivity
import com.bramerel.slideshow.photovideo.ui.activities.PhotoSlideShowActivity
import com.bramerel.slideshow.photovideo.ui.dialogs.ExportDialog
import com.bramerel.slideshow.photovideo.utils.Constants
import com.bramerel.slideshow.photovideo.utils.globalLastClickTime
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowLooper
import org.robolectric.shadows.ShadowToast
import stubs.gl.GlTestRunner
import stubs.gl.ShadowDisplaySurface
import java.io.File

@RunWith(GlTestRunner::class)
@Config(shadows = [ShadowDisplaySurface::class])
class ExportTest {
    private fun exportDialog(activity: PhotoSlideShowActivity): ExportDialog {
        click(activity, R.id.bt_save)
        return ShadowDialog.getLatestDialog() as ExportDialog
    }

    /**
     * waitFor polls for up to ten seconds for a non-empty list; if the table stays empty, the
     * empty list is returned and the caller's assertion fails.
     */
    private fun saved() = RoomDatabase.getDatabase().savedVideoDao().all().let { live ->
        var rows: List<String> = emptyList()
        live.observeForever { list -> rows = list.map { it.path } }
        waitFor { rows.isNotEmpty() }
        rows
    }

    @Test
    fun aBlankNameIsRefused() {
        val activity = open(2)
        val dialog = exportDialog(activity)
        // The dialog opens with a default name that begins with Video_.
        assertTrue(dialog.findViewById<EditText>(R.id.edt_video_name)!!.text.startsWith("Video_"))
        // A name of only spaces counts as blank: the required-name toast shows and the dialog
        // stays open.
        dialog.findViewById<EditText>(R.id.edt_video_name)!!.setText("  ")
        dialog.findViewById<View>(R.id.tv_ok)!!.performClick()
        assertEquals(activity.getString(R.string.required_name), ShadowToast.getTextOfLatestToast())
        assertTrue(dialog.isShowing)
    }

    @Test
    fun withoutMusicTheVideoIsWrittenRecordedAndOneDoneScreenOpens() {
        val activity = open(2)
        val done = export(activity, "trip", 480)!!
        assertEquals(PhotoExportingDoneActivity::class.java.name, done.component!!.className)
        // Only one screen is started: export already took the done intent, and nothing else is
        // queued after it.
        assertNull(shadowOf(activity).nextStartedActivity)
        val video = File(Constants.Path.FOLDER_VIDEO, "trip.mp4")
        assertEquals(video.path, done.getStringExtra("path_video"))
        // The video stream prints as width,height, which is split and parsed into two ints.
        val (width, height) = probe(video, "stream=width,height").split(",").map { it.toInt() }
        assertEquals(480, height)
        // Kotlin's infix and binds looser than the arithmetic, so the expected width is WIDTH ×
        // 480 / HEIGHT in integer division with the lowest bit cleared; a result of 853 would
        // become 852.
        assertEquals(Constants.Value.WIDTH * 480 / Constants.Value.HEIGHT and 1.inv(), width)
        // Two 2 s photos give a 4 s file, within a tenth of a second.
        assertEquals(4.0, probe(video, "format=duration").toDouble(), 0.1)
        assertTrue(video.path in saved())
    }

    @Test
    fun withABundledTrackTheMusicIsMergedInEvenUnderANameWithASpace() {
        val activity = open(2)
        // List position 1 is the second bundled track.
        tap(tab(activity, "musicFragment").requireView(), R.id.rc_music, 1)
        val done = export(activity, "with music", 480)!!
        assertNull(shadowOf(activity).nextStartedActivity)
        val video = File(done.getStringExtra("path_video")!!)
        assertEquals(File(Constants.Path.FOLDER_VIDEO, "with music.mp4"), video)
        // ffprobe prints one codec_type per line: one video stream followed by one audio stream,
        // and nothing else.
        assertEquals("video\naudio", probe(video, "stream=codec_type"))
        // With music merged in, the length stays at the slides' 4 s, within a wider 0.2 s.
        assertEquals(4.0, probe(video, "format=duration").toDouble(), 0.2)
    }

    @Test
    fun aFailedMergeOpensNoDoneScreen() {
        val activity = open(2)
        // A track that is not audio cannot be merged.
        val audio: AudioObject? = field(activity, "audioObject")
        // The private field is set by reflection; if the editor had no audio object, a new one is
        // made with the non-audio path and a 4 s end.
        activity.javaClass.getDeclaredField("audioObject").apply { isAccessible = true }
            .set(activity, (audio ?: AudioObject()).apply { audioPath = "themes/summer.txt"; timeEnd = 4000 })
        assertNull(export(activity, "broken", 480))
        // A failed merge leaves no file behind under the chosen name.
        assertTrue(!File(Constants.Path.FOLDER_VIDEO, "broken.mp4").exists())

        // Nor does a device song whose file is gone.
        field<AudioObject>(activity, "audioObject").audioPath = File(EditorHost.app.cacheDir, "gone.m4a").path
        assertNull(export(activity, "lost", 480))
    }

    @Test
    fun theDoneScreenSharesPlaysAndNavigates() {
        // A ten-byte file under externalCacheDir/Video; the done screen only uses its path here.
        val video = File(EditorHost.app.externalCacheDir, "Video/done.mp4").apply { parentFile!!.mkdirs(); writeBytes(ByteArray(10)) }
        val editor = open(2)
        val images = editor.arrImages
        val intent = Intent(editor, PhotoExportingDoneActivity::class.java)
            .putParcelableArrayListExtra("arrImages", images).putExtra("path_video", video.path)
        val done = Robolectric.buildActivity(PhotoExportingDoneActivity::class.java, intent).setup().get()
        // The share and play intents must carry this content URI on the package's provider
        // authority, not a file path.
        val uri = "content://${done.packageName}.provider/videos/Video/done.mp4"

        // Each of the four share buttons opens a chooser that wraps a share intent.
        for (button in listOf(R.id.ll_fb, R.id.ll_inta, R.id.ll_mes, R.id.ll_twitter)) {
            done.findViewById<View>(button)!!.performClick()
            val chooser = shadowOf(done).nextStartedActivity
            assertEquals(Intent.ACTION_CHOOSER, chooser.action)
            val share = chooser.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!
            assertEquals(uri, share.getParcelableExtra<android.net.Uri>(Intent.EXTRA_STREAM).toString())
            // Without the read-grant flag, the receiving app could not open the content URI.
            assertTrue(share.flags and Intent.FLAG_GRANT_READ_URI_PERMISSION != 0)
        }

        done.findViewById<View>(R.id.ivPlay)!!.performClick()
        val play = shadowOf(done).nextStartedActivity
        assertEquals(Intent.ACTION_VIEW, play.action)
        assertEquals(uri, play.dataString)

        done.findViewById<View>(R.id.ib_home)!!.performClick()
        val home = shadowOf(done).nextStartedActivity
        assertEquals(MainActivity::class.java.name, home.component!!.className)
        // Home opens the main screen and clears the task.
        assertTrue(home.flags and Intent.FLAG_ACTIVITY_CLEAR_TASK != 0)

        // The throttle is zeroed before each of the last two clicks, since they follow other
        // clicks closely.
        globalLastClickTime = 0
        done.findViewById<View>(R.id.cl_new_project)!!.performClick()
        val next = shadowOf(done).nextStartedActivity
        assertEquals(ChooseImageActivity::class.java.name, next.component!!.className)
        assertEquals("EXPORT", next.getStringExtra("from"))

        globalLastClickTime = 0
        done.findViewById<View>(R.id.ib_back)!!.performClick()
        assertTrue(done.isFinishing)
    }
}
