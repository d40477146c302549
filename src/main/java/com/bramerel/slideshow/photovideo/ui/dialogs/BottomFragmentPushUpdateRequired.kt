/*
 * Shows a mandatory-update prompt as a non-cancelable bottom sheet, with the version name from
 * SharePreferenceExt.pushUpdate. Unlike the optional sheet, it has no close button, and the update
 * button only runs listener without dismissing.
 */
package com.bramerel.slideshow.photovideo.ui.dialogs

import android.graphics.Color

import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.bramerel.slideshow.photovideo.R
import com.bramerel.slideshow.photovideo.base.BaseBottomSheetDialogFragment
import com.bramerel.slideshow.photovideo.databinding.LayoutBottomDialogUpdateRequiedBinding
import com.bramerel.slideshow.photovideo.utils.SharePreferenceExt
import com.bramerel.slideshow.photovideo.utils.drawableBuild
import com.bramerel.slideshow.photovideo.utils.getDp

class BottomFragmentPushUpdateRequired(var listener: () -> Unit) :
    BaseBottomSheetDialogFragment<LayoutBottomDialogUpdateRequiedBinding>(R.layout.layout_bottom_dialog_update_requied) {

    override fun initView() {
        super.initView()
        isCancelable = false
        binding.root.background = drawableBuild {
            cornerRadii(getDp(16), getDp(16), getDp(0), getDp(0))
            solidColor(Color.WHITE)
        }
        val config = SharePreferenceExt.pushUpdate
        binding.tvVersion.text = config.versionName

        // This class never calls dismiss, so the sheet stays on screen after listener runs unless
        // something else closes it.
        binding.btnUpdate.setOnClickListener {
            listener.invoke()
        }
    }

    override fun setupBehavior(behavior: BottomSheetBehavior<*>) {
        super.setupBehavior(behavior)
        // Removing the container's background lets the rounded white root drawable show.
        bottomSheet.background = null
    }
}
