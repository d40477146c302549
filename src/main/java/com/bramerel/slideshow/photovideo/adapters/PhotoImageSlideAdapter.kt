/*
 * Drives the slide strip. setList swaps in the backing list and redraws every row. changeStatus
 * and changeDuration change one ImageSlideObj and post a payload, so only the outline or the
 * duration text is rebound. changeFilter and changeTransition update the model without notifying,
 * so rows do not redraw for them. Positions at or past arr.size become the add row, which reports
 * its own position through the same onClick, so a listener can tell it apart by comparing the
 * position with the slide count.
 */
package com.bramerel.slideshow.photovideo.adapters

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import com.bumptech.glide.Glide
import com.bramerel.slideshow.photovideo.R
import com.bramerel.slideshow.photovideo.databinding.LayoutItemAddBinding
import com.bramerel.slideshow.photovideo.databinding.LayoutItemImageSlideBinding
import com.bramerel.slideshow.photovideo.entities.ImageSlideObj
import com.bramerel.slideshow.photovideo.utils.Utils
import androidx.recyclerview.widget.RecyclerView

/**
 * Shows one thumbnail per ImageSlideObj with its duration and a selection outline; clicks report
 * the holder's adapter position to listener. With hasAdd, an add item follows the last slide.
 */
class PhotoImageSlideAdapter(private var context: Context, private var listener: ImageClickListener, private val hasAdd: Boolean = false) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    /**
     * View type returned for every position below arr.size; any other position gets TYPE_ADD.
     */
    private var TYPE_ITEM = 0
    private val TYPE_ADD = 1
    /**
     * setList stores the caller's list by reference, so later edits to that list reach the rows
     * only after a notify call.
     */
    var arr = ArrayList<ImageSlideObj>()


    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        return if (viewType == TYPE_ITEM) {
            val binding = LayoutItemImageSlideBinding.inflate(inflater, parent, false)
            ImageHolder(binding)
        } else {
            val binding = LayoutItemAddBinding.inflate(inflater, parent, false)
            ItemAddHolder(binding)
        }
    }

    override fun getItemViewType(position: Int): Int {
        // Example: with three slides and hasAdd, positions 0 to 2 are slide rows and position 3 is
        // the add row. Without hasAdd, getItemCount equals arr.size, so TYPE_ADD never occurs.
        return if (position < arr.size) TYPE_ITEM else TYPE_ADD
    }

    override fun getItemCount(): Int {
        return arr.size + if (hasAdd) 1 else 0
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        if (holder is ImageHolder) {
            // ImageHolder looks up its slide through adapterPosition rather than the position
            // argument.
            holder.bindData()
        } else {
            (holder as ItemAddHolder).bindData()
        }
    }

    // Partial updates: a Boolean payload refreshes the selection, a Float the duration
    override fun onBindViewHolder(
        holder: RecyclerView.ViewHolder,
        position: Int,
        payloads: MutableList<Any>
    ) {
        if (payloads.isEmpty()) {
            // With no payload, the base implementation falls back to the full two-argument bind
            // above.
            super.onBindViewHolder(holder, position, payloads)
        } else if (holder is ImageHolder && payloads[0] is Boolean) {
            // Only payloads[0] is examined; its type picks which part of the row is redrawn.
            holder.bindData(payloads[0] as Boolean)
        } else if (holder is ImageHolder && payloads[0] is Float) {
            holder.bindData(payloads[0] as Float)
        }
    }

    fun setList(arr: ArrayList<ImageSlideObj>) {
        this.arr = arr
        notifyDataSetChanged()
    }

    /**
     * Updates the model only; no notify is sent, so the visible row keeps its current binding.
     */
    fun changeFilter(pos: Int, modeFilter: Int, indexFilter: Int) {
        arr[pos].modeFilter = modeFilter
        arr[pos].indexFilter = indexFilter
    }

    fun changeTransition(pos: Int, modeTransition: Int, indexTransition: Int) {
        arr[pos].modeTransition = modeTransition
        arr[pos].indexTransition = indexTransition
    }

    fun getItem(pos: Int): ImageSlideObj {
        return arr[pos]
    }

    /**
     * from == -1 means no slide was selected before. Each side posts a Boolean payload, so only
     * the stroke is redrawn. Example: changeStatus(2, 5) clears slide 2 and outlines slide 5. If
     * from equals to, the slide ends selected because the true write comes second.
     */
    fun changeStatus(from: Int, to: Int) {
        if (from != -1) {
            arr[from].status = false
            notifyItemChanged(from, false)
        }
        arr[to].status = true
        notifyItemChanged(to, true)
    }

    fun changeDuration(pos: Int, duration: Float) {
        arr[pos].timeDuration = duration
        // The Float payload makes the partial bind rewrite only the duration label.
        notifyItemChanged(pos, duration)
    }

    interface ImageClickListener {
        fun onClick(pos: Int)
    }

    inner class ImageHolder(private val binding: LayoutItemImageSlideBinding) :
        RecyclerView.ViewHolder(binding.root) {
        fun bindData() {
            val image = getItem(adapterPosition)
            bindData(image.status)
            bindData(image.timeDuration)
            Glide.with(context).load(image.path).centerCrop().into(binding.imgImage)
            binding.root.setOnClickListener {
                // adapterPosition is read when the click happens, not captured at bind, so the
                // reported index follows later moves.
                listener.onClick(adapterPosition)
            }
        }

        fun bindData(status: Boolean) {
            if (status) {
                // The dimension is converted to whole pixels by truncating with toInt.
                binding.item.strokeWidth =
                    context.resources.getDimension(R.dimen.stroke_width_2).toInt()
            } else {
                binding.item.strokeWidth =
                    context.resources.getDimension(R.dimen.stroke_width_0).toInt()
            }
        }

        fun bindData(duration: Float) {
            binding.txtTimeDuration.text = Utils.formatTimeDuration(duration)
        }
    }

    inner class ItemAddHolder(private val binding: LayoutItemAddBinding) :
        RecyclerView.ViewHolder(binding.root) {
        fun bindData() {
            itemView.setOnClickListener {
                // The add row has no model item; when clicked, its position equals arr.size.
                listener.onClick(adapterPosition)
            }
        }
    }

}
