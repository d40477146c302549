package com.bramerel.slideshow.photovideo.utils

import android.content.Context
import android.content.SharedPreferences
import androidx.core.content.edit

/**
 * Whether the user has rated the app, and the video ratio (width / height) chosen in RatioDialog.
 */
object AppPreferences {
    private lateinit var preferences: SharedPreferences

    fun init(context: Context) {
        preferences = context.getSharedPreferences("app_preferences", Context.MODE_PRIVATE)
    }

    var isRated: Boolean
        get() = preferences.getBoolean("is_rated", false)
        set(value) = preferences.edit { putBoolean("is_rated", value) }

    var ratio: Float
        get() = preferences.getFloat("ratio", 1f)
        set(value) = preferences.edit { putFloat("ratio", value) }
}
