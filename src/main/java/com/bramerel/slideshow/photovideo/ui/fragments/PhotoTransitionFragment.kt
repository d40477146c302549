/*
 * Shows two horizontal lists, a row of transitions above and a row of slide images below, and
 * keeps them in step: picking an image highlights the transition stored on it, and picking a
 * transition writes it onto the selected image. fromTransition and indexImage hold the current
 * selection in each list and are passed as the old position to each adapter's changeStatus so the
 * previous highlight can be cleared. Choices go to the TransitionFragmentListener, and edits are
 * refused with a toast while the host activity reports the video as running. Transition thumbnails
 * load on a background thread and are pushed into the top adapter one at a time. initRCTransition
 * must run before initRCImage, because the image setup uses the transition adapter.
 */
package com.bramerel.slideshow.photovideo.ui.fragments

import android.content.Context
import android.graphics.Bitmap
import android.os.AsyncTask
import android.os.Bundle
import android.view.View
import android.widget.Toast
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.bramerel.slideshow.photovideo.R
import com.bramerel.slideshow.photovideo.adapters.PhotoImageSlideAdapter
import com.bramerel.slideshow.photovideo.adapters.PhotoTransitionAdapter
import com.bramerel.slideshow.photovideo.base.BaseFragment
import com.bramerel.slideshow.photovideo.databinding.LayoutFragmentTransitionFilterBinding
import com.bramerel.slideshow.photovideo.entities.ImageSlideObj
import com.bramerel.slideshow.photovideo.entities.TRANSITION
import com.bramerel.slideshow.photovideo.entities.TransitionObj
import com.bramerel.slideshow.photovideo.ui.activities.PhotoSlideShowActivity
import com.bramerel.slideshow.photovideo.utils.AssetReader
import com.bramerel.slideshow.photovideo.utils.InitData
import com.bramerel.slideshow.photovideo.utils.SpaceItemDecorationHorizontal

class PhotoTransitionFragment() : BaseFragment<LayoutFragmentTransitionFilterBinding>() {
    private var listener: TransitionFragmentListener? = null
    /**
     * Holds the results of copyObject rather than the caller's objects, so status and transition
     * changes made here go into this fragment's own list.
     */
    private val arrImage: ArrayList<ImageSlideObj> = ArrayList()
    /**
     * -1 means no transition is highlighted yet, and it is the first old position handed to
     * changeStatus.
     */
    private var fromTransition = -1
    private var indexImage = 0
    /**
     * Set in onAttach only when the host is a PhotoSlideShowActivity, otherwise it stays null.
     */
    private var activity: PhotoSlideShowActivity? = null

    private lateinit var adapter: PhotoTransitionAdapter
    private lateinit var imageAdapter: PhotoImageSlideAdapter

    /**
     * Runs on the main thread from onProgressUpdate; the index is the position in adapter.arr,
     * because the task walks that list in order.
     */
    private val loadThumbListener = object : LoadThumbListener {
        override fun updateBitmap(pair: Pair<Int, Bitmap>) {
            adapter.updateThumbs(pair.first, pair.second)
        }
    }

    companion object {
        fun newInstance(
            arr: ArrayList<ImageSlideObj>,
            listener: TransitionFragmentListener
        ): PhotoTransitionFragment {
            // The listener is set on the instance and the images are copied into arrImage before
            // the fragment is returned.
            val fragment = PhotoTransitionFragment()
            fragment.listener = listener
            arr.forEach {
                fragment.arrImage.add(it.copyObject())
            }
            return fragment
        }


    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initView()
    }


    override fun getDataBinding(): LayoutFragmentTransitionFilterBinding {
        return LayoutFragmentTransitionFilterBinding.inflate(
            layoutInflater
        )
    }

