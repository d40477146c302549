/*
 * Runs one linked GL shader program that draws the current slide blending into the next one.
 * onCreatProgram must run first, on a thread with a current GL context. It builds the program and
 * caches every uniform and attribute location in the handle fields. For each frame, the caller
 * runs useProgram and then setUniforms, which pushes the matrix, the three progress values and
 * each slide's scale, flip, filter and background values, and binds up to eight textures to units
 * 0–7. setBackgroundFrom and setBackgroundTo decide whether each slide gets a blurred or a
 * solid-colour background.
 */
package com.bramerel.slideshow.photovideo.gl.programs

import android.graphics.Color
import android.opengl.GLES20
import com.bramerel.slideshow.photovideo.entities.ImageSlideObj
import com.bramerel.slideshow.photovideo.gl.utils.ShaderHelper

class ImageProgram {
    /**
     * Holds the GL program id returned by ShaderHelper.createProgram. It stays 0 until
     * onCreatProgram runs, and every handle below is looked up against it.
     */
    var program = 0
    /**
     * These strings must match the uniform and attribute names in the shader sources. For a name
     * the shader lacks, or one the linker drops as unused, GL returns -1, and GL silently ignores
     * writes to location -1.
     */
    val U_MATRIX = "u_Matrix"
    val A_POSITION = "a_Position"
    val U_TEXTURE_FROM = "u_textureFrom"
    val U_TEXTURE_TO = "u_textureTo"
    val U_TEXTURE_FILTER_FROM = "u_textureFilterFrom"
    val U_TEXTURE_FILTER_FOR_THEME_VINTAGE = "u_textureFilterForThemeVintage"
    val U_TEXTURE_FILTER_TO = "u_textureFilterTo"
    val U_TEXTURE_BLUR_FROM = "u_textureBlurFrom"
    val U_TEXTURE_BLUR_TO = "u_textureBlurTo"
    val U_TRANSACTION_TEXTURE = "u_textureTransition"
    val U_PROGRESS = "u_Progress"
    val U_PROGRESS_REAL_TIME = "u_progressRealTime"
    val U_PROGRESS_BEFORE = "u_progressBefore"
    val U_MODE_TRANSITION = "u_ModeTransition"
    val U_MODE_FILTER_FROM = "u_ModeFilterFrom"
    val U_MODE_FILTER_TO = "u_ModeFilterTo"
    val U_SCALEX_TO = "u_ScaleXTo"
    val U_SCALEY_TO = "u_ScaleYTo"
    val U_SCALE_TO = "u_ScaleTo"
    val U_SCALEX_FROM = "u_ScaleXFrom"
    val U_SCALEY_FROM = "u_ScaleYFrom"
    val U_SCALE_FROM = "u_ScaleFrom"
    val U_BLUR_FROM = "u_BlurFrom"
    val U_BACKGROUND_FROM = "u_BackgroundFrom"
    val U_BLUR_TO = "u_BlurTo"
    val U_BACKGROUND_TO = "u_BackgroundTo"
    val U_FLIP_FROM = "u_FlipFrom"
    val U_FLIP_TO = "u_FlipTo"
    val U_FLIP_VERTICAL_FROM = "u_FlipVerticalFrom"
    val U_FLIP_VERTICAL_TO = "u_FlipVerticalTo"
    val U_BCS_FROM = "u_bcsFrom"
    val A_TEXCOORD = "a_texCoord"


