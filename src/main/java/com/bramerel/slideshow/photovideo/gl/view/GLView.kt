/*
 * Plays a slideshow on an OpenGL surface. A background pacing thread counts frames at fps, moves
 * to the next slide when timeDown runs out, and posts alpha and blend updates to the GL thread
 * through queueEvent. Because rendering happens only on request, these posted updates are what
 * drive the frames. Public controls (play, pause, seek, theme, filter, transition and music
 * changes) change the shared fields indexFrame, timeDown and running and the renderer's frame
 * state, mostly inside queued events guarded by the view's lock. Music comes from a MediaPlayer,
 * and a CountDownTimer pauses it when the chosen audio window ends.
 */
package com.bramerel.slideshow.photovideo.gl.view

import android.content.Context
import android.graphics.Bitmap
import android.graphics.PixelFormat
import android.media.MediaPlayer
import android.opengl.GLSurfaceView
import android.os.CountDownTimer
import android.view.MotionEvent
import android.view.ScaleGestureDetector
import com.bramerel.slideshow.photovideo.entities.AudioObject
import com.bramerel.slideshow.photovideo.entities.ImageSlideObj
import com.bramerel.slideshow.photovideo.entities.StickerObj
import com.bramerel.slideshow.photovideo.gl.renders.RenderGL
import com.bramerel.slideshow.photovideo.interfaces.RenderListener
import com.bramerel.slideshow.photovideo.interfaces.SlideShowListener
import com.bramerel.slideshow.photovideo.utils.AssetReader
import java.util.ArrayList
import kotlin.math.max
import kotlin.math.min

/**
 * The constructor lists are handed to RenderGL, which owns the slides and frame state. The view
 * only schedules what the renderer shows.
 */
