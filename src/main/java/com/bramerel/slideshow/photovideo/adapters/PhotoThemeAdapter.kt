/*
 * Lists themes, each with a thumbnail decoded from assets, a name, and a card stroke marking the
 * selected entry. A full bind reads the item at the holder's adapterPosition, passes AssetReader's
 * bitmap to Glide, and sets the stroke from item.status. changeStatus flips two status flags in
 * arr and sends Boolean payloads. The payload overload of onBindViewHolder then redraws only the
 * stroke, without reloading thumbnails. isClick decides whether taps reach listener.
 */
package com.bramerel.slideshow.photovideo.adapters

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.bumptech.glide.Glide
import com.bramerel.slideshow.photovideo.R
import com.bramerel.slideshow.photovideo.databinding.LayoutItemEditComponentBinding
import com.bramerel.slideshow.photovideo.entities.ThemeObj
import com.bramerel.slideshow.photovideo.utils.AssetReader

class PhotoThemeAdapter : RecyclerView.Adapter<PhotoThemeAdapter.ThemeViewHolder> {

    interface ItemListener {
        fun onClickItem(pos: Int)
    }

    /**
     * Read at tap time, so setting it to false stops taps from reaching listener on rows already
     * bound, without any rebind.
     */
    var isClick = true
    var context: Context
    var arr: ArrayList<ThemeObj>
    var listener: ItemListener

    constructor(context: Context, arr: ArrayList<ThemeObj>, listener: ItemListener) : super() {
        this.context = context
        this.arr = arr
        this.listener = listener
    }

    inner class ThemeViewHolder(private val binding: LayoutItemEditComponentBinding) :
        RecyclerView.ViewHolder(binding.root) {

        fun bindData(position: Int) {
            // The item comes from the holder's current adapterPosition.
            val item = getItem(adapterPosition)

            Glide.with(context).load(
                AssetReader.readBitmapFromAsset(
                    context, item.thumb
                )
            ).into(binding.imgThumb)

            binding.txtName.text = item.name
            // Only a status equal to true gets the stroke_width_2 stroke; anything else gets
            // stroke_width_0. getDimension returns pixels as a Float, and toInt truncates it.
            if (item.status == true) {
                binding.cvFrame.strokeWidth =
                    context.resources.getDimension(R.dimen.stroke_width_2).toInt()
            } else {
                binding.cvFrame.strokeWidth =
                    context.resources.getDimension(R.dimen.stroke_width_0).toInt()
            }

            binding.root.setOnClickListener {
                if (isClick) listener.onClickItem(adapterPosition)
            }
        }

        /**
         * Payload path: it sets only the stroke, so the thumbnail is not decoded or loaded again.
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


    override fun onCreateViewHolder(
        parent: ViewGroup, viewType: Int
    ): ThemeViewHolder {
        val binding = LayoutItemEditComponentBinding.inflate(
            LayoutInflater.from(parent.context), parent, false
        )
        return ThemeViewHolder(binding)
    }

    override fun getItemCount(): Int = arr.size

    override fun onBindViewHolder(holder: ThemeViewHolder, position: Int) {
        holder.bindData(position)
    }

    override fun onBindViewHolder(
        holder: ThemeViewHolder,
        position: Int,
        payloads: MutableList<Any>
    ) {
        payloads.apply {
            // A non-empty payload is expected to hold Boolean statuses, as changeStatus sends;
            // the latest one counts. An empty payload falls back to the full two-argument bind.
            if (!this.isEmpty()) {
                holder.bindData(payloads.last() as Boolean)
            } else {
                super.onBindViewHolder(holder, position, payloads)
            }
        }
    }


    fun getItem(pos: Int): ThemeObj {
        return arr[pos]
    }

    /**
     * Both indexes must lie within arr. When from equals to, for example 3, the item is set false
     * and then true, and row 3 gets payloads false and then true; the payload bind uses the last
     * one, so the row shows as selected.
     */
    fun changeStatus(from: Int, to: Int) {
        arr[from].status = false
        arr[to].status = true
        // Each payload equals that row's new status, which the payload bind applies directly as
        // the stroke.
        notifyItemChanged(from, false)
        notifyItemChanged(to, true)
    }
}
