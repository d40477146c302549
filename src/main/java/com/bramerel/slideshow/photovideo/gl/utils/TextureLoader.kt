/*
 * Creates and fills GL textures from bitmaps, with linear filtering and edge clamping; every call
 * needs a GL context current on the calling thread.
 */
package com.bramerel.slideshow.photovideo.gl.utils

import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.opengl.GLES20
import android.opengl.GLUtils

object TextureLoader {
    fun loadTexture(context: Context, resourceId: Int): Int {
        // With inScaled off, the resource keeps its pixel size instead of being scaled to the
        // screen density.
        val options = BitmapFactory.Options().apply { inScaled = false }
        val bitmap = BitmapFactory.decodeResource(context.resources, resourceId, options)
        // The bitmap is recycled once uploaded, since the texture holds its own copy of the
        // pixels.
        return loadTexture(bitmap).also { bitmap.recycle() }
    }

    /** Uploads the bitmap to a new texture and gives its name. */
    fun loadTexture(bitmap: Bitmap): Int {
        val ids = IntArray(1)
        GLES20.glGenTextures(1, ids, 0)
        return updateTexture(bitmap, ids[0])
    }

    /**
     * One new texture per bitmap, in list order; an empty list gives an empty array.
     */
    fun loadTextures(bitmaps: List<Bitmap>): IntArray =
        IntArray(bitmaps.size) { loadTexture(bitmaps[it]) }

    /** Replaces the image of the texture textureId and gives the same name back. */
    fun updateTexture(bitmap: Bitmap, textureId: Int): Int {
        GLES20.glBindTexture(GLES20.GL_TEXTURE_2D, textureId)
        GLES20.glTexParameteri(GLES20.GL_TEXTURE_2D, GLES20.GL_TEXTURE_MIN_FILTER, GLES20.GL_LINEAR)
        GLES20.glTexParameteri(GLES20.GL_TEXTURE_2D, GLES20.GL_TEXTURE_MAG_FILTER, GLES20.GL_LINEAR)
        GLES20.glTexParameteri(GLES20.GL_TEXTURE_2D, GLES20.GL_TEXTURE_WRAP_S, GLES20.GL_CLAMP_TO_EDGE)
        GLES20.glTexParameteri(GLES20.GL_TEXTURE_2D, GLES20.GL_TEXTURE_WRAP_T, GLES20.GL_CLAMP_TO_EDGE)
        GLUtils.texImage2D(GLES20.GL_TEXTURE_2D, 0, bitmap, 0)
        // Leaves no texture bound, so later calls cannot change this texture by accident.
        GLES20.glBindTexture(GLES20.GL_TEXTURE_2D, 0)
        return textureId
    }
}
