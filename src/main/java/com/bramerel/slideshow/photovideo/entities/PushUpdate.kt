package com.bramerel.slideshow.photovideo.entities

/**
 * The update notice stored as JSON under "push_update": shown when status is on and
 * versionCodeRequired lists this build's version code.
 */
data class PushUpdate(
    var status: Boolean = false,
    var required: Boolean = false,
    var versionCodeRequired: List<Int> = emptyList(),
    var versionName: String = "",
    var message: String? = null,
    var newPackage: String? = null
)
