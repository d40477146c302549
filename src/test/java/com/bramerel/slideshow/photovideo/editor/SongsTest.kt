/*
 * Tests the device-song picker and its round trip into the editor. Before each test FakeMediaStore
 * is installed and three songs are created under cacheDir/Music in a non-alphabetical order with
 * mixed-case titles. songs keeps that creation order, so songs[0] is banana and songs[1] is Apple.
 * gallery starts the picker, row idles the looper before fetching a bound row, and choose presses
 * the confirm control. The last test feeds the picker's result back to the editor and exports with
 * it.
 */
package com.bramerel.slideshow.photovideo.editor

import android.app.Activity
import android.content.Intent
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.bramerel.slideshow.photovideo.FakeMediaStore
import com.bramerel.slideshow.photovideo.R
import com.bramerel.slideshow.photovideo.editor.EditorHost.field
import com.bramerel.slideshow.photovideo.editor.EditorHost.open
import com.bramerel.slideshow.photovideo.editor.EditorHost.tab
import com.bramerel.slideshow.photovideo.entities.AudioObject
import com.bramerel.slideshow.photovideo.ui.activities.PhotoSongGalleryActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowLooper
import org.robolectric.shadows.ShadowMediaMetadataRetriever
import org.robolectric.shadows.util.DataSource
import org.robolectric.shadows.ShadowToast
import stubs.gl.GlTestRunner
import stubs.gl.ShadowDisplaySurface
import java.io.File

@RunWith(GlTestRunner::class)
@Config(shadows = [ShadowDisplaySurface::class])
class SongsTest {
    private lateinit var songs: List<File>

    @Before
    fun deviceSongs() {
        FakeMediaStore.install()
        val dir = File(EditorHost.app.cacheDir, "Music")
        songs = listOf(
            FakeMediaStore.song(dir, "b.m4a", "banana", "Artist B"),
            FakeMediaStore.song(dir, "a.m4a", "Apple", "Artist A"),
            FakeMediaStore.song(dir, "c.m4a", "Cherry", "Artist C")
        )
    }

    private fun gallery() = Robolectric.buildActivity(PhotoSongGalleryActivity::class.java).setup().get()

    private fun list(activity: Activity) = activity.findViewById<RecyclerView>(R.id.rc_song)!!

    private fun row(activity: Activity, position: Int): View {
        // The idle lets the adapter bind its rows before one is looked up; otherwise the !! can
        // throw.
        ShadowLooper.idleMainLooper()
        return list(activity).findViewHolderForAdapterPosition(position)!!.itemView
    }

    private fun choose(activity: Activity) = activity.findViewById<View>(R.id.img_choose_song)!!.performClick()

    @Test
    fun theMusicTabOpensTheDeviceSongsForRequest222() {
        val editor = open(2)
        tab(editor, "musicFragment").requireView().findViewById<View>(R.id.title)!!.performClick()
        // The title in the music tab starts the song picker for a result with request code 222.
        val request = shadowOf(editor).nextStartedActivityForResult
        assertEquals(222, request.requestCode)
        assertEquals(PhotoSongGalleryActivity::class.java.name, request.intent.component!!.className)
    }

    @Test
    fun songsAreListedByTitleIgnoringCase() {
        // A song whose file is gone still lists, as the device's retriever refuses it.
        songs[0].delete()
        // The deleted file is also registered as a failing source, so the shadow retriever throws
        // IllegalArgumentException when it reads that path, yet banana must still be listed.
        ShadowMediaMetadataRetriever.addException(DataSource.toDataSource(songs[0].path), IllegalArgumentException())
        val activity = gallery()
        // Sorted without regard to case: Apple, banana, Cherry, even though a lower-case b would
        // sort after C by code point.
        assertEquals(listOf("Apple", "banana", "Cherry"),
            (0..2).map { row(activity, it).findViewById<TextView>(R.id.tv_song_name)!!.text.toString() })
        // Row 0 is Apple, and its length shows as 00:02.
        assertEquals("00:02", row(activity, 0).findViewById<TextView>(R.id.tv_duration)!!.text)
    }

    @Test
    fun aTapSelectsASecondClearsAndAnotherMovesTheSelection() {
        val activity = gallery()
        choose(activity)
        // Confirming with nothing selected shows a toast and keeps the picker open.
        assertEquals("Please select a song", ShadowToast.getTextOfLatestToast())

        row(activity, 2).findViewById<View>(R.id.item_song)!!.performClick()
        // A second tap on the same row clears the selection, so the confirm after it does nothing.
        row(activity, 2).findViewById<View>(R.id.item_song)!!.performClick()
        choose(activity)
        assertFalse(activity.isFinishing)

        row(activity, 2).findViewById<View>(R.id.item_song)!!.performClick()
        // Tapping row 1 after row 2 moves the selection rather than adding a second one.
        row(activity, 1).findViewById<View>(R.id.item_song)!!.performClick()
        choose(activity)
        assertTrue(activity.isFinishing)
        val result = shadowOf(activity).resultIntent
        // Row 1 in title order is banana, which is songs[0], the file b.m4a.
        assertEquals(songs[0].path, result.getStringExtra("STRING_PATH_SONG"))
        assertEquals("banana", result.getStringExtra("STRING_SONG_NAME"))
    }

    @Test
    fun theChosenSongBecomesTheVideosMusicAndIsExported() {
        val editor = open(2)
        tab(editor, "musicFragment").requireView().findViewById<View>(R.id.title)!!.performClick()
        val request = shadowOf(editor).nextStartedActivityForResult.intent
        // The same start is also queued as a plain started activity; taking it off here keeps
        // export from treating the picker's intent as the done screen.
        shadowOf(editor).nextStartedActivity
        shadowOf(editor).receiveResult(request, Activity.RESULT_OK,
            Intent().putExtra("STRING_PATH_SONG", songs[1].path).putExtra("STRING_SONG_NAME", "Apple"))
        ShadowLooper.idleMainLooper()
        val audio: AudioObject = field(editor, "audioObject")
        assertEquals(songs[1].path, audio.audioPath)
        assertEquals("Apple", audio.audioName)

        val done = EditorHost.export(editor, "song", 480)!!
        // The exported file holds a video stream and an audio stream, so the device song was
        // merged in.
        assertEquals("video\naudio", EditorHost.probe(File(done.getStringExtra("path_video")!!), "stream=codec_type"))
    }
}
