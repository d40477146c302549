/*
 * Reports video generation: integer progress updates, then either a path string on success or
 * failure.
 */
package com.bramerel.slideshow.photovideo.interfaces.fragments

interface ListenerGenerateVideo {
    /**
     * Progress of generate Video
     */
    fun onProgress(progress: Int)
    fun onSuccess(path: String)
    fun onFail()
}
