/*
 * Wraps DrawableBuilder and LayerDrawableBuilder so a drawable is set up in one lambda and built
 * at once, and adds color lookup from a view or binding's context.
 */
package com.bramerel.slideshow.photovideo.utils

import android.graphics.drawable.Drawable
import android.view.View
import androidx.annotation.ColorRes
import androidx.viewbinding.ViewBinding
import top.defaults.drawabletoolbox.DrawableBuilder
import top.defaults.drawabletoolbox.LayerDrawableBuilder

/**
 * Tạo nhanh Drawable mà không cần có DrawableBuilder
 */
inline fun drawableBuild(builder: DrawableBuilder.() -> Unit): Drawable {
    // The lambda configures the builder fully before build is called, so the drawable reflects
    // every setting in it.
    val drawableBuilder = DrawableBuilder().apply { builder() }
    return drawableBuilder.build()
}

inline fun layerDrawableBuilder(builder: LayerDrawableBuilder.() -> Unit): Drawable {
    val layerDrawableBuilder = LayerDrawableBuilder().apply { builder() }
    return layerDrawableBuilder.build()
}

//region getColor
fun ViewBinding.getColor(@ColorRes res: Int) = root.context.getColor(res)

/**
 * Resolves the color resource through the view's own context, so theme-dependent colors follow
 * that context.
 */
fun View.getColor(@ColorRes res: Int) = context.getColor(res)

//endregion
