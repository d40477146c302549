/*
 * Shows a page in a web view: start puts the page's URL in the intent, and initView loads it,
 * falling back to the bundled policy page when the extra is missing.
 */
package com.bramerel.slideshow.photovideo.ui.setting

import android.app.Activity
import android.content.Intent
import com.bramerel.slideshow.photovideo.base.BaseActivity
import com.bramerel.slideshow.photovideo.databinding.LayoutActivityWebViewBinding

/** Shows one of the app's pages (the policy or the terms) in a web view. */
class WebViewActivity : BaseActivity() {
    companion object {
        const val POLICY = "file:///android_asset/pages/policy.html"
        const val TERMS = "file:///android_asset/pages/terms.html"
        /**
         * Private key shared by start and initView, so callers pass the page through start.
         */
        private const val EXTRA_URL = "EXTRA_URL"

        fun start(fromActivity: Activity, url: String) {
            fromActivity.startActivity(
                Intent(fromActivity, WebViewActivity::class.java).putExtra(EXTRA_URL, url)
            )
        }
    }

    private lateinit var binding: LayoutActivityWebViewBinding

    override fun initViewBinding() {
        binding = LayoutActivityWebViewBinding.inflate(layoutInflater)
        setContentView(binding.root)
    }

    override fun initView() {
        binding.webView.loadUrl(intent.getStringExtra(EXTRA_URL) ?: POLICY)
    }

    override fun addAction() {
        binding.btBackWebview.setOnClickListener { finish() }
    }
}
