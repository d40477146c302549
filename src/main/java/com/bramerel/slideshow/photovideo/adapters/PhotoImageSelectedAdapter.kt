/*
 * Shows chosen image paths as thumbnails with a delete button, in a vertical or horizontal layout
 * fixed by isHorizontal for the adapter's lifetime. The adapter works on the ArrayList handed to
 * its constructor, so setList and deletions change that caller-held list directly. A delete click
 * removes the entry, redraws every row, and then tells Callback the removed path and its former
 * position. Only the vertical layout refuses to go below two images; the horizontal one deletes
 * down to empty.
 */
package com.bramerel.slideshow.photovideo.adapters

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView

import com.bumptech.glide.Glide
import com.bramerel.slideshow.photovideo.R
import com.bramerel.slideshow.photovideo.databinding.LayoutItemImageSelectedBinding
import com.bramerel.slideshow.photovideo.databinding.LayoutItemImageSelectedHorizontalBinding

import es.dmoral.toasty.Toasty

class PhotoImageSelectedAdapter(
    private val isHorizontal: Boolean = false, val list: ArrayList<String>, val callback: Callback
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * Clears and refills the same list object instead of replacing it, so the caller's reference
     * keeps matching what is shown.
     */
    fun setList(tempList: List<String>) {
        list.clear()
        list.addAll(tempList)
        notifyDataSetChanged()
    }

    interface Callback {
        fun onRemoveClicked(item: String, pos: Int)
    }

    /**
     * A full refresh rebinds every row, and each holder's captured position moves to its new index
     * after a removal.
     */
    private fun removeItem(pos: Int) {
        list.removeAt(pos)
        notifyDataSetChanged()
    }

    /**
     * viewType is ignored, so every row uses the one layout picked by isHorizontal.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        if (isHorizontal) {
            val binding = LayoutItemImageSelectedHorizontalBinding.inflate(
                LayoutInflater.from(parent.context), parent, false
            )
            return ImagesSelectedHorizontalViewHolder(binding)
        }
        val binding = DataBindingUtil.inflate<LayoutItemImageSelectedBinding>(
            LayoutInflater.from(parent.context), R.layout.layout_item_image_selected, parent, false
        )
        return RecyclerViewHolder(binding)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val item = list[position]

        if (holder is ImagesSelectedHorizontalViewHolder) {
            holder.bind(item, position)
        } else if (holder is RecyclerViewHolder) {
            holder.bind(item, position)
        }
    }

    override fun getItemCount(): Int {
        return list.size
    }

    inner class RecyclerViewHolder(private val binding: LayoutItemImageSelectedBinding) :
        RecyclerView.ViewHolder(binding.root) {
        fun bind(item: String, position: Int) {
            Glide.with(itemView.context).load(item).centerCrop().into(
                binding.imgThumb
            )
            binding.imgDelete.setOnClickListener {
                // At least two images have to stay selected
                if (list.size <= 2) {
                    Toasty.error(
                        itemView.context, R.string.at_least_2_images
                    ).show()
                    return@setOnClickListener
                }
                if (position != -1) {
                    removeItem(position)
                    // The callback runs after the removal, so position is the index the path had
                    // before removal, and list no longer holds it.
                    callback.onRemoveClicked(item, position)
                }
            }
        }
    }

    inner class ImagesSelectedHorizontalViewHolder(private val binding: LayoutItemImageSelectedHorizontalBinding) :
        RecyclerView.ViewHolder(binding.root) {
        fun bind(item: String, position: Int) {
            Glide.with(itemView.context).load(item).centerCrop().into(
                binding.imgThumb
            )
            binding.imgDelete.setOnClickListener {
                // No minimum count applies here, unlike in the vertical holder.
                if (position != -1) {
                    removeItem(position)
                    callback.onRemoveClicked(item, position)
                }
            }
        }
    }

}
