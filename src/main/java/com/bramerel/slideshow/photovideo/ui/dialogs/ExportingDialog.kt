/*
 * Shows a full-screen, white, non-cancelable progress view for a video export. It displays the
 * first slide's image as a cover, and setProgress updates the bar and percentage label. The dialog
 * dismisses itself once it is detached from its window.
 */
package com.bramerel.slideshow.photovideo.ui.dialogs

import android.app.Activity
import android.app.Dialog
import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.Window
import com.bumptech.glide.Glide
import com.bramerel.slideshow.photovideo.databinding.LayoutDialogExportVideoPercentBinding
import com.bramerel.slideshow.photovideo.entities.ImageSlideObj

open class ExportingDialog(
    context: Context, private val arrImageSlide: ArrayList<ImageSlideObj>, private val activity: Activity
) : Dialog(context, android.R.style.Theme_Black_NoTitleBar_Fullscreen) {
    private lateinit var binding: LayoutDialogExportVideoPercentBinding

    var callback: ICallBack? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Window features must be requested before setContentView, or Android throws an
        // AndroidRuntimeException.
        requestWindowFeature(Window.FEATURE_NO_TITLE)
        window?.setBackgroundDrawable(ColorDrawable(Color.WHITE))
        binding = LayoutDialogExportVideoPercentBinding.inflate(layoutInflater)
        setContentView(binding.root)
        // Back presses and outside touches cannot close it, so the owner must dismiss it.
        setCancelable(false)
        // Requires a non-empty slide list, or index 0 throws IndexOutOfBoundsException.
        Glide.with(context).load(arrImageSlide[0].path).centerCrop().into(binding.ivVideo)
    }

    /**
     * Valid only after onCreate has inflated the binding. The value is not clamped, so 42 gives a
     * bar at 42 and the label "42%".
     */
    fun setProgress(progress: Int) {
        binding.progressBar.progress = progress

        binding.tvProgress.text = "$progress%"
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        dismiss()
    }

    interface ICallBack {
        fun onClickItem()
        fun onClose()
    }

    companion object {
        fun newInstance(
            context: Context, arrImageSlide: ArrayList<ImageSlideObj>, activity: Activity
        ): ExportingDialog {
            return ExportingDialog(context, arrImageSlide, activity)
        }
    }
}
