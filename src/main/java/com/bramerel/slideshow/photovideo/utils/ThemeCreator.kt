/*
 * Applies a named visual theme to a list of slides by changing each ImageSlideObj in place and
 * returning that same list. Every theme except the normal one reads per-slide durations from a
 * text asset through AssetReader.readTxt. It pairs the first six or seven slides, index by index,
 * with those durations and a transition table, and gives later slides a fixed duration plus a
 * fixed or randomly drawn transition. It then sets a filter shader on every slide, and for most
 * themes a filter image path, with indexFilter reset to 0. Any field a theme does not assign keeps
 * whatever an earlier theme left in it.
 */
package com.bramerel.slideshow.photovideo.utils

import android.content.Context

import com.bramerel.slideshow.photovideo.R
import com.bramerel.slideshow.photovideo.entities.ImageSlideObj

import kotlin.random.Random

/**
 * Holds no state, so each call depends only on its arguments, the asset file and the random draws.
 */
object ThemeCreator {

    /**
     *   Normal Theme Creator
     */

    fun createNormalTheme(arrImageSlide: ArrayList<ImageSlideObj>): ArrayList<ImageSlideObj> {
        // Sets duration, transition and filter on every slide, but leaves pathFilter, indexFilter
        // and pathTransition as they were.
        arrImageSlide.forEachIndexed { index, imageSlideObj ->
            arrImageSlide[index].apply {
                timeDuration = 2f
                resTransition = R.raw.fragment_transition_normal
                resFilter = R.raw.fragment_filter_normal
            }
        }
        // Returns the caller's own list, not a copy.
        return arrImageSlide
    }

    /**
     *   Summer Theme Creator
     */

    fun createSummerTheme(context: Context, arrImageSlide: ArrayList<ImageSlideObj>): ArrayList<ImageSlideObj> {
        //Udpate time image
        val arrTimeDuration: ArrayList<Float> = AssetReader.readTxt(context, "themes/summer.txt")

        //Update transition
        val arrTransition = intArrayOf(
                R.raw.fragment_transition_circle_open,
                R.raw.fragment_transition_fadeinout,
                R.raw.fragment_transition_windowslice_horizontal,
                R.raw.fragment_transition_windowslice_vertical,
                R.raw.fragment_transition_shake,
                R.raw.fragment_transition_directional_left_right
        )

        //Update filter
        for (index in 0 until arrImageSlide.size) {
            // The first six slides read straight from both tables, so summer.txt must yield at
            // least six values whenever the list has six or more slides, or arrTimeDuration[index]
            // throws. With 9 slides, slides 0–5 take the file and table values, and slides 6–8 get
            // 2.25f and the vertical transition.
            if (index < 6) {
                arrImageSlide[index].timeDuration = arrTimeDuration[index]
                arrImageSlide[index].resTransition = arrTransition[index]
            } else {
                arrImageSlide[index].timeDuration = 2.25f
                arrImageSlide[index].resTransition = R.raw.fragment_transition_directional_vertical
            }
            // The filter shader, image path and indexFilter reset apply to every slide, whichever
            // branch ran above.
            arrImageSlide[index].resFilter = R.raw.fragment_filter_xpro
            arrImageSlide[index].pathFilter = "filters/xpro.jpg"
            arrImageSlide[index].indexFilter = 0
        }
        return arrImageSlide
    }

    /**
     *   Love Theme Creator
     */

    fun createLoveTheme(context: Context, arrImageSlide: ArrayList<ImageSlideObj>): ArrayList<ImageSlideObj> {
        //Udpate time image
        val arrTimeDuration: ArrayList<Float> = AssetReader.readTxt(context, "themes/love.txt")

        //Update transition
        val arrTransition = intArrayOf(
                R.raw.crosswrap,
                R.raw.fragment_transition_circle_open,
                R.raw.fragment_transition_water_drop,
                R.raw.fragment_transition_dreamy,
                R.raw.fragment_transition_circle_open,
                R.raw.fragment_transition_directional_left_right
        )

        //Update filter
        for (index in 0 until arrImageSlide.size) {
            // Same six-slide split as the summer theme, so love.txt needs at least six values once
            // there are six slides. Circle open is used at both index 1 and index 4.
            if (index < 6) {
                arrImageSlide[index].timeDuration = arrTimeDuration[index]
                arrImageSlide[index].resTransition = arrTransition[index]
            } else {
                arrImageSlide[index].timeDuration = 2.75f
                arrImageSlide[index].resTransition = R.raw.fragment_transition_fadeandzoom
            }
            arrImageSlide[index].resFilter = R.raw.fragment_filter_hudson
            arrImageSlide[index].pathFilter = "filters/hudson.jpg"
            arrImageSlide[index].indexFilter = 0
        }
        return arrImageSlide
    }

    /**
     *   Sky Theme Creator
     */

