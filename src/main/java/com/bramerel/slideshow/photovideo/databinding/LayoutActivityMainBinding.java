/*
 * Typed binding for layout_activity_main, holding the app bar, the new-project and my-project
 * containers, a settings button, two image views and two text views. The static inflate and bind
 * methods obtain an instance from ViewDataBinding, and the data-binding runtime supplies the
 * concrete subclass for this layout. The overloads without a component argument forward to the
 * component overloads, passing DataBindingUtil's default component.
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
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.bramerel.slideshow.photovideo.R;

public abstract class LayoutActivityMainBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout clAppBar;

  @NonNull
  public final ConstraintLayout clMyProject;

  @NonNull
  public final ConstraintLayout clNewProject;

  @NonNull
  public final AppCompatImageButton ibSetting;

  @NonNull
  public final AppCompatImageView ivMyProject;

  @NonNull
  public final AppCompatImageView ivNewProject;

  @NonNull
  public final TextView tvMyProject;

  @NonNull
  public final TextView tvNewProject;

  /**
   * The views come resolved from the inflated layout and are kept in final fields, so they are set
   * once per binding.
   */
  protected LayoutActivityMainBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout clAppBar, ConstraintLayout clMyProject, ConstraintLayout clNewProject,
      AppCompatImageButton ibSetting, AppCompatImageView ivMyProject,
      AppCompatImageView ivNewProject, TextView tvMyProject, TextView tvNewProject) {
    super(_bindingComponent, _root, _localFieldCount);
    this.clAppBar = clAppBar;
    this.clMyProject = clMyProject;
    this.clNewProject = clNewProject;
    this.ibSetting = ibSetting;
    this.ivMyProject = ivMyProject;
    this.ivNewProject = ivNewProject;
    this.tvMyProject = tvMyProject;
    this.tvNewProject = tvNewProject;
  }

  @NonNull
  public static LayoutActivityMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default component set on DataBindingUtil, which may be null.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutActivityMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates layout_activity_main and adds it to root only when attachToRoot is true.
    return ViewDataBinding.<LayoutActivityMainBinding>inflateInternal(inflater, R.layout.layout_activity_main, root, attachToRoot, component);
  }

  @NonNull
  public static LayoutActivityMainBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutActivityMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent, the inflated root gets no layout params from a container.
    return ViewDataBinding.<LayoutActivityMainBinding>inflateInternal(inflater, R.layout.layout_activity_main, null, false, component);
  }

  public static LayoutActivityMainBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LayoutActivityMainBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must have been inflated from layout_activity_main for the cast to this class to
    // hold.
    return (LayoutActivityMainBinding)bind(component, view, R.layout.layout_activity_main);
  }
}
