/*
 * hasPrice always returns false, reading no input or state.
 */
package com.bramerel.slideshow.photovideo.utils

object SubUtils {

    fun hasPrice(): Boolean {
        return false
    }

}
