package com.bramerel.slideshow.photovideo.interfaces

/**
 * This interface reports progress only and has no success or failure callback.
 */
interface ProcessingListener {
    /**
     * Progress of Processing Image to video
     */
    fun progressVideo(progress: Int)
}
