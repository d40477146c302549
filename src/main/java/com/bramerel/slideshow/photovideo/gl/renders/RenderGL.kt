/*
 * Renders a slideshow on a GLSurfaceView. Each frame blends slide indexFrame with the next slide,
 * wrapping to 0 after the last, through a shader. That shader is built from both slides' filter
 * resources and the outgoing slide's transition. On top it draws heart particles for the LOVE
 * theme, then the subtitle and sticker quads whose time window contains frameCount.
 * onSurfaceCreated uploads every texture and then calls listener.onCreate, and onSurfaceChanged
 * sets the projection and the visible plane size. Callers animate by setting frameCount,
 * indexFrame, alpha, alphaBefore and opacityBlend. Each edit method can push a copy of the slide
 * onto a stack before changing it, so resetData can undo the edits and applyData can keep them.
 */
package com.bramerel.slideshow.photovideo.gl.renders

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.opengl.GLES20.*
import android.opengl.GLSurfaceView
import android.opengl.Matrix.*
import com.bramerel.slideshow.photovideo.R
import com.bramerel.slideshow.photovideo.entities.EDITCLIP
import com.bramerel.slideshow.photovideo.entities.ImageSlideBackup
import com.bramerel.slideshow.photovideo.entities.ImageSlideObj
import com.bramerel.slideshow.photovideo.entities.StickerObj
import com.bramerel.slideshow.photovideo.entities.SubTitleObj
import com.bramerel.slideshow.photovideo.entities.THEME
import com.bramerel.slideshow.photovideo.gl.gl.ImageGL
import com.bramerel.slideshow.photovideo.gl.gl.ParticleGL
import com.bramerel.slideshow.photovideo.gl.gl.SubGL
import com.bramerel.slideshow.photovideo.gl.programs.ImageProgram
import com.bramerel.slideshow.photovideo.gl.programs.ParticleProgram
import com.bramerel.slideshow.photovideo.gl.programs.SubProgram
import com.bramerel.slideshow.photovideo.gl.utils.Geometry
import com.bramerel.slideshow.photovideo.gl.utils.RawReader
import com.bramerel.slideshow.photovideo.gl.utils.TextureLoader
import com.bramerel.slideshow.photovideo.gl.utils.TextureLoader.loadTexture
import com.bramerel.slideshow.photovideo.gl.utils.TextureLoader.updateTexture
import com.bramerel.slideshow.photovideo.interfaces.RenderListener
import com.bramerel.slideshow.photovideo.utils.AppPreferences
import com.bramerel.slideshow.photovideo.utils.AssetReader.readBitmapFromAsset
import com.bramerel.slideshow.photovideo.utils.BitmapUtils
import com.bramerel.slideshow.photovideo.utils.Constants
import java.util.Stack
import javax.microedition.khronos.egl.EGLConfig
import javax.microedition.khronos.opengles.GL10
import kotlin.math.PI
import kotlin.math.tan

