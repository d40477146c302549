/*
 * Shows the slideshow's images in a horizontal list where the user picks one image and sets its
 * display time with a seek bar. Instances must come from newInstance, which fills the lateinit
 * list and image listener before the view is built. Tapping an item moves the highlight, forwards
 * the tap to the image listener and moves the seek bar to that image's stored time. Releasing the
 * seek bar reports the index and seconds to the EditClipFragmentListener. Tapping the slot after
 * the last image asks the host activity to pick more images, and those images are later passed to
 * reloadRecyclerView.
 */
package com.bramerel.slideshow.photovideo.ui.fragments

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.SeekBar
import android.widget.Toast
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.intuit.sdp.R
import com.bramerel.slideshow.photovideo.adapters.PhotoImageSlideAdapter
import com.bramerel.slideshow.photovideo.base.BaseFragment
import com.bramerel.slideshow.photovideo.databinding.LayoutFragmentEditClipBinding
import com.bramerel.slideshow.photovideo.entities.EDITCLIP
import com.bramerel.slideshow.photovideo.entities.ImageSlideObj
import com.bramerel.slideshow.photovideo.ui.activities.ChooseImageActivity
import com.bramerel.slideshow.photovideo.ui.activities.PhotoSlideShowActivity
import com.bramerel.slideshow.photovideo.utils.Constants
import com.bramerel.slideshow.photovideo.utils.SpaceItemDecorationHorizontal

