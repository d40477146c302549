/*
 * Renders offscreen through EGL and returns each frame as a Bitmap. The init block sets up a
 * display, an ES 2 context and a width×height pbuffer, and makes them current. setRendererOnGL
 * then runs the renderer's surface callbacks against that pbuffer. getBitmap pushes frame values
 * into the renderer, draws, and reads the pixels back. EGL binds the context to the thread that
 * ran init, so every later call has to come from that same thread.
 */
package com.bramerel.slideshow.photovideo.gl.gl

import android.graphics.Bitmap
import android.opengl.EGL14
import android.opengl.EGL14.EGL_ALPHA_SIZE
import android.opengl.EGL14.EGL_BLUE_SIZE
import android.opengl.EGL14.EGL_DEPTH_SIZE
import android.opengl.EGL14.EGL_GREEN_SIZE
import android.opengl.EGL14.EGL_RED_SIZE
import android.opengl.EGL14.EGL_RENDERABLE_TYPE
import android.opengl.EGL14.EGL_STENCIL_SIZE
import android.opengl.GLSurfaceView
import com.bramerel.slideshow.photovideo.gl.renders.RenderGL
import java.nio.IntBuffer
import javax.microedition.khronos.egl.EGL10
import javax.microedition.khronos.egl.EGLConfig
import javax.microedition.khronos.egl.EGLContext
import javax.microedition.khronos.egl.EGLDisplay
import javax.microedition.khronos.egl.EGLSurface
import javax.microedition.khronos.opengles.GL10

class PixelBuffer constructor(width: Int, height: Int) {

    private lateinit var gl10: GL10
    private lateinit var egl: EGL10
    private lateinit var eglDisplay: EGLDisplay
    private lateinit var eglConfig: EGLConfig
    private lateinit var eglContext: EGLContext
    private lateinit var eglSurface: EGLSurface
    private var width: Int
    private var height: Int
    private var bitmap: Bitmap? = null

    var renderer : GLSurfaceView.Renderer? = null
    private var eglConfigs: Array<EGLConfig?>? = null

    /**
     * This must come before getBitmap, which returns null while no renderer is set. The renderer
     * gets the pbuffer's fixed size as its surface size.
     */
    fun setRendererOnGL(renderer: GLSurfaceView.Renderer) {
        this.renderer = renderer
        this.renderer?.onSurfaceCreated(gl10, eglConfig)
        this.renderer?.onSurfaceChanged(gl10, width, height)
    }

    fun getBitmap(indexFrame: Int, progress: Float, frameCount:Int) : Bitmap? {
        if (renderer == null) {
            return null
        }
        // The frame values are set before the frame is drawn, so the bitmap shows this frame. The
        // casts throw if the renderer is not a RenderGL.
        (renderer as RenderGL).frameCount = frameCount
        (renderer as RenderGL).indexFrame = indexFrame
        (renderer as RenderGL).opacityBlend = progress
        renderer?.onDrawFrame(gl10)
        convertToBitmap()
        return bitmap
    }

    /**
     * Unbinds the pbuffer and destroys it with its context. The display stays initialized, as the
     * preview's GL view shares it.
     */
    fun release() {
        egl.eglMakeCurrent(eglDisplay, EGL10.EGL_NO_SURFACE, EGL10.EGL_NO_SURFACE, EGL10.EGL_NO_CONTEXT)
        egl.eglDestroySurface(eglDisplay, eglSurface)
        egl.eglDestroyContext(eglDisplay, eglContext)
    }

    private fun convertToBitmap() {
        // This holds one int per pixel, which is the 4 bytes of one RGBA_8888 pixel.
        val iat = IntBuffer.allocate(width * height)

        // Reads the frame just drawn from the current pbuffer. GL returns rows from the bottom of
        // the surface upward, and copyPixelsFromBuffer fills the bitmap from its top row.
        gl10.glReadPixels(0, 0, width, height, GL10.GL_RGBA, GL10.GL_UNSIGNED_BYTE, iat)
        // Each call creates a new bitmap, so the one returned earlier is not overwritten.
        bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888)
        bitmap?.copyPixelsFromBuffer(iat)
    }

    /**
     * Asks for 8-bit RGBA, ES 2 renderable configs with no depth or stencil. The first
     * eglChooseConfig call only counts the matches, and the second fills an array of that size.
     */
    private fun chooseConfig(): EGLConfig {
        val attributeList = intArrayOf(
            EGL_DEPTH_SIZE, 0,
            EGL_STENCIL_SIZE, 0,
            EGL_RED_SIZE, 8,
            EGL_GREEN_SIZE, 8,
            EGL_BLUE_SIZE, 8,
            EGL_ALPHA_SIZE, 8,
            EGL_RENDERABLE_TYPE, EGL14.EGL_OPENGL_ES2_BIT,
            EGL10.EGL_NONE
        )

        var numConfig = IntArray(1)
        egl.eglChooseConfig(eglDisplay, attributeList, null, 0, numConfig)

        val configSize = numConfig[0]
        eglConfigs = arrayOfNulls(configSize)
        egl.eglChooseConfig(eglDisplay, attributeList, eglConfigs, configSize, numConfig)

        // Takes the first match. If no config matches, the array is empty and this throws.
        return eglConfigs!![0]!!
    }

    /**
     * The order matters: the display must be initialized before a config is chosen, and the
     * context and surface need that config. The GL handle is taken only after they are made
     * current.
     */
    init {
        this.width = width
        this.height = height
        val version = IntArray(2)
        // The pbuffer's size in pixels, which is also the size of every bitmap read back.
        val attribList: IntArray = intArrayOf(EGL10.EGL_WIDTH, this.width, EGL10.EGL_HEIGHT, this.height, EGL10.EGL_NONE)

        egl = EGLContext.getEGL() as EGL10

        eglDisplay = egl.eglGetDisplay(EGL10.EGL_DEFAULT_DISPLAY)
        egl.eglInitialize(eglDisplay, version)
        eglConfig = chooseConfig()
        val contextAttribList = intArrayOf(EGL14.EGL_CONTEXT_CLIENT_VERSION, 2, EGL10.EGL_NONE)
        // EGL_NO_CONTEXT means this context shares no objects with another context.
        eglContext = egl.eglCreateContext(eglDisplay, eglConfig, EGL10.EGL_NO_CONTEXT, contextAttribList)
        eglSurface = egl.eglCreatePbufferSurface(eglDisplay, eglConfig, attribList)
        egl.eglMakeCurrent(eglDisplay, eglSurface, eglSurface, eglContext)

        gl10 = eglContext.gl as GL10
    }
}