    //    Uniform
    var uMatrixHandle = 0
    /**
     * Each handle stays 0 until onCreatProgram fills it. Handles whose names appear below are
     * filled by the lookups there.
     */
    var uTextureFromHandle = 0
    var uTextureToHandle = 0
    var uTextureFilterForThemeVintage = 0
    var uTextureFilterFromHandle = 0
    var uTextureFilterToHandle = 0
    var u_ProgressHandle = 0
    var u_ProgressRealTimeHandle = 0
    var u_ProgressBeforeHandle = 0
    var uTransactionTextureHandle = 0
    var uTextureBlurFrom = 0
    var uTextureBlurTo = 0
    var u_ModeTransitionHandle = 0
    var u_ModeFilterFromHandle = 0
    var u_ModeFilterToHandle = 0
    var u_ScaleXToHandle = 0
    var u_ScaleYToHandle = 0
    var u_ScaleToHandle = 0
    var u_ScaleXFromHandle = 0
    var u_ScaleYFromHandle = 0
    var u_ScaleFromHandle = 0
    var u_BlurFromHandle = 0
    var u_BlurToHandle = 0
    var u_BackgroundFromHandle = 0
    var u_BackgroundToHandle = 0
    var u_BcsFromHandle = 0
    /**
     * These flip handles are private and are only written through setUniforms.
     */
    private var u_FlipFromHandle = 0
    private var u_FlipToHandle = 0
    private var u_FlipVerticalFromHandle = 0
    private var u_FlipVerticalToHandle = 0

    //    Attribute
    var aPositionHandle = 0
    /**
     * Holds the location of the a_texCoord attribute, not a_Position. Callers use it to feed
     * texture coordinates.
     */
    var aVertexHandle = 0


    /**
     * Must be called again after the GL context is lost, because the program id and all cached
     * locations belong to the old context.
     */
    fun onCreatProgram(vertex: String, fragment: String) {
        program = ShaderHelper.createProgram(vertex, fragment)

        uMatrixHandle = GLES20.glGetUniformLocation(program, U_MATRIX)
        uTextureFromHandle = GLES20.glGetUniformLocation(program, U_TEXTURE_FROM)
        uTextureToHandle = GLES20.glGetUniformLocation(program, U_TEXTURE_TO)
        uTextureFilterForThemeVintage =
            GLES20.glGetUniformLocation(program, U_TEXTURE_FILTER_FOR_THEME_VINTAGE)
        uTextureFilterFromHandle = GLES20.glGetUniformLocation(program, U_TEXTURE_FILTER_FROM)
        uTextureFilterToHandle = GLES20.glGetUniformLocation(program, U_TEXTURE_FILTER_TO)
        uTransactionTextureHandle = GLES20.glGetUniformLocation(program, U_TRANSACTION_TEXTURE)
        uTextureBlurFrom = GLES20.glGetUniformLocation(program, U_TEXTURE_BLUR_FROM)
        uTextureBlurTo = GLES20.glGetUniformLocation(program, U_TEXTURE_BLUR_TO)
        u_ProgressHandle = GLES20.glGetUniformLocation(program, U_PROGRESS)
        u_ProgressRealTimeHandle = GLES20.glGetUniformLocation(program, U_PROGRESS_REAL_TIME)
        u_ProgressBeforeHandle = GLES20.glGetUniformLocation(program, U_PROGRESS_BEFORE)
        u_ModeTransitionHandle = GLES20.glGetUniformLocation(program, U_MODE_TRANSITION)
        u_ModeFilterFromHandle = GLES20.glGetUniformLocation(program, U_MODE_FILTER_FROM)
        u_ModeFilterToHandle = GLES20.glGetUniformLocation(program, U_MODE_FILTER_TO)
        u_ScaleXToHandle = GLES20.glGetUniformLocation(program, U_SCALEX_TO)
        u_ScaleYToHandle = GLES20.glGetUniformLocation(program, U_SCALEY_TO)
        u_ScaleToHandle = GLES20.glGetUniformLocation(program, U_SCALE_TO)
        u_BlurFromHandle = GLES20.glGetUniformLocation(program, U_BLUR_FROM)
        u_BackgroundFromHandle = GLES20.glGetUniformLocation(program, U_BACKGROUND_FROM)
        u_BlurToHandle = GLES20.glGetUniformLocation(program, U_BLUR_TO)
        u_BackgroundToHandle = GLES20.glGetUniformLocation(program, U_BACKGROUND_TO)
        u_ScaleXFromHandle = GLES20.glGetUniformLocation(program, U_SCALEX_FROM)
        u_ScaleYFromHandle = GLES20.glGetUniformLocation(program, U_SCALEY_FROM)
        u_ScaleFromHandle = GLES20.glGetUniformLocation(program, U_SCALE_FROM)
        u_BcsFromHandle = GLES20.glGetUniformLocation(program, U_BCS_FROM)


        // Attribute locations are only cached here. Enabling the attributes and pointing them at
        // vertex data happens outside this class.
        aVertexHandle = GLES20.glGetAttribLocation(program, A_TEXCOORD)
        aPositionHandle = GLES20.glGetAttribLocation(program, A_POSITION)

        u_FlipFromHandle = GLES20.glGetUniformLocation(program, U_FLIP_FROM)
        u_FlipToHandle = GLES20.glGetUniformLocation(program, U_FLIP_TO)

        u_FlipVerticalFromHandle = GLES20.glGetUniformLocation(program, U_FLIP_VERTICAL_FROM)
        u_FlipVerticalToHandle = GLES20.glGetUniformLocation(program, U_FLIP_VERTICAL_TO)

    }

