/*
 * Shows saved videos as thumbnails alongside a "new project" tile, and turns taps into Callback
 * calls. The layout follows the item: getItemViewType returns 0 for a null item and 1 otherwise,
 * onCreateViewHolder inflates the matching binding, and onBindViewHolder dispatches on the holder
 * class. The adapter never edits its own list, so a removal shows only once the owner submits a
 * new one.
 */
package com.bramerel.slideshow.photovideo.adapters

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView

import com.bumptech.glide.Glide
import com.bramerel.slideshow.photovideo.R
import com.bramerel.slideshow.photovideo.databinding.LayoutItemNewProjectBinding
import com.bramerel.slideshow.photovideo.databinding.LayoutItemVideoGalleryBinding
import com.bramerel.slideshow.photovideo.entities.VideoObject
import com.bramerel.slideshow.photovideo.utils.createDiffUtilItemCallback

/**
 * Items count as the same row when their ids match, and as unchanged when their hashCodes match,
 * so an edited VideoObject is redrawn only if its hash changes.
 */
class PhotoGalleryAdapter(
    private val callback: Callback
) : ListAdapter<VideoObject, RecyclerView.ViewHolder>(createDiffUtilItemCallback({ old, new -> old.id == new.id }, { old, new -> old.hashCode() == new.hashCode() })) {

    // Every tap is forwarded here with the bound VideoObject or the tile's position.
    interface Callback {
        fun onPlayClicked(item: VideoObject)
        fun onNewProject(position: Int)
        fun onShareClicked(item: VideoObject)
        fun onRemoveClicked(item: VideoObject)
    }

    // A null item stands for the "new project" entry
    override fun getItemViewType(position: Int): Int {
        return if (getItem(position) == null) 0 else 1
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        if (viewType == 0) {
            val binding = LayoutItemNewProjectBinding.inflate(
                LayoutInflater.from(parent.context), parent, false
            )
            return NewProjectViewHolder(binding)
        } else {
            val binding = LayoutItemVideoGalleryBinding.inflate(
                LayoutInflater.from(parent.context), parent, false
            )
            return RecyclerViewHolder(binding)
        }

    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        if (holder is RecyclerViewHolder) {
            val item = getItem(position)
            // The same item and holder get new listeners on every bind, replacing those from any
            // earlier item the recycled view showed.
            holder.bind(item, position)
        } else if (holder is NewProjectViewHolder) {
            holder.bind(position)
        }
    }

    inner class RecyclerViewHolder(private val binding: LayoutItemVideoGalleryBinding) :
        RecyclerView.ViewHolder(binding.root) {
        fun bind(item: VideoObject, position: Int) {
            // The thumbnail is loaded from the video file's path into imgThumb.
            Glide.with(itemView.context).load(item.videoFile.path).into(
                binding.imgThumb
            )
            binding.root.setOnClickListener {
                callback.onPlayClicked(item)
            }
            // Both views are found by id with !!, so the gallery item layout must contain bt_share
            // and img_delete or binding throws.
            binding.root.findViewById<View>(R.id.bt_share)!!.setOnClickListener { callback.onShareClicked(item) }
            binding.root.findViewById<View>(R.id.img_delete)!!.setOnClickListener { callback.onRemoveClicked(item) }
        }
    }

    inner class NewProjectViewHolder(private val binding: LayoutItemNewProjectBinding) :
        RecyclerView.ViewHolder(binding.root) {
        fun bind(position: Int) {
            binding.root.setOnClickListener {
                // Sends the adapter position the tile had when it was bound, not one read at click
                // time.
                callback.onNewProject(position)
            }
        }
    }
}
