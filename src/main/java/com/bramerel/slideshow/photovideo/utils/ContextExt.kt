/*
 * Small helpers that build an explicit Intent for an Activity class and start it from a Context,
 * Activity or Fragment, with an optional lambda to fill the intent, plus a receiver registration
 * that picks the right overload for the API level.
 */
package com.bramerel.slideshow.photovideo.utils

import android.app.Activity
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.os.Build
import androidx.fragment.app.Fragment

fun <T : Activity> Context.startActivity(des: Class<T>, intentBuilder: (Intent.() -> Unit)? = null) {
    val intent = Intent(this, des)
    // The builder runs before the start call, so extras and flags it sets reach the target
    // activity.
    intentBuilder?.invoke(intent)
    startActivity(intent)
}

fun <T : Activity> Activity.startActivityForResult(
    requestCode: Int,
    des: Class<T>,
    intentBuilder: (Intent.() -> Unit)?
) {
    val intent = Intent(this, des)
    intentBuilder?.invoke(intent)
    startActivityForResult(intent, requestCode)
}

fun <T : Activity> Fragment.startActivity(des: Class<T>, intentBuilder: (Intent.() -> Unit)? = null) {
    // requireContext throws if the fragment is not attached.
    this.requireContext().startActivity(des, intentBuilder)
}

fun Context.registerReceiverNotExported(receiver: BroadcastReceiver?, filter: IntentFilter) {
    // From API 33 a receiver flag is passed so the receiver only gets broadcasts from this app;
    // older versions take no flag.
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
        registerReceiver(receiver, filter, Context.RECEIVER_NOT_EXPORTED)
    } else {
        registerReceiver(receiver, filter)
    }
}
