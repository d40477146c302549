package com.bramerel.slideshow.photovideo.ui.activities

/**
 * Top-level and internal, so it is shared across this module. Its value lives only as long as the
 * process.
 */
internal var isShowRate = false
