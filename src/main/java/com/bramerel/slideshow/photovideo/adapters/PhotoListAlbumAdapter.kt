/*
 * Lists albums. setListAlbum copies the given entries into the adapter's own list and redraws
 * every row. Each row shows the album's cover loaded with Glide, its name and its imageLength
 * count. Clicks go through setOnClickWithDebounce to callback with the album and the position the
 * row was bound at.
 */
package com.bramerel.slideshow.photovideo.adapters

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import com.bumptech.glide.Glide
import com.bramerel.slideshow.photovideo.databinding.LayoutItemAlbumBinding
import com.bramerel.slideshow.photovideo.entities.AlbumObject
import com.bramerel.slideshow.photovideo.utils.setOnClickWithDebounce
import androidx.recyclerview.widget.RecyclerView

class PhotoListAlbumAdapter(private val context: Context, private val callback: Callback) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * This is the adapter's own list. setListAlbum clears and refills it, so adding to or removing
     * from the caller's list afterwards does not change the rows.
     */
    private val listAlbums = mutableListOf<AlbumObject>()

    interface Callback {
        fun onClickAlbum(albumObject: AlbumObject, position: Int)
    }

    inner class ListAlbumViewHolder(private val binding: LayoutItemAlbumBinding) :
        RecyclerView.ViewHolder(binding.root) {
        fun bind(albumObject: AlbumObject, position: Int) {
            binding.apply {
                Glide.with(context)
                    .load(albumObject.path)
                    .into(ivAlbum)
                tvAlbumName.text = albumObject.nameAlbum
                tvSize.text = albumObject.imageLength.toString()
                // Both albumObject and position are captured at bind time. They describe the row
                // as it was last bound, not necessarily its current index.
                root.setOnClickWithDebounce{
                    callback.onClickAlbum(albumObject, position)
                }
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val binding = LayoutItemAlbumBinding.inflate(LayoutInflater.from(context), parent, false)
        return ListAlbumViewHolder(binding)
    }

    override fun getItemCount(): Int {
        return listAlbums.size
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        if (holder is ListAlbumViewHolder) {
            holder.bind(listAlbums[position], position)
        }
    }

    fun setListAlbum(list: List<AlbumObject>){
        listAlbums.clear()
        listAlbums.addAll(list)
        notifyDataSetChanged()
    }

}
