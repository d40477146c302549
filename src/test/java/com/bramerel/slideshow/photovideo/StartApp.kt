/*
 * Walks the app's screens under Robolectric the way a launcher would, recording each one as
 * printed text and a PNG. start asks the package manager for the launch intent, builds and sets up
 * that activity, and runs the main looper for a while before handing the activity to show. The
 * next screen is whatever intent that activity started, so the walk ends at the first screen that
 * starts nothing. show prints the visible texts gathered by the recursive texts walk, then draws
 * the decor view into a bitmap.
 */
package com.bramerel.slideshow.photovideo

import android.app.Activity
import android.graphics.Bitmap
import android.graphics.Canvas
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowLooper
import java.io.File
import java.util.concurrent.TimeUnit

/**
 * Starts the app as the launcher does (README: "Start the app"): the MAIN/LAUNCHER activity of the
 * manifest, then each screen it opens, printing the texts each shows and writing
 * target/screens/<screen>.png. Not a test; run it by name.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class StartApp {
    @Test
    fun start() {
        val app = RuntimeEnvironment.getApplication()
        var intent = app.packageManager.getLaunchIntentForPackage(app.packageName)
        while (intent != null) {
            // The class named by the intent's component is loaded reflectively; asSubclass throws
            // if it is not an Activity, and the !! throws for an intent without a component.
            val activityClass = Class.forName(intent.component!!.className).asSubclass(Activity::class.java)
            val activity = Robolectric.buildActivity(activityClass, intent).setup().get()
            // Up to two seconds of queued main-thread work runs here, so that posted work has its
            // chance before the screen is captured.
            ShadowLooper.idleMainLooper(2, TimeUnit.SECONDS)
            show(activity)
            // nextStartedActivity removes and returns the oldest intent this activity started;
            // null ends the loop.
            intent = shadowOf(activity).nextStartedActivity
        }
    }

    private fun show(activity: Activity) {
        val root = activity.window.decorView
        val name = activity.javaClass.simpleName
        println("== $name")
        texts(root).forEach { println("   $it") }
        // The bitmap takes the decor view's laid-out size; createBitmap throws if either side is
        // still 0.
        val bitmap = Bitmap.createBitmap(root.width, root.height, Bitmap.Config.ARGB_8888)
        root.draw(Canvas(bitmap))
        File("target/screens").mkdirs()
        File("target/screens/$name.png").outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
    }

    private fun texts(view: View): List<String> = when {
        // The walk stops at a view that is not VISIBLE, so none of its children are printed
        // either.
        view.visibility != View.VISIBLE -> emptyList()
        // Buttons and edit fields are TextViews too, so their labels print as well; blank texts
        // are dropped.
        view is TextView -> listOf(view.text.toString()).filter { it.isNotBlank() }
        view is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        else -> emptyList()
    }
}
