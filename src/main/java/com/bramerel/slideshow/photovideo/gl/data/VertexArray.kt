package com.bramerel.slideshow.photovideo.gl.data

import android.opengl.GLES20
import com.bramerel.slideshow.photovideo.utils.Constants.Value.BYTES_PER_FLOAT
import java.nio.ByteBuffer
import java.nio.ByteOrder
import java.nio.FloatBuffer

/**
 * Wraps float vertex data in a buffer that OpenGL can read vertex attributes from.
 */
open class VertexArray {
    lateinit var vertexBuffer: FloatBuffer

    constructor() {

    }

    constructor(vertexData: FloatArray) {
        // A direct buffer in native byte order, so GL can read it in place.
        // After put() the position sits at the end, so callers must set it before use.
        vertexBuffer = ByteBuffer.allocateDirect(BYTES_PER_FLOAT * vertexData.size)
            .order(ByteOrder.nativeOrder())
            .asFloatBuffer()
            .put(vertexData)
    }

    fun setVertexAttribPointer(
        dataOffset: Int, attributeLocation: Int,
        componentCount: Int, stride: Int
    ) {
        // The offset is counted in floats, not bytes. GL starts reading this attribute at the
        // buffer's current position.
        vertexBuffer.position(dataOffset)
        GLES20.glVertexAttribPointer(
            attributeLocation, componentCount, GLES20.GL_FLOAT,
            false, stride, vertexBuffer
        )
        GLES20.glEnableVertexAttribArray(attributeLocation)
        // Reset so the next attribute or update starts from index 0.
        vertexBuffer.position(0)
    }

    fun updateBuffer(vertexData: FloatArray, start:Int, count:Int) {
        // start indexes both the array and the buffer, so the same range is copied.
        vertexBuffer.position(start)
        vertexBuffer.put(vertexData, start, count)
        vertexBuffer.position(0)
    }
}
