package com.bramerel.slideshow.photovideo.base

import android.os.Bundle
import android.widget.Toast
import androidx.appcompat.app.AppCompatActivity

/**
 * onCreate makes the binding; the subclass's onCreate then sets its content. The views are set
 * up once onCreate has finished: initView, addObserver, observeViewModel, then addAction.
 */
abstract class BaseActivity : AppCompatActivity() {
    abstract fun initViewBinding()

    open fun initView() {}

    open fun addObserver() {}

    open fun observeViewModel() {}

    open fun addAction() {}

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        initViewBinding()
    }

    override fun onPostCreate(savedInstanceState: Bundle?) {
        super.onPostCreate(savedInstanceState)
        initView()
        addObserver()
        observeViewModel()
        addAction()
    }

    fun toastLong(message: String) {
        Toast.makeText(this, message, Toast.LENGTH_LONG).show()
    }
}
