/*
 * Drives the slideshow editor through its playback, tabs and lifecycle under a GL-capable runner
 * with a shadowed display surface. Each test opens the editor through EditorHost and acts on it
 * through clicks, list taps and seek-bar listener calls. It then checks the GL renderer's slides,
 * private editor fields read by reflection, on-screen texts and toasts. refusedWhilePlaying wraps
 * an action between two play clicks, expects the given refusal as the latest toast, and toggles
 * playback back.
 */
package com.bramerel.slideshow.photovideo.editor

import android.app.Activity
import android.content.Intent
import android.widget.SeekBar
import android.widget.TextView
import com.bramerel.slideshow.photovideo.R
import com.bramerel.slideshow.photovideo.editor.EditorHost.click
import com.bramerel.slideshow.photovideo.editor.EditorHost.field
import com.bramerel.slideshow.photovideo.editor.EditorHost.glView
import com.bramerel.slideshow.photovideo.editor.EditorHost.open
import com.bramerel.slideshow.photovideo.editor.EditorHost.tab
import com.bramerel.slideshow.photovideo.editor.EditorHost.tap
import com.bramerel.slideshow.photovideo.editor.EditorHost.waitFor
import com.bramerel.slideshow.photovideo.entities.AudioObject
import com.bramerel.slideshow.photovideo.ui.activities.ChooseImageActivity
import com.bramerel.slideshow.photovideo.ui.activities.PhotoSlideShowActivity
import com.google.android.material.tabs.TabLayout
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowLooper
import org.robolectric.shadows.ShadowToast
import stubs.gl.GlTestRunner
import stubs.gl.ShadowDisplaySurface

@RunWith(GlTestRunner::class)
@Config(shadows = [ShadowDisplaySurface::class])
class EditorTest {
    private fun text(activity: Activity, id: Int) = activity.findViewById<TextView>(id)!!.text.toString()

    private fun play(activity: PhotoSlideShowActivity) = click(activity, R.id.img_play)

    /**
     * audioObject is null while no music is chosen.
     */
    private fun audio(activity: PhotoSlideShowActivity): AudioObject? = field(activity, "audioObject")

    private fun refusedWhilePlaying(activity: PhotoSlideShowActivity, message: Int, action: () -> Unit) {
        play(activity)
        action()
        assertEquals(activity.getString(message), ShadowToast.getTextOfLatestToast())
        play(activity)
    }

    @Test
    fun openingLoadsThePhotosAndShowsTheEditor() {
        val activity = open(3)
        // Each photo passed in becomes one slide in the renderer.
        assertEquals(3, glView(activity)!!.render.imageSlides.size)
        assertEquals(6, activity.findViewById<TabLayout>(R.id.tabs)!!.tabCount)
        assertFalse(ShadowDialog.getLatestDialog().isShowing)
        assertEquals("00:00", text(activity, R.id.tv_time_count))
        // Three photos of 2 s each give a total of six seconds.
        assertEquals("00:06", text(activity, R.id.tv_duration))
    }

    @Test
    fun playRunsTheSlidesAndPauseStopsThem() {
        val activity = open(2)
        val seekBar = activity.findViewById<SeekBar>(R.id.seek_bar)!!
        play(activity)
        assertTrue(glView(activity)!!.running)
        // At 28 frames a second (56 frames per 2 s slide), a progress above 28 means more than one
        // second has played, which is why the clock shows 00:01.
        waitFor { seekBar.progress > 28 }
        assertTrue(seekBar.progress > 28)
        assertEquals("00:01", text(activity, R.id.tv_time_count))

        play(activity)
        assertFalse(glView(activity)!!.running)
        play(activity)
        // Pausing the activity must stop a running GL view, just as the play button does.
        EditorHost.controller.pause()
        assertFalse(glView(activity)!!.running)
        // The play button shows the play icon again once playback stops.
        assertEquals(R.drawable.img_icon_play, shadowOf(activity.findViewById<android.widget.ImageView>(R.id.img_play)!!.drawable).createdFromResId)

        // The pacing thread ends with the screen.
        val pacing = field<Thread>(glView(activity)!!, "thread")
        EditorHost.controller.stop().destroy()
        pacing.join(2000)
        assertFalse(pacing.isAlive)
    }

