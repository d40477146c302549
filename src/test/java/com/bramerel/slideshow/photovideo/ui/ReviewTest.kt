/*
 * Tests PhotoReviewActivity, opened with three fixed photo paths: drag reordering, the ratio
 * dialog behind Apply, and a disabled Apply button when storage permission is missing. review
 * grants the storage permissions, unless told not to, before building the activity, so the
 * permission state is fixed at creation. ratioDialog clicks Apply and casts the latest dialog to
 * RatioDialog, failing the test if another kind of dialog opened. The drag test reaches the grid's
 * touch callback by reflection and calls it directly rather than sending touch events.
 */
package com.bramerel.slideshow.photovideo.ui

import android.content.Intent
import android.view.View
import android.widget.ImageView
import androidx.recyclerview.widget.ItemTouchHelper
import androidx.recyclerview.widget.RecyclerView
import com.bramerel.slideshow.photovideo.R
import com.bramerel.slideshow.photovideo.ui.activities.PhotoReviewActivity
import com.bramerel.slideshow.photovideo.ui.activities.PhotoSlideShowActivity
import com.bramerel.slideshow.photovideo.ui.dialogs.RatioDialog
import com.bramerel.slideshow.photovideo.utils.AppPreferences
import com.bramerel.slideshow.photovideo.utils.Constants
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowLooper

@RunWith(RobolectricTestRunner::class)
class ReviewTest {
    private val app = RuntimeEnvironment.getApplication()
    private val paths = arrayListOf("/photos/a.jpg", "/photos/b.jpg", "/photos/c.jpg")

    private fun review(granted: Boolean = true): PhotoReviewActivity {
        if (granted) shadowOf(app).grantPermissions(*Constants.storagePermission.toTypedArray())
        val intent = Intent(app, PhotoReviewActivity::class.java).putStringArrayListExtra("STRING_PATH_IMAGES", paths)
        return Robolectric.buildActivity(PhotoReviewActivity::class.java, intent).setup().get()
    }

    private fun ratioDialog(activity: PhotoReviewActivity): RatioDialog {
        activity.findViewById<View>(R.id.bt_apply)!!.performClick()
        return ShadowDialog.getLatestDialog() as RatioDialog
    }

    /**
     * Reads which drawable resource the ImageView's current drawable was created from, so the
     * highlighted icon can be compared by resource id.
     */
    private fun RatioDialog.icon(id: Int) = shadowOf((findViewById<ImageView>(id)!!).drawable).createdFromResId

    @Test
    fun dragReordersAndOkOpensTheEditorInTheNewOrder() {
        val activity = review()
        val grid = activity.findViewById<RecyclerView>(R.id.rc_image_selected)!!
        ShadowLooper.idleMainLooper()
        assertEquals(3, grid.adapter!!.itemCount)

        // The drag of the first photo onto the third, as the touch helper reports it.
        val helper = (0 until grid.itemDecorationCount).map { grid.getItemDecorationAt(it) }.filterIsInstance<ItemTouchHelper>().single()
        val callback = ItemTouchHelper::class.java.getDeclaredField("mCallback").apply { isAccessible = true }.get(helper) as ItemTouchHelper.Callback
        // Calling onMove with the holders at positions 0 and 2 makes the same move a drag would
        // report.
        callback.onMove(grid, grid.findViewHolderForAdapterPosition(0)!!, grid.findViewHolderForAdapterPosition(2)!!)

        val dialog = ratioDialog(activity)
        dialog.findViewById<View>(R.id.tv_ok)!!.performClick()
        val intent = shadowOf(activity).nextStartedActivity
        assertEquals(PhotoSlideShowActivity::class.java.name, intent.component!!.className)
        // The first photo moves to the third place, as the grid animates it.
        assertEquals(listOf("/photos/b.jpg", "/photos/c.jpg", "/photos/a.jpg"), intent.getStringArrayListExtra("STRING_PATH_IMAGES"))
        // Confirming the ratio starts the editor and finishes the review screen.
        assertTrue(activity.isFinishing)
    }

    @Test
    fun eachRatioIsSavedAtOnceAndHighlighted() {
        val dialog = ratioDialog(review())
        val options = listOf(
            Triple(R.id.bt_43, R.id.iv_43, 4 / 3f), Triple(R.id.bt_11, R.id.iv_11, 1f),
            Triple(R.id.bt_916, R.id.iv_916, 9 / 16f), Triple(R.id.bt_169, R.id.iv_169, 16 / 9f)
        )
        val selected = mapOf(
            R.id.iv_43 to R.drawable.img_icon_ratio_43_selected, R.id.iv_11 to R.drawable.img_icon_ratio_11_selected,
            R.id.iv_916 to R.drawable.img_icon_ratio_916_selected, R.id.iv_169 to R.drawable.img_icon_ratio_169_selected
        )
        // Each button saves its ratio in AppPreferences at once, and only the matching icon shows
        // its selected drawable. For example, after bt_169 the saved ratio is 16 / 9f, and only
        // iv_169 uses img_icon_ratio_169_selected.
        for ((button, icon, ratio) in options) {
            dialog.findViewById<View>(button)!!.performClick()
            assertEquals(ratio, AppPreferences.ratio)
            for ((other, drawable) in selected) assertEquals(other == icon, dialog.icon(other) == drawable)
        }
    }

    @Test
    fun withoutStoragePermissionApplyIsDisabled() {
        val apply = review(granted = false).findViewById<View>(R.id.bt_apply)!!
        assertFalse(apply.isEnabled)
    }
}
