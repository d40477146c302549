package com.bramerel.slideshow.photovideo.adapters

import android.content.Context
import android.net.Uri
import android.view.LayoutInflater
import android.view.ViewGroup
import com.bumptech.glide.Glide
import com.bramerel.slideshow.photovideo.databinding.LayoutItemStickerBinding
import androidx.recyclerview.widget.RecyclerView

class PhotoStickerAdapter(val context : Context, var listSticker : ArrayList<String>)
    : RecyclerView.Adapter<PhotoStickerAdapter.StickerViewHolder>() {
    
    /**
     * Optional and assigned after construction; while it is null, clicks on stickers do nothing.
     */
    var listener: OnClickItemListener? = null
    
    interface OnClickItemListener {
        fun onClickItem(path: String, position: Int)
    }

    override fun onCreateViewHolder(viewGroup: ViewGroup, p1: Int): StickerViewHolder {
        val binding = LayoutItemStickerBinding.inflate(LayoutInflater.from(viewGroup.context), viewGroup, false)
        return StickerViewHolder(binding)
    }

    override fun getItemCount(): Int {
        return listSticker.size
    }

    override fun onBindViewHolder(viewHolder: StickerViewHolder, position: Int) {
        viewHolder.bind(position)
    }

    inner class StickerViewHolder(private val binding: LayoutItemStickerBinding) : RecyclerView.ViewHolder(binding.root) {
        fun bind(position: Int) {
            val path = listSticker[position]
            
            Glide.with(context).load(Uri.parse("file:///android_asset/" + listSticker[position])).into(binding.imgSticker)
            binding.root.setOnClickListener {
                // path and position are captured at bind time, so the callback receives the values
                // from when the row was last bound.
                listener?.onClickItem(path, position)
            }
        }
    }
}
