package com.bramerel.slideshow.photovideo.ui.activities

import android.content.Intent
import android.os.Handler
import android.os.Looper
import com.bramerel.slideshow.photovideo.base.BaseActivity
import com.bramerel.slideshow.photovideo.databinding.LayoutActivitySplashBinding
import com.bramerel.slideshow.photovideo.utils.Constants
import com.orhanobut.hawk.Hawk

/** The launcher: shows the splash for a moment, then opens the home screen. */
class SplashActivity : BaseActivity() {
    override fun initViewBinding() {
        setContentView(LayoutActivitySplashBinding.inflate(layoutInflater).root)
    }

    override fun initView() {
        // Counts the app's opens; the home screen asks for a rating on the second.
        Hawk.put(Constants.Extras.COUNT_OPEN_APP, Hawk.get(Constants.Extras.COUNT_OPEN_APP, 0) + 1)
        Handler(Looper.getMainLooper()).postDelayed({
            startActivity(Intent(this, MainActivity::class.java))
            finish()
        }, 1000)
    }
}
