/*
 * Binds the cancel and remove text views of the remove-video layout under a LinearLayout root.
 * inflate creates the views and passes them to bind, which fills both fields or throws naming the
 * first missing id.
 */
package com.bramerel.slideshow.photovideo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bramerel.slideshow.photovideo.R;

/**
 * Binding for the dialog that confirms removing a video.
 */
public final class LayoutDialogRemoveVideoBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvCancel;

  @NonNull
  public final TextView tvRemove;

  private LayoutDialogRemoveVideoBinding(@NonNull LinearLayout rootView, @NonNull TextView tvCancel, @NonNull TextView tvRemove) {
    this.rootView = rootView;
    this.tvCancel = tvCancel;
    this.tvRemove = tvRemove;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutDialogRemoveVideoBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given and nothing is attached; the caller places getRoot().
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutDialogRemoveVideoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation itself never attaches; attaching happens only on request, and that needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.layout_dialog_remove_video, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutDialogRemoveVideoBinding bind(@NonNull View rootView) {
    int id;
    // id tracks the view being looked up, so after a break it names the missing one: tv_cancel if
    // it is absent, otherwise tv_remove.
    missingId: {
      id = R.id.tv_cancel;
      TextView tvCancel = ViewBindings.findChildViewById(rootView, id);
      if (tvCancel == null) {
        break missingId;
      }

      id = R.id.tv_remove;
      TextView tvRemove = ViewBindings.findChildViewById(rootView, id);
      if (tvRemove == null) {
        break missingId;
      }

      return new LayoutDialogRemoveVideoBinding((LinearLayout) rootView, tvCancel, tvRemove);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // The error is a NullPointerException carrying the resource name; a root without tv_remove,
    // for example, fails here naming that id.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
