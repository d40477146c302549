/*
 * Builds the fixed catalogs of slideshow themes, transitions and filters that the app offers. Each
 * init function makes a fresh ArrayList on every call, so callers can change their copy without
 * touching others. Entries are added in a fixed order, so any code that picks an entry by its
 * index depends on that order. Themes take localized names from string resources and so need a
 * Context, while transition and filter names are fixed English strings. Every entry passes false
 * as its last argument.
 */
package com.bramerel.slideshow.photovideo.utils

import android.content.Context
import com.bramerel.slideshow.photovideo.R
import com.bramerel.slideshow.photovideo.entities.FILTER
import com.bramerel.slideshow.photovideo.entities.FilterObj
import com.bramerel.slideshow.photovideo.entities.THEME
import com.bramerel.slideshow.photovideo.entities.ThemeObj
import com.bramerel.slideshow.photovideo.entities.TRANSITION
import com.bramerel.slideshow.photovideo.entities.TransitionObj

object InitData {

    /**
     * Asset folder names; the preview folder is nested in the transition folder, giving
     * "transitions/thumbnails".
     */
    const val FOLDER_TRANSITION = "transitions"
    const val FOLDER_TRANSITION_PREVIEW = "${FOLDER_TRANSITION}/thumbnails"
    const val FOLDER_FILTER = "filters"

    /**
     * Returns 9 themes, NONE first; each pairs a thumbnail asset path with a name read from
     * resources through the given context.
     */
    fun initTheme(context: Context): ArrayList<ThemeObj> {
        val arr = arrayListOf<ThemeObj>()
        // The "ic_none.png" thumbnail also heads the transition and filter lists.
        arr.add(ThemeObj("themes/thumbnails/ic_none.png", context.resources.getString(R.string.none), THEME.NONE,false))
        arr.add(ThemeObj("themes/thumbnails/img_01_summer.png", context.resources.getString(R.string.summer), THEME.SUMMER,false))
        arr.add(ThemeObj("themes/thumbnails/img_02_love.png", context.resources.getString(R.string.love), THEME.LOVE,false))
        arr.add(ThemeObj("themes/thumbnails/img_03_wedding.png", context.resources.getString(R.string.wedding), THEME.WEDDING,false))
        arr.add(ThemeObj("themes/thumbnails/img_04_sky.png", context.resources.getString(R.string.sky), THEME.SKY,false))
        arr.add(ThemeObj("themes/thumbnails/img_05_birthday.png", context.resources.getString(R.string.birthday), THEME.BIRTHDAY,false))
        arr.add(ThemeObj("themes/thumbnails/img_06_friend.png", context.resources.getString(R.string.friend), THEME.FRIEND,false))
        arr.add(ThemeObj("themes/thumbnails/img_07_travel.png", context.resources.getString(R.string.travel), THEME.TRAVEL,false))
        arr.add(ThemeObj("themes/thumbnails/img_08_vintage.png", context.resources.getString(R.string.vintage), THEME.VINTAGE,false))
        return arr
    }

