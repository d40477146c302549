/*
 * Shows the saved videos in a two-column grid headed by a new-project tile, and acts on a tapped
 * video through other apps or a removal dialog. The view model's showVideo list is mapped to
 * VideoObject items and fed to PhotoGalleryAdapter. The adapter's callbacks turn an item's file
 * into a content URI from this app's FileProvider for playing or sharing. initView uses binding,
 * so initViewBinding must run first.
 */
package com.bramerel.slideshow.photovideo.ui.activities

import android.app.Activity
import android.content.Intent
import androidx.activity.viewModels
import androidx.core.content.FileProvider
import androidx.recyclerview.widget.GridLayoutManager
import com.bramerel.slideshow.photovideo.R
import com.bramerel.slideshow.photovideo.adapters.PhotoGalleryAdapter
import com.bramerel.slideshow.photovideo.base.BaseActivity
import com.bramerel.slideshow.photovideo.database.RoomDatabase
import com.bramerel.slideshow.photovideo.databinding.LayoutActivityVideoBinding
import com.bramerel.slideshow.photovideo.entities.VideoObject
import com.bramerel.slideshow.photovideo.ui.dialogs.RemoveVideoDialog
import com.bramerel.slideshow.photovideo.utils.gone
import com.bramerel.slideshow.photovideo.utils.visible
import com.bramerel.slideshow.photovideo.viewmodel.VideoViewModel
import java.io.File

/** My videos: the saved videos and the bundled examples, to play, share or remove. */
class PhotoVideoActivity : BaseActivity() {
    companion object {
        fun start(fromActivity: Activity) {
            fromActivity.startActivity(Intent(fromActivity, PhotoVideoActivity::class.java))
        }
    }

    private lateinit var binding: LayoutActivityVideoBinding
    private val viewModel by viewModels<VideoViewModel>()

    /**
     * Built when the activity is constructed, before binding exists; the callbacks reach the
     * activity only when invoked, so they can use its members.
     */
    private val adapter = PhotoGalleryAdapter(object : PhotoGalleryAdapter.Callback {
        override fun onPlayClicked(item: VideoObject) {
            // The read grant lets the receiving player open the content URI without storage
            // permission.
            startActivity(
                Intent(Intent.ACTION_VIEW).setDataAndType(uriOf(item), "video/*")
                    .addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
            )
        }

        // position is ignored; a tap on the new-project tile always opens image picking.
        override fun onNewProject(position: Int) {
            ChooseImageActivity.start(this@PhotoVideoActivity)
        }

        override fun onShareClicked(item: VideoObject) {
            val share = Intent(Intent.ACTION_SEND).setType("video/*")
                .putExtra(Intent.EXTRA_STREAM, uriOf(item))
                .addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
            startActivity(Intent.createChooser(share, getString(R.string.share_video)))
        }

        // Removal runs only when the dialog calls onRemove: the database row is deleted by id,
        // then the file itself.
        override fun onRemoveClicked(item: VideoObject) {
            RemoveVideoDialog(this@PhotoVideoActivity, item.videoFile, object : RemoveVideoDialog.Callback {
                override fun onRemove(file: File) {
                    RoomDatabase.getDatabase().savedVideoDao().deleteById(item.id)
                    file.delete()
                }
            }).show()
        }
    })

    /**
     * The file must lie under a path configured for the packageName.provider authority; otherwise
     * getUriForFile throws IllegalArgumentException.
     */
    private fun uriOf(item: VideoObject) =
        FileProvider.getUriForFile(this, "$packageName.provider", item.videoFile)

    override fun initViewBinding() {
        binding = LayoutActivityVideoBinding.inflate(layoutInflater)
        setContentView(binding.root)
    }

    override fun initView() {
        binding.rvVideo.layoutManager = GridLayoutManager(this, 2)
        binding.rvVideo.adapter = adapter
    }

    override fun observeViewModel() {
        viewModel.showVideo.observe(this) { videos ->
            // The first item (null) is the new-project entry.
            adapter.submitList(listOf(null) + videos.map { it.toVideoObj() })
            // The empty view follows the saved list, not the adapter list, which always holds the
            // null entry.
            if (videos.isEmpty()) binding.clEmptyView.visible() else binding.clEmptyView.gone()
        }
    }

    override fun addAction() {
        binding.imgBack.setOnClickListener { finish() }
        binding.llCreateMew.setOnClickListener { ChooseImageActivity.start(this) }
    }
}
