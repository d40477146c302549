/*
 * Inflates a data-binding layout as the sheet's content, then hands the sheet's behaviour to
 * setupBehavior once the dialog starts; by default that behaviour expands the sheet. After the
 * view exists, initView and then addEvent run, so binding can be used from those hooks onward.
 */
package com.bramerel.slideshow.photovideo.base

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialogFragment

/**
 * A bottom sheet showing the data-binding layout layoutId. When the sheet is shown, bottomSheet is
 * its container and setupBehavior gets its behaviour.
 */
abstract class BaseBottomSheetDialogFragment<B : ViewDataBinding>(private val layoutId: Int) :
    BottomSheetDialogFragment() {
    lateinit var binding: B
    lateinit var bottomSheet: View

    open fun initView() {}

    open fun addEvent() {}

    open fun setupBehavior(behavior: BottomSheetBehavior<*>) {
        behavior.state = BottomSheetBehavior.STATE_EXPANDED
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // attachToParent is false because the fragment system adds the returned root itself.
        binding = DataBindingUtil.inflate(inflater, layoutId, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initView()
        addEvent()
    }

    override fun onStart() {
        super.onStart()
        // This runs on every start, so bottomSheet is looked up again each time; either !! throws
        // if dialog is null or has no design_bottom_sheet view.
        bottomSheet = dialog!!.findViewById<View>(com.google.android.material.R.id.design_bottom_sheet)!!
        setupBehavior(BottomSheetBehavior.from(bottomSheet))
    }
}
