/*
 * Drives ChooseImageActivity in Robolectric against a fake media store that is seeded before each
 * test. The store holds 16 photos, ten in a Camera album and six in a Trips album, plus a GIF and
 * a small JPEG that the screen must leave out. The screen hosts a navigation fragment, and page
 * finds its current page. The helpers reach that page's lists by id, tap items, switch to the
 * album tab and press Apply, idling the main looper after each step so clicks and list updates
 * settle. The tests cover listing, album navigation, selection order and limits, and where Apply
 * and Back lead depending on the extras the activity was opened with.
 */
package com.bramerel.slideshow.photovideo.ui

import android.app.Activity
import android.content.Intent
import android.view.View
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.NavHostFragment
import androidx.recyclerview.widget.RecyclerView
import com.bramerel.slideshow.photovideo.FakeMediaStore
import com.bramerel.slideshow.photovideo.R
import com.bramerel.slideshow.photovideo.ui.activities.ChooseImageActivity
import com.bramerel.slideshow.photovideo.ui.activities.PhotoReviewActivity
import com.bramerel.slideshow.photovideo.ui.fragments.PhotoChooseImageFragment
import com.bramerel.slideshow.photovideo.utils.globalLastClickTime
import com.google.android.material.tabs.TabLayout
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLooper
import org.robolectric.shadows.ShadowToast
import java.io.File

@RunWith(RobolectricTestRunner::class)
class ChooseImageTest {
    private val app = RuntimeEnvironment.getApplication()
    /**
     * Holds the paths of the 16 photos in the order they were added. Tests compare grid positions
     * with indexes into this list, for example tapping grid position 2 and expecting photos[2].
     */
    private val photos = ArrayList<String>()

    @Before
    fun gallery() {
        FakeMediaStore.install()
        val dir = File(app.cacheDir, "DCIM")
        // Photos 1 to 10 go in Camera and 11 to 16 in Trips, which is where the album counts 10
        // and 6 checked below come from.
        for (i in 1..16) {
            val file = FakeMediaStore.photo(dir, "p$i.jpg")
            FakeMediaStore.addImage(file, if (i <= 10) "Camera" else "Trips")
            photos.add(file.path)
        }
        // Neither a GIF nor a photo of 100 KB or less is offered.
        FakeMediaStore.addImage(File(dir, "anim.gif").apply { writeBytes(ByteArray(200_000)) }, "Camera")
        FakeMediaStore.addImage(File(dir, "small.jpg").apply { writeBytes(ByteArray(50_000)) }, "Camera")
    }

    /**
     * The caller's extras are applied to the Intent before the activity is built. The helper then
     * waits until the first page's image list has items, because setup returns before the gallery
     * has been loaded.
     */
    private fun open(extras: Intent.() -> Unit = {}): ChooseImageActivity {
        val intent = Intent(app, ChooseImageActivity::class.java).apply(extras)
        val activity = Robolectric.buildActivity(ChooseImageActivity::class.java, intent).setup().get()
        waitFor { (page(activity).view?.findViewById<RecyclerView>(R.id.rv_images)!!?.adapter?.itemCount ?: 0) > 0 }
        return activity
    }

    /**
     * The current page is the NavHostFragment's primary navigation fragment, so after a navigation
     * this returns the new page rather than the first one.
     */
    private fun page(activity: ChooseImageActivity): Fragment {
        val host = activity.supportFragmentManager.findFragmentById(R.id.fragment_container) as NavHostFragment
        return host.childFragmentManager.primaryNavigationFragment!!
    }

    /**
     * Idles the main looper on every pass, because loaded results that are posted to it only
     * arrive when it runs. It idles once more at the end so the last posted work is applied,
     * whether the condition held or the ten-second deadline passed.
     */
    private fun waitFor(condition: () -> Boolean) {
        val deadline = System.currentTimeMillis() + 10000
        while (!condition() && System.currentTimeMillis() < deadline) {
            ShadowLooper.idleMainLooper()
            Thread.sleep(10)
        }
        ShadowLooper.idleMainLooper()
    }

    private fun list(activity: ChooseImageActivity, id: Int) = page(activity).requireView().findViewById<RecyclerView>(id)!!

