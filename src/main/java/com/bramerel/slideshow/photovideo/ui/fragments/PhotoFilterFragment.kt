/*
 * Lets the user pick a filter for each slide image using two horizontal lists: rcImage chooses
 * which image is being edited, and rcTop applies a filter to that image. indexImage and fromFilter
 * hold the selected image and the highlighted filter position, and both click handlers keep them
 * in step and report each change through FilterFragmentListener. While the host activity reports a
 * video playing, both handlers only show a toast. initRCFilter must run before initRCImage,
 * because initRCImage uses adapterFilter.
 */
package com.bramerel.slideshow.photovideo.ui.fragments

import android.content.Context
import android.os.Bundle
import android.view.View
import android.widget.Toast
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.bramerel.slideshow.photovideo.R
import com.bramerel.slideshow.photovideo.adapters.PhotoFilterAdapter
import com.bramerel.slideshow.photovideo.adapters.PhotoImageSlideAdapter
import com.bramerel.slideshow.photovideo.base.BaseFragment
import com.bramerel.slideshow.photovideo.databinding.LayoutFragmentTransitionFilterBinding
import com.bramerel.slideshow.photovideo.entities.FILTER
import com.bramerel.slideshow.photovideo.entities.ImageSlideObj
import com.bramerel.slideshow.photovideo.ui.activities.PhotoSlideShowActivity
import com.bramerel.slideshow.photovideo.utils.InitData
import com.bramerel.slideshow.photovideo.utils.SpaceItemDecorationHorizontal

class PhotoFilterFragment : BaseFragment<LayoutFragmentTransitionFilterBinding>() {
    companion object {
        /**
         * Fills arrImage with the result of copyObject for each entry. The listener is set on the
         * instance rather than passed as an argument, so it is lost if the system recreates the
         * fragment; every call on it is null-safe.
         */
        fun newInstance(arr: ArrayList<ImageSlideObj>, listener: FilterFragmentListener): PhotoFilterFragment {
            val fragment = PhotoFilterFragment()
            fragment.listener = listener
            arr.forEach {
                fragment.arrImage.add(it.copyObject())
            }
            return fragment
        }
    }

    private var listener: FilterFragmentListener? = null
    private var indexImage = 0
    /**
     * Position in listFilter of the highlighted filter. It stays -1 until initRCFilter selects the
     * first image's filter.
     */
    private var fromFilter = -1
    private lateinit var imageAdapter: PhotoImageSlideAdapter
    private lateinit var adapterFilter: PhotoFilterAdapter
    private val arrImage = ArrayList<ImageSlideObj>()
    private val listFilter = InitData.initFilter()
    /**
     * Set only when the host is PhotoSlideShowActivity. When it is null, the isVideoRunning checks
     * read false and clicks go ahead.
     */
    private var activity: PhotoSlideShowActivity? = null

    interface FilterFragmentListener {
        fun onClickImage(indexImage: Int)
        fun onDestroyView()
        fun onChangeFilter(indexImage: Int, indexFilter: Int ,thumb : String?, resFragment: Int)
        fun onShowIap()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initView()
    }


    override fun getDataBinding(): LayoutFragmentTransitionFilterBinding {
        return LayoutFragmentTransitionFilterBinding.inflate(layoutInflater)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Resets the selection so it matches the index 0 that initRCImage reports when the view is
        // built again.
        indexImage = 0
        listener?.onDestroyView()
    }

    override fun initView() {
        initRCFilter()
        initRCImage()

    }


