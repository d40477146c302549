package com.bramerel.slideshow.photovideo.gl.programs

import android.content.Context
import android.opengl.GLES20

/**
 * Draws the particles as point sprites of a texture, rising over time. Its clock advances one
 * frame (1/28 s) each time the uniforms are set.
 */
class ParticleProgram(context: Context, vertexShaderId: Int, fragmentShaderId: Int) :
    ShaderProgram(context, vertexShaderId, fragmentShaderId) {
    private val uMatrixHandle = uniform("u_Matrix")
    private val uTimeHandle = uniform("u_Time")
    private val uExportHandle = uniform("u_Export")
    private val uTextureHandle = uniform("u_Texture")
    val aPositionHandle = attribute("a_Position")
    val aDirectionHandle = attribute("a_Direction")
    val aColorHandle = attribute("a_Color")
    val aTimeAddHandle = attribute("a_TimeAdd")
    val aSizeHandle = attribute("a_Size")
    val aSizeStartHandle = attribute("a_SizeStart")
    private var time = 0f

    fun setUniforms(matrix: FloatArray, textureId: Int, isExport: Boolean) {
        time += 1f / 28f
        GLES20.glUniformMatrix4fv(uMatrixHandle, 1, false, matrix, 0)
        GLES20.glUniform1f(uTimeHandle, time)
        // Exported frames are read back bottom row first, so the particles are drawn upside down.
        GLES20.glUniform1f(uExportHandle, if (isExport) -1f else 1f)
        GLES20.glActiveTexture(GLES20.GL_TEXTURE0)
        GLES20.glBindTexture(GLES20.GL_TEXTURE_2D, textureId)
        GLES20.glUniform1i(uTextureHandle, 0)
    }
}