    /**
     * Resets the shared click time to 0, then scrolls first because
     * findViewHolderForAdapterPosition gives null for rows that are not laid out. The idle after
     * the click lets the selection and the selected strip update.
     */
    private fun tap(list: RecyclerView, position: Int) {
        globalLastClickTime = 0
        list.scrollToPosition(position)
        ShadowLooper.idleMainLooper()
        list.findViewHolderForAdapterPosition(position)!!.itemView.performClick()
        ShadowLooper.idleMainLooper()
    }

    private fun selected(activity: Activity) = activity.findViewById<RecyclerView>(R.id.rv_list_selected)!!

    private fun apply(activity: Activity) {
        activity.findViewById<View>(R.id.ib_apply)!!.performClick()
        ShadowLooper.idleMainLooper()
    }

    /**
     * Selecting the tab at index 1 switches the same rv_images list to album rows.
     */
    private fun showAlbums(activity: ChooseImageActivity) {
        page(activity).requireView().findViewById<TabLayout>(R.id.tl_type_photo)!!.getTabAt(1)!!.select()
        ShadowLooper.idleMainLooper()
    }

    /** Applies, and gives the paths of the review screen that opens. */
    private fun reviewPaths(activity: Activity): List<String> {
        apply(activity)
        // nextStartedActivity takes the most recent started intent off Robolectric's queue, so
        // this reads the intent produced by the Apply click just made.
        val intent = shadowOf(activity).nextStartedActivity
        assertEquals(PhotoReviewActivity::class.java.name, intent.component!!.className)
        return intent.getStringArrayListExtra("STRING_PATH_IMAGES")!!
    }

    @Test
    fun allPhotosAndAlbumsListTheDevicePhotos() {
        val activity = open()
        assertEquals(16, list(activity, R.id.rv_images).adapter!!.itemCount)

        showAlbums(activity)
        val albums = list(activity, R.id.rv_images)
        assertEquals(2, albums.adapter!!.itemCount)
        // Album order is not fixed, so each row's size label is collected and the two counts are
        // compared as a set.
        val counts = (0..1).map {
            albums.scrollToPosition(it)
            ShadowLooper.idleMainLooper()
            albums.findViewHolderForAdapterPosition(it)!!.itemView.findViewById<android.widget.TextView>(R.id.tv_size)!!.text.toString()
        }
        assertEquals(setOf("10", "6"), counts.toSet())
    }

    @Test
    fun anAlbumOpensItsPhotosAndBackReturns() {
        val activity = open()
        showAlbums(activity)
        val albums = list(activity, R.id.rv_images)
        tap(albums, 0)
        val album = page(activity)
        assertTrue(album is PhotoChooseImageFragment)
        // The first album row may be either album, so both 10 and 6 are accepted.
        val count = list(activity, R.id.rv_image_selected).adapter!!.itemCount
        assertTrue(count == 10 || count == 6)

        globalLastClickTime = 0
        album.requireView().findViewById<View>(R.id.ib_back)!!.performClick()
        ShadowLooper.idleMainLooper()
        assertTrue(page(activity) !is PhotoChooseImageFragment)
    }

    @Test
    fun inAnAlbumTwoTapsChooseTwoPhotosInTapOrder() {
        val activity = open()
        showAlbums(activity)
        tap(list(activity, R.id.rv_images), 0)
        val grid = list(activity, R.id.rv_image_selected)
        // The album's own order is read from its adapter, so the expected paths do not depend on
        // how the fake store sorts photos.
        val paths = (grid.adapter as com.bramerel.slideshow.photovideo.adapters.PhotoImageAdapter).list.map { it.path }
        tap(grid, 1)
        tap(grid, 0)
        assertEquals(2, selected(activity).adapter!!.itemCount)
        // Tapping position 1 and then 0 must put paths[1] first: the review receives photos in tap
        // order, not grid order.
        assertEquals(listOf(paths[1], paths[0]), reviewPaths(activity))
    }

    @Test
    fun tappingSelectsAndTheStripRemoves() {
        val activity = open()
        val grid = list(activity, R.id.rv_images)
        assertEquals(View.GONE, activity.findViewById<View>(R.id.layout_apply)!!.visibility)
        tap(grid, 0)
        tap(grid, 1)
        assertEquals(View.VISIBLE, activity.findViewById<View>(R.id.layout_apply)!!.visibility)
        assertEquals(2, selected(activity).adapter!!.itemCount)

        // A second tap on a chosen photo removes it, taking the strip from two items to one.
        tap(grid, 0)
        assertEquals(1, selected(activity).adapter!!.itemCount)

        // The delete icon on the remaining strip item clears the selection, and with nothing
        // chosen the apply bar is hidden again.
        selected(activity).findViewHolderForAdapterPosition(0)!!.itemView.findViewById<View>(R.id.img_delete)!!.performClick()
        ShadowLooper.idleMainLooper()
        assertEquals(0, selected(activity).adapter!!.itemCount)
        assertEquals(View.GONE, activity.findViewById<View>(R.id.layout_apply)!!.visibility)
    }

