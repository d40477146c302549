/*
 * An ArrayAdapter subclass that adds nothing to ArrayAdapter's behavior.
 */
package com.bramerel.slideshow.photovideo.utils

import android.content.Context
import android.widget.ArrayAdapter

class HintAdapter<T>(context: Context, resource: Int, objects: Array<T>) : ArrayAdapter<T>(context, resource, objects)
