/*
 * Sets up process-wide state when the app starts. It enables multidex first and publishes the
 * instance through the companion. It then initialises the preference stores and Hawk and points
 * the Constants paths at the external cache directory.
 */
package com.bramerel.slideshow.photovideo

import android.app.Application
import android.content.Context
import androidx.multidex.MultiDex
import com.orhanobut.hawk.Hawk
import com.bramerel.slideshow.photovideo.utils.AppPreferences
import com.bramerel.slideshow.photovideo.utils.Constants
import com.bramerel.slideshow.photovideo.utils.ProxPreferences

class MyApplication : Application() {
    companion object {
        lateinit var instance: MyApplication
    }

    override fun attachBaseContext(base: Context) {
        super.attachBaseContext(base)
        MultiDex.install(this)
    }

    override fun onCreate() {
        // Set before anything else in onCreate, because reading a lateinit property before
        // assignment throws.
        instance = this
        super.onCreate()

        ProxPreferences.init(this)

        Hawk.init(this).build()

        // When externalCacheDir is null, none of the Constants paths are assigned here and they
        // keep their earlier values.
        externalCacheDir?.let {
            Constants.Path.FOLDER = it.absolutePath
            Constants.Path.FOLDER_VIDEO = "${it.absolutePath}/Video"
            Constants.Path.FOLDER_TEMP = "${it.absolutePath}/Temp"
            // The theme tracks ship as assets under themes/.
            Constants.Path.FOLDER_THEME = "themes"
        }

        AppPreferences.init(applicationContext)
    }
}
