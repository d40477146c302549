/*
 * Converts numbers from dp or sp to pixels using the system display metrics, not an app context,
 * and truncates toward zero: at density 1.5, 3.dp gives 4.5, then 4.
 */
package com.bramerel.slideshow.photovideo.utils

import android.content.res.Resources
import android.util.TypedValue

val Number.dp: Int
    get() = TypedValue.applyDimension(
        TypedValue.COMPLEX_UNIT_DIP,
        this.toFloat(),
        Resources.getSystem().displayMetrics
    ).toInt()

val Number.sp: Int
    get() = TypedValue.applyDimension(
        TypedValue.COMPLEX_UNIT_SP,
        this.toFloat(),
        Resources.getSystem().displayMetrics
    ).toInt()

/**
 * Truncates to Int first, so the result never has a fractional part.
 */
val Number.dpf: Float
    get() = dp.toFloat()

val Number.spf: Float
    get() = sp.toFloat()

fun getDp(value: Int): Int = value.dp
