/*
 * Shows filter previews loaded from assets and outlines each item whose status is true with a
 * thicker card stroke. A click only reports the position to the listener. The caller then passes
 * the old and new index to changeStatus. That method flips status in arr and posts a Boolean
 * payload, so only the stroke is redrawn and the thumbnail is not reloaded. Item 0 gets its own
 * background colour.
 */
package com.bramerel.slideshow.photovideo.adapters

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.bramerel.slideshow.photovideo.R
import com.bramerel.slideshow.photovideo.databinding.LayoutItemEditComponentBinding
import com.bramerel.slideshow.photovideo.entities.FilterObj

class PhotoFilterAdapter(var context: Context, var arr: ArrayList<FilterObj>, var listener: ItemListener) :
    RecyclerView.Adapter<PhotoFilterAdapter.TransitionViewHolder>() {

    interface ItemListener {
        fun onClickItem(pos: Int)
    }

    inner class TransitionViewHolder(private val binding: LayoutItemEditComponentBinding) :
        RecyclerView.ViewHolder(binding.root) {

        fun bindData() {
            val item = getItem(adapterPosition)
            Glide.with(context)
                .load("file:///android_asset/" + item.pathPreview)
                .into(binding.imgThumb)
            binding.txtName.text = item.name
            if (item.status) {
                binding.cvFrame.strokeWidth =
                    context.resources.getDimension(R.dimen.stroke_width_2).toInt()
            } else {
                binding.cvFrame.strokeWidth =
                    context.resources.getDimension(R.dimen.stroke_width_0).toInt()
            }
            binding.root.setOnClickListener {
                // Read when the click happens, so it gives the row's current position. It can be
                // RecyclerView.NO_POSITION (-1) while the row is being removed.
                listener.onClickItem(adapterPosition)
            }
            // Both branches set a colour, so a recycled view never keeps the first item's
            // background.
            if (adapterPosition == 0) {
                binding.cvFrame.setCardBackgroundColor(context.getColor(R.color.color_non_style))
            } else {
                binding.cvFrame.setCardBackgroundColor(
                    0 // transparent
                )
            }
        }

        /**
         * Used only on the payload path. It updates the stroke alone and does not read status from
         * arr.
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
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): TransitionViewHolder {
        return TransitionViewHolder(
            LayoutItemEditComponentBinding.inflate(
                LayoutInflater.from(parent.context), parent, false
            )
        )
    }

    override fun getItemCount(): Int {
        return arr.size
    }

    override fun onBindViewHolder(holder: TransitionViewHolder, position: Int) {
        holder.bindData()
    }

    override fun onBindViewHolder(
        holder: TransitionViewHolder,
        position: Int,
        payloads: MutableList<Any>
    ) {
        // Empty payloads mean a full rebind through the two-argument overload. Otherwise the
        // payloads are the Booleans that changeStatus sends, and the latest one counts.
        if (payloads.isEmpty()) {
            super.onBindViewHolder(holder, position, payloads)
        } else {
            holder.bindData(payloads.last() as Boolean)
        }
    }

    fun getItem(pos: Int): FilterObj {
        return arr[pos]
    }

    /**
     * from and to are indices into arr, with -1 meaning none. Equal values return early, so an
     * item is not switched off and back on. For example, changeStatus(2, 5) clears item 2 and
     * marks item 5, and each is rebound through the payload path.
     */
    fun changeStatus(from: Int, to: Int) {
        if (from == to) return
        if (from != -1) {
            arr[from].status = false
            notifyItemChanged(from, false)
        }

        if (to != -1) {
            arr[to].status = true
            notifyItemChanged(to, true)
        }
    }
}
