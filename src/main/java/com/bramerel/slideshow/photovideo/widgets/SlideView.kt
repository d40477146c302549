/*
 * Shows a ViewPager of image pages, one fragment per drawable id passed to setData(). setData()
 * builds the fragments, hands them to a new adapter and records the last page index used for
 * wrapping. autoSwipe() posts a self-rescheduling runnable on the main thread that moves to the
 * next page every duration milliseconds. detach() removes every pending post of it. A page-change
 * listener copies manual swipes into currentPageIndex, so auto-advance continues from the page the
 * user is viewing.
 */
package com.bramerel.slideshow.photovideo.widgets

import android.content.Context
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import androidx.annotation.DrawableRes
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentStatePagerAdapter
import androidx.viewpager.widget.ViewPager
import com.bramerel.slideshow.photovideo.R
import com.bramerel.slideshow.photovideo.databinding.LayoutSlideViewBinding

internal const val DEFAULT_DURATION = 2000L

class SlideView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
  LinearLayout(context, attrs) {
  private val binding: LayoutSlideViewBinding = LayoutSlideViewBinding.inflate(
    LayoutInflater.from(context),
    this,
    true
  )
  /**
   * The handler runs on the main looper, so the runnable may move the ViewPager directly.
   */
  private val handler = Handler(Looper.getMainLooper())
  private var maxPageIndex = 0
  private var currentPageIndex = 0
  private var duration = DEFAULT_DURATION

  init {
    binding.sliderViewPager.addOnPageChangeListener(object : ViewPager.OnPageChangeListener {
      override fun onPageScrolled(p0: Int, p1: Float, p2: Int) {
      }

      override fun onPageSelected(p0: Int) {
        // Keeping this in sync with user swipes makes the next automatic step start from the
        // visible page.
        currentPageIndex = p0;
      }

      override fun onPageScrollStateChanged(p0: Int) {
      }
    })
  }

  /**
   * The index counts up to maxPageIndex and then wraps; with three images, maxPageIndex is 2 and
   * the pages go 0, 1, 2, 0.
   */
  private fun displayIndexChange() {
    if (currentPageIndex == maxPageIndex) {
      currentPageIndex = 0
    } else {
      currentPageIndex++
    }
  }

  // Advances to the next page (wrapping to the first) and reschedules itself
  private val looper: Runnable = object : Runnable {
    override fun run() {
      displayIndexChange()
      binding.sliderViewPager.setCurrentItem(currentPageIndex, true);
      // Re-posting itself keeps the cycle going until detach() removes the callback.
      handler.postDelayed(this, duration)
    }
  }

  fun setData(fragmentManager: FragmentManager, vararg resourceIds: Int): SlideView {
    val mAdapter = Adapter(fragmentManager)
    val data: List<Int> = resourceIds.toList();
    maxPageIndex = data.lastIndex;
    binding.sliderViewPager.adapter = mAdapter;

    // Each drawable id becomes one fragment, in the order given, so page i shows resourceIds[i].
    val fragments: List<SliderFragment> = data.map(SliderFragment.Companion::newInstance);
    mAdapter.setData(fragments);
    return this
  }

  fun autoSwipe(millis: Long = DEFAULT_DURATION) {
    duration = millis
    // post() runs the runnable at once, so the first page change happens immediately rather than
    // after one duration.
    handler.post(looper)
  }

  fun detach() {
    handler.removeCallbacks(looper)
  }

  class SliderFragment : Fragment() {
    companion object {
      private const val IMAGE_RESOURCE_ID = "IMAGE_RESOURCE_ID";

      fun newInstance(@DrawableRes resourceID: Int): SliderFragment {
        val fragment = SliderFragment();
        val bundle = Bundle();
        bundle.putInt(IMAGE_RESOURCE_ID, resourceID);
        fragment.arguments = bundle;
        return fragment;
      }
    }

    override fun onCreateView(
      inflater: LayoutInflater,
      container: ViewGroup?,
      savedInstanceState: Bundle?
    ): View? {
      return inflater.inflate(R.layout.layout_item_slider, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
      super.onViewCreated(view, savedInstanceState)
      val img = view.findViewById<ImageView>(R.id.imSlider);
      // Missing arguments give resource id 0.
      val resourceId = this.arguments?.getInt(IMAGE_RESOURCE_ID) ?: 0;
      img?.setImageResource(resourceId);
    }
  }

  inner class Adapter(fm: FragmentManager) :
    FragmentStatePagerAdapter(fm, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {
    private val fragments: MutableList<Fragment> = mutableListOf()

    // called manually if list fragments modified
    fun setData(newData: List<Fragment>) {
      fragments.clear()
      fragments.addAll(newData)
      // Notifying makes the ViewPager query getCount() and getItem() again for the new list.
      notifyDataSetChanged()
    }

    override fun getCount(): Int {
      return fragments.size
    }

    override fun getItem(position: Int): Fragment {
      return fragments[position]
    }
  }
}
