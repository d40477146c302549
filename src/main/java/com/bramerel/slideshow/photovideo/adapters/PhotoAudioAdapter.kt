/*
 * Lists audio tracks and keeps two separate states. One is the selected track (chooseIndex and
 * chosenAudioObject), toggled by tapping a row. The other is the playing track (checkedPosition),
 * toggled by the play button. Every row shares one MediaPlayer. Playing a different row reloads
 * the player from an asset file, while pressing play on the current row only pauses or resumes it.
 * Each change goes to Callback, and the old and new rows are redrawn through notifyItemChanged.
 * releasePlayer frees the player, after which it can't play again.
 */
package com.bramerel.slideshow.photovideo.adapters

import android.content.Context
import android.media.MediaPlayer
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.bramerel.slideshow.photovideo.R
import com.bramerel.slideshow.photovideo.databinding.LayoutItemMusicBinding
import com.bramerel.slideshow.photovideo.entities.AudioObject
import com.bramerel.slideshow.photovideo.utils.setOnClickWithDebounce
import java.util.Locale

class PhotoAudioAdapter(
    private val context: Context,
    var list: List<AudioObject>,
    val callback: Callback
) : RecyclerView.Adapter<PhotoAudioAdapter.RecyclerViewHolder>() {
    /**
     * Index of the selected row, -1 when none. The row click handler keeps it in step with
     * chosenAudioObject.
     */
    var chooseIndex = -1
    /**
     * Row whose play button last loaded a track, -1 when none. bind combines it with
     * mediaPlayer.isPlaying to choose the pause or play icon.
     */
    private var checkedPosition = -1
    var chosenAudioObject = AudioObject()
    private val mediaPlayer = MediaPlayer()

    inner class RecyclerViewHolder(private val binding: LayoutItemMusicBinding) :
        RecyclerView.ViewHolder(binding.root) {
        fun bind(position: Int) {
            val audioObject = list[position]
            binding.tvMusicName.text = audioObject.audioName
            binding.tvMusicStyle.text = context.getString(
                R.string.text_audio_info,
                audioObject.style,
                formatTime(audioObject.duration)
            )
            // Matches by audioPath rather than by chooseIndex, so every row with the chosen path
            // shows the selected icon.
            if (chosenAudioObject.audioPath == audioObject.audioPath) {
                binding.ivSelected.setImageResource(R.drawable.img_icon_radio_button_selected)
            } else {
                binding.ivSelected.setImageResource(R.drawable.img_icon_unselected_stroke_1)
            }
            binding.ibPlay.setOnClickWithDebounce {
                // A different row reloads the player and restarts playback. The same row only
                // toggles pause and resume, so playback continues from where it stopped.
                if (position != checkedPosition) {
                    setCheckItem(position)
                    playAudio(audioObject, context)
                    callback.onItemPlay(audioObject, position)
                } else {
                    if (mediaPlayer.isPlaying) {
                        mediaPlayer.pause()
                        binding.ibPlay.setImageResource(R.drawable.img_icon_play_solid_1)
                        callback.onItemPause(audioObject, position)
                    } else {
                        mediaPlayer.start()
                        binding.ibPlay.setImageResource(R.drawable.img_icon_pause_solid)
                        callback.onItemPlay(audioObject, position)
                    }
                }
            }
            // Views are recycled, so every bind resets the icon. Only the checked row can show
            // pause, and only while the player is actually playing.
            if (position == checkedPosition) {
                if (mediaPlayer.isPlaying) {
                    binding.ibPlay.setImageResource(R.drawable.img_icon_pause_solid)
                } else {
                    binding.ibPlay.setImageResource(R.drawable.img_icon_play_solid_1)
                }
            } else {
                binding.ibPlay.setImageResource(R.drawable.img_icon_play_solid_1)
            }
            itemView.setOnClickListener {
                // Tapping the already selected row clears the selection and sends a fresh empty
                // AudioObject to onItemUnSelect.
                if (chooseIndex != position) {
                    chosenAudioObject = audioObject
                    setSelectItem(position)
                    callback.onItemSelect(chosenAudioObject, position)
                } else {
                    chosenAudioObject = AudioObject()
                    setSelectItem(-1)
                    callback.onItemUnSelect(chosenAudioObject, position)
                }
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerViewHolder {
        return RecyclerViewHolder(LayoutItemMusicBinding.inflate(
            LayoutInflater.from(parent.context), parent, false
        ))
    }

    override fun getItemCount(): Int {
        return list.size
    }

    override fun onBindViewHolder(holder: RecyclerViewHolder, position: Int) {
        holder.bind(position)
    }

    /**
     * Does nothing unless a track is playing. Otherwise it pauses and redraws the row that was
     * playing so its icon returns to play.
     */
    fun pauseMedia() {
        if (mediaPlayer.isPlaying) {
            mediaPlayer.pause()
            if (checkedPosition != -1) {
                notifyItemChanged(checkedPosition)
            }
            checkedPosition = -1
            notifyItemChanged(checkedPosition)
        }
    }

    /**
     * Redraws the previously selected row before switching, so the old and new rows both rebind
     * with the new selection. An index of -1 means no row is selected.
     */
    fun setSelectItem(index: Int) {
        if (chooseIndex != -1) {
            notifyItemChanged(chooseIndex)
        }
        chooseIndex = index
        notifyItemChanged(chooseIndex)
    }

    private fun setCheckItem(index: Int) {
        if (checkedPosition != -1) {
            notifyItemChanged(checkedPosition)
        }
        checkedPosition = index
        notifyItemChanged(checkedPosition)
    }

    /**
     * Any failure while opening or preparing is only printed. setCheckItem has already run, so the
     * row stays checked even when nothing plays.
     */
    private fun playAudio(audioObject: AudioObject, context: Context) {
        val assetManager = context.assets
        try {
            val afd = assetManager.openFd(audioObject.audioPath ?: "")
            // reset returns the player to the idle state, which setDataSource needs when a track
            // was loaded before.
            mediaPlayer.reset()
            mediaPlayer.setDataSource(afd.fileDescriptor, afd.startOffset, afd.length)
            // The descriptor may be closed as soon as setDataSource returns, because the player no
            // longer needs it.
            afd.close()
            // prepare is synchronous and blocks the calling thread until the track is ready.
            mediaPlayer.prepare()
            mediaPlayer.start()
            // The shared player stays for the next track; the finished row shows play again.
            mediaPlayer.setOnCompletionListener {
                notifyItemChanged(checkedPosition)
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    fun releasePlayer() {
        mediaPlayer.release()
    }

    /**
     * Integer division truncates, so 125999 ms gives 2 minutes and 5 seconds, shown as "02:05".
     * Minutes are not capped at 59, and Locale.US keeps the digits ASCII.
     */
    fun formatTime(milliseconds: Long): String {
        val minutes = milliseconds / 1000 / 60
        val seconds = milliseconds / 1000 % 60
        return String.format(Locale.US, "%02d:%02d", minutes, seconds)
    }

    interface Callback {
        fun onItemSelect(audioObject: AudioObject, position: Int)

        fun onItemUnSelect(audioObject: AudioObject, position: Int)

        fun onItemPlay(audioObject: AudioObject, position: Int)

        fun onItemPause(audioObject: AudioObject, position: Int)
    }
}
