/*
 * Lists the device's music tracks from MediaStore in a vertical RecyclerView, lets the user mark
 * one, and returns its path and title to the caller as an activity result. onCreate fills arrSong
 * with getSongList. The adapter's click callback flips a row and clears the previously tapped row,
 * keeping the last tapped index in oldPosition and that row's state in isChoose. The choose button
 * reads those two fields to build the result. binding is lateinit, so initViewBinding must run
 * before onCreate reaches setContentView.
 */
package com.bramerel.slideshow.photovideo.ui.activities

import android.app.Activity
import android.content.ContentResolver
import android.content.Context
import android.content.Intent
import android.database.Cursor
import android.net.Uri
import android.os.Bundle
import android.provider.MediaStore
import android.widget.Toast

import androidx.core.view.ViewCompat
import androidx.core.view.WindowCompat
import androidx.core.view.WindowInsetsCompat
import androidx.recyclerview.widget.LinearLayoutManager

import com.bramerel.slideshow.photovideo.adapters.PhotoSongAdapter
import com.bramerel.slideshow.photovideo.base.BaseActivity
import com.bramerel.slideshow.photovideo.databinding.LayoutActivitySongGalleryBinding
import com.bramerel.slideshow.photovideo.entities.Song
import com.bramerel.slideshow.photovideo.utils.SpaceItemDecorationVertical

class PhotoSongGalleryActivity : BaseActivity() {

    private lateinit var binding: LayoutActivitySongGalleryBinding
    private lateinit var songAdapter: PhotoSongAdapter
    private var arrSong: ArrayList<Song> = ArrayList()
    /**
     * True only while the row at oldPosition is marked; the choose button refuses to finish
     * otherwise.
     */
    private var isChoose: Boolean = false
    private var oldPosition: Int = 0

    override fun observeViewModel() {

    }

    override fun initViewBinding() {
        binding = LayoutActivitySongGalleryBinding.inflate(layoutInflater)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)
        arrSong = getSongList(this)
        binding.imgBackSongGallery.setOnClickListener({
            finish()
        })

        binding.imgChooseSong.setOnClickListener({
            if (isChoose) {
                val resultIntent = Intent(this, MainActivity::class.java)
                // The result goes back to whichever activity started this one; the MainActivity
                // component on the intent does not route it. Callers read the path and title under
                // these two keys.
                resultIntent.putExtra("STRING_PATH_SONG", arrSong[oldPosition].path)
                resultIntent.putExtra("STRING_SONG_NAME", arrSong[oldPosition].nameSong)
                setResult(Activity.RESULT_OK, resultIntent)
                finish()
            } else {
                Toast.makeText(this, "Please select a song", Toast.LENGTH_SHORT).show()
            }

        })

        // On API 35 and above, the content is laid out behind the system bars, so the root is
        // padded by the status bar height to keep the header below it. Returning the insets
        // unconsumed still passes them on to the children.
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.VANILLA_ICE_CREAM) {
            WindowCompat.setDecorFitsSystemWindows(window, false)
            ViewCompat.setOnApplyWindowInsetsListener(binding.root) { view, insets ->
                val statusBarHeight = insets.getInsets(WindowInsetsCompat.Type.statusBars()).top
                view.setPadding(0, statusBarHeight, 0, 0)
                insets
            }
        }
    }

    override fun initView() {
        binding.rcSong.layoutManager = LinearLayoutManager(
            this,
            LinearLayoutManager.VERTICAL, false
        )
        val spaceItemDecoration =
            SpaceItemDecorationVertical(resources.getDimensionPixelSize(com.intuit.sdp.R.dimen._8sdp))
        binding.rcSong.addItemDecoration(spaceItemDecoration)
        songAdapter =
            PhotoSongAdapter(this, PhotoSongAdapter.ItemCLickListener {
                // isChoose takes the tapped row's new state before the row is flipped. Example:
                // with row 0 last tapped, tapping row 3 marks it, sets isChoose to true, clears
                // row 0 and moves oldPosition to 3. Tapping row 3 again unmarks it and sets
                // isChoose to false, while oldPosition stays 3.
                isChoose = !arrSong[it].isChoose
                arrSong[it].isChoose = !arrSong[it].isChoose
                songAdapter.notifyItemChanged(it)
                if (oldPosition != it) {
                    arrSong[oldPosition].isChoose = false
                    songAdapter.notifyItemChanged(oldPosition)
                    oldPosition = it
                }
            })
        songAdapter.setData(arrSong)
        binding.rcSong.adapter = songAdapter

    }

    /**
     * Queries external audio flagged as music, ordered by title, and builds one Song per row. A
     * null cursor or an empty result gives an empty list. The list is then re-sorted by lowercased
     * title so that case is ignored, which requires every title to be non-null.
     */
    private fun getSongList(context: Context): java.util.ArrayList<Song> {
        val musicResolver: ContentResolver = context.getContentResolver()
        val musicUri: Uri = MediaStore.Audio.Media.EXTERNAL_CONTENT_URI
        val selection = MediaStore.Audio.Media.IS_MUSIC + "!= 0"
        val sortOrder = MediaStore.Audio.Media.TITLE + " ASC"
        val musicCursor: Cursor? = musicResolver.query(musicUri, null, selection, null, sortOrder)
        val arrSong = ArrayList<Song>()
        // moveToFirst returns false on an empty result, which skips the loop; the column indexes
        // are looked up once and reused for every row.
        if (musicCursor != null && musicCursor.moveToFirst()) {
            val titleColumn: Int = musicCursor.getColumnIndex(MediaStore.Audio.Media.TITLE)
            val idColumn: Int = musicCursor.getColumnIndex(MediaStore.Audio.Media._ID)
            val artistColumn: Int = musicCursor.getColumnIndex(MediaStore.Audio.Media.ARTIST)
            val timeColumn: Int = musicCursor.getColumnIndex(MediaStore.Audio.Media.DURATION)
            val pathColumn: Int = musicCursor.getColumnIndex(MediaStore.Audio.Media.DATA)
            val folderNameColumn: Int = musicCursor.getColumnIndex(MediaStore.Audio.Media.ALBUM)
            val albumIdColumn: Int = musicCursor.getColumnIndex(MediaStore.Audio.Media.ALBUM_ID)

            do {
                val mediaId: Long = musicCursor.getLong(idColumn)
                val nameSong = musicCursor.getString(titleColumn)
                val nameArtist = musicCursor.getString(artistColumn)
                val time: Int = musicCursor.getInt(timeColumn)
                val path = musicCursor.getString(pathColumn)
                val folderName = musicCursor.getString(folderNameColumn)
                val albumId = musicCursor.getString(albumIdColumn)

                arrSong.add(Song(mediaId, path, nameSong, time, nameArtist))
            } while (musicCursor.moveToNext())
        }
        musicCursor?.close()
        arrSong.sortWith(Comparator { o1, o2 ->
            o1.nameSong!!.toLowerCase()
                .compareTo(
                    o2.nameSong!!.toLowerCase()
                )
        })

        return arrSong
    }
}
