/*
 * Holds references to the views of the export-video dialog, whose root is a FrameLayout: a name
 * field, three image views with three radio buttons, header and ratio containers, and title and
 * action views. inflate creates the tree detached and passes it to bind; bind checks the twelve
 * child ids one after another and only constructs the binding when all exist. A missing id stops
 * the sequence and is reported by resource name in a NullPointerException, so the layout and this
 * class must change together.
 */
package com.bramerel.slideshow.photovideo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatRadioButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textfield.TextInputEditText;
import com.bramerel.slideshow.photovideo.R;

public final class LayoutDialogExportVideoBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final TextInputEditText edtVideoName;

  @NonNull
  public final AppCompatImageView imgQuality1080;

  @NonNull
  public final AppCompatImageView imgQuality480;

  @NonNull
  public final AppCompatImageView imgQuality720;

  @NonNull
  public final RelativeLayout layoutHeader;

  @NonNull
  public final LinearLayout layoutRatio;

  @NonNull
  public final AppCompatRadioButton rb1080;

  /**
   * rb480 is a plain RadioButton while the other two are AppCompatRadioButton; each field type
   * must match the class declared in the layout, since findChildViewById's result is cast at the
   * assignment and a mismatch throws ClassCastException inside bind.
   */
  @NonNull
  public final RadioButton rb480;

  @NonNull
  public final AppCompatRadioButton rb720;

  @NonNull
  public final TextView tvDone;

  /**
   * Typed ConstraintLayout despite its name, so code using tvOk can only treat it as a container
   * view, e.g. give it a click listener, not set its text.
   */
  @NonNull
  public final ConstraintLayout tvOk;

  @NonNull
  public final TextView tvTitle;

  private LayoutDialogExportVideoBinding(@NonNull FrameLayout rootView,
      @NonNull TextInputEditText edtVideoName, @NonNull AppCompatImageView imgQuality1080,
      @NonNull AppCompatImageView imgQuality480, @NonNull AppCompatImageView imgQuality720,
      @NonNull RelativeLayout layoutHeader, @NonNull LinearLayout layoutRatio,
      @NonNull AppCompatRadioButton rb1080, @NonNull RadioButton rb480,
      @NonNull AppCompatRadioButton rb720, @NonNull TextView tvDone,
      @NonNull ConstraintLayout tvOk, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.edtVideoName = edtVideoName;
    this.imgQuality1080 = imgQuality1080;
    this.imgQuality480 = imgQuality480;
    this.imgQuality720 = imgQuality720;
    this.layoutHeader = layoutHeader;
    this.layoutRatio = layoutRatio;
    this.rb1080 = rb1080;
    this.rb480 = rb480;
    this.rb720 = rb720;
    this.tvDone = tvDone;
    this.tvOk = tvOk;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutDialogExportVideoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutDialogExportVideoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach false returns the layout root itself (with attach true LayoutInflater
    // would return parent), which bind requires; addView then attaches it manually and fails on a
    // null parent.
    View root = inflater.inflate(R.layout.layout_dialog_export_video, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutDialogExportVideoBinding bind(@NonNull View rootView) {
    int id;
    // id is overwritten before each lookup, so on break it names the view that failed and every
    // later lookup is skipped; e.g. a missing rb_480 leaves rb_720, tv_done, tv_ok and tv_title
    // unchecked.
    missingId: {
      id = R.id.edt_video_name;
      TextInputEditText edtVideoName = ViewBindings.findChildViewById(rootView, id);
      if (edtVideoName == null) {
        break missingId;
      }

      id = R.id.img_quality_1080;
      AppCompatImageView imgQuality1080 = ViewBindings.findChildViewById(rootView, id);
      if (imgQuality1080 == null) {
        break missingId;
      }

      id = R.id.img_quality_480;
      AppCompatImageView imgQuality480 = ViewBindings.findChildViewById(rootView, id);
      if (imgQuality480 == null) {
        break missingId;
      }

      id = R.id.img_quality_720;
      AppCompatImageView imgQuality720 = ViewBindings.findChildViewById(rootView, id);
      if (imgQuality720 == null) {
        break missingId;
      }

      id = R.id.layout_header;
      RelativeLayout layoutHeader = ViewBindings.findChildViewById(rootView, id);
      if (layoutHeader == null) {
        break missingId;
      }

      id = R.id.layout_ratio;
      LinearLayout layoutRatio = ViewBindings.findChildViewById(rootView, id);
      if (layoutRatio == null) {
        break missingId;
      }

      id = R.id.rb_1080;
      AppCompatRadioButton rb1080 = ViewBindings.findChildViewById(rootView, id);
      if (rb1080 == null) {
        break missingId;
      }

      id = R.id.rb_480;
      RadioButton rb480 = ViewBindings.findChildViewById(rootView, id);
      if (rb480 == null) {
        break missingId;
      }

      id = R.id.rb_720;
      AppCompatRadioButton rb720 = ViewBindings.findChildViewById(rootView, id);
      if (rb720 == null) {
        break missingId;
      }

      id = R.id.tv_done;
      TextView tvDone = ViewBindings.findChildViewById(rootView, id);
      if (tvDone == null) {
        break missingId;
      }

      id = R.id.tv_ok;
      ConstraintLayout tvOk = ViewBindings.findChildViewById(rootView, id);
      if (tvOk == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // Reached only after all twelve lookups succeed; the FrameLayout cast throws
      // ClassCastException if the layout root changes type.
      return new LayoutDialogExportVideoBinding((FrameLayout) rootView, edtVideoName,
          imgQuality1080, imgQuality480, imgQuality720, layoutHeader, layoutRatio, rb1080, rb480,
          rb720, tvDone, tvOk, tvTitle);
    }
    // Resolves the failing id to its resource name, e.g.
    // com.bramerel.slideshow.photovideo:id/edt_video_name.
    String missingId = rootView.getResources().getResourceName(id);
    // concat joins the fixed prefix and the resource name into the single exception message.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
