/*
 * Shows a five-star rating prompt and reports the outcome through Callback. Tapping a star redraws
 * the row through initRate, which also records the chosen index in star. The fourth and fifth
 * stars report a positive rating at once and close the dialog. The first three reveal a comment
 * field and a Rate button, and that button later sends a negative rating along with the typed
 * text.
 */
package com.bramerel.slideshow.photovideo.ui.dialogs

import android.app.Activity
import android.app.Dialog
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.Window
import android.view.WindowManager
import com.bramerel.slideshow.photovideo.R
import com.bramerel.slideshow.photovideo.databinding.LayoutDialogRateStarBinding
import com.bramerel.slideshow.photovideo.utils.gone
import com.bramerel.slideshow.photovideo.utils.visible

class RateStarDialog(activity: Activity, val callback: Callback) : Dialog(
    activity,
    android.R.style.Theme_DeviceDefault_Light_Dialog_NoActionBar_MinWidth
) {
    /**
     * Zero-based index of the last star tapped, set by initRate, so 0 means one star and 4 means
     * five.
     */
    private var star: Int = 1
    private lateinit var binding: LayoutDialogRateStarBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        window?.setBackgroundDrawableResource(android.R.color.transparent)
        window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        window?.addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND)
        // Must run before setContentView, because Android throws if a window feature is requested
        // after content has been added.
        requestWindowFeature(Window.FEATURE_NO_TITLE)
        binding = LayoutDialogRateStarBinding.inflate(layoutInflater)
        setContentView(binding.root)

        // Low ratings ask for a comment, high ratings report straight away
        binding.rate1.setOnClickListener { initRate(0); showComment() }
        binding.rate2.setOnClickListener { initRate(1); showComment() }
        binding.rate3.setOnClickListener { initRate(2); showComment() }
        // Dismissal waits 300 ms on the main thread, presumably so the filled fourth or fifth star
        // is visible before the dialog closes.
        binding.rate4.setOnClickListener {
            initRate(3)
            callback.onRateClicked(true)
            Handler(Looper.getMainLooper()).postDelayed({ dismiss() }, 300)
        }
        binding.rate5.setOnClickListener {
            initRate(4)
            callback.onRateClicked(true)
            Handler(Looper.getMainLooper()).postDelayed({ dismiss() }, 300)
        }

        binding.btMaybeLater.setOnClickListener {
            // Any exception from the callback or from dismiss is swallowed, so this button never
            // crashes the screen.
            try {
                this@RateStarDialog.callback.onMaybeLaterClicked()
                dismiss()
            } catch (ignored: Exception) {
            }
        }
        binding.btRate.setOnClickListener {
            var feedback = ""
            // Only indices 0 to 2, the first three stars, attach the typed comment; otherwise the
            // comment sent is empty.
            if (star < 3) feedback = binding.etComment.text.toString()
            callback.onRateClicked(false, feedback)
            dismiss()
        }
    }

    private fun showComment() {
        binding.etComment.visible()
        binding.btRate.visible()
        binding.btMaybeLater.gone()
    }

    /**
     * Fills every star up to and including the given index and empties the rest; for example, star
     * = 2 fills rate1 to rate3 and empties rate4 and rate5.
     */
    private fun initRate(star: Int) {
        this.star = star
        val data = arrayListOf(
            binding.rate1,
            binding.rate2,
            binding.rate3,
            binding.rate4,
            binding.rate5
        )
        data.filterIndexed { index, _ -> index <= star }
            .forEach {
                it.setImageResource(R.drawable.img_icon_star_filled)
            }
        data.filterIndexed { index, _ -> index > star }
            .forEach {
                it.setImageResource(R.drawable.img_icon_star_empty)
            }
    }

    interface Callback {
        /**
         * positive is true for four or five stars with no comment, and false from the Rate button,
         * which carries any comment.
         */
        fun onRateClicked(positive: Boolean, comment: String = "")
        fun onMaybeLaterClicked()
    }
}
