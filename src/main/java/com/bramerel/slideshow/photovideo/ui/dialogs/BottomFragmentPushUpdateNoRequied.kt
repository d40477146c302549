/*
 * Shows an optional-update prompt as a bottom sheet, with the version name and message taken from
 * SharePreferenceExt.pushUpdate. The update button runs listener and closes the sheet, while the
 * close icon only closes it. Back presses and outside taps do not dismiss it, so those two buttons
 * are the ways out.
 */
package com.bramerel.slideshow.photovideo.ui.dialogs

import android.graphics.Color

import androidx.core.view.isVisible

import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.bramerel.slideshow.photovideo.R
import com.bramerel.slideshow.photovideo.base.BaseBottomSheetDialogFragment
import com.bramerel.slideshow.photovideo.databinding.LayoutBottomDialogUpdateNorequiedBinding
import com.bramerel.slideshow.photovideo.utils.SharePreferenceExt
import com.bramerel.slideshow.photovideo.utils.drawableBuild
import com.bramerel.slideshow.photovideo.utils.getDp

class BottomFragmentPushUpdateNoRequied(var listener: () -> Unit) :
    BaseBottomSheetDialogFragment<LayoutBottomDialogUpdateNorequiedBinding>(R.layout.layout_bottom_dialog_update_norequied) {

    override fun initView() {
        super.initView()
        isCancelable = false
        binding.root.background = drawableBuild {
            cornerRadii(getDp(16), getDp(16), getDp(0), getDp(0))
            solidColor(Color.WHITE)
        }
        val config = SharePreferenceExt.pushUpdate
        binding.tvVersion.text = config.versionName

        // The message row is hidden when the text is empty.
        config.message.toString().apply {
            binding.tvDesUpdate2.text = this
            binding.llDesUpdate2.isVisible = this.isNotEmpty()
        }
    }

    override fun addEvent() {
        binding.btnUpdate.setOnClickListener {
            listener.invoke()
            dismiss()
        }
        binding.ivClose.setOnClickListener {
            dismiss()
        }
    }

    override fun setupBehavior(behavior: BottomSheetBehavior<*>) {
        super.setupBehavior(behavior)
        // Clears the sheet container's own background, so the root's white drawable with its two
        // rounded corners is what shows.
        bottomSheet.background = null
    }
}
