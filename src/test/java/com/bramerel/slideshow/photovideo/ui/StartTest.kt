/*
 * Checks app start under Robolectric: the package's launch intent must name SplashActivity, the
 * splash must then start MainActivity, and MainActivity must get through setup with the intent it
 * was given.
 */
package com.bramerel.slideshow.photovideo.ui

import android.content.Intent
import com.bramerel.slideshow.photovideo.ui.activities.MainActivity
import com.bramerel.slideshow.photovideo.ui.activities.SplashActivity
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLooper

@RunWith(RobolectricTestRunner::class)
class StartTest {
    @Test
    fun launcherShowsSplashThenOpensHome() {
        val app = RuntimeEnvironment.getApplication()
        val launch = app.packageManager.getLaunchIntentForPackage(app.packageName)!!
        assertEquals(SplashActivity::class.java.name, launch.component!!.className)

        val splash = Robolectric.buildActivity(SplashActivity::class.java, launch).setup().get()
        // Robolectric's main looper is paused, so work the splash posts with a delay runs only
        // when the clock advances; two seconds is the most the test waits before it expects the
        // next activity.
        ShadowLooper.idleMainLooper(2, java.util.concurrent.TimeUnit.SECONDS)

        val next: Intent = shadowOf(splash).nextStartedActivity
        assertEquals(MainActivity::class.java.name, next.component!!.className)
        Robolectric.buildActivity(MainActivity::class.java, next).setup()
    }
}
