/*
 * Tests the rows of SettingActivity: Back, sharing, rating, and the policy and terms pages. The
 * activity is built as a property, and JUnit makes a fresh instance for each test, so every test
 * gets a new screen. click finds a view by id and clicks it without idling the looper. For the
 * pages, the intent the row starts is used to build a WebViewActivity, and the test checks the URL
 * its WebView last loaded.
 */
package com.bramerel.slideshow.photovideo.ui

import android.app.Activity
import android.content.Intent
import android.view.View
import android.webkit.WebView
import com.bramerel.slideshow.photovideo.R
import com.bramerel.slideshow.photovideo.ui.dialogs.RateStarDialog
import com.bramerel.slideshow.photovideo.ui.setting.SettingActivity
import com.bramerel.slideshow.photovideo.ui.setting.WebViewActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

@RunWith(RobolectricTestRunner::class)
class SettingsTest {
    private val settings = Robolectric.buildActivity(SettingActivity::class.java).setup().get()

    private fun Activity.click(id: Int) = findViewById<View>(id)!!.performClick()

    @Test
    fun backCloses() {
        settings.click(R.id.ib_back)
        assertTrue(settings.isFinishing)
    }

    @Test
    fun shareAppSendsTheStoreAddress() {
        settings.click(R.id.cl_share_app)
        val chooser = shadowOf(settings).nextStartedActivity
        assertEquals(Intent.ACTION_CHOOSER, chooser.action)
        // The share intent is wrapped in the chooser's EXTRA_INTENT, so it is unpacked before its
        // action and text are checked.
        val share = chooser.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!
        assertEquals(Intent.ACTION_SEND, share.action)
        assertEquals(
            "https://play.google.com/store/apps/details?id=${settings.packageName}",
            share.getStringExtra(Intent.EXTRA_TEXT)
        )
    }

    @Test
    fun rateAppOpensTheRateDialog() {
        settings.click(R.id.cl_rate_app)
        assertTrue(ShadowDialog.getLatestDialog() is RateStarDialog)
    }

    @Test
    fun policyAndTermsOpenTheirPageWhoseBackCloses() {
        // Each row is paired with the constant its page should load. nextStartedActivity takes
        // each intent off the queue, so the second pass reads only the terms intent.
        for ((row, page) in listOf(R.id.cl_policy to WebViewActivity.POLICY, R.id.cl_term to WebViewActivity.TERMS)) {
            settings.click(row)
            val intent = shadowOf(settings).nextStartedActivity
            val web = Robolectric.buildActivity(WebViewActivity::class.java, intent).setup().get()
            assertEquals(page, shadowOf(web.findViewById<WebView>(R.id.web_view)).lastLoadedUrl)
            web.click(R.id.bt_back_webview)
            assertTrue(web.isFinishing)
        }
    }
}
