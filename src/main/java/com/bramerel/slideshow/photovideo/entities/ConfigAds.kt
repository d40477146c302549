/*
 * Holds a single status flag, which is true unless another value is passed.
 */
package com.bramerel.slideshow.photovideo.entities

data class ConfigAds(
    val status: Boolean = true,
)
