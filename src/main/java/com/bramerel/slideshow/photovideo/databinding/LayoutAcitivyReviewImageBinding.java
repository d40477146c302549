/*
 * Typed binding for the layout_acitivy_review_image layout. It holds that layout's apply button,
 * back button, selected-image RecyclerView and app-bar container. The static inflate and bind
 * methods create instances through ViewDataBinding, and the data-binding runtime chooses the
 * concrete subclass by layout id. The overloads without a component argument forward to the
 * component overloads, passing DataBindingUtil's default component.
 */
package com.bramerel.slideshow.photovideo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.bramerel.slideshow.photovideo.R;

public abstract class LayoutAcitivyReviewImageBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatButton btApply;

  @NonNull
  public final AppCompatImageButton ibBack;

  @NonNull
  public final RecyclerView rcImageSelected;

  @NonNull
  public final ConstraintLayout rlAppBar;

  /**
   * Each view arrives already found in the inflated layout and is stored once in a final field.
   */
  protected LayoutAcitivyReviewImageBinding(Object _bindingComponent, View _root,
      int _localFieldCount, AppCompatButton btApply, AppCompatImageButton ibBack,
      RecyclerView rcImageSelected, ConstraintLayout rlAppBar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btApply = btApply;
    this.ibBack = ibBack;
    this.rcImageSelected = rcImageSelected;
    this.rlAppBar = rlAppBar;
  }

  @NonNull
  public static LayoutAcitivyReviewImageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Forwards with the default component, which stays null unless one was set on DataBindingUtil.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutAcitivyReviewImageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates layout_acitivy_review_image, attaching it to root only when attachToRoot is true.
    return ViewDataBinding.<LayoutAcitivyReviewImageBinding>inflateInternal(inflater, R.layout.layout_acitivy_review_image, root, attachToRoot, component);
  }

  @NonNull
  public static LayoutAcitivyReviewImageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutAcitivyReviewImageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is given, so the root view gets no layout params from a container.
    return ViewDataBinding.<LayoutAcitivyReviewImageBinding>inflateInternal(inflater, R.layout.layout_acitivy_review_image, null, false, component);
  }

  public static LayoutAcitivyReviewImageBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LayoutAcitivyReviewImageBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The view passed in must come from layout_acitivy_review_image, or the cast to this class
    // does not hold.
    return (LayoutAcitivyReviewImageBinding)bind(component, view, R.layout.layout_acitivy_review_image);
  }
}