    //    Use Program
    fun useProgram() {
        // Must come before setUniforms, because glUniform* calls write into whichever program is
        // currently in use.
        GLES20.glUseProgram(program)
    }

    //    Sends all uniforms and binds the textures for the current frame
    fun setUniforms(
        matrix: FloatArray,
        textureFromId: Int,//view current
        textureBlurFromId: Int,//view current
        from: ImageSlideObj,//slide current
        textureToId: Int,//view next
        textureBlurToId: Int,//view next
        to: ImageSlideObj,//slide next
        progress: Float,
        progressBefore: Float,
        progressRealTime: Float,
        textureVintageId: Int?,
        pair: Pair<Int, Int?>?,
    ) {
//        matrix
        GLES20.glUniformMatrix4fv(uMatrixHandle, 1, false, matrix, 0)

//        texture of the current slide
        GLES20.glActiveTexture(GLES20.GL_TEXTURE0)
        // The sampler uniform on the next line gets the texture unit index 0, not the texture id.
        // The shader reads whatever texture is bound to that unit.
        GLES20.glBindTexture(GLES20.GL_TEXTURE_2D, textureFromId)
        GLES20.glUniform1i(uTextureFromHandle, 0)
        GLES20.glUniform1i(u_ModeFilterFromHandle, from.modeFilter)
        GLES20.glUniform1f(u_ScaleXFromHandle, from.scaleX)
        GLES20.glUniform1f(u_ScaleYFromHandle, from.scaleY)
        // The optional pair can override the current slide's background. The next slide has no
        // such override.
        setBackgroundFrom(from, pair)
        GLES20.glUniform1f(u_FlipFromHandle, from.flipHorizontal)
        GLES20.glUniform1f(u_FlipVerticalFromHandle, from.flipVertical)
        GLES20.glUniform1f(u_ScaleFromHandle, from.scale)

//        texture of the next slide
        GLES20.glActiveTexture(GLES20.GL_TEXTURE1)
        GLES20.glBindTexture(GLES20.GL_TEXTURE_2D, textureToId)
        GLES20.glUniform1i(uTextureToHandle, 1)
        // The progress values are sent here only for grouping. Uniform writes do not depend on
        // which texture unit is active, so moving them does not change the result.
        GLES20.glUniform1f(u_ProgressHandle, progress)
        GLES20.glUniform1f(u_ProgressBeforeHandle, progressBefore)
        GLES20.glUniform1f(u_ProgressRealTimeHandle, progressRealTime)
        GLES20.glUniform1i(u_ModeFilterToHandle, to.modeFilter)
        GLES20.glUniform1f(u_ScaleXToHandle, to.scaleX)
        GLES20.glUniform1f(u_ScaleYToHandle, to.scaleY)
        setBackgroundTo(to)
        GLES20.glUniform1f(u_FlipToHandle, to.flipHorizontal)
        GLES20.glUniform1f(u_FlipVerticalToHandle, to.flipVertical)
        GLES20.glUniform1f(u_ScaleToHandle, to.scale)

//        texture transaction before
        GLES20.glActiveTexture(GLES20.GL_TEXTURE2)
        // The transition mask comes only from the outgoing slide, so the transition is chosen by
        // the slide being left.
        GLES20.glBindTexture(GLES20.GL_TEXTURE_2D, from.textureTransitionId)
        GLES20.glUniform1i(uTransactionTextureHandle, 2)

//        texture filter before
        GLES20.glActiveTexture(GLES20.GL_TEXTURE3)
        GLES20.glBindTexture(GLES20.GL_TEXTURE_2D, from.textureFilterId)
        GLES20.glUniform1i(uTextureFilterFromHandle, 3)

//        texture filter after
        GLES20.glActiveTexture(GLES20.GL_TEXTURE4)
        GLES20.glBindTexture(GLES20.GL_TEXTURE_2D, to.textureFilterId)
        GLES20.glUniform1i(uTextureFilterToHandle, 4)

//        texture filter vintage
        if (textureVintageId != null) {
            GLES20.glActiveTexture(GLES20.GL_TEXTURE5)
            GLES20.glBindTexture(GLES20.GL_TEXTURE_2D, textureVintageId)
            GLES20.glUniform1i(uTextureFilterForThemeVintage, 5)
        }

//        texture blur before
        GLES20.glActiveTexture(GLES20.GL_TEXTURE6)
        GLES20.glBindTexture(GLES20.GL_TEXTURE_2D, textureBlurFromId)
        GLES20.glUniform1i(uTextureBlurFrom, 6)

//        texture blur after
        GLES20.glActiveTexture(GLES20.GL_TEXTURE7)
        GLES20.glBindTexture(GLES20.GL_TEXTURE_2D, textureBlurToId)
        GLES20.glUniform1i(uTextureBlurTo, 7)

//        Mode
        GLES20.glUniform1i(u_ModeTransitionHandle, from.modeTransition)

        // These are the same three fixed values on every frame, whatever the slides hold.
        GLES20.glUniform3f(u_BcsFromHandle, 0.15f, 1.2f, 1.2f)
    }

