/*
 * Shows a horizontal list of video themes and lets the user switch the selected theme, reporting
 * each switch to a listener. newInstance sets the listener, images and starting theme type before
 * the fragment is attached. onCreate then loads the theme list, and onViewCreated finds the
 * starting theme's position and builds the list with that item marked. A click on a different item
 * sends the old and new theme types to the listener, calls changeStatus on the adapter, and
 * updates the stored position and theme.
 */
package com.bramerel.slideshow.photovideo.ui.fragments

import android.content.Context
import android.graphics.Bitmap
import android.os.Bundle
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.intuit.sdp.R
import com.bramerel.slideshow.photovideo.adapters.PhotoThemeAdapter
import com.bramerel.slideshow.photovideo.base.BaseFragment
import com.bramerel.slideshow.photovideo.databinding.LayoutFragmentThemeBinding
import com.bramerel.slideshow.photovideo.entities.ImageSlideObj
import com.bramerel.slideshow.photovideo.entities.THEME
import com.bramerel.slideshow.photovideo.entities.ThemeObj
import com.bramerel.slideshow.photovideo.ui.activities.PhotoSlideShowActivity
import com.bramerel.slideshow.photovideo.utils.InitData
import com.bramerel.slideshow.photovideo.utils.SpaceItemDecorationHorizontal

class PhotoThemeFragment : BaseFragment<LayoutFragmentThemeBinding>() {
    private lateinit var adapter: PhotoThemeAdapter
    private lateinit var listener: ThemeFragmentListener
    private var activity: PhotoSlideShowActivity? = null
    private var themeVideo = THEME.NONE
    private var arrImage: ArrayList<Bitmap> = ArrayList()
    private var arrImageObj: ArrayList<ImageSlideObj> = ArrayList()
    /**
     * Position in themeList of the selected theme; it is kept in step with themeVideo after every
     * accepted click.
     */
    private var index = 0
    private var themeList: ArrayList<ThemeObj> = ArrayList()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        themeList = InitData.initTheme(requireContext())
    }

    interface ThemeFragmentListener {
        fun onClickTheme(
            @THEME typeBefore: Int,
            @THEME typeCurrent: Int
        )

        fun onShowIap()
    }

    companion object {
        fun newInstance(
            arr: ArrayList<Bitmap>,
            arrObj: ArrayList<ImageSlideObj>,
            themeVideo: Int,
            fragmentListener: ThemeFragmentListener
        ): PhotoThemeFragment {
            val fragment = PhotoThemeFragment()
            // listener is lateinit and is set only here, so the fragment must come from
            // newInstance before any click reaches it.
            fragment.listener = fragmentListener
            fragment.arrImage.addAll(arr)
            fragment.arrImageObj.addAll(arrObj)
            fragment.themeVideo = themeVideo
            return fragment
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initView()
    }


    override fun getDataBinding(): LayoutFragmentThemeBinding =
        LayoutFragmentThemeBinding.inflate(layoutInflater)

    override fun initView() {
        // This runs after onCreate, so themeList is already loaded; indexOfFirst gives -1 when no
        // entry has the type themeVideo.
        index = themeList.indexOfFirst {
            it.type == themeVideo
        }
        initRCTheme()

    }

    private fun initRCTheme() {
        binding.rcTheme.layoutManager =
            LinearLayoutManager(requireContext(), LinearLayoutManager.HORIZONTAL, false)
        binding.rcTheme.addItemDecoration(
            SpaceItemDecorationHorizontal(
                resources.getDimensionPixelSize(R.dimen._3sdp),
            )
        )
        adapter = PhotoThemeAdapter(requireContext(), themeList, object : PhotoThemeAdapter.ItemListener {
            override fun onClickItem(pos: Int) {
                // Both branches perform the same steps, so every theme type is handled alike.
                when (themeList[pos].type) {

                    THEME.FRIEND, THEME.TRAVEL, THEME.VINTAGE -> {
                        // A click on the already selected item returns early, so the listener only
                        // hears about real changes.
                        if (pos == index) return
                        // The old type is read before index is overwritten: with index 0 and pos
                        // 2, the types of items 0 and 2 are reported, then index becomes 2.
                        listener.onClickTheme(adapter.getItem(index).type, adapter.getItem(pos).type)
                        adapter.changeStatus(index, pos)
                        index = pos
                        themeVideo = themeList.get(index).type
                        adapter.isClick = true
                    }

                    else -> {
                        if (pos == index) return
                        listener.onClickTheme(adapter.getItem(index).type, adapter.getItem(pos).type)
                        adapter.changeStatus(index, pos)
                        index = pos
                        themeVideo = themeList.get(index).type
                        adapter.isClick = true
                    }
                }
            }
        })
        // The starting theme is flagged before the adapter is attached, so the first bind already
        // shows it as selected.
        adapter.arr.get(index).status = true
        binding.rcTheme.adapter = adapter
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // The activity is stored only when the host is a PhotoSlideShowActivity; otherwise it
        // stays null.
        if (context is PhotoSlideShowActivity) {
            activity = context
        }
    }

}