    fun createSkyTheme(context: Context, arrImageSlide: ArrayList<ImageSlideObj>): ArrayList<ImageSlideObj> {
        //Udpate time image
        val arrTimeDuration: ArrayList<Float> = AssetReader.readTxt(context, "themes/sky.txt")

        //Update transition
        val arrTransition = intArrayOf(
                R.raw.fragment_transition_pinwheel,
                R.raw.fragment_transition_dreamy,
                R.raw.fragment_transition_ripple,
                R.raw.fragment_transition_directional_left_right,
                R.raw.fragment_transition_water_drop,
                R.raw.fragment_transition_directional_vertical,
                R.raw.fragment_transition_squeeze
        )

        //Update filter
        for (index in 0 until arrImageSlide.size) {
            // The split is at seven here to match the seven transitions, so sky.txt needs at least
            // seven values once there are seven slides.
            if (index < 7) {
                arrImageSlide[index].timeDuration = arrTimeDuration[index]
                arrImageSlide[index].resTransition = arrTransition[index]
            } else {
                arrImageSlide[index].timeDuration = 3f
                // The upper bound of nextInt is exclusive, so the index falls in 3..6: left-right,
                // water drop, vertical or squeeze. The draw repeats on every call, so slides past
                // the seventh can get different transitions each time the theme is applied.
                arrImageSlide[index].resTransition = arrTransition[Random.nextInt(3, arrTransition.size)]
            }
            // This theme assigns no pathFilter, so each slide keeps the path it already had.
            arrImageSlide[index].resFilter = R.raw.fragment_filter_normal
            arrImageSlide[index].indexFilter = 0
        }
        return arrImageSlide
    }

    /**
     *   Wedding Theme Creator
     */

    fun createWeddingTheme(context: Context, arrImageSlide: ArrayList<ImageSlideObj>): ArrayList<ImageSlideObj> {
        //Udpate time image
        val arrTimeDuration: ArrayList<Float> = AssetReader.readTxt(context, "themes/wedding.txt")

        //Update transition
        val arrTransition = intArrayOf(
                R.raw.fragment_transition_doorway,
                R.raw.fragment_transition_wipeleft,
                R.raw.fragment_transition_wiperight,
                R.raw.fragment_transition_fadeandzoom,
                R.raw.crosswrap,
                R.raw.fragment_transition_fadeinout,
                R.raw.fragment_transition_circle_open
        )

        //Update filter
        for (index in 0 until arrImageSlide.size) {
            if (index < 7) {
                arrImageSlide[index].timeDuration = arrTimeDuration[index]
                arrImageSlide[index].resTransition = arrTransition[index]
            } else {
                arrImageSlide[index].timeDuration = 3.25f
                // This draws from indices 3..6: fade-and-zoom, crosswrap, fade-in-out or circle
                // open. The first three table entries only ever appear on slides 0–2.
                arrImageSlide[index].resTransition = arrTransition[Random.nextInt(3, arrTransition.size)]
            }

            arrImageSlide[index].resFilter = R.raw.fragment_filter_hudson
            arrImageSlide[index].pathFilter = "filters/hudson.jpg"
            arrImageSlide[index].indexFilter = 0
        }
        return arrImageSlide
    }

    /**
     *   Travel Theme Creator
     */

    fun createTravelTheme(context: Context, arrImageSlide: ArrayList<ImageSlideObj>): ArrayList<ImageSlideObj> {
        //Udpate time image
        val arrTimeDuration: ArrayList<Float> = AssetReader.readTxt(context, "themes/travel.txt")

        //Update transition
        val arrTransition = intArrayOf(
                R.raw.fragment_transition_random,
                R.raw.fragment_transition_bounce,
                R.raw.fragment_transition_square_wire,
                R.raw.fragment_transition_doomscreen,
                R.raw.fragment_transition_zoom,
                R.raw.fragment_transition_rotate,
                R.raw.fragment_transition_doomscreen
        )

        //Update filter
        for (index in 0 until arrImageSlide.size) {
            if (index < 7) {
                arrImageSlide[index].timeDuration = arrTimeDuration[index]
                arrImageSlide[index].resTransition = arrTransition[index]
            } else {
                arrImageSlide[index].timeDuration = 2f
                // Indices 3..6 hold doomscreen twice, so doomscreen is picked for 2 of the 4
                // possible draws on later slides.
                arrImageSlide[index].resTransition = arrTransition[Random.nextInt(3, arrTransition.size)]
            }

            arrImageSlide[index].resFilter = R.raw.fragment_filter_sun
            arrImageSlide[index].pathFilter = "filters/overlay_sun.jpg"
            arrImageSlide[index].indexFilter = 0
        }
        return arrImageSlide
    }

    /**
     *   Vintage Theme Creator
     */

