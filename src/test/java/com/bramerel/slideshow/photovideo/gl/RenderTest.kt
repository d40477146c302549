/*
 * Exercises the GL rendering pieces under a custom runner that shadows the display surface: a
 * GLView attached to a Robolectric activity, the RawReader shader assembler, and a full MP4 export
 * through VideoUtils driving RenderGL. GL work happens off the test thread, so the tests poll with
 * waitFor. waitFor sleeps in 20 ms steps for up to five seconds and then returns without failing,
 * which leaves the assertions after it to report a timeout. Constants.Value.WIDTH and HEIGHT are
 * static values the renderer writes, so the first test zeroes WIDTH before it starts. The export
 * test reads its file back with the ffprobe command-line tool, which must be on the path.
 */
package com.bramerel.slideshow.photovideo.gl

import android.app.Activity
import android.graphics.Bitmap
import android.os.Looper
import android.view.ViewGroup
import com.bramerel.slideshow.photovideo.R
import com.bramerel.slideshow.photovideo.entities.ImageSlideObj
import com.bramerel.slideshow.photovideo.gl.renders.RenderGL
import com.bramerel.slideshow.photovideo.gl.utils.RawReader
import com.bramerel.slideshow.photovideo.gl.view.GLView
import com.bramerel.slideshow.photovideo.interfaces.ProcessingListener
import com.bramerel.slideshow.photovideo.interfaces.RenderListener
import com.bramerel.slideshow.photovideo.interfaces.SlideShowListener
import com.bramerel.slideshow.photovideo.utils.Constants
import com.bramerel.slideshow.photovideo.utils.VideoUtils
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import stubs.gl.GlTestRunner
import stubs.gl.ShadowDisplaySurface
import java.io.File

@RunWith(GlTestRunner::class)
@Config(shadows = [ShadowDisplaySurface::class])
class RenderTest {
    private val context = RuntimeEnvironment.getApplication()

    /**
     * Builds one ImageSlideObj per duration, all with the same path and the arguments 0 and 100.
     * Only the last argument varies, and the export test treats it as the slide's length in
     * seconds.
     */
    private fun slides(vararg durations: Float) =
        ArrayList(durations.map { ImageSlideObj("photo.jpg", 0, 100, it) })

    /**
     * Each bitmap is a blank 40 by 30 ARGB_8888 image, so the renderer gets textures of a known
     * size without reading any file.
     */
    private fun bitmaps(count: Int) = ArrayList(List(count) { Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888) })

    @Test
    fun glViewGetsItsSurfaceAndRunsQueuedChanges() {
        // Zeroing WIDTH first lets the wait below tell the size this surface reports apart from a
        // value left by an earlier test.
        Constants.Value.WIDTH = 0
        val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
        var ready = false
        // Two slides with two bitmaps in each list give the renderer something to draw. The
        // SlideShowListener does nothing and reports zero frames, and only onCreate is observed.
        val view = GLView(activity, bitmaps(2), bitmaps(2), slides(2f, 2f), object : SlideShowListener {
            override fun onPlay() {}
            override fun onPause() {}
            override fun seekTo(progress: Int) {}
            override fun onProgress(progress: Int) {}
            override fun getTotalFrames() = 0
        }, object : RenderListener {
            override fun onCreate() {
                ready = true
            }
        })
        // The 320 by 240 layout size is what the renderer is expected to copy into Constants.Value
        // once its surface exists.
        activity.setContentView(view, ViewGroup.LayoutParams(320, 240))
        // Draining the main looper runs the attach and layout callbacks that lead to the surface
        // being created.
        shadowOf(Looper.getMainLooper()).idle()

        // The GL thread calls the renderer once it has its surface.
        waitFor { ready && Constants.Value.WIDTH != 0 }
        // Checked again because waitFor returns silently when its deadline passes.
        assertTrue(ready)
        assertEquals(320, Constants.Value.WIDTH)
        assertEquals(240, Constants.Value.HEIGHT)

        // The filter change reaches the slide from the GL thread, so the slide's fields are read
        // only after waiting for pathFilter to become non-null.
        view.changeFilter(1, 4, "filters/hudson.jpg", R.raw.fragment_filter_hudson)
        waitFor { view.render.imageSlides[1].pathFilter != null }
        assertEquals("filters/hudson.jpg", view.render.imageSlides[1].pathFilter)
        assertEquals(R.raw.fragment_filter_hudson, view.render.imageSlides[1].resFilter)
    }

    @Test
    fun rawReaderComposesOneShaderFromFiltersAndTransition() {
        // Two filter fragments and one transition are merged. The result must hold one function
        // for each role plus main, with the FILTER_NAME placeholder gone.
        val shader = RawReader.readFragment(
            context, R.raw.fragment_filter_xpro, R.raw.fragment_filter_hudson, R.raw.fragment_transition_circle_open
        )
        for (part in listOf("vec4 filterFrom(", "vec4 filterTo(", "vec4 getFromColor(", "vec4 transition(", "void main()")) {
            assertTrue(part, shader.contains(part))
        }
        assertFalse(shader.contains("FILTER_NAME"))
        // Each piece comes once, in the order the functions are used.
        assertTrue(shader.indexOf("vec4 filterTo(") < shader.indexOf("vec4 getFromColor(") &&
            shader.indexOf("vec4 getFromColor(") < shader.indexOf("vec4 transition(") &&
            shader.indexOf("vec4 transition(") < shader.indexOf("void main()"))
    }

    @Test
    fun videoUtilsWritesAnMp4OfTheSlidesLengthAtTheChosenHeight() {
        val slides = slides(1f, 0.5f)
        // The renderer is built with no view, and VideoUtils drives it directly for a 96 by 64
        // export.
        val renderer = RenderGL(context, bitmaps(2), bitmaps(2), slides, object : RenderListener {
            override fun onCreate() {}
        })
        val file = File(context.cacheDir, "render.mp4")
        // The listener adds every progress value to progressSeen, so the final value can be
        // checked after makeVideo returns.
        VideoUtils(file.path, slides, renderer, 96, 64, object : ProcessingListener {
            override fun progressVideo(progress: Int) {
                progressSeen.add(progress)
            }
        }).makeVideo()

        // ffprobe decodes and counts the frames, then prints codec, width, height and frame count
        // as one comma-separated line, which is compared as a single string.
        val probe = ProcessBuilder(
            "ffprobe", "-v", "error", "-count_frames", "-select_streams", "v:0",
            "-show_entries", "stream=codec_name,width,height,nb_read_frames", "-of", "csv=p=0", file.path
        ).start().inputStream.bufferedReader().readText().trim()
        // 28 frames a second: 28 for the 1 s slide and 14 for the 0.5 s one.
        assertEquals("h264,96,64,42", probe)
        // Progress must end at exactly 100, and isExport must be false again once makeVideo has
        // returned.
        assertEquals(100, progressSeen.last())
        assertFalse(renderer.isExport)
    }

    /**
     * Although declared after the tests, this is set up when the instance is constructed. JUnit
     * makes a fresh instance for each test, so the list starts empty every time.
     */
    private val progressSeen = ArrayList<Int>()

    private fun waitFor(condition: () -> Boolean) {
        val deadline = System.currentTimeMillis() + 5000
        while (!condition() && System.currentTimeMillis() < deadline) Thread.sleep(20)
    }
}