    /**
     * Returns 21 transitions. Each entry holds a preview thumbnail, an optional second asset path
     * (null for most), a raw resource id, a display name and its TRANSITION value.
     */
    fun initTransition(): ArrayList<TransitionObj> {
        val arr = arrayListOf<TransitionObj>()
        // None and Fadein share the same fadeinout raw resource and differ only in thumbnail, name
        // and TRANSITION value.
        arr.add(TransitionObj("themes/thumbnails/ic_none.png", null, R.raw.fragment_transition_fadeinout,"None", TRANSITION.NONE,false))
        arr.add(TransitionObj("$FOLDER_TRANSITION_PREVIEW/img_fadein.png", null, R.raw.fragment_transition_fadeinout,"Fadein", TRANSITION.FADE_IN,false))
        arr.add(TransitionObj("$FOLDER_TRANSITION_PREVIEW/img_zoom.png", null, R.raw.fragment_transition_zoom,"Zoom", TRANSITION.ZOOM,false))
        // Spiral, Linear and Angle all use the same gradient raw resource; what tells them apart
        // is the second asset path, here "transitions/spiral.png".
        arr.add(TransitionObj("$FOLDER_TRANSITION_PREVIEW/img_spiral.png", "$FOLDER_TRANSITION/spiral.png", R.raw.fragment_transition_gradient,"Spiral", TRANSITION.SPIRAL,false))
        arr.add(TransitionObj("$FOLDER_TRANSITION_PREVIEW/img_windy.png", null, R.raw.fragment_transition_wind,"Wind", TRANSITION.WIND,false))
        arr.add(TransitionObj("$FOLDER_TRANSITION_PREVIEW/img_squeeze.png", null, R.raw.fragment_transition_squeeze,"Squeeze", TRANSITION.SQUEEZE,false))
        arr.add(TransitionObj("$FOLDER_TRANSITION_PREVIEW/img_multiple_point.png", null, R.raw.fragment_transition_multiple,"Multiple", TRANSITION.MULTIPLE_POINT,false))
        arr.add(TransitionObj("$FOLDER_TRANSITION_PREVIEW/img_windowslice.png", null, R.raw.fragment_transition_windowslice_horizontal,"Window Slice", TRANSITION.WINDOW_SLICE,false))
        arr.add(TransitionObj("$FOLDER_TRANSITION_PREVIEW/img_wipe_up.png", null, R.raw.fragment_transition_wipedown,"Wipe Up", TRANSITION.WIPE_UP,false))
        // The asset file name is spelled "linnear.png", so the path must match that spelling
        // exactly.
        arr.add(TransitionObj("$FOLDER_TRANSITION_PREVIEW/img_gradient_linnear.png", "$FOLDER_TRANSITION/linnear.png", R.raw.fragment_transition_gradient,"Linear", TRANSITION.LINEAR,false))
        arr.add(TransitionObj("$FOLDER_TRANSITION_PREVIEW/img_gradient_angle.png", "$FOLDER_TRANSITION/angle.png", R.raw.fragment_transition_gradient,"Angle", TRANSITION.ANGLE,false))
        arr.add(TransitionObj("$FOLDER_TRANSITION_PREVIEW/img_heart.png", null, R.raw.fragment_transition_heart,"Heart", TRANSITION.HEART,false))
        arr.add(TransitionObj("$FOLDER_TRANSITION_PREVIEW/img_burn.png", null, R.raw.fragment_transition_burn,"Burn", TRANSITION.BURN,false))
        arr.add(TransitionObj("$FOLDER_TRANSITION_PREVIEW/img_cross_warp.png", null, R.raw.crosswrap,"Cross Wrap", TRANSITION.CROSS_WARP,false))
        arr.add(TransitionObj("$FOLDER_TRANSITION_PREVIEW/img_random.png", null, R.raw.fragment_transition_random,"Random", TRANSITION.RANDOM_SQUARE,false))
        arr.add(TransitionObj("$FOLDER_TRANSITION_PREVIEW/img_rotate.png", null, R.raw.fragment_transition_rotate,"Rotate", TRANSITION.ROTATE,false))
        arr.add(TransitionObj("$FOLDER_TRANSITION_PREVIEW/img_shake.png", null, R.raw.fragment_transition_shake,"Shake", TRANSITION.SHAKE,false))
        arr.add(TransitionObj("$FOLDER_TRANSITION_PREVIEW/img_water_drop.png", null, R.raw.fragment_transition_water_drop,"Water Drop", TRANSITION.WATER_DROP,false))
        arr.add(TransitionObj("$FOLDER_TRANSITION_PREVIEW/img_ripple.png", null, R.raw.fragment_transition_ripple,"Ripple", TRANSITION.RIPPLE,false))
        arr.add(TransitionObj("$FOLDER_TRANSITION_PREVIEW/img_pinwheel.png", null, R.raw.fragment_transition_pinwheel,"Pinwheel", TRANSITION.PINWHEEL,false))
        arr.add(TransitionObj("$FOLDER_TRANSITION_PREVIEW/img_doorway.png", null, R.raw.fragment_transition_doorway,"Doorway", TRANSITION.DOORWAY,false))

        return arr
    }

