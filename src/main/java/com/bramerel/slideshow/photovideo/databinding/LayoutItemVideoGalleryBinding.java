/*
 * Data-binding class for the video gallery item layout, which holds its thumbnail image view. The
 * inflate overloads that take no component fill in the library's default component and pass it to
 * the @Deprecated overloads. Those overloads inflate layout_item_video_gallery through
 * ViewDataBinding.inflateInternal. The bind overloads wrap a view that has already been inflated.
 */
package com.bramerel.slideshow.photovideo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.bramerel.slideshow.photovideo.R;

public abstract class LayoutItemVideoGalleryBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatImageView imgThumb;

  /**
   * The component, the root and the local field count go to ViewDataBinding unchanged; only the
   * thumbnail view is stored here.
   */
  protected LayoutItemVideoGalleryBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatImageView imgThumb) {
    super(_bindingComponent, _root, _localFieldCount);
    this.imgThumb = imgThumb;
  }

  @NonNull
  public static LayoutItemVideoGalleryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutItemVideoGalleryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<LayoutItemVideoGalleryBinding>inflateInternal(inflater, R.layout.layout_item_video_gallery, root, attachToRoot, component);
  }

  @NonNull
  public static LayoutItemVideoGalleryBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent given, the item is inflated detached, so the parent's layout params are not
    // applied to its root.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutItemVideoGalleryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<LayoutItemVideoGalleryBinding>inflateInternal(inflater, R.layout.layout_item_video_gallery, null, false, component);
  }

  public static LayoutItemVideoGalleryBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LayoutItemVideoGalleryBinding bind(@NonNull View view, @Nullable Object component) {
    // The component comes first here, matching ViewDataBinding.bind's parameter order, and the
    // layout id selects which layout the view is bound as.
    return (LayoutItemVideoGalleryBinding)bind(component, view, R.layout.layout_item_video_gallery);
  }
}
