/*
 * Base dialog that builds itself from a layout resource id, using the device-default light,
 * no-action-bar, min-width dialog theme.
 */
package com.bramerel.slideshow.photovideo.ui.dialogs

import android.app.Dialog
import android.content.Context
import android.os.Bundle

abstract class Base2Dialog(context: Context) :
    Dialog(
        context,
        android.R.style.Theme_DeviceDefault_Light_Dialog_NoActionBar_MinWidth
    ) {

    /**
     * initWindow runs before the content is set, and the three UI hooks follow in a fixed order.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        initWindow()
        setContentView(getLayoutID())
        initUI()
        declareUI()
        initAction()
    }

    abstract fun getLayoutID(): Int

    abstract fun initUI()

    abstract fun initAction()

    abstract fun declareUI()

    abstract fun initWindow()
}