    @Test
    fun draggingTheSeekBarPausesAndSeeksToTheSlideOfThatFrame() {
        val activity = open(3)
        val seekBar = activity.findViewById<SeekBar>(R.id.seek_bar)!!
        play(activity)
        val listener = shadowOf(seekBar).onSeekBarChangeListener
        listener.onStartTrackingTouch(seekBar)
        // Touching the seek bar pauses playback straight away.
        assertFalse(glView(activity)!!.running)
        // 2 s slides are 56 frames each: frame 70 is frame 14 of the second slide.
        seekBar.progress = 70
        listener.onStopTrackingTouch(seekBar)
        val render = glView(activity)!!.render
        waitFor { render.frameCount == 70 }
        assertEquals(1, render.indexFrame)
        // Frame 14 of 56 is a quarter of the way through the slide, so alpha is 0.3 − 0.075 =
        // 0.225, within 0.001.
        assertEquals(0.3f - 14 / 56f * 0.3f, render.alpha, 0.001f)
    }

    @Test
    fun backAsksFirst() {
        val activity = open(2)
        activity.onBackPressed()
        val dialog = ShadowDialog.getLatestDialog() as android.app.AlertDialog
        // The negative button dismisses the question and keeps the editor open.
        dialog.getButton(android.app.AlertDialog.BUTTON_NEGATIVE).performClick()
        ShadowLooper.idleMainLooper()
        assertFalse(activity.isFinishing)
        activity.onBackPressed()
        (ShadowDialog.getLatestDialog() as android.app.AlertDialog).getButton(android.app.AlertDialog.BUTTON_POSITIVE).performClick()
        ShadowLooper.idleMainLooper()
        assertTrue(activity.isFinishing)
    }

    @Test
    fun transitionAndFilterTabsSetThemOnTheChosenPhoto() {
        val activity = open(3)
        val transitions = tab(activity, "transitionFragment").requireView()
        // In each tab the photo is chosen first in rc_image, then the effect in rc_top; position 1
        // here is the second photo.
        tap(transitions, R.id.rc_image, 1)
        tap(transitions, R.id.rc_top, 4)
        assertEquals(R.raw.fragment_transition_wind, glView(activity)!!.render.imageSlides[1].resTransition)

        val filters = tab(activity, "filterFragment").requireView()
        tap(filters, R.id.rc_image, 2)
        tap(filters, R.id.rc_top, 1)
        assertEquals(R.raw.fragment_filter_romantic, glView(activity)!!.render.imageSlides[2].resFilter)

        // A transition tapped during playback is refused, and the photo keeps the wind transition.
        refusedWhilePlaying(activity, R.string.cannot_edit_video_when_play_video) { tap(transitions, R.id.rc_top, 2) }
        assertEquals(R.raw.fragment_transition_wind, glView(activity)!!.render.imageSlides[1].resTransition)
    }

    @Test
    fun musicTabChoosesABundledTrackAndCloseClearsIt() {
        val activity = open(2)
        val music = tab(activity, "musicFragment").requireView()
        val list = music.findViewById<androidx.recyclerview.widget.RecyclerView>(R.id.rc_music)!!
        // The music list holds three bundled tracks.
        assertEquals(3, list.adapter!!.itemCount)

        tap(music, R.id.rc_music, 0)
        assertEquals("music/audios/Drums.m4a", audio(activity)!!.audioPath)
        assertEquals("Drums", music.findViewById<TextView>(R.id.tv_music_name)!!.text)
        // Choosing a track shows the selected-track bar with its name.
        assertEquals(android.view.View.VISIBLE, music.findViewById<android.view.View>(R.id.cl_music_selected)!!.visibility)

        globalClick(music.findViewById(R.id.ib_close)!!)
        assertNull(audio(activity))
        assertEquals(android.view.View.GONE, music.findViewById<android.view.View>(R.id.cl_music_selected)!!.visibility)

        // Previewing a bundled track while the video plays is refused with its own message.
        refusedWhilePlaying(activity, R.string.cannot_play_audio_when_play_video) {
            list.findViewHolderForAdapterPosition(1)!!.itemView.findViewById<android.view.View>(R.id.ib_play)!!.also {
                com.bramerel.slideshow.photovideo.utils.globalLastClickTime = 0
            }.performClick()
        }

        // A preview that plays to its end plays again from the same button.
        val playButton = { list.findViewHolderForAdapterPosition(2)!!.itemView.findViewById<android.widget.ImageView>(R.id.ib_play)!! }
        globalClick(playButton())
        // Seven seconds is more than the 6 s that every track reports in EditorHost, so the
        // preview plays to its end.
        ShadowLooper.idleMainLooper(7, java.util.concurrent.TimeUnit.SECONDS)
        // The adapter's private player is read so the test can check that the second tap plays the
        // track again.
        val player = field<android.media.MediaPlayer>(list.adapter!!, "mediaPlayer")
        globalClick(playButton())
        assertTrue(player.isPlaying)
    }

