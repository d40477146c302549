/*
 * Gives field access to the views of the export-video-done layout, whose root is a RelativeLayout.
 * inflate builds the tree without attaching, optionally adds it to parent, and passes the root to
 * bind. bind looks up twelve children in order, from cl_app_bar to tv_new_project, and constructs
 * the binding only if all are present; otherwise the first missing id is reported by name in a
 * NullPointerException.
 */
package com.bramerel.slideshow.photovideo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bramerel.slideshow.photovideo.R;

public final class LayoutDialogExportVideoDoneBinding implements ViewBinding {
  /**
   * RelativeLayout so getRoot can return the concrete root type; the cast in bind must agree with
   * it.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ConstraintLayout clAppBar;

  @NonNull
  public final ConstraintLayout clNewProject;

  @NonNull
  public final AppCompatImageButton ibBack;

  @NonNull
  public final AppCompatImageButton ibHome;

  @NonNull
  public final AppCompatImageView ivAdd;

  @NonNull
  public final AppCompatImageView ivPlay;

  @NonNull
  public final AppCompatImageView ivVideo;

  /**
   * llFb is a LinearLayoutCompat while the other ll fields are LinearLayout; the field types
   * follow the layout and must stay in step with it, or the assignment in bind throws
   * ClassCastException.
   */
  @NonNull
  public final LinearLayoutCompat llFb;

  @NonNull
  public final LinearLayout llInta;

  @NonNull
  public final LinearLayout llMes;

  @NonNull
  public final LinearLayout llTwitter;

  @NonNull
  public final TextView tvNewProject;

  private LayoutDialogExportVideoDoneBinding(@NonNull RelativeLayout rootView,
      @NonNull ConstraintLayout clAppBar, @NonNull ConstraintLayout clNewProject,
      @NonNull AppCompatImageButton ibBack, @NonNull AppCompatImageButton ibHome,
      @NonNull AppCompatImageView ivAdd, @NonNull AppCompatImageView ivPlay,
      @NonNull AppCompatImageView ivVideo, @NonNull LinearLayoutCompat llFb,
      @NonNull LinearLayout llInta, @NonNull LinearLayout llMes, @NonNull LinearLayout llTwitter,
      @NonNull TextView tvNewProject) {
    this.rootView = rootView;
    this.clAppBar = clAppBar;
    this.clNewProject = clNewProject;
    this.ibBack = ibBack;
    this.ibHome = ibHome;
    this.ivAdd = ivAdd;
    this.ivPlay = ivPlay;
    this.ivVideo = ivVideo;
    this.llFb = llFb;
    this.llInta = llInta;
    this.llMes = llMes;
    this.llTwitter = llTwitter;
    this.tvNewProject = tvNewProject;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutDialogExportVideoDoneBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutDialogExportVideoDoneBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attach false keeps the return value as the inflated RelativeLayout instead of parent;
    // addView then attaches it and throws on a null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.layout_dialog_export_video_done, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutDialogExportVideoDoneBinding bind(@NonNull View rootView) {
    int id;
    // Setting id before each search lets the break carry the failing id out of the block; e.g.
    // with ib_home missing, ib_back was already found and iv_add onward is never searched.
    missingId: {
      id = R.id.cl_app_bar;
      ConstraintLayout clAppBar = ViewBindings.findChildViewById(rootView, id);
      if (clAppBar == null) {
        break missingId;
      }

      id = R.id.cl_new_project;
      ConstraintLayout clNewProject = ViewBindings.findChildViewById(rootView, id);
      if (clNewProject == null) {
        break missingId;
      }

      id = R.id.ib_back;
      AppCompatImageButton ibBack = ViewBindings.findChildViewById(rootView, id);
      if (ibBack == null) {
        break missingId;
      }

      id = R.id.ib_home;
      AppCompatImageButton ibHome = ViewBindings.findChildViewById(rootView, id);
      if (ibHome == null) {
        break missingId;
      }

      id = R.id.iv_add;
      AppCompatImageView ivAdd = ViewBindings.findChildViewById(rootView, id);
      if (ivAdd == null) {
        break missingId;
      }

      // These two ids are camel-case (ivPlay, ivVideo) unlike the others; the R.id names here must
      // match the layout's android:id spelling exactly, or the lookup misses and bind throws.
      id = R.id.ivPlay;
      AppCompatImageView ivPlay = ViewBindings.findChildViewById(rootView, id);
      if (ivPlay == null) {
        break missingId;
      }

      id = R.id.ivVideo;
      AppCompatImageView ivVideo = ViewBindings.findChildViewById(rootView, id);
      if (ivVideo == null) {
        break missingId;
      }

      id = R.id.ll_fb;
      LinearLayoutCompat llFb = ViewBindings.findChildViewById(rootView, id);
      if (llFb == null) {
        break missingId;
      }

      id = R.id.ll_inta;
      LinearLayout llInta = ViewBindings.findChildViewById(rootView, id);
      if (llInta == null) {
        break missingId;
      }

      id = R.id.ll_mes;
      LinearLayout llMes = ViewBindings.findChildViewById(rootView, id);
      if (llMes == null) {
        break missingId;
      }

      id = R.id.ll_twitter;
      LinearLayout llTwitter = ViewBindings.findChildViewById(rootView, id);
      if (llTwitter == null) {
        break missingId;
      }

      id = R.id.tv_new_project;
      TextView tvNewProject = ViewBindings.findChildViewById(rootView, id);
      if (tvNewProject == null) {
        break missingId;
      }

      // Runs only once all twelve views are found; a root that is not a RelativeLayout fails here
      // with ClassCastException.
      return new LayoutDialogExportVideoDoneBinding((RelativeLayout) rootView, clAppBar,
          clNewProject, ibBack, ibHome, ivAdd, ivPlay, ivVideo, llFb, llInta, llMes, llTwitter,
          tvNewProject);
    }
    // Resolves the id to its full resource name, e.g.
    // com.bramerel.slideshow.photovideo:id/cl_app_bar, for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    // Because every lookup sits in one labeled block, only the first missing view is reported even
    // when several are absent.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
