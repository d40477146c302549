/*
 * Describes one transition entry as a data class with an optional path.
 */
package com.bramerel.slideshow.photovideo.entities

import android.graphics.Bitmap

data class TransitionObj(var thumb: String, var path: String?, var resFragment: Int,
                         var name: String, var type: Int, var status: Boolean) {
    /**
     * Declared outside the constructor, so equals, hashCode and copy ignore it.
     */
    var bitmap: Bitmap? = null
}
