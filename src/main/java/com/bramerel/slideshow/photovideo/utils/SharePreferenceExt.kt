/*
 * Keeps app counters, flags and settings in the shared preferences held by ProxPreferences, with
 * each property mapped to one key. Each getter returns a fixed default while its key is absent.
 * Each setter writes through androidx `edit`, which applies the change asynchronously unless
 * commit is requested. configAds and pushUpdate are stored as Gson JSON strings. scanCount's
 * default comes from defaultFreeScanCount.
 */
package com.bramerel.slideshow.photovideo.utils

import androidx.core.content.edit
import com.google.gson.Gson
import com.bramerel.slideshow.photovideo.entities.ConfigAds
import com.bramerel.slideshow.photovideo.entities.PushUpdate

object SharePreferenceExt {
    @JvmStatic
    var openAppCount: Int
        get() = ProxPreferences.preferences.getInt("open_app_count", 0)
        set(value) =
            ProxPreferences.preferences.edit {
                putInt("open_app_count", value)
            }

    @JvmStatic
    var openAppCountAfterPassOnboard: Int
        get() = ProxPreferences.preferences.getInt("open_app_count_after_pass_onboard", 0)
        set(value) =
            ProxPreferences.preferences.edit {
                putInt("open_app_count_after_pass_onboard", value)
            }

    // Falls back to the configured number of free scans when nothing is stored yet
    @JvmStatic
    var scanCount: Int
        get() = ProxPreferences.preferences.getInt("scan_count", defaultFreeScanCount)
        set(value) =
            ProxPreferences.preferences.edit {
                putInt("scan_count", value)
            }

    var configAds: ConfigAds
        get() {
            // A non-null default means a missing key reads as "", so the cast always sees a
            // string.
            val config = ProxPreferences.preferences.getString("config_ads", "") as String
            // Parsing runs before the emptiness check, so takeIf discards its result for an empty
            // string, and the elvis also turns a null parse result into ConfigAds().
            return Gson().fromJson(config, ConfigAds::class.java)
                .takeIf { config.isNotEmpty() }
                ?: ConfigAds()
        }
        set(value) =
            ProxPreferences.preferences.edit {
                putString("config_ads", Gson().toJson(value))
            }

    /**
     * scanCount reads this value until scan_count is first written: with free_scan_count at 5 and
     * no scan_count, scanCount returns 5. After that write, changing this value no longer affects
     * it.
     */
    @JvmStatic
    var defaultFreeScanCount: Int
        get() = ProxPreferences.preferences.getInt("free_scan_count", 10)
        set(value) =
            ProxPreferences.preferences.edit {
                putInt("free_scan_count", value)
            }

    @JvmStatic
    var clickCameraCount: Long
        get() = ProxPreferences.preferences.getLong("click_camera_count", 0L)
        set(value) =
            ProxPreferences.preferences.edit {
                putLong("click_camera_count", value)
            }

    @JvmStatic
    var level: String
        get() = ProxPreferences.preferences.getString("level", "EASY") as String
        set(value) =
            ProxPreferences.preferences.edit {
                putString("level", value)
            }

    var pushUpdate: PushUpdate
        get() {
            val config = ProxPreferences.preferences.getString("push_update", "") as String
            // The emptiness check runs before Gson, so nothing is parsed when no update is stored.
            return if (config.isEmpty()) {
                PushUpdate()
            } else {
                Gson().fromJson(config, PushUpdate::class.java)
            }
        }
        set(value) =
            ProxPreferences.preferences.edit {
                putString("push_update", Gson().toJson(value))
            }

    /**
     * Reads true until something stores false under is_show_cmp.
     */
    @JvmStatic
    var firstShowCMP: Boolean
        get() = ProxPreferences.preferences.getBoolean("is_show_cmp", true)
        set(value) =
            ProxPreferences.preferences.edit {
                putBoolean("is_show_cmp", value)
            }

    var toCameraFirst: Boolean
        get() = ProxPreferences.preferences.getBoolean("to_camera_first", true)
        set(value) =
            ProxPreferences.preferences.edit {
                putBoolean("to_camera_first", value)
            }
}
