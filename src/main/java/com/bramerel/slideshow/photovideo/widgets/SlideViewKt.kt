package com.bramerel.slideshow.photovideo.widgets

/**
 * Default delay between automatic page changes, in milliseconds.
 */
internal const val DEFAULT_DURATION = 2000L
