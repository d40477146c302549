/*
 * An editor screen for photo slideshows. It decodes the image paths passed in the intent on a
 * background task while a progress dialog is shown, and only then builds a GL preview and a
 * sticker overlay, sized to the saved aspect ratio. Six tabbed fragments send transition, filter,
 * music, theme, sticker and clip edits to that GL view through listeners. A cached total frame
 * count links the seek bar, the time labels and the music position, and it is counted again after
 * anything that changes slide durations. Saving stops playback, trims the music to the video's
 * length and passes the renderer to GenerateVideoTask, which reports the finished path.
 */
package com.bramerel.slideshow.photovideo.ui.activities

import android.app.Activity
import android.app.AlertDialog
import android.content.DialogInterface
import android.content.Intent
import android.content.res.AssetFileDescriptor
import android.graphics.Bitmap
import android.graphics.drawable.BitmapDrawable
import android.media.MediaPlayer
import android.os.AsyncTask
import android.os.Build
import android.os.Bundle
import android.view.Gravity
import android.view.View
import android.widget.FrameLayout
import android.widget.SeekBar
import android.widget.Toast
import androidx.appcompat.widget.AppCompatButton
import androidx.appcompat.widget.AppCompatRadioButton
import androidx.core.content.ContextCompat
import androidx.core.view.ViewCompat
import androidx.core.view.WindowCompat
import androidx.core.view.WindowInsetsCompat
import androidx.lifecycle.lifecycleScope
import androidx.viewpager.widget.ViewPager
import com.google.gson.Gson
import com.bramerel.slideshow.photovideo.R
import com.bramerel.slideshow.photovideo.adapters.PhotoImageSlideAdapter
import com.bramerel.slideshow.photovideo.base.BaseActivity
import com.bramerel.slideshow.photovideo.databinding.LayoutActivitySlideShowBinding
import com.bramerel.slideshow.photovideo.entities.AudioObject
import com.bramerel.slideshow.photovideo.entities.EDITCLIP
import com.bramerel.slideshow.photovideo.entities.ImageSlideObj
import com.bramerel.slideshow.photovideo.entities.StickerObj
import com.bramerel.slideshow.photovideo.entities.THEME
import com.bramerel.slideshow.photovideo.gl.view.GLView
import com.bramerel.slideshow.photovideo.interfaces.LoadBitmapListener
import com.bramerel.slideshow.photovideo.interfaces.RenderListener
import com.bramerel.slideshow.photovideo.interfaces.SlideShowListener
import com.bramerel.slideshow.photovideo.interfaces.fragments.ListenerGenerateVideo
import com.bramerel.slideshow.photovideo.interfaces.fragments.StickerFragmentListener
import com.bramerel.slideshow.photovideo.tasks.GenerateVideoTask
import com.bramerel.slideshow.photovideo.tasks.LoadBitmapTask
import com.bramerel.slideshow.photovideo.ui.components.stickerview.BitmapStickerIcon
import com.bramerel.slideshow.photovideo.ui.components.stickerview.DeleteIconEvent
import com.bramerel.slideshow.photovideo.ui.components.stickerview.DrawableSticker
import com.bramerel.slideshow.photovideo.ui.components.stickerview.Sticker
import com.bramerel.slideshow.photovideo.ui.components.stickerview.StickerView
import com.bramerel.slideshow.photovideo.ui.components.stickerview.TextSticker
import com.bramerel.slideshow.photovideo.ui.components.stickerview.ZoomIconEvent
import com.bramerel.slideshow.photovideo.ui.dialogs.ExportDialog
import com.bramerel.slideshow.photovideo.ui.dialogs.ProgressDialog
import com.bramerel.slideshow.photovideo.ui.fragments.PhotoEditClipFragment
import com.bramerel.slideshow.photovideo.ui.fragments.PhotoFilterFragment
import com.bramerel.slideshow.photovideo.ui.fragments.PhotoMusicFragment
import com.bramerel.slideshow.photovideo.ui.fragments.PhotoStickerFragment
import com.bramerel.slideshow.photovideo.ui.fragments.PhotoThemeFragment
import com.bramerel.slideshow.photovideo.ui.fragments.PhotoTransitionFragment
import com.bramerel.slideshow.photovideo.utils.AppPreferences
import com.bramerel.slideshow.photovideo.utils.AssetReader
import com.bramerel.slideshow.photovideo.utils.Constants
import com.bramerel.slideshow.photovideo.utils.PermissionUtils
import com.bramerel.slideshow.photovideo.utils.SubUtils
import com.bramerel.slideshow.photovideo.utils.ThemeCreator
import com.bramerel.slideshow.photovideo.utils.Utils
import com.bramerel.slideshow.photovideo.utils.ViewPagerAdapter
import kotlinx.coroutines.launch
import java.util.Locale

@Suppress("DEPRECATION", "OVERRIDE_DEPRECATION")
class PhotoSlideShowActivity : BaseActivity() {

    /**
     * False until the bitmaps have loaded and the GL view exists.
     */
    val isVideoRunning get() = (glView?.running ?: false)
    /**
     * True while the user holds the seek bar thumb. Renderer progress updates are then skipped so
     * they do not move the thumb under the finger.
     */
    private var isDraggingSeekBar = false
    /**
     * Cached sum of the frames of every slide. Zero means it has not been counted, and
     * getTotalFrames only recounts it while it is zero. It is the divisor for seek and time
     * display arithmetic.
     */
    private var totalFrames = 0


//    ======================= declare var ======================

