/*
 * Shows an export form with three resolution choices (480, 720 and 1080) and an editable video
 * name. On OK it hands a non-blank name to the callback. The binding created in getLayoutID is
 * what initUI and initAction read. The resolution buttons are kept exclusive by hand in their
 * click listeners.
 */
package com.bramerel.slideshow.photovideo.ui.dialogs

import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.view.View
import android.view.View.OnFocusChangeListener
import android.view.Window
import com.bramerel.slideshow.photovideo.R
import com.bramerel.slideshow.photovideo.databinding.LayoutDialogExportVideoBinding
import es.dmoral.toasty.Toasty

class ExportDialog(context: Context) : BaseDialog(context) {
    /**
     * Assigned only in getLayoutID, so initUI and initAction fail with an uninitialized-property
     * error if that has not run first.
     */
    private lateinit var binding: LayoutDialogExportVideoBinding

    /**
     * If left null, a valid OK press does nothing visible.
     */
    var callback: CallBack? = null

    override fun initWindow() {
        window!!.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        requestWindowFeature(Window.FEATURE_NO_TITLE);
    }

    override fun getLayoutID(): View {
        binding = LayoutDialogExportVideoBinding.inflate(
            layoutInflater
        )
        return binding.root
    }

    override fun initUI() {
        binding.rb720.isChecked = true
        // Seeds the name with "Video_" plus the current epoch milliseconds, so the field starts
        // non-blank.
        binding.edtVideoName.setText("Video_${System.currentTimeMillis()}")
    }

    override fun declareUI() {
    }

    override fun initAction() {
        binding.edtVideoName.onFocusChangeListener = OnFocusChangeListener { v, hasFocus ->
        }

        // Each listener unchecks the other two buttons, so after any click only the clicked
        // resolution stays checked.
        binding.rb480.setOnClickListener {
            binding.rb1080.isChecked = false
            binding.rb720.isChecked = false
        }
        binding.rb720.setOnClickListener {
            binding.rb1080.isChecked = false
            binding.rb480.isChecked = false
        }
        binding.rb1080.setOnClickListener {
            binding.rb720.isChecked = false
            binding.rb480.isChecked = false
        }
        binding.tvOk.setOnClickListener {
            // isBlank also rejects whitespace-only names such as "   ". These show a toast and
            // return, and the dialog is not dismissed here.
            if (binding.edtVideoName.text.toString()
                    .isBlank()
            ) {
                Toasty.normal(context, context.getString(R.string.required_name)).show()
                return@setOnClickListener
            }

            // Passes the text untrimmed, so " clip " reaches the callback with its spaces.
            callback?.onSaveVideo(binding.edtVideoName.text.toString())
        }
    }

    interface CallBack {
        fun onSaveVideo(name: String)

    }
}
