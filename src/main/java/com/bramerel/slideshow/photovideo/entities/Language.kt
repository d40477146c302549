/*
 * Describes a selectable language; country defaults to empty and status to false.
 */
package com.bramerel.slideshow.photovideo.entities

class Language(var icon: Int, var langName: String, var langCode: String, var country: String="", var status:Boolean=false)
