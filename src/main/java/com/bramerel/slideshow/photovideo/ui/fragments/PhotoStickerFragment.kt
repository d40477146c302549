/*
 * Shows a row of sticker categories and, below it, a grid of the stickers in the open category.
 * Tapping a sticker sends its path and an id from Utils.generateId to StickerFragmentListener.
 * onCreate builds both adapters and both sticker lists. onViewCreated sets up the grids and opens
 * the first category through the thumb click path. Both click listeners change the same state
 * together: thumbAdapter.chooseIndex (-1 means none), stickerAdapter.listSticker and rvSticker's
 * visibility. Each then refreshes both adapters in full.
 */
package com.bramerel.slideshow.photovideo.ui.fragments

import android.content.Context
import android.os.Bundle
import android.view.View
import androidx.recyclerview.widget.GridLayoutManager
import com.bramerel.slideshow.photovideo.R
import com.bramerel.slideshow.photovideo.adapters.PhotoStickerAdapter
import com.bramerel.slideshow.photovideo.adapters.PhotoStickerThumbAdapter
import com.bramerel.slideshow.photovideo.base.BaseFragment
import com.bramerel.slideshow.photovideo.databinding.LayoutFragmentStickerBinding
import com.bramerel.slideshow.photovideo.entities.StickerThumbObj
import com.bramerel.slideshow.photovideo.interfaces.fragments.StickerFragmentListener
import com.bramerel.slideshow.photovideo.ui.activities.PhotoSlideShowActivity
import com.bramerel.slideshow.photovideo.utils.StickerCreator
import com.bramerel.slideshow.photovideo.utils.Utils
import kotlin.jvm.JvmStatic

class PhotoStickerFragment : BaseFragment<LayoutFragmentStickerBinding>() {

    private var activity: PhotoSlideShowActivity? = null

    var listenerFragment: StickerFragmentListener? = null
    var thumbAdapter: PhotoStickerThumbAdapter? = null
    var stickerAdapter: PhotoStickerAdapter? = null

    /**
     * Thumb order must match the positions in onItemClick's when: 0 is emoji, 1 is summer.
     */
    private var listThumb = ArrayList<StickerThumbObj>()
    private var listStickerEmoji = ArrayList<String>()
    private var listStickerSummer = ArrayList<String>()

    private val stickerThumbListener = object : PhotoStickerThumbAdapter.StickerThumbListener {
        override fun onItemClick(position: Int) {
            // Tapping the open category again closes it: the grid is hidden, nothing is chosen and
            // the list is emptied.
            if (thumbAdapter?.chooseIndex == position) {
                binding.rvSticker.visibility = View.GONE
                thumbAdapter?.chooseIndex = -1
                stickerAdapter?.listSticker = ArrayList()
            } else {
                binding.rvSticker.visibility = View.VISIBLE
                thumbAdapter?.chooseIndex = position

                // Any other position shows the grid but keeps its previous list. With two thumbs,
                // only 0 and 1 can occur.
                when (position) {
                    0 -> {
                        stickerAdapter?.listSticker = listStickerEmoji
                    }

                    1 -> {
                        stickerAdapter?.listSticker = listStickerSummer
                    }
                }
            }
            // Full refreshes are needed because the highlight moves between two thumbs and the
            // whole sticker list is swapped.
            thumbAdapter?.notifyDataSetChanged()
            stickerAdapter?.notifyDataSetChanged()
        }
    }

    private val listenerAdapter =
        object : PhotoStickerAdapter.OnClickItemListener {
            override fun onClickItem(path: String, position: Int) {
                listenerFragment?.onAddSticker(Utils.generateId(), path)
                // After a sticker is added, the picker collapses to the same state as a deselect.
                binding.rvSticker.visibility = View.GONE
                thumbAdapter?.chooseIndex = -1
                stickerAdapter?.listSticker = ArrayList()
                thumbAdapter?.notifyDataSetChanged()
                stickerAdapter?.notifyDataSetChanged()
            }
        }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        listThumb.clear()
        listThumb.addAll(listOf(
            StickerThumbObj(
                R.drawable.img_icon_sticker_emoji_normal,
                R.drawable.img_icon_sticker_emoji_click
            ),

            StickerThumbObj(
                R.drawable.img_icon_sticker_summer_normal,
                R.drawable.img_icon_sticker_summer_click
            )
        ))

        thumbAdapter = PhotoStickerThumbAdapter(requireActivity(), listThumb)
        thumbAdapter?.listener = stickerThumbListener

        // These must be loaded here, before onViewCreated's first onItemClick(0) assigns them to
        // the sticker adapter.
        listStickerEmoji = StickerCreator.createListEmoji()
        listStickerSummer = StickerCreator.createListSummer()

        // Starts empty; only the click listeners set its content.
        stickerAdapter = PhotoStickerAdapter(requireActivity(), ArrayList())
        stickerAdapter?.listener = listenerAdapter
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.rvStickerThumb.setHasFixedSize(true)
        // Six columns with scrolling off both ways, so the two thumbs sit in one fixed row.
        binding.rvStickerThumb.layoutManager =
            object : GridLayoutManager(activity, 6) {
                override fun canScrollVertically(): Boolean {
                    return false
                }

                override fun canScrollHorizontally(): Boolean {
                    return false
                }
            }

        binding.rvStickerThumb.adapter = thumbAdapter

        binding.rvSticker.visibility = View.GONE
        binding.rvSticker.setHasFixedSize(true)
        binding.rvSticker.layoutManager = GridLayoutManager(activity, 5)
        binding.rvSticker.adapter = stickerAdapter
        // Consume clicks so they don't reach the views underneath
        binding.layoutFragment.setOnClickListener {

        }
        // Uses the real click path, so the emoji category opens only if chooseIndex isn't already
        // 0; if it is, the grid stays hidden.
        thumbAdapter?.listener?.onItemClick(0)
    }

    override fun getDataBinding(): LayoutFragmentStickerBinding {
        return LayoutFragmentStickerBinding.inflate(layoutInflater)
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        if (context is PhotoSlideShowActivity) {
            activity = context
        }
    }

    companion object {
        /**
         * Lets Java code call PhotoStickerFragment.newInstance without going through Companion.
         */
        @JvmStatic
        fun newInstance(listenerFragment : StickerFragmentListener): PhotoStickerFragment{
            val fragment = PhotoStickerFragment()
            fragment.listenerFragment = listenerFragment
            return fragment
        }
    }
}
