// Stand-in for drawabletoolbox (top.defaults.drawabletoolbox), which no registry here serves:
// the shape, corners and fill its callers set, built as a GradientDrawable.
package top.defaults.drawabletoolbox

import android.graphics.drawable.Drawable
import android.graphics.drawable.GradientDrawable
import android.graphics.drawable.LayerDrawable

class DrawableBuilder {
    private val drawable = GradientDrawable()

    fun rectangle() = apply { drawable.shape = GradientDrawable.RECTANGLE }

    fun oval() = apply { drawable.shape = GradientDrawable.OVAL }

    fun solidColor(color: Int) = apply { drawable.setColor(color) }

    fun cornerRadius(radius: Int) = apply { drawable.cornerRadius = radius.toFloat() }

    /** Top-left, top-right, bottom-right, bottom-left. */
    fun cornerRadii(topLeft: Int, topRight: Int, bottomRight: Int, bottomLeft: Int) = apply {
        drawable.cornerRadii = listOf(topLeft, topLeft, topRight, topRight,
            bottomRight, bottomRight, bottomLeft, bottomLeft).map { it.toFloat() }.toFloatArray()
    }

    fun build(): Drawable = drawable
}

class LayerDrawableBuilder {
    private val layers = ArrayList<Drawable>()

    fun build(): Drawable = LayerDrawable(layers.toTypedArray())
}
