/*
 * Integer codes 100 to 115 name sixteen filter presets; the IntDef makes lint reject other ints
 * where @FILTER is declared, and these codes do not overlap the ranges used by EDIT or EDITCLIP.
 */
package com.bramerel.slideshow.photovideo.entities

import androidx.annotation.IntDef
import java.lang.annotation.Retention
import java.lang.annotation.RetentionPolicy

@IntDef(
    FILTER.NORMAL, FILTER.TOASTER, FILTER.WILLOW, FILTER.XPRO, FILTER.HUDSON, FILTER.RISE, FILTER.EARLY_BIRD, FILTER.SUN,
    FILTER.VINTAGE, FILTER.ROOM, FILTER.ROMANTIC, FILTER.CANDY, FILTER.FILM, FILTER.OLD,
    FILTER.WISH, FILTER.WARM
)
/**
 * Runtime retention keeps the annotation readable through reflection, in addition to lint's
 * checks.
 */
@Retention(RetentionPolicy.RUNTIME)
annotation class FILTER {
    companion object {
        const val NORMAL = 100
        const val TOASTER = 101
        const val WILLOW = 102
        const val XPRO = 103
        const val HUDSON = 104
        const val RISE = 105
        const val EARLY_BIRD = 106
        const val SUN = 107
        const val VINTAGE = 108
        const val ROOM = 109
        const val ROMANTIC = 110
        const val CANDY = 111
        const val FILM = 112
        /**
         * WISH is 113 and OLD is 114, although the IntDef list names OLD before WISH; the order in
         * that list has no effect.
         */
        const val WISH = 113
        const val OLD = 114
        const val WARM = 115

    }
}
