/*
 * Shows sticker thumbnails in a RecyclerView, loading each image with Glide. The row whose
 * position equals chooseIndex loads its selected image, and every other row loads its normal one.
 * A tap on a row passes that row's position to listener. A change to chooseIndex shows only in
 * rows bound after the change, so callers need to trigger a rebind for it to appear.
 */
package com.bramerel.slideshow.photovideo.adapters

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.bumptech.glide.Glide
import com.bramerel.slideshow.photovideo.databinding.LayoutItemStickerThumbBinding
import com.bramerel.slideshow.photovideo.entities.StickerThumbObj

class PhotoStickerThumbAdapter(
    var context: Context,
    var listThumbSticker: ArrayList<StickerThumbObj>,

    ) : RecyclerView.Adapter<PhotoStickerThumbAdapter.StickerThumbViewHolder>() {

    interface StickerThumbListener {
        fun onItemClick(position: Int)
    }

    var listener: StickerThumbListener? = null

    /**
     * -1 matches no position, so every row shows imageThumb until an index is set. For example,
     * with chooseIndex 2, only row 2 loads imageThumbSelected.
     */
    var chooseIndex = -1

    override fun onCreateViewHolder(
        viewGroup: ViewGroup,
        viewType: Int,
    ): StickerThumbViewHolder {
        val binding = LayoutItemStickerThumbBinding
            .inflate(LayoutInflater.from(viewGroup.context), viewGroup, false)

        return StickerThumbViewHolder(binding)
    }

    override fun getItemCount(): Int = listThumbSticker.size

    override fun onBindViewHolder(holder: StickerThumbViewHolder, position: Int) {
        val item = listThumbSticker[position]
        holder.bind(item, position)
    }

    inner class StickerThumbViewHolder(internal val binding: LayoutItemStickerThumbBinding) :
        RecyclerView.ViewHolder(binding.root) {
        fun bind(item: StickerThumbObj, position: Int) {
            // chooseIndex is read only here, at bind time, so rows already on screen keep their
            // old image until they are rebound.
            if (chooseIndex == position) {

                Glide.with(context).load(listThumbSticker[position].imageThumbSelected)
                    .into(binding.imgThumb)

            } else {
                Glide.with(context).load(listThumbSticker[position].imageThumb)
                    .into(binding.imgThumb)
            }

            // The position captured at bind time is reported, not the live adapter position.
            // listener must be assigned before the first tap.
            binding.root.setOnClickListener {
                listener!!.onItemClick(position)
            }
        }
    }
}
