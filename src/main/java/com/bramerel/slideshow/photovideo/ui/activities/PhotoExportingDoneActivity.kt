/*
 * Shows the result screen after a slideshow video is exported. It takes the image list and the
 * video path from its launch Intent, shows the first image as a cover, and hands the video file to
 * other apps. The companion start writes both extras under the same keys that onCreate reads.
 * share and play each turn pathVideo into a content URI through FileProvider with temporary read
 * permission, then send it out as ACTION_SEND through a chooser or as ACTION_VIEW. The remaining
 * buttons leave the screen by finishing, by restarting MainActivity in a fresh task, or by opening
 * ChooseImageActivity.
 */
package com.bramerel.slideshow.photovideo.ui.activities

import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Build
import android.os.Bundle
import androidx.core.content.FileProvider
import androidx.core.view.ViewCompat
import androidx.core.view.WindowCompat
import androidx.core.view.WindowInsetsCompat
import com.bumptech.glide.Glide
import com.bramerel.slideshow.photovideo.R
import com.bramerel.slideshow.photovideo.base.BaseActivity
import com.bramerel.slideshow.photovideo.databinding.LayoutDialogExportVideoDoneBinding
import com.bramerel.slideshow.photovideo.entities.ImageSlideObj
import com.bramerel.slideshow.photovideo.utils.setOnClickWithDebounce
import java.io.File

open class PhotoExportingDoneActivity : BaseActivity() {
    /**
     * Assigned only in initViewBinding; onCreate reads it at setContentView, so reading it before
     * that assignment throws UninitializedPropertyAccessException.
     */
    private lateinit var binding: LayoutDialogExportVideoDoneBinding

    private val arrImages = arrayListOf<ImageSlideObj>()
    private var pathVideo = ""


    override fun observeViewModel() {
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        window?.setBackgroundDrawable(ColorDrawable(Color.WHITE))
        setContentView(binding.root)

        // Both extras are required, and a missing one throws NullPointerException at the !!. The
        // list must also hold at least one image, because arrImages[0] is read for the cover.
        val images=intent?.getParcelableArrayListExtra<ImageSlideObj>("arrImages")!!
        arrImages.clear()
        arrImages.addAll(images)
        pathVideo = intent.getStringExtra("path_video")!!

        Glide.with(this).load(arrImages[0].path).centerCrop()
            .into(binding.ivVideo)

        // All four social buttons call the same share, which opens a generic chooser rather than
        // targeting one app.
        binding.llFb.setOnClickListener {
            share()
        }
        binding.llInta.setOnClickListener {
            share()
        }

        binding.llMes.setOnClickListener {
            share()
        }
        binding.llTwitter.setOnClickListener {
            share()
        }


        binding.ivPlay.setOnClickListener {
            play()
        }

        binding.ibHome.setOnClickListener {
            // Tạo Intent để mở lại MainActivity
            val tempIntent = Intent(this, MainActivity::class.java)
            // CLEAR_TASK combined with NEW_TASK removes every activity in the current task, so
            // MainActivity becomes the only one and back does not return here.
            tempIntent.flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK
            startActivity(tempIntent)
        }

        binding.ibBack.setOnClickWithDebounce {
            finish()
        }

        binding.clNewProject.setOnClickWithDebounce {
            val tempIntent = Intent(this, ChooseImageActivity::class.java)
            tempIntent.putExtra("from", "EXPORT")
            startActivity(tempIntent)
        }

        // Edge-to-edge on API 35+: pad the root by the status bar height
        if (Build.VERSION.SDK_INT >= 35) {
            WindowCompat.setDecorFitsSystemWindows(window, false)
            ViewCompat.setOnApplyWindowInsetsListener(binding.root) { view, insets ->
                val statusBarHeight = insets.getInsets(WindowInsetsCompat.Type.statusBars()).top
                view.setPadding(0, statusBarHeight, 0, 0)
                // Returning the insets unconsumed lets child views still receive them.
                insets
            }
        }
    }

    fun share() {
        val f = File(pathVideo)
        // The authority must equal the one declared for the app's FileProvider, and the file must
        // lie in one of its configured paths, or getUriForFile throws IllegalArgumentException.
        val uri = FileProvider.getUriForFile(
            this, packageName + ".provider",
            f
        )
        val share = Intent(Intent.ACTION_SEND)
        share.putExtra(Intent.EXTRA_STREAM, uri)
        share.type = "video/*"
        // Without this flag the receiving app could not open the content URI.
        share.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
        startActivity(
            Intent.createChooser(
                share, resources.getString(R.string.share_video)
            )
        )
    }

    private fun play() {
        val videoPath = pathVideo
        val file = File(videoPath)
        val uri = FileProvider.getUriForFile(
            this, packageName + ".provider",
            file
        )
        val intent = Intent(Intent.ACTION_VIEW)
        intent.setDataAndType(uri, "video/*")
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
        startActivity(intent)
    }
    override fun initViewBinding() {
        binding = LayoutDialogExportVideoDoneBinding.inflate(layoutInflater)
    }

    interface Callback

    companion object {
        fun start(
            context: Context,
            arrImages: ArrayList<ImageSlideObj>,
            pathVideo: String
        ) {
            val intent = Intent(context, PhotoExportingDoneActivity::class.java)
            intent.putParcelableArrayListExtra("arrImages", arrImages)
            intent.putExtra("path_video", pathVideo)
            context.startActivity(intent)
        }
    }
}