    @Test
    fun applyRefusesNoneOneAndMoreThanFifteen() {
        val activity = open()
        // With nothing chosen, and then with one photo, Apply shows a toast instead of opening the
        // review.
        apply(activity)
        assertEquals(app.getString(R.string.please_select_an_image), ShadowToast.getTextOfLatestToast())
        val grid = list(activity, R.id.rv_images)
        tap(grid, 0)
        apply(activity)
        assertEquals(app.getString(R.string.please_select_at_least_2_images), ShadowToast.getTextOfLatestToast())

        // The grid itself stops at 15.
        for (i in 1..15) tap(grid, i)
        assertEquals("You can only select up to 15 photos", ShadowToast.getTextOfLatestToast())
        assertEquals(15, selected(activity).adapter!!.itemCount)
    }

    @Test
    fun withTheEditorsCountTheGridAndAnAlbumStopAtTheSlotsLeft() {
        // With 14 photos already in the editor, only 15 - 14 = 1 slot is left, so the second grid
        // tap is refused.
        val activity = open { putExtra("INT_LIST_IMAGE_SIZE", 14) }
        val grid = list(activity, R.id.rv_images)
        tap(grid, 0)
        tap(grid, 1)
        assertEquals("You can only select up to 1 photos", ShadowToast.getTextOfLatestToast())
        assertEquals(1, selected(activity).adapter!!.itemCount)

        showAlbums(activity)
        tap(list(activity, R.id.rv_images), 0)
        // Clearing toasts shows that the message checked below comes from the album tap, not from
        // the earlier grid tap.
        ShadowToast.reset()
        tap(list(activity, R.id.rv_image_selected), 2)
        assertEquals("You can only select up to 1 photos", ShadowToast.getTextOfLatestToast())
        assertEquals(1, selected(activity).adapter!!.itemCount)
    }

    @Test
    fun applyOpensTheReviewWithThePaths() {
        val activity = open()
        val grid = list(activity, R.id.rv_images)
        tap(grid, 2)
        tap(grid, 0)
        assertEquals(listOf(photos[2], photos[0]), reviewPaths(activity))
    }

    @Test
    fun fromTheEditorApplyReturnsThePaths() {
        // Opened with INT_LIST_IMAGE_SIZE, Apply accepts a single photo. It finishes with
        // RESULT_OK and the chosen paths instead of opening the review.
        val activity = open { putExtra("INT_LIST_IMAGE_SIZE", 3) }
        tap(list(activity, R.id.rv_images), 4)
        apply(activity)
        assertTrue(activity.isFinishing)
        assertEquals(Activity.RESULT_OK, shadowOf(activity).resultCode)
        assertEquals(listOf(photos[4]), shadowOf(activity).resultIntent.getStringArrayListExtra("STRING_PATH_IMAGES"))
    }

    @Test
    fun backOnTheFirstPageClosesOrFromTheExportRestartsHome() {
        val plain = open()
        // The click time is cleared inside also, just before performClick, as tap does.
        page(plain).requireView().findViewById<View>(R.id.ib_back)!!.also { globalLastClickTime = 0 }.performClick()
        ShadowLooper.idleMainLooper()
        assertTrue(plain.isFinishing)

        // Opened with from set to EXPORT, Back starts MainActivity with FLAG_ACTIVITY_CLEAR_TASK
        // and finishes, instead of only finishing.
        val fromExport = open { putExtra("from", "EXPORT") }
        page(fromExport).requireView().findViewById<View>(R.id.ib_back)!!.also { globalLastClickTime = 0 }.performClick()
        ShadowLooper.idleMainLooper()
        val home = shadowOf(fromExport).nextStartedActivity
        assertEquals(com.bramerel.slideshow.photovideo.ui.activities.MainActivity::class.java.name, home.component!!.className)
        assertTrue(home.flags and Intent.FLAG_ACTIVITY_CLEAR_TASK != 0)
        assertTrue(fromExport.isFinishing)
    }
}
