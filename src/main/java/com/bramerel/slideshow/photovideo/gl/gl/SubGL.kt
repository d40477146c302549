/*
 * Draws a subtitle as a textured quad placed at the given SubTitleObj.Position. Four interleaved
 * vertices of position and texture coordinate go into a VertexArray, and six short indices form
 * two triangles. bindData binds position and texcoord to SubProgram, and draw issues an indexed
 * triangle draw.
 */
package com.bramerel.slideshow.photovideo.gl.gl

import android.opengl.GLES20
import com.bramerel.slideshow.photovideo.entities.SubTitleObj
import com.bramerel.slideshow.photovideo.gl.data.VertexArray
import com.bramerel.slideshow.photovideo.gl.programs.ShaderProgram
import com.bramerel.slideshow.photovideo.gl.programs.SubProgram
import com.bramerel.slideshow.photovideo.utils.Constants.Value.BYTES_PER_FLOAT
import java.nio.ByteBuffer
import java.nio.ByteOrder
import java.nio.ShortBuffer

class SubGL(private var subPosition: SubTitleObj.Position) : ObjectGL() {

    companion object {
        const val POSITION_COMPONENT_COUNT = 3
        const val TEXCOORD_COMPONENT_COUNT = 2
        private const val TOTAL_COMPONENT_COUNT =
            POSITION_COMPONENT_COUNT + TEXCOORD_COMPONENT_COUNT
        const val STRIDE = TOTAL_COMPONENT_COUNT * BYTES_PER_FLOAT
    }

    /**
     * Forms two triangles, 0-1-2 and 0-2-3, over the corners top-left, bottom-left, bottom-right
     * and top-right.
     */
    private val indicesData = shortArrayOf(0, 1, 2, 0, 2, 3)

    /**
     * Top corners get T = 0 and bottom corners get T = 1, so the texture's first row appears at
     * the top edge.
     */
    private var verticesData = floatArrayOf(
        // Order of coordinates: X, Y, Z, S, T
        subPosition.left, subPosition.top, 0f, 0f, 0f,
        subPosition.left, subPosition.bottom, 0f, 0f, 1f,
        subPosition.right, subPosition.bottom, 0f, 1f, 1f,
        subPosition.right, subPosition.top, 0f, 1f, 0f
    )
    private var vertexArray: VertexArray = VertexArray(verticesData)
    /**
     * Each short index takes 2 bytes.
     */
    private var indexArray: ShortBuffer = ByteBuffer.allocateDirect(2 * indicesData.size)
        .order(ByteOrder.nativeOrder()).asShortBuffer()

    override fun draw() {
        GLES20.glDrawElements(
            GLES20.GL_TRIANGLES, indicesData.size, GLES20.GL_UNSIGNED_SHORT,
            indexArray
        )
    }

    /**
     * Position starts at float 0 and the texcoord at float 3, and both step 5 floats per vertex.
     */
    override fun bindData(program: ShaderProgram) {
        program as SubProgram

        var currentOffset = 0
        vertexArray.setVertexAttribPointer(
            currentOffset, program.aPositionHandle,
            POSITION_COMPONENT_COUNT, STRIDE
        )

        currentOffset += POSITION_COMPONENT_COUNT
        vertexArray.setVertexAttribPointer(
            currentOffset, program.aVertexHandle,
            TEXCOORD_COMPONENT_COUNT, STRIDE
        )
    }

    /**
     * Init runs after the property initializers above, so indexArray already exists. The reset to
     * 0 lets glDrawElements read the indices from the start.
     */
    init {
        indexArray.put(indicesData).position(0)
    }
}
