/*
 * Lets the user review the picked image paths in a three-column grid, reorder them by dragging,
 * and continue to the slideshow editor. The path list arrives under STRING_PATH_IMAGES, which the
 * companion start writes, and lives in the adapter's list. The drag callback reorders that list,
 * onActivityResult appends to it, and the ratio dialog's callback sends it on. The apply button is
 * enabled or greyed out on every onResume, so a storage permission granted while the screen was
 * paused takes effect on return. Confirming the ratio dialog starts PhotoSlideShowActivity with
 * the current order and finishes this screen.
 */
package com.bramerel.slideshow.photovideo.ui.activities

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Intent
import android.graphics.Color
import android.os.Build
import android.os.Bundle
import androidx.core.view.ViewCompat
import androidx.core.view.WindowCompat
import androidx.core.view.WindowInsetsCompat
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.ItemTouchHelper
import androidx.recyclerview.widget.RecyclerView
import com.bramerel.slideshow.photovideo.R
import com.bramerel.slideshow.photovideo.adapters.PhotoImageSelectedAdapter
import com.bramerel.slideshow.photovideo.base.BaseActivity
import com.bramerel.slideshow.photovideo.databinding.LayoutAcitivyReviewImageBinding
import com.bramerel.slideshow.photovideo.ui.dialogs.RatioDialog
import com.bramerel.slideshow.photovideo.utils.Constants
import com.bramerel.slideshow.photovideo.utils.PermissionUtils
import com.bramerel.slideshow.photovideo.utils.SpaceItemDecorationHorizontal

@SuppressLint("NotifyDataSetChanged")
class PhotoReviewActivity : BaseActivity() {

    private lateinit var binding: LayoutAcitivyReviewImageBinding

    private lateinit var imageSelectedAdapter: PhotoImageSelectedAdapter




    override fun observeViewModel() {

    }


    override fun initViewBinding() {
        binding = LayoutAcitivyReviewImageBinding.inflate(layoutInflater)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)

        // This extra is required; if it is missing, the !! throws NullPointerException.
        val pathImages = intent.getStringArrayListExtra("STRING_PATH_IMAGES")!!
        initRecyclerViewImageSelected(pathImages)

        binding.btApply.setOnClickListener {
            showDialogChooseRatio()
        }

        binding.ibBack.setOnClickListener {
            finish()
        }

