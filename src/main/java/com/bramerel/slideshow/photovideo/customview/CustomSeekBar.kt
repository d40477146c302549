/*
 * A seek bar that paints its own track instead of the stock drawables. onDraw draws, in order, a
 * background band, a filled progress band, markers at percentage positions along the track, and a
 * round thumb. Markers come from a drawable or from a Movie frame, depending on useGifMarker and
 * on whether gifMovie is set. The Movie path keeps itself redrawn through a main-looper handler
 * loop that stops on detach or when the flag is cleared. Touches are mapped to a segment index via
 * segmentWidths before the base seek bar handles them, and the setters replace the lists and
 * request a redraw.
 */
package com.bramerel.slideshow.photovideo.customview

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Movie
import android.graphics.Paint
import android.graphics.RectF
import android.graphics.drawable.Drawable
import android.os.Handler
import android.os.Looper
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View
import androidx.appcompat.widget.AppCompatSeekBar
import androidx.core.content.ContextCompat
import com.bramerel.slideshow.photovideo.R
import kotlin.math.abs

class CustomSeekBar @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : AppCompatSeekBar(context, attrs, defStyleAttr) {

    // Danh sách màu cho các đoạn
    private var segmentColors: MutableList<Int> = mutableListOf()

    // Tỷ lệ của mỗi đoạn (tổng = 1)
    private var segmentWidths: MutableList<Float> = mutableListOf()

    // Vị trí các Chấm (dạng phần trăm)
    private var segmentMarkers: MutableList<Int> = mutableListOf()

    // Drawable cho Chấm
    private var markerDrawable: Drawable? = null

    // Kích thước Chấm (pixel)
    private var markerSize: Int = 20

    // Paint để vẽ chấm
    private val markerPaint = Paint().apply {
        // Used only when drawing Movie frames; the drawable markers ignore it.
        color = Color.BLACK
        style = Paint.Style.FILL
        isAntiAlias = true
    }


    init {
        // Replaces the empty lists above with five equal segments and six markers at 0, 20, 40,
        // 60, 80 and 100 percent.
        setupDefaultValues()
        // Adds 5 px above and below, on top of any padding set through attributes, so markers and
        // thumb have room inside the view.
        setPadding(paddingLeft, paddingTop + 5, paddingRight, paddingBottom + 5)
        // Loads the fallback drawable only when style and attributes supplied none.
        if (progressDrawable == null)
            progressDrawable = ContextCompat.getDrawable(context, R.drawable.custom_seekbar_progress)
        // Movie cần layer software để vẽ được
        setLayerType(View.LAYER_TYPE_SOFTWARE, null)
    }

    private fun setupDefaultValues() {
        // Khởi tạo màu mặc định
        segmentColors =
            mutableListOf(
                Color.parseColor("#E0E0E0"),  // Light gray
                Color.parseColor("#C0C0C0"),  // Silver
                Color.parseColor("#A0A0A0"),  // Medium gray
                Color.parseColor("#808080"),  // Gray
                Color.parseColor("#606060"),  // Dark gray
            )
        // Khởi tạo tỷ lệ mặc định
        segmentWidths = mutableListOf(0.2f, 0.2f, 0.2f, 0.2f, 0.2f)
        // Khởi tạo vị trí chấm mặc định
        segmentMarkers = mutableListOf(0, 20, 40, 60, 80, 100) // 6 chấm cho 5 phân đoạn

        markerDrawable = ContextCompat.getDrawable(context, R.drawable.img_icon_marker_seekbar)
    }

    /**
     * super.onDraw is not called, so each element is painted here, with later calls drawing over
     * earlier ones and the thumb ending on top.
     */
    override fun onDraw(canvas: Canvas) {
        drawCustomBackground(canvas)
        drawCustomProgress(canvas)
        // Vẽ Chấm
        if (useGifMarker && gifMovie != null) {
            drawGifMarkers(canvas)
        } else {
            drawImageMarkers(canvas)
        }
        drawThumb(canvas)
    }

    private fun drawThumb(canvas: Canvas) {
        // Vẽ thumb là hình tròn
        val thumbPaint = Paint().apply {
            color = context.getColor(R.color.color_progress_seek_bar_1)
            isAntiAlias = true
            style = Paint.Style.FILL
        }
        val progress = progress
        val width = width - paddingLeft - paddingRight

        // Integer arithmetic: progress 30, width 300 and max 100 give 90 px from paddingLeft, with
        // any fraction truncated.
        val progressX = paddingLeft + (progress * width / max)
        // Fixed radius, independent of markerSize and of the thumb drawable set in onSizeChanged.
        val thumbRadius = 20f // bán kính của thumb tròn

        canvas.drawCircle(progressX.toFloat(), height / 2f, thumbRadius, thumbPaint)
    }

