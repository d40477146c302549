/*
 * Lets the user pick one of four aspect ratios (4:3, 1:1, 9:16 or 16:9). Each tap writes the ratio
 * to AppPreferences at once and redraws the options, so the choice is kept even if OK is never
 * pressed. OK only notifies the callback and closes. updateUI reads the stored ratio back to
 * decide which option looks selected.
 */
package com.bramerel.slideshow.photovideo.ui.dialogs

import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.view.View
import android.view.Window
import androidx.core.content.ContextCompat
import com.bramerel.slideshow.photovideo.R
import com.bramerel.slideshow.photovideo.databinding.LayoutDialogChoseRatioBinding
import com.bramerel.slideshow.photovideo.utils.AppPreferences

class RatioDialog(context: Context, private val callback: CallBack) : BaseDialog(context) {

    private lateinit var binding: LayoutDialogChoseRatioBinding

    override fun initWindow() {
        window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        requestWindowFeature(Window.FEATURE_NO_TITLE)
    }

    /**
     * Also assigns the lateinit binding, which updateUI and the click listeners need, so this must
     * run before declareUI or initAction.
     */
    override fun getLayoutID(): View {
        binding = LayoutDialogChoseRatioBinding.inflate(layoutInflater)
        return binding.root
    }

    override fun initUI() {
        setOnCancelListener {

        }
    }

    override fun declareUI() {
        updateUI()
    }

    override fun initAction() {
        binding.bt43.setOnClickListener {
            // 4 / 3f is float division, giving 1.3333334f, and updateUI compares against the same
            // expression.
            AppPreferences.ratio = 4 / 3f
            updateUI()
        }
        binding.bt11.setOnClickListener {
            AppPreferences.ratio = 1f
            updateUI()
        }
        binding.bt916.setOnClickListener {
            AppPreferences.ratio = 9 / 16f
            updateUI()
        }
        binding.bt169.setOnClickListener {
            AppPreferences.ratio = 16 / 9f
            updateUI()
        }
        // The ratio is already saved by this point; the callback only learns that the user
        // confirmed.
        binding.tvOk.setOnClickListener {
            callback.onSaveRatio()
            dismiss()
        }
    }

    /**
     * First resets all four icons to unselected and all four labels to white, then highlights the
     * one whose value exactly equals the stored ratio. If the stored value matches none of the
     * four, nothing stays highlighted.
     */
    private fun updateUI() {
        binding.iv11.setImageResource(R.drawable.img_icon_ratio_11_unselect)
        binding.iv43.setImageResource(R.drawable.img_icon_ratio_43_unselect)
        binding.iv916.setImageResource(R.drawable.img_icon_ratio_916_unselect)
        binding.iv169.setImageResource(R.drawable.img_icon_ratio_169_unselect)

        binding.tv11.setTextColor(ContextCompat.getColor(context, R.color.white))
        binding.tv43.setTextColor(ContextCompat.getColor(context, R.color.white))
        binding.tv916.setTextColor(ContextCompat.getColor(context, R.color.white))
        binding.tv169.setTextColor(ContextCompat.getColor(context, R.color.white))
        val ratio = AppPreferences.ratio
        // Exact float equality works here because each branch uses the same expression that the
        // buttons write.
        if (ratio == 4 / 3f) {
            binding.iv43.setImageResource(R.drawable.img_icon_ratio_43_selected)
            binding.tv43.setTextColor(ContextCompat.getColor(context, R.color.colorAccent))
        } else if (ratio == 1f) {
            binding.iv11.setImageResource(R.drawable.img_icon_ratio_11_selected)
            binding.tv11.setTextColor(ContextCompat.getColor(context, R.color.colorAccent))
        } else if (ratio == 9 / 16f) {
            binding.iv916.setImageResource(R.drawable.img_icon_ratio_916_selected)
            binding.tv916.setTextColor(ContextCompat.getColor(context, R.color.colorAccent))
        } else if (ratio == 16 / 9f) {
            binding.iv169.setImageResource(R.drawable.img_icon_ratio_169_selected)
            binding.tv169.setTextColor(ContextCompat.getColor(context, R.color.colorAccent))
        }
    }

    interface CallBack {
        fun onSaveRatio()
    }
}
