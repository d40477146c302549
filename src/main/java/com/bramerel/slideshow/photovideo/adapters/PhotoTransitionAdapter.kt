/*
 * Lists transitions, each with a bitmap thumbnail, a name and a selection stroke. The first row
 * gets the color_non_style card background, and every other row is transparent. A full bind reads
 * the item at adapterPosition from arr. Later updates arrive as payloads: Booleans from
 * changeStatus redraw the stroke, and Bitmaps from updateThumbs reload the image with Glide. Both
 * update methods write into arr first, so a later full bind shows the same state.
 */
package com.bramerel.slideshow.photovideo.adapters

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Color
import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.bumptech.glide.Glide
import com.bramerel.slideshow.photovideo.R
import com.bramerel.slideshow.photovideo.databinding.LayoutItemEditComponentBinding
import com.bramerel.slideshow.photovideo.entities.TransitionObj

class PhotoTransitionAdapter : RecyclerView.Adapter<PhotoTransitionAdapter.TransitionViewHolder> {
    var context: Context
    var arr: ArrayList<TransitionObj>
    /**
     * Receives the holder's adapterPosition when a row is tapped.
     */
    var listener: ItemListener

    constructor(context: Context, arr: ArrayList<TransitionObj>, listener: ItemListener) : super() {
        this.context = context
        this.arr = arr
        this.listener = listener
    }

    inner class TransitionViewHolder(private val binding: LayoutItemEditComponentBinding) :
        RecyclerView.ViewHolder(binding.root) {

        fun bindData(position: Int) {
            val item = getItem(adapterPosition)

            // A null bitmap clears the recycled image; updateThumbs supplies it later through a
            // Bitmap payload.
            if (item.bitmap != null) {
                binding.imgThumb.setImageBitmap(item.bitmap)
            } else {
                binding.imgThumb.setImageDrawable(null)
            }

            binding.txtName.text = item.name
            // Only status true gets the stroke_width_2 stroke, truncated from Float pixels by
            // toInt; any other status gets stroke_width_0.
            if (item.status == true) {
                binding.cvFrame.strokeWidth =
                    context.resources.getDimension(R.dimen.stroke_width_2).toInt()
            } else {
                binding.cvFrame.strokeWidth =
                    context.resources.getDimension(R.dimen.stroke_width_0).toInt()
            }

            binding.root.setOnClickListener {
                // adapterPosition is read when the tap happens, so it reflects any moves since the
                // bind.
                listener.onClickItem(adapterPosition)
            }

            // The else branch resets the color on recycled holders; without it, a holder reused
            // from row 0 would keep the color_non_style background.
            if (adapterPosition == 0) {
                binding.cvFrame.setCardBackgroundColor(context.getColor(R.color.color_non_style))
            } else {
                binding.cvFrame.setCardBackgroundColor(Color.TRANSPARENT)
            }
        }

        /**
         * Sets only the stroke, leaving the image and background as they are.
         */
        fun bindData(status: Boolean) {
            if (status) {
                binding.cvFrame.strokeWidth =
                    context.resources.getDimension(R.dimen.stroke_width_2).toInt()
            } else {
                binding.cvFrame.strokeWidth =
                    context.resources.getDimension(R.dimen.stroke_width_0).toInt()
            }
        }

        /**
         * Loads through Glide with the row's own view context, replacing whatever bitmap the full
         * bind set.
         */
        fun bindData(bitmap: Bitmap) {
            Glide.with(itemView.context).load(bitmap).into(binding.imgThumb)
        }
    }


    override fun onCreateViewHolder(
        parent: ViewGroup, viewType: Int
    ): TransitionViewHolder {
        val binding = LayoutItemEditComponentBinding.inflate(
            LayoutInflater.from(parent.context), parent, false
        )
        return TransitionViewHolder(binding)
    }

    override fun getItemCount(): Int = arr.size

    override fun onBindViewHolder(holder: TransitionViewHolder, position: Int) {
        holder.bindData(position)
    }

    override fun onBindViewHolder(
        holder: TransitionViewHolder,
        position: Int,
        payloads: MutableList<Any>
    ) {
        // Empty payloads go to super, which runs the two-argument full bind.
        if (payloads.isEmpty()) {
            super.onBindViewHolder(holder, position, payloads)
        } else {
            // Each payload's type picks the partial bind, in the order they were sent: Boolean
            // from changeStatus, Bitmap from updateThumbs. Any other type leaves the row unchanged.
            for (payload in payloads) {
                if (payload is Boolean) {
                    holder.bindData(payload)
                } else if (payload is Bitmap) {
                    holder.bindData(payload)
                }
            }

        }
    }


    fun getItem(pos: Int): TransitionObj {
        return arr[pos]
    }

    /**
     * For example, from 2 and to 2 returns with no notification. From -1 and to 4 marks only row 4
     * and sends true. From 2 and to 5 clears row 2 with false, then marks row 5 with true. to must
     * lie within arr.
     */
    fun changeStatus(from: Int, to: Int) {
        if (from == to) {
            return
        }

        // -1 means no item was selected before, so there is nothing to clear.
        if (from != -1) {
            arr[from].status = false
            notifyItemChanged(from, false)
        }
        arr[to].status = true
        notifyItemChanged(to, true)


    }

    /**
     * The bitmap is stored in arr so later full binds draw it directly. It is also sent as the
     * payload so the visible row reloads only its image. pos must lie within arr.
     */
    fun updateThumbs(pos: Int, thumb: Bitmap) {
        arr[pos].bitmap = thumb
        notifyItemChanged(pos, thumb)
    }

    interface ItemListener {
        fun onClickItem(pos: Int)
    }
}