    private fun drawCustomBackground(canvas: Canvas) {
        val width = width - paddingLeft - paddingRight

        // Vẽ nền selectbar
        val backgroundPaint = Paint().apply {
            color = context.getColor(R.color.color_bg_seek_bar_1)
            style = Paint.Style.FILL
            isAntiAlias = true
        }

        // The band covers the middle third of the full view height, not of the padded height.
        val backgroundRect = RectF(
            paddingLeft.toFloat(),
            height / 3f,
            paddingLeft + width.toFloat(),
            height * 2 / 3f
        )

        canvas.drawRect(backgroundRect, backgroundPaint)
    }

    private fun drawCustomProgress(canvas: Canvas) {
        val progress = progress
        val max = max
        // Float ratio avoids integer truncation: progress 25 of 100 on a 400 px track fills 100
        // px.
        val progressRatio = progress.toFloat() / max
        val width = width - paddingLeft - paddingRight

        val progressWidth = (width * progressRatio)

        val paint = Paint().apply {
            color = context.getColor(R.color.color_progress_seek_bar_1)
            style = Paint.Style.FILL
            isAntiAlias = true
        }
        val rect = RectF(
            paddingLeft.toFloat(),
            height / 3f,
            paddingLeft + progressWidth,
            height * 2 / 3f
        )
        canvas.drawRect(rect, paint)
    }


    private fun drawImageMarkers(canvas: Canvas) {
        val width = width - paddingLeft - paddingRight
        val height = height - paddingTop - paddingBottom
        // Drawable markers are markerSize tall but only markerOffset wide; x is shifted left by
        // half that width so the marker centres on its position (size 20 gives bounds 10 px wide
        // starting 5 px left).
        val markerOffset = markerSize / 2

        // Positions are percentages of the padded width: 50 on a 400 px track lands 200 px right
        // of paddingLeft.
        segmentMarkers.forEach { markerPosition ->
            val x = paddingLeft + (markerPosition / 100f * width) - markerOffset / 2
            val y = paddingTop + (height / 2f) - markerSize / 2

            markerDrawable?.apply {
                setBounds(
                    x.toInt(),
                    y.toInt(),
                    (x + markerOffset).toInt(),
                    (y + markerSize).toInt()
                )
                draw(canvas)
            }
        }
    }


    // Biến hỗ trợ GIF
    private var gifMovie: Movie? = null
    /**
     * Wall-clock time of the first Movie frame; 0 means the clock has not started yet.
     */
    private var gifMovieTime = 0L
    private val gifHandler = Handler(Looper.getMainLooper())
    private var gifRunning = false
    private var useGifMarker = false

    private fun drawGifMarkers(canvas: Canvas) {
        val width = width - paddingLeft - paddingRight
        val height = height - paddingTop - paddingBottom

        // Cập nhật thời gian movie
        val currentTime = System.currentTimeMillis()
        if (gifMovieTime == 0L) {
            gifMovieTime = currentTime
        }

        // Elapsed time wrapped by the Movie duration, or by 1000 ms when gifMovie is null: 2500 ms
        // elapsed on a 1000 ms movie shows frame time 500.
        val relTime = (currentTime - gifMovieTime) % (gifMovie?.duration() ?: 1000)
        gifMovie?.setTime(relTime.toInt())

        segmentMarkers.forEach { markerPosition ->
            val x = paddingLeft + (markerPosition / 100f * width) - markerSize / 2
            val y = paddingTop + (height / 2f) - markerSize / 2

            // save and restore keep each marker's translate and scale from carrying into the next
            // marker or the thumb.
            canvas.save()
            canvas.translate(x, y)
            // Scales the Movie's native size to a markerSize square: a 40 by 40 movie with size 20
            // is drawn at 0.5.
            canvas.scale(
                markerSize.toFloat() / (gifMovie?.width() ?: 1),
                markerSize.toFloat() / (gifMovie?.height()
                    ?: 1)
            )
            gifMovie?.draw(canvas, 0f, 0f, markerPaint)
            canvas.restore()
        }

        // Chỉ bắt đầu animation một lần nếu chưa chạy
        if (!gifRunning && useGifMarker) {
            startGifAnimation()
        }
    }

    private fun startGifAnimation() {
        gifRunning = true
        gifHandler.post(
            object : Runnable {
                override fun run() {
                    // The loop ends itself and clears gifRunning, so a later draw with a movie and
                    // the flag set can start it again.
                    if (!useGifMarker || gifMovie == null) {
                        gifRunning = false
                        return
                    }
                    invalidate()
                    // Reposts every 16 ms; each invalidate leads back to drawGifMarkers, which
                    // advances the frame time.
                    gifHandler.postDelayed(this, 16) // ~60fps
                }
            }
        )
    }

