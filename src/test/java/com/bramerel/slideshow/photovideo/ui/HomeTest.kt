/*
 * Checks the home screen, MainActivity, in Robolectric: the new-project and my-project buttons,
 * the storage permission flow, settings, the rating dialog and the update sheets. Before each
 * test, reset makes AsyncTask work run inline and clears isShowRate and globalLastClickTime, which
 * are top-level values that keep their state between tests. Each test then builds a fresh activity
 * with home. Preferences stored through Hawk, AppPreferences and SharePreferenceExt are set before
 * home is called, so the activity reads them while it is created. started pops the next launched
 * intent, so a second call can show that nothing else was launched.
 */
package com.bramerel.slideshow.photovideo.ui

import android.Manifest
import android.content.Intent
import android.content.pm.PackageManager
import android.content.pm.PermissionGroupInfo
import android.os.Looper
import android.view.View
import com.bramerel.slideshow.photovideo.R
import com.bramerel.slideshow.photovideo.entities.PushUpdate
import com.bramerel.slideshow.photovideo.ui.activities.ChooseImageActivity
import com.bramerel.slideshow.photovideo.ui.activities.MainActivity
import com.bramerel.slideshow.photovideo.ui.activities.PhotoVideoActivity
import com.bramerel.slideshow.photovideo.ui.activities.isShowRate
import com.bramerel.slideshow.photovideo.ui.dialogs.BottomFragmentPushUpdateNoRequied
import com.bramerel.slideshow.photovideo.ui.dialogs.BottomFragmentPushUpdateRequired
import com.bramerel.slideshow.photovideo.ui.dialogs.PermissionDialog
import com.bramerel.slideshow.photovideo.ui.dialogs.ProgressDialog
import com.bramerel.slideshow.photovideo.ui.dialogs.RateStarDialog
import com.bramerel.slideshow.photovideo.ui.setting.SettingActivity
import com.bramerel.slideshow.photovideo.utils.AppPreferences
import com.bramerel.slideshow.photovideo.utils.Constants
import com.bramerel.slideshow.photovideo.utils.SharePreferenceExt
import com.bramerel.slideshow.photovideo.utils.globalLastClickTime
import com.orhanobut.hawk.Hawk
import com.permissionx.guolindev.dialog.RationaleDialog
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
import org.robolectric.shadows.ShadowPausedAsyncTask
import org.robolectric.shadows.ShadowToast
import java.io.File

@RunWith(RobolectricTestRunner::class)
class HomeTest {
    private val app = RuntimeEnvironment.getApplication()

    @Before
    fun reset() {
        // Background tasks run at once, on the calling thread.
        ShadowPausedAsyncTask.overrideExecutor { it.run() }
        // isShowRate marks that the rating dialog was already shown in this run, so clearing it
        // gives each test first-show behaviour.
        isShowRate = false
        globalLastClickTime = 0
    }

    /**
     * Grants the application every permission in Constants.storagePermission, so the activity's
     * check finds them held.
     */
    private fun grantStorage() = shadowOf(app).grantPermissions(*Constants.storagePermission.toTypedArray())

    private fun home() = Robolectric.buildActivity(MainActivity::class.java).setup().get()

    private fun idle() = ShadowLooper.idleMainLooper()

    private fun click(view: View) {
        globalLastClickTime = 0
        view.performClick()
        idle()
    }

    private fun android.app.Activity.view(id: Int) = findViewById<View>(id)!!

    private fun android.app.Dialog.view(id: Int) = findViewById<View>(id)!!

    private fun started(activity: MainActivity) = shadowOf(activity).nextStartedActivity

    @Test
    fun newProjectWithPermissionMakesTheFoldersAndOpensPhotoChoice() {
        grantStorage()
        val activity = home()
        click(activity.view(R.id.cl_new_project))

        // With the permission held, the click shows ProgressDialog, starts ChooseImageActivity and
        // creates both folders. The inline executor makes all of this happen before the assertions
        // run.
        assertTrue(ShadowDialog.getLatestDialog() is ProgressDialog)
        assertEquals(ChooseImageActivity::class.java.name, started(activity).component!!.className)
        assertTrue(File(Constants.Path.FOLDER_VIDEO).isDirectory && File(Constants.Path.FOLDER_TEMP).isDirectory)
    }

    @Test
    fun withoutPermissionTheExplanationComesFirstAndADenialIsToasted() {
        val activity = home()
        click(activity.view(R.id.cl_new_project))
        // Without the permission, PermissionDialog is put in the content container before any
        // system request is made.
        assertTrue(activity.supportFragmentManager.findFragmentById(android.R.id.content) is PermissionDialog)

        // No closes the explanation and asks nothing.
        click(activity.view(R.id.tvNo))
        assertFalse(activity.supportFragmentManager.findFragmentById(android.R.id.content) is PermissionDialog)
        assertNull(shadowOf(activity).lastRequestedPermission)

        // Agree on the explanation then makes the system request for exactly the storage
        // permissions.
        click(activity.view(R.id.cl_new_project))
        click(activity.view(R.id.tvAgree))
        val request = shadowOf(activity).lastRequestedPermission
        assertEquals(Constants.storagePermission, request.requestedPermissions.toList())

        // The settings prompt names the permissions' groups, which the device lists.
        for (group in listOf("READ_MEDIA_VISUAL", "READ_MEDIA_AURAL")) {
            // Each group is registered with a placeholder label, so the settings prompt can look
            // it up when the denial arrives.
            shadowOf(app.packageManager).addPermissionGroupInfo(PermissionGroupInfo().apply {
                name = "android.permission-group.$group"
                labelRes = android.R.string.unknownName
            })
        }
        // Every requested permission is reported as denied through the activity's own result
        // callback.
        activity.onRequestPermissionsResult(
            request.requestCode, request.requestedPermissions,
            IntArray(request.requestedPermissions.size) { PackageManager.PERMISSION_DENIED }
        )
        idle()
        // Denied for good: the app points to the settings, and Cancel gives up.
        (ShadowDialog.getLatestDialog() as RationaleDialog).negativeButton!!.performClick()
        idle()
        assertTrue(ShadowToast.getTextOfLatestToast().startsWith("These permissions are denied"))
        // Only the system's permission request was started.
        assertEquals("android.content.pm.action.REQUEST_PERMISSIONS", started(activity).action)
        assertNull(started(activity))
    }