    private lateinit var adapter: ViewPagerAdapter
    private lateinit var binding: LayoutActivitySlideShowBinding
    /**
     * Created in initViewInternal after loading finishes, so every use goes through a safe call.
     */
    private var glView: GLView? = null
    private var gson: Gson? = null
    private var stickerView: StickerView? = null
    private var deleteIcon: BitmapStickerIcon? = null
    private var zoomIcon: BitmapStickerIcon? = null
    /**
     * Stickers placed while paused, each spanning frame 0 up to the frame total at the moment it
     * was added. The list is handed to the GL view when the video is saved.
     */
    private var listSticker: ArrayList<StickerObj>? = null
    /**
     * Set once saving starts, so that the renderer's onCreate callback leaves the progress dialog
     * alone.
     */
    private var isExport = false

    /**
     * Copies of the decoded bitmaps and their blurred versions, taken in bindDataVideo.
     * initViewInternal requires both to be non-null.
     */
    private var arrBitmap: ArrayList<Bitmap>? = null
    private var arrBlur: ArrayList<Bitmap>? = null

    /**
     * The working slide list. Theme creators replace it, and after duration edits or added images
     * it is taken back from the renderer, so references kept elsewhere can point to an older list.
     */
    internal lateinit var arrImages: ArrayList<ImageSlideObj>


//    ======================= fragment ======================

    private var transitionFragment: PhotoTransitionFragment? = null
    private var filterFragment: PhotoFilterFragment? = null
    private lateinit var musicFragment: PhotoMusicFragment
    private var stickerFragment: PhotoStickerFragment? = null
    private var editClipFragment: PhotoEditClipFragment? = null
    private var themeFragment: PhotoThemeFragment? = null


//    ======================= variable ======================

    private var pathMusic: String? = null
    /**
     * The current theme number. It is passed to the theme tab and reapplied in draft mode when the
     * views are first built.
     */
    private var videoTheme: Int = THEME.NONE
    /**
     * Null means the video has no music. Its timeStart and timeEnd are millisecond positions in
     * the track.
     */
    private var audioObject: AudioObject? = null

//    ======================= dialog ======================

    private lateinit var dialogProgress: ProgressDialog
    /**
     * The image paths from the launching intent. Paths of images added later are appended here.
     */
    private var paths: ArrayList<String>? = null

    override fun observeViewModel() {

    }

    override fun initViewBinding() {
        binding = LayoutActivitySlideShowBinding.inflate(layoutInflater)
    }


    /**
     * Called when the GL renderer is created. It closes the loading dialog, but not during export.
     */
    private val rendererListener: RenderListener = object : RenderListener {

        override fun onCreate() {
            if (isExport) {
                return
            }
            dialogProgress.dismiss()
        }

    }


    /**
     * Bridges GL view callbacks to the UI. Anything that touches views is posted with
     * runOnUiThread because the callbacks are not assumed to be on the main thread.
     */
    private val slideShowListener: SlideShowListener = object : SlideShowListener {

        override fun onPlay() {
            // Sets the button image back to the play image each time this callback fires.
            runOnUiThread {
                binding.imgPlay.setImageResource(R.drawable.img_icon_play)
            }
        }

        override fun onPause() {
        }

        // Sums each slide's frames as its duration times fps, with each slide truncated on its
        // own, and falls back to 1 fps without a GL view. For example, slides of 3 s and 2.5 s at
        // 30 fps give 90 + 75 = 165. The result also becomes the seek bar maximum.
        override fun getTotalFrames(): Int {
            if (totalFrames == 0) {
                var frames = 0
                for (i in glView?.render!!.imageSlides) {
                    val duration = i.timeDuration
                    frames += (duration * (glView?.fps ?: 1f)).toInt()
                }
                totalFrames = frames

                runOnUiThread {
                    binding.seekBar.max = totalFrames
                }
            }
            return totalFrames
        }

        // Turns an absolute frame into a slide index and an offset within that slide, and lets the
        // GL view jump there.
        override fun seekTo(frame: Int) {
            val (index, frameInSlide) = calculatePositionFromProgress(frame)
            val value = calculateBlendValue(frameInSlide, index)

            glView?.nextTime(index, value, frame)

            // Music is repositioned only when a player and an audio object both exist. The music
            // time is the frame's share of the total milliseconds. For example, frame 90 of 165
            // with 5500 ms gives 3000 ms, and with timeStart 2000 the player seeks to 5000.
            if (glView?.mediaPlay != null) {
                if (glView?.audioObject != null) {
                    val totalDuration = calculateTotalDuration()
                    glView?.currentTimeMusic = ((frame.toFloat() / totalFrames) * totalDuration).toLong()
                    glView?.mediaPlay?.seekTo((glView?.currentTimeMusic!! + glView?.audioObject?.timeStart!!).toInt())
                }
            }
        }

        override fun onProgress(progress: Int) {
            // Ignored while dragging, so the thumb and labels follow the user instead.
            if (isDraggingSeekBar) return

            runOnUiThread {
                binding.seekBar.progress = progress
                updateTimeDisplay(progress)
            }
        }
    }


    public override fun onCreate(savedInstanceState: Bundle?) {
        // The tabs get their slides and listeners only from newInstance, so a recreated editor
        // builds them afresh instead of taking back the system's bare copies.
        super.onCreate(null)
        // setContentView needs binding already inflated by initViewBinding.
        setContentView(binding.root)

        // Starts empty, so that bindDataVideo adopts the loaded slide list.
        arrImages = ArrayList()
        listSticker = ArrayList()
        gson = Gson()
        paths = intent.getStringArrayListExtra("STRING_PATH_IMAGES")

        // The dialog is shown before the task starts so that onProgress has something to update.
        initDialog()

        // Decodes the paths on the thread pool. On success, bindDataVideo builds every view that
        // needs the bitmaps, so nothing below can rely on glView yet.
        LoadBitmapTask(this@PhotoSlideShowActivity, object : LoadBitmapListener {
            override fun onProgress(progress: Int) {
                dialogProgress.setContent(resources.getString(R.string.loading_image) + " " + progress + "%")
            }

            override fun onFail() {}
            override fun onSuccess(
                arrImageSlide: ArrayList<ImageSlideObj>,
                arr: ArrayList<Bitmap>,
                blurs: ArrayList<Bitmap>
            ) {
                bindDataVideo(arrImageSlide, arr, blurs)
                // Shows 00:00 against the new total once the views exist.
                updateTimeDisplay(0)
            }

        }).executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR, paths)