    fun createVintageTheme(context: Context, arrImageSlide: ArrayList<ImageSlideObj>): ArrayList<ImageSlideObj> {
        //Udpate time image
        val arrTimeDuration: ArrayList<Float> = AssetReader.readTxt(context, "themes/vintage.txt")

        //Update transition
        val arrTransition = intArrayOf(
                R.raw.fragment_transition_vintage,
                R.raw.fragment_transition_windowblindsvintage,
                R.raw.fragment_transition_circle_open_vintage,
                R.raw.fragment_transition_vintage,
                R.raw.fragment_transition_circle_open_vintage,
                R.raw.fragment_transition_vintage,
                R.raw.fragment_transition_circle_open_vintage
        )

        //Update filter
        for (index in 0 until arrImageSlide.size) {
            if (index < 7) {
                arrImageSlide[index].timeDuration = arrTimeDuration[index]
                arrImageSlide[index].resTransition = arrTransition[index]
            } else {
                arrImageSlide[index].timeDuration = 2.5f
                // Unlike the other themes, this draws from the whole table (0..6). The plain
                // vintage and circle-open vintage transitions each fill 3 of the 7 slots, and
                // window blinds fills 1.
                arrImageSlide[index].resTransition = arrTransition[Random.nextInt(0, arrTransition.size)]
            }

            // Like the sky theme, this leaves pathFilter untouched.
            arrImageSlide[index].resFilter = R.raw.fragment_filter_old
            arrImageSlide[index].indexFilter = 0
        }
        return arrImageSlide
    }

    /**
     *   Friend Theme Creator
     */

    fun createFriendTheme(context: Context, arrImageSlide: ArrayList<ImageSlideObj>): ArrayList<ImageSlideObj> {
        //Udpate time image
        val arrTimeDuration: ArrayList<Float> = AssetReader.readTxt(context, "themes/friend.txt")

        //Update transition
        val arrTransition = intArrayOf(
                R.raw.fragment_transition_bounce,
                R.raw.fragment_transition_directional_theme_friend,
                R.raw.fragment_transition_directional_theme_friend,
                R.raw.fragment_transition_directional_theme_friend,
                R.raw.fragment_transition_directional_theme_friend,
                R.raw.fragment_transition_directional_theme_friend,
                R.raw.fragment_transition_directional_theme_friend
        )

        //Update filter
        for (index in 0 until arrImageSlide.size) {
            // Only the first slide gets the bounce transition, and every other slide uses the
            // friend directional one, both inside and beyond the first seven.
            if (index < 7) {
                arrImageSlide[index].timeDuration = arrTimeDuration[index]
                arrImageSlide[index].resTransition = arrTransition[index]
            } else {
                arrImageSlide[index].timeDuration = 2.5f
                arrImageSlide[index].resTransition = R.raw.fragment_transition_directional_theme_friend
            }

            arrImageSlide[index].resFilter = R.raw.fragment_filter_romantic
            // Sets pathFilter to null, clearing any image path an earlier theme set.
            arrImageSlide[index].pathFilter = null
            arrImageSlide[index].indexFilter = 0
        }
        return arrImageSlide
    }

    /**
     *   Birthday Theme Creator
     */

    fun createBirthdayTheme(context: Context, arrImageSlide: ArrayList<ImageSlideObj>): ArrayList<ImageSlideObj> {
        //Udpate time image
        val arrTimeDuration: ArrayList<Float> = AssetReader.readTxt(context, "themes/birthday.txt")

        //Update transition
        val arrTransition = intArrayOf(
                R.raw.fragment_transition_gradient_zoom,
                R.raw.fragment_transition_gradient_zoom,
                R.raw.fragment_transition_gradient_zoom,
                R.raw.fragment_transition_gradient_zoom,
                R.raw.fragment_transition_gradient_zoom,
                R.raw.fragment_transition_gradient_zoom,
                R.raw.fragment_transition_gradient_zoom
        )

        // Each texture path lines up by index with arrTransition, so slide i gets shader i and
        // texture i for the first seven slides. gradient5 appears at both index 1 and index 6.
        val arrTextureTransition = arrayOf(
                "transitions/gradient4.png",
                "transitions/gradient5.png",
                "transitions/gradient6.png",
                "transitions/gradient7.png",
                "transitions/gradient8.png",
                "transitions/gradient9.png",
                "transitions/gradient5.png"
        )

        //Update filter
        for (index in 0 until arrImageSlide.size) {
            if (index < 7) {
                arrImageSlide[index].timeDuration = arrTimeDuration[index]
                arrImageSlide[index].resTransition = arrTransition[index]
                arrImageSlide[index].pathTransition = arrTextureTransition[index]
            } else {
                // Later slides always get the first texture. Every table entry is gradient zoom,
                // so the random pick below always yields the same transition.
                arrImageSlide[index].pathTransition = arrTextureTransition[0]
                arrImageSlide[index].timeDuration = 2f
                arrImageSlide[index].resTransition = arrTransition[Random.nextInt(0, arrTransition.size)]
            }

            arrImageSlide[index].resFilter = R.raw.fragment_filter_candy
            arrImageSlide[index].pathFilter = "filters/candy.jpg"
            arrImageSlide[index].indexFilter = 0
        }
        return arrImageSlide
    }
}
