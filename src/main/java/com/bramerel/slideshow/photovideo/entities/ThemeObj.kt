/*
 * Describes a theme entry whose type is annotated to hold a THEME constant.
 */
package com.bramerel.slideshow.photovideo.entities

data class ThemeObj(var thumb: String, var name: String, @param:THEME var type: Int, var status: Boolean)
