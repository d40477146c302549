/*
 * Small View and Spinner helpers, a coming-soon toast, and a click debounce. JvmName makes Java
 * callers see them under the class name UiExtensionKt.
 */
@file:JvmName("UiExtensionKt")

package com.bramerel.slideshow.photovideo.utils

import android.content.Context
import android.view.View
import android.widget.AdapterView
import android.widget.Spinner

import com.bramerel.slideshow.photovideo.R

import es.dmoral.toasty.Toasty

fun Context.comingSoon() {
    Toasty.normal(this, "Coming soon").show()
}

val View.isVisible: Boolean
    get() = visibility == View.VISIBLE

fun View.isInvisible() = visibility == View.INVISIBLE

fun View.isGone() = visibility == View.GONE

fun View.visible() {
    visibility = View.VISIBLE
}

fun View.invisible() {
    visibility = View.INVISIBLE
}

fun View.gone() {
    visibility = View.GONE
}

/**
 * Uses the same item layout for both the closed spinner and its dropdown.
 */
fun Spinner.addHintWithArray(context: Context, array: Array<String>) {
    val hintAdapter = HintAdapter(
            context,
            R.layout.layout_simple_spinner_dropdown_item,
            array
    )
    hintAdapter.setDropDownViewResource(R.layout.layout_simple_spinner_dropdown_item)
    adapter = hintAdapter
}

fun Spinner.onItemSelected(callback: (Int) -> Unit) {
    // Only the selected position reaches the callback, and an empty selection is ignored.
    onItemSelectedListener = object : AdapterView.OnItemSelectedListener {
        override fun onItemSelected(parent: AdapterView<*>?, view: View?, position: Int, id: Long) {
            callback(position)
        }

        override fun onNothingSelected(parent: AdapterView<*>?) {
        }
    }
}

fun View.setOnClickWithDebounce(interval: Int = 500, action: () -> Unit) {
    setOnClickListener(object : View.OnClickListener {
        override fun onClick(v: View) {
            // globalLastClickTime is shared by every view using this helper, so a click on one
            // view can swallow a click on another. With interval 500 and the last stamp at 1000, a
            // click at 1400 is dropped and one at 1500 runs.
            if (System.currentTimeMillis() - globalLastClickTime < interval) return
            action()
            // The stamp is taken after action() returns, so the interval counts from the end of
            // the action.
            globalLastClickTime = System.currentTimeMillis()
        }
    })
}

/**
 * Starts at 0, so the first debounced click always passes.
 */
var globalLastClickTime = 0L
