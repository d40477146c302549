/*
 * Typed binding for the item_album layout, holding its two image views, its container and its two
 * text views. The static inflate and bind methods return an instance through ViewDataBinding, and
 * the data-binding runtime supplies the concrete subclass for this layout id.
 */
package com.bramerel.slideshow.photovideo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.bramerel.slideshow.photovideo.R;

public abstract class ItemAlbumBinding extends ViewDataBinding {
  @NonNull
  public final ImageView imgSelected;

  @NonNull
  public final ImageView imgThumb;

  @NonNull
  public final ConstraintLayout item;

  @NonNull
  public final TextView tvImageLength;

  @NonNull
  public final TextView tvNameAlbum;

  /**
   * The views come already resolved from the inflated layout, so each final field is set once
   * here.
   */
  protected ItemAlbumBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView imgSelected, ImageView imgThumb, ConstraintLayout item, TextView tvImageLength,
      TextView tvNameAlbum) {
    super(_bindingComponent, _root, _localFieldCount);
    this.imgSelected = imgSelected;
    this.imgThumb = imgThumb;
    this.item = item;
    this.tvImageLength = tvImageLength;
    this.tvNameAlbum = tvNameAlbum;
  }

  @NonNull
  public static ItemAlbumBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Passes the default component from DataBindingUtil. It may be null when no default component
    // was set.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemAlbumBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates item_album, attaching it to root only when attachToRoot is true, and returns the
    // binding made for that layout.
    return ViewDataBinding.<ItemAlbumBinding>inflateInternal(inflater, R.layout.item_album, root, attachToRoot, component);
  }

  @NonNull
  public static ItemAlbumBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemAlbumBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and no attachment, so no parent supplies layout params for the root.
    return ViewDataBinding.<ItemAlbumBinding>inflateInternal(inflater, R.layout.item_album, null, false, component);
  }

  public static ItemAlbumBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemAlbumBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must have been inflated from item_album, since the cast assumes the runtime maps
    // that layout to this class.
    return (ItemAlbumBinding)bind(component, view, R.layout.item_album);
  }
}
