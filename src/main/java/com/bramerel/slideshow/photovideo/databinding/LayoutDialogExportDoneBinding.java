/*
 * Binds the export-done dialog layout, a FrameLayout root with three TextViews, so callers reach
 * them as fields; inflate builds the tree and delegates to bind, which looks up tv_message,
 * tv_share and tv_watch in that order and throws naming the first one absent.
 */
package com.bramerel.slideshow.photovideo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bramerel.slideshow.photovideo.R;

public final class LayoutDialogExportDoneBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final TextView tvMessage;

  @NonNull
  public final TextView tvShare;

  @NonNull
  public final TextView tvWatch;

  private LayoutDialogExportDoneBinding(@NonNull FrameLayout rootView,
      @NonNull TextView tvMessage, @NonNull TextView tvShare, @NonNull TextView tvWatch) {
    this.rootView = rootView;
    this.tvMessage = tvMessage;
    this.tvShare = tvShare;
    this.tvWatch = tvWatch;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutDialogExportDoneBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutDialogExportDoneBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attach is forced to false so inflate returns the layout root for bind; the manual addView
    // then attaches it, and throws on a null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.layout_dialog_export_done, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutDialogExportDoneBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.tv_message;
      TextView tvMessage = ViewBindings.findChildViewById(rootView, id);
      if (tvMessage == null) {
        break missingId;
      }

      id = R.id.tv_share;
      TextView tvShare = ViewBindings.findChildViewById(rootView, id);
      if (tvShare == null) {
        break missingId;
      }

      id = R.id.tv_watch;
      TextView tvWatch = ViewBindings.findChildViewById(rootView, id);
      if (tvWatch == null) {
        break missingId;
      }

      return new LayoutDialogExportDoneBinding((FrameLayout) rootView, tvMessage, tvShare, tvWatch);
    }
    // getResourceName runs on the last tried id, e.g.
    // com.bramerel.slideshow.photovideo:id/tv_share if only tv_message was found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
