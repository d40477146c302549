/*
 * Binds a matrix and one texture on unit 0 for a quad shader; callers use the program, call
 * setUniforms, then point a_Position and a_texCoord at vertex data through the two public handles
 * before drawing.
 */
package com.bramerel.slideshow.photovideo.gl.programs

import android.content.Context
import android.opengl.GLES20

/** Draws a texture (a subtitle or sticker bitmap) on a quad. */
class SubProgram(context: Context, vertexShaderId: Int, fragmentShaderId: Int) :
    ShaderProgram(context, vertexShaderId, fragmentShaderId) {
    private val uMatrixHandle = uniform("u_Matrix")
    private val uTextureHandle = uniform("u_Texture")
    val aPositionHandle = attribute("a_Position")
    val aVertexHandle = attribute("a_texCoord")

    fun setUniforms(matrix: FloatArray, textureId: Int) {
        GLES20.glUniformMatrix4fv(uMatrixHandle, 1, false, matrix, 0)
        GLES20.glActiveTexture(GLES20.GL_TEXTURE0)
        GLES20.glBindTexture(GLES20.GL_TEXTURE_2D, textureId)
        GLES20.glUniform1i(uTextureHandle, 0)
    }
}