    // Dừng animation GIF khi view bị gỡ khỏi window
    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        // Drops every pending callback on this handler and resets the flag, so a draw after
        // reattaching restarts the loop; gifMovieTime is kept, so frame timing still counts from
        // the first start.
        gifHandler.removeCallbacksAndMessages(null)
        gifRunning = false
    }

    private var onSegmentClickListener: ((Int) -> Unit)? = null

    // Override onTouchEvent
    override fun onTouchEvent(event: MotionEvent): Boolean {
        // The segment is reported on the down event and on every move, so the listener may get the
        // same index many times; the base class still updates progress afterwards.
        when (event.action) {
            MotionEvent.ACTION_DOWN, MotionEvent.ACTION_MOVE -> {
                val position = getSegmentAtPosition(event.x)
                if (position != -1)
                    onSegmentClickListener?.invoke(position)
            }
        }
        return super.onTouchEvent(event)
    }

    private fun getSegmentAtPosition(x: Float): Int {
        val width = width - paddingLeft - paddingRight
        val actualX = x - paddingLeft

        // Touches in the padding, outside the track, map to no segment.
        if (actualX < 0 || actualX > width) return -1

        var cumulativeWidth = 0f
        segmentWidths.forEachIndexed { index, ratio ->
            val segmentWidth = ratio
            // Ranges are half open: on a 500 px track, x 130 gives 0.26, which falls in [0.2, 0.4)
            // and returns index 1 with the default widths.
            if (actualX / width in cumulativeWidth..<(cumulativeWidth + segmentWidth)) {
                return index
            }
            cumulativeWidth += segmentWidth
        }

        return -1
    }

    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        super.onSizeChanged(w, h, oldw, oldh)

        // Đảm bảo thumb được vẽ
        var thumb = ContextCompat.getDrawable(context, R.drawable.thumb_seek_bar)
        if (thumb == null) thumb =
            ContextCompat.getDrawable(context, android.R.drawable.ic_media_play)

        // The thumb drawable is square at 1.5 times the view height, so a 40 px tall view gives 60
        // by 60 bounds.
        val thumbWidth = height * 1.5f
        val thumbHeight = height * 1.5f

        thumb?.setBounds(
            0,
            0,
            thumbWidth.toInt(),
            thumbHeight.toInt()
        )
        this.thumb = thumb

    }

    override fun setProgress(progress: Int) {
        // Invalidating the view makes the custom onDraw repaint the fill and thumb for the new
        // value.
        super.setProgress(progress)
        progressDrawable?.invalidateSelf()
        invalidate()
    }

    fun setSegmentColors(colors: List<Int>) {
        // Copies the list, so later edits by the caller do not reach the view.
        segmentColors = colors.toMutableList()
        invalidate()
    }

    fun setSegmentWidths(widths: List<Float>) {
        // Only a list whose float sum is 1 (to within float rounding, so ten tenths count) is
        // stored. Any other list is ignored without notice and the previous widths stay.
        if (abs(widths.sum() - 1f) < 1e-4f) {
            segmentWidths = widths.toMutableList()
            invalidate()
        }
    }

    fun setSegmentMarkers(markers: List<Int>) {
        // Values are read as percentages of the track width and are not range-checked, so values
        // outside 0 to 100 are drawn beyond the track ends.
        segmentMarkers = markers.toMutableList()
        invalidate()
    }

    fun setUseGifMarker(useGif: Boolean) {
        // Only selects the path; onDraw still falls back to drawable markers while gifMovie is
        // null.
        useGifMarker = useGif
        // Không set markerDrawable nếu sử dụng GIF
        invalidate()
    }


    fun setMarkerSize(size: Int) {
        // Affects markers only; the thumb radius stays fixed.
        markerSize = size
        invalidate()
    }

    // Set số lượng chấm, tự động chia đều
    fun setMarkerCount(count: Int) {
        // A zero or negative count leaves markers and widths unchanged.
        if (count <= 0) return

        // Both lists are cleared in place and rebuilt together, so markers always number one more
        // than segments.
        segmentMarkers.clear()
        segmentWidths.clear()

        // For count 4 each segment is 25 percent, giving markers 0, 25, 50, 75 and 100 and four
        // widths of 0.25.
        val segmentSize = 100f / count

        for (i in 0..count) {
            segmentMarkers.add((i * segmentSize).toInt())
        }

        // Đảm bảo tổng width = 1
        for (i in 0 until count) {
            // Widths are written directly, bypassing the sum check in setSegmentWidths.
            segmentWidths.add(segmentSize / 100f)
        }

        invalidate()
    }
}
