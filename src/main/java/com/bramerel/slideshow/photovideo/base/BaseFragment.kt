/*
 * Builds each fragment's view from the binding that the subclass makes in getDataBinding. Once the
 * view exists, initView, addEvent and addObservers run in that order.
 */
package com.bramerel.slideshow.photovideo.base

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.viewbinding.ViewBinding

/** A fragment whose view is its binding's root; initView, addEvent, addObservers run on it. */
abstract class BaseFragment<B : ViewBinding> : Fragment() {
    lateinit var binding: B

    abstract fun getDataBinding(): B

    open fun initView() {}

    open fun addEvent() {}

    open fun addObservers() {}

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // This is called on every view creation, so binding is replaced each time; reading it
        // before the first call throws.
        binding = getDataBinding()
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initView()
        addEvent()
        addObservers()
    }
}