    /**
     * Resets the selection so a recreated view starts again from the first image with no prior
     * transition highlight.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        listener?.onDestroyView()
        indexImage = 0
        fromTransition = -1
    }

    override fun initView() {
        initRCTransition()
        initRCImage()
    }

    private fun initRCTransition() {
        binding.rcTop.layoutManager = LinearLayoutManager(requireContext(), RecyclerView.HORIZONTAL, false)

        val listTransition = InitData.initTransition()
        adapter = PhotoTransitionAdapter(requireContext(), listTransition, object : PhotoTransitionAdapter.ItemListener {
            override fun onClickItem(pos: Int) {
                if (activity!!.isVideoRunning) {
                    Toast.makeText(
                        activity,
                        R.string.cannot_edit_video_when_play_video,
                        Toast.LENGTH_SHORT
                    ).show()
                } else {
                    // Both branches run the same steps.
                    when (listTransition[pos].type) {
                        TRANSITION.SHAKE, TRANSITION.WATER_DROP, TRANSITION.RIPPLE, TRANSITION.PINWHEEL, TRANSITION.DOORWAY -> {
                            // Tapping the already highlighted transition does nothing, so no
                            // duplicate callback fires.
                            if (fromTransition == pos) return
                            val obj = adapter.getItem(pos)
                            // Saves the type and list position on the selected image, so a later
                            // tap on that image finds pos through indexTransition and highlights
                            // it again.
                            imageAdapter.changeTransition(indexImage, obj.type, pos)
                            listener?.onClickTransition(
                                indexImage, pos,
                                obj.path, obj.resFragment
                            )
                            adapter.changeStatus(fromTransition, pos)
                            fromTransition = pos
                        }

                        else -> {
                            if (fromTransition == pos) return
                            val obj = adapter.getItem(pos)
                            imageAdapter.changeTransition(indexImage, obj.type, pos)
                            listener?.onClickTransition(
                                indexImage, pos,
                                obj.path, obj.resFragment
                            )
                            adapter.changeStatus(fromTransition, pos)
                            fromTransition = pos
                        }
                    }
                }
            }
        })
        // The first transition starts selected: with fromTransition at -1 the call is
        // changeStatus(-1, 0), and then fromTransition becomes 0. initRCImage moves it to the
        // first image's own transition right after.
        listTransition[0].status = true
        adapter.changeStatus(fromTransition, 0)
        fromTransition = 0
        // The thread pool executor lets this load run without waiting behind other AsyncTasks.
        LoaderThumbTransitionTask(loadThumbListener).executeOnExecutor(
            AsyncTask.THREAD_POOL_EXECUTOR, adapter.arr
        )
        binding.rcTop.adapter = adapter
    }

    private fun initRCImage() {
        binding.rcImage.layoutManager = LinearLayoutManager(requireContext(), RecyclerView.HORIZONTAL, false)
        binding.rcImage.addItemDecoration(
            SpaceItemDecorationHorizontal(
                resources.getDimensionPixelSize(
                    com.intuit.sdp.R.dimen._8sdp
                )
            )
        )
        imageAdapter = PhotoImageSlideAdapter(requireContext(), object : PhotoImageSlideAdapter.ImageClickListener {
            override fun onClick(pos: Int) {
                if (activity?.isVideoRunning == true) {
                    Toast.makeText(
                        activity,
                        R.string.cannot_edit_video_when_play_video,
                        Toast.LENGTH_SHORT
                    )
                        .show()
                } else {
                    // Example: image 0 is selected with transition 0, and the user taps image 2,
                    // whose indexTransition is 4. This gives imageAdapter.changeStatus(0, 2),
                    // indexImage = 2, adapter.changeStatus(0, 4), fromTransition = 4, a scroll to
                    // position 4, and then onClickImage(2).
                    if (indexImage == pos) return
                    imageAdapter.changeStatus(indexImage, pos)
                    val transitionPos = imageAdapter.getItem(pos).indexTransition
                    indexImage = pos
                    adapter.changeStatus(fromTransition, transitionPos)
                    fromTransition = transitionPos
                    binding.rcTop.scrollToPosition(fromTransition)
                    listener?.onClickImage(pos)
                }
            }
        })
        // Requires at least one image; an empty arrImage throws here.
        arrImage[0].status = true

        val transitionPos = arrImage[0].indexTransition
        adapter.changeStatus(fromTransition, transitionPos)
        fromTransition = transitionPos
        binding.rcTop.scrollToPosition(fromTransition)
        listener?.onClickImage(0)
        imageAdapter.setList(arrImage)
        binding.rcImage.adapter = imageAdapter
    }


    /**
     * Replaces the list with new copies but leaves indexImage and fromTransition as they were.
     */
    fun reloadRecyclerView(images: ArrayList<ImageSlideObj>) {
        arrImage.clear()
        images.forEach {
            arrImage.add(it.copyObject())
        }
        imageAdapter.setList(arrImage)
    }

    // Reads transition thumbnails from assets in the background and hands each one to the listener,
    // stopping once the fragment is detached
    inner class LoaderThumbTransitionTask(private val listener: LoadThumbListener) :
        AsyncTask<ArrayList<TransitionObj>, Pair<Int, Bitmap>, Boolean>() {
        override fun doInBackground(vararg params: ArrayList<TransitionObj>): Boolean {
            params[0].forEachIndexed { index, transitionObj ->
                val bitmap = AssetReader.readBitmapFromAsset(context ?: return false, transitionObj.thumb)
                publishProgress(Pair(index, bitmap))
            }
            return true
        }

        override fun onProgressUpdate(vararg values: Pair<Int, Bitmap>) {
            // Only the first value is read, since each publishProgress call passes a single pair.
            listener.updateBitmap(values[0])
        }
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        when (context) {
            is PhotoSlideShowActivity -> {
                activity = context
            }
        }
    }

    interface TransitionFragmentListener {

        fun onClickTransition(
            index: Int,
            indexTransition: Int,
            thumb: String?,
            resFragment: Int
        )

        fun onClickImage(index: Int)

        fun onShowIap()
        fun onDestroyView()
    }

    interface LoadThumbListener {
        fun updateBitmap(pair: Pair<Int, Bitmap>)
    }
}
