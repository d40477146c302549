/*
 * Generic helpers that build an explicit Intent for the reified activity type T, let a caller
 * configure it through a lambda, and then start it. They are declared as members of the
 * UiExtension object.
 */
package com.bramerel.slideshow.photovideo.utils

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle

object UiExtension {
    inline fun <reified T : Any> Activity.launchActivity(
        requestCode: Int = -1,
        options: Bundle? = null,
        noinline init: Intent.() -> Unit = {}
    ) {
        val intent = newIntent<T>(this)
        intent.init()
        // With the default requestCode of -1, Android treats the launch as not expecting a result.
        startActivityForResult(intent, requestCode, options)
    }

    inline fun <reified T : Any> Context.launchActivity(
        options: Bundle? = null,
        noinline init: Intent.() -> Unit = {}
    ) {
        val intent = newIntent<T>(this)
        intent.init()
        startActivity(intent, options)
    }

    inline fun <reified T : Any> newIntent(context: Context): Intent =
        Intent(context, T::class.java)
}
