/*
 * Defines theme IDs 1 to 9 as Int constants. Their IntDef annotation lets lint flag annotated Int
 * values outside this set. Here NONE is 1, not 0.
 */
package com.bramerel.slideshow.photovideo.entities

import androidx.annotation.IntDef

@IntDef(
    THEME.NONE,
    THEME.SUMMER,
    THEME.LOVE,
    THEME.WEDDING,
    THEME.SKY,
    THEME.BIRTHDAY,
    THEME.FRIEND,
    THEME.TRAVEL,
    THEME.VINTAGE
)
/**
 * Runtime retention keeps the annotation readable through reflection as well as by lint.
 */
@Retention(AnnotationRetention.RUNTIME)
annotation class THEME {
    companion object {
        const val NONE = 1
        const val SUMMER = 2
        const val LOVE = 3
        const val WEDDING = 4
        const val SKY = 5
        const val BIRTHDAY = 6
        const val FRIEND = 7
        const val TRAVEL = 8
        const val VINTAGE = 9
    }
}