    @Test
    fun aRecreatedEditorBuildsItsTabsAfresh() {
        open(2)
        // After recreate the fragments belong to the new activity, so the tab is looked up again
        // on it.
        val activity = EditorHost.controller.recreate().get()
        waitFor { glView(activity)?.render != null }
        tap(tab(activity, "musicFragment").requireView(), R.id.rc_music, 0)
        assertEquals("music/audios/Drums.m4a", audio(activity)!!.audioPath)
    }

    /**
     * Zeroes the click throttle, clicks, then idles the looper.
     */
    private fun globalClick(view: android.view.View) {
        com.bramerel.slideshow.photovideo.utils.globalLastClickTime = 0
        view.performClick()
        ShadowLooper.idleMainLooper()
    }

    @Test
    fun aThemeRebuildsTheSlidesAndSetsItsTrackWhileNoneClearsIt() {
        val activity = open(3)
        val themes = tab(activity, "themeFragment").requireView()
        // Theme position 1 replaces the slides: it sets durations, a filter and a bundled track.
        tap(themes, R.id.rc_theme, 1)
        val render = glView(activity)!!.render
        // The wait is on the renderer's slides, which the theme rebuilds; arrImages is checked
        // next.
        waitFor { render.imageSlides[0].timeDuration == 2.5f }
        assertEquals(listOf(2.5f, 2f, 2.5f), activity.arrImages.map { it.timeDuration })
        assertEquals(R.raw.fragment_filter_xpro, activity.arrImages[0].resFilter)
        assertEquals("themes/Summer.m4a", audio(activity)!!.audioPath)
        // The theme's track ends at 7000 ms, which matches the 2.5 + 2 + 2.5 = 7 s of slides.
        assertEquals(7000L, audio(activity)!!.timeEnd)
        // The total time and the seek bar follow the theme's durations: 70 + 56 + 70 frames.
        assertEquals("00:07", text(activity, R.id.tv_duration))
        // 70 + 56 + 70 = 196: a 2.5 s slide is 70 frames at 28 a second.
        assertEquals(196, activity.findViewById<SeekBar>(R.id.seek_bar)!!.max)

        // Theme position 0 clears the track and puts every slide back to 2 s, 3 × 56 = 168 frames.
        tap(themes, R.id.rc_theme, 0)
        assertNull(audio(activity))
        assertEquals(listOf(2f, 2f, 2f), activity.arrImages.map { it.timeDuration })
        assertEquals("00:06", text(activity, R.id.tv_duration))
        assertEquals(168, activity.findViewById<SeekBar>(R.id.seek_bar)!!.max)
    }

    @Test
    fun stickersAreAddedWhilePausedTrackedAndRemovedByTheirIcon() {
        val activity = open(2)
        val stickers = tab(activity, "stickerFragment").requireView()
        // Tapping position 3 in the sticker list while paused adds one sticker, both to the view
        // and to the editor's list.
        tap(stickers, R.id.rv_sticker, 3)
        val view = field<com.bramerel.slideshow.photovideo.ui.components.stickerview.StickerView>(activity, "stickerView")
        val tracked = field<ArrayList<*>>(activity, "listSticker")
        assertEquals(1, view.stickers.size)
        assertEquals(1, tracked.size)

        // The zoom icon (bottom-right) dragged outwards doubles the sticker.
        val sticker = view.stickers[0]
        // mappedBoundPoints lists the corners as x, y pairs: indices 0–1 are the top-left corner,
        // 2–3 the top-right and 6–7 the bottom-right.
        val before = sticker.mappedBoundPoints
        val center = sticker.mappedCenterPoint
        fun touch(action: Int, x: Float, y: Float) =
            view.dispatchTouchEvent(android.view.MotionEvent.obtain(0, 0, action, x, y, 0))
        touch(android.view.MotionEvent.ACTION_DOWN, before[6], before[7])
        // The drag ends at the corner mirrored away from the centre, twice the corner's distance
        // from it, so the sticker's width should double.
        touch(android.view.MotionEvent.ACTION_MOVE, 2 * before[6] - center.x, 2 * before[7] - center.y)
        touch(android.view.MotionEvent.ACTION_UP, 2 * before[6] - center.x, 2 * before[7] - center.y)
        // The top edge (x2 − x0) must be twice its old length, within 1 px.
        assertEquals(2 * (before[2] - before[0]), sticker.mappedBoundPoints.let { it[2] - it[0] }, 1f)

        // The delete icon (top-left) removes it and its tracking.
        val corners = sticker.mappedBoundPoints
        touch(android.view.MotionEvent.ACTION_DOWN, corners[0], corners[1])
        touch(android.view.MotionEvent.ACTION_UP, corners[0], corners[1])
        assertTrue(view.stickers.isEmpty())
        assertTrue(tracked.isEmpty())

        // Tapping an item in the thumbnail list first; then a sticker picked during playback is
        // refused and none is added.
        tap(stickers, R.id.rv_sticker_thumb, 0)
        refusedWhilePlaying(activity, R.string.cannot_add_sticker_when_play_video) { tap(stickers, R.id.rv_sticker, 1) }
        assertTrue(view.stickers.isEmpty())
    }

