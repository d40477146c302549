package com.bramerel.slideshow.photovideo.utils

import android.content.Context
import android.content.SharedPreferences

/**
 * Holds the app's shared preferences that SharePreferenceExt reads and writes.
 */
object ProxPreferences {
    lateinit var preferences: SharedPreferences

    fun init(context: Context) {
        preferences = context.getSharedPreferences("prox_preferences", Context.MODE_PRIVATE)
    }
}
