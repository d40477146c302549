/*
 * Has a single callback for creation, with no arguments and no result.
 */
package com.bramerel.slideshow.photovideo.interfaces

interface RenderListener {
    fun onCreate()
}
