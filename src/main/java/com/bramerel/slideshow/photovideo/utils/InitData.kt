package com.bramerel.slideshow.photovideo.utils

import android.content.Context
import com.bramerel.slideshow.photovideo.R
import com.bramerel.slideshow.photovideo.entities.FilterObj
import com.bramerel.slideshow.photovideo.entities.ThemeObj
import com.bramerel.slideshow.photovideo.entities.TransitionObj

object InitData {

    /**
     * Asset paths are relative to the assets root and passed as strings into the entity objects.
     */
    const val FOLDER_TRANSITION = "transitions"
    const val FOLDER_TRANSITION_PREVIEW = "${FOLDER_TRANSITION}/thumbnails"
    const val FOLDER_FILTER = "filters"

    /**
     * List order is display order. Ids run 1 to 9, with None first. Names come from string
     * resources, while transitions and filters use fixed English names.
     */
    fun initTheme(context: Context): ArrayList<ThemeObj> {
        val arr = arrayListOf<ThemeObj>()
        // This thumbnail is also the None entry for transitions and filters.
        arr.add(ThemeObj("themes/thumbnails/ic_none.png", context.resources.getString(R.string.none), 1,false))
        arr.add(ThemeObj("themes/thumbnails/img_01_summer.png", context.resources.getString(R.string.summer), 2,false))
        arr.add(ThemeObj("themes/thumbnails/img_02_love.png", context.resources.getString(R.string.love), 3,false))
        arr.add(ThemeObj("themes/thumbnails/img_03_wedding.png", context.resources.getString(R.string.wedding), 4,false))
        arr.add(ThemeObj("themes/thumbnails/img_04_sky.png", context.resources.getString(R.string.sky), 5,false))
        arr.add(ThemeObj("themes/thumbnails/img_05_birthday.png", context.resources.getString(R.string.birthday), 6,false))
        arr.add(ThemeObj("themes/thumbnails/img_06_friend.png", context.resources.getString(R.string.friend), 7,false))
        arr.add(ThemeObj("themes/thumbnails/img_07_travel.png", context.resources.getString(R.string.travel), 8,false))
        arr.add(ThemeObj("themes/thumbnails/img_08_vintage.png", context.resources.getString(R.string.vintage), 9,false))
        return arr
    }

    /**
     * Ids run 0 to 20, each matching its position in the list. None carries the fadeinout shader
     * with id 0.
     */
    fun initTransition(): ArrayList<TransitionObj> {
        val arr = arrayListOf<TransitionObj>()
        arr.add(TransitionObj("themes/thumbnails/ic_none.png", null, R.raw.fragment_transition_fadeinout,"None", 0,false))
        arr.add(TransitionObj("$FOLDER_TRANSITION_PREVIEW/img_fadein.png", null, R.raw.fragment_transition_fadeinout,"Fadein", 1,false))
        arr.add(TransitionObj("$FOLDER_TRANSITION_PREVIEW/img_zoom.png", null, R.raw.fragment_transition_zoom,"Zoom", 2,false))
        // Spiral, Linear and Angle share the gradient shader and differ only by the image in the
        // second argument. The other entries pass null there.
        arr.add(TransitionObj("$FOLDER_TRANSITION_PREVIEW/img_spiral.png", "$FOLDER_TRANSITION/spiral.png", R.raw.fragment_transition_gradient,"Spiral", 3,false))
        arr.add(TransitionObj("$FOLDER_TRANSITION_PREVIEW/img_windy.png", null, R.raw.fragment_transition_wind,"Wind", 4,false))
        arr.add(TransitionObj("$FOLDER_TRANSITION_PREVIEW/img_squeeze.png", null, R.raw.fragment_transition_squeeze,"Squeeze", 5,false))
        arr.add(TransitionObj("$FOLDER_TRANSITION_PREVIEW/img_multiple_point.png", null, R.raw.fragment_transition_multiple,"Multiple", 6,false))
        arr.add(TransitionObj("$FOLDER_TRANSITION_PREVIEW/img_windowslice.png", null, R.raw.fragment_transition_windowslice_horizontal,"Window Slice", 7,false))
        arr.add(TransitionObj("$FOLDER_TRANSITION_PREVIEW/img_wipe_up.png", null, R.raw.fragment_transition_wipedown,"Wipe Up", 8,false))
        arr.add(TransitionObj("$FOLDER_TRANSITION_PREVIEW/img_gradient_linnear.png", "$FOLDER_TRANSITION/linnear.png", R.raw.fragment_transition_gradient,"Linear", 9,false))
        arr.add(TransitionObj("$FOLDER_TRANSITION_PREVIEW/img_gradient_angle.png", "$FOLDER_TRANSITION/angle.png", R.raw.fragment_transition_gradient,"Angle", 10,false))
        arr.add(TransitionObj("$FOLDER_TRANSITION_PREVIEW/img_heart.png", null, R.raw.fragment_transition_heart,"Heart", 11,false))
        arr.add(TransitionObj("$FOLDER_TRANSITION_PREVIEW/img_burn.png", null, R.raw.fragment_transition_burn,"Burn", 12,false))
        arr.add(TransitionObj("$FOLDER_TRANSITION_PREVIEW/img_cross_warp.png", null, R.raw.crosswrap,"Cross Wrap", 13,false))
        arr.add(TransitionObj("$FOLDER_TRANSITION_PREVIEW/img_random.png", null, R.raw.fragment_transition_random,"Random", 14,false))
        arr.add(TransitionObj("$FOLDER_TRANSITION_PREVIEW/img_rotate.png", null, R.raw.fragment_transition_rotate,"Rotate", 15,false))
        arr.add(TransitionObj("$FOLDER_TRANSITION_PREVIEW/img_shake.png", null, R.raw.fragment_transition_shake,"Shake", 16,false))
        arr.add(TransitionObj("$FOLDER_TRANSITION_PREVIEW/img_water_drop.png", null, R.raw.fragment_transition_water_drop,"Water Drop", 17,false))
        arr.add(TransitionObj("$FOLDER_TRANSITION_PREVIEW/img_ripple.png", null, R.raw.fragment_transition_ripple,"Ripple", 18,false))
        arr.add(TransitionObj("$FOLDER_TRANSITION_PREVIEW/img_pinwheel.png", null, R.raw.fragment_transition_pinwheel,"Pinwheel", 19,false))
        arr.add(TransitionObj("$FOLDER_TRANSITION_PREVIEW/img_doorway.png", null, R.raw.fragment_transition_doorway,"Doorway", 20,false))

        return arr
    }

