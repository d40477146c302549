/*
 * Holds typed references to the song gallery screen: its RelativeLayout root, two ImageViews, a
 * toolbar RelativeLayout and a RecyclerView. Both inflate paths lead into bind, which resolves the
 * four children by id in a fixed order and throws at the first one that is absent. The fields are
 * final, so a built instance always points at the views of a single inflation.
 */
package com.bramerel.slideshow.photovideo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bramerel.slideshow.photovideo.R;

public final class LayoutActivitySongGalleryBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView imgBackSongGallery;

  @NonNull
  public final ImageView imgChooseSong;

  @NonNull
  public final RelativeLayout layoutToolbar;

  @NonNull
  public final RecyclerView rcSong;

  private LayoutActivitySongGalleryBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView imgBackSongGallery, @NonNull ImageView imgChooseSong,
      @NonNull RelativeLayout layoutToolbar, @NonNull RecyclerView rcSong) {
    this.rootView = rootView;
    this.imgBackSongGallery = imgBackSongGallery;
    this.imgChooseSong = imgChooseSong;
    this.layoutToolbar = layoutToolbar;
    this.rcSong = rcSong;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutActivitySongGalleryBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root is neither attached nor given layout params from a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutActivitySongGalleryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // A parent, when given, is used here only for layout params. Attaching happens in the next
    // step, and that step needs a non-null parent.
    View root = inflater.inflate(R.layout.layout_activity_song_gallery, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutActivitySongGalleryBinding bind(@NonNull View rootView) {
    // Each lookup first stores its id, so a break leaves id naming the view that was missing. For
    // example, if img_choose_song is absent, only the back image is found and the message names
    // img_choose_song.
    int id;
    missingId: {
      id = R.id.img_back_song_gallery;
      ImageView imgBackSongGallery = ViewBindings.findChildViewById(rootView, id);
      if (imgBackSongGallery == null) {
        break missingId;
      }

      id = R.id.img_choose_song;
      ImageView imgChooseSong = ViewBindings.findChildViewById(rootView, id);
      if (imgChooseSong == null) {
        break missingId;
      }

      id = R.id.layout_toolbar;
      RelativeLayout layoutToolbar = ViewBindings.findChildViewById(rootView, id);
      if (layoutToolbar == null) {
        break missingId;
      }

      id = R.id.rc_song;
      RecyclerView rcSong = ViewBindings.findChildViewById(rootView, id);
      if (rcSong == null) {
        break missingId;
      }

      // The root must itself be a RelativeLayout, or this cast fails after all four lookups have
      // succeeded.
      return new LayoutActivitySongGalleryBinding((RelativeLayout) rootView, imgBackSongGallery,
          imgChooseSong, layoutToolbar, rcSong);
    }
    // getResourceName turns the numeric id into readable text for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