class RenderGL(
    private val context: Context,
    var images: ArrayList<Bitmap>,
    private val blurs: ArrayList<Bitmap>,
    var imageSlides: ArrayList<ImageSlideObj>,
    private val listener: RenderListener
) : GLSurfaceView.Renderer {

    /**
     * Compared with each subtitle's and sticker's timeStart/timeEnd after they are truncated to
     * Int, so it is counted in the same units as those times.
     */
    var frameCount = 0

    //Alpha
    var alpha = 0f
    /**
     * alphaBefore, alpha and opacityBlend are passed unchanged to the image shader on every frame.
     */
    var alphaBefore = 0f
    var opacityBlend = 0f
    /**
     * The outgoing slide, which must be a valid index into imageSlides; the incoming slide is the
     * one after it, wrapping to 0.
     */
    var indexFrame = 0

    /**
     * The eye sits at z = -1 looking at the origin, so the slide plane at z = 0 is one unit away,
     * and with a 90° field of view its half-height is MAXCOORY = 1.
     */
    private var eyeZ = -1f
    private val projectionMatrix = FloatArray(16)
    private val viewMatrix = FloatArray(16)

    //Texture
    private lateinit var textureImageIds: IntArray
    private lateinit var textureImageBlurIds: IntArray
    /**
     * Stays null until the overlay assets are loaded; while it is null, no overlay texture id
     * reaches the shader.
     */
    private var textureVintageIds: IntArray? = null
    private var indexTextureVintage = 0

    //Image
    private var imageProgram: ImageProgram? = null
    private var imageGL: ImageGL? = null

    //Particle
    private var timeAddParticle = 0f
    private var countAddParticle = 0
    private var particleProgram: ParticleProgram? = null
    private var particleGL: ParticleGL? = null
    private var textureParticleId = 0
    private var themeCurrent = THEME.NONE

    //Sub Title
    private lateinit var listSubGL: ArrayList<SubGL>
    private lateinit var listTextureId: ArrayList<Int>
    private lateinit var listSubProgram: ArrayList<SubProgram>

    //Sticker
    private lateinit var listStickerGL: ArrayList<SubGL>
    private lateinit var listStickerTextureId: ArrayList<Int>
    private lateinit var listStickerProgram: ArrayList<SubProgram>

    private var width = 0
    private var height = 0
    /**
     * Half-width of the visible plane at z = 0, equal to MAXCOORY times the aspect ratio; for
     * 1080x1920 it is 1 * 0.5625 = 0.5625.
     */
    private var MAXCOORX = 1f

    /**
     * In export mode the model matrices are rotated 180° about Z, and onSurfaceCreated rebuilds
     * the overlay, subtitle and sticker data.
     */
    var isExport = false

    private var scaleX = 1f
    private var scaleY = 1f
    private var ratioScreen = 1f
    private var ratioBitmap = 1f
    /**
     * Together with isExport, this decides whether loadBackground uploads the per-slide transition
     * and filter textures.
     */
    var isTheme = true

    /**
     * Undo history; each entry holds a slide index and the slide state from before an edit, or the
     * slide itself for slides appended by addNewObject.
     */
    private var stack = Stack<ImageSlideBackup>()

    /**
     * Direction of the ping-pong walk through the vintage overlay textures.
     */
    private var isIncrease = true

    /**
     * first is a slide index and second a colour; the shader gets the pair only while the colour
     * is non-null and first equals the outgoing slide.
     */
    private var colorBackgroundCurrent: Pair<Int, Int?>? = null

    /**
     * The setter does not store the value. It passes it to loadSubTitle, which outside export
     * appends the items to this list and rebuilds the GL data for the whole list.
     */
    var subTitleObjs = ArrayList<SubTitleObj>()
        set(value) {
            loadSubTitle(value)
        }

    /**
     * As with subtitles, the setter never replaces the list; loadSticker appends the items outside
     * export and builds GL data only for the passed items.
     */
    var stickerObjs = ArrayList<StickerObj>()
        set(value) {
            loadSticker(value)
        }

    /**
     * Asset folder in which every file becomes one overlay texture.
     */
    private val OVERLAY_VINTAGE = "overlayvintage"

    /**
     * Draw order sets the layering: the background first, then particles, subtitles and stickers,
     * each painted over what came before.
     */
    override fun onDrawFrame(gl: GL10?) {

        val indexFromTemp = getIndexTexture(true)
        val indexToTemp = getIndexTexture(false)
        // For example, with colorBackgroundCurrent = (2, c), frame index 2 sends the pair to the
        // shader, while index 3 sends null.
        val isCheckBackgroundTemp = colorBackgroundCurrent?.second != null && indexFromTemp == colorBackgroundCurrent?.first
        // Clear the rendering surface.
        glClear(GL_COLOR_BUFFER_BIT)

        //lookAt
        setLookAtM(viewMatrix, 0, 0f, 0f, eyeZ, 0f, 0f, 0f, 0f, 1f, 0f)

        //draw
        drawBackground(
            indexFromTemp,
            indexToTemp,
            isCheckBackgroundTemp
        )

        if (themeCurrent == THEME.LOVE) {
            drawParticle()
        }

        drawSubTitle()
        drawSticker()
        drawCreditLogo()
    }

    /**
     * Also publishes the size through Constants.Value. The aspect ratio drives both MAXCOORX and
     * the perspective matrix, whose near plane is at 1 and far plane at 100.
     */
    override fun onSurfaceChanged(gl: GL10?, width: Int, height: Int) {
        glViewport(0, 0, width, height)
        this.width = width
        this.height = height

        Constants.Value.WIDTH = width
        Constants.Value.HEIGHT = height
        this.ratioScreen = (1f * width) / (1f * height)
        MAXCOORX = MAXCOORY * this.ratioScreen

        perspectiveM(projectionMatrix, 0, fovY, ratioScreen, 1f, 100f)
    }

    override fun onSurfaceCreated(gl: GL10?, config: EGLConfig?) {
        // 0.0667 is 17/255, so the screen clears to a dark grey in all three channels.
        glClearColor(0.066666666666f, 0.066666666666f, 0.066666666666f, 1f)
        // Must come first: drawBackground reads the lateinit texture id arrays that this call
        // fills.
        loadBackground()

        loadParticle()

        // Clearing the ids forces loadTextureOverlayVintage, which loads only when they are null,
        // to create them again for this surface. Subtitles and stickers are rebuilt from the
        // current lists and are not appended, because isExport is set.
        if (isExport) {

            if (themeCurrent == THEME.VINTAGE) {
                textureVintageIds = null
                loadTextureOverlayVintage()
            }

            loadSubTitle(subTitleObjs)
            loadSticker(stickerObjs)
        }
    }

    private fun calculatorRatioImage() {

        //region image vertical
        if (ratioBitmap < 1) {
            scaleY = MAXCOORY
            scaleX = -MAXCOORY * ratioBitmap
        }
        //endregion

        //region image horizontal
        if (ratioBitmap > 1) {
            scaleX = -MAXCOORX
            scaleY = MAXCOORX * 1 / ratioBitmap
        }
        //endregion

        //region image square
        if (ratioBitmap == 1f) {

            //screen vertical
            if (ratioScreen < 1) {
                scaleX = -MAXCOORX
                scaleY = MAXCOORX
            } else {
                //screen horizontal
                scaleY = MAXCOORY
                scaleX = -MAXCOORY
            }

        }
        //endregion

    }

    /**
     * Moves indexTextureVintage one step per call and bounces at both ends; with 3 textures it
     * goes 0, 1, 2, 1, 0, 1, and so on.
     */
    private fun getIndexTextureOverlayVintage() {

        if (textureVintageIds == null) {
            indexTextureVintage = 0
            return
        }

        if (indexTextureVintage == textureVintageIds?.size?.minus(1)) {
            isIncrease = false
        }

        if (indexTextureVintage <= 0) {
            isIncrease = true
        }

        if (isIncrease) {
            indexTextureVintage++
        } else {
            indexTextureVintage--
        }

    }

    /**
     * With 4 slides and indexFrame 3, the "to" index is 0, so the last slide transitions back into
     * the first.
     */
    private fun getIndexTexture(isFrom: Boolean): Int {

        if (isFrom) {
            return indexFrame
        }

        if (indexFrame == imageSlides.size - 1) {
            return 0
        }

        return indexFrame + 1

    }

    /**
     * Rotates each bitmap by angleRotate * totalAngle, so turns saved earlier are applied again,
     * and replaces images with those copies. imageSlides must have an entry for every bitmap.
     * Blurs are uploaded unrotated. Slides keep their old transition and filter ids unless export
     * or theme mode is on.
     */
    private fun loadBackground() {
        imageGL = ImageGL(isExport)
        imageProgram = ImageProgram()

        val bitmaps = ArrayList<Bitmap>()
        for ((i, bm) in images.withIndex()) {
            val temp = rotate(
                bm,
                imageSlides[i].angleRotate,
                imageSlides[i].totalAngle,
                true
            )
            bitmaps.add(temp)
        }
        images = bitmaps

        textureImageIds = TextureLoader.loadTextures(images)

        textureImageBlurIds = TextureLoader.loadTextures(blurs)

        if (isExport || isTheme) {

            for ((i, imgSlideObj) in imageSlides.withIndex()) {

                if (imgSlideObj.pathTransition != null) {

                    imageSlides[i].textureTransitionId = loadTexture(
                        readBitmapFromAsset(
                            context,
                            imgSlideObj.pathTransition!!
                        )
                    )
                }

                if (imgSlideObj.pathFilter != null) {

                    imageSlides[i].textureFilterId = loadTexture(
                        readBitmapFromAsset(
                            context,
                            imgSlideObj.pathFilter!!
                        )
                    )
                }

            }
        }

        listener.onCreate()
    }

    /**
     * Rebuilds the shader on every frame from the current filter and transition resources, so a
     * changed resFilter or resTransition shows on the next frame. The shader receives both slides'
     * image and blur textures. The vintage index also moves forward once per frame.
     */
    private fun drawBackground(indexFrom: Int, indexTo: Int, isCheckBackgroundTemp: Boolean) {

        getIndexTextureOverlayVintage()

        val imgFrom = imageSlides[indexFrom]
        val imgTo = imageSlides[indexTo]

        val modelMatrix = FloatArray(16)
        setIdentityM(modelMatrix, 0)

        calculatorRatioImage()

        if (isExport) {
            rotateM(modelMatrix, 0, 180f, 0f, 0f, 1f)
        }

        val modelViewMatrix = FloatArray(16)
        multiplyMM(modelViewMatrix, 0, viewMatrix, 0, modelMatrix, 0)
        // The result is projection * view * model.
        multiplyMM(modelViewMatrix, 0, projectionMatrix, 0, modelViewMatrix, 0)

        imageProgram?.onCreatProgram(
            RawReader.readTFfromRes(context, R.raw.vertex_image),
            RawReader.readFragment(context, imgFrom.resFilter, imgTo.resFilter, imgFrom.resTransition)
        )

        imageProgram?.useProgram()
        imageProgram?.setUniforms(
            modelViewMatrix,
            textureImageIds[indexFrom],
            textureImageBlurIds[indexFrom],
            imgFrom,
            textureImageIds[indexTo],
            textureImageBlurIds[indexTo],
            imgTo,
            opacityBlend,
            alphaBefore,
            alpha,
            textureVintageIds?.get(indexTextureVintage),
            if (isCheckBackgroundTemp) colorBackgroundCurrent else null
        )

        imageGL?.bindData(imageProgram!!)
        imageGL?.draw()
    }

    /**
     * Resets the emission counters so hearts start spawning again from zero, with at most 10 live
     * in the ParticleGL.
     */
    private fun loadParticle() {
        countAddParticle = 0
        timeAddParticle = 0f

        textureParticleId = TextureLoader.loadTexture(context, R.drawable.heart)
        particleGL = ParticleGL(context, 10)

        particleProgram = ParticleProgram(
            context,
            R.raw.particle_vertex_shader,
            R.raw.particle_fragment_shader
        )

    }

    private fun drawParticle() {

        // Adds one particle per frame until the maximum is reached, with start times 0, 0.1, … 0.9
        // when the maximum is 10, so the hearts are staggered.
        if (countAddParticle < particleGL!!.maxParticle) {

            particleGL?.addParticle(
                Geometry.createPoint(MAXCOORX, MAXCOORY),
                Color.rgb(255, 255, 255),
                timeAddParticle
            )
            countAddParticle += 1
            timeAddParticle += 1f / particleGL!!.maxParticle
        }

        val modelMatrix = FloatArray(16)
        setIdentityM(modelMatrix, 0)

        val modelViewMatrix = FloatArray(16)
        multiplyMM(modelViewMatrix, 0, viewMatrix, 0, modelMatrix, 0)
        multiplyMM(modelViewMatrix, 0, projectionMatrix, 0, modelViewMatrix, 0)

        glEnable(GL_BLEND)
        // Additive blending, so overlapping hearts brighten each other; blending is turned off
        // again after the draw.
        glBlendFunc(GL_ONE, GL_ONE)

        particleProgram?.useProgram()
        particleProgram?.setUniforms(modelViewMatrix, textureParticleId, isExport)
        particleGL?.bindData(particleProgram!!)
        particleGL?.draw()

        glDisable(GL_BLEND)

    }

    /**
     * Needs width and height from onSurfaceChanged, since it maps screen pixels to plane
     * coordinates. All entries share one SubProgram.
     */
    private fun loadSubTitle(listSubTitleObj: ArrayList<SubTitleObj>) {

        if (!isExport) {
            subTitleObjs.addAll(listSubTitleObj)
        }

        listSubGL = arrayListOf()
        listTextureId = arrayListOf()
        listSubProgram = arrayListOf()

        val subProgram = SubProgram(
            context,
            R.raw.vertex_sub,
            R.raw.fragment_sub
        )

        // Fills listSubGL, listTextureId and listSubProgram in the same order as subTitleObjs.
        // drawSubTitle reads them with the index from subTitleObjs, so the lists must stay
        // aligned.
        for (subTitleObj in subTitleObjs) {

            // Indices 0 and 1 give the first corner, 2 gives the x of the second point and 5 gives
            // the y of the third, taken as the bottom edge.
            val x1 = subTitleObj.textSticker.mappedBoundPoints[0]
            val y1 = subTitleObj.textSticker.mappedBoundPoints[1]
            val x2 = subTitleObj.textSticker.mappedBoundPoints[2]
            val y2 = subTitleObj.textSticker.mappedBoundPoints[5]

            // Pixel x maps to [-MAXCOORX, MAXCOORX]; for example, x1 = 270 at width 1080 gives
            // (270 - 540) / 540 = -0.5 * MAXCOORX.
            val left = (x1 - width / 2) / (width / 2) * MAXCOORX
            // The y axis is inverted because pixels grow downward and plane y grows upward; y1 = 0
            // at height 1920 gives top = MAXCOORY.
            val top = (height / 2 - y1) / (height / 2) * MAXCOORY
            val right = (x2 - width / 2) / (width / 2) * MAXCOORX
            val bottom = (height / 2 - y2) / (height / 2) * MAXCOORY

            val position = SubTitleObj.Position(
                left, top, right, bottom
            )

            val subGL = SubGL(position)
            listSubGL.add(subGL)

            val bitmap = subTitleObj.textSticker.bitmapSticker
            val textureId = loadTexture(bitmap)
            listTextureId.add(textureId)

            listSubProgram.add(subProgram)
        }
    }

    /**
     * The eye looks along +Z, which puts world +X on the screen's left. Preview scales X by -1 to
     * undo that mirroring, export rotates 180° about Z instead, and the zero Z scale flattens the
     * quads.
     */
    private fun drawSubTitle() {

        val modelMatrix = FloatArray(16)
        setIdentityM(modelMatrix, 0)

        if (isExport) {
            rotateM(modelMatrix, 0, 180.0f, 0.0f, 0.0f, 1f)
            scaleM(modelMatrix, 0, 1f, 1f, 0f)
        } else {
            scaleM(modelMatrix, 0, -1f, 1f, 0f)
        }

        val modelViewMatrix = FloatArray(16)
        multiplyMM(modelViewMatrix, 0, viewMatrix, 0, modelMatrix, 0)
        multiplyMM(modelViewMatrix, 0, projectionMatrix, 0, modelViewMatrix, 0)

        for ((i, subObj) in subTitleObjs.withIndex()) {

            val timeStart = subObj.timeStart
            val timeEnd = subObj.timeEnd

            // The window is half-open after truncation; timeStart 30.7 and timeEnd 60.2 make the
            // item visible on frames 30 through 59.
            if (timeStart.toInt() <= frameCount && frameCount < timeEnd.toInt()) {
                glEnable(GL_BLEND)
                // Standard alpha blending lets the transparent parts of a text bitmap show the
                // background.
                glBlendFunc(GL_SRC_ALPHA, GL_ONE_MINUS_SRC_ALPHA)

                listSubProgram[i].useProgram()
                listSubProgram[i].setUniforms(
                    modelViewMatrix,
                    listTextureId[i]
                )
                listSubGL[i].bindData(listSubProgram[i])
                listSubGL[i].draw()

                glDisable(GL_BLEND)
            }

        }

    }

    /**
     * Builds GL lists only for listSticker, while drawSticker indexes them by position in
     * stickerObjs.
     */
    private fun loadSticker(listSticker: ArrayList<StickerObj>) {

        if (!isExport) {
            stickerObjs.addAll(listSticker)
        }

        listStickerGL = arrayListOf()
        listStickerTextureId = arrayListOf()
        listStickerProgram = arrayListOf()

        val subProgram = SubProgram(
            context,
            R.raw.vertex_sub,
            R.raw.fragment_sub
        )

        for (stickerObj in listSticker) {

            val x1 = stickerObj.drawableSticker.mappedBoundPoints[0]
            val y1 = stickerObj.drawableSticker.mappedBoundPoints[1]
            val x2 = stickerObj.drawableSticker.mappedBoundPoints[2]
            val y2 = stickerObj.drawableSticker.mappedBoundPoints[5]

            val left = (x1 - width / 2) / (width / 2) * MAXCOORX
            val top = (height / 2 - y1) / (height / 2) * MAXCOORY
            val right = (x2 - width / 2) / (width / 2) * MAXCOORX
            val bottom = (height / 2 - y2) / (height / 2) * MAXCOORY

            val position = SubTitleObj.Position(
                left, top, right, bottom
            )

            val sticker = SubGL(position)
            listStickerGL.add(sticker)

            val bitmap = stickerObj.drawableSticker.bitmapSticker
            val textureId = loadTexture(bitmap)
            listStickerTextureId.add(textureId)

            listStickerProgram.add(subProgram)
        }
    }

    private fun drawSticker() {

        val modelMatrix = FloatArray(16)
        setIdentityM(modelMatrix, 0)

        if (isExport) {
            rotateM(modelMatrix, 0, 180.0f, 0.0f, 0.0f, 1f)
            scaleM(modelMatrix, 0, 1f, 1f, 0f)
        } else {
            scaleM(modelMatrix, 0, -1f, 1f, 0f)
        }

        val modelViewMatrix = FloatArray(16)
        multiplyMM(modelViewMatrix, 0, viewMatrix, 0, modelMatrix, 0)
        multiplyMM(modelViewMatrix, 0, projectionMatrix, 0, modelViewMatrix, 0)

        // If drawing one sticker throws, the exception is caught and ignored, so the remaining
        // stickers are still drawn that frame.
        for ((i, stickerObj) in stickerObjs.withIndex()) {

            try {
                val timeStart = stickerObj.timeStart
                val timeEnd = stickerObj.timeEnd

                if (timeStart.toInt() <= frameCount && frameCount < timeEnd.toInt()) {
                    glEnable(GL_BLEND)
                    glBlendFunc(GL_SRC_ALPHA, GL_ONE_MINUS_SRC_ALPHA)

                    listStickerProgram[i].useProgram()
                    listStickerProgram[i].setUniforms(
                        modelViewMatrix,
                        listStickerTextureId[i]
                    )
                    listStickerGL[i].bindData(listStickerProgram[i])
                    listStickerGL[i].draw()

                    glDisable(GL_BLEND)
                }

            } catch (e: Exception) {
            }

        }

    }

    private fun drawCreditLogo() {

        val modelMatrix = FloatArray(16)
        setIdentityM(modelMatrix, 0)

        if (isExport) {
            scaleM(modelMatrix, 0, -1f, 1f, 0f)

            val modelViewMatrix = FloatArray(16)
            multiplyMM(modelViewMatrix, 0, viewMatrix, 0, modelMatrix, 0)
            multiplyMM(modelViewMatrix, 0, projectionMatrix, 0, modelViewMatrix, 0)

            glEnable(2832)
            glEnable(3155)
            glEnable(GL_BLEND)

            glBlendFunc(GL_SRC_ALPHA, GL_ONE)

            glDisable(GL_BLEND)
        }

    }

    /**
     * Changes only the transition shader resource and its index; the slide's transition texture is
     * left as it is.
     */
    fun changeTransition(index: Int, indexTransition: Int, resFragment: Int) {

        stack.push(
            ImageSlideBackup(
                index,
                imageSlides[index].copyObject()
            )
        )

        this.imageSlides[index].resTransition = resFragment
        this.imageSlides[index].indexTransition = indexTransition
    }

    /**
     * The backup is pushed before any change, so resetData restores the state from before this
     * call.
     */
    fun changeTransition(index: Int, indexTransition: Int, res: String, resFragment: Int) {

        stack.push(
            ImageSlideBackup(
                index,
                imageSlides[index].copyObject()
            )
        )

        // An id of -1 means no texture yet, so a new one is created; otherwise the existing id is
        // reused through updateTexture, and its return value replaces the stored id.
        if (imageSlides[index].textureTransitionId == -1) {
            imageSlides[index].textureTransitionId = loadTexture(
                readBitmapFromAsset(
                    context,
                    res
                )
            )
        } else {
            imageSlides[index].textureTransitionId = updateTexture(
                readBitmapFromAsset(
                    context,
                    res
                ),
                imageSlides[index].textureTransitionId
            )
        }

        this.imageSlides[index].pathTransition = res
        this.imageSlides[index].resTransition = resFragment
        this.imageSlides[index].indexTransition = indexTransition
    }

    /**
     * The same texture update as the overload above, but it records no backup and leaves
     * indexTransition alone; changeTheme uses it.
     */
    private fun changeTransitionNotAddStack(index: Int, thumbTexture: String, resFragment: Int) {

        if (imageSlides[index].textureTransitionId == -1) {
            imageSlides[index].textureTransitionId = loadTexture(
                readBitmapFromAsset(
                    context,
                    thumbTexture
                )
            )
        } else {
            imageSlides[index].textureTransitionId = updateTexture(
                readBitmapFromAsset(
                    context,
                    thumbTexture
                ),
                imageSlides[index].textureTransitionId
            )
        }

        this.imageSlides[index].pathTransition = thumbTexture
        this.imageSlides[index].resTransition = resFragment
    }

    /**
     * Callers pass isAddStack = false when the change must not be undoable, as changeTheme does.
     */
    fun changeFilter(index: Int, indeFilter: Int, resFragment: Int, isAddStack: Boolean) {

        if (isAddStack) {
            stack.push(
                ImageSlideBackup(
                    index,
                    imageSlides[index].copyObject()
                )
            )
        }

        this.imageSlides[index].resFilter = resFragment
        this.imageSlides[index].indexFilter = indeFilter
    }

    /**
     * Uses the same -1 convention as the transition texture: create a texture if none exists,
     * otherwise update it.
     */
    fun changeFilter(
        index: Int,
        indexFilter: Int,
        res: String,
        resFragment: Int,
        isAddStack: Boolean
    ) {

        if (isAddStack) {
            stack.push(
                ImageSlideBackup(
                    index,
                    imageSlides[index].copyObject()
                )
            )
        }

        if (imageSlides[index].textureFilterId == -1) {
            imageSlides[index].textureFilterId = loadTexture(
                readBitmapFromAsset(
                    context,
                    res
                )
            )
        } else {
            imageSlides[index].textureFilterId = updateTexture(
                readBitmapFromAsset(
                    context,
                    res
                ),
                imageSlides[index].textureFilterId
            )
        }

        this.imageSlides[index].pathFilter = res
        this.imageSlides[index].indexFilter = indexFilter
        this.imageSlides[index].resFilter = resFragment
    }

    /**
     * Vintage overlays load once and are kept. The new slide list then replaces the old one, and
     * each slide's filter is applied again with indexFilter reset to 0 and no backup.
     */
    fun changeTheme(arrImages: ArrayList<ImageSlideObj>, @THEME typeCurrent: Int) {

        this.themeCurrent = typeCurrent

        // Birthday requires every current slide to have a non-null pathTransition. These textures
        // are reloaded on the slides from before imageSlides is replaced.
        if (typeCurrent == THEME.BIRTHDAY) {

            for ((i, imgSlideObj) in imageSlides.withIndex()) {
                changeTransitionNotAddStack(i, imgSlideObj.pathTransition!!, imgSlideObj.resTransition)
            }

        }

        if (typeCurrent == THEME.VINTAGE) {
            loadTextureOverlayVintage()
        }

        this.imageSlides = arrImages

        for ((i, imgSlideObj) in imageSlides.withIndex()) {

            if (imgSlideObj.pathFilter != null) {
                changeFilter(i, 0,  imgSlideObj.pathFilter!!, imgSlideObj.resFilter, false)
            } else {
                changeFilter(i, 0, imgSlideObj.resFilter, false)
            }

        }

    }

    /**
     * Loads only while the ids are null, so repeated theme switches reuse the textures already
     * loaded.
     */
    private fun loadTextureOverlayVintage() {

        if (textureVintageIds == null) {

            val bitmaps = arrayListOf<Bitmap>()
            context.assets.list(OVERLAY_VINTAGE)?.forEach {

                bitmaps.add(readBitmapFromAsset(context, "$OVERLAY_VINTAGE/$it"))
            }

            textureVintageIds = TextureLoader.loadTextures(bitmaps)
        }
    }

    /**
     * arrImgSlide and arrBitmap must match one to one and in order, so that imageSlides, images,
     * blurs and both id arrays keep the same indices.
     */
    fun addNewObject(arrImgSlide: ArrayList<ImageSlideObj>, arrBitmap: ArrayList<Bitmap>) {

        val listTextureId = textureImageIds.toMutableList()
        val listBlurId = textureImageBlurIds.toMutableList()

        for (item in arrImgSlide) {

            // The slide itself, not a copy, is pushed with isAdd set, and resetData skips such
            // entries, so added slides survive a reset.
            item.isAdd = true
            imageSlides.add(item)

            stack.push(
                ImageSlideBackup(
                    imageSlides.size - 1,
                    item
                )
            )
        }

        for (bitmap in arrBitmap) {

            images.add(bitmap)

            // The bitmap is drawn into a new ARGB_8888 copy, which is then passed to
            // BitmapUtils.getBitmapBlur with 20f.
            val bitmapOut = Bitmap.createBitmap(
                bitmap.width,
                bitmap.height,
                Bitmap.Config.ARGB_8888
            )

            val canvas = Canvas(bitmapOut)
            val paint = Paint()
            canvas.drawBitmap(bitmap, 0f, 0f, paint)

            val blurBitmap =
                BitmapUtils.getBitmapBlur(
                    context,
                    bitmapOut,
                    20f
                )

            blurs.add(blurBitmap)

            val newTextureId = loadTexture(bitmap)
            val newTextureBlurId = loadTexture(blurBitmap)

            listTextureId.add(newTextureId)
            listBlurId.add(newTextureBlurId)
        }

        // The id arrays have a fixed size, so they are rebuilt from the grown lists.
        textureImageIds = listTextureId.toIntArray()
        textureImageBlurIds = listBlurId.toIntArray()
    }

    /**
     * pair.first is the slide index and pair.second is the new duration.
     */
    fun updateDuration(pair: Pair<Int, Float>, isAddStack: Boolean) {

        if (isAddStack) {
            stack.push(
                ImageSlideBackup(
                    pair.first,
                    imageSlides[pair.first].copyObject()
                )
            )
        }

        imageSlides[pair.first].timeDuration = pair.second
    }

    fun editImage(index: Int, pair: Pair<Int, Int?>, isAddStack: Boolean) {

        // Set before the backup, so the saved copy carries the flag that tells resetData to rotate
        // the bitmap back.
        if (pair.first == EDITCLIP.ROTATE) {
            imageSlides[index].statusRotate = true
        }

        if (isAddStack) {
            stack.push(
                ImageSlideBackup(
                    index,
                    imageSlides[index].copyObject()
                )
            )
        }

        when (pair.first) {
            EDITCLIP.ROTATE -> {
                // Counted after the backup, so undo restores the angle from before this step.
                imageSlides[index].totalAngle += 1
                // Rotates the current bitmap by angleRotate once more and uploads it into the same
                // texture id; with the angle at 90°, a portrait bitmap becomes landscape.
                rotate(index, imageSlides[index].angleRotate, false)

                imageSlides[index].statusRotate = false

                updateScale(index)
            }

            EDITCLIP.FLIP_V -> {
                flipImageVertical(index)
            }

            EDITCLIP.FLIP_H -> {
                flipImageHorizontal(index)
            }

            EDITCLIP.BACKGROUND -> {
                if (imageSlides[index].isBlur) {
                    // Coming from blur, the slide switches to a solid colour and pair.second must
                    // be non-null. Going back to blur leaves the colour unchanged.
                    imageSlides[index].isBlur = !imageSlides[index].isBlur
                    imageSlides[index].color = pair.second!!
                } else {
                    imageSlides[index].isBlur = !imageSlides[index].isBlur
                }
            }
        }
    }

    /**
     * Passing null, or a pair with a null colour, stops the background colour from reaching the
     * shader.
     */
    fun changeColorCurrentBackgorund(pair: Pair<Int, Int?>?) {
        colorBackgroundCurrent = pair
    }

    /**
     * Toggles between 0 and 1; any value other than 1 becomes 1.
     */
    private fun flipImageHorizontal(index: Int) {
        if (imageSlides[index].flipHorizontal == 1f) {
            imageSlides[index].flipHorizontal = 0f
        } else {
            imageSlides[index].flipHorizontal = 1f
        }
    }

    private fun flipImageVertical(index: Int) {
        if (imageSlides[index].flipVertical == 1f) {
            imageSlides[index].flipVertical = 0f
        } else {
            imageSlides[index].flipVertical = 1f
        }
    }

    /**
     * No backup is pushed, so resetData does not undo a scale change.
     */
    fun scaleImage(scale: Float, index: Int) {

        imageSlides[index].scale = scale
    }

    /**
     * Replaces the stored bitmap with the rotated one, so later rotations build on it.
     */
    private fun rotate(index: Int, degrees: Float, isLoaded: Boolean) {

        images[index] = rotate(
            images[index],
            degrees,
            imageSlides[index].totalAngle,
            isLoaded
        )
        updateTexture(images[index], textureImageIds[index])
    }

    /**
     * Uses AppPreferences.ratio, not the surface ratio. At 0.5625, a square bitmap (1.0) gets
     * scaleX 1 and scaleY 0.5625, while a 0.5 bitmap gets scaleX 0.889 and scaleY 1.
     */
    private fun updateScale(index: Int) {

        val ratioScreen = AppPreferences.ratio

        val ratioBm =
            (images[index].width * 1f) / (images[index].height)

        when {
            ratioBm < ratioScreen -> {
                imageSlides[index].scaleX = ratioBm / ratioScreen
                imageSlides[index].scaleY = 1f
            }
            ratioBm > ratioScreen -> {
                imageSlides[index].scaleX = 1f
                imageSlides[index].scaleY = ratioScreen / ratioBm
            }
            ratioBm == ratioScreen -> {
                imageSlides[index].scaleX = 1f
                imageSlides[index].scaleY = 1f
            }
        }
    }

    /**
     * Pops the newest entries first, so when a slide has several backups the oldest state is
     * written last and wins. Rotated entries also turn the bitmap back by one angleRotate step and
     * recompute the scale.
     */
    fun resetData() {

        val listBlurId = textureImageBlurIds.toMutableList()
        val listId = textureImageIds.toMutableList()

        while (!stack.isEmpty()) {

            val item = stack.pop()

            if (!item.imageSlide.isAdd) {
                if (item.imageSlide.statusRotate) {
                    imageSlides[item.index] = item.imageSlide

                    rotate(
                        item.index,
                        item.imageSlide.angleRotate * -1,
                        false
                    )

                    updateScale(item.index)
                } else {
                    imageSlides[item.index] = item.imageSlide
                }
            }
        }

        textureImageBlurIds = listBlurId.toIntArray()
        textureImageIds = listId.toIntArray()
    }

    /**
     * Drops the history, so a later resetData reverts only edits made after this call.
     */
    fun applyData() {

        while (!stack.isEmpty()) {
            stack.pop()
        }
    }

    /**
     * With isLoaded, the angle is totalDegrees * degrees; for example, 3 * 90 = 270. Otherwise
     * only degrees is applied, to the whole bitmap with filtering.
     */
    private fun rotate(src: Bitmap, degrees: Float, totalDegrees: Int, isLoaded: Boolean = false): Bitmap {

        val dstWidth = src.width
        val dstHeight = src.height

        val matrix = android.graphics.Matrix()
        matrix.postRotate(if(isLoaded) (totalDegrees * degrees) else degrees)

        return Bitmap.createBitmap(src, 0, 0, dstWidth, dstHeight, matrix, true)
    }

    companion object {
        const val fovY = 90.0f
        /**
         * tan(90° / 2) = tan(45°) = 1, the half-height of the plane one unit from the eye.
         */
        val MAXCOORY = tan(fovY / 2 * PI / 180.0f).toFloat()
    }
}
