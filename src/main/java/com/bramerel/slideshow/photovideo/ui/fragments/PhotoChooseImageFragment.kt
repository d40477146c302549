/*
 * Lets the user pick photos from one album, decoded from a JSON fragment argument, into a
 * selection shared through an activity-scoped ViewModel. The local listSelected is the working
 * copy: every click or removal edits it and then pushes an immutable snapshot to the ViewModel,
 * whose selected-list stream drives the adapter's highlighting. initView must run before the
 * observers fire, since they use listImagesAdapter.
 */
package com.bramerel.slideshow.photovideo.ui.fragments

import android.widget.Toast
import androidx.fragment.app.activityViewModels
import androidx.navigation.fragment.findNavController
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.bramerel.slideshow.photovideo.R
import com.bramerel.slideshow.photovideo.adapters.PhotoImageAdapter
import com.bramerel.slideshow.photovideo.base.BaseFragment
import com.bramerel.slideshow.photovideo.databinding.LayoutFragmentChooseImageBinding
import com.bramerel.slideshow.photovideo.entities.AlbumObject
import com.bramerel.slideshow.photovideo.utils.setOnClickWithDebounce
import com.bramerel.slideshow.photovideo.viewmodel.ChooseImagesViewModel

class PhotoChooseImageFragment : BaseFragment<LayoutFragmentChooseImageBinding>(){

    private lateinit var listImagesAdapter : PhotoImageAdapter
    /**
     * Count of images already in the project, fed by the ViewModel and added to listSelected.size
     * when checking the 15-photo cap.
     */
    private var size : Int = 0

    private val listImages : ArrayList<AlbumObject> = ArrayList()
    private val listSelected: ArrayList<AlbumObject> = ArrayList()
    private var isFirstOpen = true

    /**
     * Scoped to the hosting activity, so other screens in it share this selection state.
     */
    private val viewModel : ChooseImagesViewModel by activityViewModels()


    override fun getDataBinding(): LayoutFragmentChooseImageBinding {
        return LayoutFragmentChooseImageBinding.inflate(layoutInflater)
    }

    override fun addObservers() {
        super.addObservers()
        viewModel.uiListImagesSizeLiveData.observe(this) { size = it }
        // The event carries a path and a position, and the position is used as an index into
        // listSelected.
        viewModel.uiRemovePosLiveData.observe(this) { (item, pos) ->
            val mainListIndex = listImagesAdapter.list.indexOfFirst { it.path == item }
            if (mainListIndex >= -1) {
                listSelected.removeAt(pos)
                viewModel.setListSelected(listSelected.toList())
            }
        }

        viewModel.uiListSelectedLiveData.observe(this){
            it?.let {
                // Only the first emission seeds listSelected; later emissions echo this fragment's
                // own pushes and just refresh the adapter's selection set.
                if(isFirstOpen){
                    listSelected.clear()
                    listSelected.addAll(it)
                    isFirstOpen = false
                }
                listImagesAdapter.updateSelectedList(it.toSet())
            }
        }

    }


    override fun initView() {
        super.initView()
        // Expected to hold a JSON array of AlbumObject.
        val jsonList = arguments?.getString("KEY_SELECTED_ALBUM")
        // Convert the JSON string back to the album list using Gson
        val gson = Gson()
        val type = object : TypeToken<List<AlbumObject>>() {}.type
        val tempList: List<AlbumObject> = gson.fromJson(jsonList, type)

        listImages.clear()
        listImages.addAll(tempList)

        listImagesAdapter = PhotoImageAdapter(object : PhotoImageAdapter.Callback{
            override fun onImageClicked(
                albumObject: AlbumObject,
                pos: Int
            ) {
                // At most 15 photos, with those the project already holds, can be selected; a
                // click at the cap shows a toast and adds nothing.
                if(listSelected.size + size >= 15){
                    // The argument is the slots left; for example, with size 10 the message offers
                    // 5.
                    val message = String.format(
                            requireContext().getString(R.string.only_select_up_to_15_photo),
                            15 - size // Provide the formatting argument
                        )
                    Toast.makeText(requireContext(),message,Toast.LENGTH_SHORT).show()
                } else {
                    listSelected.add(listImagesAdapter.list[pos])
                    viewModel.setListSelected(listSelected.toList())
                }
            }

            override fun onRemoveImage(
                albumObject: AlbumObject,
                position: Int
            ) {
                // Finds the first entry whose path matches exactly (case-sensitive); with no
                // match, index stays -1 and nothing changes.
                var index: Int = -1
                for(i in  0..listSelected.size-1){
                    val item = listSelected[i]
                    if(item.path.equals(albumObject.path,ignoreCase = false)){
                        index = i
                        break
                    }
                }
                if(index > -1) {
                    listSelected.removeAt(index)
                    viewModel.setListSelected(listSelected.toList())
                }
            }

        })
        // Hands the adapter a new ArrayList built from listImages rather than listImages itself.
        listImagesAdapter.updateList(ArrayList(listImages))

        setupRecyclerView()

    }

    private fun setupRecyclerView() {
        binding.rvImageSelected.adapter = listImagesAdapter
    }


    override fun addEvent() {
        super.addEvent()
        // Debounced so rapid taps don't call navigateUp more than once.
        binding.ibBack.setOnClickWithDebounce {
            findNavController().navigateUp()
        }
    }
}
