/*
 * Turns shader source text into a linked GL program name, or 0 on any compile or link error,
 * logging the driver's message under this tag.
 */
package com.bramerel.slideshow.photovideo.gl.utils

import android.opengl.GLES20
import android.util.Log

object ShaderHelper {
    private const val TAG = "ShaderHelper"

    /**
     * Compiles both shaders and links them; a failure is logged and gives 0.
     */
    fun createProgram(vertexSource: String, fragmentSource: String): Int {
        val vertex = compileShader(GLES20.GL_VERTEX_SHADER, vertexSource)
        val fragment = compileShader(GLES20.GL_FRAGMENT_SHADER, fragmentSource)
        // 0 can signal failure because GL never hands out 0 as a shader or program name.
        if (vertex == 0 || fragment == 0) return 0
        val program = GLES20.glCreateProgram()
        GLES20.glAttachShader(program, vertex)
        GLES20.glAttachShader(program, fragment)
        GLES20.glLinkProgram(program)
        // The shaders are freed with the program.
        GLES20.glDeleteShader(vertex)
        GLES20.glDeleteShader(fragment)
        val status = IntArray(1)
        GLES20.glGetProgramiv(program, GLES20.GL_LINK_STATUS, status, 0)
        // Link status is read after the shaders are marked for deletion, so deleting the program
        // on failure frees them too.
        if (status[0] == 0) {
            Log.e(TAG, "link failed: " + GLES20.glGetProgramInfoLog(program))
            GLES20.glDeleteProgram(program)
            return 0
        }
        return program
    }

    /**
     * Gives the shader name, or 0 after deleting the shader when compilation fails.
     */
    private fun compileShader(type: Int, source: String): Int {
        val shader = GLES20.glCreateShader(type)
        GLES20.glShaderSource(shader, source)
        GLES20.glCompileShader(shader)
        val status = IntArray(1)
        GLES20.glGetShaderiv(shader, GLES20.GL_COMPILE_STATUS, status, 0)
        if (status[0] == 0) {
            // The info log holds the compiler's error text for this shader.
            val log: String? = GLES20.glGetShaderInfoLog(shader)
            Log.e(TAG, "compile failed: $log")
            GLES20.glDeleteShader(shader)
            return 0
        }
        return shader
    }
}
