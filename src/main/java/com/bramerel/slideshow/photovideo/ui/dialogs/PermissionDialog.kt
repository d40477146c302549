/*
 * A fragment screen asking the user to agree to a permission. Agree reports onClose, while No and
 * the system back press both report onDismiss. Each path then pops the fragment back stack.
 */
package com.bramerel.slideshow.photovideo.ui.dialogs

import androidx.activity.addCallback
import com.bramerel.slideshow.photovideo.base.BaseFragment
import com.bramerel.slideshow.photovideo.databinding.LayoutDialogPermissionBinding

open class PermissionDialog(private val callback: ICallBack) : BaseFragment<LayoutDialogPermissionBinding>() {

    override fun getDataBinding(): LayoutDialogPermissionBinding = LayoutDialogPermissionBinding.inflate(layoutInflater)

    override fun initView() {
        super.initView()
    }

    override fun addEvent() {
        super.addEvent()
        binding.tvNo.setOnClickListener {
            callback.onDismiss()
            requireActivity().supportFragmentManager.popBackStack()
        }
        binding.tvAgree.setOnClickListener {
            callback.onClose()
            requireActivity().supportFragmentManager.popBackStack()
        }
        // Bound to viewLifecycleOwner, so it is removed with the view. While active it replaces
        // default back handling, which is why it pops the stack itself.
        requireActivity().onBackPressedDispatcher.addCallback(viewLifecycleOwner) {
            callback.onDismiss()
            requireActivity().supportFragmentManager.popBackStack()
        }
    }

    interface ICallBack {
        fun onClose()
        fun onDismiss()
    }
}
