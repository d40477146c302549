// Stand-in for Toasty (es.dmoral.toasty), which no registry here serves: plain Android toasts.
package es.dmoral.toasty

import android.content.Context
import android.widget.Toast

object Toasty {
    @JvmStatic
    fun normal(context: Context, message: CharSequence): Toast =
        Toast.makeText(context, message, Toast.LENGTH_SHORT)

    @JvmStatic
    fun error(context: Context, messageRes: Int): Toast =
        Toast.makeText(context, messageRes, Toast.LENGTH_SHORT)
}
