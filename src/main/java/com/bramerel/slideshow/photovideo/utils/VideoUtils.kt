package com.bramerel.slideshow.photovideo.utils

import java.io.File
import java.io.FileInputStream
import java.io.FileOutputStream

/**
 * Copies the file in 1 KB chunks. Any exception is printed and not rethrown, so callers get no
 * failure signal.
 */
fun copyFile(sourceLocation: File, targetLocation: File) {
    try {
        val input = FileInputStream(sourceLocation)
        val out = FileOutputStream(targetLocation)
        val buf = ByteArray(1024)
        var len: Int
        while (input.read(buf).also { len = it } > 0) {
            out.write(buf, 0, len)
        }
        input.close()
        out.close()
    } catch (e: Exception) {
        e.printStackTrace()
    }
}
