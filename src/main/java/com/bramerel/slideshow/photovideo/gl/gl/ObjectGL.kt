/*
 * Declares the contract for drawable GL objects: bind vertex attributes, then draw.
 */
package com.bramerel.slideshow.photovideo.gl.gl

import com.bramerel.slideshow.photovideo.gl.programs.ShaderProgram

abstract class ObjectGL {

    abstract fun draw()

    abstract fun bindData(program: ShaderProgram)
}
