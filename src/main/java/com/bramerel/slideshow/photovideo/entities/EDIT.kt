/*
 * Integer codes 11 to 19 for kinds of edit, with an IntDef annotation that lets lint check ints
 * marked @EDIT against the constants it lists.
 */
package com.bramerel.slideshow.photovideo.entities

import androidx.annotation.IntDef
import java.lang.annotation.Retention
import java.lang.annotation.RetentionPolicy

/**
 * Lint accepts only the constants named here, so a new code has to be added both to this list and
 * to the companion below.
 */
@IntDef(EDIT.CLIP, EDIT.EFFECT, EDIT.FILTER, EDIT.STICKER, EDIT.TITLE, EDIT.TRANSITION)
@Retention(RetentionPolicy.RUNTIME)
annotation class EDIT {
    companion object {
        const val CLIP = 11
        const val SUBTITLE = 12
        const val ADJUST = 13
        const val FILTER = 14
        const val OVERLAY = 15
        const val EFFECT = 16
        const val STICKER = 17
        const val TRANSITION = 18
        const val TITLE = 19

    }
}
