package com.bramerel.slideshow.photovideo.gl.utils

import android.content.Context
import com.bramerel.slideshow.photovideo.R

object RawReader {
    /** Name the filter shaders give their function; each of the two copies is renamed. */
    private const val FILTER_NAME = "FILTER_NAME"

    fun readTFfromRes(context: Context, resId: Int): String =
        context.resources.openRawResource(resId).bufferedReader().use { it.readText() }

    /**
     * The slide shader: the shared uniforms (fragment_base), the outgoing and incoming slides'
     * filters as filterFrom and filterTo, the slide colours (fragment_getcolor), the transition
     * and main.
     */
    fun readFragment(context: Context, filterFrom: Int, filterTo: Int, transition: Int): String =
        listOf(
            readTFfromRes(context, R.raw.fragment_base),
            readTFfromRes(context, filterFrom).replace(FILTER_NAME, "filterFrom"),
            readTFfromRes(context, filterTo).replace(FILTER_NAME, "filterTo"),
            readTFfromRes(context, R.raw.fragment_getcolor),
            readTFfromRes(context, transition),
            readTFfromRes(context, R.raw.fragment_main)
        ).joinToString("\n")
}
