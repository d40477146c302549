/*
 * Codes 0 to 4 for clip edit actions, which lint checks through the IntDef on ints marked
 * @EDITCLIP.
 */
package com.bramerel.slideshow.photovideo.entities

import androidx.annotation.IntDef
import java.lang.annotation.Retention
import java.lang.annotation.RetentionPolicy

/**
 * The list names all five constants, so lint accepts each of them.
 */
@IntDef(
    EDITCLIP.DURATION,
    EDITCLIP.ROTATE,
    EDITCLIP.FLIP_V,
    EDITCLIP.FLIP_H,
    EDITCLIP.BACKGROUND
)
@Retention(RetentionPolicy.RUNTIME)
annotation class EDITCLIP {
    companion object {
        const val DURATION = 0
        const val ROTATE = 1
        const val FLIP_V = 2
        const val FLIP_H = 3
        const val BACKGROUND = 4
    }
}
