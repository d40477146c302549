/*
 * Shared helpers that drive the slideshow editor in Robolectric tests. open grants storage
 * permission, makes AsyncTasks run inline, gives every media file the same fake length and resets
 * the click throttle. It then starts the editor with generated photo paths and blocks until its GL
 * renderer is ready, keeping the controller for lifecycle steps. tap, click and export reset
 * globalLastClickTime before each click and idle the main looper after it, field reads private
 * members by reflection, waitFor is the common polling loop, and probe reads facts about an
 * exported file through the ffprobe tool.
 */
package com.bramerel.slideshow.photovideo.editor

import android.content.Intent
import android.os.Looper
import android.view.View
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import android.widget.EditText
import com.bramerel.slideshow.photovideo.R
import com.bramerel.slideshow.photovideo.FakeMediaStore
import com.bramerel.slideshow.photovideo.gl.view.GLView
import com.bramerel.slideshow.photovideo.ui.activities.PhotoSlideShowActivity
import com.bramerel.slideshow.photovideo.utils.Constants
import com.bramerel.slideshow.photovideo.utils.globalLastClickTime
import org.robolectric.Robolectric
import org.robolectric.android.controller.ActivityController
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowLooper
import org.robolectric.shadows.ShadowMediaPlayer
import org.robolectric.shadows.ShadowPausedAsyncTask
import java.io.File

/** Opens the editor as the review screen does, with photos made for the test. */
object EditorHost {
    val app get() = RuntimeEnvironment.getApplication()

    /**
     * The paths come back in order, p1.jpg to pN.jpg under cacheDir/DCIM, as made by
     * FakeMediaStore.photo; a count of 0 gives an empty list.
     */
    fun photos(count: Int): ArrayList<String> {
        val dir = File(app.cacheDir, "DCIM")
        return ArrayList((1..count).map { FakeMediaStore.photo(dir, "p$it.jpg").path })
    }

    /** The last editor opened, to take it through its lifecycle. */
    lateinit var controller: ActivityController<PhotoSlideShowActivity>

    fun open(count: Int = 3): PhotoSlideShowActivity {
        shadowOf(app).grantPermissions(*Constants.storagePermission.toTypedArray())
        // AsyncTasks started by the editor run synchronously on the thread that starts them.
        ShadowPausedAsyncTask.overrideExecutor { it.run() }
        // Every track is a 6 s one to the device's player.
        ShadowMediaPlayer.setMediaInfoProvider { ShadowMediaPlayer.MediaInfo(6000, 0) }
        // globalLastClickTime is zeroed here and before every click below, so clicks the tests
        // make in quick succession all take effect.
        globalLastClickTime = 0
        val intent = Intent(app, PhotoSlideShowActivity::class.java).putStringArrayListExtra("STRING_PATH_IMAGES", photos(count))
        controller = Robolectric.buildActivity(PhotoSlideShowActivity::class.java, intent).setup()
        val activity = controller.get()
        // The editor is ready once the GL view exists, its render is set and Constants.Value.WIDTH
        // is above 0; the let yields false while WIDTH is 0 and null while render is null, and
        // either one keeps the wait going.
        waitFor { glView(activity)?.render?.let { Constants.Value.WIDTH > 0 } == true }
        return activity
    }

    /**
     * This field is null until the editor has created its GL view.
     */
    fun glView(activity: PhotoSlideShowActivity): GLView? = field(activity, "glView")

    /** The tab's fragment, held by the editor under name. */
    fun tab(activity: PhotoSlideShowActivity, name: String): Fragment = field(activity, name)

    /** Taps item position of the list id in view. */
    fun tap(view: android.view.View, id: Int, position: Int) {
        val list = view.findViewById<RecyclerView>(id)!!
        // The list scrolls and the looper idles first, so a view holder is bound at position;
        // otherwise findViewHolderForAdapterPosition can return null and the !! throws.
        list.scrollToPosition(position)
        ShadowLooper.idleMainLooper()
        globalLastClickTime = 0
        list.findViewHolderForAdapterPosition(position)!!.itemView.performClick()
        ShadowLooper.idleMainLooper()
    }

    fun click(activity: PhotoSlideShowActivity, id: Int) {
        globalLastClickTime = 0
        activity.findViewById<View>(id)!!.performClick()
        ShadowLooper.idleMainLooper()
    }

    /**
     * getDeclaredField sees only fields declared on target's own class, not inherited ones. The
     * cast is unchecked, so a wrong T fails only where the value is first used as T.
     */
    @Suppress("UNCHECKED_CAST")
    fun <T> field(target: Any, name: String): T =
        target.javaClass.getDeclaredField(name).apply { isAccessible = true }.get(target) as T

    fun waitFor(seconds: Int = 10, condition: () -> Boolean) {
        // The deadline is wall-clock time, so seconds = 10 gives 10 000 ms. The condition is
        // checked before each idle, so one that already holds returns without any wait.
        val deadline = System.currentTimeMillis() + seconds * 1000
        while (!condition() && System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(10)
        }
        // A final idle runs whether the loop ended on the condition or on the timeout; waitFor
        // never fails by itself, so callers assert afterwards.
        ShadowLooper.idleMainLooper()
    }

    /** Exports under name at height, and gives the screen the editor opens after, if any. */
    fun export(activity: PhotoSlideShowActivity, name: String, height: Int): Intent? {
        click(activity, R.id.bt_save)
        val dialog = ShadowDialog.getLatestDialog()
        dialog.findViewById<EditText>(R.id.edt_video_name)!!.setText(name)
        // height picks the radio button: 480, 720 or 1080. Any other value makes the map lookup
        // return null and the !! throw.
        dialog.findViewById<View>(mapOf(480 to R.id.rb_480, 720 to R.id.rb_720, 1080 to R.id.rb_1080)[height]!!)!!.performClick()
        dialog.findViewById<View>(R.id.tv_ok)!!.performClick()
        var next: Intent? = null
        // Whatever dialog is latest after OK is the one watched: the wait ends when an activity
        // has been started or that dialog stops showing, or after 90 s.
        val exporting = ShadowDialog.getLatestDialog()
        // Encoding takes a while on a busy machine.
        waitFor(90) { next = next ?: shadowOf(activity).nextStartedActivity; next != null || !exporting.isShowing }
        ShadowLooper.idleMainLooper()
        return next
    }

    /**
     * -of csv=p=0 prints only the values, comma-separated and without section names, and separate
     * streams on separate lines; ffprobe must be on the path.
     */
    fun probe(file: File, entries: String) = ProcessBuilder(
        "ffprobe", "-v", "error", "-show_entries", entries, "-of", "csv=p=0", file.path
    ).start().inputStream.bufferedReader().readText().trim()

}
