/*
 * Reports album loading: partial album lists during loading, then a map from string keys to album
 * lists, or failure.
 */
package com.bramerel.slideshow.photovideo.interfaces

import com.bramerel.slideshow.photovideo.entities.AlbumObject

interface LoadImageListener {
    fun onSuccess(map: HashMap<String, ArrayList<AlbumObject>>);
    fun onFail()
    fun onLoadingAlbum(album: java.util.ArrayList<AlbumObject>)
}
