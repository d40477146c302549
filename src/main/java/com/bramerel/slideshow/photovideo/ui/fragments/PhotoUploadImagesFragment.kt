/*
 * Lets the user pick photos from two tabs, a grid of all images and a list of albums, both shown
 * in one RecyclerView whose adapter is swapped when the tab changes. Selection state lives in the
 * activity-scoped ChooseImagesViewModel: image clicks add to or remove from a local list, a copy
 * is pushed back through setListSelected, and the uiListSelectedLiveData observer then refreshes
 * the adapter's highlighted set. Tapping an album looks up its images in the gallery map received
 * from the view model, serializes them to JSON and navigates to the album screen. imageAdapter is
 * lateinit, so the observers and changeTab rely on initView having already run.
 */
package com.bramerel.slideshow.photovideo.ui.fragments

import android.content.res.Resources
import android.graphics.drawable.Drawable
import android.graphics.drawable.InsetDrawable
import android.os.Bundle
import android.view.View
import android.widget.Toast
import androidx.core.content.ContextCompat
import androidx.fragment.app.activityViewModels
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.GridLayoutManager
import com.google.android.material.tabs.TabLayout
import com.google.gson.Gson
import com.bramerel.slideshow.photovideo.R
import com.bramerel.slideshow.photovideo.adapters.PhotoImageAdapter
import com.bramerel.slideshow.photovideo.adapters.PhotoListAlbumAdapter
import com.bramerel.slideshow.photovideo.base.BaseFragment
import com.bramerel.slideshow.photovideo.databinding.LayoutFragmentUploadImagesBinding
import com.bramerel.slideshow.photovideo.entities.AlbumObject
import com.bramerel.slideshow.photovideo.utils.setOnClickWithDebounce
import com.bramerel.slideshow.photovideo.viewmodel.ChooseImagesViewModel

class PhotoUploadImagesFragment : BaseFragment<LayoutFragmentUploadImagesBinding>() {

    private val viewModel: ChooseImagesViewModel by activityViewModels()

    /**
     * Count received from uiListImagesSizeLiveData; each emission also resets the grid layout
     * manager.
     */
    private var size = 0

    private var listAlbumsAdapter: PhotoListAlbumAdapter? = null

    private lateinit var imageAdapter: PhotoImageAdapter

    /**
     * Local mirror of the selection; removal matches by path and drops only the first match.
     */
    private val listSelected: ArrayList<AlbumObject> = ArrayList()

    /**
     * Album images keyed by idAlbum; stays null until hashMapGalleryLiveData emits, so album taps
     * before then do not navigate.
     */
    private var hashMap: HashMap<String, ArrayList<AlbumObject>>? = null

    override fun getDataBinding(): LayoutFragmentUploadImagesBinding {
        return LayoutFragmentUploadImagesBinding.inflate(layoutInflater)
    }

    override fun addObservers() {
        super.addObservers()

        viewModel.uiListImagesSizeLiveData.observe(this) {
            size = it
            initRecyclerViewImage()
        }

        viewModel.uiListSelectedLiveData.observe(this) {
            // A null or empty emission leaves listSelected and the adapter's highlighted set as
            // they were.
            if (!it.isNullOrEmpty()) {
                listSelected.clear()
                listSelected.addAll(it)
                val tempList: Set<AlbumObject> = it.toSet()
                imageAdapter.updateSelectedList(tempList)
            }
        }

        viewModel.listAlbumLiveData.observe(this) {
            listAlbumsAdapter?.setListAlbum(ArrayList(it))
        }

        viewModel.listImageLiveData.observe(this) {
            imageAdapter.updateList(ArrayList(it))
            if (it.isEmpty()) {
                binding.tvNoData.visibility = View.VISIBLE
            } else {
                binding.tvNoData.visibility = View.GONE
            }
            // Reapplies the current selection after the adapter's list has been replaced.
            imageAdapter.updateSelectedList(listSelected.toSet())
        }

        viewModel.hashMapGalleryLiveData.observe(this) {
            hashMap = it
        }

        // Restores the tab stored in the view model, which is activity-scoped and so keeps the
        // value when this fragment is recreated.
        changeTab(viewModel.indexTab)
    }

    override fun initView() {
        super.initView()
        setTabView()
        setAllImagesAdapter()
        setAlbumAdapter()
    }

