/*
 * View binding for layout_activity_setting. It holds the root, the app bar, the settings list,
 * four rows with an icon and a label each, and a back button. Both inflate overloads end in bind,
 * which finds each child by ID in a fixed order and builds the binding only when all of them are
 * present. Otherwise it throws naming the first missing view.
 */
package com.bramerel.slideshow.photovideo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bramerel.slideshow.photovideo.R;

public final class LayoutActivitySettingBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout clAppBar;

  @NonNull
  public final ConstraintLayout clListSetting;

  @NonNull
  public final ConstraintLayout clPolicy;

  @NonNull
  public final ConstraintLayout clRateApp;

  @NonNull
  public final ConstraintLayout clShareApp;

  @NonNull
  public final ConstraintLayout clTerm;

  @NonNull
  public final AppCompatImageButton ibBack;

  @NonNull
  public final AppCompatImageView ivPolicy;

  @NonNull
  public final AppCompatImageView ivRateApp;

  @NonNull
  public final AppCompatImageView ivShareApp;

  @NonNull
  public final AppCompatImageView ivTerm;

  /**
   * This is the same object as rootView, because bind takes it from the root view itself instead
   * of looking it up.
   */
  @NonNull
  public final ConstraintLayout main;

  @NonNull
  public final TextView tvPolicy;

  @NonNull
  public final TextView tvRateApp;

  @NonNull
  public final TextView tvShareApp;

  @NonNull
  public final TextView tvTerm;

  /**
   * Private, so an instance exists only after bind has found every view.
   */
  private LayoutActivitySettingBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clAppBar, @NonNull ConstraintLayout clListSetting,
      @NonNull ConstraintLayout clPolicy, @NonNull ConstraintLayout clRateApp,
      @NonNull ConstraintLayout clShareApp, @NonNull ConstraintLayout clTerm,
      @NonNull AppCompatImageButton ibBack, @NonNull AppCompatImageView ivPolicy,
      @NonNull AppCompatImageView ivRateApp, @NonNull AppCompatImageView ivShareApp,
      @NonNull AppCompatImageView ivTerm, @NonNull ConstraintLayout main,
      @NonNull TextView tvPolicy, @NonNull TextView tvRateApp, @NonNull TextView tvShareApp,
      @NonNull TextView tvTerm) {
    this.rootView = rootView;
    this.clAppBar = clAppBar;
    this.clListSetting = clListSetting;
    this.clPolicy = clPolicy;
    this.clRateApp = clRateApp;
    this.clShareApp = clShareApp;
    this.clTerm = clTerm;
    this.ibBack = ibBack;
    this.ivPolicy = ivPolicy;
    this.ivRateApp = ivRateApp;
    this.ivShareApp = ivShareApp;
    this.ivTerm = ivTerm;
    this.main = main;
    this.tvPolicy = tvPolicy;
    this.tvRateApp = tvRateApp;
    this.tvShareApp = tvShareApp;
    this.tvTerm = tvTerm;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutActivitySettingBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root gets no layout params from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutActivitySettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attach false and adds the root afterwards, so the parent still supplies layout
    // params.
    View root = inflater.inflate(R.layout.layout_activity_setting, parent, false);
    if (attachToParent) {
      // parent must be non-null here, or addView throws.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutActivitySettingBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block so its ID can be reported.
    int id;
    missingId: {
      // Lookups stop at the first absent view. When several views are missing, only the earliest
      // in this order is reported.
      id = R.id.cl_app_bar;
      ConstraintLayout clAppBar = ViewBindings.findChildViewById(rootView, id);
      if (clAppBar == null) {
        break missingId;
      }

      id = R.id.cl_list_setting;
      ConstraintLayout clListSetting = ViewBindings.findChildViewById(rootView, id);
      if (clListSetting == null) {
        break missingId;
      }

      id = R.id.cl_policy;
      ConstraintLayout clPolicy = ViewBindings.findChildViewById(rootView, id);
      if (clPolicy == null) {
        break missingId;
      }

      id = R.id.cl_rate_app;
      ConstraintLayout clRateApp = ViewBindings.findChildViewById(rootView, id);
      if (clRateApp == null) {
        break missingId;
      }

      id = R.id.cl_share_app;
      ConstraintLayout clShareApp = ViewBindings.findChildViewById(rootView, id);
      if (clShareApp == null) {
        break missingId;
      }

      id = R.id.cl_term;
      ConstraintLayout clTerm = ViewBindings.findChildViewById(rootView, id);
      if (clTerm == null) {
        break missingId;
      }

      id = R.id.ib_back;
      AppCompatImageButton ibBack = ViewBindings.findChildViewById(rootView, id);
      if (ibBack == null) {
        break missingId;
      }

      id = R.id.iv_policy;
      AppCompatImageView ivPolicy = ViewBindings.findChildViewById(rootView, id);
      if (ivPolicy == null) {
        break missingId;
      }

      id = R.id.iv_rate_app;
      AppCompatImageView ivRateApp = ViewBindings.findChildViewById(rootView, id);
      if (ivRateApp == null) {
        break missingId;
      }

      id = R.id.iv_share_app;
      AppCompatImageView ivShareApp = ViewBindings.findChildViewById(rootView, id);
      if (ivShareApp == null) {
        break missingId;
      }

      id = R.id.iv_term;
      AppCompatImageView ivTerm = ViewBindings.findChildViewById(rootView, id);
      if (ivTerm == null) {
        break missingId;
      }

      // The root is the view named main, so it needs no lookup. If the root is not a
      // ConstraintLayout, this cast throws ClassCastException instead of reporting a missing ID.
      ConstraintLayout main = (ConstraintLayout) rootView;

      id = R.id.tv_policy;
      TextView tvPolicy = ViewBindings.findChildViewById(rootView, id);
      if (tvPolicy == null) {
        break missingId;
      }

      id = R.id.tv_rate_app;
      TextView tvRateApp = ViewBindings.findChildViewById(rootView, id);
      if (tvRateApp == null) {
        break missingId;
      }

      id = R.id.tv_share_app;
      TextView tvShareApp = ViewBindings.findChildViewById(rootView, id);
      if (tvShareApp == null) {
        break missingId;
      }

      id = R.id.tv_term;
      TextView tvTerm = ViewBindings.findChildViewById(rootView, id);
      if (tvTerm == null) {
        break missingId;
      }

      // rootView and main receive the same root object.
      return new LayoutActivitySettingBinding((ConstraintLayout) rootView, clAppBar, clListSetting,
          clPolicy, clRateApp, clShareApp, clTerm, ibBack, ivPolicy, ivRateApp, ivShareApp, ivTerm,
          main, tvPolicy, tvRateApp, tvShareApp, tvTerm);
    }
    // getResourceName turns the numeric id left by the break into its package, type and name, for
    // example the entry for tv_term when that view is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
