/*
 * Defines transition IDs 0 to 20 as Int constants. The IntDef lets lint reject other values where
 * the annotation is applied. NONE is 0 here.
 */
package com.bramerel.slideshow.photovideo.entities

import androidx.annotation.IntDef

/**
 * The order of this list does not matter to IntDef. It only needs every constant included once.
 */
@IntDef(
    TRANSITION.NONE,
    TRANSITION.FADE_IN,
    TRANSITION.ZOOM,
    TRANSITION.SPIRAL,
    TRANSITION.WIND,
    TRANSITION.SQUEEZE,
    TRANSITION.MULTIPLE_POINT,
    TRANSITION.WINDOW_SLICE,
    TRANSITION.WIPE_UP,
    TRANSITION.LINEAR,
    TRANSITION.ANGLE,
    TRANSITION.HEART,
    TRANSITION.BURN,
    TRANSITION.CROSS_WARP,
    TRANSITION.RANDOM_SQUARE,
    TRANSITION.ROTATE,
    TRANSITION.SHAKE,
    TRANSITION.WATER_DROP,
    TRANSITION.RIPPLE,
    TRANSITION.PINWHEEL,
    TRANSITION.DOORWAY
)
@Retention(AnnotationRetention.RUNTIME)
annotation class TRANSITION {
    companion object {
        const val NONE = 0
        const val FADE_IN = 1
        const val ZOOM = 2
        const val SPIRAL = 3
        const val WIND = 4
        const val SQUEEZE = 5
        const val MULTIPLE_POINT = 6
        const val WINDOW_SLICE = 7
        const val WIPE_UP = 8
        const val LINEAR = 9
        const val ANGLE = 10
        const val HEART = 11
        const val BURN = 12
        const val CROSS_WARP = 13
        const val ROTATE = 15
        const val SHAKE = 16
        const val WATER_DROP = 17
        const val RIPPLE = 18
        const val PINWHEEL = 19
        const val DOORWAY = 20
        /**
         * RANDOM_SQUARE is declared last but is numbered 14, which fills the gap between
         * CROSS_WARP (13) and ROTATE (15). A new ID must not reuse any number from 0 to 20.
         */
        const val RANDOM_SQUARE = 14
    }
}
