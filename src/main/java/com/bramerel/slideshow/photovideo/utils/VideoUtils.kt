package com.bramerel.slideshow.photovideo.utils

import android.graphics.Bitmap
import com.bramerel.slideshow.photovideo.entities.ImageSlideObj
import com.bramerel.slideshow.photovideo.gl.gl.PixelBuffer
import com.bramerel.slideshow.photovideo.gl.renders.RenderGL
import com.bramerel.slideshow.photovideo.interfaces.ProcessingListener
import org.jcodec.api.SequenceEncoder
import org.jcodec.common.model.ColorSpace
import org.jcodec.common.model.Picture
import java.io.File
import java.io.FileInputStream
import java.io.FileOutputStream

/**
 * Renders every frame of the slides offscreen through renderer, in export mode, and encodes them
 * as an H.264 MP4 at path, width × height (rounded down to even numbers), at the preview's 28 fps.
 */
class VideoUtils(
    private val path: String,
    private val slides: ArrayList<ImageSlideObj>,
    private val renderer: RenderGL,
    private val width: Int,
    private val height: Int,
    private val listener: ProcessingListener
) {
    private val fps = 28f

    fun makeVideo() {
        val totalFrames = slides.sumOf { (it.timeDuration * fps).toInt() }.coerceAtLeast(1)
        renderer.isExport = true
        val encoder = SequenceEncoder.createSequenceEncoder(File(path), fps.toInt())
        try {
            val pixelBuffer = PixelBuffer(width, height)
            pixelBuffer.setRendererOnGL(renderer)
            var frame = 0
            for ((index, slide) in slides.withIndex()) {
                val frames = (slide.timeDuration * fps).toInt()
                for (i in 1..frames) {
                    // The same blend as the preview: it reaches 1 after three quarters of the
                    // slide, and the transition trails it by a quarter.
                    val blend = i / (fps * slide.timeDuration * 0.75f) - 0.25f
                    val bitmap = pixelBuffer.getBitmap(index, blend, frame) ?: return
                    encoder.encodeNativeFrame(toPicture(bitmap))
                    frame++
                    listener.progressVideo(frame * 100 / totalFrames)
                }
            }
            pixelBuffer.release()
        } finally {
            encoder.finish()
            renderer.isExport = false
        }
    }

    /** The bitmap's pixels as RGB, each channel stored as value - 128. */
    private fun toPicture(bitmap: Bitmap): Picture {
        val w = width and 1.inv()
        val h = height and 1.inv()
        val pixels = IntArray(w * h)
        bitmap.getPixels(pixels, 0, w, 0, 0, w, h)
        val picture = Picture.create(w, h, ColorSpace.RGB)
        val data = picture.getPlaneData(0)
        for ((i, color) in pixels.withIndex()) {
            data[3 * i] = ((color shr 16 and 0xff) - 128).toByte()
            data[3 * i + 1] = ((color shr 8 and 0xff) - 128).toByte()
            data[3 * i + 2] = ((color and 0xff) - 128).toByte()
        }
        return picture
    }
}

/**
 * Copies the file in 1 KB chunks, closing both streams on success and on failure. Any exception
 * is printed and not rethrown, so callers get no failure signal.
 */
fun copyFile(sourceLocation: File, targetLocation: File) {
    try {
        FileInputStream(sourceLocation).use { input ->
            FileOutputStream(targetLocation).use { out ->
                val buf = ByteArray(1024)
                var len: Int
                while (input.read(buf).also { len = it } > 0) {
                    out.write(buf, 0, len)
                }
            }
        }
    } catch (e: Exception) {
        e.printStackTrace()
    }
}
