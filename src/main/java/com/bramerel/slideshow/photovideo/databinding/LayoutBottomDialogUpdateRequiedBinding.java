package com.bramerel.slideshow.photovideo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;
import com.bramerel.slideshow.photovideo.R;

/**
 * Data-binding class for the update-required bottom dialog. All five views are set once in the
 * constructor and are never reassigned.
 */
public abstract class LayoutBottomDialogUpdateRequiedBinding extends ViewDataBinding {
  @NonNull
  public final MaterialButton btnUpdate;

  @NonNull
  public final MaterialCardView cvImage;

  @NonNull
  public final TextView tvMsgPushUpdate;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvVersion;

  /**
   * Callers supply the root and the five child views already resolved. _localFieldCount is passed
   * to ViewDataBinding unchanged.
   */
  protected LayoutBottomDialogUpdateRequiedBinding(Object _bindingComponent, View _root,
      int _localFieldCount, MaterialButton btnUpdate, MaterialCardView cvImage,
      TextView tvMsgPushUpdate, TextView tvTitle, TextView tvVersion) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnUpdate = btnUpdate;
    this.cvImage = cvImage;
    this.tvMsgPushUpdate = tvMsgPushUpdate;
    this.tvTitle = tvTitle;
    this.tvVersion = tvVersion;
  }

  @NonNull
  public static LayoutBottomDialogUpdateRequiedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Uses the default component, so callers that never set one need not pass it themselves.
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.layout_bottom_dialog_update_requied, parent, attachToParent, component)
   * instead.
   * @param inflater The LayoutInflater used to inflate the View
   * @param parent The parent into which the View is attached
   * @param attachToParent true if the root View should be attached to the parent
   * @param component The DataBindingComponent or null.
   * @return The ViewDataBinding corresponding to the inflated View
   */
  @NonNull
  @Deprecated
  public static LayoutBottomDialogUpdateRequiedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object component) {
    // The layout id decides which binding comes back. Attaching, and a null parent, are handled
    // inside inflateInternal.
    return ViewDataBinding.<LayoutBottomDialogUpdateRequiedBinding>inflateInternal(inflater, R.layout.layout_bottom_dialog_update_requied, parent, attachToParent, component);
  }

  @NonNull
  public static LayoutBottomDialogUpdateRequiedBinding inflate(@NonNull LayoutInflater inflater) {
    // Always inflates with no parent and detached, so the root gets no layout params from any
    // parent.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.layout_bottom_dialog_update_requied, null, false, component)
   * instead.
   * @param inflater The LayoutInflater used to inflate the View
   * @param component The DataBindingComponent or null.
   * @return The ViewDataBinding corresponding to the inflated View
   */
  @NonNull
  @Deprecated
  public static LayoutBottomDialogUpdateRequiedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<LayoutBottomDialogUpdateRequiedBinding>inflateInternal(inflater, R.layout.layout_bottom_dialog_update_requied, null, false, component);
  }

  public static LayoutBottomDialogUpdateRequiedBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   * @Deprecated Use DataBindingUtil.bind(view, component)
   * instead.
   * @param view The view corresponding to the root of the layout.
   * @param component The DataBindingComponent or null.
   * @return A binding for the layout corresponding to the passed in view.
   */
  @Deprecated
  public static LayoutBottomDialogUpdateRequiedBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast holds only when view is the root of layout_bottom_dialog_update_requied.
    return (LayoutBottomDialogUpdateRequiedBinding)bind(component, view, R.layout.layout_bottom_dialog_update_requied);
  }
}
