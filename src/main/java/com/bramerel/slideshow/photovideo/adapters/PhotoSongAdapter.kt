/*
 * Shows a song list for picking music. setData replaces the list reference and redraws all rows,
 * and each row binds from arr at its adapterPosition. A song with isChoose set gets the selected
 * background, and its millisecond duration is shown as mm:ss. Its cover is read from the file's
 * embedded picture on every bind. Taps report only the position to onItemClick; the adapter itself
 * never changes isChoose.
 */
package com.bramerel.slideshow.photovideo.adapters

import android.content.Context
import android.media.MediaMetadataRetriever
import android.graphics.BitmapFactory
import android.view.LayoutInflater
import android.view.ViewGroup
import com.bramerel.slideshow.photovideo.R
import com.bramerel.slideshow.photovideo.databinding.LayoutItemSongBinding
import com.bramerel.slideshow.photovideo.entities.Song
import androidx.recyclerview.widget.RecyclerView
import java.text.SimpleDateFormat
import java.util.TimeZone

class PhotoSongAdapter(
    var context: Context,
    var onItemClickListenerListener: ItemCLickListener
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    var arr = ArrayList<Song>()
    // Formats a duration in milliseconds, so no local time zone offset may apply
    private var simpleDateFormat = SimpleDateFormat("mm:ss").apply { timeZone = TimeZone.getTimeZone("UTC") }
    /**
     * Stores the caller's list by reference, not a copy.
     */
    fun setData(arrSong: ArrayList<Song>) {
        arr = arrSong
        notifyDataSetChanged()
    }

    override fun onCreateViewHolder(viewGroup: ViewGroup, type: Int): RecyclerView.ViewHolder {
        val binding = LayoutItemSongBinding.inflate(
            LayoutInflater.from(viewGroup.context),
            viewGroup,
            false
        )
        return SongViewHolder(binding)
    }

    override fun getItemCount(): Int {
        return arr.size
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        if (holder is SongViewHolder) {
            holder.bind()
        }
    }

    inner class SongViewHolder(internal val binding: LayoutItemSongBinding) :
        RecyclerView.ViewHolder(binding.root) {
        fun bind() {
            // The row reads its song through adapterPosition, not through the position passed to
            // onBindViewHolder.
            val song = arr[adapterPosition]
            if (song.isChoose) {
                binding.itemSong.setBackgroundResource(R.drawable.bagr_item_song_selected)
            } else {
                binding.itemSong.setBackgroundResource(R.drawable.bagr_item_song)
            }

            binding.tvSongName.text = song.nameSong
            binding.tvSongArtist.text = song.nameArtist
            // Example: timeMusic 185000 formats as 03:05. The pattern has no hour field.
            binding.tvDuration.text = simpleDateFormat.format(song.timeMusic)
            binding.itemSong.setOnClickListener {
                // adapterPosition is read when the row is tapped.
                onItemClickListenerListener.onItemClick(
                    adapterPosition
                )
            }

            // Cover art is read from the file at song.path each time the row binds, and the
            // retriever is released after. When the file has no embedded picture or cannot be
            // read, the launcher icon is shown instead.
            val mmr = MediaMetadataRetriever()
            // The try yields embeddedPicture, or null if setDataSource or the read throws. finally
            // releases the retriever in both cases before the bytes are used.
            val data = try {
                mmr.setDataSource(song.path)
                mmr.embeddedPicture
            } catch (e: Exception) {
                null
            } finally {
                mmr.release()
            }
            if (data != null) {
                val bitmap = BitmapFactory.decodeByteArray(data, 0, data.size)
                binding.imgSong.setImageBitmap(bitmap)
            } else {
                binding.imgSong.setImageDrawable(context.resources.getDrawable(R.mipmap.ic_launcher))
            }

        }
    }

    fun interface ItemCLickListener {
        fun onItemClick(position: Int)
    }

}