class PhotoEditClipFragment :
    BaseFragment<LayoutFragmentEditClipBinding>() {

    private var indexClip = -1
    /**
     * Index of the highlighted image; the first image is selected when the list opens.
     */
    private var indexImage: Int = 0
    /**
     * Seconds last read from the seek bar; the adapter only gets this value when
     * applyUpdateDuration runs.
     */
    private var duration = 0f
    private var listener: EditClipFragmentListener? = null
    private lateinit var itemImageListener: PhotoImageSlideAdapter.ImageClickListener
    private lateinit var arrImage: ArrayList<ImageSlideObj>
    private lateinit var imageAdapter: PhotoImageSlideAdapter
    private lateinit var activity: PhotoSlideShowActivity

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // The cast throws if this fragment is hosted by any other activity.
        activity = requireActivity() as PhotoSlideShowActivity
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initView()
    }

    override fun getDataBinding(): LayoutFragmentEditClipBinding {
        return LayoutFragmentEditClipBinding.inflate(layoutInflater)
    }

    /**
     * Appends copies of the new images after copies of the current ones, refilling arrImage in
     * place so the same list object is handed to the adapter.
     */
    fun reloadRecyclerView(images: ArrayList<ImageSlideObj>) {
        val listArrTemp = ArrayList<ImageSlideObj>()
        for (image in arrImage) {
            listArrTemp.add(image.copyObject())
        }
        for (image in images) {
            listArrTemp.add(image.copyObject())
        }
        arrImage.clear()
        for (image in listArrTemp) {
            arrImage.add(image.copyObject())
        }
        imageAdapter.setList(arrImage)
    }

    override fun initView() {
        super.initView()
        initRCImage()
        initSeekBarDuration()
    }

    private fun initSeekBarDuration() {
        // Each seek bar step stands for half a second
        binding.sbDuration.setMarkerCount(8)
        binding.sbDuration.max = 8
        // Converts seconds to steps, truncating toward zero: 2.5 s gives 5 and 2.7 s also gives 5.
        // Values above 4 s are clamped by SeekBar to max 8.
        binding.sbDuration.progress = (arrImage[indexImage].timeDuration / 0.5).toInt()
        // The listener is attached after the first progress is set, so duration starts from that
        // step here.
        duration = binding.sbDuration.progress * 0.5f
        binding.sbDuration.setOnSeekBarChangeListener(object : SeekBar.OnSeekBarChangeListener {
            override fun onProgressChanged(seekBar: SeekBar?, progress: Int, fromUser: Boolean) {
                // Three steps give 1.5 s. This also fires when progress is set from code, so
                // duration follows the newly selected image.
                duration = (seekBar?.progress?.toFloat() ?: 0f) * 0.5f
            }

            override fun onStartTrackingTouch(seekBar: SeekBar?) {
            }

            override fun onStopTrackingTouch(seekBar: SeekBar?) {
                // Reports only when the finger is released, not on every step of the drag.
                listener?.onChangeDuration(indexImage, duration)
            }

        })
    }

    private fun initRCImage() {
        binding.rcImageEditClip.layoutManager =
            LinearLayoutManager(requireContext(), RecyclerView.HORIZONTAL, false)
        val itemDecoration =
            SpaceItemDecorationHorizontal(resources.getDimensionPixelSize(R.dimen._8sdp))
        binding.rcImageEditClip.addItemDecoration(itemDecoration)

        imageAdapter = PhotoImageSlideAdapter(requireContext(), object : PhotoImageSlideAdapter.ImageClickListener {
            override fun onClick(pos: Int) {

                // Editing is blocked while the preview video plays.
                if (activity.isVideoRunning) {
                    Toast.makeText(this@PhotoEditClipFragment.activity, com.bramerel.slideshow.photovideo.R.string.cannot_edit_video_when_play_video, Toast.LENGTH_SHORT).show()
                    return
                }
                if (indexImage == pos) {
                    return
                }
                // A position equal to the list size is the extra slot after the last image,
                // treated as the add button.
                if (pos == arrImage.size) {
                    // Caps the slideshow at 15 images. The current count is passed so the chooser
                    // knows how many are already used.
                    if (arrImage.size < 15) {
                        val intent = Intent(context, ChooseImageActivity::class.java)
                        intent.action = "ACTION_ADD_NEW_IMAGE"
                        intent.putExtra("INT_LIST_IMAGE_SIZE", arrImage.size)
                        // Started from the activity, so the result arrives in the activity's
                        // onActivityResult rather than here.
                        activity.startActivityForResult(intent, Constants.Code.REQUEST_CODE_ADD_IMAGE)
                    } else {
                        Toast.makeText(
                            context,
                            com.bramerel.slideshow.photovideo.R.string.only_select_up_to_15_photo, Toast.LENGTH_SHORT
                        ).show()
                    }

                } else {
                    imageAdapter.changeStatus(indexImage, pos)
                    indexImage = pos
                    itemImageListener.onClick(pos)
                    // Setting progress runs onProgressChanged but not onStopTrackingTouch, so the
                    // listener is not told about this change.
                    binding.sbDuration.progress = (arrImage[pos].timeDuration / 0.5).toInt()
                }
            }
        }, true)
        imageAdapter.setList(arrImage)
        // Uses -1 as the old position so the first highlight clears nothing.
        imageAdapter.changeStatus(-1, indexImage)
        binding.rcImageEditClip.adapter = imageAdapter
    }

    interface EditClipFragmentListener {
        fun onCLickEditClip(indexImage: Int, @EDITCLIP types: Int, color: Int?)
        fun changeBtnApply(text: String)
        fun onChangeColor(indexImage: Int, color: Int?)
        fun onChangeDuration(indexImage: Int, duration: Float)
    }

    companion object {
        fun newInstance(
            arr: ArrayList<ImageSlideObj>,
            listener: EditClipFragmentListener,
            imageListener: PhotoImageSlideAdapter.ImageClickListener,
        ): PhotoEditClipFragment {
            val f = PhotoEditClipFragment()
            f.listener = listener

            // Stores copyObject results instead of the caller's items.
            f.arrImage = arrayListOf()
            for (image in arr) {
                f.arrImage.add(image.copyObject())
            }
            f.itemImageListener = imageListener
            return f
        }
    }

    /**
     * The duration returned may not yet have been applied to the adapter.
     */
    fun getCurrentDurationImage(): Pair<Int, Float> {
        return Pair(indexImage, duration)
    }

    fun applyUpdateDuration(){
        imageAdapter.changeDuration(indexImage, duration)
    }
}
