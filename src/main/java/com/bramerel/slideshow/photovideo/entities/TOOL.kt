/*
 * Defines four tool constants numbered 0 to 3, with an IntDef so lint checks annotated Int values
 * against them.
 */
package com.bramerel.slideshow.photovideo.entities

import androidx.annotation.IntDef

@IntDef(TOOL.THEME, TOOL.MUSIC, TOOL.EDIT, TOOL.SETTING)
@Retention(AnnotationRetention.RUNTIME)
annotation class TOOL {
    companion object {
        const val THEME = 0
        const val MUSIC = 1
        const val EDIT = 2
        const val SETTING = 3
    }
}
