/*
 * Two Parcelable flags that Gson reads from the JSON keys status and status_dialog; both default
 * to false.
 */
package com.bramerel.slideshow.photovideo.entities

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

@Parcelize
data class CMPModel(
    @SerializedName("status")
    val status: Boolean = false,
    @SerializedName("status_dialog")
    val status_dialog: Boolean = false,
) : Parcelable
