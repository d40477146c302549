/*
 * Mutable album record with a status flag, an image count and a selectPos that defaults to null.
 */
package com.bramerel.slideshow.photovideo.entities

class AlbumObject(
    var idAlbum: String,
    var nameAlbum: String,
    var path: String,
    var status: Boolean,
    var imageLength: Int,
    var selectPos: Int? = null
)
