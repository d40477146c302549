/*
 * Wraps one inflated slide-show screen and gives callers typed references to eleven of its child
 * views as fields, so they need not search by id. Both inflate overloads end in bind. bind looks
 * up each view by id under the given root in a fixed order, and either builds the holder or throws
 * an exception naming the first id it could not find. An instance holds no other state: the root
 * and every view field are set once in the private constructor.
 */
package com.bramerel.slideshow.photovideo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.bramerel.slideshow.photovideo.R;

public final class LayoutActivitySlideShowBinding implements ViewBinding {
  /**
   * The layout's outermost view. bind casts the view it receives to LinearLayout, so this is the
   * same object that was passed to bind.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatButton btSave;

  @NonNull
  public final FrameLayout frContainer;

  @NonNull
  public final FrameLayout frSlideshow;

  @NonNull
  public final AppCompatImageButton ibBack;

  @NonNull
  public final AppCompatImageView imgPlay;

  @NonNull
  public final ConstraintLayout rlAppBar;

  @NonNull
  public final SeekBar seekBar;

  @NonNull
  public final TabLayout tabs;

  @NonNull
  public final TextView tvDuration;

  @NonNull
  public final TextView tvTimeCount;

  @NonNull
  public final ViewPager vpFunction;

  /**
   * Only bind calls this constructor, so whenever an instance exists every field has been found
   * and is non-null.
   */
  private LayoutActivitySlideShowBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatButton btSave, @NonNull FrameLayout frContainer,
      @NonNull FrameLayout frSlideshow, @NonNull AppCompatImageButton ibBack,
      @NonNull AppCompatImageView imgPlay, @NonNull ConstraintLayout rlAppBar,
      @NonNull SeekBar seekBar, @NonNull TabLayout tabs, @NonNull TextView tvDuration,
      @NonNull TextView tvTimeCount, @NonNull ViewPager vpFunction) {
    this.rootView = rootView;
    this.btSave = btSave;
    this.frContainer = frContainer;
    this.frSlideshow = frSlideshow;
    this.ibBack = ibBack;
    this.imgPlay = imgPlay;
    this.rlAppBar = rlAppBar;
    this.seekBar = seekBar;
    this.tabs = tabs;
    this.tvDuration = tvDuration;
    this.tvTimeCount = tvTimeCount;
    this.vpFunction = vpFunction;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates without a parent, so the root gets no layout params from a container and stays
   * detached.
   */
  @NonNull
  public static LayoutActivitySlideShowBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutActivitySlideShowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater always gets attachToRoot false, and the view is added by hand in the next step
    // when requested. Passing the parent still lets the inflater build layout params for the root.
    View root = inflater.inflate(R.layout.layout_activity_slide_show, parent, false);
    // When attachToParent is true the parent must be non-null, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutActivitySlideShowBinding bind(@NonNull View rootView) {
    // id is assigned before each lookup, so after a failed lookup breaks out of the labelled block
    // it still holds the id of the missing view.
    int id;
    // Breaking out of this block skips the return below and falls through to the error path. For
    // example, if tabs is absent, the first seven lookups succeed, id is left at R.id.tabs, and
    // the exception names that resource.
    missingId: {
      id = R.id.bt_save;
      AppCompatButton btSave = ViewBindings.findChildViewById(rootView, id);
      if (btSave == null) {
        break missingId;
      }

      id = R.id.fr_container;
      FrameLayout frContainer = ViewBindings.findChildViewById(rootView, id);
      if (frContainer == null) {
        break missingId;
      }

      id = R.id.fr_slideshow;
      FrameLayout frSlideshow = ViewBindings.findChildViewById(rootView, id);
      if (frSlideshow == null) {
        break missingId;
      }

      id = R.id.ib_back;
      AppCompatImageButton ibBack = ViewBindings.findChildViewById(rootView, id);
      if (ibBack == null) {
        break missingId;
      }

      id = R.id.img_play;
      AppCompatImageView imgPlay = ViewBindings.findChildViewById(rootView, id);
      if (imgPlay == null) {
        break missingId;
      }

      id = R.id.rl_app_bar;
      ConstraintLayout rlAppBar = ViewBindings.findChildViewById(rootView, id);
      if (rlAppBar == null) {
        break missingId;
      }

      id = R.id.seek_bar;
      SeekBar seekBar = ViewBindings.findChildViewById(rootView, id);
      if (seekBar == null) {
        break missingId;
      }

      id = R.id.tabs;
      TabLayout tabs = ViewBindings.findChildViewById(rootView, id);
      if (tabs == null) {
        break missingId;
      }

      id = R.id.tv_duration;
      TextView tvDuration = ViewBindings.findChildViewById(rootView, id);
      if (tvDuration == null) {
        break missingId;
      }

      id = R.id.tv_time_count;
      TextView tvTimeCount = ViewBindings.findChildViewById(rootView, id);
      if (tvTimeCount == null) {
        break missingId;
      }

      id = R.id.vp_function;
      ViewPager vpFunction = ViewBindings.findChildViewById(rootView, id);
      if (vpFunction == null) {
        break missingId;
      }

      // This cast throws ClassCastException if the root is not a LinearLayout, even when every
      // child was found.
      return new LayoutActivitySlideShowBinding((LinearLayout) rootView, btSave, frContainer,
          frSlideshow, ibBack, imgPlay, rlAppBar, seekBar, tabs, tvDuration, tvTimeCount,
          vpFunction);
    }
    // Turns the numeric id into its resource name for the message. The caller then gets a
    // NullPointerException instead of a half-filled binding.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