    private fun initRCFilter() {
        binding.rcTop.layoutManager = LinearLayoutManager(requireContext(), LinearLayoutManager.HORIZONTAL, false)
        adapterFilter = PhotoFilterAdapter(requireContext(), listFilter, object : PhotoFilterAdapter.ItemListener {
            override fun onClickItem(pos: Int) {
                if(activity?.isVideoRunning == true){
                    Toast.makeText(activity, R.string.cannot_edit_video_when_play_video, Toast.LENGTH_SHORT).show()
                }else{
                    when (listFilter[pos].type) {
                        FILTER.CANDY, FILTER.FILM, FILTER.WISH, FILTER.OLD, FILTER.WARM -> {
                            // Tapping the filter that is already highlighted does nothing.
                            // Example: fromFilter 2, image 1 selected, tap 5: image 1 gets filter
                            // 5, the listener receives (1, 5, thumb, resFragment), the highlight
                            // moves from 2 to 5, and fromFilter becomes 5.
                            if (fromFilter != pos) {
                                val obj = adapterFilter.getItem(pos)
                                imageAdapter.changeFilter(indexImage, obj.type, pos)
                                listener?.onChangeFilter(indexImage, pos,obj.thumb,obj.resFragment)
                                adapterFilter.changeStatus(fromFilter, pos)
                                fromFilter = pos
                            }
                        }
                        else -> {
                            if (fromFilter != pos) {
                                val obj = adapterFilter.getItem(pos)
                                imageAdapter.changeFilter(indexImage, obj.type, pos)
                                listener?.onChangeFilter(indexImage, pos,obj.thumb,obj.resFragment)
                                adapterFilter.changeStatus(fromFilter, pos)
                                fromFilter = pos
                            }
                        }
                    }
                }

            }

        })
        // Requires arrImage to be non-empty, because reading index 0 of an empty list throws.
        // Highlights the first image's saved filter and scrolls to it.
        arrImage[0].status = true
        adapterFilter.changeStatus(fromFilter, arrImage[0].indexFilter)
        fromFilter = arrImage[0].indexFilter
        binding.rcTop.scrollToPosition(fromFilter)
        binding.rcTop.adapter = adapterFilter
    }

    private fun initRCImage() {
        binding.rcImage.layoutManager = LinearLayoutManager(requireContext(), LinearLayoutManager.HORIZONTAL, false)
        // Added once, so a reload keeps the same gaps.
        if (binding.rcImage.itemDecorationCount == 0) binding.rcImage.addItemDecoration(SpaceItemDecorationHorizontal(resources.getDimensionPixelSize(com.intuit.sdp.R.dimen._8sdp)))
        imageAdapter = PhotoImageSlideAdapter(requireContext(), object : PhotoImageSlideAdapter.ImageClickListener {
            override fun onClick(pos: Int) {
                if(activity?.isVideoRunning == true){
                    Toast.makeText(activity, R.string.cannot_edit_video_when_play_video, Toast.LENGTH_SHORT).show()
                }else{
                    // Example: indexImage 0, tap image 3 whose indexFilter is 4: the image
                    // highlight moves from 0 to 3, the filter highlight moves to 4, rcTop scrolls
                    // there, and the listener receives onClickImage(3).
                    if (indexImage != pos) {
                        imageAdapter.changeStatus(indexImage, pos)
                        val obj = imageAdapter.getItem(pos)
                        indexImage = pos
                        adapterFilter.changeStatus(fromFilter, obj.indexFilter)
                        fromFilter = obj.indexFilter
                        binding.rcTop.scrollToPosition(fromFilter)
                        listener?.onClickImage(pos)
                    }
                }

            }
        })
        // Every run, including from reloadImageList, re-selects the first image's filter and
        // reports index 0, which indexImage follows.
        indexImage = 0
        arrImage[0].status = true
        // Highlights the first image's filter again. This matters when reloadImageList runs after
        // another image and filter were selected.
        adapterFilter.changeStatus(fromFilter, arrImage[0].indexFilter)
        fromFilter = arrImage[0].indexFilter
        binding.rcTop.scrollToPosition(fromFilter)
        listener?.onClickImage(0)
        imageAdapter.setList(arrImage)
        binding.rcImage.adapter = imageAdapter


    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        if (context is PhotoSlideShowActivity) {
            activity = context
        }
    }


    /**
     * The parameter shadows the field, so this. refers to the stored list. The adapter is rebuilt
     * and the selection goes back to the first image. adapterFilter and the view must already
     * exist, so call this only after onViewCreated.
     */
    fun reloadImageList(arrImage: ArrayList<ImageSlideObj>) {
        this.arrImage.clear()
        arrImage.forEach {
            this.arrImage.add(it.copyObject())
        }
        initRCImage()
    }
}