        // On API 35 and above the layout draws edge to edge, and only the status bar height is
        // padded at the top.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.VANILLA_ICE_CREAM) {
            WindowCompat.setDecorFitsSystemWindows(window, false)
            ViewCompat.setOnApplyWindowInsetsListener(binding.root) { v, insets ->
                val systemBars = insets.getInsets(WindowInsetsCompat.Type.statusBars())
                v.setPadding(0, systemBars.top, 0, 0)
                insets
            }
        }

    }

    /**
     * Goes through handlePlayPause so the button image changes along with the pause.
     */
    override fun onPause() {
        if (glView?.running == true) {
            handlePlayPause()
        }
        super.onPause()
    }

    override fun onResume() {
        super.onResume()
        // The editor closes whenever storage permission is missing on return.
        if (!PermissionUtils.permissionGranted(this, Constants.storagePermission)) {
            finish()
            return
        }
    }

    private fun initDialog() {
        // Created and shown with its progress state before loading begins.
        dialogProgress = ProgressDialog(this@PhotoSlideShowActivity)
        dialogProgress.show()
        dialogProgress.showProgress()
    }

    /**
     * Runs once after loading, because GLView takes the bitmap and blur lists. The sticker view is
     * added to the frame after the GL view, so it lies on top of the preview.
     */
    private fun initViewInternal() {
        binding.btSave.setOnClickListener(onClickListener)
        binding.ibBack.setOnClickListener(onClickListener)
        binding.imgPlay.setOnClickListener(onClickListener)

        glView =
            GLView(this, arrBitmap!!, arrBlur!!, arrImages, slideShowListener, rendererListener)
        // Uses the frame's size at this moment; the posted block below corrects it to the chosen
        // ratio.
        val layoutParams = FrameLayout.LayoutParams(binding.frSlideshow.width, binding.frSlideshow.height)
        layoutParams.gravity = Gravity.CENTER
        glView?.layoutParams = layoutParams
        binding.frSlideshow.addView(glView)

        // Primes the frame cache and the seek bar maximum before the seek bar listener is set.
        glView?.slideListener?.getTotalFrames()

        setUpStickerView()
        setupSeekBar()


        var widthFrame = 0
        var heightFrame = 0
        var ratio = 0f



        // fit the GL and sticker views to the saved aspect ratio once the frame is laid out
        binding.frSlideshow.post {
            widthFrame = binding.frSlideshow.width
            heightFrame = binding.frSlideshow.height
            // The frame's width to height ratio, for example 1080 / 1920 = 0.5625.
            ratio = widthFrame / heightFrame.toFloat()

            glView?.post {
                // A frame narrower than the target ratio keeps its width and gets height = width /
                // ratio. With ratio 1.0 and a 1080-wide frame, the height becomes 1080. A wider
                // frame keeps its height and gets width = height × ratio.
                if (ratio <= AppPreferences.ratio) {
                    glView?.layoutParams?.height = ((glView?.width ?: 0) / AppPreferences.ratio).toInt()
                } else if (ratio > AppPreferences.ratio) {
                    glView?.layoutParams?.width = (heightFrame * AppPreferences.ratio).toInt()
                }

                glView?.requestLayout()

            }

            // The same fit is applied to the sticker view so its coordinates line up with the
            // video.
            stickerView?.post {
                if (ratio <= AppPreferences.ratio) {
                    stickerView?.layoutParams?.height = ((stickerView?.width ?: 0) / AppPreferences.ratio).toInt()
                } else if (ratio > AppPreferences.ratio) {
                    stickerView?.layoutParams?.width = (heightFrame * AppPreferences.ratio).toInt()
                }
                stickerView?.requestLayout()
            }

        }

        // Draft mode applies the start theme without loading that theme's music. For None it
        // still clears audioObject, so the changeMusic call below then runs with no track.
        chooseThemeVideo(videoTheme, true)
        // Runs after the theme, so the GL view ends with whatever audioObject the theme step left.
        glView?.changeMusic(this, audioObject)
        // Built last, so the fragments receive the themed slide list.
        setupViewpager()

    }

    /**
     * Each fragment gets the slide list as it is now and a listener that forwards edits to the GL
     * view. The add order must match the tab icon indexes 0 to 5 set below.
     */
    private fun setupViewpager() {
        adapter = ViewPagerAdapter(supportFragmentManager)

        transitionFragment = PhotoTransitionFragment.newInstance(
            arrImages,
            object : PhotoTransitionFragment.TransitionFragmentListener {
                override fun onDestroyView() {

                }

                override fun onShowIap() {
                    // The toast appears only when SubUtils reports no price.
                    if (!SubUtils.hasPrice()) {
                        Toast.makeText(
                            this@PhotoSlideShowActivity,
                            getString(R.string.text_check_your_google_account),
                            Toast.LENGTH_SHORT
                        ).show()
                    }
                }

                override fun onClickImage(index: Int) {
                    // Moves the preview to the slide at the frame Utils.getFrameCount returns for
                    // that index.
                    glView?.indexImageRenderer(index, Utils.getFrameCount(index, arrImages))
                }

                override fun onClickTransition(
                    index: Int,
                    indexTransition: Int,
                    thumb: String?,
                    resFragment: Int,
                ) {
                    // Stored on the slide before the GL view is told, so the slide list keeps the
                    // choice.
                    arrImages[index].resTransition = resFragment
                    glView?.changeTransition(index, indexTransition, thumb, resFragment)
                }
            }
        )

        filterFragment = PhotoFilterFragment.newInstance(
            arrImages,
            object : PhotoFilterFragment.FilterFragmentListener {
                override fun onShowIap() {
                    if (!SubUtils.hasPrice()) {
                        Toast.makeText(
                            this@PhotoSlideShowActivity,
                            getString(R.string.text_check_your_google_account),
                            Toast.LENGTH_SHORT
                        ).show()
                    }
                }

                override fun onDestroyView() {
                }

                override fun onClickImage(indexImage: Int) {
                    glView?.indexImageRenderer(indexImage, Utils.getFrameCount(indexImage, arrImages))
                }

                override fun onChangeFilter(
                    indexImage: Int,
                    indexFilter: Int,
                    thumb: String?,
                    resFragment: Int,
                ) {
                    // Only the GL view is told. The slide list is not changed here.
                    glView?.changeFilter(indexImage, indexFilter, thumb, resFragment)
                }
            })

        themeFragment = PhotoThemeFragment.newInstance(
            arrBitmap!!,
            arrImages,
            videoTheme,
            object : PhotoThemeFragment.ThemeFragmentListener {

                override fun onShowIap() {
                    if (!SubUtils.hasPrice()) {
                        Toast.makeText(
                            this@PhotoSlideShowActivity,
                            getString(R.string.text_check_your_google_account),
                            Toast.LENGTH_SHORT
                        ).show()
                    }
                }

                override fun onClickTheme(typeBefore: Int, typeCurrent: Int) {
                    // Pending GL view changes are cancelled before the theme is rebuilt.
                    glView?.cancelAllChange()
                    // An audio object is created if missing, so chooseThemeVideo's trailing time
                    // reset runs. The None theme clears it again.
                    if (audioObject == null) {
                        audioObject = AudioObject()
                    }
                    chooseThemeVideo(
                        typeCurrent,
                        false
                    )
                }
            }
        )

        stickerFragment = PhotoStickerFragment.newInstance(object : StickerFragmentListener {
            override fun onAddSticker(stickerId: String, stickerPath: String) {
                // If glView is null the comparison is false, so the toast is shown.
                if (glView?.running == false) {
                    // The sticker image is read from assets and tagged with its id. The id is what
                    // onStickerDeleted later uses to find the entry in listSticker.
                    val sticker = DrawableSticker(
                        BitmapDrawable(
                            this@PhotoSlideShowActivity.resources,
                            AssetReader.readBitmapFromAsset(this@PhotoSlideShowActivity, stickerPath)
                        ), stickerId
                    )
                    stickerView?.visibility = View.VISIBLE
                    stickerView?.addSticker(sticker)
                } else {
                    Toast.makeText(
                        this@PhotoSlideShowActivity,
                        R.string.cannot_add_sticker_when_play_video,
                        Toast.LENGTH_SHORT
                    ).show()
                }
            }

            override fun onClickButton(view: AppCompatButton) {

            }

            override fun onDeletedSticker(stickerId: String) {

            }
        })

        musicFragment = PhotoMusicFragment.newInstance(object :
            PhotoMusicFragment.MusicFragmentListener {

            override fun changeMusic(pathAudio: String, audioName: String) {
                // A track picked in the music tab goes through the same asset based loading as
                // theme music.
                updateDataAudio(pathAudio, audioName)
            }
        })

        // editClipFragmentListener is a property, so it already exists when this runs.
        editClipFragment = PhotoEditClipFragment.newInstance(
            arrImages,
            editClipFragmentListener,
            object : PhotoImageSlideAdapter.ImageClickListener {
                override fun onClick(pos: Int) {
                    glView?.indexImageRenderer(pos, Utils.getFrameCount(pos, arrImages))
                }
            }
        )

        adapter.addFragmentWithTitle(transitionFragment, getString(R.string.slide_transition))
        adapter.addFragmentWithTitle(filterFragment, getString(R.string.slide_filter))
        adapter.addFragmentWithTitle(musicFragment, getString(R.string.slide_music))
        adapter.addFragmentWithTitle(themeFragment, getString(R.string.slide_theme))
        adapter.addFragmentWithTitle(stickerFragment, getString(R.string.slide_sticker))
        adapter.addFragmentWithTitle(editClipFragment, getString(R.string.slide_duration))

        // A limit equal to the page count keeps all six fragments alive, so their views and state
        // survive tab switches.
        binding.vpFunction.setOffscreenPageLimit(adapter.count)
        binding.vpFunction.adapter = adapter
        binding.tabs.setupWithViewPager(binding.vpFunction)

        binding.tabs.getTabAt(0)
            ?.setIcon(R.drawable.img_icon_transition_1)
        binding.tabs.getTabAt(1)
            ?.setIcon(R.drawable.img_icon_filter_1)
        binding.tabs.getTabAt(2)
            ?.setIcon(R.drawable.img_icon_musimg_icon_1)
        binding.tabs.getTabAt(3)
            ?.setIcon(R.drawable.img_icon_effect_1)
        binding.tabs.getTabAt(4)
            ?.setIcon(R.drawable.img_icon_sticker_1)
        binding.tabs.getTabAt(5)
            ?.setIcon(R.drawable.img_icon_duration_1)

        val title = adapter.getPageTitle(
            binding.vpFunction.currentItem
        ).toString().lowercase().capitalize(Locale.ROOT)
        binding.vpFunction.addOnPageChangeListener(object : ViewPager.OnPageChangeListener {
            override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {
            }

            override fun onPageSelected(position: Int) {
            }

            override fun onPageScrollStateChanged(state: Int) {
            }
        })
    }

    override fun onBackPressed() {
        // Back always asks for confirmation first.
        handleBack()
    }

    private fun handleBack() {
        // Go back closes the editor. Cancel only closes the dialog.
        val builder = AlertDialog.Builder(this)
        builder.setMessage(getString(R.string.back_title))
            .setPositiveButton(
                R.string.go_back,
                DialogInterface.OnClickListener { dialog, i ->
                    finish()
                    dialog.dismiss()
                })
            .setNegativeButton(
                R.string.cancel,
                DialogInterface.OnClickListener { dialog, i -> dialog.dismiss() })
        val dialog = builder.create()
        dialog.show()
    }

    /**
     * Routes the save, back and play button clicks by view id.
     */
    private val onClickListener: View.OnClickListener = View.OnClickListener { view ->
        when (view.id) {
            R.id.bt_save -> showDialogExport()
            R.id.ib_back -> handleBack()
            R.id.img_play -> handlePlayPause()
        }
    }

    /**
     * Stops and rewinds playback, hands the stickers to the GL view and sets isExport before
     * anything else. The music is then trimmed and the renderer is passed to GenerateVideoTask at
     * the requested size.
     */
    private fun saveVideo(width: Int, height: Int, nameVideo: String) {
        glView?.resetVideo()
        glView?.running = false
        listSticker?.let { glView?.addStickerList(it) }

        binding.imgPlay.setImageResource(R.drawable.img_icon_play)

        isExport = true

        //reset audio time
        var pathVideo = ""
        audioObject?.let {
            // Trims only when the chosen span is longer than the video, compared in milliseconds.
            // For example, 0 to 60000 with a 12 s video becomes 0 to 12000.
            if (it.timeEnd - it.timeStart > (Utils.getTotalTimeVideo(arrImages) * 1000)) {
                it.timeEnd = (it.timeStart + (Utils.getTotalTimeVideo(arrImages) * 1000)).toLong()
            }
        }

        lifecycleScope.launch {
            // Without a renderer no task starts and no callback arrives.
            glView?.render?.let { render ->
                val listener = object : ListenerGenerateVideo {
                    override fun onProgress(progress: Int) {
                    }

                    override fun onSuccess(path: String) {
                        pathVideo = path
                        // Success opens the done screen with the output path and the current
                        // slides.
                        showDialogExportDone(pathVideo, arrImages)
                    }

                    override fun onFail() {
                    }
                }
                GenerateVideoTask(
                    this@PhotoSlideShowActivity,
                    this@PhotoSlideShowActivity,
                    nameVideo,
                    arrImages,
                    render,
                    listener,
                    audioObject
                ).generate(width, height)
            }
        }
    }

    private fun showDialogExport() {
        val dialog = ExportDialog(this)
        dialog.callback = object : ExportDialog.CallBack {
            override fun onSaveVideo(nameVideo: String) {
                // Playback is paused and rewound before the dialog closes.
                glView?.pauseSlideShow()
                glView?.resetVideo()

                val width: Int
                val height =
                    if (dialog.findViewById<AppCompatRadioButton>(R.id.rb_480)!!.isChecked) {
                        480
                    } else if (dialog.findViewById<AppCompatRadioButton>(R.id.rb_720)!!.isChecked) {
                        720
                    } else {
                        1080
                    }

                // Keeps the WIDTH:HEIGHT proportion. Multiplying before the integer division keeps
                // precision, so a 16:9 pair would turn 720 into 1280.
                width = Constants.Value.WIDTH * height / Constants.Value.HEIGHT
                dialog.dismiss()
                saveVideo(width, height, nameVideo)
            }
        }
        dialog.show()
    }

    internal fun showDialogExportDone(pathVideo: String, arrImages: ArrayList<ImageSlideObj>) {
        // The finished video's path and slides go to the done screen.
        PhotoExportingDoneActivity.start(this@PhotoSlideShowActivity, arrImages, pathVideo)
    }

    private fun handlePlayPause() {
        // Before every toggle, the music end is set to timeStart plus the video length. For
        // example, a start of 5000 with a 12 s video gives 17000.
        audioObject?.let {
            audioObject!!.timeEnd =
                (it.timeStart + (Utils.getTotalTimeVideo(arrImages) * 1000)).toLong()
        }

        // The button image and the GL state change together. Pausing shows the play image and
        // playing shows the pause image.
        if (glView?.running == true) {
            binding.imgPlay.setImageResource(R.drawable.img_icon_play)
            glView?.pauseSlideShow()
        } else {
            binding.imgPlay.setImageResource(R.drawable.img_icon_pause)
            glView?.playSlideShow()
        }
    }

    fun addNewImage(arrImageSlide: ArrayList<ImageSlideObj>, arr: ArrayList<Bitmap>) {
        // The renderer is changed inside queueEvent. The recount is posted back with runOnUiThread
        // because it writes the seek bar and text views.
        glView?.queueEvent {
            glView?.render?.addNewObject(arrImageSlide, arr)
            glView?.requestRender()
            // The cached total is counted again once the slides are added.
            runOnUiThread { recountTotalFrames() }
        }
    }

    private fun bindDataVideo(
        arrImageSlide: ArrayList<ImageSlideObj>,
        arr: ArrayList<Bitmap>,
        blurs: ArrayList<Bitmap>,
    ) {
        // Only the first load adopts the task's slides. Later calls keep the current list.
        if (arrImages.isEmpty()) {
            arrImages = arrImageSlide
        }
        // Fresh lists are used, so later changes to the task's lists do not reach the GL view.
        arrBitmap = ArrayList()
        arrBitmap?.addAll(arr)

        arrBlur = ArrayList()
        arrBlur?.addAll(blurs)

        initViewInternal()

        // The dialog stays open with this text until the renderer's onCreate dismisses it.
        dialogProgress.setContent(resources.getString(R.string.prepare))
    }

    //    ======================= update theme music =================
    private fun chooseThemeVideo(typeCurrent: Int, isDraft: Boolean = false) {

        // Themes are numbered 1 to 9. None removes all music. The others rebuild the slides
        // and, outside draft mode, load the theme's bundled track. Any other number leaves the
        // slides unchanged but is still stored as the current theme.
        when (typeCurrent) {
            THEME.NONE -> {
                // None rebuilds the slides as a plain theme and always drops the music fields.
                arrImages = ThemeCreator.createNormalTheme(arrImages)

                pathMusic = null
                audioObject = null
                // Outside draft mode the track is also removed from the GL view.
                if (!isDraft) {
                    updateDataAudio("", "")
                    glView?.changeMusic(this, null)
                }
                // Queued on the GL view so the cleared theme is drawn.
                glView?.queueEvent {
                    glView?.requestRender()
                }
            }

            THEME.SUMMER -> {
                arrImages = ThemeCreator.createSummerTheme(this, arrImages)
                if (!isDraft) {
                    updateDataAudio(Constants.Path.FOLDER_THEME + "/Summer.m4a", "Summer")
                }
            }

            THEME.LOVE -> {
                arrImages = ThemeCreator.createLoveTheme(this, arrImages)
                if (!isDraft) updateDataAudio(Constants.Path.FOLDER_THEME + "/Love.m4a", "Love")
            }

            THEME.WEDDING -> {
                arrImages = ThemeCreator.createWeddingTheme(this, arrImages)
                if (!isDraft) {
                    updateDataAudio(Constants.Path.FOLDER_THEME + "/Wedding.m4a", "Wedding")
                }
            }

            THEME.SKY -> {
                arrImages = ThemeCreator.createSkyTheme(this, arrImages)
                if (!isDraft) {
                    updateDataAudio(Constants.Path.FOLDER_THEME + "/Sky.m4a", "Sky")
                }
            }

            THEME.BIRTHDAY -> {
                arrImages = ThemeCreator.createBirthdayTheme(this, arrImages)
                if (!isDraft) {
                    updateDataAudio(Constants.Path.FOLDER_THEME + "/Birthday.m4a", "Birthday")
                }
            }

            THEME.FRIEND -> {
                arrImages = ThemeCreator.createFriendTheme(this, arrImages)
                if (!isDraft) {
                    updateDataAudio(Constants.Path.FOLDER_THEME + "/Friend.m4a", "Friend")
                }
            }

            THEME.TRAVEL -> {
                arrImages = ThemeCreator.createTravelTheme(this, arrImages)
                if (!isDraft) {
                    updateDataAudio(Constants.Path.FOLDER_THEME + "/Travel.m4a", "Travel")
                }
            }

            THEME.VINTAGE -> {
                arrImages = ThemeCreator.createVintageTheme(this, arrImages)
                if (!isDraft) {
                    updateDataAudio(Constants.Path.FOLDER_THEME + "/Vintage.m4a", "Vintage")
                }
            }

        }
        // Every theme number is stored and handed to the GL view with the slide list, including
        // numbers that matched no branch.
        videoTheme = typeCurrent
        glView?.changeTheme(arrImages, typeCurrent)
        // The theme changes the durations, so the cached total is counted again.
        recountTotalFrames()
        // Outside draft mode the music window is reset to start at 0 and last exactly as long as
        // the video. A 15 s video gives timeEnd 15000 even when the track is longer.
        audioObject?.let { audio ->
            if (!isDraft) {
                audio.timeStart = 0
                audio.timeEnd = (Utils.getTotalTimeVideo(arrImages) * 1000).toLong()
            }

        }

    }

    /**
     * A non-empty path is opened with AssetReader.openFd and measured with a temporary
     * MediaPlayer. audioObject is then filled with a window covering the whole track at volume
     * 100. An empty path clears the music. In both cases the video is rewound and the GL view gets
     * the new audio. Any exception is printed and dropped.
     */
    private fun updateDataAudio(pathAudio: String, audioName: String) {
        try {
            if (pathAudio != "") {
                val mediaPlayer: MediaPlayer = MediaPlayer()
                val assetFileDescriptor: AssetFileDescriptor = AssetReader.openFd(this, pathAudio)
                mediaPlayer.setDataSource(
                    assetFileDescriptor.fileDescriptor,
                    assetFileDescriptor.startOffset,
                    assetFileDescriptor.length
                )
                // MediaPlayer allows the descriptor to be closed as soon as setDataSource returns.
                assetFileDescriptor.close()
                mediaPlayer.prepare()
                mediaPlayer.setOnCompletionListener { mp: MediaPlayer -> mp.release() }

                // A new audio object starts at full volume. The lines below set every field either
                // way.
                if (audioObject == null) {
                    audioObject = AudioObject()
                    audioObject!!.volumeAudio = 100
                }

                audioObject!!.audioPath = pathAudio
                audioObject!!.audioName = audioName
                audioObject!!.timeStart = 0
                // The track's length in milliseconds becomes both its duration and its end.
                audioObject!!.duration = mediaPlayer.duration.toLong()
                audioObject!!.timeEnd = mediaPlayer.duration.toLong()
                audioObject!!.volumeAudio = 100
                // The player only measured the track; the GL view plays it with its own.
                mediaPlayer.release()

                glView?.resetVideo()
                glView?.changeMusic(this, audioObject)
            } else {
                audioObject = null
                glView?.resetVideo()
                glView?.changeMusic(this, audioObject)
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Builds the overlay at the frame's current size with the delete and zoom icons. The posted
     * block in initViewInternal later resizes it to match the video.
     */
    private fun setUpStickerView() {
        stickerView = StickerView(this)
        val layoutParams = FrameLayout.LayoutParams(binding.frSlideshow.width, binding.frSlideshow.height)
        layoutParams.gravity = Gravity.CENTER
        stickerView!!.layoutParams = layoutParams
        stickerView!!.showBorder = true
        stickerView!!.showIcons = true
        stickerView!!.isBringToFrontCurrentSticker = true
        val removeDrawable = ContextCompat.getDrawable(this, R.drawable.img_icon_remove_sticker)
        deleteIcon = BitmapStickerIcon(
            removeDrawable,
            0
        )
        deleteIcon!!.iconEvent = DeleteIconEvent()
        val resizeDrawable = ContextCompat.getDrawable(this, R.drawable.img_icon_resize_sticker)
        zoomIcon = BitmapStickerIcon(
            resizeDrawable,
            3
        )
        zoomIcon!!.iconEvent = ZoomIconEvent()
        stickerView!!.setIcons(listOf(deleteIcon, zoomIcon))
        stickerView!!.setOnStickerOperationListener(object : StickerView.OnStickerOperationListener {
            override fun onStickerAdded(sticker: Sticker) {
                val x = sticker.mappedBoundPoints[0]
                val y = sticker.mappedBoundPoints[1]

                // Stickers only count while paused. While the video plays, the view is just
                // redrawn.
                if (glView?.running == false) {
                    if (sticker is TextSticker) {
                        sticker.setVisible(true)
                    } else {
                        sticker.setVisible(true)
                        try {
                            // Drawable stickers are recorded for export from frame 0 to the
                            // current total, so each one stays on screen for the whole video. A
                            // failed cast is printed and skipped.
                            listSticker?.add(
                                StickerObj(
                                    0,
                                    totalFrames.toLong(),
                                    sticker as DrawableSticker
                                )
                            )
                        } catch (e: Exception) {
                            e.printStackTrace()
                        }
                    }
                } else {
                    onStickerNotClicked()
                }
            }

            override fun onStickerClicked(sticker: Sticker) {}

            override fun onStickerDeleted(sticker: Sticker) {
                // Only visible drawable stickers are removed from the export list, matched by
                // stickerId. With duplicate ids, only the first match goes.
                if (sticker.isVisible) {
                    if (sticker is TextSticker) return

                    // a sticker that is not a tracked DrawableSticker is ignored
                    try {
                        listSticker?.let { list ->
                            list.removeAt(list.indexOfFirst { it.drawableSticker.stickerId == (sticker as DrawableSticker).stickerId })
                        }
                    } catch (e: Exception) {
                    }

                }
            }

            override fun onStickerDragFinished(sticker: Sticker) {}

            override fun onStickerZoomFinished(sticker: Sticker) {

            }

            override fun onStickerFlipped(sticker: Sticker) {}

            override fun onStickerDoubleTapped(sticker: Sticker) {}

            override fun onStickerNotClicked() {
                // Only redraws the overlay.
                stickerView?.invalidate()
            }

            override fun onStickerTouchedDown(sticker: Sticker) {}
        })
        binding.frSlideshow.addView(stickerView)
    }

    /**
     * A property, so it is built with the activity, before setupViewpager passes it to the clip
     * tab.
     */
    private val editClipFragmentListener: PhotoEditClipFragment.EditClipFragmentListener =
        object : PhotoEditClipFragment.EditClipFragmentListener {

            override fun changeBtnApply(text: String) {
            }

            override fun onChangeColor(indexImage: Int, color: Int?) {
                // An index of -1 clears the renderer's current background colour directly and
                // requests a redraw. Any other index goes through the GL view for that image.
                if (indexImage != -1) {
                    glView?.changeColorBackgroundCurrent(indexImage, color)
                } else {
                    glView?.render?.changeColorCurrentBackgorund(null)
                    glView?.requestRender()
                }
            }

            override fun onCLickEditClip(indexImage:Int, types: Int, color: Int?) {
                // DURATION is not an image edit and is ignored.
                if (types == EDITCLIP.DURATION) {
                    return
                }
                glView?.editImage(indexImage, Pair(types, color), true)
            }

            // The renderer is updated with the fragment's current duration pair first. Its slide
            // list is then adopted and pushed to the transition and filter tabs, and the cached
            // frame total is recounted before the fragment applies the change.
            override fun onChangeDuration(indexImage: Int, duration: Float) {
                editClipFragment?.let { fragment ->
                    val pair = fragment.getCurrentDurationImage()
                    glView?.render?.updateDuration(pair, true)

                    arrImages = glView?.render?.imageSlides!!

                    transitionFragment?.reloadRecyclerView(arrImages)
                    filterFragment?.reloadImageList(arrImages)
                    // The cached total is counted again for the new durations.
                    recountTotalFrames()
                    fragment.applyUpdateDuration()
                }
            }
        }


    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        when (requestCode) {
            // This request returns more image paths. They are decoded and appended to the renderer,
            // and the activity's slide and bitmap lists are then taken from the renderer.
            Constants.Code.REQUEST_CODE_ADD_IMAGE -> {
                if (resultCode == Activity.RESULT_OK) {
                    // data is assumed present whenever the result is OK.
                    val arrAddPath = data!!.getStringArrayListExtra("STRING_PATH_IMAGES")

                    // The dialog is reopened to show decoding progress for the added images.
                    dialogProgress.showProgress()
                    dialogProgress.show()
                    LoadBitmapTask(this, object : LoadBitmapListener {
                        override fun onFail() {}
                        override fun onSuccess(
                            arrImageSlide: ArrayList<ImageSlideObj>,
                            arr: ArrayList<Bitmap>,
                            blurs: ArrayList<Bitmap>
                        ) {
                            // The clip tab is reloaded with the newly decoded slides.
                            editClipFragment!!.reloadRecyclerView(arrImageSlide)

                            addNewImage(arrImageSlide, arr)

                            if (arrAddPath != null) {
                                // The new paths are appended to the launch paths.
                                paths!!.addAll(arrAddPath)
                            }

                            // The activity adopts the renderer's slide and bitmap lists after the
                            // add has been queued.
                            arrImages = glView?.render?.imageSlides!!

                            arrBitmap = glView?.render?.images


                            dialogProgress.dismiss()
                        }

                        override fun onProgress(progress: Int) {
                            dialogProgress.setContent(resources.getString(R.string.loading_image) + " " + progress + "%")
                        }

                    }).executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR, arrAddPath)
                }
            }

            // This request returns a chosen song. It is applied only when both its path and name
            // are present.
            Constants.Code.CODE_REQUEST_MUSIC -> {
                if (resultCode == Activity.RESULT_OK) {
                    val pathAudio = data!!.getStringExtra("STRING_PATH_SONG")
                    val audioName = data.getStringExtra("STRING_SONG_NAME")

                    // Runs only when both the name and the path are non-null.
                    audioName?.let {
                        pathAudio?.let { it1 ->
                            updateDataAudio(it1, it)
                        }
                    }
                }
            }
        }
    }

    /**
     * Touching the thumb pauses playback and sets the drag flag. Moving it updates only the
     * labels. Releasing it seeks the preview and music, then clears the flag.
     */
    private fun setupSeekBar() {
        binding.seekBar.setOnSeekBarChangeListener(object : SeekBar.OnSeekBarChangeListener {
            override fun onProgressChanged(
                seekBar: SeekBar?,
                progress: Int,
                fromUser: Boolean
            ) {
                // Label updates only come from the user's drag, not from progress set in code.
                if (fromUser && isDraggingSeekBar) {
                    updateTimeDisplay(progress)
                }
            }

            override fun onStartTrackingTouch(seekBar: SeekBar?) {
                isDraggingSeekBar = true

                glView?.let { gl ->
                    if (gl.running) {
                        binding.imgPlay.setImageResource(R.drawable.img_icon_play)
                        gl.pauseSlideShow()
                    }
                }
            }

            override fun onStopTrackingTouch(seekBar: SeekBar?) {
                val progress = seekBar?.progress ?: 0
                // The seek runs before the flag is cleared, so renderer progress cannot move the
                // thumb in between.
                slideShowListener.seekTo(progress)
                isDraggingSeekBar = false
            }
        })
    }

    /**
     * Walks the slides, subtracting each slide's truncated frame count until the remainder fits.
     * With slides of 90 and 75 frames, progress 100 gives (1, 10). Progress past the end, such as
     * 170, is clamped to the last slide at frame 0, giving (1, 0).
     */
    private fun calculatePositionFromProgress(progress: Int): Pair<Int, Int> {
        var currentFrame = progress
        var index = 0
        var frameInSlide = 0

        for (i in 0 until glView?.render?.imageSlides?.size!!) {
            val slideDuration =
                (glView?.render?.imageSlides!![i].timeDuration * glView?.fps!!).toInt()

            if (currentFrame < slideDuration) {
                index = i
                frameInSlide = currentFrame
                break
            } else {
                currentFrame -= slideDuration
                index = i + 1
            }
        }

        if (index >= (glView?.render?.imageSlides?.size ?: 1)) {
            index = (glView?.render?.imageSlides?.size ?: 1) - 1
            frameInSlide = 0
        }

        return Pair(index, frameInSlide)
    }

    /**
     * The fraction of the slide already played, scaled to 0 to 0.3. It rises on even slides and
     * falls on odd ones. For example, frame 30 of 90 gives 0.1 on an even slide and 0.2 on an odd
     * one.
     */
    private fun calculateBlendValue(frameInSlide: Int, index: Int): Float {
        val currentSlideDuration = glView?.render?.imageSlides!![index].timeDuration
        val relativeFrame = frameInSlide.toFloat()
        val maxFrame = (currentSlideDuration * glView?.fps!!)
        var value = relativeFrame / maxFrame

        if (index % 2 == 0) {
            value *= .3f
        } else {
            value = .3f - value * .3f
        }
        return value
    }

    /**
     * Sums each slide's duration in milliseconds, truncating each separately. For example, 3 s and
     * 2.5 s give 5500.
     */
    private fun calculateTotalDuration(): Long {
        var totalDuration: Long = 0
       for(i in glView?.render?.imageSlides!!) {
            totalDuration = totalDuration + (i.timeDuration * 1000).toLong()
        }
        return totalDuration
    }

    // Drops the cached frame count, counts it again from the slides (which also sets the seek
    // bar max) and shows the new total time.
    private fun recountTotalFrames() {
        // Must run on the UI thread, since updateTimeDisplay writes text views.
        totalFrames = 0
        glView?.slideListener?.getTotalFrames()
        updateTimeDisplay(binding.seekBar.progress)
    }

    /**
     * The current time is progress divided by the frame total, times the total milliseconds. Both
     * values are shown as truncated mm:ss. For example, progress 90 of 165 over 5500 ms gives
     * 00:03 of 00:05. Minutes are not capped, so 3725 s shows as 62:05.
     */
    private fun updateTimeDisplay(progress: Int) {
        val totalDuration = calculateTotalDuration()

        val currentTime = ((progress.toFloat() / totalFrames) * totalDuration)
        val currentSecond = (currentTime / 1000).toInt()
        val totalSecond = (totalDuration / 1000).toInt()

        val timeCountText = String.format(
            Locale.US,
            "%02d:%02d",
            currentSecond / 60,
            currentSecond % 60
        )

        val durationText = String.format(
            Locale.US,
            "%02d:%02d",
            totalSecond / 60,
            totalSecond % 60
        )

        binding.tvTimeCount.text = timeCountText
        binding.tvDuration.text = durationText
    }


}
