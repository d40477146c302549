package com.bramerel.slideshow.photovideo.gl.utils

import kotlin.random.Random

object Geometry {
    class Point(val x: Float, val y: Float, val z: Float)

    /** A point on the bottom edge of the visible area (half-sizes maxX, maxY), at a random x. */
    fun createPoint(maxX: Float, maxY: Float): Point =
        Point(Random.nextFloat() * 2 * maxX - maxX, -maxY, 0f)
}
