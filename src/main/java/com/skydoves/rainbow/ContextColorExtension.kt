/*
 * Copies each ContextColor's color value into an IntArray, keeping list order.
 */
package com.skydoves.rainbow

fun List<ContextColor>.toIntArray(): IntArray {
  val colors = mutableListOf<Int>()
  for (color in this) {
    val contextColor = color.color
    colors.add(contextColor)
  }
  return colors.toIntArray()
}
