/*
 * Pairs a mutable integer id with a mutable video File.
 */
package com.bramerel.slideshow.photovideo.entities

import java.io.File

class VideoObject {
    constructor(id: Int, videoFile: File) {
        this.id = id
        this.videoFile = videoFile
    }


    var videoFile: File
    var id = 0
}
