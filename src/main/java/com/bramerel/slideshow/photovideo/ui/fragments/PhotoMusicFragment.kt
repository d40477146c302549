/*
 * Builds a list of the audio tracks bundled in the app's assets and lets the user pick one as the
 * slideshow soundtrack. onCreate fills `list`, reading each track's duration with
 * MediaMetadataRetriever, and hands that list to PhotoAudioAdapter. The adapter's select and
 * unselect callbacks pass the chosen path and name to MusicFragmentListener and refresh the
 * "selected" bar. The lateinit listener must be set through newInstance before any selection, or
 * reading it throws. Playback is paused in onPause and the player released in onDestroyView.
 */
package com.bramerel.slideshow.photovideo.ui.fragments

import android.content.Context
import android.content.Intent
import android.media.MediaMetadataRetriever
import android.os.Bundle
import android.view.View
import android.widget.Toast
import androidx.recyclerview.widget.RecyclerView
import com.bramerel.slideshow.photovideo.R
import com.bramerel.slideshow.photovideo.adapters.PhotoAudioAdapter
import com.bramerel.slideshow.photovideo.base.BaseFragment
import com.bramerel.slideshow.photovideo.databinding.LayoutFragmentMusicBinding
import com.bramerel.slideshow.photovideo.entities.AudioObject
import com.bramerel.slideshow.photovideo.ui.activities.PhotoSlideShowActivity
import com.bramerel.slideshow.photovideo.ui.activities.PhotoSongGalleryActivity
import com.bramerel.slideshow.photovideo.utils.Constants
import com.bramerel.slideshow.photovideo.utils.SpaceItemDecorationVertical
import com.bramerel.slideshow.photovideo.utils.gone
import com.bramerel.slideshow.photovideo.utils.setOnClickWithDebounce
import com.bramerel.slideshow.photovideo.utils.visible

class PhotoMusicFragment : BaseFragment<LayoutFragmentMusicBinding>(), PhotoAudioAdapter.Callback {

    /**
     * Non-null only when the host is PhotoSlideShowActivity; onItemPlay reads it to check whether
     * a video is playing.
     */
    private var activity: PhotoSlideShowActivity? = null
    /**
     * Current choice for the selected bar; null means no music, and updateAudioSelected then hides
     * the bar.
     */
    private var audioObject: AudioObject? = null
    private lateinit var fragmentListener: MusicFragmentListener
    /**
     * Filled once in onCreate and shared with the adapter, so the adapter's positions index
     * straight into it.
     */
    val list = mutableListOf<AudioObject>()