    /**
     * Ids run from 100 to 115 without 109 and are not in list order. Look filters up by id, not by
     * position.
     */
    fun initFilter(): ArrayList<FilterObj> {
        val arr = arrayListOf<FilterObj>()
        // Normal has no overlay image (null second argument). Warm and Old do the same.
        arr.add(FilterObj("themes/thumbnails/ic_none.png", null, R.raw.fragment_filter_normal,"Normal", 100,false))
        arr.add(FilterObj("$FOLDER_FILTER/img_romantic.png", null, R.raw.fragment_filter_romantic,"Romantic", 110,false))
        arr.add(
            FilterObj("$FOLDER_FILTER/img_vintage.png",
            "$FOLDER_FILTER/vintage.jpg", R.raw.fragment_filtervintage,
                "Vintage", 108,false)
        )
        arr.add(
            FilterObj("$FOLDER_FILTER/img_sun.png",
            "$FOLDER_FILTER/overlay_sun.jpg", R.raw.fragment_filter_sun,
                "Sun", 107,false)
        )
        arr.add(
            FilterObj("$FOLDER_FILTER/img_hudson.png",
            "$FOLDER_FILTER/hudson.jpg", R.raw.fragment_filter_hudson,
                "Hudson", 104,false)
        )
        arr.add(
            FilterObj("$FOLDER_FILTER/img_xpro.png",
            "$FOLDER_FILTER/xpro.jpg", R.raw.fragment_filter_xpro,
                "Xpro", 103,false)
        )
        // Earlybird, Rise and Willow reuse xpro.jpg as their overlay image, each with its own
        // shader.
        arr.add(
            FilterObj("$FOLDER_FILTER/img_earlybird.png",
            "$FOLDER_FILTER/xpro.jpg", R.raw.fragment_filter_early_bird,
                "Earlybird", 106,false)
        )
        arr.add(
            FilterObj("$FOLDER_FILTER/img_rise.png",
            "$FOLDER_FILTER/xpro.jpg", R.raw.fragment_filter_rise,
                "Rise", 105,false)
        )
        arr.add(
            FilterObj("$FOLDER_FILTER/img_toaster.png",
            "$FOLDER_FILTER/toaster.jpg", R.raw.fragment_filter_toaster,
                "Toaster", 101,false)
        )
        arr.add(
            FilterObj("$FOLDER_FILTER/img_willow.png",
            "$FOLDER_FILTER/xpro.jpg", R.raw.fragment_filter_willow,
                "Willow", 102,false)
        )
        arr.add(FilterObj("$FOLDER_FILTER/img_warm.png", null, R.raw.fragment_filter_warm,"Warm", 115,false))
        arr.add(FilterObj("$FOLDER_FILTER/img_old.png", null, R.raw.fragment_filter_old,"Old", 114,false))
        arr.add(
            FilterObj("$FOLDER_FILTER/img_wish.png",
            "$FOLDER_FILTER/wish.jpg", R.raw.fragment_filter_wish,
                "Wish", 113,false)
        )
        arr.add(
            FilterObj("$FOLDER_FILTER/img_film.png",
            "$FOLDER_FILTER/film.jpg", R.raw.fragment_filter_film,
                "Film", 112,false)
        )
        arr.add(
            FilterObj("$FOLDER_FILTER/img_candy.png",
            "$FOLDER_FILTER/candy.jpg", R.raw.fragment_filter_candy,
                "Candy", 111,false)
        )
        return arr
    }
}
