/*
 * Wraps one GL program built from two raw shader resources; subclasses look up their handles in
 * it, and useProgram must come before setting their uniforms.
 */
package com.bramerel.slideshow.photovideo.gl.programs

import android.content.Context
import android.opengl.GLES20
import com.bramerel.slideshow.photovideo.gl.utils.RawReader
import com.bramerel.slideshow.photovideo.gl.utils.ShaderHelper

/**
 * A program built from two raw shader resources; subclasses look up their handles in it.
 */
abstract class ShaderProgram(context: Context, vertexShaderId: Int, fragmentShaderId: Int) {
    /**
     * Built in the superclass initialiser, so it exists before subclass property lookups run; it
     * is 0 when compiling or linking failed.
     */
    protected val program = ShaderHelper.createProgram(
        RawReader.readTFfromRes(context, vertexShaderId),
        RawReader.readTFfromRes(context, fragmentShaderId)
    )

    fun useProgram() {
        GLES20.glUseProgram(program)
    }

    protected fun uniform(name: String) = GLES20.glGetUniformLocation(program, name)

    protected fun attribute(name: String) = GLES20.glGetAttribLocation(program, name)
}
