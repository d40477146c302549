/*
 * Mutable audio record; name, path and thumb may be null, the numeric fields default to 0, and
 * style defaults to empty.
 */
package com.bramerel.slideshow.photovideo.entities

data class AudioObject(
    var audioName: String? = null,
    var audioPath: String? = null,
    var audioThumb: String? = null,
    var timeStart: Long = 0,
    var timeEnd: Long = 0,
    var duration: Long = 0,
    var volumeAudio: Int = 0,
    var style: String = ""
)