class GLView(
    context: Context,
    images: ArrayList<Bitmap>,
    blurs: ArrayList<Bitmap>,
    imageSlide: ArrayList<ImageSlideObj>,
    slideListener: SlideShowListener,
    listenerRender: RenderListener
) :
    GLSurfaceView(context), Runnable {
    private var thread: Thread
    var render: RenderGL
    var slideListener: SlideShowListener
    var running = false
    var isEndVideo = false
    private var blend = 0f
    var fps = 28f
    private var indexFrame: Int = 0
    /**
     * Frames left in the current slide. For example, a 3 s slide at 28 fps starts at 84.
     */
    private var timeDown: Int
    private var isIncrease: Boolean
    /**
     * Playback position in milliseconds inside the audio window. Seeks add it to
     * audioObject.timeStart.
     */
    var currentTimeMusic: Long = 0

    var audioObject: AudioObject? = null
    var mediaPlay: MediaPlayer? = null

    var countDownTimer: CountDownTimer? = null
    var isScale = false
    /**
     * Volatile so that the pacing thread sees the write made on the UI thread and leaves its loop.
     */
    @Volatile
    private var isDetached = false

    init {
        setEGLContextClientVersion(2)
        // Asks for 8 bits per RGBA channel, a 16-bit depth buffer and no stencil.
        setEGLConfigChooser(8, 8, 8, 8, 16, 0)
        holder.setFormat(PixelFormat.RGBA_8888)
        setZOrderOnTop(false)
        render = RenderGL(context, images, blurs, imageSlide, listenerRender)
        this.slideListener = slideListener
        setRenderer(render)
        // Frames are drawn only when requestRender is called, so the pacing loop in run sets the
        // playback speed.
        renderMode = RENDERMODE_WHEN_DIRTY
        // The pacing thread starts here and loops until the view leaves its window, sleeping while
        // running is false.
        thread = Thread(this)
        thread.start()
        // Reads the first slide, so an empty imageSlides list throws here.
        timeDown = (render.imageSlides[0].timeDuration * fps).toInt()
        isIncrease = true
    }


    /**
     * Touches reach the pinch detector only while isScale is set. They are always reported as
     * consumed.
     */
    override fun onTouchEvent(event: MotionEvent): Boolean {
        if (isScale) {
            scaleDetector.onTouchEvent(event)

        }
        return true
    }

    override fun onDetachedFromWindow() {
        isDetached = true
        super.onDetachedFromWindow()
    }

    override fun run() {
        while (!isDetached) {
            if (running) {
                // Progress is reported on every tick, before the check for the slide boundary.
                slideListener.onProgress(render.frameCount)
                if (timeDown <= 0) {
                    indexFrame++
                    if (indexFrame == render.imageSlides.size) {
                        // reset
                        indexFrame = 0
                        // At the last slide the frame state rewinds to the start, music pauses,
                        // running drops, and isEndVideo is set so that the next playSlideShow
                        // restarts the audio window from its start.
                        render.frameCount = 0
                        blend = 0f
                        render.indexFrame = indexFrame
                        render.opacityBlend = 0f
                        render.alpha = 0f
                        requestRender()
                        slideListener.onProgress(render.frameCount)
                        slideListener.onPlay()
                        if (mediaPlay != null) {
                            mediaPlay!!.pause()
                        }
                        running = false
                        isEndVideo = true
                        // Skips the frame update and the sleep. Since running is now false, the
                        // next pass takes the idle sleep.
                        continue
                    } else {
                        // Keeps the outgoing slide's alpha so the renderer can use it while the
                        // next slide starts.
                        render.alphaBefore = render.alpha
                    }
                    timeDown = (render.imageSlides[indexFrame].timeDuration * fps).toInt()
                    blend = 0f
                    // even slides fade alpha up, odd slides fade it down
                    isIncrease = indexFrame % 2 == 0
                }
                val duration = render.imageSlides[indexFrame].timeDuration
                // blend grows by 1/(0.75 × frames per slide). At 28 fps and 3 s that is 1/63 per
                // frame, so opacityBlend (blend − 0.25) crosses 0 near frame 16 and reaches 1 near
                // frame 79 of 84.
                blend += 1 / (fps * duration * 0.75f)
                // The lambda reads blend, isIncrease and indexFrame when it runs on the GL thread,
                // not when it is queued.
                queueEvent {
                    // Here this is the GLView, the same lock that resetVideo takes as this@GLView.
                    synchronized(this) {
                        if (isIncrease) {
                            // alpha moves a total of 0.3 over a full slide. At 28 fps and 3 s that
                            // is about 0.0036 per frame for 84 frames.
                            render.alpha += (0.3f / (fps * duration))
                        } else {
                            render.alpha -= (0.3f / (fps * duration))
                        }

                        render.opacityBlend = blend - 0.25f
                        render.indexFrame = indexFrame
                        requestRender()
                    }
                }

                // Counters advance on the pacing thread whether or not the queued event has run
                // yet.
                timeDown--
                render.frameCount++
                Thread.sleep((1000 / fps).toLong())
            } else Thread.sleep((1000 / fps).toLong())
        }
    }

    private var scaleFactor = 1f


    private val scaleListener: ScaleGestureDetector.SimpleOnScaleGestureListener =
        object : ScaleGestureDetector.SimpleOnScaleGestureListener() {
            override fun onScale(scaleGestureDetector: ScaleGestureDetector): Boolean {
                // Scale accumulates across gestures and is clamped to 1–3. For example, 2.5 × 1.5
                // = 3.75 gives 3.
                scaleFactor *= scaleGestureDetector.scaleFactor
                scaleFactor = max(1f, min(scaleFactor, 3.0f))
                render.scaleImage(scaleFactor, indexFrame)
                requestRender()
                return true
            }
        }

    private val scaleDetector = ScaleGestureDetector(context, scaleListener)

    /**
     * With a resource, the change runs on the GL thread under the lock. Without one, it runs
     * directly on the caller's thread.
     */
    fun changeTransition(index: Int, indexTransition: Int, resource: String?, resFragment: Int) {
        if (resource != null) {
            queueEvent {
                synchronized(this) {
                    render.changeTransition(
                        index,
                        indexTransition,
                        resource,
                        resFragment
                    )
                    requestRender()
                }
            }
        } else {
            render.changeTransition(index, indexTransition, resFragment)
            requestRender()
        }
    }

    /**
     * Same split as changeTransition. The renderer call also always gets true.
     */
    fun changeFilter(index: Int, indexFilter: Int, resource: String?, resFragment: Int) {
        if (resource != null) {
            queueEvent {
                synchronized(this) {
                    render.changeFilter(
                        index,
                        indexFilter,
                        resource,
                        resFragment,
                        true
                    )
                    requestRender()
                }
            }
        } else {
            render.changeFilter(index, indexFilter, resFragment, true)
            requestRender()

        }
    }

    fun playSlideShow() {
        if (isEndVideo) {
            // Parity comes from render.indexFrame, while timeDown uses this view's indexFrame.
            // Both give a full slide of frames.
            isIncrease = render.indexFrame % 2 == 0
            timeDown = (render.imageSlides[indexFrame].timeDuration * fps).toInt()
            if (mediaPlay != null) {
                if (countDownTimer != null) {
                    countDownTimer?.cancel()
                }
                // Restarting from the end plays the whole window, for example 20000 − 5000 = 15000
                // ms.
                val timeMillisUntil = audioObject!!.timeEnd - audioObject!!.timeStart
                countDownTimer = object : CountDownTimer(timeMillisUntil, 100) {
                    override fun onTick(p0: Long) {

                    }

                    // The timer's only job is to pause the player when the window elapses. onTick
                    // does nothing.
                    override fun onFinish() {
                        mediaPlay!!.pause()
                    }
                }

                countDownTimer!!.start()
                mediaPlay!!.start()
                if (mediaPlay != null) {
                    // The seek comes after start, so playback jumps to timeStart plus
                    // currentTimeMusic.
                    mediaPlay!!.seekTo((currentTimeMusic + audioObject!!.timeStart).toInt())
                }

            }
            isEndVideo = false
        } else {
            if (mediaPlay != null) {
                // Resuming plays what is left of the window. For example, start 5000, end 20000
                // and currentTimeMusic 4000 give 11000 ms.
                val timeMillisUntil =
                    audioObject!!.timeEnd - (audioObject!!.timeStart + currentTimeMusic)
                countDownTimer = object : CountDownTimer(timeMillisUntil, 100) {
                    override fun onTick(p0: Long) {

                    }

                    override fun onFinish() {
                        mediaPlay?.pause()
                    }

                }
                if (mediaPlay != null) {
                    mediaPlay!!.seekTo((currentTimeMusic + audioObject!!.timeStart).toInt())
                }
                mediaPlay?.start()
                countDownTimer?.start()
            }
        }
        running = true
    }

    /**
     * Stops music and the window timer, then lets the pacing loop idle. The slide position is
     * kept.
     */
    fun pauseSlideShow() {
        if (mediaPlay != null) {
            if (mediaPlay?.isPlaying == true) {
                mediaPlay?.pause()
            }
        }

        if (countDownTimer != null) {
            countDownTimer?.cancel()
        }
        running = false
    }

    /**
     * Seeks to a slide and frame on the GL thread. alpha and opacityBlend are derived from the
     * given blend.
     */
    fun nextTime(index: Int, blend: Float, frameCount: Int) {
        queueEvent {
            synchronized(this) {
                indexFrame = index
                render.indexFrame = index
                render.frameCount = frameCount
                render.alpha = blend
                render.opacityBlend = blend - 0.25f
                // frames remaining until the end of the current slide
                var time = 0
                for (i in 0..indexFrame) {
                    // Sums whole-slide frame counts up to and including the target slide. With 3 s
                    // and 2 s slides at 28 fps, index 1 and frameCount 100 give 84 + 56 − 100 =
                    // 40.
                    time += (render.imageSlides[i].timeDuration * fps).toInt()
                }
                timeDown = time - frameCount
                // Seeking to frame 0 is treated like reaching the end, so play restarts the full
                // audio window.
                isEndVideo = frameCount == 0
                requestRender()
            }
        }
    }

    /**
     * Jumps to a slide on the caller's thread with fades cleared and a full slide of frames left.
     */
    fun indexImageRenderer(indexFrame: Int, frameCount: Int) {
        render.indexFrame = indexFrame
        render.frameCount = frameCount
        this.indexFrame = indexFrame
        timeDown = (render.imageSlides[indexFrame].timeDuration * fps).toInt()
        render.opacityBlend = 0f
        render.alpha = 0f
        slideListener.onProgress(frameCount)
        requestRender()
    }

    fun changeMusic(context: Context, audioObject: AudioObject?) {
        // Without audio, the player is released and the timer cancelled. The previous audioObject
        // field is left as it was.
        if (audioObject == null) {
            if (mediaPlay != null) {
                mediaPlay!!.release()
            }

            mediaPlay = null
            if (countDownTimer != null) {
                countDownTimer!!.cancel()
            }

            return
        }
        this.audioObject = audioObject
        if (countDownTimer != null) {
            countDownTimer!!.cancel()
        }
        if (mediaPlay != null) {
            mediaPlay!!.release()
        }

        mediaPlay = MediaPlayer()
        try {
            // A null audioPath is passed on as an empty string.
            val afd = AssetReader.openFd(context, audioObject.audioPath ?: "")
            if (mediaPlay != null) {
                mediaPlay!!.setDataSource(afd.fileDescriptor, afd.startOffset, afd.length)
            }
            afd.close()
            if (mediaPlay != null) {
                mediaPlay!!.prepare()
            }
            currentTimeMusic = 0
            if (mediaPlay != null) {
                mediaPlay!!.setVolume(
                    audioObject.volumeAudio * 0.01f,
                    audioObject.volumeAudio * 0.01f
                )
            }
            if (mediaPlay != null) {
                mediaPlay!!.seekTo((currentTimeMusic + audioObject.timeStart).toInt())
            }

            // Playback and the window timer start right away only while the slideshow is running.
            // Otherwise playSlideShow starts them later.
            if (running) {
                if (countDownTimer != null) {
                    countDownTimer!!.cancel()
                }
                val time = audioObject.timeEnd - audioObject.timeStart
                countDownTimer = object : CountDownTimer(time, 100) {
                    override fun onTick(p0: Long) {

                    }

                    override fun onFinish() {
                        if (mediaPlay != null) {
                            mediaPlay!!.pause()
                        }
                    }
                }
                countDownTimer?.start()

                if (mediaPlay != null) {
                    mediaPlay!!.start()
                }

            }
        } catch (e: Exception) {
            e.printStackTrace()
            // A player that could not be prepared is not kept, so play goes on without music.
            mediaPlay?.release()
            mediaPlay = null
        }
    }

    /**
     * Loads the new theme on the GL thread and rewinds to the first slide. blend and isIncrease
     * are left unchanged.
     */
    fun changeTheme(arrImages: ArrayList<ImageSlideObj>, themeCurrent: Int) {
        queueEvent {
            synchronized(this) {
                render.changeTheme(arrImages, themeCurrent)
                render.frameCount = 0
                render.indexFrame = 0
                timeDown = (render.imageSlides[0].timeDuration * fps).toInt()
                indexFrame = 0
                requestRender()
            }
        }
    }


    fun resetVideo() {
        queueEvent {
            synchronized(this@GLView) {
                if (countDownTimer != null) {
                    if (running) {
                        // CountDownTimer.start counts from its full duration again, so a running
                        // timer restarts.
                        countDownTimer!!.start()
                    } else {
                        countDownTimer!!.cancel()
                    }
                }
                render.frameCount = 0
                render.indexFrame = 0
                timeDown = (render.imageSlides[0].timeDuration * fps).toInt()
                indexFrame = 0
                // The first slide starts with no blend, fading up as even slides do.
                blend = 0f
                isIncrease = true
                currentTimeMusic = 0
                requestRender()
            }
        }

    }

    fun editImage(index: Int, pair: Pair<Int, Int?>, isAddStack: Boolean) {
        // indexFrame changes at once on the caller's thread. The renderer edit happens later on
        // the GL thread, without the lock.
        this.indexFrame = index
        queueEvent {
            render.editImage(index, pair, isAddStack)
            requestRender()
        }
    }

    fun changeColorBackgroundCurrent(index: Int, color: Int?) {
        this.indexFrame = index
        queueEvent {
            render.changeColorCurrentBackgorund(Pair(index, color))
            requestRender()
        }
    }

    fun addStickerList(listSticker: ArrayList<StickerObj>) {
        // The sticker list is replaced on the GL thread. No render is requested, so it shows on
        // the next drawn frame.
        queueEvent {
            render.stickerObjs = listSticker
        }

    }

    fun cancelAllChange() {
        queueEvent {
            synchronized(this) {
                // Renderer data is reset on the GL thread under the lock and then redrawn.
                render.resetData()
                requestRender()
            }
        }
    }

}