    /**
     * A non-null pair.second takes priority over the slide's own isBlur and colour, and it forces
     * blur off. For example, a colour of 0xFF336699 sends blur 0 and background (51/255, 102/255,
     * 153/255, 1) = (0.2, 0.4, 0.6, 1.0). pair.first is not read here.
     */
    private fun setBackgroundFrom(image: ImageSlideObj, pair: Pair<Int, Int?>?) {
        if (pair?.second != null) {
            GLES20.glUniform1i(u_BlurFromHandle, 0)
            val color = pair.second
            GLES20.glUniform4f(
                u_BackgroundFromHandle,
                Color.red(color!!).toFloat() / 255.0f,
                Color.green(color).toFloat() / 255.0f,
                Color.blue(color).toFloat() / 255.0f,
                1.0f
            )
        } else {
            // When blur is on, the background colour uniform is not written and keeps its previous
            // value. The shader is expected to use the blur texture instead.
            if (image.isBlur) {
                GLES20.glUniform1i(u_BlurFromHandle, 1)
            } else {
                GLES20.glUniform1i(u_BlurFromHandle, 0)
                // Colour channels are divided by 255 into the 0–1 range. Alpha is always sent as
                // 1.0, so any transparency in the colour is dropped.
                GLES20.glUniform4f(
                    u_BackgroundFromHandle,
                    Color.red(image.color).toFloat() / 255.0f,
                    Color.green(image.color).toFloat() / 255.0f,
                    Color.blue(image.color).toFloat() / 255.0f,
                    1.0f
                )
            }
        }
    }

    /**
     * Mirrors the fallback branch of setBackgroundFrom. With no override pair, the next slide's
     * background always follows its own isBlur and colour.
     */
    private fun setBackgroundTo(image: ImageSlideObj) {
        if (image.isBlur) {
            GLES20.glUniform1i(u_BlurToHandle, 1)
        } else {
            GLES20.glUniform1i(u_BlurToHandle, 0)
            GLES20.glUniform4f(
                u_BackgroundToHandle,
                Color.red(image.color).toFloat() / 255.0f,
                Color.green(image.color).toFloat() / 255.0f,
                Color.blue(image.color).toFloat() / 255.0f,
                1.0f
            )
        }
    }
}