        // Edge-to-edge on API 35+: pad the root by the status bar height
        if (Build.VERSION.SDK_INT >= 35) {
            WindowCompat.setDecorFitsSystemWindows(window, false)
            ViewCompat.setOnApplyWindowInsetsListener(binding.root) { view, insets ->
                val statusBarHeight = insets
                    .getInsets(WindowInsetsCompat.Type.statusBars())
                    .top
                view.setPadding(0, statusBarHeight, 0, 0)
                insets
            }
        }
    }



    override fun onResume() {
        super.onResume()
        val isPermissionGranted =
            PermissionUtils.permissionGranted(this, Constants.storagePermission)
        if (isPermissionGranted) {

            // Restoring the drawable here undoes the flat grey set in the other branch when
            // permission is granted later.
            binding.btApply.setBackgroundResource(R.drawable.bagr_button_solid_round_corner_1)
            binding.btApply.isEnabled = true
            binding.btApply.isClickable = true
        } else {
            binding.btApply.isEnabled = false
            binding.btApply.isClickable = false
            // setBackgroundColor replaces the rounded drawable with a flat grey.
            binding.btApply.setBackgroundColor(
                Color.parseColor("#909090")
            )
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        // Both conditions must hold, and any other result goes to super. A matching result with no
        // extras, or without the key, is dropped without calling super.
        if (resultCode == RESULT_OK && requestCode == 1122) {
            if (data != null && data.extras != null) {
                if (data.extras!!.getStringArrayList("STRING_PATH_IMAGES") != null) {
                    val pathImage = data.getStringArrayListExtra("STRING_PATH_IMAGES")!!
                    // New paths are appended after the existing ones, so any order the user
                    // dragged earlier is kept.
                    imageSelectedAdapter.list.addAll(pathImage)
                    imageSelectedAdapter.notifyDataSetChanged()
                }
            }
        } else
            super.onActivityResult(requestCode, resultCode, data)
    }

    private fun initRecyclerViewImageSelected(pathImages: ArrayList<String>) {
        // With three columns, an item's neighbours lie left, right, above and below, which is why
        // drag is allowed in all four directions below.
        binding.rcImageSelected.layoutManager = GridLayoutManager(this, 3)
        binding.rcImageSelected.addItemDecoration(
            SpaceItemDecorationHorizontal(
                resources.getDimensionPixelSize(com.intuit.sdp.R.dimen._3sdp)
            )
        )
        imageSelectedAdapter =
            PhotoImageSelectedAdapter(
                false,
                pathImages,
                object : PhotoImageSelectedAdapter.Callback {
                    override fun onRemoveClicked(item: String, pos: Int) {

                    }
                })
        binding.rcImageSelected.adapter = imageSelectedAdapter;

        val callback = object : ItemTouchHelper.Callback() {
            override fun getMovementFlags(
                recyclerView: RecyclerView,
                viewHolder: RecyclerView.ViewHolder
            ): Int {
                var drag = ItemTouchHelper.UP or
                        ItemTouchHelper.DOWN or
                        ItemTouchHelper.START or
                        ItemTouchHelper.END;
                // Only drag flags are set and swipe stays zero, so ItemTouchHelper never swipes
                // items and onSwiped is never called.
                return makeFlag(
                    ItemTouchHelper.ACTION_STATE_DRAG,
                    drag
                )
            }

            override fun onMove(
                recyclerView: RecyclerView,
                viewHolder: RecyclerView.ViewHolder,
                target: RecyclerView.ViewHolder
            ): Boolean {
                // The item is moved in the list, as notifyItemMoved shows it, before the adapter is
                // notified so rebinding reads the new order. For example, dragging A one cell right
                // in [A,B,C] gives [B,A,C], and onto C gives [B,C,A].
                imageSelectedAdapter.list.add(
                    target.adapterPosition,
                    imageSelectedAdapter.list.removeAt(viewHolder.adapterPosition)
                )
                imageSelectedAdapter.notifyItemMoved(
                    viewHolder.adapterPosition,
                    target.adapterPosition
                )
                // Returning true tells ItemTouchHelper the move was applied, so it keeps calling
                // onMove as the drag crosses further cells.
                return true
            }

            override fun onSwiped(viewHolder: RecyclerView.ViewHolder, direction: Int) {

            }

        }
        val itemTouchHelper = ItemTouchHelper(callback)
        itemTouchHelper.attachToRecyclerView(binding.rcImageSelected)
    }

    private fun showDialogChooseRatio() {
        val ratioDialog = RatioDialog(this, object : RatioDialog.CallBack {

            override fun onSaveRatio() {
                // The list is read only when the user confirms, so it carries any reordering and
                // appended images up to that moment.
                val intent = Intent(this@PhotoReviewActivity, PhotoSlideShowActivity::class.java)
                intent.putStringArrayListExtra(
                    "STRING_PATH_IMAGES", imageSelectedAdapter.list
                )
                startActivity(intent)
                // Finishing removes this screen from the back stack, so pressing back in the
                // slideshow editor skips it.
                finish()
            }
        })
        ratioDialog.show()
    }

    companion object {
        fun start(fromActivity: Activity, pathImages: ArrayList<String>) {
            val intent = Intent(fromActivity, PhotoReviewActivity::class.java)
            // The key must match the one onCreate reads, or onCreate throws at the !!.
            intent.putStringArrayListExtra("STRING_PATH_IMAGES", pathImages)
            fromActivity.startActivity(intent)
        }
    }
}
