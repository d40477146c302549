/*
 * Exports a slideshow as a video file and, when an audio track is set, merges that track into it
 * with an ffmpeg-style command. generate shows an exporting dialog, then runs generateVideo on the
 * IO dispatcher. That step renders frames through VideoUtils, which reports progress back through
 * progressVideo, and may copy the audio and wait on the merge callback. The final path is saved to
 * the database and passed to listener.onSuccess, while any exception goes to onFail. All
 * coroutines here share one Job, so cancel cancels everything launched from this task.
 */
package com.bramerel.slideshow.photovideo.tasks

import Jni.VideoUitls

import VideoHandle.CmdList
import VideoHandle.EpEditor
import VideoHandle.OnEditorListener

import android.app.Activity
import android.content.Context

import com.bramerel.slideshow.photovideo.entities.AudioObject
import com.bramerel.slideshow.photovideo.entities.ImageSlideObj
import com.bramerel.slideshow.photovideo.gl.renders.RenderGL
import com.bramerel.slideshow.photovideo.interfaces.ProcessingListener
import com.bramerel.slideshow.photovideo.interfaces.fragments.ListenerGenerateVideo
import com.bramerel.slideshow.photovideo.ui.dialogs.ExportingDialog
import com.bramerel.slideshow.photovideo.utils.AssetReader
import com.bramerel.slideshow.photovideo.utils.Constants
import com.bramerel.slideshow.photovideo.utils.Utils
import com.bramerel.slideshow.photovideo.utils.VideoUtils

import com.bramerel.slideshow.photovideo.database.RoomDatabase
import com.bramerel.slideshow.photovideo.database.SavedVideo
import java.io.File
import java.io.IOException

import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException

import kotlinx.coroutines.CompletableJob
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlinx.coroutines.withContext

class GenerateVideoTask(
    var context: Context,
    var activity: Activity,
    private val name: String,
    private val arrImageSlide: ArrayList<ImageSlideObj>,
    private val renderer: RenderGL,
    private val listener: ListenerGenerateVideo,
    private val audioObject: AudioObject?
) : ProcessingListener, CoroutineScope {

    /**
     * Coroutines launched without an explicit dispatcher run on the main thread. The getter reads
     * job lazily, so declaring job below it is fine.
     */
    override val coroutineContext: CoroutineContext
        get() = Dispatchers.Main + job

    /**
     * A single job backs every launch. Once cancel has run, coroutines launched later in this
     * scope start already cancelled.
     */
    private val job: CompletableJob = Job()

    /**
     * Set in generate and read inside coroutines posted from progressVideo, so writes are made
     * visible across threads.
     */
    @Volatile
    private var mProgressExportDialog: ExportingDialog? = null

    /**
     * VideoUtils receives this task as its listener. Each progress value is re-posted to the main
     * thread because it updates both the listener and the dialog.
     */
    override fun progressVideo(progress: Int) {
        launch(Dispatchers.Main) {
            listener.onProgress(progress)
            mProgressExportDialog?.setProgress(progress)
        }
    }

    fun generate(width: Int, height: Int) {
        mProgressExportDialog = ExportingDialog.newInstance(context, arrImageSlide, activity)
        mProgressExportDialog?.show()

        launch {
            try {
                // The database insert runs inside this block, so a failed insert also ends in the
                // catch below rather than in onSuccess.
                val result = withContext(Dispatchers.IO) {
                    // The exported video is recorded for My videos.
                    generateVideo(width, height).also { RoomDatabase.getDatabase().savedVideoDao().insert(SavedVideo(path = it)) }
                }

                withContext(Dispatchers.Main) {
                    listener.onSuccess(result)
                    mProgressExportDialog?.dismiss()
                }
            } catch (e: Exception) {
                withContext(Dispatchers.Main) {
                    listener.onFail()
                    mProgressExportDialog?.dismiss()
                }
            }
        }
    }


    private suspend fun generateVideo(width: Int, height: Int): String {
        // Without audio, the rendered file goes straight to the video folder and is the result.
        // With audio, it is an intermediate file in the temp folder, and a second file in the
        // video folder receives the merge.
        val path = Utils.createVideo(
            if (audioObject == null) Constants.Path.FOLDER_VIDEO else Constants.Path.FOLDER_TEMP,
            name
        )
        VideoUtils(
            path,
            arrImageSlide,
            renderer,
            width,
            height,
            this
        ).makeVideo()

        return if (audioObject == null || audioObject.audioPath.isNullOrEmpty()) {
            path
        } else {
            val clipSound = AssetReader.copyAudioFromAssetsToCache(context, audioObject.audioPath ?: "")

            // A track that cannot be copied ends in the caller's failure path, as a failed merge does.
            if (clipSound == null) {
                throw IOException("The music could not be copied")
            } else {
                val outputVideoPath = Utils.createVideo(
                    Constants.Path.FOLDER_VIDEO,
                    name
                )

                // Suspends until the merge callback fires. A merged file is the result, which the
                // caller reports once; a failed merge ends in the caller's failure path.
                suspendCancellableCoroutine<String> { continuation ->
                    mergeSound(clipSound, path, outputVideoPath) { success ->
                        if (success) {
                            continuation.resume(outputVideoPath)
                        } else {
                            continuation.resumeWithException(IOException("The music could not be merged"))
                        }
                    }
                }
            }
        }
    }
    /**
     * Calls onFinish once on each path it takes: a missing audio file, a thrown exception, or the
     * editor's success or failure callback.
     */
    private fun mergeSound(audioPath: String, inputVideoPath: String, outputVideoPath : String, onFinish: (Boolean) -> Unit) {
        try {
            // Check if audio file exists
            val audioFile = File(audioPath)
            if (!audioFile.exists()) {
                onFinish(false)
                return
            }


            // Get the duration of the video
            val durationMs = VideoUitls.getDuration(inputVideoPath)

            // Overwrites the output, takes the video stream from the first input and the audio
            // from the second, copies the video without re-encoding, and stops at whichever stream
            // ends first.
            val cmd = CmdList()
            cmd.append("-y")
            cmd.append("-i").append(inputVideoPath)
            cmd.append("-i").append(audioPath)
            cmd.append("-map").append("0:v")
            cmd.append("-map").append("1:a")
            cmd.append("-c:v").append("copy")
            cmd.append("-shortest") // End video when shortest stream ends (e.g., audio duration)
            cmd.append(outputVideoPath)

            // The predicate trims leading and trailing spaces and control characters from the
            // joined command.
            EpEditor.execCmd(cmd.toString().trim { it <= ' ' }, durationMs, object : OnEditorListener {
                override fun onSuccess() {
                    onFinish(true)
                }

                override fun onFailure() {
                    onFinish(false)
                }

                override fun onProgress(progress: Float) {
                    // Optional: track progress
                }
            })

        } catch (e: Exception) {
            onFinish(false)
        }
    }

    /**
     * Cancels the shared job. A merge that is waiting is resumed no further, because its
     * continuation is cancellable.
     */
    fun cancel() {
        job.cancel()
    }
}
