/*
 * Gives the video list screen typed access to seven views under a LinearLayout root: a back
 * button, a RecyclerView, the cl_empty_view layout with an image and a text, the tv_new_project
 * text, and the llCreateMew container. Inflation hands the new view to bind, which checks each id
 * in turn and stops with an exception at the first one absent. The fields are final and filled
 * once in the private constructor, so an instance only ever points at the views of one inflation.
 */
package com.bramerel.slideshow.photovideo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bramerel.slideshow.photovideo.R;

public final class LayoutActivityVideoBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ConstraintLayout clEmptyView;

  @NonNull
  public final AppCompatImageButton imgBack;

  @NonNull
  public final AppCompatImageView ivEmptyList;

  @NonNull
  public final LinearLayoutCompat llCreateMew;

  @NonNull
  public final RecyclerView rvVideo;

  @NonNull
  public final TextView tvEmptyList;

  @NonNull
  public final TextView tvNewProject;

  /**
   * Private, so bind is the only way in, and every view it receives has already been checked for
   * null.
   */
  private LayoutActivityVideoBinding(@NonNull LinearLayout rootView,
      @NonNull ConstraintLayout clEmptyView, @NonNull AppCompatImageButton imgBack,
      @NonNull AppCompatImageView ivEmptyList, @NonNull LinearLayoutCompat llCreateMew,
      @NonNull RecyclerView rvVideo, @NonNull TextView tvEmptyList, @NonNull TextView tvNewProject) {
    this.rootView = rootView;
    this.clEmptyView = clEmptyView;
    this.imgBack = imgBack;
    this.ivEmptyList = ivEmptyList;
    this.llCreateMew = llCreateMew;
    this.rvVideo = rvVideo;
    this.tvEmptyList = tvEmptyList;
    this.tvNewProject = tvNewProject;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutActivityVideoBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument form with no parent and no attachment.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutActivityVideoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here. The parent, if any, only supplies layout params until
    // addView attaches the view below.
    View root = inflater.inflate(R.layout.layout_activity_video, parent, false);
    // attachToParent true requires a non-null parent, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutActivityVideoBinding bind(@NonNull View rootView) {
    // Holds the id being looked up, so a break leaves the id of the first view not found. For
    // example, if rv_video is missing, the four lookups before it pass and the message names
    // rv_video.
    int id;
    missingId: {
      id = R.id.cl_empty_view;
      ConstraintLayout clEmptyView = ViewBindings.findChildViewById(rootView, id);
      if (clEmptyView == null) {
        break missingId;
      }

      id = R.id.img_back;
      AppCompatImageButton imgBack = ViewBindings.findChildViewById(rootView, id);
      if (imgBack == null) {
        break missingId;
      }

      id = R.id.iv_empty_list;
      AppCompatImageView ivEmptyList = ViewBindings.findChildViewById(rootView, id);
      if (ivEmptyList == null) {
        break missingId;
      }

      id = R.id.ll_create_mew;
      LinearLayoutCompat llCreateMew = ViewBindings.findChildViewById(rootView, id);
      if (llCreateMew == null) {
        break missingId;
      }

      id = R.id.rv_video;
      RecyclerView rvVideo = ViewBindings.findChildViewById(rootView, id);
      if (rvVideo == null) {
        break missingId;
      }

      id = R.id.tv_empty_list;
      TextView tvEmptyList = ViewBindings.findChildViewById(rootView, id);
      if (tvEmptyList == null) {
        break missingId;
      }

      id = R.id.tv_new_project;
      TextView tvNewProject = ViewBindings.findChildViewById(rootView, id);
      if (tvNewProject == null) {
        break missingId;
      }

      // The root must be a LinearLayout for this cast to succeed.
      return new LayoutActivityVideoBinding((LinearLayout) rootView, clEmptyView, imgBack,
          ivEmptyList, llCreateMew, rvVideo, tvEmptyList, tvNewProject);
    }
    // The numeric id becomes a resource name so the exception says which view the layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