    @Test
    fun durationTabSetsThePhotosLengthAndAddsPhotosUpToFifteen() {
        val activity = open(3)
        val clip = tab(activity, "editClipFragment").requireView()
        val seekBar = clip.findViewById<SeekBar>(R.id.sb_duration)!!
        // A touch that does not move the bar keeps the photo's length.
        shadowOf(seekBar).onSeekBarChangeListener.onStartTrackingTouch(seekBar)
        // The bar is still at its starting progress, so the photo stays at 2 s.
        shadowOf(seekBar).onSeekBarChangeListener.onStopTrackingTouch(seekBar)
        ShadowLooper.idleMainLooper()
        assertEquals(2f, glView(activity)!!.render.imageSlides[0].timeDuration)

        // The filter tab chose photo 3; after the change it shows photo 1 chosen, and a filter goes there.
        val filters = tab(activity, "filterFragment").requireView()
        // The filter tab's photo choice is set to the third photo before the length changes.
        tap(filters, R.id.rc_image, 2)
        // Progress 7 gives 3.5 s, so the total is 3.5 + 2 + 2 = 7.5 s, shown as 00:07.
        seekBar.progress = 7
        shadowOf(seekBar).onSeekBarChangeListener.onStopTrackingTouch(seekBar)
        ShadowLooper.idleMainLooper()
        assertEquals(3.5f, glView(activity)!!.render.imageSlides[0].timeDuration)
        assertEquals("00:07", text(activity, R.id.tv_duration))
        tap(filters, R.id.rc_top, 1)
        // The filter lands on photo 1 (index 0), not on the photo 3 chosen earlier.
        assertEquals(R.raw.fragment_filter_romantic, glView(activity)!!.render.imageSlides[0].resFilter)

        // Position 3 comes after the three photos, where the list's add item sits; tapping it asks
        // the photo picker for more.
        tap(clip, R.id.rc_image_editClip, 3)
        val request = shadowOf(activity).nextStartedActivityForResult
        assertEquals(113, request.requestCode)
        assertEquals(ChooseImageActivity::class.java.name, request.intent.component!!.className)
        // The picker is told how many photos the editor already holds.
        assertEquals(3, request.intent.getIntExtra("INT_LIST_IMAGE_SIZE", 0))

        shadowOf(activity).receiveResult(request.intent, Activity.RESULT_OK,
            Intent().putStringArrayListExtra("STRING_PATH_IMAGES", EditorHost.photos(2)))
        // Two more 2 s photos give 3.5 + 4 × 2 = 11.5 s, shown as 00:11.
        waitFor { text(activity, R.id.tv_duration) == "00:11" }
        assertEquals(5, activity.arrImages.size)
        // 98 frames for the 3.5 s photo plus 56 for each of the four 2 s photos.
        assertEquals(98 + 4 * 56, activity.findViewById<SeekBar>(R.id.seek_bar)!!.max)
    }

    @Test
    fun theAddItemIsRefusedAtFifteenPhotos() {
        val activity = open(15)
        // With 15 photos, position 15 is the add item, and tapping it starts no picker.
        tap(tab(activity, "editClipFragment").requireView(), R.id.rc_image_editClip, 15)
        assertNull(shadowOf(activity).nextStartedActivityForResult)
        assertEquals("You can only select up to %d photos", ShadowToast.getTextOfLatestToast())
    }
}
