/*
 * Holds the app's shared constants: intent extra keys, an action string, request codes, mutable
 * screen-size and folder values, the storage permissions to ask for, and billing product,
 * base-plan and screen-source identifiers. Nested objects group the keys by use. The mutable
 * members of Value and Path are plain global state with no locking, so every reader sees whatever
 * was last written. FOLDER_OUTPUT and storagePermission are computed once, when Constants is first
 * touched.
 */
package com.bramerel.slideshow.photovideo.utils

import android.Manifest
import android.os.Build
import android.os.Environment

object Constants {

    object Extras {
        const val STRING_PATH_IMAGES = "STRING_PATH_IMAGES"
        const val STRING_PATH_SONG = "STRING_PATH_SONG"
        const val STRING_EDIT_DRAFT = "STRING_EDIT_DRAFT"
        const val STRING_TITLE_VIDEO = "STRING_TITLE_VIDEO"
        const val STRING_SONG_NAME = "STRING_SONG_NAME"
        const val INT_LIST_IMAGE_SIZE = "INT_LIST_IMAGE_SIZE"
        const val IS_PASS_ON_BOARDING = "PASS_ON_BOARDING"
        const val COUNT_OPEN_APP = "COUNT_OPEN_APP"
    }

    object Action {
        const val ACTION_ADD_NEW_IMAGE = "ACTION_ADD_NEW_IMAGE"
    }

    object Code {
        const val CODE_REQUEST_PERMISSION = 111
        const val CODE_REQUEST_MUSIC = 222
        const val REQUEST_CODE_ADD_IMAGE = 113
    }

    object Value {
        /**
         * HEIGHT and WIDTH start at 0 and nothing in this object assigns them, so any arithmetic
         * that divides by them needs them set first.
         */
        var HEIGHT = 0
        var WIDTH = 0
        /**
         * A Float takes four bytes, the size to multiply by when sizing native float buffers.
         */
        const val BYTES_PER_FLOAT = 4
    }

    object Path {
        /**
         * These folder paths are mutable and are not given values in this object.
         */
        var FOLDER = ""
        var FOLDER_VIDEO = ""
        var FOLDER_TEMP = ""
        var FOLDER_THEME = ""
        /**
         * Built once from the public Downloads directory with a fixed subpath, so it does not
         * follow later changes to storage state.
         */
        val FOLDER_OUTPUT =
            "${Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS)}/PhotoVideoMaker/Video"
    }

    /**
     * Chosen once at first access: on API 33 (TIRAMISU) and up it holds the three granular media
     * read permissions, and below that the legacy read and write external storage pair.
     */
    val storagePermission = ArrayList<String>().apply {
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.TIRAMISU) {
            add(Manifest.permission.READ_MEDIA_IMAGES)
            add(Manifest.permission.READ_MEDIA_VIDEO)
            add(Manifest.permission.READ_MEDIA_AUDIO)
        } else {
            add(Manifest.permission.READ_EXTERNAL_STORAGE)
            add(Manifest.permission.WRITE_EXTERNAL_STORAGE)
        }
    }

    // =============================== State Key ===============================
    const val KEY_SELECTED_ALBUM = "KEY_SELECTED_ALBUM"
    const val KEY_FROM = "KEY_FROM"

    //============ Billing =============
    const val Product_Id_Weekly = "premium_weekly"
    const val Product_Id_Lifetime = "premium_lifetime"
    const val Product_Id_Yearly = "premium_yearly"
    /**
     * Holds all three product ids in the order weekly, lifetime, yearly.
     */
    val LIST_PRODUCT_ID = listOf(
        Product_Id_Weekly,
        Product_Id_Lifetime,
        Product_Id_Yearly
    )
    /**
     * Each FROM_ value is a short tag naming the screen that opened the purchase flow.
     */
    const val FROM_SPLASH = "IAP_Splash"
    const val FROM_MAIN = "IAP_Home"
    const val FROM_SAVE = "IAP_Save"
    const val FROM_EFFECT = "IAP_Effect"
    const val FROM_TRANSITION = "IAP_Transition"
    const val Base_Plan_Id_Free_Trial = "weekly-freetrial"
    const val Base_Plan_Id_Weekly = "premium-weekly"
    /**
     * This base plan id is the same string as Product_Id_Lifetime.
     */
    const val Base_Plan_Id_Lifetime = "premium_lifetime"
    const val Base_Plan_Id_Yearly = "premium-yearly"

    const val IS_SHOW_IAP = "IS_SHOW_IAP"
    const val IS_SHOW_IAP_SPLASH = "IS_SHOW_IAP_SPLASH"
    val CMP = "CMP"
    val FIRST_SHOW_CMP = "FIRST_SHOW_CMP"
}