    @Test
    fun myProjectOpensMyVideos() {
        grantStorage()
        val activity = home()
        click(activity.view(R.id.cl_my_project))
        assertEquals(PhotoVideoActivity::class.java.name, started(activity).component!!.className)
    }

    @Test
    fun settingsButtonOpensSettings() {
        val activity = home()
        click(activity.view(R.id.ib_setting))
        assertEquals(SettingActivity::class.java.name, started(activity).component!!.className)
    }

    @Test
    fun theSecondOpenAsksForARatingAndLowStarsAskForAComment() {
        // An open count of 2 stored before creation makes the activity show the rate dialog during
        // setup, whereas 3 shows nothing, as otherOpenCountsAskNothing checks.
        Hawk.put(Constants.Extras.COUNT_OPEN_APP, 2)
        home()
        val dialog = ShadowDialog.getLatestDialog() as RateStarDialog
        val comment = dialog.view(R.id.et_comment)
        assertEquals(View.GONE, comment.visibility)

        // Two stars reveal the comment box, and submitting then thanks the user and marks the app
        // as rated.
        dialog.view(R.id.rate_2).performClick()
        assertEquals(View.VISIBLE, comment.visibility)
        dialog.view(R.id.bt_rate).performClick()
        idle()
        assertEquals(app.getString(R.string.rate_thank), ShadowToast.getTextOfLatestToast())
        assertTrue(AppPreferences.isRated)
    }

    @Test
    fun highStarsMarkRatedAndOpenTheStore() {
        Hawk.put(Constants.Extras.COUNT_OPEN_APP, 2)
        val activity = home()
        // Five stars mark the app as rated at once, without pressing submit, and open this
        // package's store page through a market URI.
        ShadowDialog.getLatestDialog().view(R.id.rate_5).performClick()
        assertTrue(AppPreferences.isRated)
        assertEquals("market://details?id=${app.packageName}", started(activity).dataString)
    }

    @Test
    fun otherOpenCountsAskNothing() {
        Hawk.put(Constants.Extras.COUNT_OPEN_APP, 3)
        home()
        assertNull(ShadowDialog.getLatestDialog())
    }

    @Test
    fun backAsksForARatingUntilRatedThenCloses() {
        val activity = home()
        // Back with no rating yet shows the dialog instead of finishing, and Maybe later then
        // finishes the activity.
        activity.onBackPressedDispatcher.onBackPressed()
        val dialog = ShadowDialog.getLatestDialog() as RateStarDialog
        assertFalse(activity.isFinishing)
        dialog.view(R.id.bt_maybe_later).performClick()
        assertTrue(activity.isFinishing)

        // The dialog was shown once this run, so Back now closes at once.
        val again = home()
        again.onBackPressedDispatcher.onBackPressed()
        assertTrue(again.isFinishing)

        // Once the app is rated, Back finishes straight away as well.
        AppPreferences.isRated = true
        val rated = home()
        rated.onBackPressedDispatcher.onBackPressed()
        assertTrue(rated.isFinishing)
    }

    @Test
    fun aRequiredUpdateShowsItsSheetAndUpdateOpensTheNewPackage() {
        // The second flag picks the required sheet, while false picks the optional one. The
        // version list [10] lets the sheet show, but [11] in anUpdateForOtherVersionsShowsNoSheet
        // does not.
        SharePreferenceExt.pushUpdate = PushUpdate(true, true, listOf(10), "2.0", "Faster export", "com.example.next")
        val activity = home()
        val sheet = activity.supportFragmentManager.fragments.filterIsInstance<BottomFragmentPushUpdateRequired>().single()
        assertEquals("2.0", sheet.binding.tvVersion.text)
        // Update opens the store page of the package named in the update, not this app's own page.
        sheet.binding.btnUpdate.performClick()
        assertEquals("market://details?id=com.example.next", started(activity).dataString)
    }

    @Test
    fun anOptionalUpdateClosesWithItsCloseButton() {
        SharePreferenceExt.pushUpdate = PushUpdate(true, false, listOf(10), "2.0", "Faster export")
        val activity = home()
        val sheet = activity.supportFragmentManager.fragments.filterIsInstance<BottomFragmentPushUpdateNoRequied>().single()
        assertEquals("Faster export", sheet.binding.tvDesUpdate2.text)
        // The close button removes the optional sheet and launches nothing.
        sheet.binding.ivClose.performClick()
        idle()
        assertTrue(activity.supportFragmentManager.fragments.none { it is BottomFragmentPushUpdateNoRequied })
        assertNull(started(activity))
    }

    @Test
    fun anUpdateForOtherVersionsShowsNoSheet() {
        SharePreferenceExt.pushUpdate = PushUpdate(true, true, listOf(11), "2.0")
        val activity = home()
        assertTrue(activity.supportFragmentManager.fragments.none { it is BottomFragmentPushUpdateRequired })
    }
}
