/*
 * Keeps the image picker's state in LiveData that survives configuration changes: a back flag, an
 * image count, the selected list, a removal pair, the active tab index and the image, album and
 * per-folder gallery lists. The count and selection setters post from any thread, while the back
 * flag is set in place.
 */
package com.bramerel.slideshow.photovideo.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.bramerel.slideshow.photovideo.entities.AlbumObject

class ChooseImagesViewModel : ViewModel() {
    val isBack = MutableLiveData<Boolean>()

    private val _listImagesSizeLiveData = MutableLiveData<Int>()
    val uiListImagesSizeLiveData: LiveData<Int> get() = _listImagesSizeLiveData

    private val _listSelectedLiveData = MutableLiveData<List<AlbumObject>>()
    val uiListSelectedLiveData: LiveData<List<AlbumObject>> get() = _listSelectedLiveData
    private val _removePosLiveData = MutableLiveData<Pair<String, Int>>()
    val uiRemovePosLiveData: LiveData<Pair<String, Int>> get() = _removePosLiveData
    var indexTab : Int = 0


    fun sendData(data: Boolean) {
        // Assigning value must happen on the main thread, and observers are notified at once.
        isBack.value = data
    }

    fun setListImageSize(size: Int) {
        _listImagesSizeLiveData.postValue(size)
    }

    fun setListSelected(list: List<AlbumObject>) {
        _listSelectedLiveData.postValue(list)
    }

    val listImageLiveData = MutableLiveData<List<AlbumObject>>()
    val listAlbumLiveData = MutableLiveData<List<AlbumObject>>()
    val hashMapGalleryLiveData = MutableLiveData<HashMap<String, ArrayList<AlbumObject>>>()
}
