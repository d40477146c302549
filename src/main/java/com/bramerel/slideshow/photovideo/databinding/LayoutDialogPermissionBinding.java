/*
 * Binds the agree and no text views of the permission layout to fields. inflate builds the view
 * tree, while bind wraps a tree that already exists.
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
 * Binding for the storage permission explanation screen.
 */
public final class LayoutDialogPermissionBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvAgree;

  @NonNull
  public final TextView tvNo;

  private LayoutDialogPermissionBinding(@NonNull LinearLayout rootView, @NonNull TextView tvAgree, @NonNull TextView tvNo) {
    this.rootView = rootView;
    this.tvAgree = tvAgree;
    this.tvNo = tvNo;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutDialogPermissionBinding inflate(@NonNull LayoutInflater inflater) {
    // Creates the tree with no parent; the caller attaches getRoot().
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutDialogPermissionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches, so the method can return this root and attach it only on request;
    // attachToParent true with a null parent throws.
    View root = inflater.inflate(R.layout.layout_dialog_permission, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutDialogPermissionBinding bind(@NonNull View rootView) {
    int id;
    // tvAgree is looked up before tvNo, so when both are missing the exception names tvAgree.
    missingId: {
      id = R.id.tvAgree;
      TextView tvAgree = ViewBindings.findChildViewById(rootView, id);
      if (tvAgree == null) {
        break missingId;
      }

      id = R.id.tvNo;
      TextView tvNo = ViewBindings.findChildViewById(rootView, id);
      if (tvNo == null) {
        break missingId;
      }

      return new LayoutDialogPermissionBinding((LinearLayout) rootView, tvAgree, tvNo);
    }
    // This is reached only through a break. getResourceName turns the id into its resource name
    // for the message; a root that is not a LinearLayout fails the cast above instead.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
