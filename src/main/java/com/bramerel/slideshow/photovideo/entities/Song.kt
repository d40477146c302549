/*
 * Holds one song's details plus an isChoose flag that starts false.
 */
package com.bramerel.slideshow.photovideo.entities

class Song(var id: Long = 0, var path: String? = null, var nameSong: String? = null,  var timeMusic:Int = 0,var nameArtist: String? = null){
    var isChoose = false
}
