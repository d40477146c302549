/*
 * Builds a horizontal row of dot views that marks one selected position. The count and selected
 * index start at 3 and 0 and are drawn once at construction. Each setter stores its value, calls
 * render() so the change shows at once, and returns the indicator so calls can be chained.
 */
package com.bramerel.slideshow.photovideo.widgets

import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import android.view.View
import android.widget.LinearLayout
import com.bramerel.slideshow.photovideo.utils.dp
import com.bramerel.slideshow.photovideo.utils.drawableBuild

/**
 * Row of dots; the selected dot is drawn as a rounded bar three times as wide.
 * */
class DotIndicator @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyle: Int = 0) :
  LinearLayout(context, attrs, defStyle) {
  private var mDotCount = 3
  private var mDotIndexSelected = 0;
  internal var mDotSize = 8.dp
  private var mDotSpacing = 5.dp

  init {
    render()
  }

  private fun buildDot(isDotSelected:Boolean):View{
    return View(context).apply {
      background = drawableBuild {
        if(isDotSelected){
          rectangle()
          // A radius of half the height gives the bar semicircular ends; with the 8dp size that is
          // 4dp.
          cornerRadius(mDotSize / 2)
          solidColor(Color.parseColor("#6B4FF8"))
        }else{
          oval()
          solidColor(Color.parseColor("#C7CACE"))
        }
      }
    }
  }

  fun dotCount(n:Int):DotIndicator{
    this.mDotCount = n
    render()
    return this
  }

  fun indexSelected(idx: Int): DotIndicator {
    this.mDotIndexSelected = idx
    render()
    return this
  }

  private fun render(){
    // Every render rebuilds from scratch, so old dots must be cleared or each setter call would
    // append another row.
    removeAllViews()
    for (i in 0 until mDotCount) {
      // An index outside 0 until mDotCount matches no dot, so all dots are then drawn unselected.
      val isDotSelected = (i == mDotIndexSelected)
      val params: LayoutParams =
        LayoutParams(mDotSize * if (isDotSelected) 3 else 1,mDotSize)
      params.apply {
        // The spacing goes on both sides of each dot, so neighbours sit 10dp apart and each end
        // has 5dp.
        marginStart = mDotSpacing
        marginEnd = mDotSpacing
      }
      addView(buildDot(isDotSelected),params)
    }
  }
}
