/*
 * Mutable filter entry in which thumb is the only one of its six fields that may be null.
 */
package com.bramerel.slideshow.photovideo.entities

data class FilterObj(
    var pathPreview: String,
    var thumb: String?,
    var resFragment: Int,
    var name: String,
    var type: Int,
    var status: Boolean
)
