/*
 * Lists album images as selectable thumbnails whose selected look follows each AlbumObject's
 * selectPos. The owner replaces the whole list with updateList, then reports the current selection
 * through updateSelectedList. That call flips status and selectPos in place on the listed
 * AlbumObject instances and refreshes only the rows that changed. Taps never change selection
 * here; they go to Callback, so what is shown changes only when updateSelectedList runs again.
 */
package com.bramerel.slideshow.photovideo.adapters

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView

import com.bumptech.glide.Glide
import com.bramerel.slideshow.photovideo.R
import com.bramerel.slideshow.photovideo.databinding.LayoutItemImageBinding
import com.bramerel.slideshow.photovideo.entities.AlbumObject
import com.bramerel.slideshow.photovideo.utils.getDp

class PhotoImageAdapter(val callback: Callback) :
    RecyclerView.Adapter<PhotoImageAdapter.RecyclerViewHolder>() {
    /**
     * Held by reference, not copied, and updateSelectedList changes its items directly.
     */
    var list = arrayListOf<AlbumObject>()
    fun updateList(arr: ArrayList<AlbumObject>) {
        list = arr
        notifyDataSetChanged()
    }

    /**
     * Items match tempSet by path, not identity. index counts only items newly switched on in this
     * call, in list order. With A, B and C all unselected and tempSet holding A and C, A gets
     * selectPos 0 and C gets 1. Items that were already selected keep their old selectPos.
     */
    fun updateSelectedList(tempSet: Set<AlbumObject>) {
        var index = 0
        list.forEachIndexed { pos, item ->
            if (tempSet.any { it.path == item.path }) {
                if (!item.status) {
                    item.selectPos = index
                    item.status = true
                    notifyItemChanged(pos)
                    index++
                }
            } else {
                // Deselection clears both fields, because bind reads selectPos and this loop reads
                // status.
                if (item.status) {
                    item.selectPos = null
                    item.status = false
                    notifyItemChanged(pos)
                }
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerViewHolder {
        val binding = DataBindingUtil.inflate<LayoutItemImageBinding>(
            LayoutInflater.from(parent.context), R.layout.layout_item_image, parent, false
        )
        return RecyclerViewHolder(binding)
    }

    override fun onBindViewHolder(holder: RecyclerViewHolder, position: Int) {
        val item = list[position]
        holder.bind(item, position)
    }

    override fun getItemCount(): Int {
        return list.size
    }

    inner class RecyclerViewHolder(private val binding: LayoutItemImageBinding) :
        RecyclerView.ViewHolder(binding.root) {
        fun bind(item: AlbumObject, position: Int) {
            Glide.with(itemView.context).load(item.path).into(
                binding.imgThumb
            )

            // The radio icon and a 2dp card border follow selectPos, not status.
            if (item.selectPos != null) {
                binding.ivSelected.setImageResource(R.drawable.img_icon_radio_button_selected)
                binding.cardView.strokeWidth = getDp(2)
            } else {
                binding.ivSelected.setImageResource(R.drawable.img_icon_radio_button_unselected)
                binding.cardView.strokeWidth = getDp(0)
            }
            binding.root.setOnClickListener {

                // This is read at click time from the shared item, so after updateSelectedList
                // changes it, the click routes correctly even before the row is rebound.
                if (item.selectPos != null) {
                    callback.onRemoveImage(item, position)
                } else {
                    callback.onImageClicked(item, position)
                }
            }
        }
    }

    interface Callback {
        fun onImageClicked(albumObject: AlbumObject, pos: Int)
        fun onRemoveImage(albumObject: AlbumObject, position: Int)
    }

}
