/*
 * Same setup as Base2Dialog, except that subclasses hand over the content as a ready View from
 * getLayoutID instead of a resource id.
 */
package com.bramerel.slideshow.photovideo.ui.dialogs

import android.app.Dialog
import android.content.Context
import android.os.Bundle
import android.view.View

abstract class BaseDialog(context: Context) :
    Dialog(
        context,
        android.R.style.Theme_DeviceDefault_Light_Dialog_NoActionBar_MinWidth
    ) {

    /**
     * Window setup comes first, then the view is set, then initUI, declareUI and initAction run in
     * that order.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        initWindow()
        setContentView(getLayoutID())
        initUI()
        declareUI()
        initAction()
    }

    abstract fun getLayoutID(): View

    abstract fun initUI()

    abstract fun initAction()

    abstract fun declareUI()

    abstract fun initWindow()
}
