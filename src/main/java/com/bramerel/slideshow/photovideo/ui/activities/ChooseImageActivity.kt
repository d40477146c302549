/*
 * Lets the user pick gallery images and hands their paths on, either to PhotoReviewActivity or
 * back to the caller. A background gallery load reports albums and a per-album image map through
 * loadImageListener, and these are posted into the shared ChooseImagesViewModel for the fragments
 * in the navigation host. The fragments change the selection in the view model, and this activity
 * copies it into listSelected and shows it in the thumbnail strip. The binding must be inflated
 * through initViewBinding before onCreate reads binding.root, or the lateinit access throws.
 */
package com.bramerel.slideshow.photovideo.ui.activities

import android.app.Activity
import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.view.View
import android.widget.Toast
import androidx.activity.viewModels
import androidx.core.view.ViewCompat
import androidx.core.view.WindowCompat
import androidx.core.view.WindowInsetsCompat
import androidx.lifecycle.lifecycleScope
import androidx.navigation.NavController
import androidx.navigation.fragment.NavHostFragment
import androidx.navigation.fragment.findNavController
import com.bramerel.slideshow.photovideo.R
import com.bramerel.slideshow.photovideo.adapters.PhotoImageSelectedAdapter
import com.bramerel.slideshow.photovideo.base.BaseActivity
import com.bramerel.slideshow.photovideo.databinding.LayoutActivityChooseImageBinding
import com.bramerel.slideshow.photovideo.entities.AlbumObject
import com.bramerel.slideshow.photovideo.interfaces.LoadImageListener
import com.bramerel.slideshow.photovideo.tasks.LoadImageGalleryTask
import com.bramerel.slideshow.photovideo.utils.gone
import com.bramerel.slideshow.photovideo.utils.visible
import com.bramerel.slideshow.photovideo.viewmodel.ChooseImagesViewModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class ChooseImageActivity : BaseActivity() {

    companion object {
        /**
         * Passes no extras, so size stays 0 and from stays empty: apply then opens
         * PhotoReviewActivity, and back just finishes.
         */
        fun start(fromActivity: Activity) {
            val intent = Intent(fromActivity, ChooseImageActivity::class.java)
            fromActivity.startActivity(intent)
        }
    }

    private lateinit var binding: LayoutActivityChooseImageBinding
    private var hashMap: HashMap<String, ArrayList<AlbumObject>>? = null
    private var listSelectedAdapter: PhotoImageSelectedAdapter? = null
    private lateinit var navHostFragment: NavHostFragment
    private var navController: NavController? = null
    /**
     * Count of images the caller already holds, where 0 means a fresh pick. It is set from the
     * intent extra and then kept in step with the view model.
     */
    private var size = 0
    /**
     * Mirrors the view model's selection in the same order as the adapter's list, so an adapter
     * position is also an index here.
     */
    private val listSelected = arrayListOf<AlbumObject>()
    private val viewModel by viewModels<ChooseImagesViewModel>()

    private var from = ""

    private val onClickListener = View.OnClickListener {
        when (it.id) {
            R.id.ib_apply -> {
                // size is the count of images the caller already holds (INT_LIST_IMAGE_SIZE). Each
                // limit applies to that count plus the new picks. The checks run from empty, to
                // too few, to too many, so only one toast shows.
                if (listSelected.size + size == 0) {
                    Toast.makeText(
                        this@ChooseImageActivity,
                        R.string.please_select_an_image,
                        Toast.LENGTH_SHORT
                    ).show()
                    return@OnClickListener
                }

                if (listSelected.size + size < 2) {
                    Toast.makeText(
                        this@ChooseImageActivity,
                        R.string.please_select_at_least_2_images,
                        Toast.LENGTH_SHORT
                    ).show()
                    return@OnClickListener
                }

                // Example: size 10 with 6 picked gives 16, which is over 15, so the toast offers
                // 15 - 10 = 5.
                if (listSelected.size + size > 15) {
                    Toast.makeText(
                        this@ChooseImageActivity,
                        String.format(
                            getString(R.string.only_select_up_to_15_photo),
                            (15 - size)
                        ),
                        Toast.LENGTH_SHORT
                    ).show()
                    return@OnClickListener
                }

                // With no caller list, the paths start a new review screen. Otherwise only the new
                // paths go back as the result and this screen closes.
                if (size == 0) {
                    val intent =
                        Intent(this@ChooseImageActivity, PhotoReviewActivity::class.java)
                    intent.putStringArrayListExtra(
                        "STRING_PATH_IMAGES",
                        ArrayList(listSelected.map { item -> item.path })
                    )
                    startActivity(intent)
                } else {
                    val intent = Intent()
                    intent.putStringArrayListExtra(
                        "STRING_PATH_IMAGES",
                        ArrayList(listSelected.map { item -> item.path })
                    )
                    setResult(Activity.RESULT_OK, intent)
                    this.finish()
                }
            }
        }
    }

    /**
     * Holds the first album batch the loader reports; later batches are ignored once this is
     * non-empty.
     */
    private val albums = arrayListOf<AlbumObject>()
    private val loadImageListener = object : LoadImageListener {
        override fun onSuccess(map: HashMap<String, ArrayList<AlbumObject>>) {
            hashMap = map

            // totalImages stays empty when no album batch arrived first, so the all-images list is
            // posted empty even if map has entries.
            val totalImages = arrayListOf<AlbumObject>()
            if (albums.isNotEmpty()) {
                for ((_, images) in map) {
                    totalImages.addAll(images)
                }

                val nameAlbums =
                    ArrayList(albums.map { it.nameAlbum })
                        .apply { add(0, getString(R.string.all_media)) }

                nameAlbums.forEachIndexed { index, name ->
                    if (name.isBlank()) {
                        nameAlbums[index] = getString(R.string.storage)
                    }
                }
            }

            // postValue hands each value to the main thread, so this callback may run on any
            // thread.
            with(viewModel) {
                listImageLiveData.postValue(totalImages)
                listAlbumLiveData.postValue(albums)
                hashMapGalleryLiveData.postValue(hashMap)
            }
        }

        override fun onLoadingAlbum(album: ArrayList<AlbumObject>) {
            if (albums.isEmpty()) albums.addAll(album)
        }

        override fun onFail() {
        }
    }

    override fun observeViewModel() {
        with(viewModel) {
            // Keeps the apply limits using the latest count the view model holds.
            uiListImagesSizeLiveData.observe(this@ChooseImageActivity, {
                size = it
            })

            // A null list is skipped. Otherwise the local copy is replaced and the strip and apply
            // bar are refreshed.
            uiListSelectedLiveData.observe(this@ChooseImageActivity, { list ->
                list?.let {
                    listSelected.clear()
                    listSelected.addAll(it)
                    initSelected()
                }
            })

            isBack.observe(this@ChooseImageActivity, {
                if (it) {
                    // Coming from export, MainActivity is restarted on a cleared task, so back
                    // does not return to the earlier screens.
                    if (from == "EXPORT") {
                        val intent = Intent(this@ChooseImageActivity, MainActivity::class.java)
                        intent.flags =
                            Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK
                        startActivity(intent)
                        finish()
                    } else {
                        finish()
                    }
                }
            })
        }
    }

    override fun initViewBinding() {
        binding = LayoutActivityChooseImageBinding.inflate(layoutInflater)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)
        // A missing extra reads as 0. The value is pushed into the view model so the fragments see
        // the same count.
        size = intent.extras?.getInt("INT_LIST_IMAGE_SIZE") ?: 0
        viewModel.setListImageSize(size)
        from = intent?.getStringExtra("from").orEmpty()
    }

    override fun onResume() {
        super.onResume()
    }

    override fun initView() {
        // Starts the gallery load from the main thread; results come back through
        // loadImageListener.
        lifecycleScope.launch(Dispatchers.Main) {
            val loadImageTask = LoadImageGalleryTask(this@ChooseImageActivity, loadImageListener)
            loadImageTask.execute()
        }

        navHostFragment =
            supportFragmentManager.findFragmentById(R.id.fragment_container) as NavHostFragment
        navController = navHostFragment.findNavController()

        binding.ibApply.setOnClickListener(onClickListener)

        listSelectedAdapter = PhotoImageSelectedAdapter(true, arrayListOf(), object :
            PhotoImageSelectedAdapter.Callback {
            override fun onRemoveClicked(item: String, pos: Int) {
                // Removes by position, relying on the strip listing listSelected in order. Pushing
                // a copy to the view model fires the selection observer, which runs initSelected
                // again.
                listSelected.removeAt(pos)
                viewModel.setListSelected(listSelected.toList())
            }
        })

        binding.rvListSelected.adapter = listSelectedAdapter
        // Runs once at start so the apply bar stays hidden until something is selected.
        initSelected()

        // On API 35 and later the window draws edge to edge. The root is padded by the status-bar
        // height so content stays below the status bar.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.VANILLA_ICE_CREAM) {
            WindowCompat.setDecorFitsSystemWindows(window, false)
            ViewCompat.setOnApplyWindowInsetsListener(binding.root) { view, insets ->
                val topInset = insets.getInsets(WindowInsetsCompat.Type.statusBars()).top
                view.setPadding(0, topInset, 0, 0)
                insets
            }
        }
    }

    /**
     * The apply bar depends only on new picks: it stays hidden while listSelected is empty, even
     * when size is above 0.
     */
    private fun initSelected() {
        if (listSelected.isEmpty()) {
            binding.layoutApply.gone()
        } else {
            binding.layoutApply.visible()
        }

        listSelectedAdapter?.setList((listSelected.map { it.path }))
    }
}
