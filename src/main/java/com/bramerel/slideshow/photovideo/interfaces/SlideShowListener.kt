package com.bramerel.slideshow.photovideo.interfaces

interface SlideShowListener {

    /**
     * Play video
     */
    fun onPlay()

    /**
     * Pause Video
     */
    fun onPause()

    /**
     * seekTo progress video
     */
    fun seekTo(progress: Int)
    /**
     * Takes a plain Int, like seekTo, and no range or unit is fixed here.
     */
    fun onProgress(progress: Int)

    /**
     * @return total Frames
     */
    fun getTotalFrames(): Int
}
