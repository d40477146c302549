/*
 * Asks the user to confirm removing the given file. Remove closes the dialog and passes the file
 * to the callback, which does any actual deletion. Cancel only closes the dialog.
 */
package com.bramerel.slideshow.photovideo.ui.dialogs

import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.view.View
import android.view.Window
import com.bramerel.slideshow.photovideo.databinding.LayoutDialogRemoveVideoBinding
import java.io.File

class RemoveVideoDialog(context: Context, private val file: File, private var callback: Callback) :
    BaseDialog(context) {
    private lateinit var binding: LayoutDialogRemoveVideoBinding

    override fun initWindow() {
        window!!.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        requestWindowFeature(Window.FEATURE_NO_TITLE)
    }

    override fun getLayoutID(): View {
        binding = LayoutDialogRemoveVideoBinding.inflate(layoutInflater)
        return binding.root
    }

    override fun initUI() {
    }

    override fun declareUI() {

    }

    override fun initAction() {
        // The dialog is dismissed before onRemove runs, so whatever the callback does happens with
        // the dialog already closing.
        binding.tvRemove.setOnClickListener {
            dismiss()
            callback.onRemove(file)
        }

        binding.tvCancel.setOnClickListener {
            dismiss()
        }
    }

    interface Callback {
        fun onRemove(file: File)
    }
}