    private lateinit var adapter: PhotoAudioAdapter

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        try {
            // Failures are only logged, so an unreadable asset folder leaves the list empty
            // instead of stopping creation.
            addAllAudiosFromAssets()
        } catch (e: Exception) {
            e.printStackTrace()
        }
        adapter = PhotoAudioAdapter(requireContext(), list, this)
    }

    override fun addEvent() {
        super.addEvent()
        // My music: a song of the device, which the editor applies under CODE_REQUEST_MUSIC.
        binding.root.findViewById<View>(R.id.title)!!.setOnClickListener {
            // Started on the activity, not the fragment, so the result goes to the activity's
            // onActivityResult.
            requireActivity().startActivityForResult(Intent(requireContext(), PhotoSongGalleryActivity::class.java), Constants.Code.CODE_REQUEST_MUSIC)
        }
        binding.ibClose.setOnClickWithDebounce {
            // Clears the selection in both the fragment and the adapter, then reuses
            // onItemUnSelect so the listener gets empty values.
            audioObject = null
            adapter.chosenAudioObject = AudioObject()
            adapter.setSelectItem(RecyclerView.NO_POSITION)
            onItemUnSelect(AudioObject(), RecyclerView.NO_POSITION)
            updateAudioSelected()
        }
    }

    override fun onItemSelect(audioObject: AudioObject, position: Int) {
        // Path and name are read from list[position] rather than the passed object, so position
        // must be a valid index; null fields become empty strings.
        fragmentListener.changeMusic(
            list[position].audioPath ?: "",
            list[position].audioName ?: ""
        )
        this@PhotoMusicFragment.audioObject = audioObject
        updateAudioSelected()
    }

    override fun onItemUnSelect(audioObject: AudioObject, position: Int) {
        // An empty path and name tell the listener that no music is chosen.
        fragmentListener.changeMusic(
            "",
            ""
        )
        this@PhotoMusicFragment.audioObject = null
        updateAudioSelected()
    }

    override fun onItemPlay(audioObject: AudioObject, position: Int) {
        // If no video is running, nothing happens here and the adapter plays as usual.
        if (activity?.isVideoRunning == true) {
            // Cannot play audio when video is running
            Toast.makeText(
                activity,
                R.string.cannot_play_audio_when_play_video,
                Toast.LENGTH_SHORT
            ).show()
            adapter.pauseMedia()
        }
    }

    override fun onItemPause(audioObject: AudioObject, position: Int) {

    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        if (context is PhotoSlideShowActivity) {
            activity = context
        }
    }

    override fun onPause() {
        super.onPause()
        adapter.pauseMedia()
    }

    /**
     * Returns the length in milliseconds, or 0 when the metadata is missing or unreadable. An
     * openFd failure is not caught here and reaches the caller, whose catch drops it. Once openFd
     * succeeds, finally releases the retriever and closes the descriptor on every path.
     */
    private fun getAudioDurationFromAssets(context: Context, assetPath: String): Long {
        val afd = context.assets.openFd(assetPath)
        val mmr = MediaMetadataRetriever()
        return try {
            mmr.setDataSource(afd.fileDescriptor, afd.startOffset, afd.length)
            mmr.extractMetadata(MediaMetadataRetriever.METADATA_KEY_DURATION)?.toLong() ?: 0L
        } catch (e: Exception) {
            0L
        } finally {
            mmr.release()
            afd.close()
        }
    }

    private fun addAllAudiosFromAssets() {
        try {
            val audioFolder = "music/audios" // Thư mục chứa toàn bộ music
            // A null listing returns early, leaving the list empty.
            val audioFiles = requireContext().assets.list(audioFolder) ?: return

            for (fileName in audioFiles) {
                // Matching is case-sensitive, so "Rain.MP3" is skipped.
                if (fileName.endsWith(".mp3") || fileName.endsWith(".m4a") || fileName.endsWith(".wav") || fileName.endsWith(".ogg")) {
                    // Only the last extension is cut: "song.v2.mp3" gives "song.v2".
                    var audioName = fileName.substringBeforeLast(".")
                    val assetPath = "$audioFolder/$fileName" // Link trực tiếp từ asset
                    val duration =
                        getAudioDurationFromAssets(requireContext(), assetPath) // Tính Duration

                    // Every track gets the same thumbnail path, and the name and duration are each
                    // passed twice.
                    val audio = AudioObject(
                        audioName,
                        assetPath,
                        "music/thumbnails/default.png",
                        0L,
                        duration,
                        duration,
                        100,
                        audioName
                    )

                    list.add(audio)
                }
            }
        } catch (E: Exception) {
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.rcMusic.setHasFixedSize(true)
        // Syncs the bar with any choice kept from before the view was recreated.
        updateAudioSelected()
        binding.rcMusic.addItemDecoration(SpaceItemDecorationVertical(resources.getDimensionPixelSize(com.intuit.sdp.R.dimen._3sdp)))
        binding.rcMusic.adapter = adapter
    }

    /**
     * Reads binding, so it must only run while the view exists.
     */
    private fun updateAudioSelected() {
        if (audioObject == null) {
            binding.clMusicSelected.gone()
        } else {
            binding.clMusicSelected.visible()
            binding.tvMusicName.text = audioObject?.audioName
        }
    }

    override fun getDataBinding(): LayoutFragmentMusicBinding {
        return LayoutFragmentMusicBinding.inflate(layoutInflater)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // The adapter, built in onCreate, outlives the view, but its player is released here each
        // time the view is destroyed.
        adapter.releasePlayer()
    }

    interface MusicFragmentListener {
        fun changeMusic(pathAudio: String, audioName: String)
    }

    companion object {

        fun newInstance(fragmentListener: MusicFragmentListener) : PhotoMusicFragment {
            val musicFragment = PhotoMusicFragment()
            musicFragment.fragmentListener = fragmentListener
            return musicFragment
        }
    }
}