    private fun setAllImagesAdapter() {
        imageAdapter = PhotoImageAdapter(object : PhotoImageAdapter.Callback {
            override fun onImageClicked(albumObject: AlbumObject, pos: Int) {
                // Selection is capped at 15 together with the size last received from
                // uiListImagesSizeLiveData; the toast's format argument is 15 minus that size.
                if (listSelected.size + size >= 15) {
                    Toast.makeText(
                        requireContext(),
                        String.format(getString(R.string.only_select_up_to_15_photo), 15 - size),
                        Toast.LENGTH_SHORT
                    ).show()
                } else {
                    // Takes the item from the adapter's list at pos rather than the albumObject
                    // argument.
                    listSelected.add(imageAdapter.list[pos])
                    viewModel.setListSelected(listSelected.toList())
                }
            }

            override fun onRemoveImage(albumObject: AlbumObject, position: Int) {
                var index = -1
                // Path comparison is case-sensitive; if no entry matches, nothing changes and the
                // view model is not updated.
                for ((indexItem, i) in listSelected.withIndex()) {
                    if (i.path.equals(albumObject.path, ignoreCase = false)) {
                        index = indexItem
                        break
                    }
                }
                if (index > -1) {
                    listSelected.removeAt(index)
                    viewModel.setListSelected(listSelected.toList())
                }
            }

        })
    }

    private fun setAlbumAdapter() {
        listAlbumsAdapter = PhotoListAlbumAdapter(requireContext(),
            object : PhotoListAlbumAdapter.Callback {
                override fun onClickAlbum(albumObject: AlbumObject, position: Int) {
                    val tempList = hashMap?.get(albumObject.idAlbum)
                    // update all image before when go to album
                    viewModel.listImageLiveData.postValue(imageAdapter.list)
                    // A missing or empty album causes no navigation.
                    if (!tempList.isNullOrEmpty()) {
                        // The album's images are passed as a JSON string under KEY_SELECTED_ALBUM.
                        val tempListString = Gson().toJson(tempList)
                        val tempBundle = Bundle()
                        tempBundle.putString("KEY_SELECTED_ALBUM", tempListString)
                        findNavController().navigate(R.id.action_overview_images_to_images_in_album,
                            tempBundle)
                    }
                }

            })
    }

    private fun setTabView() {
        binding.tlTypePhoto.addTab(binding.tlTypePhoto.newTab().setText(getString(R.string.text_all_photos)))
        binding.tlTypePhoto.addTab(binding.tlTypePhoto.newTab().setText(getString(R.string.text_album)))

        val indicator: Drawable? =
            ContextCompat.getDrawable(requireContext(), R.drawable.tab_indicator_1)
        // The width comes from the system display metrics; for example, 1080 px gives an indicator
        // width of 540 and an inset of (1080 - 540) / 7 = 77 px on each side after integer
        // division.
        val screenWidth = Resources.getSystem().displayMetrics.widthPixels
        val indicatorWidth: Int = (screenWidth / 2)
        val leftRightPadding = (screenWidth - indicatorWidth) / 7
        val inset = InsetDrawable(indicator, leftRightPadding, 0, leftRightPadding, 0)
        binding.tlTypePhoto.setSelectedTabIndicator(inset)

        binding.tlTypePhoto.addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
            override fun onTabSelected(tab: TabLayout.Tab?) {
                // A null tab returns early without touching the RecyclerView.
                updateRecyclerView(tab?.position ?: return)
            }

            override fun onTabUnselected(tab: TabLayout.Tab?) {
            }

            override fun onTabReselected(tab: TabLayout.Tab?) {
                updateRecyclerView(tab?.position ?: return)
            }
        })
    }

    /**
     * An index with no tab leaves both the selection and the adapter unchanged.
     */
    private fun changeTab(index: Int) {
        val tab = binding.tlTypePhoto.getTabAt(index)
        if (tab != null) {
            binding.tlTypePhoto.selectTab(tab)
            updateRecyclerView(index)
        }
    }

    private fun updateRecyclerView(index: Int) {
        // Index 0 shows the image grid and 1 shows the albums; any other index keeps the current
        // adapter but is still stored in indexTab.
        when (index) {
            0 -> {
                binding.rvImages.adapter = imageAdapter
            }

            1 -> {
                binding.rvImages.adapter = listAlbumsAdapter
            }

            else -> {
            }
        }
        viewModel.indexTab = index
    }

    override fun addEvent() {
        super.addEvent()
        binding.ibBack.setOnClickWithDebounce {
            // Debounced, so rapid taps on back do not send repeated calls.
            viewModel.sendData(true)
        }

    }

    private fun initRecyclerViewImage() {
        // Three columns; the album adapter is also laid out in this grid when its tab is active.
        binding.rvImages.layoutManager = GridLayoutManager(requireContext(), 3)
    }
}