    /**
     * Returns 15 filters with the same shape as transitions: thumbnail, optional second asset in
     * the filters folder, raw resource id, display name and FILTER value. Normal, Romantic, Warm
     * and Old pass null for the second asset.
     */
    fun initFilter(): ArrayList<FilterObj> {
        val arr = arrayListOf<FilterObj>()
        arr.add(FilterObj("themes/thumbnails/ic_none.png", null, R.raw.fragment_filter_normal,"Normal", FILTER.NORMAL,false))
        arr.add(FilterObj("$FOLDER_FILTER/img_romantic.png", null, R.raw.fragment_filter_romantic,"Romantic", FILTER.ROMANTIC,false))
        arr.add(
            FilterObj("$FOLDER_FILTER/img_vintage.png",
            "$FOLDER_FILTER/vintage.jpg", R.raw.fragment_filtervintage,
                "Vintage", FILTER.VINTAGE,false)
        )
        arr.add(
            FilterObj("$FOLDER_FILTER/img_sun.png",
            "$FOLDER_FILTER/overlay_sun.jpg", R.raw.fragment_filter_sun,
                "Sun", FILTER.SUN,false)
        )
        arr.add(
            FilterObj("$FOLDER_FILTER/img_hudson.png",
            "$FOLDER_FILTER/hudson.jpg", R.raw.fragment_filter_hudson,
                "Hudson", FILTER.HUDSON,false)
        )
        arr.add(
            FilterObj("$FOLDER_FILTER/img_xpro.png",
            "$FOLDER_FILTER/xpro.jpg", R.raw.fragment_filter_xpro,
                "Xpro", FILTER.XPRO,false)
        )
        // Earlybird, Rise and Willow all give the same "filters/xpro.jpg" as their second asset,
        // the path Xpro uses too, while each keeps its own raw resource.
        arr.add(
            FilterObj("$FOLDER_FILTER/img_earlybird.png",
            "$FOLDER_FILTER/xpro.jpg", R.raw.fragment_filter_early_bird,
                "Earlybird", FILTER.EARLY_BIRD,false)
        )
        arr.add(
            FilterObj("$FOLDER_FILTER/img_rise.png",
            "$FOLDER_FILTER/xpro.jpg", R.raw.fragment_filter_rise,
                "Rise", FILTER.RISE,false)
        )
        arr.add(
            FilterObj("$FOLDER_FILTER/img_toaster.png",
            "$FOLDER_FILTER/toaster.jpg", R.raw.fragment_filter_toaster,
                "Toaster", FILTER.TOASTER,false)
        )
        arr.add(
            FilterObj("$FOLDER_FILTER/img_willow.png",
            "$FOLDER_FILTER/xpro.jpg", R.raw.fragment_filter_willow,
                "Willow", FILTER.WILLOW,false)
        )
        // Warm and Old, like Normal and Romantic, pass null for the second asset.
        arr.add(FilterObj("$FOLDER_FILTER/img_warm.png", null, R.raw.fragment_filter_warm,"Warm", FILTER.WARM,false))
        arr.add(FilterObj("$FOLDER_FILTER/img_old.png", null, R.raw.fragment_filter_old,"Old", FILTER.OLD,false))
        arr.add(
            FilterObj("$FOLDER_FILTER/img_wish.png",
            "$FOLDER_FILTER/wish.jpg", R.raw.fragment_filter_wish,
                "Wish", FILTER.WISH,false)
        )
        arr.add(
            FilterObj("$FOLDER_FILTER/img_film.png",
            "$FOLDER_FILTER/film.jpg", R.raw.fragment_filter_film,
                "Film", FILTER.FILM,false)
        )
        arr.add(
            FilterObj("$FOLDER_FILTER/img_candy.png",
            "$FOLDER_FILTER/candy.jpg", R.raw.fragment_filter_candy,
                "Candy", FILTER.CANDY,false)
        )
        return arr
    }
}
