/*
 * Settings screen with a back button and rows that share the app's store link, open a star rating
 * dialog, or show the policy or terms pages in WebViewActivity. initViewBinding inflates the
 * binding that the click handlers set up in addAction read, so the binding must exist before
 * addAction runs.
 */
package com.bramerel.slideshow.photovideo.ui.setting

import android.app.Activity
import android.content.Intent
import com.bramerel.slideshow.photovideo.R
import com.bramerel.slideshow.photovideo.base.BaseActivity
import com.bramerel.slideshow.photovideo.databinding.LayoutActivitySettingBinding
import com.bramerel.slideshow.photovideo.ui.dialogs.RateStarDialog
import com.bramerel.slideshow.photovideo.utils.AppPreferences
import com.bramerel.slideshow.photovideo.utils.Utils

class SettingActivity : BaseActivity() {
    companion object {
        fun start(fromActivity: Activity) {
            fromActivity.startActivity(Intent(fromActivity, SettingActivity::class.java))
        }
    }

    private lateinit var binding: LayoutActivitySettingBinding

    override fun initViewBinding() {
        binding = LayoutActivitySettingBinding.inflate(layoutInflater)
        setContentView(binding.root)
    }

    override fun addAction() {
        binding.ibBack.setOnClickListener { finish() }
        binding.clShareApp.setOnClickListener {
            val share = Intent(Intent.ACTION_SEND)
            share.type = "text/plain"
            // The shared text is a store link built from this app's package name, offered through
            // a chooser.
            share.putExtra(
                Intent.EXTRA_TEXT,
                "https://play.google.com/store/apps/details?id=$packageName"
            )
            startActivity(Intent.createChooser(share, getString(R.string.text_share_app)))
        }
        binding.clRateApp.setOnClickListener {
            RateStarDialog(this, object : RateStarDialog.Callback {
                override fun onRateClicked(positive: Boolean, comment: String) {
                    // Any rating, positive or not, marks the app as rated; only a positive one
                    // opens the store through Utils.rateApp, and Maybe later changes nothing.
                    AppPreferences.isRated = true
                    if (positive) Utils.rateApp(this@SettingActivity)
                }

                override fun onMaybeLaterClicked() {}
            }).show()
        }
        binding.clPolicy.setOnClickListener { WebViewActivity.start(this, WebViewActivity.POLICY) }
        binding.clTerm.setOnClickListener { WebViewActivity.start(this, WebViewActivity.TERMS) }
    }
}
