package com.bramerel.slideshow.photovideo.gl.gl

import android.opengl.GLES20
import com.bramerel.slideshow.photovideo.gl.data.VertexArray
import com.bramerel.slideshow.photovideo.gl.programs.ImageProgram
import com.bramerel.slideshow.photovideo.gl.renders.RenderGL
import com.bramerel.slideshow.photovideo.utils.Constants

/**
 * The quad the slides are drawn on: it fills the visible area at z = 0, whose half-height is
 * RenderGL.MAXCOORY and half-width follows the surface's ratio. The camera looks at it from
 * behind, so texture x runs from +x to -x; an exported frame, turned 180° and read back bottom row
 * first, runs the other way.
 */
class ImageGL(private val isExport: Boolean) {
    companion object {
        private const val POSITION_COMPONENT_COUNT = 3
        private const val TEXCOORD_COMPONENT_COUNT = 2
        private const val STRIDE = (POSITION_COMPONENT_COUNT + TEXCOORD_COMPONENT_COUNT) * Constants.Value.BYTES_PER_FLOAT
    }

    private var vertexArray: VertexArray? = null
    private var size = 0 to 0

    private fun vertices(width: Int, height: Int): FloatArray {
        val maxY = RenderGL.MAXCOORY
        val maxX = if (height > 0) maxY * width / height else maxY
        // Texture x at world +maxX and at -maxX.
        val (plusX, minusX) = if (isExport) 1f to 0f else 0f to 1f
        // X, Y, Z, S, T as a triangle strip.
        return floatArrayOf(
            maxX, maxY, 0f, plusX, 0f,
            maxX, -maxY, 0f, plusX, 1f,
            -maxX, maxY, 0f, minusX, 0f,
            -maxX, -maxY, 0f, minusX, 1f
        )
    }

    fun bindData(program: ImageProgram) {
        // The surface size is known only once the renderer has been told it; the quad is rebuilt
        // when it changes.
        val current = Constants.Value.WIDTH to Constants.Value.HEIGHT
        if (vertexArray == null || current != size) {
            size = current
            vertexArray = VertexArray(vertices(current.first, current.second))
        }
        val vertexArray = vertexArray!!
        vertexArray.setVertexAttribPointer(0, program.aPositionHandle, POSITION_COMPONENT_COUNT, STRIDE)
        vertexArray.setVertexAttribPointer(
            POSITION_COMPONENT_COUNT, program.aVertexHandle, TEXCOORD_COMPONENT_COUNT, STRIDE
        )
    }

    fun draw() {
        GLES20.glDrawArrays(GLES20.GL_TRIANGLE_STRIP, 0, 4)
    }
}
